/*
 * Fills FragmentIndianBookingBinding from a root that includes search_header and has twenty views
 * with ids, twenty-two slots in all. The header is a nested binding, so invalidation, the pending
 * check, the lifecycle owner and execution are each passed on to it. A change on local field 0
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 */
package com.ralbemex.lynx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralbemex.lynx.R;

public class FragmentIndianBookingBindingImpl extends FragmentIndianBookingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the twenty-two slots; setIncludes says the root in slot 0 holds one
        // search_header include, placed in slot 1 and inflated from R.layout.search_header.
        sIncludes = new IncludedLayouts(22);
        sIncludes.setIncludes(0,
            new String[] {"search_header"},
            new int[] {1},
            new int[] {R.layout.search_header});
        sViewsWithIds = new SparseIntArray();
        // The ids start at slot 2 because slots 0 and 1 are the root and the header.
        sViewsWithIds.put(R.id.india_fresh_status, 2);
        sViewsWithIds.put(R.id.fresh_booking, 3);
        sViewsWithIds.put(R.id.old_booking, 4);
        sViewsWithIds.put(R.id.total_booking, 5);
        sViewsWithIds.put(R.id.total_quotes, 6);
        sViewsWithIds.put(R.id.invalid_quotes, 7);
        sViewsWithIds.put(R.id.drop_call, 8);
        sViewsWithIds.put(R.id.total_email, 9);
        sViewsWithIds.put(R.id.total_chats, 10);
        sViewsWithIds.put(R.id.total_calls, 11);
        sViewsWithIds.put(R.id.aus_cost, 12);
        sViewsWithIds.put(R.id.cost_booking, 13);
        sViewsWithIds.put(R.id.cost_quotes, 14);
        sViewsWithIds.put(R.id.cancell_booking, 15);
        sViewsWithIds.put(R.id.main_visible_layout, 16);
        sViewsWithIds.put(R.id.recycler_view, 17);
        sViewsWithIds.put(R.id.chart1, 18);
        sViewsWithIds.put(R.id.noData1, 19);
        sViewsWithIds.put(R.id.chart2, 20);
        sViewsWithIds.put(R.id.noData2, 21);
    }

    public FragmentIndianBookingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root, the header and the twenty ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentIndianBookingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; arguments follow the parent's parameter order, so the
        // first, aus_cost, comes from slot 12, the header from slot 1 and mainLayout from the root
        // slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (com.github.mikephil.charting.charts.PieChart) bindings[18]
            , (com.github.mikephil.charting.charts.PieChart) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.ralbemex.lynx.databinding.SearchHeaderBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2 and drops any pending 0x1, since a full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // The included header must rebind too, or its views would keep stale values after a full
        // invalidation.
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either level is: with mDirtyFlags at 0 but a header still dirty, this returns
        // true.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header on the same lifecycle owner as the fragment's own binding.
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field id 0 on local field 0 marks bit 0x1 and asks for a rebind; any other
                // id returns false and changes nothing.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings within this pass, after this binding's flags are
        // cleared.
        executeBindingsOn(headerLayout);
    }
    /**
     * Overwritten to 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

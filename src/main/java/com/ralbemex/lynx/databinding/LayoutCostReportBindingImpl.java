/*
 * Fills the cost report binding from an inflated view tree and keeps the flags that track pending
 * work. The only thing it binds is the included search header. Static tables map the include and
 * 18 view ids to slots in a twenty-slot array. The private constructor passes those slots to the
 * parent's fields. A header change sets a dirty bit. executeBindings clears the bits and runs the
 * header's bindings, while hasPendingBindings and setLifecycleOwner also cover the header.
 */
package com.ralbemex.lynx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbemex.lynx.R;

public class LayoutCostReportBindingImpl extends LayoutCostReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The root at slot 0 holds the search header include at slot 1. The 18 id mappings below
        // fill slots 2 to 19, so the root, the include and the id views make up the 20 slots.
        sIncludes.setIncludes(0,
                new String[] {"search_header"},
                new int[] {1},
                new int[] {R.layout.search_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cost_report_main, 2);
        sViewsWithIds.put(R.id.cost_report_title, 3);
        sViewsWithIds.put(R.id.cost_report, 4);
        sViewsWithIds.put(R.id.recyclerViewCostFor, 5);
        sViewsWithIds.put(R.id.totalPrice, 6);
        sViewsWithIds.put(R.id.totalPriceVal, 7);
        sViewsWithIds.put(R.id.city_report_main, 8);
        sViewsWithIds.put(R.id.city_report_title, 9);
        sViewsWithIds.put(R.id.cost_report_city, 10);
        sViewsWithIds.put(R.id.recyclerViewCityReport, 11);
        sViewsWithIds.put(R.id.totalPriceCity, 12);
        sViewsWithIds.put(R.id.totalPriceValCity, 13);
        sViewsWithIds.put(R.id.total_paid_main, 14);
        sViewsWithIds.put(R.id.total_paid_title, 15);
        sViewsWithIds.put(R.id.cost_report_paid, 16);
        sViewsWithIds.put(R.id.recyclerViewPaid, 17);
        sViewsWithIds.put(R.id.totalPricePaid, 18);
        sViewsWithIds.put(R.id.totalPricePaidVal, 19);
    }
    // each bit represents the UI items associated with binding data.
    private long mDirtyFlags = -1L;
    public LayoutCostReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutCostReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room only for the header include, which is local field 0
        // in onFieldChange. The slot indices are in the parent's alphabetical parameter order, for
        // example cityReportMain is slot 8 and mainLayout is slot 0.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (com.ralbemex.lynx.databinding.SearchHeaderBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                );
        // Clears the root's mapping tag and stores this binding as the root tag before the first
        // invalidation.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks the whole binding as stale. This assignment drops any header
                // bit that was already set.
                mDirtyFlags = 0x2L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock before the header is asked, so pending work in
            // either reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value without storing anything; the class has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the header so the include uses the same lifecycle as this binding.
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.ralbemex.lynx.databinding.SearchHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.ralbemex.lynx.databinding.SearchHeaderBinding HeaderLayout, int fieldId) {
        // Field id 0 ORs in 0x1, so after invalidateAll the word goes from 0x2 to 0x3. Other ids
        // return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock, so a header change during the pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerLayout);
    }
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): null
    flag mapping end*/
}

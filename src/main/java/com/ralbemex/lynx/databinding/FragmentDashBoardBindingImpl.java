/*
 * Builds the dashboard binding from an inflated view tree. The static tables assign every view a
 * slot, mapBindings fills those slots, and the constructor passes them in the superclass's field
 * order. Slot 0 is the root LinearLayout, slot 1 is the search header include, and slots 2 to 21
 * are the views found by id. No variables exist, so the dirty-flag cycle only forwards
 * invalidation and pending bindings to the header.
 */
package com.ralbemex.lynx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDashBoardBindingImpl extends FragmentDashBoardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 22 slots, one for each field of the superclass.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The include is a direct child of the root, slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"search_header"},
            new int[] {1},
            new int[] {com.ralbemex.lynx.R.layout.search_header});
        // The slot numbers do not follow field order, and the constructor must use the same
        // numbers; for example, total_quotes is slot 7 and reaches totalQuotes as the last
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralbemex.lynx.R.id.reportTitle, 2);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.aus_freshMoving, 3);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.fresh_booking, 4);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.old_booking, 5);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.total_booking, 6);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.total_quotes, 7);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.invalid_quotes, 8);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.duplicate_quotes, 9);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.drop_call, 10);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.total_email, 11);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.total_chats, 12);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.total_calls, 13);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.aus_cost, 14);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.cost_booking, 15);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.cost_quotes, 16);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.cancell_booking, 17);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.chart1, 18);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.noData1, 19);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.chart2, 20);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.noData2, 21);
    }

    public FragmentDashBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must equal the IncludedLayouts size, or the highest slots are not filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentDashBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is alphabetical by field, not by slot: ausCost comes first but reads
        // bindings[14], the slot that aus_cost was given above.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (com.github.mikephil.charting.charts.PieChart) bindings[18]
            , (com.github.mikephil.charting.charts.PieChart) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.ralbemex.lynx.databinding.SearchHeaderBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Removes the tag used to locate the root during mapping.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the header binds even if nothing else changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, while bit 0x1 is kept for header changes.
                mDirtyFlags = 0x2L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // This binding's own flags are checked before asking the header, so a dirty parent
                // answers without touching the child.
                return true;
            }
        }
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
        // The header follows the same lifecycle owner as this binding.
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the header, is the only observed field; any other id returns false and
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.ralbemex.lynx.databinding.SearchHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.ralbemex.lynx.databinding.SearchHeaderBinding HeaderLayout, int fieldId) {
        // A header change reported with field id 0 sets bit 0x1 and returns true, so the base
        // class requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so a concurrent change cannot be
            // erased after it is recorded.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this layout takes a bound value, so running the header's pending bindings is
        // all this pass does.
        executeBindingsOn(headerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): null
    flag mapping end*/
}

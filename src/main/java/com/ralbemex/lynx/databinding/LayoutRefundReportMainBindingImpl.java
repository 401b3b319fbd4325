/*
 * Fills the refund report main binding from an inflated tree: the root, two includes and the
 * noData view. The constructor maps four slots and hands them to the parent. It then tags the root
 * and invalidates, which schedules the first pass. Header and recycler-container changes each set
 * their own bit in mDirtyFlags. executeBindings clears the flags and runs both includes' bindings.
 * Every read or write of the flag word happens under synchronized(this).
 */
package com.ralbemex.lynx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbemex.lynx.R;

public class LayoutRefundReportMainBindingImpl extends LayoutRefundReportMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root at slot 0 holds the search header at slot 1 and the recycler container at slot
        // 2. noData takes slot 3, so there are four slots in total.
        sIncludes.setIncludes(0,
                new String[] {"search_header", "recycler_container"},
                new int[] {1, 2},
                new int[] {R.layout.search_header, R.layout.recycler_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noData, 3);
    }
    // each bit represents the UI items associated with binding data.
    private long mDirtyFlags = -1L;
    public LayoutRefundReportMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRefundReportMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields cover the two includes: 0 is the header and 1 is the recycler
        // container, as in onFieldChange.
        super(bindingComponent, root, 2
                , (com.ralbemex.lynx.databinding.SearchHeaderBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (com.ralbemex.lynx.databinding.RecyclerContainerBinding) bindings[2]
                );
        // Clears the root's mapping tag and records this binding as the root tag before scheduling
        // the first rebind.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, the whole-binding bit, and discards any include bits that were
                // already set. The includes are then invalidated themselves.
                mDirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        secondaryLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's flags are non-zero or if either include still has work
     * pending.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (secondaryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing a value and always reports success; there are no
        // variable fields to set.
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes so they share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        secondaryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.ralbemex.lynx.databinding.SearchHeaderBinding) object, fieldId);
            case 1 :
                return onChangeSecondaryLayout((com.ralbemex.lynx.databinding.RecyclerContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.ralbemex.lynx.databinding.SearchHeaderBinding HeaderLayout, int fieldId) {
        // Field id 0 ORs in 0x1; for example 0x4 becomes 0x5. Other field ids return false.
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
    private boolean onChangeSecondaryLayout(com.ralbemex.lynx.databinding.RecyclerContainerBinding SecondaryLayout, int fieldId) {
        // Field id 0 ORs in 0x2, so a header change followed by a list change gives 0x3 when
        // starting from 0.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag word is copied and zeroed under the lock before the includes run, so changes
        // made during the pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerLayout);
        executeBindingsOn(secondaryLayout);
    }
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): secondaryLayout
        flag 2 (0x4L): null
    flag mapping end*/
}

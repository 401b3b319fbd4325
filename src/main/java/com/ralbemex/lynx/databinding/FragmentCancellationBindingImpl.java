/*
 * Wires the cancellation layout to its binding: the root LinearLayout is slot 0, and its two
 * includes become child bindings in slots 1 and 2. The binding has no variables, so its dirty
 * flags only track the two includes. A change in either include sets that include's own bit, and
 * invalidateAll sets the full-rebind bit. executeBindings clears the flags and runs both includes'
 * pending bindings, header first, then container.
 */
package com.ralbemex.lynx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCancellationBindingImpl extends FragmentCancellationBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root, the header binding and the container binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Both includes live directly in the root view, slot 0, and are stored in slots 1 and 2 in
        // the order their layout names are listed.
        sIncludes.setIncludes(0, 
            new String[] {"search_header", "recycler_container"},
            new int[] {1, 2},
            new int[] {com.ralbemex.lynx.R.layout.search_header, com.ralbemex.lynx.R.layout.recycler_container});
        // No view here is looked up by id; every slot comes from the root or an include.
        sViewsWithIds = null;
    }

    public FragmentCancellationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCancellationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed fields: the header is local field 0 and the container is local
        // field 1, matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (com.ralbemex.lynx.databinding.SearchHeaderBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.ralbemex.lynx.databinding.RecyclerContainerBinding) bindings[2]
            );
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit after the two per-include bits, so a full rebind stays distinct
                // from a change in either include.
                mDirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        secondaryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        // This is checked only after the header reports nothing pending.
        if (secondaryLayout.hasPendingBindings()) {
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
        headerLayout.setLifecycleOwner(lifecycleOwner);
        // Both children get the owner, so their lifecycle-aware bindings follow the same owner as
        // this binding.
        secondaryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.ralbemex.lynx.databinding.SearchHeaderBinding) object, fieldId);
            case 1 :
                // A change in the container sets 0x2 and leaves the header's bit 0x1 untouched.
                return onChangeSecondaryLayout((com.ralbemex.lynx.databinding.RecyclerContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.ralbemex.lynx.databinding.SearchHeaderBinding HeaderLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryLayout(com.ralbemex.lynx.databinding.RecyclerContainerBinding SecondaryLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change made during this pass set a bit for the next
            // one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerLayout);
        // Runs after the header; each child binds its own views.
        executeBindingsOn(secondaryLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): secondaryLayout
    flag mapping end*/
}

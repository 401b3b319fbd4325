/*
 * Binds the booking-reports main layout: a root LinearLayout holding an included search header, an
 * included recycler container and a title TextView. The constructor maps the inflated views into
 * four slots, passes them to the parent class, tags the root and invalidates everything. A change
 * reported by either include sets a bit in mDirtyFlags. executeBindings then clears the flags and
 * runs the bindings of both includes. mDirtyFlags is shared between callers and is only touched
 * inside synchronized(this).
 */
package com.ralbemex.lynx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbemex.lynx.R;

public class LayoutBookingReportsMainBindingImpl extends LayoutBookingReportsMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0, the root, contains both includes, placed at slots 1 and 2 with their layout ids.
        // The view with id title takes slot 3, so mapBindings needs four slots.
        sIncludes.setIncludes(0,
                new String[] {"search_header", "recycler_container"},
                new int[] {1, 2},
                new int[] {R.layout.search_header, R.layout.recycler_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
    }
    // each bit represents the UI items associated with binding data.
    private long mDirtyFlags = -1L;
    public LayoutBookingReportsMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutBookingReportsMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves ids 0 and 1 for the two includes, matching the cases
        // in onFieldChange. The casts follow the parent constructor's parameter order, not slot
        // order.
        super(bindingComponent, root, 2
                , (com.ralbemex.lynx.databinding.SearchHeaderBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (com.ralbemex.lynx.databinding.RecyclerContainerBinding) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        // Clears the root's mapping tag, then stores this binding as the root tag so the binding
        // can later be found from the view. invalidateAll then schedules the first pass.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any header or list bits with bit 2 alone. The includes
                // are invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        secondaryLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags first, then each include, so pending work in either child
     * also counts.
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
        // Accepts any id and value, stores nothing and reports true, since this class keeps no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
    /**
     * Only field id 0 is handled: it ORs in 0x1, so after invalidateAll's 0x4 the word becomes
     * 0x5. Any other id returns false and leaves the flags unchanged.
     */
    private boolean onChangeHeaderLayout(com.ralbemex.lynx.databinding.SearchHeaderBinding HeaderLayout, int fieldId) {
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
        // The flags are snapshotted and zeroed under the lock. A change that arrives during the
        // pass therefore sets a fresh bit for the next rebind.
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

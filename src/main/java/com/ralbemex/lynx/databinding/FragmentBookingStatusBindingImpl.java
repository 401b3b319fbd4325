/*
 * Connects an inflated booking-status layout to its binding object. A static table maps each view
 * id to a slot, and mapBindings fills an array with those views and one included search header.
 * The private constructor then hands the slots to the superclass. The binding has no variables of
 * its own, so its dirty-flag cycle only keeps the included header in step: a header change marks
 * one bit, invalidateAll marks another, and executeBindings clears the flags and runs the header's
 * pending bindings.
 */
package com.ralbemex.lynx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBookingStatusBindingImpl extends FragmentBookingStatusBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: 0 is the root ScrollView, 1 is the layout holding the include, 2
        // is the header binding, and 3 to 11 are the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include sits inside view slot 1 and its binding is stored in slot 2, inflated from
        // search_header; this is why the constructor casts bindings[2] to SearchHeaderBinding.
        sIncludes.setIncludes(1, 
            new String[] {"search_header"},
            new int[] {2},
            new int[] {com.ralbemex.lynx.R.layout.search_header});
        // Each entry gives the slot that mapBindings stores a view in, and the superclass call
        // reads the views back by these numbers; for example, the view with id nz_title lands in
        // slot 7 and is passed as bindings[7].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralbemex.lynx.R.id.layout_aus_moving, 3);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.aus_title, 4);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.recycler_view, 5);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.layout_nz_moving, 6);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.nz_title, 7);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.recycler_view_nz, 8);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.layout_uk_moving, 9);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.uk_title, 10);
        sViewsWithIds.put(com.ralbemex.lynx.R.id.recycler_view_uk, 11);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentBookingStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 must equal the IncludedLayouts size and the highest slot used plus one, or
        // mapBindings leaves a slot empty and a cast below receives null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBookingStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, and headerLayout is local field 0, which
        // onFieldChange switches on. The arguments follow the superclass's parameter order, not
        // slot order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.ralbemex.lynx.databinding.SearchHeaderBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clears the tag that mapBindings used to find this view during mapping.
        this.mainLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass runs the header's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; it replaces any earlier flag value rather than
                // adding to it.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the included header counts as pending here, because executeBindings is
        // what runs it.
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
        // Passes the same owner down so the header's lifecycle-aware bindings follow this screen.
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
        // Only field id 0 of the header marks this binding dirty; any other id returns false and
        // schedules nothing.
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
        // Reading and clearing the flags under the lock means a change that arrives while binding
        // runs sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): null
    flag mapping end*/
}

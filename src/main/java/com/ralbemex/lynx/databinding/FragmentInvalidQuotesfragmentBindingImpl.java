/*
 * Builds the binding for a layout with a header include above a list, and keeps that header in
 * step with it. The public constructor runs mapBindings over the inflated tree with the static
 * include and id tables. The private one passes the resulting slots to the parent, and
 * invalidateAll then marks the binding dirty and schedules a rebind. A rebind clears the dirty
 * bits and runs the header's pending bindings, since this layout binds no values of its own.
 */
package com.ralbemex.lynx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralbemex.lynx.R;

public class FragmentInvalidQuotesfragmentBindingImpl extends FragmentInvalidQuotesfragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the binding array. Slot 0, the root, holds the search_header include,
        // which lands in slot 1.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"search_header"},
            new int[] {1},
            new int[] {R.layout.search_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public FragmentInvalidQuotesfragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentInvalidQuotesfragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slots 0, 2 and 1 become mainLayout,
        // recyclerView and secondary.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.ralbemex.lynx.databinding.SearchHeaderBinding) bindings[1]
            );
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind all. onFieldChange can add 0x1, giving 0x3, and
                // executeBindings resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        secondary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondary.hasPendingBindings()) {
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
        secondary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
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
        executeBindingsOn(secondary);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}

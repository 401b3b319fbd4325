/*
 * Fills ActivityHomeScreenBinding from an inflated activity_home_screen root. mapBindings drops
 * the root and each listed view into a four-slot array, and the private constructor casts the
 * slots into the parent's fields. With no variables or observed fields, mDirtyFlags only records
 * that a first pass is pending, and executeBindings just clears it.
 */
package com.ralbemex.lynx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralbemex.lynx.R;

public class ActivityHomeScreenBindingImpl extends ActivityHomeScreenBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, the drawer, so the ids take slots 1 to 3; the 4 given to
        // mapBindings is the root plus these three.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu, 1);
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.nav_view, 3);
    }

    public ActivityHomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: frameLayout comes from
        // slot 2 before menu from slot 1.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer runs right after the super call, so the constructor's invalidateAll then
     * lowers this all-ones start to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills ActivityLoginScreenBinding from an inflated activity_login_screen root. mapBindings puts
 * the root and the three views with ids into a four-slot array that the private constructor casts
 * into the parent's fields. No variables or fields are observed, so the dirty flag only marks the
 * first pass, and executeBindings clears it.
 */
package com.ralbemex.lynx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralbemex.lynx.R;

public class ActivityLoginScreenBindingImpl extends ActivityLoginScreenBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root, mainLayout, takes slot 0, so user_name, password and login take 1, 2 and 3.
        sViewsWithIds.put(R.id.user_name, 1);
        sViewsWithIds.put(R.id.password, 2);
        sViewsWithIds.put(R.id.login, 3);
    }

    public ActivityLoginScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLoginScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects login, mainLayout, password, userName, so the slots are read as 3, 0,
        // 2, 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.mainLayout.setTag(null);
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
     * Starts as all ones, then the constructor's invalidateAll sets it to 0x1 until
     * executeBindings zeroes it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

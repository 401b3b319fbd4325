/*
 * Builds the search header binding for a layout that has no data variables. Static tables tell
 * mapBindings which view ids to collect, and the constructor hands those views to
 * SearchHeaderBinding. invalidateAll sets mDirtyFlags to 1 and requests a rebind, and
 * executeBindings only clears it, so hasPendingBindings is true between the two calls. Every read
 * and write of mDirtyFlags is synchronized on the binding.
 */
package com.ralbemex.lynx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralbemex.lynx.R;

public class SearchHeaderBindingImpl extends SearchHeaderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and the ids take
        // slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.from_date, 1);
        sViewsWithIds.put(R.id.fill_from_date, 2);
        sViewsWithIds.put(R.id.to_date, 3);
        sViewsWithIds.put(R.id.to_date_fill, 4);
        sViewsWithIds.put(R.id.layout_country, 5);
        sViewsWithIds.put(R.id.location, 6);
        sViewsWithIds.put(R.id.country_text, 7);
        sViewsWithIds.put(R.id.all_location, 8);
        sViewsWithIds.put(R.id.all_location_val, 9);
        sViewsWithIds.put(R.id.moving_layout, 10);
        sViewsWithIds.put(R.id.moving, 11);
        sViewsWithIds.put(R.id.submit, 12);
        sViewsWithIds.put(R.id.download_report, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root at 0 plus the 13 ids above. Adding a view id to the table
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SearchHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing observable is watched. Slots are cast in the parent's
        // parameter order, so allLocation comes from slot 8 and fromDate from slot 1, matching
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared, then setRootTag stores this binding
        // on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first binding pass runs.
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
        // Nothing is observed, so this always answers false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll runs after this initializer and
     * sets the value to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

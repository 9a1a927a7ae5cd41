/*
 * Binds the home search layout and keeps its suggestion list in step with a PlaceSectionAdapter
 * variable. The constructor collects six views through mapBindings and passes them to
 * SearchBarBinding. setVariable or setAutocompleteItem stores the adapter, sets a dirty bit and
 * requests a rebind. executeBindings later copies the flags under a lock and clears them. When
 * either the variable bit or the initial-pass bit is set, it hands the adapter to
 * ViewUtils.setAdapter.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.home.autocomplete.PlaceSectionAdapter;

public class HomeSearchBinding extends SearchBarBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for views found by id. The suggestion list has no entry here, yet it lands
        // in slot 1 because it carries a binding expression and is found through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.searchView, 3);
        sViewsWithIds.put(R.id.imageView3, 4);
        sViewsWithIds.put(R.id.sectionDivider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HomeSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the suggestion list at 1 and the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The suggestion list's tag was only needed to locate the view, so it is cleared once the
        // view is collected.
        this.suggestionList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the initial full pass and bit 0x1 belongs to autocompleteItem, so
                // this sets only the initial-pass bit.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the autocompleteItem id is accepted. Any other id returns false, telling the caller
        // the variable does not belong to this layout.
        if (BindingVariables.autocompleteItem == variableId) {
            // A value of the wrong type fails here with a ClassCastException rather than being
            // ignored.
            setAutocompleteItem((PlaceSectionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAutocompleteItem(@Nullable PlaceSectionAdapter AutocompleteItem) {
        // Writes the field declared on SearchBarBinding before setting the dirty bit, so the next
        // executeBindings reads the new adapter.
        super.mAutocompleteItem = AutocompleteItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified first. requestRebind then schedules a pass instead of updating
        // the list at once.
        notifyPropertyChanged(BindingVariables.autocompleteItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaceSectionAdapter autocompleteItem = super.mAutocompleteItem;

        // 0x3 covers the variable bit and the initial-pass bit. A new adapter gives 0x1 and
        // invalidateAll gives 0x2. Either one applies the adapter, including a null adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            com.bosch.innopark.ui.ViewUtils.setAdapter(this.suggestionList, autocompleteItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): autocompleteItem
    flag mapping end*/
}

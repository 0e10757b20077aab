/*
 * Keeps a single TextView in step with a tag item view model and routes its clicks to the fragment
 * presenter. Setters and view-model notifications only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates just the view properties
 * they cover. The bits are 0x1 for a new or wholly changed model, 0x2 for a new presenter, 0x4 for
 * a change to selected, and 0x8 for a full invalidation.
 */
package com.pridenia.justsimplenotepad.databinding;

import com.pridenia.justsimplenotepad.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pridenia.justsimplenotepad.views.fragments.ToolbarTagListFragment;

public class ToolbarTagListItemBindingImpl extends ToolbarTagListItemBinding implements com.pridenia.justsimplenotepad.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ToolbarTagListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the one bound view, the root at index 0, since no includes or ID'd
        // views are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ToolbarTagListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.pridenia.justsimplenotepad.generated.callback.OnClickListener(this, 1);
        // Ensures the first executeBindings sets the click listener, text and typeface even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false so the caller knows the variable is not part of this layout;
        // a value of the wrong type fails at the cast.
        if (BR.presenter == variableId) {
            setPresenter((ToolbarTagListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pridenia.justsimplenotepad.viewmodels.ToolbarTagListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ToolbarTagListFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // This bit makes hasPendingBindings true, but executeBindings updates no view for it,
            // because the presenter is read only when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pridenia.justsimplenotepad.viewmodels.ToolbarTagListItemViewModel ViewModel) {
        // Registers the model under local field 0 so its property-change notifications reach
        // onFieldChange; passing null drops the previous registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pridenia.justsimplenotepad.viewmodels.ToolbarTagListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pridenia.justsimplenotepad.viewmodels.ToolbarTagListItemViewModel ViewModel, int fieldId) {
        // whole view model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // selected changed
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    // Only the selected bit is set here, so the next pass reapplies the typeface
                    // but not the text, since 0x4 & 0x9 is 0.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change arriving mid-binding sets fresh
            // bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pridenia.justsimplenotepad.views.fragments.ToolbarTagListFragment presenter = mPresenter;
        java.lang.String viewModelName = null;
        com.pridenia.justsimplenotepad.viewmodels.ToolbarTagListItemViewModel viewModel = mViewModel;
        int typefaceStyle = 0;
        boolean viewModelSelected = false;

        // Mask 0xd is 0x1, 0x4 and 0x8: a new model, a selection change or a full invalidation
        // recomputes name and selected.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.name;
                // read viewModel.selected
                viewModelSelected = viewModel.selected;
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // bold when selected
                typefaceStyle = ((viewModelSelected) ? (1) : (0));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.pridenia.justsimplenotepad.helper.DataBindingHelper.setTypeface(this.mboundView0, typefaceStyle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Mask 0x9 skips the text on a selection-only change; flags 0x5, a new model plus a
            // selection change, still update both text and typeface.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pridenia.justsimplenotepad.views.fragments.ToolbarTagListFragment presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        com.pridenia.justsimplenotepad.viewmodels.ToolbarTagListItemViewModel viewModel = mViewModel;



        presenterJavaLangObjectNull = (presenter) != (null);
        // With no presenter the click is dropped; the view model is passed even when null.
        if (presenterJavaLangObjectNull) {




            presenter.onTagClick(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}

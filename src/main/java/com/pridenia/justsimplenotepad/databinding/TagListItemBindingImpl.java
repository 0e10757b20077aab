/*
 * Binds one tag row to a TagListItemViewModel and a TagListFragment presenter. Setters and
 * whole-object notifications from the view model set bits in mDirtyFlags. executeBindings
 * snapshots those bits and writes the tag name and count text; on a full invalidation it also
 * attaches one click listener that hands the current view model to the presenter. Bits: 0x1 view
 * model, 0x2 presenter, 0x4 full invalidation.
 */
package com.pridenia.justsimplenotepad.databinding;

import com.pridenia.justsimplenotepad.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.generated.callback.OnClickListener;

public class TagListItemBindingImpl extends TagListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // drag_button is found by id and put in slot 3, the slot handed to the base class as
        // dragButton; nothing in executeBindings binds it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drag_button, 3);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;

    @NonNull
    private final android.widget.TextView mboundView2;

    @Nullable
    private final android.view.View.OnClickListener mCallback10;


    public TagListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the title, 2 the count text and 3 the drag button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TagListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, id 0, for the view model, matching updateRegistration(0, ...) and the
        // single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // Runs last so that mCallback10 exists before the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks of executeBindings (0x4 and 0x5), so the next pass rebinds
                // the text and attaches the listener.
                mDirtyFlags = 0x4L;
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
        if (BR.presenter == variableId) {
            setPresenter((com.pridenia.justsimplenotepad.views.fragments.TagListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pridenia.justsimplenotepad.viewmodels.TagListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is tested by no mask, so setting the presenter redraws nothing; clicks pick it up by
     * reading mPresenter when they happen.
     */
    public void setPresenter(@Nullable com.pridenia.justsimplenotepad.views.fragments.TagListFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pridenia.justsimplenotepad.viewmodels.TagListItemViewModel ViewModel) {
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
                return onChangeViewModel((com.pridenia.justsimplenotepad.viewmodels.TagListItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the view model dirty. Notifications naming
     * a single property return false, so name and count refresh only through _all or setViewModel.
     */
    private boolean onChangeViewModel(com.pridenia.justsimplenotepad.viewmodels.TagListItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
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
        // The flags are read and cleared under the lock, so changes made during the pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCountText = null;
        com.pridenia.justsimplenotepad.views.fragments.TagListFragment presenter = mPresenter;
        com.pridenia.justsimplenotepad.viewmodels.TagListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelName = null;

        // 0x5 means a view-model change or a full invalidation. With a null view model, name and
        // count stay null and both text views receive null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                    // read viewModel.countText()
                    viewModelCountText = viewModel.countText();
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelCountText);
            TextViewBindingAdapter.setText(this.title, viewModelName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // viewModel
        com.pridenia.justsimplenotepad.viewmodels.TagListItemViewModel viewModel = mViewModel;
        // presenter
        com.pridenia.justsimplenotepad.views.fragments.TagListFragment presenter = mPresenter;



        // Presenter and view model are read at click time. A null presenter drops the click, while
        // a null view model is passed through. sourceId is unused because mCallback10 is the only
        // callback.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onClickItem(viewModel);
        }
    }
}

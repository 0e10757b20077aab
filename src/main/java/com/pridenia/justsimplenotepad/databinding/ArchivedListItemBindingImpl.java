/*
 * Binds one archived-note row: the title and date text come from the view model, and a click on
 * the row's root goes to the presenter. Dirty bits work as in the other bindings. The setters and
 * view model notifications set bits, invalidateAll sets the initial bit 0x8, and executeBindings
 * copies and clears them under the lock before writing views. Clicks arrive through a callback
 * object with source id 1, made in the constructor, which calls back into
 * _internalCallbackOnClick.
 */
package com.pridenia.justsimplenotepad.databinding;

import com.pridenia.justsimplenotepad.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ArchivedListItemBindingImpl extends ArchivedListItemBinding implements com.pridenia.justsimplenotepad.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ID map, mapBindings fills all three slots from the layout's binding tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ArchivedListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the bindings array: the root, the title and the date view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ArchivedListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags are dropped once the views have been found through them.
        this.itemTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.pridenia.justsimplenotepad.generated.callback.OnClickListener(this, 1);
        // The callback is assigned before this call. The first pass, set off by 0x8, installs it
        // on the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask in executeBindings, and it is the only bit that
                // attaches the click listener.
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
        // 2: presenter, 4: viewModel
        if (BR.presenter == variableId) {
            setPresenter((com.pridenia.justsimplenotepad.views.fragments.ArchivedListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.pridenia.justsimplenotepad.views.fragments.ArchivedListFragment Presenter) {
        // Bit 0x2 lies in none of the masks in executeBindings, so the pass it requests rewrites
        // no view. A new presenter still takes effect on the next click, because the click handler
        // reads mPresenter when the click happens.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel ViewModel) {
        // Slot 0 now observes the new view model, so its changes reach onFieldChange with
        // localFieldId 0.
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
        // Only slot 0 is registered, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel ViewModel, int fieldId) {
        // BR._all sets 0x1, which matches both the title mask 0xd and the date mask 0x9, so both
        // texts refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property returns false. The date refreshes only through BR._all, a new view
        // model or the first pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change made during the pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pridenia.justsimplenotepad.views.fragments.ArchivedListFragment presenter = mPresenter;
        java.lang.String viewModelTitle = null;
        com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelDate = null;

        // 0xd is viewModel, title and the initial flag. A title-only change (BR.title sets only
        // 0x4) refreshes the title but not the date.
        if ((dirtyFlags & 0xdL) != 0) {



                // A null view model leaves the title and date null, which clears both text views.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }


                // date() is called only when 0x1 or 0x8 is set.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.date()
                        viewModelDate = viewModel.date();
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, viewModelTitle);
        }
        // The listener is attached only once. It needs no refresh, because the callback looks up
        // the presenter and view model at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A date-only refresh (mask 0x9) and a title-only refresh (mask 0xd through 0x4)
            // update their views separately.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDate);
        }
    }
    /**
     * Called by the click callback. Its source id is always 1 here, since only one callback
     * exists, and sourceId is not examined.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // viewModel
        com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel viewModel = mViewModel;
        // presenter
        com.pridenia.justsimplenotepad.views.fragments.ArchivedListFragment presenter = mPresenter;



        // The fields were copied to locals, so the null check and the call see the same presenter.
        // A null presenter makes the click do nothing, and a null view model is passed on as is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onClickItem(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): null
      flag mapping end*/
}

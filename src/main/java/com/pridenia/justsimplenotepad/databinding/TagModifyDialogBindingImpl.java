/*
 * Two-way binds the EditText in the tag_modify_dialog layout to TagDialogViewModel.name. Setting
 * the view model, a name notification or a whole-object notification sets dirty bits, and
 * executeBindings copies name into the EditText. On the first full pass it also installs a text
 * watcher whose InverseBindingListener writes each edit back into viewModel.name. Bits: 0x1 view
 * model, 0x4 name, 0x8 full invalidation; the presenter is stored but no binding here reads it.
 */
package com.pridenia.justsimplenotepad.databinding;

import com.pridenia.justsimplenotepad.BR;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TagModifyDialogBindingImpl extends TagModifyDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final EditText mboundView1;


    public TagModifyDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 the EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TagModifyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, id 0, for the view model, matching updateRegistration(0, ...) in
        // setViewModel.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask of executeBindings, so the next pass sets the text and
                // installs the text watcher.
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
        if (BR.presenter == variableId) {
            setPresenter((com.pridenia.justsimplenotepad.views.fragments.TagListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.pridenia.justsimplenotepad.views.fragments.TagListFragment Presenter) {
        // Only stores the field, with no dirty bit, notification or rebind, because no view in
        // executeBindings reads the presenter.
        this.mPresenter = Presenter;
    }
    public void setViewModel(@Nullable com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel ViewModel) {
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
                return onChangeViewModel((com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * _all sets 0x1 and name sets 0x4, and both fall in mask 0xd, so either one reloads the text;
     * any other id returns false.
     */
    private boolean onChangeViewModel(com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change arriving mid-pass is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelName = null;

        // 0xd is 0x8 | 0x4 | 0x1. A null view model leaves viewModelName null, so the EditText is
        // given null text.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
        }
        // The watcher is installed only on a full invalidation. Replacing the view model keeps the
        // same listener, which reads mViewModel each time the text changes.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in mboundView1. It reads the current text and, if a view model
        // is set, assigns it to viewModel.name as a plain field write, which raises no property
        // notification by itself; with a null view model the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            // viewModel
            com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // callbackArg_0
            java.lang.String callbackArg0 = null;



            // Inverse of androidTextAttrChanged is viewModel.name = ((java.lang.String) callbackArg_0)
            callbackArg0 = TextViewBindingAdapter.getTextString(mboundView1);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.name = ((java.lang.String) callbackArg0);
            }
        }
    };
}

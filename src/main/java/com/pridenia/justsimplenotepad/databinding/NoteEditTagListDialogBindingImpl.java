/*
 * Binds the tag dialog layout. The edit text shows TagDialogViewModel.name and writes edits back
 * to it, and the image button calls createTag on the presenter. Setters and model callbacks OR
 * bits into mDirtyFlags and request a rebind; executeBindings takes and clears them under the lock
 * and does only the work those bits select. The bits are: 0x1 model replaced or fully changed, 0x2
 * presenter replaced, 0x4 name changed, and 0x8 full invalidation, which also installs the text
 * watcher and the click listener. A click passes through an OnClickListener built with source id 1
 * back into _internalCallbackOnClick.
 */
package com.pridenia.justsimplenotepad.databinding;

import com.pridenia.justsimplenotepad.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class NoteEditTagListDialogBindingImpl extends NoteEditTagListDialogBinding implements com.pridenia.justsimplenotepad.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The RecyclerView carries no binding tag, so mapBindings locates it by its id and stores
        // it at index 3 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pridenia.justsimplenotepad.R.id.tag_list_recyclerview, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewModel
            com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel viewModel = mViewModel;



            if ((viewModel) != null) {
                viewModel.name = callbackArg_0;
            }
        }
    };

    public NoteEditTagListDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, edit text, button, and the RecyclerView mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NoteEditTagListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the edit text and index 3 the list, matching the positions that sViewsWithIds
        // and the layout tags give them.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.pridenia.justsimplenotepad.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x8 alone is enough, because the 0xd mask (0x1|0x4|0x8) includes it,
                // so the text is set on the full rebind as well.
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
        // Other ids return false.
        if (BR.presenter == variableId) {
            setPresenter((com.pridenia.justsimplenotepad.views.fragments.NoteTagDialogFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.pridenia.justsimplenotepad.views.fragments.NoteTagDialogFragment Presenter) {
        // Bit 0x2 lies outside both masks in executeBindings, so the rebind changes no view. The
        // new presenter is simply read at the next button click.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel ViewModel) {
        // Switches observer slot 0 to the new model so that its name changes reach
        // onChangeViewModel.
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
    private boolean onChangeViewModel(com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change is treated the same as replacing the model.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // A name change sets 0x4, which the 0xd mask covers, so the edit text is re-read.
            case BR.name: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pridenia.justsimplenotepad.views.fragments.NoteTagDialogFragment presenter = mPresenter;
        java.lang.String viewModelName = null;
        com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel viewModel = mViewModel;

        // 0xd = 0x1|0x4|0x8: a replaced model, a name change or a full rebind all refresh the
        // text, while a presenter-only change (0x2) does not.
        if ((dirtyFlags & 0xdL) != 0) {



                // With no model, the adapter is given null, which empties the field.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.editText, viewModelName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installs only the inverse listener; the three null arguments mean no other text
            // callbacks are run.
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pridenia.justsimplenotepad.views.fragments.NoteTagDialogFragment presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.createTag();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

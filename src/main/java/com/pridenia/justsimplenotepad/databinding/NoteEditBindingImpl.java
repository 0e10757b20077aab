/*
 * Binds the note_edit layout to a NoteEditViewModel: the title EditText shows viewModel.title and
 * writes edits back to it, and a TextView shows the tags and is hidden when they are empty.
 * Setters and property callbacks OR bits into mDirtyFlags under the object lock and then call
 * requestRebind. executeBindings later snapshots and clears those bits and updates only the views
 * whose bits are set. Bit 0x1 means the view model itself changed, 0x4 its title, 0x8 its tags,
 * and 0x10 a full invalidation that also installs the text watcher.
 */
package com.pridenia.justsimplenotepad.databinding;

import com.pridenia.justsimplenotepad.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.viewmodels.NoteEditViewModel;
import com.pridenia.justsimplenotepad.views.activities.NoteEditActivity;

public class NoteEditBindingImpl extends NoteEditBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots 3 to 5 in the bindings array;
        // slots 0 to 2 hold the root, the title field and the tag label.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.editor, 4);
        sViewsWithIds.put(R.id.frame_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener noteEditTitleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs after the title field's text changes and copies the new text into viewModel.title;
        // if no view model is set, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.title
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(noteEditTitle);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            NoteEditViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Assigns the field directly, so this write sends no property-change notification
                // and schedules no rebind.
                viewModel.title = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    // End Inverse Binding Event Handlers

    public NoteEditBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the three views found by binding tag plus the three id-only views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NoteEditBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which setViewModel registers the view model into.
        super(bindingComponent, root, 1
            , (com.pridenia.justsimplenotepad_ui_widget.RichEditor) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view is now held in a field, so its binding tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.noteEditTitle.setTag(null);
        // Stores this binding on the root view, so a later lookup of that root returns it instead
        // of binding again.
        setRootTag(root);
        // Sets only 0x10, which every mask in executeBindings includes, so the first pass binds
        // both texts, the tag visibility and the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 already selects every update that the other
                // bits would.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false. A value of the wrong type throws ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((NoteEditActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((NoteEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable NoteEditActivity Presenter) {
        // Only stores the reference: executeBindings never reads the presenter, so no bit is set
        // and no rebind is requested.
        this.mPresenter = Presenter;
    }
    @Override
    public void setViewModel(@Nullable NoteEditViewModel ViewModel) {
        // Moves the slot-0 observer from the old view model to this one, so that its property
        // changes reach onFieldChange; passing null only unregisters it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread both the title and the tags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so changes from any other slot are ignored.
                return onChangeViewModel((NoteEditViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to bits: all to 0x1, title to 0x4, tags to 0x8. Returning
     * true requests a rebind; other ids are ignored.
     */
    private boolean onChangeViewModel(NoteEditViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // tags
        else if (fieldId == BR.tags) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: a change arriving during this pass sets fresh bits
        // and is bound on the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.title
        java.lang.String viewModelTitle = null;
        // viewModel.getTags()
        android.text.SpannableStringBuilder viewModelGetTags = null;
        // viewModel.getTags().length()
        int viewModelGetTagsLength = 0;
        // viewModel
        NoteEditViewModel viewModel = mViewModel;
        // viewModel.getTags().length() == 0
        boolean viewModelGetTagsLength0 = false;
        // viewModel.getTags().length() == 0 ? View.GONE : View.VISIBLE
        int viewModelGetTagsLength0ViewGONEViewVISIBLE = 0;

        // 0x1d is 0x1|0x4|0x8|0x10, meaning any change that needs a read of the view model.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Example: a title change sets only 0x4. Because 0x4&0x15 is nonzero the title is
            // read, and because 0x4&0x19 is zero the tags are skipped.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTags()
                    viewModelGetTags = viewModel.getTags();
                }


                // A null view model or null tags leave the length at 0, so the label is hidden.
                if (viewModelGetTags != null) {
                    // read viewModel.getTags().length()
                    viewModelGetTagsLength = viewModelGetTags.length();
                }


                // read viewModel.getTags().length() == 0
                viewModelGetTagsLength0 = (viewModelGetTagsLength) == (0);
            // Bit 0x40 records the GONE branch and 0x20 the VISIBLE branch of the ternary below.
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelGetTagsLength0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.getTags().length() == 0 ? View.GONE : View.VISIBLE
                viewModelGetTagsLength0ViewGONEViewVISIBLE = ((viewModelGetTagsLength0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Text and visibility of the tag label change together. For example, tags of length 5
            // give VISIBLE, and empty or null tags give GONE.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGetTags);
            this.mboundView2.setVisibility(viewModelGetTagsLength0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The adapter skips setText when the text already matches, so a title the inverse
            // listener just wrote back does not reset the cursor.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteEditTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on a full invalidation, not on ordinary property changes; the watcher
            // calls noteEditTitleandroidTextAttrChanged after each text change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteEditTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noteEditTitleandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

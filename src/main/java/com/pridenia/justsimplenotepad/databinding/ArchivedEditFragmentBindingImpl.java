/*
 * Keeps an archived note's title and tags on screen: the title goes into one text view and the
 * tags into another, which is hidden when the tags are empty. One long of dirty bits records what
 * changed. setViewModel, property notifications from the observed view model and invalidateAll set
 * bits, and executeBindings takes and clears them under the lock, then writes only the views whose
 * masks match. The constructor maps the four views and calls invalidateAll, so the first pass
 * fills every view.
 */
package com.pridenia.justsimplenotepad.databinding;

import com.pridenia.justsimplenotepad.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.pridenia.justsimplenotepad.R;

public class ArchivedEditFragmentBindingImpl extends ArchivedEditFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the editor's ID to slot 3 of the bindings array. Slots 0 to 2 hold the bound views,
        // which are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editor, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ArchivedEditFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ArchivedEditFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed slot, index 0, which setViewModel registers.
        super(bindingComponent, root, 1
            , (com.pridenia.justsimplenotepad_ui_widget.RichEditor) bindings[3]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each view's binding tag is cleared once mapBindings has used it to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any bits already set. That loses nothing, because 0x10
                // lies inside every mask in executeBindings (0x1d, 0x15 and 0x19), so the next
                // pass rewrites both text views.
                mDirtyFlags = 0x10L;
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
        // Returns false for a variable id this layout does not declare, so a caller that sets
        // variables generically can tell the value was ignored.
        boolean variableSet = true;
        // 2: presenter, 4: viewModel
        if (BR.presenter == variableId) {
            setPresenter((com.pridenia.justsimplenotepad.views.fragments.ArchivedEditFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pridenia.justsimplenotepad.viewmodels.NoteEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.pridenia.justsimplenotepad.views.fragments.ArchivedEditFragment Presenter) {
        // Sets no dirty bit and requests no rebind, because executeBindings never reads the
        // presenter. Flag 0x2 is therefore never set in this class.
        this.mPresenter = Presenter;
    }

    public void setViewModel(@Nullable com.pridenia.justsimplenotepad.viewmodels.NoteEditViewModel ViewModel) {
        // Slot 0 now observes the new view model, so its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls lead to a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pridenia.justsimplenotepad.viewmodels.NoteEditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pridenia.justsimplenotepad.viewmodels.NoteEditViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed. Setting 0x1 falls inside both the title
        // mask and the tags mask.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            // 0x4 matches only the title mask 0x15, so a title change leaves the tags view alone.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.tags) {
            synchronized(this) {
                    // 0x8 matches only the tags mask 0x19.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other properties return false, because no view in this layout depends on them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. Changes that arrive during the pass set
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        android.text.SpannableStringBuilder viewModelTags = null;
        int viewModelTagsLengthViewGONEViewVISIBLE = 0;
        // The field is read once, so the whole pass works from one view model even if setViewModel
        // runs meanwhile.
        com.pridenia.justsimplenotepad.viewmodels.NoteEditViewModel viewModel = mViewModel;

        // 0x1d is the union of the title mask 0x15 and the tags mask 0x19. It includes the view
        // model bit 0x1 and the initial bit 0x10.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                // With a null view model the title stays null, and the text view is cleared.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.tags
                        viewModelTags = viewModel.getTags();
                    }


                    // read viewModel.tags.length()
                    viewModelTagsLengthViewGONEViewVISIBLE = ((viewModelTags != null) ? viewModelTags.length() : 0);
                // read viewModel.tags.length() == 0
                if ((dirtyFlags & 0x19L) != 0) {
                    // The branch is recorded in the local copy only: 0x40 for an empty tag list,
                    // 0x20 otherwise. The same int is then reused for the visibility. A length of
                    // 0, or a null view model or null tags, gives View.GONE. Tags "work", of
                    // length 4, give View.VISIBLE.
                    if ((viewModelTagsLengthViewGONEViewVISIBLE)==(0)) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read viewModel.tags.length() == 0 ? View.GONE : View.VISIBLE
                viewModelTagsLengthViewGONEViewVISIBLE = ((viewModelTagsLengthViewGONEViewVISIBLE == 0) ? android.view.View.GONE : android.view.View.VISIBLE);
            }
        }
        // A view model change (0x1) or the initial pass (0x10) matches both this mask and the next
        // one.
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Text and visibility are written together under one mask, so the view is never shown
            // with stale tags.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTags);
            this.mboundView2.setVisibility(viewModelTagsLengthViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.tags
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.tags.length() == 0 ? View.GONE : View.VISIBLE (false)
        flag 6 (0x40L): viewModel.tags.length() == 0 ? View.GONE : View.VISIBLE (true)
      flag mapping end*/
}

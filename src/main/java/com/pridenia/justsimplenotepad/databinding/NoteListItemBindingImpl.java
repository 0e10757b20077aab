/*
 * Binds one note row to a NoteListItemViewModel and a click presenter. Setters and change
 * notifications from the observed view model set bits in mDirtyFlags, and requestRebind schedules
 * a pass. executeBindings then snapshots and clears those bits, reads only the view-model values
 * the set bits cover, and pushes them into the title, tags, image and body views. The click
 * listener is attached on the pass after invalidateAll and forwards each click to the presenter
 * and view model held at click time. Bits: 0x1 view model replaced or wholly changed, 0x2
 * presenter, 0x4 title, 0x8 body, 0x10 full invalidation.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.pridenia.justsimplenotepad.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the single mCallback1 listener can route clicks back into
 * _internalCallbackOnClick.
 */
public class NoteListItemBindingImpl extends NoteListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Both tables are left null, so mapBindings gets no included layouts and no id-to-slot
        // table, unlike TagListItemBindingImpl, which maps drag_button by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x10. That bit
     * is in every mask, so the first pass binds all values and attaches the click listener.
     */
    private long mDirtyFlags = -1L;

    /**
     * Views taken from slots 0 to 9 of the bindings array, except slot 3, which the base class
     * holds as noteListItemBody.
     */
    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final android.widget.TextView mboundView1;

    @NonNull
    private final android.widget.TextView mboundView2;

    @NonNull
    private final TableLayout mboundView4;

    @NonNull
    private final ImageView mboundView5;

    @NonNull
    private final ImageView mboundView6;

    @NonNull
    private final TableRow mboundView7;

    @NonNull
    private final ImageView mboundView8;

    @NonNull
    private final ImageView mboundView9;

    /**
     * One listener built with source id 1. executeBindings attaches it to the row root, and it
     * calls back into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;


    public NoteListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 10-element array indexed by view slot, which the private
        // constructor unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NoteListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, id 0, which setViewModel registers
        // into and onFieldChange dispatches on. Slot 3 is passed up as the body text view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each captured view, including noteListItemBody below, has its tag cleared; the root then
        // gets the binding's own tag through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TableLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TableRow) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.noteListItemBody.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Must come after mCallback1 is created, because the pass it schedules attaches mCallback1
        // to the root view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x10 instead of OR-ing, because that bit alone makes
                // every check in executeBindings pass, so every value is reread.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a presenter-only change (0x2) that no view
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so callers can tell the
        // value was not applied.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel.ItemClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is part of no mask in executeBindings, so no view is redrawn. The new presenter
     * still takes effect because _internalCallbackOnClick reads mPresenter at click time.
     */
    public void setPresenter(@Nullable com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel.ItemClickListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel ViewModel) {
        // Registers the new view model in observed slot 0 so that its property changes arrive in
        // onFieldChange.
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
                return onChangeViewModel((com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a notification to a bit: a whole-object change (BR._all) sets 0x1, title sets 0x4 and
     * body sets 0x8. Any other property id returns false and leaves the flags alone.
     */
    private boolean onChangeViewModel(com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel ViewModel, int fieldId) {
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
        else if (fieldId == BR.body) {
            synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults kept when the view model is null: text is null and booleans are
        // false. That makes the tag line and image table visible and hides image 0 and row
        // mboundView7.
        java.lang.String viewModelTitle = null;
        boolean viewModelTagsIsEmpty = false;
        com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel.ItemClickListener presenter = mPresenter;
        java.lang.String viewModelGetImage0 = null;
        boolean viewModelHasImage0 = false;
        android.text.SpannableStringBuilder viewModelTags = null;
        java.lang.String viewModelGetImage1 = null;
        java.lang.String viewModelGetImage2 = null;
        java.lang.String viewModelGetImage3 = null;
        boolean viewModelEmptyImage = false;
        java.lang.String viewModelBody = null;
        java.lang.String viewModelDate = null;
        com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel viewModel = mViewModel;
        boolean viewModelHasImage2 = false;
        int viewModelTagsIsEmptyViewViewGONEViewVISIBLE = 0;
        int viewModelEmptyImageViewViewGONEViewVISIBLE = 0;
        int viewModelHasImage0ViewVISIBLEViewGONE = 0;
        int viewModelHasImage2ViewVISIBLEViewGONE = 0;

        // 0x1d is 0x10 | 0x8 | 0x4 | 0x1. For example, with only a title change (0x4) this block
        // is entered, the 0x11 and 0x19 reads are skipped, and only viewModel.title is read.
        if ((dirtyFlags & 0x1dL) != 0) {

            // Tags, images and the empty-image flag are reread only for 0x11, meaning a replaced
            // or wholly changed view model or a full invalidation; no per-property notification
            // refreshes them.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyImage()
                        viewModelEmptyImage = viewModel.emptyImage();
                        // read viewModel.isEmptyTag()
                        viewModelTagsIsEmpty = viewModel.isEmptyTag();
                        // read viewModel.getImage(1)
                        viewModelGetImage1 = viewModel.getImage(1);
                        // read viewModel.tags()
                        viewModelTags = viewModel.tags();
                        // read viewModel.hasImage(0)
                        viewModelHasImage0 = viewModel.hasImage(0);
                        // read viewModel.getImage(3)
                        viewModelGetImage3 = viewModel.getImage(3);
                        // read viewModel.hasImage(2)
                        viewModelHasImage2 = viewModel.hasImage(2);
                        // read viewModel.getImage(0)
                        viewModelGetImage0 = viewModel.getImage(0);
                        // read viewModel.getImage(2)
                        viewModelGetImage2 = viewModel.getImage(2);
                    }
                if((dirtyFlags & 0x11L) != 0) {
                    if(viewModelEmptyImage) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(viewModelTagsIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(viewModelHasImage0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(viewModelHasImage2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.emptyImage() ? View.GONE : View.VISIBLE
                    viewModelEmptyImageViewViewGONEViewVISIBLE = ((viewModelEmptyImage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isEmptyTag() ? View.GONE : View.VISIBLE
                    viewModelTagsIsEmptyViewViewGONEViewVISIBLE = ((viewModelTagsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.hasImage(0) ? View.VISIBLE : View.GONE
                    viewModelHasImage0ViewVISIBLEViewGONE = ((viewModelHasImage0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.hasImage(2) ? View.VISIBLE : View.GONE
                    viewModelHasImage2ViewVISIBLEViewGONE = ((viewModelHasImage2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x15: the title is reread on a title change, a view-model change or a full
            // invalidation.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
            }
            // 0x19: a body change also rereads date(), since both values feed the single body
            // view.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.body
                        viewModelBody = viewModel.body;
                        // read viewModel.date()
                        viewModelDate = viewModel.date();
                    }
            }
        }

        // Only a full invalidation attaches the listener; replacing the view model does not, since
        // the same mCallback1 stays on the root.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The tag line is hidden when isEmptyTag() is true, and the image table mboundView4 is
            // hidden when emptyImage() is true.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTags);
            this.mboundView2.setVisibility(viewModelTagsIsEmptyViewViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelEmptyImageViewViewGONEViewVISIBLE);
            // Image 0 and row mboundView7 follow hasImage(0) and hasImage(2). getImage(n), for n
            // from 0 to 3, goes to DataBindingHelper.setImageUrl for the matching image view;
            // images 1 and 3 get a URL but no visibility here.
            this.mboundView5.setVisibility(viewModelHasImage0ViewVISIBLEViewGONE);
            com.pridenia.justsimplenotepad.helper.DataBindingHelper.setImageUrl(this.mboundView5, viewModelGetImage0);
            com.pridenia.justsimplenotepad.helper.DataBindingHelper.setImageUrl(this.mboundView6, viewModelGetImage1);
            this.mboundView7.setVisibility(viewModelHasImage2ViewVISIBLEViewGONE);
            com.pridenia.justsimplenotepad.helper.DataBindingHelper.setImageUrl(this.mboundView8, viewModelGetImage2);
            com.pridenia.justsimplenotepad.helper.DataBindingHelper.setImageUrl(this.mboundView9, viewModelGetImage3);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Date and body are passed together to
            // DataBindingHelper.setSpannableDateTimeAndSummary for the one body view; both are
            // null when the view model is null.
            com.pridenia.justsimplenotepad.helper.DataBindingHelper.setSpannableDateTimeAndSummary(this.noteListItemBody, viewModelDate, viewModelBody);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // viewModel
        com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel viewModel = mViewModel;
        // presenter
        com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel.ItemClickListener presenter = mPresenter;



        // The fields are read at click time, so the latest presenter and view model are used.
        // sourceId is ignored because only one callback, id 1, exists. A null presenter drops the
        // click, while a null view model is still passed on.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onClickItem(viewModel);
        }
    }
}

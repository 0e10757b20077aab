/*
 * Binds the tool row of note_edit_fragment: five image buttons whose visibility and right margin
 * come from a CustomizeRepository, and whose clicks call the fragment presenter with a tool key.
 * setCustomize ORs bit 0x4 into mDirtyFlags and requests a rebind. executeBindings then queries
 * the repository once per tool and applies visibility and margin to all five buttons. A full
 * invalidation (bit 0x8) also attaches the click listeners, which route through
 * _internalCallbackOnClick by a numeric source id. Button 1 is bold, 2 photo, 3 camera, 4 tag and
 * 5 switch-input, the same for margins, visibility and clicks.
 */
package com.pridenia.justsimplenotepad.databinding;

import com.pridenia.justsimplenotepad.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pridenia.justsimplenotepad.viewmodels.NoteEditViewModel;
import com.pridenia.justsimplenotepad.views.fragments.NoteEditFragment;
import com.pridenia.justsimplenotepad_database.repositories.CustomizeRepository;

public class NoteEditFragmentBindingImpl extends NoteEditFragmentBinding implements com.pridenia.justsimplenotepad.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id-only views: every mapped view is found by its binding tag, so sViewsWithIds stays
        // null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The five buttons are kept private; callers affect them only through the customize and
     * presenter variables.
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener field's digit is one above the source id it carries: mCallback2 holds id 1
     * (bold) and mCallback6 holds id 5 (switch-input).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public NoteEditFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root layout at index 0 and the five buttons at indexes 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NoteEditFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which onFieldChange treats as the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view is now held in a field, so its binding tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view, so a later lookup of that root reuses it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.pridenia.justsimplenotepad.generated.callback.OnClickListener(this, 1);
        // Each listener is built with this binding as its Listener and a source id, which
        // _internalCallbackOnClick switches on. For example, mboundView3 gets mCallback4 with id
        // 3, the camera case.
        mCallback6 = new com.pridenia.justsimplenotepad.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.pridenia.justsimplenotepad.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.pridenia.justsimplenotepad.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.pridenia.justsimplenotepad.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x8, so the first pass applies the customize values (mask 0xc) and attaches all
        // five click listeners (mask 0x8).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 alone because both masks in executeBindings include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((NoteEditFragment) variable);
        }
        else if (BR.customize == variableId) {
            setCustomize((CustomizeRepository) variable);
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
    public void setPresenter(@Nullable NoteEditFragment Presenter) {
        // The click cases read mPresenter at the moment a button is pressed, so a new presenter is
        // used from the next click on.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setCustomize(@Nullable CustomizeRepository Customize) {
        // A new repository, or null, changes every tool's visibility and margin, so bit 0x4 is set
        // and a rebind requested.
        this.mCustomize = Customize;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.customize);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NoteEditViewModel ViewModel) {
        // Only stores the reference: no observer is registered for it here, and executeBindings
        // does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NoteEditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NoteEditViewModel ViewModel, int fieldId) {
        // all properties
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
        // Snapshot and clear under the lock, so changes arriving mid-pass set new bits for the
        // following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // customize
        CustomizeRepository customize = mCustomize;
        // customize.isEnabled("PREF_KEY_TOOL_SWITCH_INPUT")
        boolean customizeIsEnabledPREF_KEY_TOOL_SWITCH_INPUT = false;
        // customize.getToolPosition("PREF_KEY_TOOL_TAG")
        int customizeGetToolPositionPREF_KEY_TOOL_TAG = 0;
        // customize.isEnabled("PREF_KEY_TOOL_CAMERA")
        boolean customizeIsEnabledPREF_KEY_TOOL_CAMERA = false;
        // customize.getToolPosition("PREF_KEY_TOOL_BOLD")
        int customizeGetToolPositionPREF_KEY_TOOL_BOLD = 0;
        // customize.isEnabled("PREF_KEY_TOOL_TAG")
        boolean customizeIsEnabledPREF_KEY_TOOL_TAG = false;
        // customize.getToolPosition("PREF_KEY_TOOL_SWITCH_INPUT")
        int customizeGetToolPositionPREF_KEY_TOOL_SWITCH_INPUT = 0;
        // customize.isEnabled("PREF_KEY_TOOL_BOLD")
        boolean customizeIsEnabledPREF_KEY_TOOL_BOLD = false;
        // customize.isEnabled("PREF_KEY_TOOL_PHOTO")
        boolean customizeIsEnabledPREF_KEY_TOOL_PHOTO = false;
        // customize.getToolPosition("PREF_KEY_TOOL_PHOTO")
        int customizeGetToolPositionPREF_KEY_TOOL_PHOTO = 0;
        // customize.getToolPosition("PREF_KEY_TOOL_CAMERA")
        int customizeGetToolPositionPREF_KEY_TOOL_CAMERA = 0;
        // customize.isEnabled("PREF_KEY_TOOL_SWITCH_INPUT") ? View.VISIBLE : View.GONE
        int customizeIsEnabledPREF_KEY_TOOL_SWITCH_INPUTViewVISIBLEViewGONE = 0;
        // customize.isEnabled("PREF_KEY_TOOL_CAMERA") ? View.VISIBLE : View.GONE
        int customizeIsEnabledPREF_KEY_TOOL_CAMERAViewVISIBLEViewGONE = 0;
        // customize.isEnabled("PREF_KEY_TOOL_TAG") ? View.VISIBLE : View.GONE
        int customizeIsEnabledPREF_KEY_TOOL_TAGViewVISIBLEViewGONE = 0;
        // customize.isEnabled("PREF_KEY_TOOL_BOLD") ? View.VISIBLE : View.GONE
        int customizeIsEnabledPREF_KEY_TOOL_BOLDViewVISIBLEViewGONE = 0;
        // customize.isEnabled("PREF_KEY_TOOL_PHOTO") ? View.VISIBLE : View.GONE
        int customizeIsEnabledPREF_KEY_TOOL_PHOTOViewVISIBLEViewGONE = 0;
        // customize.getToolPosition("PREF_KEY_TOOL_TAG") * 40
        int customizeGetToolPositionPREF_KEY_TOOL_TAG40 = 0;
        // customize.getToolPosition("PREF_KEY_TOOL_BOLD") * 40
        int customizeGetToolPositionPREF_KEY_TOOL_BOLD40 = 0;
        // customize.getToolPosition("PREF_KEY_TOOL_SWITCH_INPUT") * 40
        int customizeGetToolPositionPREF_KEY_TOOL_SWITCH_INPUT40 = 0;
        // customize.getToolPosition("PREF_KEY_TOOL_PHOTO") * 40
        int customizeGetToolPositionPREF_KEY_TOOL_PHOTO40 = 0;
        // customize.getToolPosition("PREF_KEY_TOOL_CAMERA") * 40
        int customizeGetToolPositionPREF_KEY_TOOL_CAMERA40 = 0;

        // 0xc is 0x4|0x8: a new customize repository or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null repository every isEnabled stays false and every position stays 0,
                // so all five buttons end up GONE with a zero margin.
                if (customize != null) {
                    // read customize.isEnabled("PREF_KEY_TOOL_SWITCH_INPUT")
                    customizeIsEnabledPREF_KEY_TOOL_SWITCH_INPUT = customize.isEnabled("PREF_KEY_TOOL_SWITCH_INPUT");
                    // read customize.getToolPosition("PREF_KEY_TOOL_TAG")
                    customizeGetToolPositionPREF_KEY_TOOL_TAG = customize.getToolPosition("PREF_KEY_TOOL_TAG");
                    // read customize.isEnabled("PREF_KEY_TOOL_CAMERA")
                    customizeIsEnabledPREF_KEY_TOOL_CAMERA = customize.isEnabled("PREF_KEY_TOOL_CAMERA");
                    // read customize.getToolPosition("PREF_KEY_TOOL_BOLD")
                    customizeGetToolPositionPREF_KEY_TOOL_BOLD = customize.getToolPosition("PREF_KEY_TOOL_BOLD");
                    // read customize.isEnabled("PREF_KEY_TOOL_TAG")
                    customizeIsEnabledPREF_KEY_TOOL_TAG = customize.isEnabled("PREF_KEY_TOOL_TAG");
                    // read customize.getToolPosition("PREF_KEY_TOOL_SWITCH_INPUT")
                    customizeGetToolPositionPREF_KEY_TOOL_SWITCH_INPUT = customize.getToolPosition("PREF_KEY_TOOL_SWITCH_INPUT");
                    // read customize.isEnabled("PREF_KEY_TOOL_BOLD")
                    customizeIsEnabledPREF_KEY_TOOL_BOLD = customize.isEnabled("PREF_KEY_TOOL_BOLD");
                    // read customize.isEnabled("PREF_KEY_TOOL_PHOTO")
                    customizeIsEnabledPREF_KEY_TOOL_PHOTO = customize.isEnabled("PREF_KEY_TOOL_PHOTO");
                    // read customize.getToolPosition("PREF_KEY_TOOL_PHOTO")
                    customizeGetToolPositionPREF_KEY_TOOL_PHOTO = customize.getToolPosition("PREF_KEY_TOOL_PHOTO");
                    // read customize.getToolPosition("PREF_KEY_TOOL_CAMERA")
                    customizeGetToolPositionPREF_KEY_TOOL_CAMERA = customize.getToolPosition("PREF_KEY_TOOL_CAMERA");
                }
            // Each bit pair records which ternary branch a tool took, with the higher bit meaning
            // VISIBLE: 0x2000/0x1000 switch-input, 0x20/0x10 camera, 0x200/0x100 tag, 0x800/0x400
            // bold, 0x80/0x40 photo.
            if((dirtyFlags & 0xcL) != 0) {
                if(customizeIsEnabledPREF_KEY_TOOL_SWITCH_INPUT) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(customizeIsEnabledPREF_KEY_TOOL_CAMERA) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(customizeIsEnabledPREF_KEY_TOOL_TAG) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(customizeIsEnabledPREF_KEY_TOOL_BOLD) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(customizeIsEnabledPREF_KEY_TOOL_PHOTO) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read customize.isEnabled("PREF_KEY_TOOL_SWITCH_INPUT") ? View.VISIBLE : View.GONE
                customizeIsEnabledPREF_KEY_TOOL_SWITCH_INPUTViewVISIBLEViewGONE = ((customizeIsEnabledPREF_KEY_TOOL_SWITCH_INPUT) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read customize.getToolPosition("PREF_KEY_TOOL_TAG") * 40
                customizeGetToolPositionPREF_KEY_TOOL_TAG40 = ((customizeGetToolPositionPREF_KEY_TOOL_TAG) * (40));
                // read customize.isEnabled("PREF_KEY_TOOL_CAMERA") ? View.VISIBLE : View.GONE
                customizeIsEnabledPREF_KEY_TOOL_CAMERAViewVISIBLEViewGONE = ((customizeIsEnabledPREF_KEY_TOOL_CAMERA) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read customize.getToolPosition("PREF_KEY_TOOL_BOLD") * 40
                customizeGetToolPositionPREF_KEY_TOOL_BOLD40 = ((customizeGetToolPositionPREF_KEY_TOOL_BOLD) * (40));
                // read customize.isEnabled("PREF_KEY_TOOL_TAG") ? View.VISIBLE : View.GONE
                customizeIsEnabledPREF_KEY_TOOL_TAGViewVISIBLEViewGONE = ((customizeIsEnabledPREF_KEY_TOOL_TAG) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read customize.getToolPosition("PREF_KEY_TOOL_SWITCH_INPUT") * 40
                customizeGetToolPositionPREF_KEY_TOOL_SWITCH_INPUT40 = ((customizeGetToolPositionPREF_KEY_TOOL_SWITCH_INPUT) * (40));
                // read customize.isEnabled("PREF_KEY_TOOL_BOLD") ? View.VISIBLE : View.GONE
                customizeIsEnabledPREF_KEY_TOOL_BOLDViewVISIBLEViewGONE = ((customizeIsEnabledPREF_KEY_TOOL_BOLD) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read customize.getToolPosition("PREF_KEY_TOOL_PHOTO") * 40
                customizeGetToolPositionPREF_KEY_TOOL_PHOTO40 = ((customizeGetToolPositionPREF_KEY_TOOL_PHOTO) * (40));
                // read customize.getToolPosition("PREF_KEY_TOOL_CAMERA") * 40
                customizeGetToolPositionPREF_KEY_TOOL_CAMERA40 = ((customizeGetToolPositionPREF_KEY_TOOL_CAMERA) * (40));
                // read customize.isEnabled("PREF_KEY_TOOL_PHOTO") ? View.VISIBLE : View.GONE
                customizeIsEnabledPREF_KEY_TOOL_PHOTOViewVISIBLEViewGONE = ((customizeIsEnabledPREF_KEY_TOOL_PHOTO) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The margin is the tool's position times 40, so position 0 gives 0 and position 2
            // gives 80; DataBindingHelper.setLayoutMarginRight applies it to the bold button.
            com.pridenia.justsimplenotepad.helper.DataBindingHelper.setLayoutMarginRight(this.mboundView1, customizeGetToolPositionPREF_KEY_TOOL_BOLD40);
            // A disabled tool is GONE and takes no space in the row, while an enabled one is
            // VISIBLE at its computed margin.
            this.mboundView1.setVisibility(customizeIsEnabledPREF_KEY_TOOL_BOLDViewVISIBLEViewGONE);
            // Photo is the second button and uses the same rule; for example, position 1 gives a
            // margin of 40.
            com.pridenia.justsimplenotepad.helper.DataBindingHelper.setLayoutMarginRight(this.mboundView2, customizeGetToolPositionPREF_KEY_TOOL_PHOTO40);
            this.mboundView2.setVisibility(customizeIsEnabledPREF_KEY_TOOL_PHOTOViewVISIBLEViewGONE);
            // Camera is the third button, read with the PREF_KEY_TOOL_CAMERA key for both values.
            com.pridenia.justsimplenotepad.helper.DataBindingHelper.setLayoutMarginRight(this.mboundView3, customizeGetToolPositionPREF_KEY_TOOL_CAMERA40);
            this.mboundView3.setVisibility(customizeIsEnabledPREF_KEY_TOOL_CAMERAViewVISIBLEViewGONE);
            // Tag is the fourth button, so its click case is source id 4.
            com.pridenia.justsimplenotepad.helper.DataBindingHelper.setLayoutMarginRight(this.mboundView4, customizeGetToolPositionPREF_KEY_TOOL_TAG40);
            this.mboundView4.setVisibility(customizeIsEnabledPREF_KEY_TOOL_TAGViewVISIBLEViewGONE);
            // Switch-input is the fifth button; for example, position 4 gives a margin of 160.
            com.pridenia.justsimplenotepad.helper.DataBindingHelper.setLayoutMarginRight(this.mboundView5, customizeGetToolPositionPREF_KEY_TOOL_SWITCH_INPUT40);
            this.mboundView5.setVisibility(customizeIsEnabledPREF_KEY_TOOL_SWITCH_INPUTViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidation; because they read the presenter at
        // click time, later variable changes need no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is the id given to the listener in the constructor: 1 bold, 2 photo, 3 camera,
        // 4 tag, 5 switch-input; any other id falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                NoteEditFragment presenter = mPresenter;



                // A click that arrives before any presenter is set, or after it is cleared to
                // null, is dropped without error.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    {
                        // Sends the same key string the bold button's visibility and margin were
                        // read with, so one key ties the customization to the action.
                        presenter.onEditToolbarClick("PREF_KEY_TOOL_BOLD");
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                NoteEditFragment presenter = mPresenter;



                // Same pattern for the photo button: the presenter is read once into a local, then
                // checked for null.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    {
                        // Photo key, matching the key used for the second button's margin and
                        // visibility.
                        presenter.onEditToolbarClick("PREF_KEY_TOOL_PHOTO");
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                NoteEditFragment presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    {
                        // Camera key for source id 3, the third button.
                        presenter.onEditToolbarClick("PREF_KEY_TOOL_CAMERA");
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                NoteEditFragment presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    {
                        // Tag key for source id 4, the fourth button.
                        presenter.onEditToolbarClick("PREF_KEY_TOOL_TAG");
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                NoteEditFragment presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    {
                        // Switch-input key for source id 5, the fifth and last button.
                        presenter.onEditToolbarClick("PREF_KEY_TOOL_SWITCH_INPUT");
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

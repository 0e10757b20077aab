/*
 * Shows one customization row: an icon, a title and a switch whose checked state comes from the
 * view model's value. The switch is visible only while the view model reports it active. Dirty
 * bits are set by setViewModel, by a BR._all notification and by invalidateAll's initial bit 0x2.
 * executeBindings copies and clears them under the lock, and one mask, 0x3, then refreshes all
 * four view properties together.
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

public class CustomizeListItemBindingImpl extends CustomizeListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the drag button needs an ID map entry, slot 4. The other bound views are found by
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customize_list_item_drag_button, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CustomizeListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array: the root, the icon, the title, the switch and the
        // drag button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomizeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in field order, not slot order: the drag button comes from slot 4 and
        // the switch from slot 3.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.Switch) bindings[3]
            );
        // The drag button keeps its tag, since it was located by ID rather than by a binding tag.
        this.customizeListItemSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the single mask 0x3, so the next pass fills every view.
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
        // Returns false for any id other than BR.viewModel, so a caller setting variables
        // generically can tell the value was ignored.
        boolean variableSet = true;
        // 4: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((com.pridenia.justsimplenotepad.viewmodels.CustomizeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pridenia.justsimplenotepad.viewmodels.CustomizeItemViewModel ViewModel) {
        // Slot 0 now observes the new view model, so a BR._all notification from it reaches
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
        // Only slot 0 is registered, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pridenia.justsimplenotepad.viewmodels.CustomizeItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pridenia.justsimplenotepad.viewmodels.CustomizeItemViewModel ViewModel, int fieldId) {
        // Only BR._all marks the row dirty. A notification for a single property returns false
        // and leaves the views unchanged.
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
        // The bits are copied and cleared under the lock, so changes made during the pass are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelValue = false;
        java.lang.String viewModelTitle = null;
        boolean viewModelSwitchActive = false;
        android.graphics.drawable.Drawable viewModelIcon = null;
        int viewModelSwitchActiveViewVISIBLEViewGONE = 0;
        com.pridenia.justsimplenotepad.viewmodels.CustomizeItemViewModel viewModel = mViewModel;

        // With only the 0x1 and 0x2 bits in play, every pass that runs rewrites all four view
        // properties.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves value and isSwitchActive false and the title and icon
                // null. The row then shows an unchecked, hidden switch, no icon and empty text.
                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.value;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.isSwitchActive()
                    viewModelSwitchActive = viewModel.isSwitchActive();
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x8 or 0x4 records in the local copy which branch applies. For example,
                // isSwitchActive() true gives View.VISIBLE and false gives View.GONE.
                if (viewModelSwitchActive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read viewModel.isSwitchActive() ? View.VISIBLE : View.GONE
            viewModelSwitchActiveViewVISIBLEViewGONE = ((viewModelSwitchActive) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The checked state is written even when the switch is hidden, so it already matches
            // value if the switch is later shown.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.customizeListItemSwitch, viewModelValue);
            this.customizeListItemSwitch.setVisibility(viewModelSwitchActiveViewVISIBLEViewGONE);
            // A null icon clears the image, and a null title clears the text.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isSwitchActive() ? View.VISIBLE : View.GONE (false)
        flag 3 (0x8L): viewModel.isSwitchActive() ? View.VISIBLE : View.GONE (true)
      flag mapping end*/
}

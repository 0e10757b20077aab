/*
 * Backs the first customize page as an observable list holding one switch row, for showing tags on
 * the list, whose state is read from the customize repository when the view model is built. The
 * getter and setter go straight to the repository, so setShowToolbarTag leaves the row's stored
 * value unchanged.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import android.app.Application;
import android.databinding.ObservableArrayList;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad_database.repositories.CustomizeRepository;

import javax.inject.Inject;

public class CustomizeFirstPageViewModel extends ObservableArrayList<CustomizeItemViewModel> {
    private final Application application;
    private final CustomizeRepository repository;

    @Inject
    public CustomizeFirstPageViewModel(Application application,
                                       CustomizeRepository customizeRepository) {
        this.application = application;
        this.repository = customizeRepository;

        addViewModel("PREF_KEY_SHOW_TAG_ON_LIST",
                this.repository.isShowTagOnToolbar(),
                R.string.customize_list_show_tag);
    }

    /**
     * Builds a switch-type row whose title is resolved from the string resource, tags it with the
     * preference key and current flag, and appends it, which notifies list observers.
     */
    private void addViewModel(String key, boolean isValueSet, int titleResource) {
        CustomizeItemViewModel viewModel = CustomizeItemViewModel.instanceSwitchType(application, titleResource);
        viewModel.setKey(key);
        viewModel.setValue(isValueSet);

        add(viewModel);
    }

    public boolean isShowToolbarTag() {
        return repository.isShowTagOnToolbar();
    }

    public void setShowToolbarTag(boolean flag) {
        repository.setShowTagOnToolbar(flag);
    }
}

/*
 * Backs the second customize page: an observable list of editor tool switches built in the stored
 * tool order, each with its enabled flag, title and icon. A fixed switch over five tool keys maps
 * each key to a row, and unknown keys are logged to Crashlytics and Logcat and skipped. The
 * current list order is saved with updatePrefPosition, enabled flags are saved with setToolEnable,
 * and getIconListBasedOnPosition turns the enabled tools into bitmaps.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad_database.repositories.CustomizeRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CustomizeSecPageViewModel extends ObservableArrayList<CustomizeItemViewModel> {
    private final Application application;
    private final CustomizeRepository repository;

    @Inject
    public CustomizeSecPageViewModel(Application application,
                                     CustomizeRepository customizeRepository) {
        this.application = application;
        this.repository = customizeRepository;

        // Every stored key is tried, enabled or not; only keys the switch recognizes become rows,
        // in stored order.
        List<String> toolsData = this.repository.getToolsPositionWithoutFilter();
        for (String key : toolsData) {
            CustomizeItemViewModel viewModel = getViewModel(key);
            if (viewModel != null) {
                add(viewModel);
            }
        }
    }

    /**
     * Maps a tool key to a switch row with that tool's title, gray icon and current enabled flag,
     * or returns null for an unrecognized key.
     */
    private CustomizeItemViewModel getViewModel(String key) {
        CustomizeItemViewModel viewModel = null;
        switch (key) {
            case "PREF_KEY_TOOL_CAMERA": {
                viewModel = instanceViewModel(repository.isEnabled(key),
                        R.string.customize_camera,
                        R.drawable.ic_gray_camera);
                break;
            }

            case "PREF_KEY_TOOL_PHOTO": {
                viewModel = instanceViewModel(repository.isEnabled(key),
                        R.string.customize_picture,
                        R.drawable.ic_gray_landscape);
                break;
            }

            case "PREF_KEY_TOOL_TAG": {
                viewModel = instanceViewModel(repository.isEnabled(key),
                        R.string.customize_tag,
                        R.drawable.ic_gray_tags);
                break;
            }

            case "PREF_KEY_TOOL_BOLD": {
                viewModel = instanceViewModel(repository.isEnabled(key),
                        R.string.customize_bold,
                        R.drawable.ic_gray_bold);
                break;
            }

            case "PREF_KEY_TOOL_SWITCH_INPUT": {
                viewModel = instanceViewModel(repository.isEnabled(key),
                        R.string.customize_switch_input,
                        R.drawable.ic_gray_switch);
                break;
            }
        }

        // Each call with an unknown key logs again, including calls from the icon list.
        if (viewModel == null) { // report the exception, when viewModel is still null.
            Crashlytics.log("Undefined key is exists, please defined all the key in above switch case. Key: " + key);
            Log.e(getClass().getSimpleName(),
                    "Undefined key is exists, please defined all the key in above switch case.");
        } else { // setup the key for repository to query
            viewModel.setKey(key);
        }

        return viewModel;
    }

    /**
     * Shared builder for the known tools: a switch-type row with the given title and icon, valued
     * from the repository flag.
     */
    private CustomizeItemViewModel instanceViewModel(boolean isValueSet, int titleResource,
                                         int iconResource) {
        CustomizeItemViewModel viewModel = CustomizeItemViewModel.instanceSwitchType(application,
                titleResource, iconResource);
        viewModel.setValue(isValueSet);

        return viewModel;
    }

    /**
     * Get list of bitmap(s). these data will set as icon, in (customize) list
     * @return icons of the enabled tools, in reversed position order
     */
    public List<Bitmap> getIconListBasedOnPosition() {
        // Walks the stored positions, keeps enabled keys, builds rows (logging any unknown key),
        // drops nulls and takes each icon's bitmap. The cast assumes every tool icon loads as a
        // BitmapDrawable.
        List<Bitmap> bitmapList = Observable.fromIterable(repository.getToolsPosition())
                .filter(repository::isEnabled)
                .map(s -> {
                    return getViewModel(s);
                })
                .filter(s -> {
                    return s != null;
                })
                .map(viewModel -> {
                    return ((BitmapDrawable) viewModel.icon).getBitmap();
                })
                .toList()
                .blockingGet();

        // Reversing puts the last positioned tool first; e.g. positions camera, photo, tag give
        // tag, photo, camera icons.
        Collections.reverse(bitmapList);

        return bitmapList;
    }

    /**
     * Change the key order, based on the ArrayList
     */
    public void updatePrefPosition() {
        // Keys are read in the list's current order, so after rows are moved this order replaces
        // the stored positions.
        List<String> keys = new ArrayList<>();
        for (CustomizeItemViewModel itemViewModel : this) {
            keys.add(itemViewModel.key);
        }

        repository.setToolsPosition(keys);
    }

    /**
     * Writes the flag under the tool's key in the repository; the row's own value field is not
     * updated here.
     */
    public void setToolEnable(String key, boolean value) {
        repository.putBoolean(key, value);
    }
}

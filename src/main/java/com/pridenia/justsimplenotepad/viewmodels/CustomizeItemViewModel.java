/*
 * One row of a customize list: a title and an optional icon resolved from resources through the
 * application, a preference key, a boolean value and a type. The static helpers create switch-type
 * rows, the only type isSwitchActive recognizes. Rows built with the plain constructors keep type
 * 0.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import android.app.Application;
import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class CustomizeItemViewModel extends BaseObservable {
    /**
     * The only type value defined here; the default 0 makes isSwitchActive return false.
     */
    private static final int TYPE_SWITCH = 1;

    public String title = null;
    public Drawable icon = null;
    public int type = 0;
    /**
     * Stays empty until setKey; the owning page view models use it to read and save the matching
     * preference.
     */
    public String key = "";
    public boolean value = false;

    public Application application;

    public CustomizeItemViewModel(Application application, @StringRes int titleResource) {
        this.application = application;
        setTitle(titleResource);
    }

    public CustomizeItemViewModel(Application application,
                                  @StringRes int titleResource,
                                  int iconResource) {
        // Title is resolved first and the icon after, both through the stored application, so
        // application must not be null.
        this(application, titleResource);
        setIcon(iconResource);
    }

    public static CustomizeItemViewModel
    instanceSwitchType(Application application,
                                  @StringRes int title, int icon) {
        CustomizeItemViewModel viewModel = new CustomizeItemViewModel(application, title, icon);
        viewModel.type = TYPE_SWITCH;

        return viewModel;
    }

    public static CustomizeItemViewModel
    instanceSwitchType(Application application,
                       @StringRes int title) {
        CustomizeItemViewModel viewModel = new CustomizeItemViewModel(application, title);
        viewModel.type = TYPE_SWITCH;

        return viewModel;
    }

    public void setIcon(@DrawableRes int iconResource) {
        // The drawable is loaded from the application's resources with no theme applied.
        this.icon = application.getResources().getDrawable(iconResource);
    }

    public void setTitle(@StringRes int titleResource) {
        this.title = application.getResources().getString(titleResource);
    }

    /**
     * The setters only assign fields and send no change notification, so values are set before the
     * row is shown.
     */
    public void setValue(boolean value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isSwitchActive() {
        return type == TYPE_SWITCH;
    }
}

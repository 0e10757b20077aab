package com.pridenia.justsimplenotepad.views.activities;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.pridenia.justsimplenotepad.MainApplication;
import com.pridenia.justsimplenotepad.di.ActivityComponent;
import com.pridenia.justsimplenotepad.di.ActivityModule;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * A child graph of the application's component, wrapping this activity.
     */
    public ActivityComponent getDaggerComponent() {
        return ((MainApplication) getApplication()).getComponent().plus(new ActivityModule(this));
    }

    public void replaceFragment(Fragment fragment, int container) {
        getSupportFragmentManager().beginTransaction().replace(container, fragment).commit();
    }
}

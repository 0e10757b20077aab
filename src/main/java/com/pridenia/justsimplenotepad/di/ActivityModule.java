/*
 * Hands the activity given at construction to the activity graph as a BaseActivity, so injected
 * classes can depend on it.
 */
package com.pridenia.justsimplenotepad.di;

import com.pridenia.justsimplenotepad.views.activities.BaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    final BaseActivity activity;
    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }
    @Provides
    public BaseActivity provideBaseActivity() {
        return activity;
    }
}

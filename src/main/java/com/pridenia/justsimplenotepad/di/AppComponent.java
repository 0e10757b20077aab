/*
 * Root injector built around AppModule; it injects the application and creates an
 * ActivityComponent per ActivityModule.
 */
package com.pridenia.justsimplenotepad.di;

import com.pridenia.justsimplenotepad.MainApplication;

import dagger.Component;

@Component(modules = {
        AppModule.class
})
public interface AppComponent {
    void inject(MainApplication application);
    ActivityComponent plus(ActivityModule activityModule);
}

package com.pridenia.justsimplenotepad;

import android.app.Application;

import com.pridenia.justsimplenotepad.di.AppComponent;
import com.pridenia.justsimplenotepad.di.AppModule;
import com.pridenia.justsimplenotepad.di.DaggerAppComponent;
import com.pridenia.justsimplenotepad_database.repositories.CustomizeRepository;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;

public class MainApplication extends Application {

    @Inject Tracker tracker;
    @Inject CustomizeRepository customizeRepository;

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        component.inject(this);

        // Stores the default tool order on the first start.
        customizeRepository.initialTools();
    }

    public AppComponent getComponent() {
        return component;
    }
}

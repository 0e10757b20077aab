/*
 * Supplies application-wide objects built from the stored Application: the database, preferences,
 * analytics trackers and an ad banner. No method carries a scope, so each injection point calls
 * the method again and gets whatever it returns then.
 */
package com.pridenia.justsimplenotepad.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad_database.models.OrmaDatabase;
import com.pridenia.justsimplenotepad_ui_widget.AdvertiseBanner;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    /**
     * Names the private preferences file opened by provideSharedPreferences.
     */
    public static final String PREF_KEY = "sample_dev.pref_key";
    private Application context;
    public AppModule(Application context) {
        this.context = context;
    }

    @Provides Application provideApplication() {
        Log.i("AppModule instace", "providing Context");
        // Only logs a null context and still returns it; every other provider here also depends on
        // this context.
        if (context == null) {
            Log.i("AppModule instace", "context is null ");
        }
        return context;
    }

    @Provides
    OrmaDatabase provideOrmaDatabase() {
        // Builds a new database handle named "data" on each call.
        return OrmaDatabase.builder(context).name("data").build();
    }

    @Provides
    SharedPreferences provideSharedPreferences() {
        return context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
    }

    @Provides
    Tracker provideTracker() {
        // Each call creates a new tracker from the global_tracker configuration.
        return GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker);
    }

    @Provides FirebaseAnalytics provideFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(context);
    }

    @Provides AdvertiseBanner provideAdvertiseBanner() {
        return new AdvertiseBanner(context);
    }
}

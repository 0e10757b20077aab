// Plain stand-in for the crash-log service (its library is not served): records and sends nothing.
package com.crashlytics.android;

public class Crashlytics {
    public static void log(String message) {
    }

    public static void logException(Throwable throwable) {
    }
}

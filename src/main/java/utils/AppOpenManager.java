package utils;

import android.app.Application;

/**
 * App-open ads: one would show whenever the app comes to the foreground. The ad service is a
 * stand-in that never has an ad ready, so the application is only kept for that.
 */
public class AppOpenManager {

    private final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
    }
}

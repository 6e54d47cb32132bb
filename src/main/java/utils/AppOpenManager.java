/*
 * The constructor takes the Application but keeps and registers nothing, so creating one has no
 * effect on the app.
 */
package utils;

import android.app.Application;

/**
 * App-open ads: one would show whenever the app comes to the foreground. The ad service is a
 * stand-in that never has an ad ready, so nothing is shown.
 */
public class AppOpenManager {

    public AppOpenManager(Application application) {
        // No ad service is reached, so there is nothing to watch the application for.
    }
}

/*
 * Keeps one Android Context in a static field so code without its own context can reach resources,
 * assets, display metrics and the theme. setAppContext must run first. Every getter goes through
 * getAppContext, so before that call each of them throws NullPointerException, and after it they
 * all answer from the same application context.
 */
package context;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

/**
 * Holds one process-wide Context in a static field. It is set through setAppContext and read by
 * every static getter below.
 */
public class AppContextHolder {

    private static Context appContext;

    /**
     * Throws NullPointerException until setAppContext has stored a context. It returns the stored
     * context's getApplicationContext(), not the stored object itself.
     */
    public static Context getAppContext() {

        // The field is read once into a local under the class lock, so the null check and the
        // returned context use the same value.
        synchronized (AppContextHolder.class) {
            Context context = appContext;
            if (context == null) {
                throw new NullPointerException("Call Base.initialize(context) within your Application onCreate() method.");
            } else {
                return context.getApplicationContext();
            }
        }
    }

    /**
     * This write is not synchronized, while reads lock on AppContextHolder.class. The stored reference
     * is kept as given.
     */
    public static void setAppContext(@NonNull Context context) {
        appContext = context;
    }

    /**
     * Each call asks the context again and nothing is cached here, so a later setAppContext takes
     * effect at once.
     */
    public static Resources getResources2() {
        return getAppContext().getResources();
    }

    public static Configuration getConfiguration2() {
        return getResources2().getConfiguration();
    }

    public static AssetManager getAssets2() {
        return getAppContext().getAssets();
    }

    public static DisplayMetrics getDisplayMetrics2() {
        return getResources2().getDisplayMetrics();
    }

    /**
     * The theme comes from the application context, not from any Activity's theme.
     */
    public static Resources.Theme getTheme2() {
        return getAppContext().getTheme();
    }
}

/*
 * Returns the WindowManager service of the stored application context; before
 * AppContextHolder.setAppContext runs, the call throws NullPointerException.
 */
package v4;

import android.content.Context;
import android.view.WindowManager;

import context.AppContextHolder;

public final class DisplayHolder {

    private DisplayHolder() {
    }

    /**
     * The application context's WindowManager, so callers need no activity to read the display.
     */
    public static WindowManager getWindowManager() {
        return (WindowManager) AppContextHolder.getAppContext().getSystemService(Context.WINDOW_SERVICE);
    }
}

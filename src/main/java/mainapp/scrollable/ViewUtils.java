/*
 * Static helpers that remove a global layout listener on any API level and look up views with the
 * result type inferred from the assignment target.
 */
package mainapp.scrollable;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.IdRes;

public class ViewUtils {

    private ViewUtils() {
    }

    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {

        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN); older devices need
        // the removeGlobalOnLayoutListener spelling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            viewTreeObserver.removeOnGlobalLayoutListener(listener);
        } else {
            viewTreeObserver.removeGlobalOnLayoutListener(listener);
        }
    }

    /**
     * A wrong V fails with ClassCastException where the result is assigned, not here. A null v
     * throws NullPointerException.
     */
    public static <V extends View> V findViewOf(View v, @IdRes int id) {
        return v.findViewById(id);
    }

    public static <V extends View> V findActivityView(Activity activity, @IdRes int id) {
        // Searches the activity's window; a null activity throws NullPointerException, and a wrong
        // V fails at the assignment as with findViewOf.
        return activity.findViewById(id);
    }
}

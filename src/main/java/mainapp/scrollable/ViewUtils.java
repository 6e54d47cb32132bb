package mainapp.scrollable;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.IdRes;

public class ViewUtils {

    /**
     * Static helpers only, so no instances.
     */
    private ViewUtils() {
    }

    /**
     * removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN). Older devices need the
     * deprecated removeGlobalOnLayoutListener name.
     */
    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {

        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            viewTreeObserver.removeOnGlobalLayoutListener(listener);
        } else {
            viewTreeObserver.removeGlobalOnLayoutListener(listener);
        }
    }

    /**
     * The cast is unchecked. A wrong V fails with ClassCastException where the result is assigned,
     * not here. A null v throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> V findViewOf(View v, @IdRes int id) {
        return (V) v.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> V findActivityView(Activity activity, @IdRes int id) {
        return (V) activity.findViewById(id);
    }
}

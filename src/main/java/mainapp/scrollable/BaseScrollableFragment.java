/*
 * Gives fragment subclasses view lookup typed by the assignment target, returning null instead of
 * throwing whenever getView() is null, as before onCreateView or after onDestroyView.
 */
package mainapp.scrollable;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

public abstract class BaseScrollableFragment extends Fragment {

    protected <V extends View> V findChildView(@IdRes int id) {
        return findChildViewOf(getView(), id);
    }

    protected <V extends View> V findChildViewOf(View view, @IdRes int id) {
        if (view != null) {
            return view.findViewById(id);
        }
        return null;
    }
}

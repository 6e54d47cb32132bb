package mainapp.scrollable.fragment;

import mainapp.scrollable.BaseScrollableFragment;
import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;

/**
 * Declares no members. Any abstract methods of CanScrollVerticallyDelegate and
 * OnFlingOverListener are left to subclasses.
 */
public abstract class ScrollableTabFragment extends BaseScrollableFragment
        implements CanScrollVerticallyDelegate,
        OnFlingOverListener {
}

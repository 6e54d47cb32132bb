package mainapp.scrollable.fragment;

import mainapp.scrollable.BaseScrollableFragment;
import ru.noties.scrollable.b_2;
import ru.noties.scrollable.j_2;

/**
 * Declares no members. Any abstract methods of b_2 and j_2 are left to subclasses.
 */
public abstract class ScrollableTabFragment extends BaseScrollableFragment
        implements b_2,
        j_2 {
}

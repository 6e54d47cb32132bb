/*
 * Feeds a pager from a list of titled entries, each building its page's fragment through a factory
 * when FragmentPagerAdapter asks for one. Titles and fragments are read by position from the same
 * list, and getCount reports zero pages for a null list.
 */
package mainapp.scrollable.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ScrollableTabsAdapter extends FragmentPagerAdapter {

    public interface FragmentFactory {
        Fragment createFragment();
    }

    public static class PageEntry {

        final String title;
        final FragmentFactory factory;

        public PageEntry(String title, FragmentFactory factory) {
            this.title = title;
            this.factory = factory;
        }
    }

    private final List<PageEntry> entries;

    public ScrollableTabsAdapter(FragmentManager fm, List<PageEntry> entries) {
        super(fm);
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries != null ? entries.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return entries.get(position).title;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment per call; FragmentPagerAdapter calls getItem only when no fragment
        // for that position is already attached.
        return entries.get(position).factory.createFragment();
    }
}

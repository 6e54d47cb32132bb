/*
 * Replacement for the Material Intro Screen library's slide adapter (agency.tango, not served
 * here), in the package its callers import: the pager's slides, in order.
 */
package adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import agency.tango.materialintroscreen.e_2;

public class SlidesAdapter extends FragmentStatePagerAdapter {

    private final List<e_2> slides;

    public SlidesAdapter(FragmentManager fragmentManager, List<e_2> slides) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.slides = slides;
    }

    @Override
    public e_2 getItem(int position) {
        return slides.get(position);
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    public int getLastItemPosition() {
        return getCount() - 1;
    }
}

/*
 * Replacement for the Material Intro Screen library's slide adapter (agency.tango, not served
 * here): the pager's slides, in order.
 */
package agency.tango.materialintroscreen.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import agency.tango.materialintroscreen.SlideFragment;

public class SlidesAdapter extends FragmentStatePagerAdapter {

    private final List<SlideFragment> slides;

    public SlidesAdapter(FragmentManager fragmentManager, List<SlideFragment> slides) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.slides = slides;
    }

    @Override
    public SlideFragment getItem(int position) {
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

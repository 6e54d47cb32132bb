/*
 * Drives parallax while the intro pager scrolls: each scroll event shifts the current slide by the
 * scroll fraction and the following slide by one less.
 */
package app.slider;

import agency.tango.materialintroscreen.SlideFragment;
import agency.tango.materialintroscreen.adapter.SlidesAdapter;
import agency.tango.materialintroscreen.listeners.IPageScrolledListener;
import agency.tango.materialintroscreen.parallax.Parallaxable;

import androidx.annotation.Nullable;

public class SlideScrollListener implements IPageScrolledListener {

    private SlidesAdapter pager;

    public SlideScrollListener(SlidesAdapter pager) {
        this.pager = pager;
    }

    /**
     * Returns the slide after position, or null when position is the last item or beyond.
     */
    @Nullable
    private SlideFragment getNextSlide(int position) {
        if (position < pager.getLastItemPosition())
            return pager.getItem(position + 1);
        return null;
    }

    @Override
    public void pageScrolled(int position, float positionOffset) {
        // Events that report a position equal to the slide count are ignored.
        if (position != pager.getCount()) {
            Parallaxable currentSlide = pager.getItem(position);
            Parallaxable nextSlide = getNextSlide(position);
            if (currentSlide != null) {
                currentSlide.setOffset(positionOffset);
            }
            // The instanceof test also fails on a null current slide; for example, offset 0.3
            // gives the current slide 0.3 and the next -0.7.
            if (nextSlide != null && currentSlide instanceof Parallaxable) {
                nextSlide.setOffset(positionOffset - 1f);
            }
        }
    }

}

package app.slider;

import adapter.SlidesAdapter;
import agency.tango.materialintroscreen.e_2;
import agency.tango.materialintroscreen.listeners.b_2;
import agency.tango.materialintroscreen.parallax.d_2;

import androidx.annotation.Nullable;

public class SlideScrollListener implements b_2 {

    private SlidesAdapter pager;

    public SlideScrollListener(SlidesAdapter pager) {
        this.pager = pager;
    }

    @Nullable
    private e_2 getNextSlide(int position) {
        if (position < pager.getLastItemPosition())
            return pager.getItem(position + 1);
        return null;
    }

    @Override
    public void a(int position, float positionOffset) {
        if (position != pager.getCount()) {
            d_2 currentSlide = pager.getItem(position);
            d_2 nextSlide = getNextSlide(position);
            if (currentSlide != null) {
                currentSlide.d(positionOffset);
            }
            if (nextSlide != null && currentSlide instanceof d_2) {
                // An offset of 0.3 gives the current slide 0.3 and the next slide -0.7, the same
                // value one position back.
                nextSlide.d(positionOffset - 1f);
            }
        }
    }

}

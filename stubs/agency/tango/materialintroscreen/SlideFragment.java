/*
 * Replacement for the Material Intro Screen library (agency.tango, not served here): one slide of
 * the intro.
 */
package agency.tango.materialintroscreen;

import android.view.View;

import androidx.fragment.app.Fragment;

import agency.tango.materialintroscreen.parallax.Parallaxable;

public class SlideFragment extends Fragment implements Parallaxable {

    /**
     * Shifts the slide's view sideways against the scroll, by half the offset of a page width, so
     * it moves slower than the pager.
     */
    @Override
    public void setOffset(float offset) {
        View view = getView();
        if (view != null) {
            view.setTranslationX(-offset * view.getWidth() / 2f);
        }
    }
}

/*
 * Robolectric tests for UI helpers: intro flags kept in preferences, the parallax offsets of intro
 * slides, the tab adapter, the reveal layout's drawing, and view lookups from a fragment. Each
 * test builds its own activity or view. Small subclasses (Slide, Rects, Page) record what the code
 * under test does so that the assertions can check it.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.circularreveal.CircularRevealWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import agency.tango.materialintroscreen.SlideFragment;
import agency.tango.materialintroscreen.adapter.SlidesAdapter;
import app.intro.IntroPreferences;
import app.slider.SlideScrollListener;
import mainapp.scrollable.BaseScrollableFragment;
import mainapp.scrollable.ViewUtils;
import mainapp.scrollable.fragment.ScrollableTabsAdapter;
import ui.reveal.RevealCoordinatorLayout;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void introFlagsAreSetClearedAndClearedAll() {
        // Robolectric gives each test a fresh application, so no flag is set at the start.
        IntroPreferences preferences = new IntroPreferences(RuntimeEnvironment.getApplication());
        assertFalse(preferences.isSet("a"));

        preferences.setFlag("a");
        preferences.setFlag("b");
        assertTrue(preferences.isSet("a"));
        // Clearing "a" must leave "b" set, and clearAll must then remove "b" as well.
        preferences.clearFlag("a");
        assertFalse(preferences.isSet("a"));
        assertTrue(preferences.isSet("b"));
        preferences.clearAll();
        assertFalse(preferences.isSet("b"));
    }

    /** A slide that keeps the offsets it is given. */
    public static class Slide extends SlideFragment {
        final List<Float> offsets = new ArrayList<>();

        /**
         * The offset is recorded before the superclass handles it, so the test sees every value in
         * call order.
         */
        @Override
        public void setOffset(float offset) {
            offsets.add(offset);
            super.setOffset(offset);
        }
    }

    @Test
    public void parallaxGivesTheCurrentSlideTheOffsetAndTheNextOneOffsetMinusOne() {
        Slide first = new Slide();
        Slide second = new Slide();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SlideScrollListener listener = new SlideScrollListener(
                new SlidesAdapter(activity.getSupportFragmentManager(), Arrays.asList(first, second)));

        // Position 0 with offset 0.3 gives the first slide 0.3 and the second slide 0.3 - 1 =
        // -0.7.
        listener.pageScrolled(0, 0.3f);
        assertEquals(Arrays.asList(0.3f), first.offsets);
        assertEquals(-0.7f, second.offsets.get(0), 0.0001f);

        // At position 1 only the second slide gets 0.5. There is no third slide and the first
        // slide gets nothing, so its list stays at one entry.
        listener.pageScrolled(1, 0.5f);
        assertEquals(Arrays.asList(0.5f), second.offsets.subList(1, 2));
        assertEquals(2, second.offsets.size());
        assertEquals(1, first.offsets.size());
    }

    @Test
    public void tabsAdapterGivesTitlesAndANewPagePerRequest() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ScrollableTabsAdapter tabs = new ScrollableTabsAdapter(activity.getSupportFragmentManager(), Arrays.asList(
                new ScrollableTabsAdapter.PageEntry("One", Fragment::new),
                new ScrollableTabsAdapter.PageEntry("Two", Slide::new)));

        assertEquals(2, tabs.getCount());
        assertEquals("Two", tabs.getPageTitle(1));
        assertTrue(tabs.getItem(1) instanceof Slide);
        // Two calls for the same position return different fragments, which shows that each
        // request runs the entry's factory again.
        assertNotSame(tabs.getItem(0), tabs.getItem(0));
        // A null entry list counts as zero pages rather than failing.
        assertEquals(0, new ScrollableTabsAdapter(activity.getSupportFragmentManager(), null).getCount());
    }

    /** Keeps the colours of the rectangles drawn. */
    private static class Rects extends Canvas {
        /**
         * Both drawRect overloads below only add the paint's colour here, so a draw records its
         * fills in order without drawing anything.
         */
        final List<Integer> colors = new ArrayList<>();

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            colors.add(paint.getColor());
        }

        @Override
        public void drawRect(Rect rect, Paint paint) {
            colors.add(paint.getColor());
        }
    }

    @Test
    public void revealLayoutKeepsItsRevealAndDrawsTheOverlayOnlyWhileRevealing() {
        RevealCoordinatorLayout layout = new RevealCoordinatorLayout(RuntimeEnvironment.getApplication());
        // The layout is laid out at 100 by 100 so that draw has an area to fill.
        layout.layout(0, 0, 100, 100);
        layout.setCircularRevealScrimColor(Color.RED);
        layout.setCircularRevealOverlayDrawable(new ColorDrawable(Color.BLUE));
        assertEquals(Color.RED, layout.getCircularRevealScrimColor());
        assertNull(layout.getRevealInfo());

        Rects plain = new Rects();
        // Without reveal info only the red scrim is recorded, and the blue overlay must not
        // appear.
        layout.draw(plain);
        assertEquals(Arrays.asList(Color.RED), plain.colors);

        // A reveal centred at (50, 50) with radius 20; drawing now records both the blue overlay
        // and the red scrim.
        layout.setRevealInfo(new CircularRevealWidget.RevealInfo(50, 50, 20));
        assertEquals(20, layout.getRevealInfo().radius, 0f);
        Rects revealing = new Rects();
        layout.draw(revealing);
        assertTrue(revealing.colors.contains(Color.BLUE));
        assertTrue(revealing.colors.contains(Color.RED));
    }

    /** A page with one text view. */
    public static class Page extends BaseScrollableFragment {
        /**
         * The id is set on the text view in onCreateView, and every lookup below finds the view by
         * it.
         */
        static final int TEXT_ID = 0x7f0a0fff;

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            TextView text = new TextView(inflater.getContext());
            text.setId(TEXT_ID);
            root.addView(text);
            return root;
        }

        TextView text() {
            return findChildView(TEXT_ID);
        }
    }

    @Test
    public void viewLookupsFindChildrenOnceTheViewExists() {
        Page page = new Page();
        // Before the fragment is added it has no view, and the lookup returns null rather than
        // throwing.
        assertNull(page.text());

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction at once, so the view exists on the next line. Adding the
        // fragment to android.R.id.content puts it in the activity's hierarchy, which
        // findActivityView searches.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        TextView text = page.text();
        // All three lookups must return the same TextView instance.
        assertSame(text, ViewUtils.findViewOf(page.getView(), Page.TEXT_ID));
        assertSame(text, ViewUtils.findActivityView(activity, Page.TEXT_ID));
    }
}

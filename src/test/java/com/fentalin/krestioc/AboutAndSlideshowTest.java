/*
 * Drives MainActivity under Robolectric against the local web service stub from AppTestBase. One
 * test opens About from the navigation drawer and checks its text and version label. It then
 * checks that the website link fires a view intent, and that Back shows the same home fragment
 * instance again. The other test builds a slideshow dialog over four attachment URLs, starting at
 * index 2. It then tracks which activity starts the pager produces as it moves between pages.
 */
package com.fentalin.krestioc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.fentalin.krestioc.interfaces.Constants;
import com.fentalin.krestioc.view.activity.MainActivity;
import com.fentalin.krestioc.view.activity.Pdfview;
import com.fentalin.krestioc.view.fragment.SlideshowDialogFragment;

import org.junit.Test;

import java.util.ArrayList;

/** About and its website link; the attachment slideshow and its PDF pages. */
public class AboutAndSlideshowTest extends AppTestBase {

    @Test
    public void aboutShowsTextAndVersionAndLinkOpensTheWebsite() {
        MainActivity activity = startMain();
        // Keep the fragment shown before navigating, so Back can be checked to return this very
        // instance rather than a new one.
        Fragment home = current(activity);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_about_us, 0);
        // The drawer action commits a fragment transaction; idling the main looper lets it run
        // before the container is read.
        idle();
        View about = current(activity).getView();
        assertEquals(activity.getString(R.string.about_us_text), text(about, R.id.aboutustext));
        assertEquals("V : 2.3", text(about, R.id.version_number));
        about.findViewById(R.id.official_website).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Constants.URLOFFICIALWEBSITE, browser.getDataString());
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // About hides both toolbar actions; the check fails if either one is visible.
        assertFalse(menu.findItem(R.id.action_search).isVisible() || menu.findItem(R.id.action_complete).isVisible());

        activity.onBackPressed();
        idle();
        assertSame(home, current(activity));
        assertTrue(home.isVisible());
    }

    /**
     * Whatever fragment sits in MainActivity's container at the moment of the call, or null if
     * none.
     */
    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void slideshowOpensAtTheTappedAttachmentAndItsPdfPageOpensPdfview() {
        MainActivity activity = startMain();
        ArrayList<String> urls = new ArrayList<>();
        // Two images then two PDFs, so index 2 is the first PDF page and index 3 the second.
        for (String file : new String[]{"a.png", "b.png", "c.pdf", "d.pdf"}) {
            urls.add(server.baseUrl() + file);
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("images", urls);
        // Zero-based, so position 2 is c.pdf, which the counter shows as "3 of 4".
        bundle.putInt("position", 2);
        SlideshowDialogFragment slideshow = SlideshowDialogFragment.newInstance();
        slideshow.setArguments(bundle);
        slideshow.show(activity.getSupportFragmentManager().beginTransaction(), "slideshow");
        idle();
        View view = slideshow.getView();
        ViewPager pager = view.findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3 of 4", text(view, R.id.lbl_count));
        // Opened on a PDF page: only that one opens, not the PDF page built next to it.
        assertEquals(server.baseUrl() + "c.pdf", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Moving to index 3 (d.pdf) without animation should start exactly one Pdfview carrying
        // that URL as its extra.
        pager.setCurrentItem(3, false);
        idle();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(Pdfview.class.getName(), pdf.getComponent().getClassName());
        assertEquals(server.baseUrl() + "d.pdf", pdf.getStringExtra("url"));
        // Back on an image page, no activity is started at all.
        pager.setCurrentItem(1, false);
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Reads a TextView's text under the given root; the id must belong to a TextView or the cast
     * fails.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}

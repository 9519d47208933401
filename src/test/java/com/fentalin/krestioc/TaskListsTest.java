/*
 * Drives the task screens of MainActivity for a signed-in user. showTabs puts a MainTabFragment
 * carrying task arguments into the activity and returns the pager's adapter. list, titles and text
 * then read the RecyclerView rows of one tab, waiting until rows are laid out. The first test
 * checks the tab titles, each tab's rows, how search narrows a tab, the task a searched row opens
 * and going back. The second test checks the empty-list message on tabs with no tasks, before and
 * after a search.
 */
package com.fentalin.krestioc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.fentalin.krestioc.api.WebAPiClientEndPoints;
import com.fentalin.krestioc.api.WebApiClient;
import com.fentalin.krestioc.view.activity.MainActivity;
import com.fentalin.krestioc.view.adapter.ViewPagerAdapter;
import com.fentalin.krestioc.view.fragment.MainTabFragment;
import com.fentalin.krestioc.view.fragment.TaskDescriptionFragment;

import org.junit.Test;

/** Task tabs by status, search, a searched row opens its task. */
public class TaskListsTest extends AppTestBase {

    @Test
    public void tabsListTasksByStatusSearchNarrowsAndRowOpensTask() {
        signIn("user", "user123");
        MainActivity activity = startMain();
        // Tab 0 is the one selected at start. The expected rows below match the tasks
        // WebServiceStub seeds for "user", newest first.
        ViewPagerAdapter pages = showTabs(activity, 0);

        TabLayout tabs = activity.findViewById(R.id.sliding_tabs_tasks);
        String tabTitles = "";
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabTitles += tabs.getTabAt(i).getText() + "|";
        }
        // Each title is followed by "|", including the last, so a missing or extra tab changes the
        // whole string.
        assertEquals("Pending|In Progress|Overdue|Closed|All|", tabTitles);
        assertEquals("Restock shelves|Broken freezer|", titles(pages, 0));
        assertEquals("Clean storage room|", titles(pages, 1));
        assertEquals("Monthly safety check|", titles(pages, 2));
        assertEquals("Price tags|", titles(pages, 3));
        // Counts the adapter's items rather than the children laid out, so rows off screen still
        // count.
        assertEquals(5, list(pages, 4).getAdapter().getItemCount());
        String createdOn = text(list(pages, 0).getChildAt(0), R.id.createdOnTV);
        // Only the shape of the date is checked, so the test does not depend on the exact creation
        // time.
        assertTrue(createdOn, createdOn.matches("Created On : \\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d [AP]M"));

        ((SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search)
                .getActionView()).setQuery("FREEZER", false);
        idle();
        // The query is upper case and the title is not, so this expects a case-insensitive match.
        assertEquals("Broken freezer|", titles(pages, 0));

        // the searched row opens its own task, not the one at that place in the whole list
        list(pages, 0).getChildAt(0).performClick();
        idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof TaskDescriptionFragment);
        // The task screen keeps the tab it was opened from.
        assertEquals(0, shown.getArguments().getInt("tabnumber"));
        // The task is looked up by the taskId argument through the web API, so the assertion
        // proves which task was opened, not only which row position was clicked.
        assertEquals("Broken freezer", new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .getTaskDetail(shown.getArguments().getString("taskId"), "UTC", stored("usermastercode"),
                        stored("logintoken")).toBlocking().first().getData().getTaskTitle());

        // Back from the task shows that tab's rows again
        activity.onBackPressed();
        idle();
        // The adapter is fetched again from the activity instead of reusing pages, so the check
        // reads the pager that is shown after going back.
        assertEquals("Restock shelves|Broken freezer|", titles(pages(activity), 0));
    }

    /** Searching a tab without tasks (Overdue and Closed crashed) shows "No data Found". */
    @Test
    public void tabsWithoutTasksShowTheMessageAndSearchShowsNoData() {
        signIn("user2", "user123");
        // Starts on tab 2, but every tab is read through the adapter, whichever one is selected.
        ViewPagerAdapter pages = showTabs(startMain(), 2);
        // Tabs 1 to 3 are In Progress, Overdue and Closed, following the title order checked in
        // the first test.
        for (int i = 1; i <= 3; i++) {
            TextView noData = pages.getItem(i).getView().findViewById(R.id.noDataText);
            waitFor(() -> "No tasks found.".contentEquals(noData.getText()));
            ((SearchView.OnQueryTextListener) pages.getItem(i)).onQueryTextChange("window");
            assertEquals("No data Found", noData.getText().toString());
        }
    }

    private static ViewPagerAdapter showTabs(MainActivity activity, int tab) {
        MainTabFragment fragment = new MainTabFragment();
        Bundle args = new Bundle();
        args.putString("buttonclick", "task");
        args.putInt("tabnumber", tab);
        fragment.setArguments(args);
        show(activity, fragment);
        return pages(activity);
    }

    private static ViewPagerAdapter pages(MainActivity activity) {
        return (ViewPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewpager_tasks)).getAdapter();
    }

    private static RecyclerView list(ViewPagerAdapter pages, int tab) {
        RecyclerView list = pages.getItem(tab).getView().findViewById(R.id.recyclerView);
        // Blocks until at least one row is laid out, so only tabs that have rows should be read
        // through list.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private static String titles(ViewPagerAdapter pages, int tab) {
        RecyclerView list = list(pages, tab);
        String out = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            // Strips the "Title : " label that each row shows before its title.
            out += text(list.getChildAt(i), R.id.taskTitelTV).replace("Title : ", "") + "|";
        }
        return out;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

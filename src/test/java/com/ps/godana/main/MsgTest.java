/*
 * Drives the messages screen under Robolectric against the in-process loan server from ServerTest.
 * open() builds a fresh screen and returns its inner RecyclerView. read() and shows() inspect a
 * bound row and any visible text. The tests page through the list by scrolling to its last row and
 * tap a row to mark it read. One test swaps the main-thread scheduler to hold back answers, and
 * another clears the account's messages to reach the empty view.
 */
package com.ps.godana.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.ps.godana.ServerTest;
import com.ps.godana.activity.borrow.MsgActivity;
import com.survive.rupiahkilat.R;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import server.LoanServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The messages screen: pages from the server until the last, a tap marks a
 * message read, the empty view.
 */
public class MsgTest extends ServerTest {

    /**
     * Each call builds and sets up a new activity, so a second call shows only what the server
     * holds by then, not the earlier screen's state.
     */
    private static RecyclerView open() {
        MsgActivity activity = Robolectric.buildActivity(MsgActivity.class).setup().get();
        return ((EasyRecyclerView) activity.findViewById(R.id.rv_news)).getRecyclerView();
    }

    /** Whether the row shows the message as read. */
    private static boolean read(RecyclerView list, int position) {
        // The row must already be bound and laid out, because findViewHolderForAdapterPosition
        // returns null for a row that is not.
        CharSequence status = ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_news_status)).getText();
        return list.getContext().getString(R.string.news_read).contentEquals(status);
    }

    /** Whether the screen shows the string. */
    private static boolean shows(View view, int text) {
        ArrayList<View> found = new ArrayList<>();
        // Only the first view whose text matches is checked, so a hidden first match gives false
        // even when a later match is visible.
        view.getRootView().findViewsWithText(found, view.getContext().getString(text), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }

    @Test
    public void pagesLoadUntilTheLastAndATapMarksTheMessageRead() throws Exception {
        LoanServer.Account account = loggedIn("0812000001", "secret");
        RecyclerView list = open();
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getAdapter();
        // The first page holds ten messages; page 2 adds two more, giving the twelve asserted
        // below.
        assertEquals(10, adapter.getCount());
        assertFalse(read(list, 0));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap reaches the server: the account's first message now has status 1.
        assertEquals(1, server.mainRoutes.of(account).get(0).status);

        // Showing the load-more footer fetches page 2, the last: then the footer says no more.
        for (int i = 0; i < 3; i++) {
            // Scrolling to getItemCount() - 1 reaches the footer row, which getCount() leaves out.
            // Three rounds cover showing the load-more footer, loading page 2 and then showing the
            // no-more footer.
            list.scrollToPosition(adapter.getItemCount() - 1);
            idle();
        }
        assertEquals(12, adapter.getCount());
        assertTrue(shows(list, R.string.list_nomore));

        // A freshly opened screen shows the first row as read, so the read state came back from
        // the server, not from the old screen.
        assertTrue(read(open(), 0));
    }

    @Test
    public void aPageThatFailedLoadsOnTheRetry() throws Exception {
        loggedIn("0812000003", "secret");
        TestScheduler answers = new TestScheduler();
        // Every result delivered on the Android main thread now waits on this scheduler until
        // triggerActions, so the test decides when each answer lands.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> answers);
        RecyclerView list = open();
        // Delivers the first page, so the list has rows to scroll through.
        answers.triggerActions();
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getAdapter();
        String server = System.getProperty("godana.baseUrl");
        // Points requests at a local port expected to refuse, so the page-2 request made by the
        // next scroll fails. The old value is restored right after, so the retries reach the
        // server.
        System.setProperty("godana.baseUrl", "http://localhost:1/");
        list.scrollToPosition(adapter.getItemCount() - 1);
        idle();
        System.setProperty("godana.baseUrl", server);
        // The failure shows the error footer, whose retry asks again.
        for (int i = 0; i < 3; i++) {
            answers.triggerActions();
            list.scrollToPosition(adapter.getItemCount() - 1);
            idle();
        }
        // Twelve rows (10 plus 2) show that the failed page was fetched again and added only once.
        assertEquals(12, adapter.getCount());
    }

    @Test
    public void noMessagesShowTheEmptyView() throws Exception {
        // Clearing the account's messages before the screen opens makes the first page come back
        // empty.
        server.mainRoutes.of(loggedIn("0812000002", "secret")).clear();
        assertTrue(shows(open(), R.string.news_empty));
    }
}

/*
 * Checks the help screen and the feedback form. Help shows a question list per tab, with answers
 * that expand on tap and a dial action for a stored service number. One test holds back
 * main-thread answers to show that each tab's answer lands in its own list. Feedback checks the
 * type and the text in order, and sends the type, the text and an optional camera picture to the
 * server, where the tests read them back from the recorded feedbacks.
 */
package com.ps.godana.my;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import com.ps.godana.activity.my.FeedbackActivity;
import com.ps.godana.activity.my.HelpActivity;
import com.survive.rupiahkilat.R;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;

import server.MyRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Help and feedback.
 */
public class HelpFeedbackTest extends MyTest {

    /**
     * Asks the adapter for a new row with no view to reuse, so rows can be read without a layout
     * pass.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void helpShowsEachTabsQuestionsOpensAnAnswerAndDialsTheStoredPhone() throws Exception {
        // The help screen dials the service number it reads from stored preferences under this
        // key.
        store("servicephone", "021-7654321");
        HelpActivity activity = open(HelpActivity.class);
        ListView borrowing = activity.findViewById(R.id.lv_help_1);
        // The borrowing tab lists four questions, and each answer stays hidden until its row is
        // tapped.
        assertEquals(4, borrowing.getAdapter().getCount());
        assertEquals("Who can borrow?", text(row(borrowing, 0), R.id.tv_help_question));
        assertEquals(View.GONE, row(borrowing, 0).findViewById(R.id.tv_help_answer).getVisibility());
        // After the tap, row() is asked for the row again, so the expanded answer has to come from
        // what the adapter binds.
        row(borrowing, 0).performClick();
        assertEquals(View.VISIBLE, row(borrowing, 0).findViewById(R.id.tv_help_answer).getVisibility());

        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Lets the tab change settle before the lists' visibility is read.
        idle();
        ListView repayment = activity.findViewById(R.id.lv_help_2);
        // Selecting the second tab shows its list and hides the first tab's list.
        assertEquals(View.VISIBLE, repayment.getVisibility());
        assertEquals(View.GONE, borrowing.getVisibility());
        assertEquals("How do I repay?", text(row(repayment, 0), R.id.tv_help_question));

        click(activity, R.id.ll_help_num);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number; the URI is "tel:" followed by the
        // stored value.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-7654321", dial.getDataString());
    }

    @Test
    public void helpAnswersEachGoToTheTabTheyWereAskedForWhenTheTabChangesFirst() {
        TestScheduler answers = new TestScheduler();
        // With main-thread deliveries held, both tabs' answers arrive only after the tab has
        // already changed. Each answer must still fill the list of the tab that asked for it.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> answers);
        HelpActivity activity = open(HelpActivity.class);
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        answers.triggerActions();
        assertEquals("Who can borrow?", text(row(activity.findViewById(R.id.lv_help_1), 0), R.id.tv_help_question));
        assertEquals("How do I repay?", text(row(activity.findViewById(R.id.lv_help_2), 0), R.id.tv_help_question));
    }

    @Test
    public void feedbackSendsTypeTextAndPictureThenCloses() throws Exception {
        loggedIn("0811", "pw");
        grant(Manifest.permission.CAMERA);
        FeedbackActivity activity = open(FeedbackActivity.class);
        click(activity, R.id.tv_feedbak_type);
        // pick(2) chooses the third type, which shows as "Suggestion" and is sent as type 3, one
        // more than the index.
        pick(2);
        assertEquals("Suggestion", text(activity, R.id.tv_feedbak_type));
        type(activity, R.id.et_feedbak, "Please add more banks");
        click(activity, R.id.ib_feed_back);
        photo(activity);
        // The delete frame appears only once a picture is attached.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_feedback_delete).getVisibility());
        click(activity, R.id.btn_feedbak);
        assertTrue(activity.isFinishing());
        MyRoutes.Feedback sent = server.myRoutes.feedbacks.get(0);
        assertEquals(3, sent.type);
        assertEquals("Please add more banks", sent.content);
        // The sent feedback carried image bytes from the camera picture.
        assertTrue(sent.picBytes > 0);
    }

    @Test
    public void feedbackRefusesNoTypeAndEmptyTextAndTheDeleteIconDropsThePicture() throws Exception {
        loggedIn("0811", "pw");
        grant(Manifest.permission.CAMERA);
        FeedbackActivity activity = open(FeedbackActivity.class);
        type(activity, R.id.et_feedbak, "Slow");
        // Text without a type fails first on the type check.
        click(activity, R.id.btn_feedbak);
        assertEquals(string(R.string.feedback_toast_type), lastToast());
        click(activity, R.id.tv_feedbak_type);
        pick(0);
        // Text of only spaces counts as empty.
        type(activity, R.id.et_feedbak, "   ");
        click(activity, R.id.btn_feedbak);
        assertEquals(string(R.string.feedback_toast_content), lastToast());
        // Neither refused submit reached the server.
        assertEquals(0, server.myRoutes.feedbacks.size());

        click(activity, R.id.ib_feed_back);
        photo(activity);
        // Delete drops the attached picture and hides its frame, so the next submit sends 0
        // picture bytes.
        click(activity, R.id.fl_feedback_delete);
        assertEquals(View.GONE, activity.findViewById(R.id.fl_feedback_delete).getVisibility());
        type(activity, R.id.et_feedbak, "Slow");
        click(activity, R.id.btn_feedbak);
        assertEquals(0, server.myRoutes.feedbacks.get(0).picBytes);
    }
}

/*
 * Drives the feedback screens end to end under Robolectric as parent1, who is signed in before
 * each test. Each test builds FeedbackListActivity and waits until its feedbacks field holds
 * entries from the test server. It then acts through views: it opens AddFeedbackActivity from the
 * add button, opens a thread from a row and replies in it, or stops the server before the first
 * fetch. Robolectric records a started activity instead of running it, so each test reads the
 * recorded intent and builds the next screen from it. Results are checked on screen through the
 * recycler view's text, and on the server by calling apiService directly.
 */
package com.fennevan.schoolgoa.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.FeedbackData;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Feedback: the parent's threads, a new feedback, a reply in a thread, the list when the server is out of reach. */
public class FeedbackJobTest extends DashboardTest {

    /**
     * Runs before every test, so each one starts from a loaded parent dashboard.
     */
    @Before
    public void signIn() {
        dashboardAs("parent1", "parent123");
    }

    /**
     * Serves both list modes: a null intent shows the parent's threads, and a row's intent shows
     * one thread. Either way it blocks until feedbacks is filled, so no assert runs against an
     * unloaded list.
     */
    private ActivityController<FeedbackListActivity> openList(Intent intent) {
        ActivityController<FeedbackListActivity> list = Robolectric.buildActivity(FeedbackListActivity.class, intent).setup();
        waitFor(() -> !list.get().feedbacks.isEmpty());
        return list;
    }

    @Test
    public void parentSendsFeedbackAndSeesItInTheList() {
        ActivityController<FeedbackListActivity> list = openList(null);
        FeedbackListActivity screen = list.get();
        assertTrue(textOf(screen.recyclerView).contains("The bus on route 2 arrives 15 minutes late."));

        screen.findViewById(R.id.fab_add_afl).performClick();
        Intent next = nextStarted(screen);
        assertEquals(AddFeedbackActivity.class.getName(), next.getComponent().getClassName());
        // The form is built from the intent the list recorded, which carries whatever extras the
        // list passed.
        AddFeedbackActivity add = Robolectric.buildActivity(AddFeedbackActivity.class, next).setup().get();
        type(add, R.id.et_title_aaf, "Canteen");
        type(add, R.id.et_description_aaf, "Please add fruit to the menu.");
        add.findViewById(R.id.btn_save_aaf).performClick();
        // settle lets the save request finish, so the dialog whose positive button is pressed is
        // the one after saving, and pressing it finishes the form.
        settle();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(add.isFinishing());

        // Pausing and resuming the list mimics coming back from the form; the new entry shows only
        // if the list reloads on resume.
        list.pause().resume().postResume();
        waitFor(() -> textOf(screen.recyclerView).contains("Please add fruit to the menu."));
        assertTrue(textOf(screen.recyclerView).contains("Canteen"));
    }

    @Test
    public void replyInAThreadReachesTheServer() throws Exception {
        ActivityController<FeedbackListActivity> list = openList(null);
        // The first entry is the thread with main id "1", whose replies the thread screen shows.
        FeedbackData thread = (FeedbackData) list.get().feedbacks.get(0);
        assertEquals("1", thread.getMainId());

        // Tapping the thread opens it with its replies.
        list.get().recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lyt_main_mlr).performClick();
        Intent next = nextStarted(list.get());
        // The same activity class, opened with the row's intent, shows one thread, and openList
        // waits for its replies.
        FeedbackListActivity threadScreen = openList(next).get();
        assertTrue(textOf(threadScreen.recyclerView).contains("Thank you, we have spoken to the driver."));

        threadScreen.replyInput.setText("Thanks, it is on time now.");
        threadScreen.findViewById(R.id.btn_send_afl).performClick();
        // The input must already be empty straight after the click, before settle runs any pending
        // work.
        assertEquals("", threadScreen.replyInput.getText().toString());

        settle();
        FeedbackData reply = null;
        // Reads every feedback back from the server and keeps the one with the reply's text; if
        // several match, the last one wins.
        for (FeedbackData f : AppDataManager.getInstance().apiService.getFeedbacks("0000-00-00 00:00:00").execute().body()) {
            if ("Thanks, it is on time now.".equals(f.getMsg())) {
                reply = f;
            }
        }
        assertNotNull(reply);
        // The reply is tied to parent id 1, the same thread whose main id was checked as "1".
        assertEquals(1, reply.getParentId());
    }

    @Test
    public void anUnreachableServerShowsTheErrorAndClosesTheList() {
        // With the server stopped, the list's first fetch fails, so the screen must show
        // unable_to_fetch_data and close when that dialog is confirmed.
        server.stop();
        FeedbackListActivity screen = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        waitFor(() -> screen.getString(R.string.unable_to_fetch_data).equals(dialogMessage()));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }
}

/*
 * Handles clicks on the feedback list screen: kind 0 sends the typed reply, and any other kind
 * opens the screen for adding new feedback.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AddFeedbackActivity;
import com.fennevan.schoolgoa.Activities.FeedbackListActivity;
import com.fennevan.schoolgoa.Datatypes.FeedbackData;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import java.util.ArrayList;

public final class FeedbackListClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        FeedbackListActivity feedbacklistactivity = activity;
        switch(kind)
        {
        case 0:
            ArrayList arraylist = feedbacklistactivity.feedbacks;
            // A blank or whitespace-only reply is refused with an error on the input, and focus
            // goes back to the input; nothing is added or sent.
            if(feedbacklistactivity.replyInput.getText().toString().trim().isEmpty())
            {
                feedbacklistactivity.replyInput.setError(feedbacklistactivity.getString(R.string.invalid_input));
                feedbacklistactivity.replyInput.requestFocus();
            } else
            {
                // The reply is built from the trimmed text, the parent's main id parsed as an int
                // (a non-numeric id throws NumberFormatException) and the localized label for the
                // current user.
                FeedbackData feedbackdata = new FeedbackData(feedbacklistactivity.replyInput.getText().toString().trim(), Integer.parseInt(feedbacklistactivity.parentData.getMainId()), feedbacklistactivity.getString(R.string.me));
                arraylist.add(feedbackdata);
                // The reply is shown before it is sent: after the add it sits at size minus one,
                // for example index 4 when the list grows from 4 to 5, and the list scrolls there.
                feedbacklistactivity.feedbackAdapter.notifyItemInserted(-1 + arraylist.size());
                feedbacklistactivity.recyclerView.scrollToPosition(-1 + feedbacklistactivity.feedbacks.size());
                AppDataManager.getInstance().sendFeedback(feedbackdata);
                feedbacklistactivity.replyInput.setText("");
            }
            return;

        default:
            feedbacklistactivity.startActivity(new Intent(feedbacklistactivity, AddFeedbackActivity.class));
            return;
        }
    }

    public final FeedbackListActivity activity;
    public final int kind;

    public FeedbackListClickListener(FeedbackListActivity feedbacklistactivity, int i)
    {
        kind = i;
        activity = feedbacklistactivity;
    }
}

/*
 * Serves two lists from one adapter, chosen by kind: teacher attendance rows of Student items with
 * three radio choices, and feedback message rows of FeedbackData items. Each constructor fixes
 * kind and the activity type, and getItemCount, onCreateViewHolder and onBindViewHolder all switch
 * on it. The enabled flag means a different thing in each kind: for attendance it locks the radio
 * buttons, and for feedback it selects the layout, the date format and whether rows are clickable.
 * MessageViewHolder reads enabled only when created, so it must be set before rows are made.
 */
package app.listadapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AttendanceTeacherActivity;
import com.fennevan.schoolgoa.Activities.FeedbackListActivity;
import com.fennevan.schoolgoa.Datatypes.FeedbackData;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import listeners.BaseActivity;
import app.listeners.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import views.ViewInflater;

public final class AttendanceFeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0 marks attendance, otherwise lists feedback messages
    public final int kind;
    /**
     * Cast back to AttendanceTeacherActivity by AttendanceViewHolder and to FeedbackListActivity
     * when binding messages, so its type must match kind.
     */
    public final BaseActivity activity;
    public final List items;
    public boolean enabled = true;

    public AttendanceFeedbackAdapter(ArrayList items, AttendanceTeacherActivity attendanceTeacherActivity) {
        super();
        this.kind = 0;
        this.activity = attendanceTeacherActivity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0: {
                return this.items.size();
            }
            default: {
                return ((ArrayList) this.items).size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0: {
                AttendanceViewHolder attendanceHolder = (AttendanceViewHolder) holder;
                Student student = (Student) this.items.get(position);
                attendanceHolder.rollText.setText(student.getRollNo());
                attendanceHolder.nameText.setText(student.getFullName());
                RadioGroup radioGroup = attendanceHolder.radioGroup;
                // Detach the listener so restoring the saved choice does not count as a change
                radioGroup.setOnCheckedChangeListener(null);
                // Present is checked before not applicable; when neither predicate holds, absent
                // is checked.
                radioGroup.check(student.isPresent() ? R.id.rb_present : student.isNotApplicable() ? R.id.rb_na : R.id.rb_absent);
                attendanceHolder.updateRowColor(student.isPresent(), student.isNotApplicable());
                radioGroup.setEnabled(this.enabled);
                // Disabling the group does not disable its buttons, so each child is set as well.
                for (int childIndex = 0; childIndex < radioGroup.getChildCount(); childIndex += 1) {
                    radioGroup.getChildAt(childIndex).setEnabled(this.enabled);
                }
                // Attached last, with this position's student, so a recycled holder writes to the
                // student it now shows rather than the previous one.
                radioGroup.setOnCheckedChangeListener(new AttendanceCheckListener(student, attendanceHolder));
                return;
            }
            default: {
                MessageViewHolder messageHolder = (MessageViewHolder) holder;
                TextView textView = messageHolder.nameText;
                boolean enabled = this.enabled;
                FeedbackData data = (FeedbackData) ((ArrayList) this.items).get(position);
                // A case-insensitive match with the logged-in user's id shows the localized "me"
                // string instead of the sender's name.
                if (data.getCreatedBy().equalsIgnoreCase(AppDataManager.getInstance().getLoginData().getUserId())) {
                    textView.setText(((FeedbackListActivity) this.activity).getString(R.string.me));
                } else {
                    textView.setText(data.getName());
                }
                messageHolder.dateText.setText(data.getFormattedDate(enabled));
                messageHolder.messageText.setText(data.getMsg());
                // Only with enabled false does the row get a click listener, a reply count and a
                // title; with enabled true, binding ends after the message text.
                if (!enabled) {
                    messageHolder.mainLayout.setOnClickListener(new ItemClickListener(this, data, 3));
                    TextView replyCountText = messageHolder.replyCountText;
                    StringBuilder builder = new StringBuilder();
                    AppDataManager manager = AppDataManager.getInstance();
                    String threadId = data.getMainId();
                    HashMap replyCounts = manager.replyCounts;
                    // The count is looked up by the thread's main id parsed as an int. For
                    // example, main id "12" reads replyCounts key 12, and a missing key shows 0. A
                    // non-numeric id throws NumberFormatException.
                    replyCountText.setText(builder.append(replyCounts.containsKey(Integer.valueOf(Integer.parseInt(threadId))) ? ((Integer) replyCounts.get(Integer.valueOf(Integer.parseInt(threadId)))).intValue() : 0).append("").toString());
                    messageHolder.titleText.setText(data.getTitle());
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i1) {
        switch (this.kind) {
            case 0: {
                View view = ViewInflater.inflate(parent, R.layout.mark_attendance_list_row_three_options, parent, false);
                return new AttendanceViewHolder(this, view);
            }
            default: {
                View view = ViewInflater.inflate(parent, R.layout.message_list_row, parent, false);
                return new MessageViewHolder(this, view);
            }
        }
    }

    /**
     * Feedback constructor: it sets kind 1, and the caller's flag replaces the default enabled
     * value of true.
     */
    public AttendanceFeedbackAdapter(ArrayList items, FeedbackListActivity feedbackListActivity, boolean booleanValue) {
        super();
        this.kind = 1;
        this.items = items;
        this.activity = feedbackListActivity;
        this.enabled = booleanValue;
    }
}

/*
 * Shows the details of one assignment passed in the intent: its title, a markdown description, its
 * class name and its deadline with a days-left note. The description is rendered with Markwon,
 * with image and link support. The class name is looked up by the assignment's class id in cached
 * school data. The description and deadline sections are hidden when there is nothing to show.
 */
package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import helpers.DateUtils;
import listeners.BaseActivity;
import io.noties.markwon.Markwon;
import io.noties.markwon.Markwon.Builder;
import io.noties.markwon.image.ImagesPlugin;
import io.noties.markwon.linkify.LinkifyPlugin;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Assignment;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import java.util.Date;

public class AssignmentDetailActivity extends BaseActivity {
    public TextView titleView;
    public TextView descriptionView;
    public TextView classView;
    public TextView deadlineView;
    public LinearLayout descriptionLayout;
    public LinearLayout deadlineLayout;
    public TextView deadlineNoteView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_assignment_details);
        if(this.getSupportActionBar() != null) {
            this.getSupportActionBar().setTitle(this.getString(R.string.s_details, this.getString(R.string.assignment)));
        }

        this.titleView = (TextView)this.findViewById(R.id.tv_title_assignment_details);
        this.descriptionView = (TextView)this.findViewById(R.id.tv_description_assignment_details);
        this.classView = (TextView)this.findViewById(R.id.tv_class_assignment_details);
        TextView subjectView = (TextView)this.findViewById(R.id.tv_subject_assignment_details);
        this.deadlineView = (TextView)this.findViewById(R.id.tv_deadline_assignment_details);
        this.descriptionLayout = (LinearLayout)this.findViewById(R.id.ll_description_assignment_details);
        this.deadlineLayout = (LinearLayout)this.findViewById(R.id.ll_deadline_assignment_details);
        this.deadlineNoteView = (TextView)this.findViewById(R.id.tv_deadline_note_assignment_details);
        // The extra is cast with no null check, so the activity needs "KEY_DATA" to hold an
        // Assignment.
        Assignment assignment = (Assignment)this.getIntent().getSerializableExtra("KEY_DATA");

        this.titleView.setText(assignment.getTitle());
        if(!TextUtils.isEmpty(assignment.getDescription())) {
            // A new Markwon renderer is built each time with the images and linkify plugins, then
            // renders the markdown straight into descriptionView.
            Builder markdownBuilder = Markwon.builder(this);
            markdownBuilder.usePlugin(ImagesPlugin.create());
            markdownBuilder.usePlugin(LinkifyPlugin.create());
            markdownBuilder.build().setMarkdown(descriptionView,
                    assignment.getDescription());
            this.descriptionLayout.setVisibility(View.VISIBLE);
        } else {
            this.descriptionLayout.setVisibility(View.GONE);
        }

        // Unknown class ids fall back to the "general" label rather than leaving the field empty.
        if(AppDataManager.getInstance().getClassesSchoolData().containsKey(assignment.getClassesId())) {
            classView.setText((AppDataManager.getInstance().getClassesSchoolData().get(assignment.getClassesId())).getName());
        } else {
            this.classView.setText(R.string.general);
        }

        // Deadline
        if(!TextUtils.isEmpty(assignment.getDeadline())) {

            // Parsed with the date-time format; a deadline that does not parse hides the section,
            // the same as an empty one.
            Date deadLine = DateUtils.parseDate(assignment.getDeadline(), AppConstants.dateTimeFormat);
            if (deadLine == null) {
                this.deadlineLayout.setVisibility(View.GONE);
            }
            else {
                final String formattedSubmissionDeadline = DateUtils.formatDate(deadLine, AppConstants.monthDayYearFormat);
                this.deadlineView.setText(formattedSubmissionDeadline);
                this.deadlineLayout.setVisibility(View.VISIBLE);
                // The result is read as days left: below 0 is past due, 0 is due today, 1 uses the
                // singular string, and more uses the plural; for example, 3 gives due_in_d_days
                // with 3.
                final int daysLeft = Assignment.toDayNumber(deadLine);
                if (daysLeft < 0) {
                    this.deadlineNoteView.setText(getString(R.string.past_due_date));
                    // Only the past-due case changes the text colour; the other branches keep the
                    // layout's colour.
                    this.deadlineNoteView.setTextColor(this.getResources().getColor(R.color.colorDeadlinePast));
                } else if (daysLeft == 0) {
                    this.deadlineNoteView.setText(getString(R.string.due_today));
                } else if (daysLeft == 1) {
                    this.deadlineNoteView.setText(getString(R.string.due_in_d_day, daysLeft));
                } else {
                    this.deadlineNoteView.setText(getString(R.string.due_in_d_days, daysLeft));
                }
            }

        } else {
            this.deadlineLayout.setVisibility(View.GONE);
        }

    }
}

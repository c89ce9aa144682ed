/*
 * Shows one homework item read-only: the subject, the class and section, a description rendered
 * from Markdown with images and HTML, an attachment action and a due-date note. onCreate picks the
 * item from AppDataManager by the KEY_HOMEWORK_SID long extra. When that extra is missing or not
 * positive, it uses the static pendingHomework instead, and it closes at once if neither exists.
 * bindHomework then fills every view from that item. The attachment label and icon say download or
 * open, depending on whether the file is available locally or as a path, and clicks on it go to a
 * ClickAction with code 1.
 */
package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.FileDownload;
import com.fennevan.schoolgoa.Datatypes.Homework;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import io.noties.markwon.html.HtmlPlugin;

import listeners.BaseActivity;

import app.listeners.ClickAction;

import io.noties.markwon.Markwon;

import java.util.Objects;

import io.noties.markwon.Markwon.Builder;

import io.noties.markwon.image.ImagesPlugin;

import helpers.DateUtils;

public class HomeworkViewActivity extends BaseActivity {
    // Shown when no homework id is passed in the intent
    public static Homework pendingHomework;

    /**
     * Item shown by bindHomework; set in onCreate before binding.
     */
    public Homework homework;

    public TextView subjectView;
    public TextView classView;
    public TextView descriptionView;
    public TextView deadlineNoteView;
    public TextView dueDateLabelView;
    public TextView dueDateView;
    public TextView attachmentView;
    public ViewGroup dueDateLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_view);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        subjectView = findViewById(R.id.tv_subject_ahv);
        classView = findViewById(R.id.tv_class_ahv);
        descriptionView = findViewById(R.id.tv_description_ahv);
        attachmentView = findViewById(R.id.iv_pdf_ahv);
        deadlineNoteView = findViewById(R.id.tv_deadline_note_ahv);
        dueDateLabelView = findViewById(R.id.tv_due_date_label_ahv);
        dueDateView = findViewById(R.id.tv_due_date_ahv);
        dueDateLayout = findViewById(R.id.lyt_due_date_value_ahv);

        setTitle(getString(R.string.view_s, AppDataManager.getInstance().getHomeworkTitle()));

        // -1 is the default when the extra is absent, so both a missing id and a non-positive id
        // fall back to pendingHomework.
        long sid = getIntent().getLongExtra("KEY_HOMEWORK_SID", -1L);

        if (sid <= 0 && pendingHomework == null) {
            finish();
            return;
        }

        if (sid <= 0) {
            homework = pendingHomework;
        } else {
            homework = AppDataManager.getInstance().getHomeworkById(sid);
        }

        bindHomework();
    }

    /**
     * Reads only from homework, which must already be set; onCreate calls it after choosing the
     * item.
     */
    public final void bindHomework() {
        // The attachment view is hidden only when there is neither a PDF path nor a PDF flag;
        // otherwise it starts as a download action and may switch to open below.
        if (TextUtils.isEmpty(homework.getPdfFilePath()) && !homework.hasPdfFile()) {
            attachmentView.setVisibility(View.GONE);
        } else {
            attachmentView.setVisibility(View.VISIBLE);

            attachmentView.setText(R.string.download_file);
            attachmentView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.ic_file_download_white_24dp, 0);

            if (homework.hasPdfFile()) {
                // The file counts as openable when getDownloadedFile finds a record for
                // getFilePath and that record reports a valid file; otherwise the download label
                // stays.
                FileDownload file = AppDataManager.getInstance().getDownloadedFile(homework.getFilePath());

                if (file != null && file.isValidFile()) {
                    attachmentView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_open_in_new_white_24dp, 0);
                    attachmentView.setText(R.string.open_file);
                }
            } else if (!TextUtils.isEmpty(homework.getPdfFilePath())) {
                attachmentView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_open_in_new_white_24dp, 0);
                attachmentView.setText(R.string.open_file);
            }

            attachmentView.setOnClickListener(new ClickAction(this,1));
        }

        // A new Markwon instance with the images and HTML plugins is built on each bind, so the
        // description may hold Markdown, inline HTML and images.
        Builder builder = Markwon.builder(this);
        builder.usePlugin(ImagesPlugin.create());
        builder.usePlugin(HtmlPlugin.create());
        builder.build().setMarkdown(descriptionView, homework.getDescription());

        subjectView.setText(homework.getSubjectName());
        classView.setText(homework.getClassAndSection());

        if (DateUtils.isEmpty(homework.getDueDate())) {
            dueDateLabelView.setVisibility(View.GONE);
            dueDateLayout.setVisibility(View.GONE);
        } else {
            // Integer.MAX_VALUE from getDaysUntilDue is handled like a missing due date: both
            // due-date views are hidden.
            int daysRemaining = homework.getDaysUntilDue();

            if (daysRemaining == Integer.MAX_VALUE) {
                dueDateLabelView.setVisibility(View.GONE);
                dueDateLayout.setVisibility(View.GONE);
            } else {
                dueDateLayout.setVisibility(View.VISIBLE);
                dueDateLabelView.setVisibility(View.VISIBLE);
                // The note colour is reset to the default first, because only the past-due branch
                // sets a colour of its own.
                deadlineNoteView.setTextColor(getResources().getColor(R.color.colorDeadlineDefault));
                // Parsed with dateFormat and shown with displayDateFormat.
                dueDateView.setText(DateUtils.formatDate(DateUtils.parseDate(homework.getDueDate(), AppConstants.dateFormat),
                    AppConstants.displayDateFormat));

                // Examples: -2 shows the past-due text in the past colour, 0 shows due today, 1
                // uses the singular string, and 3 uses the plural one with 3 filled in.
                if (daysRemaining < 0) {
                    deadlineNoteView.setText(getString(R.string.past_due_date));
                    deadlineNoteView.setTextColor(getResources().getColor(R.color.colorDeadlinePast));
                } else if (daysRemaining == 0) {
                    deadlineNoteView.setText(getString(R.string.due_today));
                } else if (daysRemaining == 1) {
                    deadlineNoteView.setText(getString(R.string.due_in_d_day, daysRemaining));
                } else {
                    deadlineNoteView.setText(getString(R.string.due_in_d_days, daysRemaining));
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()== android.R.id.home){
            // Up acts like the back button here rather than calling finish directly; the item
            // still reaches the superclass.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Drives six different RecyclerView lists from one adapter, chosen by kind, each with its own row
 * layout and holder type. What items and extra hold depends on kind. The list is in items except
 * for albums, where extra holds the list and items holds the activity. Extra is the activity for
 * events, a Markwon renderer for notices and a color array for the time table. getItemCount,
 * onCreateViewHolder and onBindViewHolder switch on the same kind, so a new kind needs a branch in
 * all three.
 */
package app.listadapters;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.BaseDocumentActivity;
import com.fennevan.schoolgoa.Datatypes.BaseDocumentData;
import com.fennevan.schoolgoa.Datatypes.Event;
import com.fennevan.schoolgoa.Datatypes.ExamRoutine;
import com.fennevan.schoolgoa.Datatypes.FileDownload;
import com.fennevan.schoolgoa.Datatypes.Notice;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Datatypes.TimeTable;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import io.noties.markwon.Markwon;
import io.noties.markwon.image.ImagesPlugin;
import io.noties.markwon.linkify.LinkifyPlugin;
import app.listeners.ClickAction;
import app.listeners.ItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import helpers.DateUtils;
import image.ImageLoader;
import views.ViewInflater;

public final class MultiTypeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0 events, 1 exam routines, 2 albums, 3 notices, 4 students, otherwise the time table
    public final int kind;
    public final Object items;
    public final Object extra;

    public MultiTypeRecyclerAdapter(Object items, Object extra, int i1) {
        super();
        this.kind = i1;
        this.items = items;
        this.extra = extra;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0: {
                return ((List) this.items).size();
            }
            case 1: {
                return ((List) this.items).size();
            }
            case 2: {
                // Albums keep their list in extra, because items holds the activity.
                return ((ArrayList) this.extra).size();
            }
            case 3: {
                return ((List) this.items).size();
            }
            case 4: {
                List list = (List) this.items;
                Log.d("StudentListAdapter", "student list size : " + list.size());
                return list.size();
            }
            default: {
                return ((List) this.items).size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0: {
                EventViewHolder eventHolder = (EventViewHolder) holder;
                Event event = (Event) ((List) this.items).get(position);
                Log.d("EventsListAdapter", "events date : " + event.getDate());
                String s = event.getDate();
                SimpleDateFormat dateFormat = AppConstants.dateFormat;
                // Event dates are read with dateFormat and shown with monthDayYearFormat.
                Date startDate = DateUtils.parseDate(s, dateFormat);
                SimpleDateFormat longDateFormat = AppConstants.monthDayYearFormat;
                StringBuilder builder = new StringBuilder(DateUtils.formatDate(startDate, longDateFormat));
                // An end date is added only when it is non-empty and strictly after the start,
                // giving "start  to  end" with the localized "to" from the activity in extra. An
                // end equal to or before the start shows the start alone.
                if (!TextUtils.isEmpty(event.getEndDate())) {
                    Date endDate = DateUtils.parseDate(event.getEndDate(), dateFormat);
                    if (endDate.after(startDate)) {
                        s = DateUtils.formatDate(endDate, longDateFormat);
                        builder.append("  ");
                        builder.append(((listeners.BaseActivity) this.extra).getString(R.string.to));
                        builder.append("  ");
                        builder.append(s);
                    }
                }
                Log.d("EventsListAdapter", "date : " + builder);
                TextView dateView = eventHolder.dateText;
                TextView classSectionView = eventHolder.classSectionText;
                dateView.setText(builder);
                eventHolder.titleText.setText(event.getName());
                // This list shows no class or section, so the view is hidden and cleared to drop
                // any text left from a recycled row.
                classSectionView.setVisibility(View.GONE);
                classSectionView.setText("");
                String s2 = builder.toString();
                // The click listener receives the same joined date text that the row shows.
                eventHolder.card.setOnClickListener(new app.listadapters.ItemClickListener(this, event, s2, 1));
                return;
            }
            case 1: {
                ExamRoutineViewHolder routineHolder = (ExamRoutineViewHolder) holder;
                ExamRoutine routine = (ExamRoutine) ((List) this.items).get(position);
                TextView textView = routineHolder.titleText;
                // This local holds downloadIcon; the holder's own viewIcon gets the row listener
                // below.
                ImageView viewIcon = routineHolder.downloadIcon;
                textView.setText(routine.getTitle());
                // Routine dates are parsed with dateTimeFormat but shown with
                // displayDateFormat.
                routineHolder.subtitleText.setText(DateUtils.formatDate(DateUtils.parseDate(routine.getUpdatedDate(), AppConstants.dateTimeFormat), AppConstants.displayDateFormat));
                ItemClickListener rowListener = new ItemClickListener(this, routine, 2);
                routineHolder.rowLayout.setOnClickListener(rowListener);
                // The row and the view icon share one listener, so a tap on either acts the same.
                routineHolder.viewIcon.setOnClickListener(rowListener);
                // getFilePath must not return null, or equals throws. An empty attachment hides
                // the file icon and sets no listener on it.
                if (routine.getFilePath().equals("")) {
                    viewIcon.setVisibility(View.GONE);
                    return;
                }
                viewIcon.setVisibility(View.VISIBLE);
                // The tag becomes "view" only when a recorded download exists and isValidFile
                // passes; in every other case it stays "download".
                viewIcon.setTag("download");
                if (AppDataManager.getInstance().getDownloadedFile(routine.getFilePath()) != null) {
                    if (((FileDownload) AppDataManager.getInstance().getDownloadedFile(routine.getFilePath())).isValidFile()) {
                        viewIcon.setTag("view");
                    } else {
                        viewIcon.setTag("download");
                    }
                } else {
                    viewIcon.setTag("download");
                }
                // Set after the tag, and given the holder as well as the routine.
                viewIcon.setOnClickListener(new app.listadapters.ItemClickListener(this, routineHolder, routine, 2));
                return;
            }
            case 2: {
                AlbumViewHolder albumHolder = (AlbumViewHolder) holder;
                BaseDocumentData data = (BaseDocumentData) ((ArrayList) this.extra).get(position);
                albumHolder.titleText.setText(data.getName());
                // Shown before each load; the HideOnLoadListener receives this holder.
                albumHolder.progressBar.setVisibility(View.VISIBLE);
                // The loader's activity comes from the adapter's items, which in kind 2 is a
                // BaseDocumentActivity.
                ImageLoader.load(albumHolder.thumbnail, (BaseDocumentActivity) albumHolder.adapter.items, data.getFilePath(), new HideOnLoadListener(albumHolder, 1));
                albumHolder.container.setOnClickListener(new ClickAction(albumHolder, 7));
                return;
            }
            case 3: {
                NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
                Notice notice = (Notice) ((List) this.items).get(position);
                // Notice dates use the same read and display formats as events.
                String text = DateUtils.formatDate(DateUtils.parseDate(notice.getCreatedDate(), AppConstants.dateFormat), AppConstants.monthDayYearFormat);
                TextView dateText = noticeHolder.dateText;
                View readMoreText = noticeHolder.readMoreText;
                dateText.setText(text);
                Markwon renderer = (Markwon) this.extra;
                TextView titleText = noticeHolder.titleText;
                // The message is rendered by the Markwon instance in extra, which was built with
                // the images and linkify plugins.
                renderer.setMarkdown(titleText, notice.getMessage());
                // Long notices are collapsed and get a "read more" link
                if (notice.getMessage().length() > 150) {
                    readMoreText.setVisibility(View.VISIBLE);
                    titleText.setMaxLines(4);
                    return;
                }
                readMoreText.setVisibility(View.GONE);
                titleText.setMaxLines(40);
                return;
            }
            case 4: {
                StudentViewHolder studentHolder = (StudentViewHolder) holder;
                Student student = (Student) ((List) this.items).get(position);
                studentHolder.nameText.setText(student.getFullName());
                studentHolder.classText.setText(student.getClassSection());
                studentHolder.rollNoText.setText(student.getRollNo());
                // The listener is built with this adapter and the row position rather than with
                // the Student.
                studentHolder.detailsButton.setOnClickListener(new StudentDetailsClickListener(this, position));
                return;
            }
            default: {
                WeekDayViewHolder dayHolder = (WeekDayViewHolder) holder;
                TimeTable entry = (TimeTable) ((List) this.items).get(position);
                dayHolder.periodView.setText(entry.getWeekDayPeroid());
                dayHolder.subjectView.setText(entry.getWeekDaySubject());
                CardView cardView = dayHolder.cardView;
                // Colors cycle by position: with 3 colors, position 4 uses colors[1]. The array
                // must not be empty, since position % 0 throws ArithmeticException.
                int[] colors = ((int[]) this.extra);
                cardView.setCardBackgroundColor(colors[position % colors.length]);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i1) {
        switch (this.kind) {
            case 0: {
                View view = ViewInflater.inflate(parent, R.layout.events_list_row, parent, false);
                return new EventViewHolder(view);
            }
            case 1: {
                View view = ViewInflater.inflate(parent, R.layout.assignment_list_row, parent, false);
                return new ExamRoutineViewHolder(view);
            }
            case 2: {
                View view = ViewInflater.inflate(parent, R.layout.image_tile_item, parent, false);
                // Only the album holder keeps a reference to this adapter, because its binding
                // needs the activity held in items.
                return new AlbumViewHolder(this, view);
            }
            case 3: {
                View view = ViewInflater.inflate(parent, R.layout.notice_list_row, parent, false);
                return new NoticeViewHolder(view);
            }
            case 4: {
                View view = ViewInflater.inflate(parent, R.layout.student_list_row, parent, false);
                return new StudentViewHolder(view);
            }
            default: {
                View view = ViewInflater.inflate(parent, R.layout.week_day_list, parent, false);
                return new WeekDayViewHolder(view);
            }
        }
    }

    /**
     * Notice-list constructor. It fixes kind 3 and builds the renderer stored in extra from the
     * fragment, registering two additions before build() builds it.
     */
    public MultiTypeRecyclerAdapter(ArrayList items, FragmentActivity fragment) {
        super();
        this.kind = 3;
        this.items = items;
        Markwon.Builder builder = Markwon.builder(fragment);
        builder.usePlugin(ImagesPlugin.create());
        builder.usePlugin(LinkifyPlugin.create());
        this.extra = builder.build();
    }
}

/*
 * Binds RecyclerView rows for six kinds of list. The viewType set by the constructor picks the
 * layout and holder in onCreateViewHolder and the binding in onBindViewHolder: 0 assignments, 1
 * documents, 2 student homework, 3 album photos, 4 syllabi, anything else teacher homework. The
 * activity and context fields hold different objects per constructor, and each branch casts them
 * as its kind expects, so constructor and viewType must agree. For file rows, binding also tags
 * the download icon "view" or "download" from AppDataManager's stored FileDownload maps.
 */
package app.listadapters;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import listeners.BaseActivity;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AlbumViewActivity;
import com.fennevan.schoolgoa.Activities.AssignmentActivity;
import com.fennevan.schoolgoa.Activities.BaseCacheActivity;
import com.fennevan.schoolgoa.Activities.HomeworkActivity;
import com.fennevan.schoolgoa.Activities.HomeworkTeacherActivity;
import com.fennevan.schoolgoa.Datatypes.Album;
import com.fennevan.schoolgoa.Datatypes.Assignment;
import com.fennevan.schoolgoa.Datatypes.BaseDocumentData;
import com.fennevan.schoolgoa.Datatypes.FileDownload;
import com.fennevan.schoolgoa.Datatypes.Homework;
import com.fennevan.schoolgoa.Datatypes.Syllabus;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import app.transport.MultiTaskAdapter;

import app.listeners.OnClickAction;

import image.ImageLoader;

import androidx.recyclerview.widget.RecyclerView;
import recycler.RecyclerViewHolder;

import helpers.DateUtils;

import views.ViewInflater;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class MultiTypeListAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    /**
     * Extra object for each kind: the Album for photos, the HomeworkActivity for student homework,
     * a String subtitle for assignments and syllabi, or the HomeworkTeacherActivity for teacher
     * homework. It stays null after the BaseCacheActivity constructor.
     */
    public Object context;
    /**
     * Usually the host activity, but the homework constructor stores a MultiTaskAdapter here; type
     * 0 casts it to AssignmentActivity and type 3 to AlbumViewActivity.
     */
    public final Object activity;
    /**
     * The element type follows viewType: Assignment, BaseDocumentData, Homework, String image
     * paths for photos, or Syllabus.
     */
    public final List items;
    /**
     * Only this field decides the layout; onCreateViewHolder ignores the view type RecyclerView
     * passes it, so every row in one adapter shares one layout.
     */
    public final int viewType;

    /**
     * Photo grid for one album: the items are its gallery file paths, and the album itself is kept
     * in context.
     */
    public MultiTypeListAdapter(AlbumViewActivity activity, Album album) {
        viewType = 3;
        this.activity = activity;
        context = album;
        items = album.getGalleryFiles();
    }

    public MultiTypeListAdapter(ArrayList arrayList, BaseCacheActivity baseCacheActivity,
                                int n) {
        super();
        viewType = n;
        items = arrayList;
        activity = baseCacheActivity;
    }

    /**
     * Type 2, with the MultiTaskAdapter kept in activity and the HomeworkActivity in context,
     * where the homework binding reads it.
     */
    public MultiTypeListAdapter(ArrayList arrayList, HomeworkActivity homeworkActivity,
                                MultiTaskAdapter multiTaskAdapter) {
        viewType = 2;
        items = arrayList;
        activity = multiTaskAdapter;
        context = homeworkActivity;
    }

    /**
     * General form for any type; object2 must suit the branch, e.g. a String subtitle for types 0
     * and 4 or a HomeworkTeacherActivity for the default type.
     */
    public MultiTypeListAdapter(ArrayList arrayList, Object object, Object object2, int n) {
        super();
        viewType = n;
        items = arrayList;
        activity = object;
        context = object2;
    }

    /**
     * Every branch returns the list size, so the count never depends on viewType.
     */
    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return ((ArrayList)items).size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        List list;
        // Declared on every bind call, so the capitalised status built for one row never carries
        // into the next.
        String string3 = "";

        list = items;
        switch (viewType) {
            case 0: {
                AssignmentViewHolder assignmentViewHolder = (AssignmentViewHolder) holder;
                final Assignment assignment = (Assignment) list.get(position);
                TextView titleView = assignmentViewHolder.titleView;
                ImageView imageView2 = assignmentViewHolder.downloadIcon;
                titleView.setText(assignment.getTitle());
                assignmentViewHolder.subtitleView.setText((String)context);

                // The row and the view icon share one app.listeners.ItemClickListener, a different
                // class from this package's ItemClickListener.
                app.listeners.ItemClickListener listener = new app.listeners.ItemClickListener(this, assignment, 1);
                assignmentViewHolder.rowLayout.setOnClickListener(listener);
                assignmentViewHolder.viewIcon.setOnClickListener(listener);
                // An empty file path hides the download icon, and the icon gets no new click
                // listener.
                if (assignment.getFilePath().equals("")) {
                    imageView2.setVisibility(View.GONE);
                } else {
                    imageView2.setVisibility(View.VISIBLE);
                    // The tag ends as "view" only when AppDataManager holds a FileDownload for
                    // this id whose isValidFile is true. ItemClickListener kind 0 reads the tag to
                    // open the file rather than download it.
                    imageView2.setTag("download");
                    if (AppDataManager.getInstance().getAssignmentMap().get(assignment.getId()) != null) {
                        FileDownload download = (FileDownload) AppDataManager.getInstance().getAssignmentMap()
                                .get(assignment.getId());
                        Objects.requireNonNull(download);
                        if (download.isValidFile()) {
                            imageView2.setTag("view");
                        } else {
                            imageView2.setTag("download");
                        }
                    } else {
                        imageView2.setTag("download");
                    }
                    imageView2.setOnClickListener(new ItemClickListener(this, assignmentViewHolder, assignment, 0));
                }

                final MultiTypeListAdapter mla = assignmentViewHolder.adapter;
                TextView textView = assignmentViewHolder.deadlineView;

                // A missing deadline, or one that does not parse with dateTimeFormat, hides
                // the note.
                if (TextUtils.isEmpty(assignment.getDeadline()))
                    textView.setVisibility(View.GONE);
                else {
                    Date date = DateUtils.parseDate(assignment.getDeadline(), AppConstants.dateTimeFormat);
                    if (date == null)
                        textView.setVisibility(View.GONE);
                    else {
                        // The colour is reset to the default before branching because the holder
                        // is recycled and may still carry the past-due colour.
                        textView.setVisibility(View.VISIBLE);
                        AssignmentActivity act = (AssignmentActivity) mla.activity;
                        textView.setTextColor(act.getResources().getColor(R.color.colorDeadlineDefault));

                        // Only the sign and size of the count matter: -3 shows past_due_date in
                        // the past colour, 0 shows due_today, 1 the singular string, and 5
                        // due_in_d_days with 5.
                        int diffDate = Assignment.toDayNumber(date);
                        if (diffDate < 0) {
                            textView.setText(act.getString(R.string.past_due_date));
                            textView.setTextColor(act.getResources().getColor(R.color.colorDeadlinePast));
                        } else if (diffDate == 0) {
                            textView.setText(act.getString(R.string.due_today));
                        } else if (diffDate == 1) {
                            textView.setText(act.getString(R.string.due_in_d_day, diffDate));
                        } else {
                            textView.setText(act.getString(R.string.due_in_d_days, diffDate));
                        }
                    }
                }
                break;
            }

            case 1: {
                final DocumentViewHolder documentViewHolder = (DocumentViewHolder) holder;
                BaseDocumentData baseDocumentData = (BaseDocumentData) ((ArrayList)list).get(position);
                TextView textView3 = documentViewHolder.titleText;
                ImageView imageView3 = documentViewHolder.downloadIcon;

                textView3.setText(baseDocumentData.getName());
                documentViewHolder.dateText.setText(baseDocumentData.getMonthYear());
                // The view icon always gets DocumentClickListener kind 0; the download icon gets
                // kind 1 only when there is a file path.
                documentViewHolder.viewIcon.setOnClickListener(new DocumentClickListener(this, baseDocumentData, 0));
                // INVISIBLE rather than GONE keeps the icon's space in the layout, so the row's
                // alignment does not shift.
                if (TextUtils.isEmpty(baseDocumentData.getFilePath()))
                    imageView3.setVisibility(View.INVISIBLE);
                else {
                    imageView3.setVisibility(View.VISIBLE);
                    imageView3.setOnClickListener(new DocumentClickListener(this, baseDocumentData, 1));
                }
                break;
            }

            case 2: {
                HomeworkViewHolder hvh = (HomeworkViewHolder) holder;
                Homework homework = (Homework) list.get(position);
                TextView textView1 = hvh.dateText;
                ImageView imageView1 = hvh.linkIcon;
                // Parsed with dateFormat and printed with dayMonthFormat; each space then becomes
                // a line break, so a date such as "12 Mar" shows on two lines.
                String dat1 = DateUtils.formatDate(DateUtils.parseDate(homework.getCreatedDate(), AppConstants.dateFormat), AppConstants.dayMonthFormat);
                dat1 = dat1.replace(" ", "\n");
                textView1.setText(dat1);
                hvh.subjectText.setText(homework.getSubjectName());
                // context must be the HomeworkActivity set by the homework constructor; the class
                // and section are placed inside the enclosing_brackets string.
                hvh.classText.setText(((HomeworkActivity) context).getString(R.string.enclosing_brackets, homework.getClassAndSection()));

                // Html.fromHtml renders any markup in the description, and toString keeps only its
                // plain text.
                String desc = Html.fromHtml(homework.getDescription().trim()).toString();
                hvh.descriptionText.setText(desc);
                if(homework.hasPdfFile())
                    imageView1.setVisibility(View.VISIBLE);
                else
                    imageView1.setVisibility(View.GONE);
                // The row and the view icon share kind 0; the link icon gets kind 1 even while it
                // is hidden.
                HomeworkOpenListener homeworkOpenListener = new HomeworkOpenListener(this, homework, 0);
                hvh.row.setOnClickListener(homeworkOpenListener);
                hvh.viewIcon.setOnClickListener(homeworkOpenListener);
                imageView1.setOnClickListener(new HomeworkOpenListener(this, homework, 1));
                MultiTypeListAdapter mla1 = hvh.adapter;
                TextView textView2 = hvh.dueDateText;
                if(DateUtils.isEmpty(homework.getDueDate())) {
                    textView2.setVisibility(View.GONE);
                }
                else {
                    int n = homework.getDaysUntilDue();
                    // Integer.MAX_VALUE from getDaysUntilDue hides the note; any other count
                    // follows the same day rules as assignment deadlines.
                    if(n == Integer.MAX_VALUE) {
                        textView2.setVisibility(View.GONE);
                    }
                    else {
                        textView2.setVisibility(View.VISIBLE);
                        HomeworkActivity act1 = (HomeworkActivity) mla1.context;
                        textView2.setTextColor(act1.getResources().getColor(R.color.colorDeadlineDefault));
                        if (n < 0) {
                            textView2.setText(act1.getString(R.string.past_due_date));
                            textView2.setTextColor(act1.getResources().getColor(R.color.colorDeadlinePast));
                        } else if (n == 0) {
                            textView2.setText(act1.getString(R.string.due_today));
                        } else if (n == 1) {
                            textView2.setText(act1.getString(R.string.due_in_d_day, n));
                        } else {
                            textView2.setText(act1.getString(R.string.due_in_d_days, n));
                        }
                    }
                }
                break;
            }

            case 3: {
                AlbumPhotoViewHolder vh = (AlbumPhotoViewHolder) holder;
                ImageView imageView = vh.thumbnailView;

                if (list != null) {
                    String media = (String) list.get(position);
                    // vh.adapter is this adapter, so its activity is the AlbumViewActivity from
                    // the album constructor.
                    BaseActivity activity2 = (AlbumViewActivity) vh.adapter.activity;
                    View progressBar = vh.progressBar;

                    try {
                        // Shown before each load; HideOnLoadListener kind 2 hides it on the
                        // AlbumPhotoViewHolder when the load ends or fails.
                        progressBar.setVisibility(View.VISIBLE);
                        ImageLoader.load(imageView, activity2, media, new HideOnLoadListener(vh, 2));
                    } catch (Exception e) {
                        // If the load cannot start, the bar is hidden and bg_placeholder is shown,
                        // so the cell is not left spinning.
                        System.gc();
                        progressBar.setVisibility(View.GONE);
                        imageView.setImageDrawable(activity2.getResources().getDrawable(R.drawable.bg_placeholder));
                        e.printStackTrace();
                    }

                    vh.titleText.setVisibility(View.GONE);
                    // Tapping a photo passes its position and code 1 to OnClickAction.
                    OnClickAction click=new OnClickAction(this, position, 1);
                    vh.container.setOnClickListener(click);
                }
                break;
            }

            case 4: {
                SyllabusViewHolder syllabusHolder =
                        (SyllabusViewHolder) holder;
                Syllabus syllabus=(Syllabus) list.get(position);
                TextView titleText = syllabusHolder.titleText;
                ImageView imageView1 = syllabusHolder.downloadIcon;

                titleText.setText(syllabus.getTitle());

                // context is read as a String subtitle here, as in type 0.
                syllabusHolder.subtitleText.setText((String)context);
                // The same listener class as type 0, but with kind 4 for syllabi.
                app.listeners.ItemClickListener listener = new app.listeners.ItemClickListener(this,syllabus,4);
                syllabusHolder.row.setOnClickListener(listener);
                syllabusHolder.viewIcon.setOnClickListener(listener);
                if(syllabus.getFilePath().equals("")) {
                   imageView1.setVisibility(View.GONE);
                }
                else{
                    imageView1.setVisibility(View.VISIBLE);
                    // Same rule as for assignments: "view" only for a stored FileDownload in the
                    // syllabus map that is valid.
                    if(AppDataManager.getInstance().getSyllabusMap().get(syllabus.getId())!=null) {
                        if(((FileDownload) AppDataManager.getInstance()
                                .getSyllabusMap()
                                .get(syllabus.getId())).isValidFile()){
                            imageView1.setTag("view");
                        }
                        else{
                            imageView1.setTag("download");
                        }
                    }
                    else{
                        imageView1.setTag("download");
                    }
                    // This adapter kind 4 maps to ItemClickListener kind 3, which expects this
                    // adapter, a SyllabusViewHolder and the Syllabus.
                    imageView1.setOnClickListener(new ItemClickListener(this,syllabusHolder,syllabus,3));
                }
                break;
            }

            default: {
             HomeworkItemViewHolder vh6=
                     (HomeworkItemViewHolder) holder;
             Homework homework6 = (Homework) list.get(position);
             View tv1= vh6.syncedStatusText;
             TextView tv2= vh6.pendingStatusText;
             vh6.classText.setText(homework6.getClassAndSection());
             vh6.subjectText.setText(homework6.getSubjectName());
             // "synced" in any letter case shows the synced label; any other status is shown,
             // capitalised, in the pending label.
             if((homework6.getSyncStatus()).equalsIgnoreCase("synced")) {
                 tv1.setVisibility(View.VISIBLE);
                 tv2.setVisibility(View.GONE);
             }
             else{
                 tv2.setVisibility(View.VISIBLE);
                 tv1.setVisibility(View.GONE);
                 // capitalize the first letter of each word of the status
                 for(String s1: (homework6.getSyncStatus()).split("\\s")){
                     if(s1.isEmpty()) continue;
                     String temp = s1.substring(0,1);
                     String rest = s1.substring(1);
                     // Example: "pending upload" becomes "Pending Upload " and the trim on setText
                     // drops the trailing space; empty tokens from repeated whitespace are skipped
                     // just above.
                     string3 = new StringBuilder(string3).append(temp.toUpperCase()).append(rest).append(" ").toString();
                 }
                 tv2.setText(string3.trim());
             }
             // The row uses HomeworkActionListener kind 0 and the delete icon kind 1, both built
             // on this holder and homework.
             HomeworkActionListener listener6 = new HomeworkActionListener(vh6,homework6,0);
             vh6.itemView.setOnClickListener(listener6);
             vh6.deleteIcon.setOnClickListener(new HomeworkActionListener(vh6, homework6, 1));
             // The created date is shown as stored, unlike type 2, which reformats it.
             vh6.dateText.setText(homework6.getCreatedDate());
             MultiTypeListAdapter mla = vh6.adapter;
                 TextView textView6=vh6.deadlineNoteText;
                 if(DateUtils.isEmpty(homework6.getDueDate())){
                     textView6.setVisibility(View.GONE);
                 }
                else{
                     int i = homework6.getDaysUntilDue();
                     if (i == Integer.MAX_VALUE) {
                         textView6.setVisibility(View.GONE);
                     }
                     else {
                        textView6.setVisibility(View.VISIBLE);
                        HomeworkTeacherActivity act1 =
                                (HomeworkTeacherActivity) mla.context;
                        textView6.setTextColor(act1.getResources().getColor(R.color.colorDeadlineDefault));

                        if (i < 0) {
                            String deadlineText = act1.getString(R.string.past_due_date);
                            textView6.setText(deadlineText);
                            int color1 = act1.getResources().getColor(R.color.colorDeadlinePast);
                            textView6.setTextColor(color1);
                        }
                        else if (i == 0) {
                            String deadlineText = act1.getString(R.string.due_today);
                            textView6.setText(deadlineText);
                        }
                        else {
                            if (i == 1) {
                                String deadlineText = act1.getString(R.string.due_in_d_day, i);
                                textView6.setText(deadlineText);
                            } else {
                                String deadlineText = act1.getString(R.string.due_in_d_days,i);
                                textView6.setText(deadlineText);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View view;

        // Type 4 inflates the same assignment_list_row layout as type 0 but wraps it in a
        // SyllabusViewHolder.
        switch (viewType) {
            case 0:
                view = ViewInflater.inflate(viewGroup, R.layout.assignment_list_row, viewGroup, false);
                return new AssignmentViewHolder(this, view);
            case 1:
                view = ViewInflater.inflate(viewGroup, R.layout.document_list_row, viewGroup, false);
                return new DocumentViewHolder(view);
            case 2:
                view = ViewInflater.inflate(viewGroup, R.layout.new_homework_list_item, viewGroup, false);
                return new HomeworkViewHolder(this, view);
            case 3:
                view = ViewInflater.inflate(viewGroup, R.layout.word_list_row, viewGroup, false);
                return new AlbumPhotoViewHolder(this, view);
            case 4:
                view = ViewInflater.inflate(viewGroup, R.layout.assignment_list_row, viewGroup, false);
                return new SyllabusViewHolder(view);
            default:
                view = ViewInflater.inflate(viewGroup, R.layout.homework_teacher_list_row, viewGroup, false);
                return new HomeworkItemViewHolder(this, view);
        }
    }
}

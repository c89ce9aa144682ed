/*
 * Handles taps for several row kinds, with kind deciding what its three Object fields hold. Kinds
 * 0, 2 and 3 open an assignment, exam routine or syllabus PDF that is already stored when the
 * tapped icon is tagged "view". Otherwise they build a FileDownload and start it through
 * StaticHelpers, but only if storage permission is held. Kind 1 shows an event in a dialog, and
 * any other kind opens the current YouTube video in another app at the player's seek position. The
 * row adapters set the icon tags at bind time, so a click relies on the last binding.
 */
package app.listadapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import listeners.BaseActivity;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AssignmentActivity;
import com.fennevan.schoolgoa.Activities.ExamRoutineActivity;
import com.fennevan.schoolgoa.Activities.SyllabusActivity;
import com.fennevan.schoolgoa.Datatypes.Assignment;
import com.fennevan.schoolgoa.Datatypes.Event;
import com.fennevan.schoolgoa.Datatypes.ExamRoutine;
import com.fennevan.schoolgoa.Datatypes.FileDownload;
import com.fennevan.schoolgoa.Datatypes.Syllabus;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import downloads.DownloadCallback;

import files.FileNameUtils;

import playerui.CustomPlayerUi;

import views.ViewInflater;

import helpers.DateUtils;
import helpers.StaticHelpers;

import video.VideoItem;

import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Decides how host, holder and item are cast in onClick; a kind that does not match the
     * objects given throws ClassCastException on the first cast.
     */
    public final int kind;
    public final Object host;
    public final Object holder;
    public final Object item;

    /**
     * The argument order is host, holder, item, kind. For kind 1 the holder slot carries the Event
     * and item carries the date string. For the default kind, host is the video id and holder is
     * the CustomPlayerUi.
     */
    public ItemClickListener(Object host, Object holder, Object item, int kind) {
        this.kind = kind;
        this.host = host;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                MultiTypeListAdapter adapter = (MultiTypeListAdapter) host;
                AssignmentViewHolder holder = (AssignmentViewHolder) this.holder;
                Assignment assignment = (Assignment) item;
                AssignmentActivity activity = (AssignmentActivity) adapter.activity;

                // "view" means binding found a stored FileDownload for this id whose file is
                // valid, so the file is opened from its saved path instead of being fetched again.
                if (holder.downloadIcon.getTag().equals("view")) {
                    FileDownload download = (FileDownload) AppDataManager.getInstance().getAssignmentMap().get(assignment.getId());
                    Objects.requireNonNull(download);
                    DateUtils.openFile(activity, download.getPath(), activity.getString(R.string.open_assignment));
                }
                else {
                    FileDownload download = new FileDownload();
                    download.setId(assignment.getId());
                    download.setUrl(assignment.getFilePath());
                    download.setClassType("assignment");
                    // Without storage permission, as reported by hasStoragePermission, the tap
                    // starts no download.
                    if (FileNameUtils.hasStoragePermission(activity)) {
                        // Each branch passes its own code to DownloadCallback along with the
                        // adapter, holder and item: 11 here, 12 for exam routines, 13 for syllabi.
                        StaticHelpers.startDownload(activity, download,
                                new DownloadCallback(adapter, holder, assignment, 11),
                                "pdf");
                    }
                }
                break;
            }

            case 1: {
                MultiTypeRecyclerAdapter adapter = (MultiTypeRecyclerAdapter) host;
                Event event = (Event) holder;
                String date = (String) item;
                String title = event.getName();
                String description = event.getVenue();
                try {
                    // With a venue, the message joins date and venue, e.g. "12 Mar : Hall A"; a
                    // null venue leaves just the date.
                    String message = description != null ? date + " : " + description : date;
                    // The dialog is built on adapter.extra, which must be a BaseActivity; any
                    // failure while building or showing it is only printed.
                    new AlertDialog.Builder((BaseActivity) adapter.extra).setTitle(title).setMessage(message)
                            .setPositiveButton(R.string.ok, null).setCancelable(true).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case 2: {
                MultiTypeRecyclerAdapter adapter = (MultiTypeRecyclerAdapter) host;
                // Unlike kinds 0 and 3, the host here is a MultiTypeRecyclerAdapter whose extra
                // field holds the ExamRoutineActivity.
                ExamRoutineActivity activity = (ExamRoutineActivity) adapter.extra;
                ExamRoutineViewHolder routineHolder = (ExamRoutineViewHolder) this.holder;
                ExamRoutine examRoutine = (ExamRoutine) item;

                if (routineHolder.downloadIcon.getTag().equals("view")) {
                    FileDownload download = (FileDownload) AppDataManager.getInstance().getExamRoutineMap().get(examRoutine.getId());
                    DateUtils.openFile(activity, download.getPath(), activity.getString(R.string.open_exam_routine));
                }
                else {
                    FileDownload download = new FileDownload();
                    download.setId(examRoutine.getId());
                    download.setUrl(examRoutine.getFilePath());
                    download.setClassType("exam");
                    if (FileNameUtils.hasStoragePermission(activity)) {
                        StaticHelpers.startDownload(activity, download,
                                new DownloadCallback(adapter, routineHolder, examRoutine, 12),
                                "pdf");
                    }
                }
                break;
            }

            case 3: {
                MultiTypeListAdapter adapter = (MultiTypeListAdapter) host;
                SyllabusViewHolder syllabusHolder = (SyllabusViewHolder) this.holder;
                Syllabus syllabus = (Syllabus) item;
                // MultiTypeListAdapter creates this kind for its syllabus rows (adapter view type
                // 4), so adapter.activity is the SyllabusActivity.
                SyllabusActivity activity = (SyllabusActivity) adapter.activity;

                if (syllabusHolder.downloadIcon.getTag().equals("view")) {
                    FileDownload download = (FileDownload) AppDataManager.getInstance().getSyllabusMap().get(syllabus.getId());
                    DateUtils.openFile(activity, download.getPath(), activity.getString(R.string.open_syllabus));
                }
                else {
                    FileDownload download = new FileDownload();
                    download.setId(syllabus.getId());
                    download.setUrl(syllabus.getFilePath());
                    download.setClassType("syllabus");
                    if (FileNameUtils.hasStoragePermission(activity)) {
                        StaticHelpers.startDownload(activity, download,
                                new DownloadCallback(adapter, syllabusHolder, syllabus, 13),
                                "pdf");
                    }
                }
                break;
            }

            default: {
                String ytId = (String) host;
                CustomPlayerUi player = (CustomPlayerUi) holder;
                VideoItem item = (VideoItem) this.item;
                // The URL is the watch prefix with the id and a "#t=" marker, followed by the seek
                // bar's current progress, so the video can resume at that point outside the app.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(ViewInflater.buildUrl("https://www.youtube.com/watch?v=", ytId, "#t=").append(player.seekBarPanel.getSeekBar().getProgress()).toString()));
                try {
                    // The activity is started from the player's root view context; if it cannot be
                    // started, the exception is logged rather than thrown.
                    Context context = player.rootView.getContext();
                    context.startActivity(intent);
                } catch (Exception e) {
                    final String tag = item.getClass().getSimpleName();
                    final String message = e.getMessage();
                    // The log tag is the VideoItem's simple class name; an exception without a
                    // message logs a fixed fallback text.
                    Log.e(tag, message == null ? "Can't open url to YouTube": message);
                }
            }
        }
    }
}

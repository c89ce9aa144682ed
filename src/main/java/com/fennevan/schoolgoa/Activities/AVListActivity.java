/*
 * Shows a filterable list of videos or audios, chosen by the MEDIA_TYPE intent extra, and wires it
 * to the download tracker. onCreate fills the year, month, student and subject spinners and hands
 * cached media to a CallbackHub before requesting newer items from the API service. Each spinner
 * change goes through AVListSelectionListener, and filterVideos rebuilds filteredVideos from
 * allVideos using the current selections. Between onStart and onStop the activity is registered
 * with the tracker, so download changes refresh the adapter.
 */
package com.fennevan.schoolgoa.Activities;

import app.callbacks.CallbackHub;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.AppServiceHub;
import com.google.android.exoplayer2.demo.DownloadTracker;
import app.listeners.AVListSelectionListener;
import app.listeners.MultiListAdapter;

import com.google.android.exoplayer2.demo.DemoDownloadService;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Datatypes.SubjectData;
import com.fennevan.schoolgoa.Datatypes.VideoData;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.MediaResponseCallback;


import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import comparators.DateComparator;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.DefaultRenderersFactory;

import com.google.android.exoplayer2.util.Util;

import helpers.DateUtils;

public class AVListActivity extends BaseCacheActivity implements DownloadTracker.Listener {

    /**
     * Holds the result of the latest filterVideos pass, cleared and refilled on each call and
     * sorted with DateComparator.
     */
    public final ArrayList filteredVideos = new ArrayList();
    public final ArrayList allVideos          = new ArrayList();
    public final ArrayList yearItems     = new ArrayList();
    public final ArrayList monthItems    = new ArrayList();
    public final ArrayList<String>  subjectNames  = new ArrayList();
    /**
     * Kept one index behind subjectNames: subjectNames has the "select subject" placeholder at 0,
     * so spinner position p maps to subjects.get(p - 1).
     */
    public final ArrayList<SubjectData> subjects = new ArrayList();
    public Spinner studentSpinner;
    public Spinner yearSpinner;
    public MultiListAdapter adapter;

    public Spinner subjectSpinner;
    public Spinner monthSpinner;
    public TextView emptyText;
    public DownloadTracker playerManager;

    /**
     * onCreate overwrites this from the intent; "WF_YOUTUBE" picks the videos title and "WF_AUDIO"
     * picks the audio request.
     */
    public String mediaType ="WF_YOUTUBE" ;

    @Override
    public final void onDownloadsChanged() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Load subjects from AppDataManager and populate the subject spinner adapter.
     */
    public final void loadSubjects() {
        // Both lists are cleared before the null check, so a reload on a student change never
        // duplicates entries, and they stay empty when there is no subject spinner.
        this.subjects.clear();
        this.subjectNames.clear();

        if (this.subjectSpinner == null) return;

        if (AppConstants.isParentLogin()) {
            // Parent/student flow — use student's subjects for the selected student
            Student selectedStudent = getSelectedStudent();
            // With no student selected the parent flow falls back to every known subject rather
            // than an empty list.
            HashMap<String, SubjectData> subjectMap = selectedStudent != null
                    ? AppDataManager.getInstance().addStudentSubjects(selectedStudent, null)
                    : AppDataManager.getInstance().getAllSubjects();
            for (String key : subjectMap.keySet()) {
                SubjectData sd = subjectMap.get(key);
                if (sd != null) this.subjects.add(sd);
            }
        } else {
            // Teacher flow — use all teacher subjects
            for (String key : (Set<String>) AppDataManager.getInstance().data.getSubjectsList().keySet()) {
                SubjectData sd = (SubjectData) AppDataManager.getInstance().data.getSubjectsList().get(key);
                if (sd != null) this.subjects.add(sd);
            }
        }

        if (this.subjects.size() > 1) {
            Collections.sort(this.subjects, new DateComparator(5));
        }
        // Reserve index 0 for the "General" entry
        this.subjects.add(0, new SubjectData(getString(R.string.general)));

        this.subjectNames.add(getString(R.string.select_subject));
        for (int i = 0; i < this.subjects.size(); i++) {
            this.subjectNames.add(this.subjects.get(i).getSubject());
        }

        // The spinner adapter wraps subjectNames itself, so it only needs a notify; on the first
        // call from onCreate no adapter is set yet, hence the null check.
        if (this.subjectSpinner.getAdapter() != null) {
            ((ArrayAdapter) this.subjectSpinner.getAdapter()).notifyDataSetChanged();
        }
        // Selection resets to the placeholder so a stale position cannot point into the rebuilt
        // list.
        this.subjectSpinner.setSelection(0);
    }

    /**
     * Apply all current spinner selections (student/class, year, month, subject) to filter videos.
     */
    public final void filterVideos() {
        String selYear = "";
        if (this.yearSpinner.getSelectedItemPosition() != 0) {
            selYear = this.yearSpinner.getSelectedItem().toString();
        }
        String selMonth = "";
        if (this.monthSpinner.getSelectedItemPosition() != 0) {
            // Short month names are added in calendar order after the placeholder, so the spinner
            // position equals the month number, e.g. position 3 gives "03".
            selMonth = String.format(Locale.US, "%02d", this.monthSpinner.getSelectedItemPosition());
        }

        Student selStudent = getSelectedStudent();

        SubjectData selectedSubject = null;
        if (this.subjectSpinner != null && this.subjectSpinner.getSelectedItemPosition() != 0) {
            // Spinner position 1 gives subjects.get(0), the General entry, whose id is then
            // matched against each video's subject id.
            selectedSubject = this.subjects.get(this.subjectSpinner.getSelectedItemPosition() - 1);
        }

        String selectedClass = selStudent != null ? selStudent.getClassesId() : "";
        String selStudentId  = selStudent != null ? selStudent.getStudentId() : "";

        ArrayList<VideoData> baseList = new ArrayList();
        // With no student selected, every video is kept; otherwise only videos with class id "0"
        // (shared by all classes) or the student's class id remain.
        if (selectedClass.isEmpty()) {
            baseList.addAll(this.allVideos);
        } else {
            for (int i = 0; i < this.allVideos.size(); i++) {
                VideoData md = (VideoData) this.allVideos.get(i);
                if (md.getClassId().equals("0") || md.getClassId().equals(selectedClass)) {
                    baseList.add(md);
                }
            }
        }
        // Filter by selected student — keep "for all" (0) and matching student IDs
        if (!selStudentId.isEmpty()) {
            // Each removal loop walks backward so removing an element does not shift the indices
            // still to be visited.
            for (int i = baseList.size() - 1; i >= 0; i--) {
                String vStudentId = baseList.get(i).getStudentId();
                if (!vStudentId.equals("0") && !vStudentId.equals(selStudentId)) {
                    baseList.remove(i);
                }
            }
        }
        if (!selYear.isEmpty()) {
            for (int i = baseList.size() - 1; i >= 0; i--) {
                // Dates are compared as text, so year "2021" keeps any updated date beginning with
                // "2021".
                if (!baseList.get(i).getUpdatedDate().startsWith(selYear)) {
                    baseList.remove(i);
                }
            }
        }
        if (!selMonth.isEmpty()) {
            for (int i = baseList.size() - 1; i >= 0; i--) {
                // The month is checked at character offset 5, just after "yyyy-", e.g. "2021-03-15
                // 10:00:00" matches "03".
                if (!baseList.get(i).getUpdatedDate().startsWith(selMonth, 5)) {
                    baseList.remove(i);
                }
            }
        }
        if (selectedSubject != null) {
            for (int i = baseList.size() - 1; i >= 0; i--) {
                if (!selectedSubject.getId().equals(baseList.get(i).getSubjectId())) {
                    baseList.remove(i);
                }
            }
        }
        this.filteredVideos.clear();
        this.filteredVideos.addAll(baseList);

        // Sorting is wrapped so that a comparator failure is reported to Crashlytics and the list
        // is still shown unsorted.
        try {
            if (this.filteredVideos.size() > 1) {
                Collections.sort(this.filteredVideos, new DateComparator(6));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        this.adapter.notifyDataSetChanged();

        // The empty-state text tells apart having no media at all from having media that no filter
        // combination matched; it shows only when filteredVideos is empty.
        if (this.allVideos.size() == 0) {
            this.emptyText.setText(getString(R.string.no_s_added_yet, getString(R.string.videos)));
        } else {
            this.emptyText.setText(R.string.no_data_found);
        }
        this.emptyText.setVisibility(this.filteredVideos.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public final Student getSelectedStudent() {
        if (this.studentSpinner == null) return null;
        // Position 0 is the "select student" placeholder, so position p maps to students.get(p -
        // 1).
        if (this.studentSpinner.getSelectedItemPosition() == 0) return null;
        return (Student) AppDataManager.getInstance().getStudents().get(this.studentSpinner.getSelectedItemPosition() - 1);
    }

    @Override
    public final void onCreate(Bundle bn) {
        super.onCreate(bn);
        setContentView(R.layout.activity_media);

        this.studentSpinner = (Spinner) findViewById(R.id.sp_student);
        this.yearSpinner    = (Spinner) findViewById(R.id.sp_year_am);
        this.monthSpinner   = (Spinner) findViewById(R.id.sp_month_am);

        // Parent and teacher layouts hold separate subject spinners, so the one read here depends
        // on the login type.
        this.subjectSpinner  = AppConstants.isParentLogin()
                ? (Spinner) findViewById(R.id.sp_subject_am)
                : (Spinner) findViewById(R.id.sp_subject_teacher_am);

        RecyclerView gridView = (RecyclerView) findViewById(R.id.gv_albums);

        this.emptyText = (TextView) findViewById(R.id.tv_no_data_am);

        this.mediaType = getIntent().getStringExtra("MEDIA_TYPE");
        if(this.mediaType.equals("WF_YOUTUBE")){
            setTitle(R.string.videos);
        }else{
            setTitle(R.string.audios);
        }
        this.adapter = new MultiListAdapter(this, 0);
        gridView.setAdapter(this.adapter);

        // Year spinner
        Calendar cal = Calendar.getInstance();
        this.yearItems.add(getString(R.string.select_year));
        // Years run from 2017 through the current calendar year, after the "select year"
        // placeholder.
        for (int y = 2017; y <= cal.get(Calendar.YEAR); y++) {
            this.yearItems.add("" + y);
        }

        // Month spinner
        this.monthItems.add(getString(R.string.select_month));
        this.monthItems.addAll(Arrays.asList(new DateFormatSymbols().getShortMonths()));

        // initDownloads runs before downloadTracker is read, and onStart depends on playerManager
        // being set here.
        AppServiceHub.getInstance().initDownloads();
        this.playerManager = AppServiceHub.downloadTracker;
        // Starting a plain service can throw
        // IllegalStateException while the app is in the background. In that case it is started as
        // a foreground service with the "foreground" extra.
        try {
            startService(new Intent(this, DemoDownloadService.class)
                    .setAction("com.google.android.exoplayer.downloadService.action.INIT"));
        } catch (IllegalStateException e) {
            Util.startForegroundService(this, new Intent(this, DemoDownloadService.class)
                    .setAction("com.google.android.exoplayer.downloadService.action.INIT").putExtra("foreground", true));
        }

        // The parent branch is the only one that keeps a student spinner; in the teacher branch
        // both the student and subject spinners are nulled, which getSelectedStudent, loadSubjects
        // and filterVideos all check for.
        if (AppConstants.isParentLogin()) {
            // Parent flow — show student filter, hide teacher filter row
            findViewById(R.id.lyt_filter_grp1_teacher).setVisibility(View.GONE);
            findViewById(R.id.lyt_filter_grp1_parent).setVisibility(View.VISIBLE);

            // Build student list
            ArrayList<String> studentNames = new ArrayList();
            studentNames.add(getString(R.string.select_student));
            if (AppDataManager.getInstance().getStudents() != null) {
                for (int i = 0; i < AppDataManager.getInstance().getStudents().size(); i++) {
                    studentNames.add(((Student) AppDataManager.getInstance().getStudents().get(i)).getFullName());
                }
            }
            ArrayAdapter<String> studentAdapter = new ArrayAdapter(this, R.layout.spinner_item, studentNames);
            studentAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
            this.studentSpinner.setAdapter(studentAdapter);
            // Each spinner's listener gets its own index (0 student, 1 year, 2 month, 3 subject)
            // so one listener class can tell the sources apart.
            this.studentSpinner.setOnItemSelectedListener(new AVListSelectionListener(this, 0));
        } else {
            // Teacher flow — no student or subject filter
            findViewById(R.id.lyt_filter_grp1_teacher).setVisibility(View.VISIBLE);
            findViewById(R.id.lyt_filter_grp1_parent).setVisibility(View.GONE);
            this.studentSpinner = null;
            findViewById(R.id.lyt_filter_grp1_teacher).setVisibility(View.GONE);
            this.subjectSpinner = null;
        }

        // Load subjects into the spinner for filtering
        loadSubjects();

        // Setup year spinner
        ArrayAdapter<String> yearAdapter = new ArrayAdapter(this, R.layout.spinner_item, this.yearItems);
        yearAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
        this.yearSpinner.setAdapter(yearAdapter);
        this.yearSpinner.setOnItemSelectedListener(new AVListSelectionListener(this, 1));

        // Setup month spinner
        ArrayAdapter<String> monthAdapter = new ArrayAdapter(this, R.layout.spinner_item, this.monthItems);
        monthAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item_dense);
        this.monthSpinner.setAdapter(monthAdapter);
        this.monthSpinner.setOnItemSelectedListener(new AVListSelectionListener(this, 2));

        // Setup subject spinner
        if (this.subjectSpinner != null) {
            ArrayAdapter<String> subjectAdapter = new ArrayAdapter(this, R.layout.spinner_item, this.subjectNames);
            subjectAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
            this.subjectSpinner.setAdapter(subjectAdapter);
            this.subjectSpinner.setOnItemSelectedListener(new AVListSelectionListener(this, 3));
        }

        // The progress indicator is shown before cached data is handed to the listener and before
        // the network request is queued.
        DateUtils.showProgress(this,null);
        CallbackHub listener = new CallbackHub(this, 11);

        // Show cached items first, then request everything changed since the last update
        String lastUpdated = "0000-00-00 00:00:00";
        if(mediaType.equals("WF_AUDIO")){
            AppDataManager manager = AppDataManager.getInstance();
            // A stored update time of 0 means none was saved, so the all-zero timestamp is sent
            // instead.
            if (manager.data.getAudiosUpdateDate() != 0L) {
                lastUpdated = DateUtils.formatDate(new Date(manager.data.getAudiosUpdateDate()), AppConstants.dateTimeFormat);
            }
            if (!manager.data.getAudioList().isEmpty()) {
                // Cached audios are passed to the listener straight away, so the list can show
                // before the network reply arrives.
                listener.onSuccess(manager.data.getAudioList());
            }
            // MediaResponseCallback gets 1 for the audio request and 0 for the video request
            // below, both with the same CallbackHub.
            manager.apiService.getAudios(lastUpdated).enqueue(new MediaResponseCallback(manager, listener, 1));
        }else{
            AppDataManager manager = AppDataManager.getInstance();
            if (manager.data.getVideossUpdateDate() != 0L) {
                lastUpdated = DateUtils.formatDate(new Date(manager.data.getVideossUpdateDate()), AppConstants.dateTimeFormat);
            }
            if (manager.data.getVideoList().size() > 0) {
                listener.onSuccess(manager.data.getVideoList());
            }
            manager.apiService.getVideos(lastUpdated).enqueue(new MediaResponseCallback(manager, listener, 0));
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Once this runs, the activity receives onDownloadsChanged until onStop.
        this.playerManager.listeners.add(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Leaving the listener registered after onStop would let the tracker keep this activity
        // and call notifyDataSetChanged on a stopped screen.
        this.playerManager.listeners.remove(this);
    }

    public final void playVideo(VideoData video) {
        DefaultRenderersFactory factory = new DefaultRenderersFactory(getApplicationContext());
        DownloadTracker tracker = this.playerManager;
        FragmentManager fragmentManager = this.getSupportFragmentManager();

        // The item is built from the video's playback URI with its title as metadata, then passed
        // with the fragment manager and renderers factory to the tracker's toggleDownload.
        Uri uri = video.getPlaybackUri();
        MediaMetadata metadata = new MediaMetadata.Builder().setTitle(video.getTitle()).build();

        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).setMediaMetadata(metadata).build();

        tracker.toggleDownload(fragmentManager, mediaItem, factory);

    }
}

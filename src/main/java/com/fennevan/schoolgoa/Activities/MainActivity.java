/*
 * Runs the home screen after login. It builds the module tiles from the stored login, starts the
 * dashboard requests once, refreshes unread counts on every resume and reacts to the version reply
 * with an update prompt. Tiles come from three parallel arrays, filtered and ordered by
 * populateMenu, and are shown in a three-column grid and a horizontal row. A tap goes through
 * onDashboardSelected, which clears that module's count before opening its screen.
 * DashboardCallback and VersionCheckCallback handle the replies and call back into this activity's
 * fields and methods.
 */
package com.fennevan.schoolgoa.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Dashboard;
import com.fennevan.schoolgoa.Datatypes.NotifyData;
import com.fennevan.schoolgoa.Datatypes.Version;
import com.fennevan.schoolgoa.Utils.ActionClickListener;
import com.fennevan.schoolgoa.Utils.ApiCallback;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.ListCallback;
import com.fennevan.schoolgoa.notifications.MyFirebaseMessagingService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.listeners.DashboardAdapter;
import app.listeners.DashboardCallback;
import app.listeners.DialogClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.StudentsCallback;
import app.listeners.VersionCheckCallback;
import helpers.DateUtils;
import listeners.BaseActivity;

/**
 * The dashboard: one tile per module the login may use, with its unread count. Loads the classes,
 * the parent's students, the subjects, the module permissions, the counts and the version.
 */
public class MainActivity extends BaseActivity {
    /**
     * Checked and asked for only on Android 13 and later, where posting notifications is a runtime
     * permission.
     */
    public static final String[] PERMISSIONS = {"android.permission.POST_NOTIFICATIONS"};
    /**
     * Item id of the only menu entry, matched in onOptionsItemSelected.
     */
    public static final int MENU_SCHOOL = 1;

    /**
     * Module keys in the order of their titles and icons below. The first TOP_COUNT go to the top
     * row, the rest to the grid.
     */
    public static final String[] MODULE_KEYS = {"WF_NOTICE", "WF_EVENTS", "WF_HOLIDAYS",
            "WF_STUDENTS", "WF_ATTENDANCE", "WF_HOMEWORK", "WF_ASSIGNMENTS", "WF_EXAM_ROUTINE", "WF_RESULT",
            "WF_SYLLABUS", "WF_TIME_TABLE", "WF_YOUTUBE", "WF_AUDIO", "WF_GALLERY", "WF_CIRCULAR",
            "WF_QUESTION_PAPER", "WF_ACHIEVEMENTS", "WF_DOCUMENTS", "WF_FEES", "WF_LIBRARY", "WF_FEEDBACK",
            "WF_LEAVES", "WF_MEETINGS", "WF_TRANSPORT"};
    /**
     * MODULE_TITLES[i] and MODULE_ICONS[i] must describe MODULE_KEYS[i], because populateMenu
     * reads all three with the same index. A new module must be added to all three arrays at the
     * same position.
     */
    public static final int[] MODULE_TITLES = {R.string.notices, R.string.events, R.string.holidays,
            R.string.students, R.string.attendance, R.string.homework, R.string.assignment, R.string.exam_routine, R.string.results,
            R.string.syllabus, R.string.time_table, R.string.videos, R.string.audios, R.string.media, R.string.circulars,
            R.string.question_papers, R.string.achievements, R.string.documents, R.string.fees, R.string.library, R.string.feedback,
            R.string.leaves, R.string.meetings, R.string.transport};
    public static final int[] MODULE_ICONS = {R.drawable.ic_dash_notice, R.drawable.ic_dash_events, R.drawable.ic_dash_holidays,
            R.drawable.ic_dash_students, R.drawable.ic_dash_attendance, R.drawable.ic_dash_homework, R.drawable.ic_dash_assignments,
            R.drawable.ic_dash_exam_routine, R.drawable.ic_dash_result, R.drawable.ic_dash_syllabus, R.drawable.ic_dash_time_table,
            R.drawable.ic_dash_videos, R.drawable.ic_dash_audios, R.drawable.ic_dash_gallery, R.drawable.ic_dash_circulars,
            R.drawable.ic_dash_question_papers, R.drawable.ic_dash_achievements, R.drawable.ic_dash_documents, R.drawable.ic_dash_fees,
            R.drawable.ic_dash_library, R.drawable.ic_dash_feedback, R.drawable.ic_dash_leaves, R.drawable.ic_dash_meetings,
            R.drawable.ic_dash_transport};
    /**
     * With 3, the notice, events and holidays keys (indices 0 to 2) go to secondaryDashboards.
     */
    public static final int TOP_COUNT = 3;

    /**
     * Both lists are final and changed in place by populateMenu, so anything holding them sees
     * each rebuild.
     */
    public final ArrayList<Dashboard> mainDashboards = new ArrayList<>();
    public final ArrayList<Dashboard> secondaryDashboards = new ArrayList<>();
    public RecyclerView gridRecyclerView;
    public RecyclerView topGridRecyclerView;
    /**
     * Read by checkForUpdate; while it is null, no update dialog is shown.
     */
    public Version version;
    /**
     * Set when the user chose "later", so the optional update is not offered again on this screen.
     */
    public boolean updateDialogShown;
    /**
     * True from the dashboard requests until the version reply, so a resume does not send them
     * twice.
     */
    public boolean dashboardLoadStarted;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The school name is skipped while no school data is stored.
        if (AppDataManager.getInstance().data.getSchoolCodeData() != null) {
            ((TextView) findViewById(R.id.tv_school_name_main)).setText(AppDataManager.getInstance().data.getSchoolCodeData().getName());
        }

        gridRecyclerView = findViewById(R.id.rv_dashboard_main);
        // Three grid tiles per row.
        gridRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The two adapters differ only by the kind passed: 0 for the grid, 1 for the horizontal
        // top row.
        gridRecyclerView.setAdapter(new DashboardAdapter(this, 0));
        topGridRecyclerView = findViewById(R.id.rv_dashboard_top_main);
        topGridRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        topGridRecyclerView.setAdapter(new DashboardAdapter(this, 1));

        // The stored login already holds the modules; the permission reply refreshes them.
        populateMenu();
        loadDashboard();
        askNotificationPermission();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppDataManager manager = AppDataManager.getInstance();
        // Counts are fetched on every resume, so coming back from a module screen brings fresh
        // badges; ApiCallback with kind -1 passes the reply on to DashboardCallback.
        manager.apiService.getNotifyCounts().enqueue(new ApiCallback(manager, new DashboardCallback(this), -1));
    }

    public final void loadDashboard() {
        // Only the first call sends anything; later calls return at once while the flag is set.
        if (dashboardLoadStarted) {
            return;
        }
        dashboardLoadStarted = true;
        AppDataManager manager = AppDataManager.getInstance();
        // A parent's students arrive after the classes, and StudentsCallback closes the progress.
        if (AppConstants.isParentLogin()) {
            DateUtils.showProgress(this, getString(R.string.fetching_data));
        }
        manager.apiService.getClasses().enqueue(new DashboardCallback(this));
        // Subjects and push topics are answered by ListCallback with the manager and kinds 0 and
        // 1, with no reference to this screen.
        manager.apiService.getSubjects().enqueue(new ListCallback(manager, 0));
        manager.apiService.getFcmTopics().enqueue(new ListCallback(manager, 1));
        // A push token that came before the login goes up now, through the service's own upload.
        if (!manager.data.isTokenSynced()) {
            new MyFirebaseMessagingService().onNewToken(manager.data.getFcmToken());
        }
        // Permissions and version are both answered by a VersionCheckCallback for this screen; the
        // permissions reply is first wrapped in ApiCallback kind 3.
        manager.apiService.getPermissions().enqueue(new ApiCallback(manager, new VersionCheckCallback(this), 3));
        manager.apiService.getVersion().enqueue(new VersionCheckCallback(this));
    }

    /**
     * Rebuilds both tile lists from the login's module values: a module shows when its value is
     * not 0, ordered by that value.
     */
    public final void populateMenu() {
        // Clearing first makes a repeat call, such as after the permission reply, rebuild the
        // lists instead of appending to them.
        mainDashboards.clear();
        secondaryDashboards.clear();
        for (int i = 0; i < MODULE_KEYS.length; i++) {
            int sortValue = AppDataManager.getInstance().getIntFromLoginData(MODULE_KEYS[i]);
            // For example, WF_NOTICE 2, WF_EVENTS 1 and WF_HOLIDAYS 0 give a secondary list of
            // events then notice, and holidays is left out.
            if (sortValue == 0) {
                continue;
            }
            Dashboard dashboard = new Dashboard(getString(MODULE_TITLES[i]), MODULE_KEYS[i], MODULE_ICONS[i], MODULE_ICONS[i]);
            dashboard.setSortValue(sortValue);
            if (i < TOP_COUNT) {
                secondaryDashboards.add(dashboard);
            } else {
                mainDashboards.add(dashboard);
            }
        }
        // Integer.compare avoids the overflow that subtracting two large values could cause;
        // Collections.sort is stable, so tiles with equal values keep their key order.
        Comparator<Dashboard> bySortValue = (a, b) -> Integer.compare(a.getSortValue(), b.getSortValue());
        Collections.sort(mainDashboards, bySortValue);
        Collections.sort(secondaryDashboards, bySortValue);
        // Ends through DashboardCallback.onSuccess, the same call onDashboardSelected makes after
        // a count changes.
        new DashboardCallback(this).onSuccess();
    }

    /**
     * Opens the module's screen with the extras it reads, after clearing the module's unread
     * count.
     */
    public final void onDashboardSelected(Dashboard dashboard) {
        String uid = dashboard.getUid();
        // Counts are kept per module key; a module with no entry skips the reset and the redraw.
        NotifyData notifyData = (NotifyData) AppDataManager.getInstance().data.getModuleNotifyData().get(uid);
        if (notifyData != null) {
            notifyData.reset();
            // saveData follows the reset so the stored data holds the cleared count.
            AppDataManager.getInstance().saveData();
            new DashboardCallback(this).onSuccess();
        }
        // Attendance and homework open either the parent screen or the teacher screen, depending
        // on the login type.
        boolean parent = AppConstants.isParentLogin();
        Intent intent;
        switch (uid) {
            case "WF_NOTICE": intent = new Intent(this, NoticeActivity.class); break;
            case "WF_EVENTS": intent = new Intent(this, EventsActivity.class); break;
            case "WF_HOLIDAYS": intent = new Intent(this, HolidaysActivity.class); break;
            case "WF_STUDENTS": intent = new Intent(this, StudentListActivity.class); break;
            case "WF_ATTENDANCE": intent = new Intent(this, parent ? AttendanceActivity.class : AttendanceTeacherActivity.class); break;
            case "WF_HOMEWORK": intent = new Intent(this, parent ? HomeworkActivity.class : HomeworkTeacherActivity.class); break;
            case "WF_ASSIGNMENTS": intent = new Intent(this, AssignmentActivity.class); break;
            case "WF_EXAM_ROUTINE": intent = new Intent(this, ExamRoutineActivity.class); break;
            case "WF_RESULT": intent = new Intent(this, ResultActivity.class); break;
            case "WF_SYLLABUS": intent = new Intent(this, SyllabusActivity.class); break;
            case "WF_TIME_TABLE": intent = new Intent(this, TimeTableActivity.class); break;
            case "WF_YOUTUBE":
            case "WF_AUDIO":
                intent = new Intent(this, AVListActivity.class);
                // Both media keys share one list screen, which tells them apart by the key itself
                // in MEDIA_TYPE.
                intent.putExtra("MEDIA_TYPE", uid);
                break;
            case "WF_GALLERY": intent = new Intent(this, MediaActivity.class); break;
            // The four document modules share BaseDocumentActivity and pass each a different type
            // string.
            case "WF_CIRCULAR": intent = documentIntent("circular"); break;
            case "WF_QUESTION_PAPER": intent = documentIntent("questionpaper"); break;
            case "WF_ACHIEVEMENTS": intent = documentIntent("achvt"); break;
            case "WF_DOCUMENTS": intent = documentIntent("other"); break;
            case "WF_FEES": intent = new Intent(this, FeeListActivity.class); break;
            case "WF_LIBRARY": intent = new Intent(this, BooksLibraryActivity.class); break;
            case "WF_FEEDBACK": intent = new Intent(this, FeedbackListActivity.class); break;
            case "WF_LEAVES": intent = new Intent(this, LeaveListActivity.class); break;
            case "WF_MEETINGS": intent = new Intent(this, MeetingListActivity.class); break;
            case "WF_TRANSPORT": intent = new Intent(this, TrackVehicleActivity.class); break;
            // An unrecognised key opens nothing, although its count was already reset above.
            default: return;
        }
        startActivity(intent);
    }

    public final Intent documentIntent(String documentType) {
        Intent intent = new Intent(this, BaseDocumentActivity.class);
        intent.putExtra("KEY_DOCUMENT_TYPE", documentType);
        return intent;
    }

    /**
     * A forced update offers "update" and "logout"; an optional one "update" and "later", once.
     */
    public final void checkForUpdate() {
        // Nothing is shown until a version reply has arrived, an update is required and the user
        // has not chosen later.
        if (version == null || !version.isUpdateRequired() || updateDialogShown) {
            return;
        }
        String forceUpdate = version.getForceUpdate();
        // The update is forced when the flag is 1 or true in any case; any other value, null
        // included, gives the optional dialog.
        if ("1".equals(forceUpdate) || "true".equalsIgnoreCase(forceUpdate)) {
            DateUtils.showDialog(this, getString(R.string.update_required_message), R.string.update_available,
                    R.string.update, new DialogClickListener(this, 0), R.string.logout, new DialogClickListener(this, 3), null);
        } else {
            DateUtils.showDialog(this, getString(R.string.update_optional_message), R.string.update_available,
                    R.string.update, new DialogClickListener(this, 2), R.string.later, new DialogClickListener(this, 1), null);
        }
    }

    public final void openPlayStore() {
        try {
            // The market scheme opens the store app; if nothing handles it,
            // ActivityNotFoundException leads to the store's web page instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Clears the login and goes back to the splash screen, which opens the login screen. An
     * expired session (the server answered 401) is told to the user first.
     */
    public final void logout(boolean sessionExpired) {
        // The stored login is cleared before any dialog appears, so the session is gone even if
        // the user never dismisses it.
        AppDataManager.getInstance().logout();
        DialogDismissListener backToSplash = new DialogDismissListener(this, 3);
        if (sessionExpired) {
            DateUtils.showMessageDialog(this, getString(R.string.session_expired), R.string.error, backToSplash);
        } else {
            // With no expired session, the dismiss listener runs at once without a dialog and
            // takes the same route back to the splash screen.
            backToSplash.onDismiss(null);
        }
    }

    /**
     * From Android 13 on, notifications need the user's consent; the dialog's OK asks for it.
     */
    public final void askNotificationPermission() {
        // TIRAMISU is API 33; below it, or once permission is granted, nothing is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
            // OK goes to ActionClickListener kind 0 with a StudentsCallback for this screen;
            // cancel passes no listener.
            DateUtils.showDialog(this, getString(R.string.notification_permission_message), R.string.app_name,
                    R.string.ok, new ActionClickListener(new StudentsCallback(this), 0), R.string.cancel, null, null);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Adds the single entry in code, with no menu resource.
        menu.add(Menu.NONE, MENU_SCHOOL, Menu.NONE, R.string.school);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SCHOOL) {
            startActivity(new Intent(this, SchoolDetailsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

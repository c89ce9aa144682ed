/*
 * Callers read the store's own live lists and maps through the getters. Setters replace a store
 * field, and most of them save the whole store at once. Fetch methods pass the stored update marks
 * to the server and hand the reply to ApiCallback, ResponseHandler or ProfileCallback by kind
 * number. Homework carries a sync status of pending, syncing or synced that drives retries.
 * noticeMonthMap and replyCounts are not saved; they are rebuilt from the store.
 */
package com.fennevan.schoolgoa.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.fennevan.schoolgoa.Datatypes.Assignment;
import com.fennevan.schoolgoa.Datatypes.BaseApiResponse;
import com.fennevan.schoolgoa.Datatypes.Event;
import com.fennevan.schoolgoa.Datatypes.ExamRoutine;
import com.fennevan.schoolgoa.Datatypes.FeedbackData;
import com.fennevan.schoolgoa.Datatypes.FileDownload;
import com.fennevan.schoolgoa.Datatypes.Homework;
import com.fennevan.schoolgoa.Datatypes.Login;
import com.fennevan.schoolgoa.Datatypes.Notice;
import com.fennevan.schoolgoa.Datatypes.School;
import com.fennevan.schoolgoa.Datatypes.SchoolCodeData;
import com.fennevan.schoolgoa.Datatypes.ServerSettingsData;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Datatypes.SubjectData;
import com.fennevan.schoolgoa.Datatypes.Syllabus;
import com.fennevan.schoolgoa.Datatypes.UploadHomeworkResponseData;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import api.ApiService;
import app.pickers.PickerContext;
import callbacks.FileCallback;
import comparators.DateComparator;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's single holder of its state: the store (data), the server's Retrofit service
 * (apiService) and the application context. The store is written to the app's preferences as JSON
 * by saveData and read back by init, so the school code, the login and the caches survive a
 * restart. init must run once at start, before anything reads the store.
 */
public final class AppDataManager {
    private static final String TAG = "AppDataManager";
    private static final String PREFS = "app_data";
    private static final String KEY_STORE = "store";
    private static final String ZERO_DATE = "0000-00-00 00:00:00";
    /**
     * Created lazily by getInstance, whose lock keeps two threads from making two managers.
     */
    private static AppDataManager instance;

    /**
     * One Gson instance does both the reading in init and the writing in saveData, so both use the
     * same field mapping.
     */
    private final Gson gson = new Gson();
    /**
     * init and logout replace this object outright, so a reference kept from before either of them
     * points at a store that is no longer saved.
     */
    public AppDataStore data = new AppDataStore();
    public ApiService apiService;
    public Context context;
    /**
     * The time the current screens compare against, e.g. to keep only meetings still ahead.
     */
    public Date currentDate = new Date();
    /**
     * Notices by month of their created date, keyed by the month index as text ("0" = January).
     */
    public final HashMap<String, ArrayList<Notice>> noticeMonthMap = new HashMap<>();
    /**
     * Number of stored replies per feedback thread id; rebuilt by getSortedFeedbacks.
     */
    public final HashMap<Integer, Integer> replyCounts = new HashMap<>();

    public static synchronized AppDataManager getInstance() {
        if (instance == null) {
            instance = new AppDataManager();
        }
        return instance;
    }

    /**
     * Called by the Application at start: keeps the application context, loads the saved store
     * and builds the Retrofit service.
     */
    public void init(Context ctx) {
        context = ctx.getApplicationContext();
        String json = prefs().getString(KEY_STORE, null);
        // With nothing stored yet, the empty store built with the field stays in use.
        if (json != null) {
            try {
                AppDataStore saved = gson.fromJson(json, AppDataStore.class);
                // Gson gives null for empty JSON text, which would otherwise leave data null.
                if (saved != null) {
                    data = saved;
                }
            } catch (RuntimeException e) {
                // The unreadable text stays in preferences until the next saveData overwrites it
                // with the current store.
                Log.e(TAG, "Saved data unreadable, starting empty", e);
            }
        }
        currentDate = new Date();
        // noticeMonthMap lives only in memory, so it has to be rebuilt from the loaded notices at
        // every start.
        sortNotices(data.noticeArrayList);
        // Runs after the store is loaded so a stored school URL is used in place of the default
        // one.
        initApi();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Writes the whole store. Without a context (init not called yet) nothing is written.
     */
    public synchronized void saveData() {
        if (context == null) {
            return;
        }
        // The whole store is serialized on every call, so the cost grows with the caches; apply
        // writes to disk in the background.
        prefs().edit().putString(KEY_STORE, gson.toJson(data)).apply();
    }

    /**
     * Builds apiService on the school's url from the school-code lookup, else on
     * ApiConfig.baseUrl.
     */
    public void initApi() {
        SchoolCodeData schoolCodeData = data.getSchoolCodeData();
        // Retrofit rejects a base URL that does not end in "/", so the school's URL is taken
        // through getUrlWithTrailingSlash; without a school URL the default ApiConfig.baseUrl is
        // used.
        String url = schoolCodeData != null && !TextUtils.isEmpty(schoolCodeData.getUrl())
                ? schoolCodeData.getUrlWithTrailingSlash() : ApiConfig.baseUrl;
        apiService = createService(url);
    }

    private static synchronized ApiService createService(String url) {
        if (ApiConfig.retrofitBuilder == null) {
            // Built only on the first call; if this line ran on every call, another copy of the
            // header interceptor would be added to the shared client each time.
            ApiConfig.httpClientBuilder.addInterceptor(new AuthHeaderInterceptor());
            ApiConfig.retrofitBuilder = new Retrofit.Builder()
                    .client(ApiConfig.httpClientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create());
        }
        // The shared builder is reused with a new base URL, so every service built here uses the
        // same OkHttp client and interceptor.
        return ApiConfig.retrofitBuilder.baseUrl(url).build().create(ApiService.class);
    }

    // ---- login

    public Login getLoginData() {
        return data.userLoginData;
    }

    public void saveLogin(Login login) {
        data.userLoginData = login;
        saveData();
    }

    public boolean isLoggedIn() {
        // A login object whose token is null or empty counts as logged out.
        return data.userLoginData != null && !TextUtils.isEmpty(data.userLoginData.getToken());
    }

    /**
     * Clears the login and everything fetched with it; the school code, device id, push token and
     * the topics the device is subscribed to stay.
     */
    public void logout() {
        // Starting from a new store drops every list, map and update mark, so the next login
        // fetches everything again from the zero date.
        AppDataStore fresh = new AppDataStore();
        fresh.setSchoolCodeData(data.getSchoolCodeData());
        fresh.setDeviceId(data.getDeviceId());
        fresh.setFcmToken(data.getFcmToken());
        fresh.setSubscribedFcmTopics(data.subscribedFcmTopics);
        data = fresh;
        // Both maps were derived from the old store, so they are emptied along with it.
        noticeMonthMap.clear();
        replyCounts.clear();
        saveData();
    }

    /**
     * This installation's id, made once and kept in the store; sent as the device id.
     */
    public String getDeviceId() {
        // Example: the first call makes a random UUID and saves it; later calls return that id,
        // and logout copies it to the fresh store, so it lasts until the app's data is cleared.
        if (TextUtils.isEmpty(data.getDeviceId())) {
            data.setDeviceId(UUID.randomUUID().toString());
            saveData();
        }
        return data.getDeviceId();
    }

    /**
     * The module's value in the login's module map ("sort", else "modules"), 0 when absent.
     */
    public int getIntFromLoginData(String key) {
        HashMap<String, Integer> modules = data.userLoginData == null ? null : data.userLoginData.getModules();
        // Checking get(key) before returning keeps a missing key from unboxing null; an absent
        // login or module map also gives 0.
        if (modules == null || modules.get(key) == null) {
            return 0;
        }
        return modules.get(key);
    }

    private ServerSettingsData getServerSettings() {
        return data.userLoginData == null ? null : data.userLoginData.getSettings();
    }

    /**
     * The school's name for homework (setting HW_TITLE), "Homework" when not set.
     */
    public String getHomeworkTitle() {
        ServerSettingsData settings = getServerSettings();
        return settings != null && !TextUtils.isEmpty(settings.getHwTitle()) ? settings.getHwTitle() : "Homework";
    }

    /**
     * Whether meeting links may be copied (the server's disable_copy_link is off).
     */
    public boolean isCopyMeetingLinkEnabled() {
        ServerSettingsData settings = getServerSettings();
        // Without server settings copying is allowed.
        return settings == null || settings.getCopyMeetingLinkEnabled();
    }

    // ---- stored lists

    public ArrayList<Student> getStudents() {
        return data.studentArrayList;
    }

    public void setStudents(ArrayList<Student> students) {
        // A null list is replaced by an empty one, so getStudents never returns null after a set.
        data.studentArrayList = students != null ? students : new ArrayList<>();
        saveData();
    }

    public ArrayList<com.fennevan.schoolgoa.Datatypes.Class> getClassList() {
        return data.classListSpinner;
    }

    public void setClassList(ArrayList<com.fennevan.schoolgoa.Datatypes.Class> classList) {
        data.classListSpinner = classList;
        saveData();
    }

    public HashMap<String, com.fennevan.schoolgoa.Datatypes.Class> getClassesSchoolData() {
        return data.classesSchoolData;
    }

    public void setClassesSchoolData(HashMap<String, com.fennevan.schoolgoa.Datatypes.Class> classes) {
        data.classesSchoolData = classes;
        saveData();
    }

    public ArrayList<Student> getStudentTeachers() {
        return data.studentTeacherArrayList;
    }

    public ArrayList<Syllabus> getSyllabus() {
        return data.syllabusArrayList;
    }

    public void setSyllabus(ArrayList<Syllabus> syllabus) {
        // Unlike the setters above, this one does not save; the new list reaches storage on the
        // next saveData from anywhere.
        data.syllabusArrayList = syllabus;
    }

    public ArrayList<Assignment> getAssignments() {
        return data.assignmentsList;
    }

    public void setAssignments(ArrayList<Assignment> assignments) {
        // Not saved here; written with the next saveData.
        data.assignmentsList = assignments;
    }

    public ArrayList<ExamRoutine> getExamRoutines() {
        return data.examRoutineArrayList;
    }

    public void setExamRoutines(ArrayList<ExamRoutine> examRoutines) {
        // Not saved here; written with the next saveData.
        data.examRoutineArrayList = examRoutines;
    }

    public HashMap<String, FileDownload> getSyllabusMap() {
        return data.SyllabusMap;
    }

    public HashMap<String, FileDownload> getAssignmentMap() {
        return data.AssignmentMap;
    }

    public HashMap<String, FileDownload> getExamRoutineMap() {
        return data.examRoutineMap;
    }

    /**
     * The stored download of a file URL (kept under the URL without slashes), or null.
     */
    public FileDownload getDownloadedFile(String url) {
        if (url == null) {
            return null;
        }
        // Example: a URL "files/a.pdf" is looked up under "filesa.pdf".
        return data.downloadedFiles.get(url.replace("/", ""));
    }

    public ArrayList<Event> getHolidays() {
        return data.holidaysList;
    }

    public School getSchool() {
        return data.schoolData;
    }

    public void setSchoolData(School school) {
        data.schoolData = school;
        saveData();
    }

    /**
     * Every subject the school has, by id.
     */
    public HashMap<String, SubjectData> getAllSubjects() {
        // Returns an empty map rather than null, so callers can look ids up without a null check.
        return data.getSubjectsList() != null ? data.getSubjectsList() : new HashMap<>();
    }

    /**
     * Adds the student's subjects (its subject ids looked up among all subjects) to into, or to a
     * new map when into is null, and returns it.
     */
    public HashMap<String, SubjectData> addStudentSubjects(Student student, HashMap<String, SubjectData> into) {
        // The result is the map passed in when there is one, so subjects of several students can
        // be gathered into one map.
        HashMap<String, SubjectData> subjects = into != null ? into : new HashMap<>();
        HashMap<String, SubjectData> all = getAllSubjects();
        if (student.getSubjectIds() != null) {
            for (Object id : student.getSubjectIds()) {
                if (all.get(id) != null) {
                    // Ids with no matching subject are skipped; each id is cast to String when
                    // stored, so subject ids must be strings.
                    subjects.put((String) id, all.get(id));
                }
            }
        }
        return subjects;
    }

    /**
     * Merges notices by id (status "0" removes one), saves, and files them by month of their
     * created date into noticeMonthMap.
     */
    public void saveNotices(ArrayList<Notice> notices) {
        for (Notice notice : notices) {
            // The scan runs backwards so removing an entry does not shift an unchecked one into
            // the index just checked; every stored copy with the id goes.
            for (int i = data.noticeArrayList.size() - 1; i >= 0; i--) {
                if (data.noticeArrayList.get(i).getId().equals(notice.getId())) {
                    data.noticeArrayList.remove(i);
                }
            }
            // Example: a stored notice with id 5 and an incoming id 5 with status "0" ends with no
            // notice 5; any other status replaces the stored one. Of two incoming copies with one
            // id, the later wins.
            if (!"0".equals(notice.getStatus())) {
                data.noticeArrayList.add(notice);
            }
        }
        sortNotices(data.noticeArrayList);
        saveData();
    }

    private void sortNotices(ArrayList<Notice> notices) {
        // The month map is always rebuilt from the whole list rather than patched.
        noticeMonthMap.clear();
        Calendar calendar = Calendar.getInstance();
        for (Notice notice : notices) {
            Date date = helpers.DateUtils.parseDate(notice.getCreatedDate(), AppConstants.dateTimeFormat);
            if (date == null) {
                // A notice whose created date does not parse with dateTimeFormat stays in the
                // store but is on no month page.
                continue;
            }
            calendar.setTime(date);
            // The key is the zero-based month as text, so a March date files under "2", with no
            // year.
            String key = "" + calendar.get(Calendar.MONTH);
            if (!noticeMonthMap.containsKey(key)) {
                noticeMonthMap.put(key, new ArrayList<>());
            }
            noticeMonthMap.get(key).add(notice);
        }
    }

    /**
     * The feedback threads (entries without a parent), oldest first (as the replies). Also recounts the stored
     * replies of each thread into replyCounts.
     */
    public ArrayList<FeedbackData> getSortedFeedbacks() {
        ArrayList<FeedbackData> threads = new ArrayList<>();
        // The counts are rebuilt on every call, so they match the store only as of the last call
        // here.
        replyCounts.clear();
        for (FeedbackData feedback : data.allFdbks.values()) {
            // A parent id of 0 marks a thread; any other value counts as a reply to that thread,
            // even when that thread is not stored.
            if (feedback.getParentId() == 0) {
                threads.add(feedback);
            } else {
                Integer count = replyCounts.get(feedback.getParentId());
                replyCounts.put(feedback.getParentId(), count == null ? 1 : count + 1);
            }
        }
        Collections.sort(threads, new DateComparator(4));
        return threads;
    }

    // ---- homework

    public Homework getHomeworkById(long specialId) {
        // Linear scan; the first homework with the special id wins.
        for (Homework homework : data.homeworkData) {
            if (homework.getSpecialId() == specialId) {
                return homework;
            }
        }
        return null;
    }

    /**
     * All stored homework that is not deleted.
     */
    public ArrayList<Homework> getActiveHomework() {
        ArrayList<Homework> list = new ArrayList<>();
        for (Homework homework : data.homeworkData) {
            // Status 0 marks a deleted homework, which stays stored but is left out here.
            if (homework.getStatus() != 0) {
                list.add(homework);
            }
        }
        return list;
    }

    /**
     * The stored homework, not deleted, created on date (displayDateFormat text).
     */
    public ArrayList<Homework> getHomeworkCreatedOn(String date) {
        ArrayList<Homework> list = new ArrayList<>();
        for (Homework homework : getActiveHomework()) {
            if (homework.getCreatedDate() != null && homework.isCreatedOn(date)) {
                list.add(homework);
            }
        }
        return list;
    }

    /**
     * Stores the homework as pending, saves, and uploads every pending homework. In view mode
     * nothing changes.
     */
    public void saveHomework(Homework homework, boolean isView) {
        if (isView) {
            return;
        }
        homework.setSyncStatus("pending");
        // contains uses equals, so a homework already stored is updated in place rather than added
        // a second time.
        if (!data.homeworkData.contains(homework)) {
            data.homeworkData.add(homework);
        }
        // Saved before any upload starts, so the pending status is on disk even if the upload
        // never finishes.
        saveData();
        // This pass covers every pending homework, so ones left pending by earlier failures are
        // retried on each save; it iterates over a copy of the list.
        for (Homework pending : new ArrayList<>(data.homeworkData)) {
            // Homework already being sent is skipped, so one save cannot start a second upload of
            // it.
            if (pending.isPendingUpload() && pending.isNotSyncing()) {
                uploadHomework(pending);
            }
        }
    }

    /**
     * Sends the homework with its PDF (if the file exists). The server answers {data: {special id:
     * saved}}; a saved homework becomes "synced", anything else leaves it "pending" for the next
     * save.
     */
    public void uploadHomework(final Homework homework) {
        MultipartBody.Part file = null;
        // With no path, or a path whose file is gone, the homework is sent without a file part.
        if (!TextUtils.isEmpty(homework.getPdfFilePath()) && new File(homework.getPdfFilePath()).exists()) {
            File pdf = new File(homework.getPdfFilePath());
            file = MultipartBody.Part.createFormData("file", pdf.getName(),
                    RequestBody.create(MediaType.parse("application/pdf"), pdf));
        }
        Call<UploadHomeworkResponseData> call = apiService.uploadHomework(homework, file);
        // Marking it syncing at once keeps a saveHomework called during the upload from sending it
        // again.
        homework.setSyncStatus("syncing");
        call.enqueue(new Callback<UploadHomeworkResponseData>() {
            @Override
            public void onResponse(Call<UploadHomeworkResponseData> c, Response<UploadHomeworkResponseData> response) {
                // Example: for special id 42 a reply with data {"42": true} makes it synced;
                // false, a missing key or an empty body leaves it pending.
                boolean saved = response.body() != null && response.body().getData() != null
                        && Boolean.TRUE.equals(response.body().getData().get("" + homework.getSpecialId()));
                homework.setSyncStatus(saved ? "synced" : "pending");
                saveData();
            }

            @Override
            public void onFailure(Call<UploadHomeworkResponseData> c, Throwable t) {
                Log.e(TAG, "Homework upload failed", t);
                homework.setSyncStatus("pending");
                saveData();
            }
        });
    }

    // ---- server calls whose reply goes to the caller's callback

    /**
     * School-code lookup on ApiConfig.baseUrl; ResponseHandler stores the reply, saves and calls
     * initApi before the callback hears of it.
     */
    public void lookUpSchoolCode(String code, FileCallback callback) {
        // The school's own URL is not known until this lookup answers, so the call goes through a
        // service on the default base URL rather than apiService.
        createService(ApiConfig.baseUrl).getSchoolCode(code).enqueue(new ResponseHandler(this, code, callback, 1));
    }

    /**
     * Checks the saved token against the school code.
     */
    public void verifySavedToken(ScreenCallback callback, String code) {
        // Replies reach the callback through ApiCallback kind 7.
        apiService.verifySavedToken(code).enqueue(new ApiCallback(this, callback, 7));
    }

    /**
     * The active documents of a type (circular, questionpaper, syllabus, timetable, achvt, other).
     */
    public void fetchDocuments(String type, PickerContext callback) {
        // Always sends the zero date, so every active document of the type comes back, not only
        // changed ones.
        apiService.getDocuments(type, ZERO_DATE).enqueue(new ResponseHandler(this, type, callback, 0));
    }

    private static String since(Long millis) {
        // Example: a null or 0 mark sends the zero date; any other value is formatted with
        // dateTimeFormat, asking for what changed since then.
        return millis == null || millis == 0 ? ZERO_DATE : AppConstants.dateTimeFormat.format(new Date(millis));
    }

    public void fetchMeetings(DataCallback callback) {
        // Refreshed before each meeting fetch so comparisons against it use the time of this
        // fetch.
        currentDate = new Date();
        // The mark is read from docUpd under "meetings" and is sent as the zero date when absent.
        apiService.getMeetings(since(data.docUpd.get("meetings"))).enqueue(new ApiCallback(this, callback, 0));
    }

    public void fetchFeedbacks(DataCallback callback) {
        apiService.getFeedbacks(since(data.fdbkDate)).enqueue(new ApiCallback(this, callback, 1));
    }

    /**
     * Events and holidays changed since the stored marks.
     */
    public void fetchNewNotices(SimpleCallback callback) {
        // Events and holidays each carry their own update mark and are sent as two separate dates.
        apiService.getEventsHolidays(since(data.getEventsUpdateDate()), since(data.getHolidayUpdateDate()))
                .enqueue(new ApiCallback(this, callback, 2));
    }

    /**
     * The signed-in user's profile; the callback gets its data map (leave type to days left).
     */
    public void fetchProfile(DataCallback callback) {
        // ProfileCallback kind 1 handles the reply and passes its data map on.
        apiService.getProfile().enqueue(new ProfileCallback(this, callback, 1));
    }

    public void sendFeedback(FeedbackData feedback) {
        // The caller hears nothing back; a refused or failed send is only logged.
        apiService.sendFeedback(feedback).enqueue(new Callback<BaseApiResponse>() {
            @Override
            public void onResponse(Call<BaseApiResponse> call, Response<BaseApiResponse> response) {
                if (response.body() == null || !response.body().getSuccess()) {
                    Log.e(TAG, "Feedback not accepted: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<BaseApiResponse> call, Throwable t) {
                Log.e(TAG, "Feedback not sent", t);
            }
        });
    }
}

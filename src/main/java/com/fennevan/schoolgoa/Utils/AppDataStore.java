/*
 * Keeps the app's in-memory session state: the login, school and class data, cached content lists
 * and maps, sync timestamps and push-topic bookkeeping. Many fields are package-visible and are
 * read directly by other classes, as AuthHeaderInterceptor reads the login token through
 * AppDataManager. The getters hand out the live collections, not copies. The audio and video maps
 * are updated incrementally, adding or dropping entries by id according to each item's status. The
 * topic methods compare a wanted topic map against subscribedFcmTopics, so callers can work out
 * what to subscribe and unsubscribe before replacing the set.
 */
package com.fennevan.schoolgoa.Utils;

import android.text.TextUtils;

import com.fennevan.schoolgoa.Datatypes.Album;
import com.fennevan.schoolgoa.Datatypes.Assignment;
import com.fennevan.schoolgoa.Datatypes.AttendanceSaveData;
import com.fennevan.schoolgoa.Datatypes.AudioApiResponse;
import com.fennevan.schoolgoa.Datatypes.Event;
import com.fennevan.schoolgoa.Datatypes.ExamRoutine;
import com.fennevan.schoolgoa.Datatypes.FeedbackData;
import com.fennevan.schoolgoa.Datatypes.FileDownload;
import com.fennevan.schoolgoa.Datatypes.Homework;
import com.fennevan.schoolgoa.Datatypes.LectureData;
import com.fennevan.schoolgoa.Datatypes.Login;
import com.fennevan.schoolgoa.Datatypes.MeetingData;
import com.fennevan.schoolgoa.Datatypes.Notice;
import com.fennevan.schoolgoa.Datatypes.NotifyData;
import com.fennevan.schoolgoa.Datatypes.OptionalSubjectData;
import com.fennevan.schoolgoa.Datatypes.School;
import com.fennevan.schoolgoa.Datatypes.SchoolCodeData;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Datatypes.SubjectData;
import com.fennevan.schoolgoa.Datatypes.Syllabus;
import com.fennevan.schoolgoa.Datatypes.TeacherClassSection;
import com.fennevan.schoolgoa.Datatypes.VideoApiResponse;
import com.fennevan.schoolgoa.Datatypes.VideoData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AppDataStore {

    /**
     * Null until setSubjectsList is called. After that, getSubjectsList returns whatever map was
     * last passed in.
     */
    private HashMap<String, SubjectData> subjectsList;
    private HashMap<String, OptionalSubjectData> optionalSubjectsList;
    /**
     * Created empty so the token can be read before any login is stored. An empty token means
     * AuthHeaderInterceptor adds no Authorization header.
     */
    Login userLoginData = new Login();

    School schoolData = new School();

    HashMap<String, com.fennevan.schoolgoa.Datatypes.Class> classesSchoolData = new HashMap<>();
    ArrayList<Student> studentArrayList = new ArrayList<>();

    ArrayList<Syllabus> syllabusArrayList = new ArrayList<>();
    ArrayList<com.fennevan.schoolgoa.Datatypes.Class> classListSpinner = new ArrayList<>();
    ArrayList<String> classIdList = new ArrayList<>();
    ArrayList<Assignment> assignmentsList = new ArrayList<>();
    final HashMap<String, FileDownload> SyllabusMap = new HashMap<>();
    final HashMap<String, FileDownload> AssignmentMap = new HashMap<>();
    final ArrayList<Homework> homeworkData = new ArrayList<>();

    ArrayList<ExamRoutine> examRoutineArrayList = new ArrayList<>();
    final HashMap<String, FileDownload> examRoutineMap = new HashMap<>();
    final ArrayList<Album> albumArrayList = new ArrayList<>();

    final ArrayList<Notice> noticeArrayList = new ArrayList<>();
    /**
     * Both are final and start at 0, so they keep that value for the life of the object.
     */
    final long assignmentUpdatedDate = 0;
    final long examRoutineUpdatedDate = 0;
    long noticeUpdatedDate = 0;

    long fdbkDate = 0;

    ArrayList<TeacherClassSection> teacherClassSectionArrayList = new ArrayList<>();

    ArrayList<Student> studentTeacherArrayList = new ArrayList<>();
    ArrayList<LectureData> lectures = new ArrayList<>();

    final HashMap<String, FileDownload> downloadedFiles = new HashMap<>();
    final ArrayList<Event> holidaysList = new ArrayList<>();
    final ArrayList<Event> eventsList = new ArrayList<>();
    public final HashMap<String, FeedbackData> allFdbks = new HashMap<>();
    /**
     * Starts as an empty string. deviceId, by contrast, stays null until setDeviceId runs.
     */
    String fcmToken = "";
    private String deviceId;
    boolean isTokenSynced = false;
    private final ArrayList<AttendanceSaveData> attendanceSaveData = new ArrayList<>();
    private long eventsUpdateDate;
    private long holidayUpdateDate;
    /**
     * Only updateVideos writes this, and only with a non-zero time, so a response reporting 0
     * keeps the previous value.
     */
    private long videossUpdateDate;
    /**
     * updateAudios overwrites this with whatever time the response reports, including 0.
     */
    private long audiosUpdateDate;

    private final HashMap<String, VideoData> videoData = new HashMap<>();
    private final HashMap<String, VideoData> audioData = new HashMap<>();
    private SchoolCodeData schoolCodeData = null;
    /**
     * Starts true, so isSchoolCodeValid depends only on the school code data until
     * setSavedTokenVerified(false) is called.
     */
    private boolean isSavedTokenVerified = true;
    /**
     * mergeModuleNotifyData either updates the count of an existing key in place or adds the new
     * entry.
     */
    private HashMap<String, NotifyData> moduleNotifyData = new HashMap();
    final HashMap<String, Long> docUpd = new HashMap<>();
    private final HashMap<String, MeetingData> myMtngs = new HashMap<>();
    private final HashMap<String, MeetingData> allMtngs = new HashMap<>();
    /**
     * Only the keys matter: setSubscribedFcmTopics stores every value as true, and both find
     * methods test keys alone.
     */
    HashMap<String, Boolean> subscribedFcmTopics = new HashMap<>();

    /**
     * Applies a delta keyed by id. An item with status "0" is removed and any other status adds or
     * replaces it, so id 7 sent with status "1" and later with "0" leaves no entry for 7.
     */
    public void updateAudios(AudioApiResponse apiResponse) {
        audiosUpdateDate = apiResponse.getLatestAudioTime();
        for (VideoData videoData : apiResponse.getAudios()) {
            if (!videoData.getStatus().equals("0")){
                this.audioData.put(videoData.getId(), videoData);
            } else {
                this.audioData.remove(videoData.getId());
            }
        }
    }

    public void setDeviceId(String devId) {
        deviceId = devId;
    }

    public void setEventsUpdateDate(long eventsUpdateDate) {
        this.eventsUpdateDate = eventsUpdateDate;
    }

    public void setFcmToken(String token) {
        fcmToken = token;
    }

    public void setHolidayUpdateDate(long holidayUpdateDate) {
        this.holidayUpdateDate = holidayUpdateDate;
    }

    /**
     * For a key already present, only the incoming count is copied, as text built by string
     * concatenation, and the stored object is kept. An unknown key stores the incoming object. If
     * the store is null, the argument map itself is adopted, so later merges write into that map.
     * Keys are cast to String and values to NotifyData, so other types raise ClassCastException.
     */
    public void mergeModuleNotifyData(HashMap map){
        if(moduleNotifyData!=null){
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry)it.next();
                if(moduleNotifyData.containsKey(pair.getKey())){
                    moduleNotifyData.get(pair.getKey()).setCount(((NotifyData) pair.getValue()).getCount()+"");
                }else{
                    moduleNotifyData.put((String)pair.getKey(), (NotifyData)pair.getValue());
                }
            }
        } else {
            moduleNotifyData = map;
        }

    }

    public void setOptionalSubjectsList(HashMap<String, OptionalSubjectData> optionalSubjectsList) {
        this.optionalSubjectsList = optionalSubjectsList;
    }

    public void setSavedTokenVerified(boolean b) {
        isSavedTokenVerified = b;
    }

    public void setSchoolCodeData(SchoolCodeData schoolCodeData) {
        this.schoolCodeData = schoolCodeData;
    }

    public void setSubjectsList(HashMap<String, SubjectData> subjectsList) {
        this.subjectsList = subjectsList;
    }

    public void setTokenSynced(boolean b) {
        isTokenSynced = b;
    }

    /**
     * Uses the same add-or-remove rule as updateAudios. Unlike audio, a latest time of 0 leaves
     * videossUpdateDate unchanged.
     */
    public void updateVideos(VideoApiResponse apiResponse) {
        long latestUpdateTime = apiResponse.getLatestUpdateTime();
        if(latestUpdateTime!=0){
            videossUpdateDate = latestUpdateTime;
        }

        for (VideoData videoData : apiResponse.getVideos()) {
            if (!videoData.getStatus().equals("0")){
                this.videoData.put(videoData.getId(), videoData);
            } else {
                this.videoData.remove(videoData.getId());
            }
        }
    }

    /**
     * Returns the internal map itself, raw-typed, so changes made by callers alter the stored
     * meetings.
     */
    public HashMap getAllMtngs() {
        return allMtngs;
    }

    public ArrayList<AttendanceSaveData> getAttendanceSaveData() {
        return attendanceSaveData;
    }

    /**
     * The values view is backed by audioData, so later updateAudios calls show through it. Its
     * order follows the HashMap, not the response.
     */
    public Collection<VideoData> getAudioList() {
        return audioData.values();
    }

    public long getAudiosUpdateDate() {
        return audiosUpdateDate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public ArrayList<Event> getEventsList() {
        return eventsList;
    }

    public long getEventsUpdateDate() {
        return eventsUpdateDate;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public long getHolidayUpdateDate() {
        return holidayUpdateDate;
    }

    public ArrayList getHolidaysList() {
        return holidaysList;
    }

    public ArrayList getHomeworkData() {
        return homeworkData;
    }

    public HashMap getModuleNotifyData() {
        return moduleNotifyData;
    }

    public HashMap getMyMtngs() {
        return myMtngs;
    }

    /**
     * Returns each topic (key of _fcmTopics) that is not subscribed yet.
     */
    public ArrayList findUnsubscribedTopics(HashMap<String, Boolean> _fcmTopics) {
        ArrayList<String> unSubTopics = new ArrayList();
        Iterator it = _fcmTopics.keySet().iterator();
        while(it.hasNext()){
            String tkey = (String)it.next();
            if(!subscribedFcmTopics.containsKey(tkey)){
                unSubTopics.add(tkey);
            }
        }
        return unSubTopics;
    }

    /**
     * Mirror of findUnsubscribedTopics: with subscribed {a, b} and wanted {b, c}, this returns [a]
     * while the other returns [c]. The order follows HashMap iteration, not insertion.
     */
    public ArrayList findTopicsToUnsubscribe(HashMap<String, Boolean> _fcmTopics) {
        ArrayList<String> unSubTopics = new ArrayList();
        Iterator it = subscribedFcmTopics.keySet().iterator();
        while(it.hasNext()){
            String tkey = (String)it.next();
            if(!_fcmTopics.containsKey(tkey)){
                unSubTopics.add(tkey);
            }
        }
        return unSubTopics;
    }

    public HashMap<String, OptionalSubjectData> getOptionalSubjectsList() {
        return optionalSubjectsList;
    }

    /**
     * Falls back to the last dot-separated part of the app id, e.g. "com.fennevan.manovikas" gives
     * "manovikas".
     */
    public String getSchoolCodeName() {
        // A null or empty code falls through to the fallback, which always yields the same name
        // because the app id is a constant string.
        if (schoolCodeData != null && schoolCodeData.getCode() != null && !schoolCodeData.getCode().isEmpty())
            return schoolCodeData.getCode();
        else {
            String appId = "com.fennevan.manovikas";
            String[] split = appId.split("\\.");
            appId = split[split.length - 1];
            return appId;
        }
    }

    public SchoolCodeData getSchoolCodeData() {
        return schoolCodeData;
    }

    public ArrayList<Student> getStudents() {
        return studentArrayList;
    }

    public HashMap<String, SubjectData> getSubjectsList() {
        return subjectsList;
    }

    public Login getUserLoginData() {
        return userLoginData;
    }

    public Collection<VideoData> getVideoList() {
        return videoData.values();
    }

    public long getVideossUpdateDate() {
        return videossUpdateDate;
    }

    /**
     * True only when school code data exists, its URL is non-empty, the saved token is still
     * marked verified and the data is not flagged as server data. Any one failing gives false.
     */
    public boolean isSchoolCodeValid() {
        if (schoolCodeData != null && !TextUtils.isEmpty(schoolCodeData.getUrlWithTrailingSlash())
                && isSavedTokenVerified && true != schoolCodeData.isServerData())
            return true;
        else return false;
    }

    public boolean isTokenSynced() {
        return isTokenSynced;
    }

    /**
     * Replaces the whole set with the topics (keys) of _fcmTopics.
     */
    public void setSubscribedFcmTopics(HashMap<String, Boolean> _fcmTopics) {
        // Clearing first drops topics absent from the argument, so afterwards the keys match it
        // exactly.
        subscribedFcmTopics.clear();
        Iterator it = _fcmTopics.keySet().iterator();
        while(it.hasNext()){
            String tkey = (String)it.next();
            subscribedFcmTopics.put(tkey,true);
        }

    }

    /**
     * Whether the saved login may be used to sign in by itself at start.
     */
    private boolean autoLogin = true;

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    /**
     * Push notifications are wanted unless the login turns them off (send_notify 0).
     */
    public boolean isNotificationsEnabled() {
        // A null userLoginData counts as enabled. It starts non-null, so normally the login's own
        // flag decides.
        return userLoginData == null || userLoginData.isNotifyEnabled();
    }
}

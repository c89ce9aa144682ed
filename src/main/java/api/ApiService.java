/*
 * Retrofit interface that Retrofit turns into one Call per method. The caller executes or enqueues
 * each Call once, and clones it to repeat. The school-code lookup comes first. Its url must then
 * be the base of the instance serving every other call, and Retrofit only accepts a base that ends
 * in a slash, which is what lets these relative paths resolve under it. Most list calls take a
 * since value. Retrofit leaves a null @Query or @Field out of the request, so passing null sends
 * no such parameter at all.
 */
package api;

import com.fennevan.schoolgoa.Datatypes.Album;
import com.fennevan.schoolgoa.Datatypes.ApiRegisterFcmTokenData;
import com.fennevan.schoolgoa.Datatypes.ApiResponseDefault;
import com.fennevan.schoolgoa.Datatypes.Assignment;
import com.fennevan.schoolgoa.Datatypes.Attendance;
import com.fennevan.schoolgoa.Datatypes.AttendanceSaveData;
import com.fennevan.schoolgoa.Datatypes.AudioApiResponse;
import com.fennevan.schoolgoa.Datatypes.BaseApiResponse;
import com.fennevan.schoolgoa.Datatypes.BaseApiResponseWithData;
import com.fennevan.schoolgoa.Datatypes.BaseDocumentData;
import com.fennevan.schoolgoa.Datatypes.Class;
import com.fennevan.schoolgoa.Datatypes.ClassRoutineApiResponse;
import com.fennevan.schoolgoa.Datatypes.CreatePaymentRequest;
import com.fennevan.schoolgoa.Datatypes.CreatePaymentResponse;
import com.fennevan.schoolgoa.Datatypes.EventsHolidays;
import com.fennevan.schoolgoa.Datatypes.ExamRoutine;
import com.fennevan.schoolgoa.Datatypes.FeeData;
import com.fennevan.schoolgoa.Datatypes.FeedbackData;
import com.fennevan.schoolgoa.Datatypes.Homework;
import com.fennevan.schoolgoa.Datatypes.LeaveApplyResponse;
import com.fennevan.schoolgoa.Datatypes.LeaveData;
import com.fennevan.schoolgoa.Datatypes.LibraryBookData;
import com.fennevan.schoolgoa.Datatypes.Login;
import com.fennevan.schoolgoa.Datatypes.MeetingData;
import com.fennevan.schoolgoa.Datatypes.MeetingRequestData;
import com.fennevan.schoolgoa.Datatypes.Notice;
import com.fennevan.schoolgoa.Datatypes.NotifyData;
import com.fennevan.schoolgoa.Datatypes.OptionalSubjectData;
import com.fennevan.schoolgoa.Datatypes.PermissionData;
import com.fennevan.schoolgoa.Datatypes.Result;
import com.fennevan.schoolgoa.Datatypes.School;
import com.fennevan.schoolgoa.Datatypes.SchoolCodeData;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Datatypes.SubjectData;
import com.fennevan.schoolgoa.Datatypes.Syllabus;
import com.fennevan.schoolgoa.Datatypes.UploadHomeworkResponseData;
import com.fennevan.schoolgoa.Datatypes.VerifySavedTokenApiResponse;
import com.fennevan.schoolgoa.Datatypes.VersionApiResponse;
import com.fennevan.schoolgoa.Datatypes.VideoApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The school server's calls. Paths are relative: the school-code lookup goes to ApiConfig.baseUrl,
 * every other call to the url that lookup answers with. Calls without a token argument carry the
 * stored token through AuthHeaderInterceptor; a token argument is sent as the same raw
 * Authorization header. Date-times are yyyy-MM-dd HH:mm:ss, dates yyyy-MM-dd unless noted.
 */
public interface ApiService {

    // ---- school code and sign-in

    /** School-code lookup; url in the reply is the school's API base. */
    @GET("school-code")
    Call<SchoolCodeData> getSchoolCode(@Query("code") String code);

    /** Checks the stored token (sent by the interceptor) against the school code. */
    @FormUrlEncoded
    @POST("token/verify")
    Call<VerifySavedTokenApiResponse> verifySavedToken(@Field("code") String code);

    /** First step of an OTP login: checks the password and sends an OTP (success, message). */
    @FormUrlEncoded
    @POST("login/otp")
    Call<BaseApiResponse> login(@Field("username") String username, @Field("password") String password);

    /** Second step of an OTP login: the OTP made by the first step. */
    @FormUrlEncoded
    @POST("login/verify")
    Call<Login> login(@Field("username") String username, @Field("password") String password, @Field("otp") String pin);

    /**
     * Password-only sign-in with no OTP step. It answers with the same Login type as the second
     * OTP step.
     */
    @FormUrlEncoded
    @POST("login")
    Call<Login> loginWithPassword(@Field("username") String username, @Field("password") String password);

    /** Forgot password: sends an OTP to the account's phone. */
    @FormUrlEncoded
    @POST("password/otp")
    Call<BaseApiResponse> sendOtp(@Field("username") String username, @Field("phone") String phone);

    /**
     * Uses the same path and fields as sendOtp, so a resend is an identical request for another
     * OTP; only the Java parameter name differs.
     */
    @FormUrlEncoded
    @POST("password/otp")
    Call<BaseApiResponse> resendOtp(@Field("username") String username, @Field("phone") String phoneNo);

    /**
     * The parameter order is otp, username, phone, unlike sendOtp's username then phone, so
     * callers must pass arguments in this order.
     */
    @FormUrlEncoded
    @POST("password/verify")
    Call<BaseApiResponseWithData<HashMap<String, String>>> verifyOtp(@Field("otp") String otp, @Field("username") String username, @Field("phone") String phoneNo);

    /** Allowed after verifyOtp for that user; data = {user_id}. */
    @FormUrlEncoded
    @POST("password/reset")
    Call<BaseApiResponseWithData<HashMap<String, String>>> resetPassword(@Field("password") String newPassword, @Field("user_id") String userId);

    // ---- dashboard

    @GET("version")
    Call<VersionApiResponse> getVersion();

    /**
     * Takes no token argument, so the request relies on the stored token the interceptor adds.
     */
    @GET("permissions")
    Call<PermissionData> getPermissions();

    /** Key = class id. */
    @GET("classes")
    Call<HashMap<String, Class>> getClasses();

    /**
     * The converter builds an ArrayList from a JSON array reply; a reply of another shape fails
     * conversion and reaches the caller's failure callback.
     */
    @GET("subjects")
    Call<ArrayList<SubjectData>> getSubjects();

    /**
     * user_id picks whose optional subjects are listed; a null id is left out of the query.
     */
    @GET("subjects/optional")
    Call<ArrayList<OptionalSubjectData>> getOptionalSubjects(@Query("user_id") String userId);

    /** Unread counts, key = module. */
    @GET("notify-counts")
    Call<HashMap<String, NotifyData>> getNotifyCounts();

    /** Topic to subscribed. */
    @GET("fcm/topics")
    Call<HashMap<String, Boolean>> getFcmTopics();

    /**
     * The body is serialized to JSON by the converter, and the caller supplies the Authorization
     * value directly.
     */
    @POST("fcm/token")
    Call<ApiResponseDefault> registerFcmToken(@Body ApiRegisterFcmTokenData data, @Header("Authorization") String authToken);

    @GET("school")
    Call<School> getSchoolDetails(@Header("Authorization") String token);

    /** The parent's children. */
    @GET("students")
    Call<ArrayList<Student>> getStudents(@Header("Authorization") String token);

    /** The teacher's students (all their classes and sections). */
    @GET("students/roster")
    Call<ArrayList<Student>> getStudentRoster(@Header("Authorization") String token, @Query("since") String since);

    /**
     * since is sent as given. Retrofit percent-encodes the space in a yyyy-MM-dd HH:mm:ss value in
     * the query.
     */
    @GET("notices")
    Call<ArrayList<Notice>> getNotices(@Query("since") String since);

    // ---- lists

    @GET("assignments")
    Call<ArrayList<Assignment>> fetchAssignments(@Header("Authorization") String token, @Query("since") String since);

    /** month "MM", year "yyyy". */
    @GET("attendance")
    Call<List<Attendance>> fetchAttendance(@Header("Authorization") String token, @Query("month") String month,
                                           @Query("year") String year, @Query("student_id") String studentId);

    /** Teacher's attendance of one class, section, lecture and day. */
    @POST("attendance")
    Call<BaseApiResponse> saveAttendance(@Body AttendanceSaveData data);

    /**
     * Both class_id and since may be null, and each is then left out of the query on its own.
     */
    @GET("exam-routines")
    Call<ArrayList<ExamRoutine>> getExamRoutine(@Query("class_id") String classId, @Query("since") String since);

    @GET("fees")
    Call<ArrayList<FeeData>> getFees(@Query("since") String since);

    /**
     * Carries both a JSON body and an explicit Authorization header. The body's field names follow
     * CreatePaymentRequest's serialization.
     */
    @POST("payments")
    Call<CreatePaymentResponse> createPayment(@Body CreatePaymentRequest request, @Header("Authorization") String token);

    /** start and end dd/MM/yyyy. */
    @GET("homework")
    Call<ArrayList<Homework>> getHomework(@Header("Authorization") String authToken, @Query("start") String start,
                                          @Query("end") String end, @Query("student_id") String studentId);

    /** Homework as a JSON part "homework", its attachment (optional) as part "file"; data = {special id: saved}. */
    @Multipart
    @POST("homework")
    Call<UploadHomeworkResponseData> uploadHomework(@Part("homework") Homework homework, @Part MultipartBody.Part file);

    /**
     * Has no since parameter, so every call fetches the full book list.
     */
    @GET("library/books")
    Call<ArrayList<LibraryBookData>> requestLibraryBooks();

    @GET("syllabus")
    Call<ArrayList<Syllabus>> getSyllabus(@Header("Authorization") String token, @Query("since") String since);

    /**
     * Needs both a token and a student id; a null student_id is dropped from the query rather than
     * sent empty.
     */
    @GET("results")
    Call<ArrayList<Result>> getResults(@Header("Authorization") String token, @Query("student_id") String studentId);

    /**
     * since comes first here, then class and section, unlike getExamRoutine where class_id comes
     * first.
     */
    @GET("timetable")
    Call<ClassRoutineApiResponse> getTimeTable(@Query("since") String since, @Query("class_id") String classId,
                                               @Query("section_id") String sectionId);

    /** type: circular, questionpaper, syllabus, timetable, achvt, other. */
    @GET("documents")
    Call<ArrayList<BaseDocumentData>> getDocuments(@Query("type") String type, @Query("since") String since);

    /**
     * Events and holidays each take their own since value, so each list can be fetched
     * incrementally on its own.
     */
    @GET("events")
    Call<EventsHolidays> getEventsHolidays(@Query("events_since") String eventsSince, @Query("holidays_since") String holidaysSince);

    @GET("albums")
    Call<ArrayList<Album>> getAlbums(@Query("since") String since);

    /**
     * Has the same since-only shape as getAudios; only the reply wrapper type differs.
     */
    @GET("videos")
    Call<VideoApiResponse> getVideos(@Query("since") String lastUpdated);

    @GET("audios")
    Call<AudioApiResponse> getAudios(@Query("since") String lastUpdated);

    // ---- leaves

    @GET("leaves/mine")
    Call<List<LeaveData>> getMyLeaves();

    /** Leaves waiting for this user's decision. */
    @GET("leaves/pending")
    Call<List<LeaveData>> getPendingLeaves();

    /** data = leave type name to days left. */
    @GET("leaves/balance")
    Call<BaseApiResponseWithData<HashMap<String, String>>> getLeaveBalance(@Query("user_id") String userId);

    /** The signed-in user's profile; data = leave type name to days left. */
    @GET("profile")
    Call<BaseApiResponseWithData<HashMap<String, String>>> getProfile();

    /** status: approved, rejected or cancelled. */
    @FormUrlEncoded
    @POST("leaves/status")
    Call<BaseApiResponse> updateLeaveStatus(@Field("leave_id") String leaveId, @Field("status") String status,
                                            @Field("message") String message);

    /**
     * All six values are form fields, and a null argument is omitted from the form body by
     * Retrofit.
     */
    @FormUrlEncoded
    @POST("leaves/apply")
    Call<LeaveApplyResponse> applyLeave(@Field("leave_type_id") String leaveTypeId, @Field("duration_id") String durationId,
                                        @Field("start_date") String startDate, @Field("end_date") String endDate,
                                        @Field("day_option") String dayOption, @Field("reason") String reason);

    // ---- meetings and feedback

    @GET("meetings")
    Call<ArrayList<MeetingData>> getMeetings(@Query("since") String since);

    /**
     * Sends the request as JSON, and the reply is typed as the meeting itself rather than a
     * BaseApiResponse status.
     */
    @POST("meetings")
    Call<MeetingData> createMeeting(@Body MeetingRequestData request);

    @GET("feedbacks")
    Call<ArrayList<FeedbackData>> getFeedbacks(@Query("since") String since);

    /**
     * Reuses FeedbackData, the type getFeedbacks returns, as the request body.
     */
    @POST("feedbacks")
    Call<BaseApiResponse> sendFeedback(@Body FeedbackData feedback);
}

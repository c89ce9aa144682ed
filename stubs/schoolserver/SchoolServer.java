/*
 * Stand-in school server for tests and the run command (not the school's real server): a JDK HTTP
 * server on a free localhost port that answers every call of api.ApiService, and serves the files
 * the app downloads. Its data lives in memory, seeded at start from stubs/schoolserver/seed.json.
 * Start with SchoolServer.start(), point ApiConfig.baseUrl at baseUrl(); the school-code reply then
 * gives the school's own base url. By hand: java schoolserver.SchoolServer [port].
 */
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SchoolServer {

    public static final String SEED = "stubs/schoolserver/seed.json";
    private static final String ZERO_SINCE = "0000-00-00 00:00:00";
    private static final long OTP_LIFETIME_MS = 10 * 60 * 1000L;

    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final String base;

    // The store: the seed, changed by the calls.
    private final JsonObject seed;
    private final JsonObject school;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();          // token -> user id
    private final Map<String, String[]> otps = new HashMap<>();          // username -> {otp, purpose, expiry}
    private final Set<String> resetAllowed = new HashSet<>();            // user ids that verified a reset OTP
    private final Map<String, byte[]> uploads = new HashMap<>();         // file name -> bytes
    private final Set<String> knownFiles = new HashSet<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>(); // order id -> payment order
    private final Map<String, String> fcmTokens = new HashMap<>();       // user id -> FCM token
    private int nextId = 1000;

    private SchoolServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        this.school = seed.getAsJsonObject("school");
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.put(str(u.getAsJsonObject(), "id"), u.getAsJsonObject());
        }
        collectFiles(seed);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "school-server");
            t.setDaemon(true);
            return t;
        }));
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts on a free port with the seed file. */
    public static SchoolServer start() {
        return start(0);
    }

    public static SchoolServer start(int port) {
        try {
            String text = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
            SchoolServer server = new SchoolServer(port, resolveDates(JsonParser.parseString(text).getAsJsonObject()));
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("school server: " + e.getMessage(), e);
        }
    }

    public static void main(String[] args) throws Exception {
        SchoolServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("school server at " + server.baseUrl() + " (school code " + server.schoolCode() + ")");
        Thread.currentThread().join();
    }

    public void stop() {
        http.stop(0);
    }

    /** The central address (for ApiConfig.baseUrl): it answers the school-code lookup. */
    public String baseUrl() {
        return base;
    }

    /** The school's API base, as the school-code lookup answers it. */
    public String schoolUrl() {
        return base + "school/" + schoolCode() + "/";
    }

    public String schoolCode() {
        return str(school, "code");
    }

    /** The OTP last made for a user (login or password reset), or null. */
    public synchronized String lastOtp(String username) {
        String[] otp = otps.get(username);
        return otp == null ? null : otp[0];
    }

    // ---------------------------------------------------------------- HTTP

    private static final class Reply {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private static final class Request {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        JsonObject json;
        Map<String, byte[]> parts = new HashMap<>();
        JsonObject user;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request req = new Request();
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getRawPath();
            parseParams(ex.getRequestURI().getRawQuery(), req.query);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && body.length > 0) {
                if (type.startsWith("application/x-www-form-urlencoded")) {
                    parseParams(new String(body, StandardCharsets.UTF_8), req.form);
                } else if (type.startsWith("application/json")) {
                    req.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                } else if (type.startsWith("multipart/")) {
                    parseMultipart(body, type, req.parts);
                }
            }
            if (req.path.startsWith("/files/")) {
                sendFile(ex, req.path.substring("/files/".length()));
                return;
            }
            Reply reply;
            synchronized (this) {
                reply = route(req, ex.getRequestHeaders().getFirst("Authorization"));
            }
            byte[] out = gson.toJson(withFileUrls(gson.toJsonTree(reply.body))).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(reply.code, out.length);
            ex.getResponseBody().write(out);
        } catch (RuntimeException e) {
            byte[] out = ("{\"success\":false,\"error\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private Reply route(Request req, String token) {
        String path = req.path;
        // The central part: school-code lookup and the saved-token check.
        if (path.equals("/school-code")) {
            return schoolCodeLookup(req.query.get("code"));
        }
        String prefix = "/school/" + schoolCode() + "/";
        String call;
        if (path.startsWith(prefix)) {
            call = path.substring(prefix.length());
        } else if (path.equals("/token/verify")) {
            call = "token/verify";
        } else {
            return new Reply(404, failure("unknown address"));
        }
        String key = req.method + " " + call;
        switch (key) {
            case "POST login": return login(req.form, false);
            case "POST login/otp": return loginOtp(req.form);
            case "POST login/verify": return login(req.form, true);
            case "POST password/otp": return passwordOtp(req.form);
            case "POST password/verify": return passwordVerify(req.form);
            case "POST password/reset": return passwordReset(req.form);
            case "GET version": return ok(seed.get("version"));
            case "POST token/verify": return verifyToken(token, req.form.get("code"));
            default: break;
        }
        req.user = token == null ? null : users.get(tokens.get(token));
        if (req.user == null) {
            return new Reply(401, failure("invalid or missing token"));
        }
        switch (key) {
            case "GET permissions": return ok(permissions(req.user));
            case "GET classes": return ok(classes(req.user));
            case "GET subjects": return ok(seed.get("subjects"));
            case "GET subjects/optional": return optionalSubjects(req.user, req.query.get("user_id"));
            case "GET notify-counts": return ok(notifyCounts(req.user));
            case "GET fcm/topics": return ok(fcmTopics(req.user));
            case "POST fcm/token": return fcmToken(req.user, req.json);
            case "GET school": return ok(school.get("details"));
            case "GET students": return ok(children(req.user));
            case "GET students/roster": return ok(since(roster(req.user), "updated_date", req.query.get("since")));
            case "GET notices": return ok(notices(req.user, req.query.get("since")));
            case "GET assignments": return ok(since(byClass(list("assignments"), "classes_id", req.user), "updated_date", req.query.get("since")));
            case "GET attendance": return attendance(req.user, req.query);
            case "POST attendance": return saveAttendance(req.user, req.json);
            case "GET exam-routines": return ok(since(examRoutines(req.user, req.query.get("class_id")), "updated_date", req.query.get("since")));
            case "GET fees": return ok(since(fees(req.user), "updated_date", req.query.get("since")));
            case "POST payments": return createPayment(req.user, req.json);
            case "GET homework": return homework(req.user, req.query);
            case "POST homework": return uploadHomework(req.user, req.parts);
            case "GET library/books": return ok(seed.get("books"));
            case "GET syllabus": return ok(since(byClass(list("syllabus"), "class", req.user), "updated_date", req.query.get("since")));
            case "GET results": return results(req.user, req.query.get("student_id"));
            case "GET timetable": return timetable(req.user, req.query);
            case "GET documents": return ok(since(documents(req.query.get("type")), "updated_date", req.query.get("since")));
            case "GET events": return ok(eventsHolidays(req.user, req.query));
            case "GET albums": return ok(since(list("albums"), "updated_date", req.query.get("since")));
            case "GET videos": return media("videos", req.user, req.query.get("since"));
            case "GET audios": return media("audios", req.user, req.query.get("since"));
            case "GET leaves/mine": return ok(myLeaves(req.user));
            case "GET leaves/pending": return ok(pendingLeaves(req.user));
            case "GET leaves/balance": return leaveBalance(req.user, req.query.get("user_id"));
            case "GET profile": return leaveBalance(req.user, str(req.user, "id"));
            case "POST leaves/status": return leaveStatus(req.user, req.form);
            case "POST leaves/apply": return applyLeave(req.user, req.form);
            case "GET meetings": return ok(since(meetings(req.user), "updated_date", req.query.get("since")));
            case "POST meetings": return createMeeting(req.user, req.json);
            case "GET feedbacks": return ok(since(feedbacks(req.user), "updated_date", req.query.get("since")));
            case "POST feedbacks": return sendFeedback(req.user, req.json);
            default: return new Reply(404, failure("unknown call " + key));
        }
    }

    // ---------------------------------------------------------------- school code and sign-in

    private Reply schoolCodeLookup(String code) {
        JsonObject o = new JsonObject();
        if (code == null || !code.trim().equalsIgnoreCase(schoolCode())) {
            o.addProperty("success", false);
            o.addProperty("message", "Invalid school code");
            return ok(o);
        }
        o.addProperty("success", true);
        o.addProperty("message", "");
        o.addProperty("code", schoolCode());
        o.addProperty("url", schoolUrl());
        o.addProperty("name", str(school, "name"));
        o.add("otp_verification", school.get("otp_verification"));
        return ok(o);
    }

    private Reply verifyToken(String token, String code) {
        JsonObject o = new JsonObject();
        boolean valid = token != null && tokens.containsKey(token) && schoolCode().equalsIgnoreCase(code);
        o.addProperty("success", valid);
        if (valid) {
            o.addProperty("weburl", schoolUrl() + "web");
        }
        return ok(o);
    }

    private JsonObject userByName(String username) {
        for (JsonObject u : users.values()) {
            if (str(u, "username").equalsIgnoreCase(username == null ? "" : username.trim())) {
                return u;
            }
        }
        return null;
    }

    private JsonObject checkPassword(Map<String, String> form) {
        JsonObject u = userByName(form.get("username"));
        return u != null && str(u, "password").equals(form.get("password")) ? u : null;
    }

    private Reply login(Map<String, String> form, boolean withOtp) {
        JsonObject u = checkPassword(form);
        if (u == null) {
            return ok(failure("Wrong username or password"));
        }
        if (withOtp) {
            if (!takeOtp(str(u, "username"), "login", form.get("otp"))) {
                return ok(failure("Invalid or expired OTP"));
            }
        } else if (bool(school, "otp_verification")) {
            return ok(failure("This school signs in with an OTP"));
        }
        String token = newToken();
        tokens.put(token, str(u, "id"));
        JsonObject o = permissions(u);
        o.addProperty("success", true);
        o.addProperty("message", "Welcome " + str(u, "first_name"));
        o.addProperty("error", "");
        o.addProperty("role", str(u, "role"));
        if (u.has("role_category")) {
            o.addProperty("role_category", str(u, "role_category"));
        }
        o.addProperty("main_user", str(u, "id"));
        o.addProperty("user_id", str(u, "id"));
        o.addProperty("school_id", str(school.getAsJsonObject("details"), "id"));
        List<JsonObject> children = children(u);
        o.addProperty("class_id", children.isEmpty() ? "" : str(children.get(0), "classes_id"));
        o.addProperty("name", str(u, "first_name") + " " + str(u, "last_name"));
        o.addProperty("token", token);
        o.addProperty("send_notify", 1);
        o.addProperty("package", "standard");
        return ok(o);
    }

    private Reply loginOtp(Map<String, String> form) {
        JsonObject u = checkPassword(form);
        if (u == null) {
            return ok(failure("Wrong username or password"));
        }
        makeOtp(str(u, "username"), "login");
        // Nothing is sent to a phone here, despite the message: the code only sits in otps for
        // lastOtp to read, as passwordOtp's does too.
        return ok(success("An OTP has been sent to your phone ending " + phoneEnd(u)));
    }

    private Reply passwordOtp(Map<String, String> form) {
        JsonObject u = userByName(form.get("username"));
        if (u == null || !str(u, "phone").equals(trim(form.get("phone")))) {
            return ok(failure("No account with this username and phone number"));
        }
        makeOtp(str(u, "username"), "reset");
        return ok(success("An OTP has been sent to your phone ending " + phoneEnd(u)));
    }

    private Reply passwordVerify(Map<String, String> form) {
        JsonObject u = userByName(form.get("username"));
        if (u == null || !str(u, "phone").equals(trim(form.get("phone")))
                || !takeOtp(str(u, "username"), "reset", form.get("otp"))) {
            return ok(failure("Invalid or expired OTP"));
        }
        resetAllowed.add(str(u, "id"));
        JsonObject o = success("OTP verified");
        JsonObject data = new JsonObject();
        data.addProperty("user_id", str(u, "id"));
        o.add("data", data);
        return ok(o);
    }

    private Reply passwordReset(Map<String, String> form) {
        String userId = form.get("user_id");
        String password = form.get("password");
        if (userId == null || !resetAllowed.contains(userId)) {
            return new Reply(403, failure("Verify the OTP first"));
        }
        if (password == null || password.trim().length() < 4) {
            return new Reply(400, failure("Password too short"));
        }
        resetAllowed.remove(userId);
        users.get(userId).addProperty("password", password.trim());
        // Sessions made with the old password end.
        tokens.values().removeIf(userId::equals);
        JsonObject o = success("Password changed");
        JsonObject data = new JsonObject();
        data.addProperty("user_id", userId);
        o.add("data", data);
        return ok(o);
    }

    private void makeOtp(String username, String purpose) {
        String otp = String.format(Locale.US, "%04d", random.nextInt(10000));
        otps.put(username, new String[] {otp, purpose, Long.toString(System.currentTimeMillis() + OTP_LIFETIME_MS)});
    }

    private boolean takeOtp(String username, String purpose, String given) {
        String[] otp = otps.get(username);
        if (otp == null || given == null || !otp[1].equals(purpose) || !otp[0].equals(given.trim())
                || System.currentTimeMillis() > Long.parseLong(otp[2])) {
            return false;
        }
        otps.remove(username);
        return true;
    }

    private String newToken() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String phoneEnd(JsonObject u) {
        String p = str(u, "phone");
        return p.length() > 4 ? p.substring(p.length() - 4) : p;
    }

    // ---------------------------------------------------------------- dashboard

    private JsonObject permissions(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        JsonElement modules = seed.getAsJsonObject("modules").get(str(u, "role"));
        o.add("modules", modules == null ? new JsonObject() : modules);
        o.add("settings", seed.get("settings"));
        o.add("leave_settings", seed.get("leave_settings"));
        o.add("vimeo_config", seed.get("vimeo_config"));
        return o;
    }

    /** All classes; a teacher's access flags set on the class and sections they teach. */
    private JsonObject classes(JsonObject u) {
        JsonObject all = seed.getAsJsonObject("classes").deepCopy();
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            JsonObject c = e.getValue().getAsJsonObject();
            for (JsonElement s : c.getAsJsonArray("section")) {
                JsonObject section = s.getAsJsonObject();
                if (teaches(u, e.getKey(), str(section, "section_id"))) {
                    c.addProperty("class_access", 1);
                    c.addProperty("has_access", 1);
                    section.addProperty("has_access", 1);
                    section.addProperty("homework_access", 1);
                }
            }
        }
        return all;
    }

    /** The optional subjects of the sections the user teaches or the children sit in; staff without classes get all. */
    private Reply optionalSubjects(JsonObject u, String userId) {
        if (userId != null && !userId.isEmpty() && !userId.equals(str(u, "id"))) {
            return new Reply(403, failure("not your account"));
        }
        Set<String> keys = sectionKeys(u);
        Set<String> ids = new HashSet<>();
        for (Map.Entry<String, JsonElement> c : seed.getAsJsonObject("classes").entrySet()) {
            for (JsonElement s : c.getValue().getAsJsonObject().getAsJsonArray("section")) {
                JsonObject section = s.getAsJsonObject();
                if (keys.isEmpty() && !u.has("children") || keys.contains(c.getKey() + "/" + str(section, "section_id"))) {
                    for (Map.Entry<String, JsonElement> o : section.getAsJsonObject("optional_subjects").entrySet()) {
                        for (JsonElement id : o.getValue().getAsJsonArray()) {
                            ids.add(id.getAsString());
                        }
                    }
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list("optional_subjects")) {
            if (ids.contains(str(o, "id"))) {
                out.add(o);
            }
        }
        return ok(out);
    }

    private JsonObject notifyCounts(JsonObject u) {
        JsonObject o = new JsonObject();
        count(o, "WF_NOTICE", notices(u, null), "created_date");
        count(o, "WF_HOMEWORK", homeworkOf(u), "updated_date");
        count(o, "WF_ASSIGNMENTS", byClass(list("assignments"), "classes_id", u), "updated_date");
        count(o, "WF_CIRCULAR", documents("circular"), "updated_date");
        count(o, "WF_EVENTS", eventsOf(u, "events"), "updated_date");
        count(o, "WF_MEETINGS", meetings(u), "updated_date");
        return o;
    }

    private static void count(JsonObject into, String module, List<JsonObject> items, String dateField) {
        String newest = "";
        int count = 0;
        for (JsonObject item : items) {
            if (str(item, "status").equals("0")) {
                continue;
            }
            count++;
            if (str(item, dateField).compareTo(newest) > 0) {
                newest = str(item, dateField);
            }
        }
        JsonObject n = new JsonObject();
        n.addProperty("date", newest);
        n.addProperty("count", count);
        into.add(module, n);
    }

    private JsonObject fcmTopics(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("school_" + schoolCode(), true);
        o.addProperty("role_" + str(u, "role"), true);
        for (String c : classIds(u)) {
            o.addProperty("class_" + c, true);
        }
        return o;
    }

    private Reply fcmToken(JsonObject u, JsonObject body) {
        String token = body == null ? "" : str(body, "secure_token");
        JsonObject o = new JsonObject();
        if (token.isEmpty()) {
            o.addProperty("status", 1);
            o.addProperty("error", "secure_token missing");
            return new Reply(400, o);
        }
        fcmTokens.put(str(u, "id"), token);
        o.addProperty("status", 0);
        return ok(o);
    }

    /** The FCM token last registered for a user id (a test reads what the app sent). */
    public synchronized String fcmToken(String userId) {
        return fcmTokens.get(userId);
    }

    // ---------------------------------------------------------------- people and classes

    private List<JsonObject> children(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> ids = strings(u, "children");
        for (JsonObject s : list("students")) {
            if (ids.contains(str(s, "student_id"))) {
                out.add(s);
            }
        }
        return out;
    }

    private List<JsonObject> roster(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : list("students")) {
            if (teaches(u, str(s, "classes_id"), str(s, "section_id"))) {
                out.add(s);
            }
        }
        return out;
    }

    private boolean teaches(JsonObject u, String classId, String sectionId) {
        if (!u.has("teaches")) {
            return false;
        }
        for (JsonElement t : u.getAsJsonArray("teaches")) {
            JsonObject o = t.getAsJsonObject();
            if (str(o, "class_id").equals(classId) && (sectionId == null || str(o, "section_id").equals(sectionId))) {
                return true;
            }
        }
        return false;
    }

    /** Class ids a user sees: the children's, or those taught; staff without classes see all. */
    private Set<String> classIds(JsonObject u) {
        Set<String> ids = new HashSet<>();
        if (u.has("children")) {
            for (JsonObject s : children(u)) {
                ids.add(str(s, "classes_id"));
            }
        } else if (u.has("teaches")) {
            for (JsonElement t : u.getAsJsonArray("teaches")) {
                ids.add(str(t.getAsJsonObject(), "class_id"));
            }
        } else {
            ids.addAll(seed.getAsJsonObject("classes").keySet());
        }
        return ids;
    }

    /** (class, section) pairs a user sees, as "class/section". */
    private Set<String> sectionKeys(JsonObject u) {
        Set<String> keys = new HashSet<>();
        if (u.has("children")) {
            for (JsonObject s : children(u)) {
                keys.add(str(s, "classes_id") + "/" + str(s, "section_id"));
            }
        } else if (u.has("teaches")) {
            for (JsonElement t : u.getAsJsonArray("teaches")) {
                keys.add(str(t.getAsJsonObject(), "class_id") + "/" + str(t.getAsJsonObject(), "section_id"));
            }
        }
        return keys;
    }

    /** Whether an item for (class, section), "0"/empty meaning all, reaches the user. */
    private boolean reaches(JsonObject u, String classId, String sectionId) {
        boolean allClasses = classId.isEmpty() || classId.equals("0");
        if (allClasses || !u.has("children") && !u.has("teaches")) {
            return true;
        }
        if (sectionId.isEmpty() || sectionId.equals("0")) {
            return classIds(u).contains(classId);
        }
        return sectionKeys(u).contains(classId + "/" + sectionId);
    }

    private JsonObject childOf(JsonObject u, String studentId) {
        for (JsonObject s : children(u)) {
            if (str(s, "student_id").equals(studentId)) {
                return s;
            }
        }
        return null;
    }

    private List<JsonObject> byClass(List<JsonObject> items, String classField, JsonObject u) {
        Set<String> ids = classIds(u);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            if (ids.contains(str(item, classField))) {
                out.add(item);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- lists

    private List<JsonObject> notices(JsonObject u, String since) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : list("notices")) {
            if (strings(n, "roles").contains(str(u, "role"))) {
                JsonObject copy = n.deepCopy();
                copy.remove("roles");
                out.add(copy);
            }
        }
        return since(out, "created_date", since);
    }

    private Reply attendance(JsonObject u, Map<String, String> q) {
        JsonObject child = childOf(u, q.get("student_id"));
        if (child == null && !teaches(u, studentClass(q.get("student_id")), null)) {
            return new Reply(403, failure("not your student"));
        }
        int month = toInt(q.get("month"));
        int year = toInt(q.get("year"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list("attendance")) {
            String date = str(a, "attendance_date");
            if (str(a, "student_id").equals(q.get("student_id"))
                    && (year == 0 || date.startsWith(String.format(Locale.US, "%04d-", year)))
                    && (month == 0 || date.length() >= 7 && toInt(date.substring(5, 7)) == month)) {
                out.add(a);
            }
        }
        return ok(out);
    }

    private String studentClass(String studentId) {
        for (JsonObject s : list("students")) {
            if (str(s, "student_id").equals(studentId)) {
                return str(s, "classes_id");
            }
        }
        return "";
    }

    private Reply saveAttendance(JsonObject u, JsonObject body) {
        if (body == null || !teaches(u, str(body, "class_id"), str(body, "section_id"))) {
            return new Reply(403, failure("You do not teach this class"));
        }
        String date = str(body, "attendance_date");
        if (date.length() > 10) {
            date = date.substring(0, 10);
        }
        JsonArray records = seed.getAsJsonArray("attendance");
        JsonObject students = body.has("students") && body.get("students").isJsonObject() ? body.getAsJsonObject("students") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : students.entrySet()) {
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject r = records.get(i).getAsJsonObject();
                if (str(r, "student_id").equals(e.getKey()) && str(r, "attendance_date").equals(date)) {
                    records.remove(i);
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", newId());
            r.addProperty("student_id", e.getKey());
            r.addProperty("attendance_date", date);
            r.addProperty("attendance_status", e.getValue().getAsString());
            r.addProperty("lecture_id", str(body, "lecture_id"));
            r.addProperty("marked_by", str(u, "id"));
            records.add(r);
        }
        return ok(success("Attendance saved for " + students.size() + " students"));
    }

    private List<JsonObject> examRoutines(JsonObject u, String classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : byClass(list("exam_routines"), "classes_id", u)) {
            if (classId == null || classId.isEmpty() || str(r, "classes_id").equals(classId)) {
                out.add(r);
            }
        }
        return out;
    }

    private List<JsonObject> fees(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : list("fees")) {
            if (childOf(u, str(f, "student_id")) != null) {
                out.add(f);
            }
        }
        return out;
    }

    private Reply createPayment(JsonObject u, JsonObject body) {
        JsonObject fee = null;
        for (JsonObject f : fees(u)) {
            if (body != null && str(f, "fee_id").equals(str(body, "fee_payment_id"))) {
                fee = f;
            }
        }
        if (fee == null) {
            return ok(failure("No such fee"));
        }
        if (!str(fee, "status").equals("pending")) {
            return ok(failure("This fee is already paid"));
        }
        // The amount comes in hundredths of the fee's total.
        double asked = toDouble(str(body, "amount").replace(',', '.')) / 100;
        if (Math.abs(asked - toDouble(str(fee, "total_amount"))) > 0.005) {
            return ok(failure("The amount does not match the fee"));
        }
        String orderId = "ORD" + newId();
        JsonObject order = new JsonObject();
        order.addProperty("order_id", orderId);
        order.addProperty("request_id", str(body, "request_id"));
        order.addProperty("fee_id", str(fee, "fee_id"));
        order.addProperty("student_id", str(fee, "student_id"));
        order.addProperty("amount", str(body, "amount"));
        order.addProperty("status", "NEW");
        order.addProperty("created_date", now());
        orders.put(orderId, order);
        fee.addProperty("payment_status", "NEW");
        fee.addProperty("updated_date", now());

        JsonObject payload = new JsonObject();
        payload.addProperty("action", str(body, "action"));
        payload.addProperty("orderId", orderId);
        payload.addProperty("amount", str(body, "amount"));
        payload.addProperty("customerId", str(body, "customer_id"));
        payload.addProperty("merchantId", schoolCode());
        JsonObject sdk = new JsonObject();
        sdk.addProperty("requestId", str(body, "request_id"));
        sdk.addProperty("service", "in.juspay.hyperpay");
        sdk.add("payload", payload);

        JsonObject o = success("Order created");
        o.addProperty("request_id", str(body, "request_id"));
        o.addProperty("order_id", orderId);
        o.add("sdk_payload", sdk);
        return ok(o);
    }

    /** A payment order made by createPayment, or null (a test reads what the app asked for). */
    public synchronized JsonObject paymentOrder(String orderId) {
        JsonObject o = orders.get(orderId);
        return o == null ? null : o.deepCopy();
    }

    private Reply homework(JsonObject u, Map<String, String> q) {
        Date start = parse(q.get("start"), "dd/MM/yyyy");
        Date end = parse(q.get("end"), "dd/MM/yyyy");
        String studentId = q.get("student_id");
        JsonObject child = null;
        if (studentId != null && !studentId.isEmpty()) {
            child = childOf(u, studentId);
            if (child == null) {
                return new Reply(403, failure("not your child"));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : child != null ? list("homework") : homeworkOf(u)) {
            Date created = parse(str(h, "created_date"), "yyyy-MM-dd");
            if (created == null || start != null && created.before(start) || end != null && created.after(end)) {
                continue;
            }
            if (child != null) {
                String opt = str(h, "opt_subject_id");
                if (!str(h, "class_id").equals(str(child, "classes_id")) || !str(h, "section_id").equals(str(child, "section_id"))
                        || !(opt.isEmpty() || opt.equals("0") || strings(child, "optional_subject_ids").contains(opt))) {
                    continue;
                }
            }
            out.add(h);
        }
        return ok(out);
    }

    /** Homework a user sees: for a parent the children's, for a teacher their own. */
    private List<JsonObject> homeworkOf(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> keys = sectionKeys(u);
        for (JsonObject h : list("homework")) {
            if (h.get("status").getAsInt() != 0 && (u.has("teaches") ? str(h, "added_by").equals(str(u, "id"))
                    : keys.contains(str(h, "class_id") + "/" + str(h, "section_id")))) {
                out.add(h);
            }
        }
        return out;
    }

    private Reply uploadHomework(JsonObject u, Map<String, byte[]> parts) {
        if (!parts.containsKey("homework")) {
            return new Reply(400, failure("homework part missing"));
        }
        JsonObject in = JsonParser.parseString(new String(parts.get("homework"), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!teaches(u, str(in, "class_id"), str(in, "section_id"))) {
            return new Reply(403, failure("You do not teach this class"));
        }
        String id = newId();
        JsonObject h = new JsonObject();
        for (String f : new String[] {"class_id", "section_id", "subject_id", "opt_subject_id", "description", "subject", "due_date"}) {
            h.addProperty(f, str(in, f));
        }
        for (JsonObject subject : list("subjects")) {
            if (str(subject, "id").equals(str(h, "subject_id"))) {
                h.addProperty("subject", str(subject, "subject"));
            }
        }
        if (str(h, "opt_subject_id").isEmpty()) {
            h.addProperty("opt_subject_id", "0");
        }
        h.addProperty("id", id);
        h.addProperty("main_id", 0);
        h.addProperty("status", 1);
        h.addProperty("added_by", str(u, "id"));
        // The app sends the day as dd/MM/yyyy; the list gives it back as a date-time.
        Date day = parse(str(in, "created_date"), "dd/MM/yyyy");
        String created = day == null ? now() : format(day, "yyyy-MM-dd") + now().substring(10);
        h.addProperty("created_date", created);
        h.addProperty("updated_date", now());
        h.addProperty("file_path", "");
        if (parts.containsKey("file") && parts.get("file").length > 0) {
            String name = "homework-" + id + ".pdf";
            uploads.put(name, parts.get("file"));
            h.addProperty("file_path", "files/" + name);
        }
        seed.getAsJsonArray("homework").add(h);
        JsonObject data = new JsonObject();
        data.addProperty(in.has("specialId") ? str(in, "specialId") : id, true);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return ok(o);
    }

    private Reply results(JsonObject u, String studentId) {
        if (childOf(u, studentId) == null) {
            return new Reply(403, failure("not your child"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list("results")) {
            if (str(r, "student_id").equals(studentId)) {
                JsonObject copy = r.deepCopy();
                copy.remove("marks");
                // result_data is a string holding the marks as a JSON array.
                copy.addProperty("result_data", gson.toJson(withFileUrls(r.get("marks"))));
                out.add(copy);
            }
        }
        return ok(out);
    }

    private Reply timetable(JsonObject u, Map<String, String> q) {
        String classId = q.get("class_id");
        String sectionId = q.get("section_id");
        if (!reaches(u, classId == null ? "" : classId, sectionId == null ? "" : sectionId)) {
            return new Reply(403, failure("not your class"));
        }
        for (JsonObject t : since(list("timetables"), "updated_date", q.get("since"))) {
            if (str(t, "class_id").equals(classId) && str(t, "section_id").equals(sectionId)) {
                JsonObject o = new JsonObject();
                o.add("data", t.get("data"));
                return ok(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", new JsonArray());
        return ok(o);
    }

    private List<JsonObject> documents(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : list("documents")) {
            if (type == null || type.isEmpty() || str(d, "type").equals(type)) {
                out.add(d);
            }
        }
        return out;
    }

    private List<JsonObject> eventsOf(JsonObject u, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : list(kind)) {
            if (reaches(u, str(e, "classes_id"), str(e, "section_id"))) {
                out.add(e);
            }
        }
        return out;
    }

    private JsonObject eventsHolidays(JsonObject u, Map<String, String> q) {
        JsonObject o = new JsonObject();
        o.add("events", gson.toJsonTree(since(eventsOf(u, "events"), "updated_date", q.get("events_since"))));
        o.add("holidays", gson.toJsonTree(since(eventsOf(u, "holidays"), "updated_date", q.get("holidays_since"))));
        return o;
    }

    private Reply media(String kind, JsonObject u, String sinceDate) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : since(list(kind), "updated_date", sinceDate)) {
            if (reaches(u, str(m, "class_id"), str(m, "section_id"))) {
                items.add(m);
            }
        }
        JsonObject o = new JsonObject();
        o.add(kind, gson.toJsonTree(items));
        return ok(o);
    }

    // ---------------------------------------------------------------- leaves

    private JsonObject leaveView(JsonObject l) {
        JsonObject o = l.deepCopy();
        JsonObject owner = users.get(str(l, "user_id"));
        JsonObject manager = owner == null ? null : users.get(str(owner, "manager"));
        if (owner != null) {
            o.addProperty("first_name", str(owner, "first_name"));
            o.addProperty("last_name", str(owner, "last_name"));
        }
        if (manager != null) {
            o.addProperty("manager", str(manager, "id"));
            o.addProperty("manager_name", str(manager, "first_name") + " " + str(manager, "last_name"));
        }
        JsonObject type = setting("leave_types", str(l, "leave_type_id"));
        JsonObject duration = setting("duration", str(l, "duration_id"));
        o.addProperty("leave_type", type == null ? "" : str(type, "name"));
        o.addProperty("leave_type_name", type == null ? "" : str(type, "name"));
        o.addProperty("leave_duration", duration == null ? "" : str(duration, "name"));
        JsonObject status = settingByCode("status", str(l, "status"));
        o.addProperty("status_id", status == null ? "" : str(status, "id"));
        o.addProperty("status_code", str(l, "status"));
        if (owner != null && type != null) {
            o.addProperty("balance", balanceOf(owner).get(str(type, "name")));
        }
        return o;
    }

    private JsonObject setting(String list, String id) {
        for (JsonElement e : seed.getAsJsonObject("leave_settings").getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject settingByCode(String list, String code) {
        for (JsonElement e : seed.getAsJsonObject("leave_settings").getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), "code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> myLeaves(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : list("leaves")) {
            if (str(l, "user_id").equals(str(u, "id"))) {
                out.add(leaveView(l));
            }
        }
        return out;
    }

    private List<JsonObject> pendingLeaves(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : list("leaves")) {
            JsonObject owner = users.get(str(l, "user_id"));
            if (owner != null && str(owner, "manager").equals(str(u, "id")) && str(l, "status").equals("pending")) {
                out.add(leaveView(l));
            }
        }
        return out;
    }

    /** Leave type name to days left: quota less approved and pending days. */
    private Map<String, String> balanceOf(JsonObject u) {
        Map<String, String> out = new LinkedHashMap<>();
        JsonObject quota = u.has("leave_quota") ? u.getAsJsonObject("leave_quota") : new JsonObject();
        for (JsonElement e : seed.getAsJsonObject("leave_settings").getAsJsonArray("leave_types")) {
            String typeId = str(e.getAsJsonObject(), "id");
            double left = quota.has(typeId) ? quota.get(typeId).getAsDouble() : 0;
            for (JsonObject l : list("leaves")) {
                if (str(l, "user_id").equals(str(u, "id")) && str(l, "leave_type_id").equals(typeId)
                        && (str(l, "status").equals("approved") || str(l, "status").equals("pending"))) {
                    left -= Double.parseDouble(str(l, "num_days"));
                }
            }
            out.put(str(e.getAsJsonObject(), "name"), days(left));
        }
        return out;
    }

    private static String days(double d) {
        return d == Math.floor(d) ? Long.toString((long) d) : Double.toString(d);
    }

    private Reply leaveBalance(JsonObject u, String userId) {
        JsonObject whose = users.get(userId);
        if (whose == null || !(userId.equals(str(u, "id")) || str(whose, "manager").equals(str(u, "id")))) {
            return ok(failure("No leave balance for this user"));
        }
        JsonObject o = success("");
        o.add("data", gson.toJsonTree(balanceOf(whose)));
        return ok(o);
    }

    private Reply applyLeave(JsonObject u, Map<String, String> form) {
        JsonObject type = setting("leave_types", form.get("leave_type_id"));
        JsonObject duration = setting("duration", form.get("duration_id"));
        Date start = parse(form.get("start_date"), "yyyy-MM-dd");
        Date end = parse(form.get("end_date"), "yyyy-MM-dd");
        if (type == null || duration == null || start == null || end == null || end.before(start)) {
            return ok(failure("Check the leave type, duration and dates"));
        }
        boolean half = str(duration, "code").equals("half_day");
        if (half && str(type, "allow_half_day").equals("0")) {
            return ok(failure(str(type, "name") + " cannot be taken for half a day"));
        }
        double num = half ? 0.5 : (end.getTime() - start.getTime()) / 86400000L + 1;
        String left = balanceOf(u).get(str(type, "name"));
        if (num > Double.parseDouble(left)) {
            return ok(failure("Not enough " + str(type, "name") + " left (" + left + " days)"));
        }
        JsonObject l = new JsonObject();
        l.addProperty("id", newId());
        l.addProperty("user_id", str(u, "id"));
        l.addProperty("leave_type_id", str(type, "id"));
        l.addProperty("duration_id", str(duration, "id"));
        l.addProperty("start_date", form.get("start_date"));
        l.addProperty("end_date", half ? form.get("start_date") : form.get("end_date"));
        l.addProperty("num_days", days(num));
        l.addProperty("day_options", half ? trim(form.get("day_option")) : "");
        l.addProperty("reason", trim(form.get("reason")));
        l.addProperty("status", "pending");
        l.addProperty("comment", "");
        l.addProperty("reject_reason", "");
        l.addProperty("created_date", now());
        l.addProperty("updated_date", now());
        seed.getAsJsonArray("leaves").add(l);
        JsonObject o = leaveView(l);
        o.addProperty("success", true);
        o.addProperty("message", "Leave applied");
        o.addProperty("error", "");
        o.addProperty("status_id", toInt(str(o, "status_id")));
        return ok(o);
    }

    private Reply leaveStatus(JsonObject u, Map<String, String> form) {
        JsonObject leave = null;
        for (JsonObject l : list("leaves")) {
            if (str(l, "id").equals(form.get("leave_id"))) {
                leave = l;
            }
        }
        String status = trim(form.get("status")).toLowerCase(Locale.US);
        if (leave == null || settingByCode("status", status) == null) {
            return ok(failure("No such leave or status"));
        }
        JsonObject owner = users.get(str(leave, "user_id"));
        boolean isOwner = str(leave, "user_id").equals(str(u, "id"));
        boolean isManager = owner != null && str(owner, "manager").equals(str(u, "id"));
        if (status.equals("cancelled") ? !(isOwner || isManager) : !isManager) {
            return ok(failure("You cannot change this leave"));
        }
        if (!str(leave, "status").equals("pending") && !(status.equals("cancelled") && str(leave, "status").equals("approved"))) {
            return ok(failure("This leave is already " + str(leave, "status")));
        }
        leave.addProperty("status", status);
        leave.addProperty("updated_date", now());
        leave.addProperty("comment", trim(form.get("message")));
        if (status.equals("rejected")) {
            leave.addProperty("reject_reason", trim(form.get("message")));
        }
        return ok(success("Leave " + status));
    }

    // ---------------------------------------------------------------- meetings and feedback

    private JsonObject meetingView(JsonObject m) {
        JsonObject o = m.deepCopy();
        JsonObject c = seed.getAsJsonObject("classes").getAsJsonObject(str(m, "class_id"));
        o.addProperty("class_name", c == null ? "" : str(c, "name"));
        String section = "";
        if (c != null) {
            for (JsonElement s : c.getAsJsonArray("section")) {
                if (str(s.getAsJsonObject(), "section_id").equals(str(m, "section_id"))) {
                    section = str(s.getAsJsonObject(), "section_name");
                }
            }
        }
        o.addProperty("section", section);
        JsonObject teacher = users.get(str(m, "teacher_id"));
        o.addProperty("teacher_name", teacher == null ? "" : str(teacher, "first_name") + " " + str(teacher, "last_name"));
        o.addProperty("join_url", str(m, "meeting_url"));
        o.addProperty("host_url", str(m, "meeting_url"));
        return o;
    }

    private List<JsonObject> meetings(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list("meetings")) {
            boolean mine = u.has("teaches") ? str(m, "teacher_id").equals(str(u, "id"))
                    : reaches(u, str(m, "class_id"), str(m, "section_id"));
            if (mine) {
                out.add(meetingView(m));
            }
        }
        return out;
    }

    private Reply createMeeting(JsonObject u, JsonObject body) {
        if (body == null || !teaches(u, str(body, "class_id"), body.has("section_id") && !body.get("section_id").isJsonNull() ? str(body, "section_id") : null)) {
            return ok(failure("You do not teach this class"));
        }
        Date start = parse(str(body, "scheduled_start_date"), "yyyy-MM-dd HH:mm:ss");
        Date end = parse(str(body, "scheduled_end_date"), "yyyy-MM-dd HH:mm:ss");
        if (start == null || end == null || !end.after(start)) {
            return ok(failure("The meeting must end after it starts"));
        }
        if (str(body, "topic").isEmpty() || str(body, "meeting_url").isEmpty()) {
            return ok(failure("Topic and meeting link are required"));
        }
        JsonObject m = new JsonObject();
        m.addProperty("meeting_id", newId());
        m.addProperty("topic", str(body, "topic"));
        m.addProperty("start_time", str(body, "scheduled_start_date"));
        m.addProperty("end_time", str(body, "scheduled_end_date"));
        m.addProperty("class_id", str(body, "class_id"));
        m.addProperty("section_id", str(body, "section_id"));
        m.addProperty("teacher_id", str(u, "id"));
        m.addProperty("subject_id", str(body, "subject_id"));
        m.addProperty("optional_subject_id", str(body, "optional_subject_id"));
        m.addProperty("meeting_url", str(body, "meeting_url"));
        m.addProperty("status", "1");
        m.addProperty("date_created", now());
        m.addProperty("updated_date", now());
        seed.getAsJsonArray("meetings").add(m);
        JsonObject o = meetingView(m);
        o.addProperty("success", true);
        o.addProperty("message", "Meeting scheduled");
        o.addProperty("error", "");
        return ok(o);
    }

    private boolean isStaff(JsonObject u) {
        return !u.has("children");
    }

    private List<JsonObject> feedbacks(JsonObject u) {
        List<JsonObject> all = list("feedbacks");
        Set<String> threads = new HashSet<>();
        for (JsonObject f : all) {
            if (f.get("parent_id").getAsInt() == 0 && (isStaff(u) || str(f, "created_by").equals(str(u, "id")))) {
                threads.add(str(f, "id"));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : all) {
            String thread = f.get("parent_id").getAsInt() == 0 ? str(f, "id") : str(f, "parent_id");
            if (threads.contains(thread)) {
                JsonObject o = f.deepCopy();
                JsonObject by = users.get(str(f, "created_by"));
                o.addProperty("name", by == null ? "" : str(by, "first_name") + " " + str(by, "last_name"));
                int replies = 0;
                for (JsonObject r : all) {
                    if (r.get("parent_id").getAsInt() != 0 && str(r, "parent_id").equals(str(f, "id"))) {
                        replies++;
                    }
                }
                o.addProperty("reply_count", replies);
                out.add(o);
            }
        }
        return out;
    }

    private Reply sendFeedback(JsonObject u, JsonObject body) {
        if (body == null || str(body, "descrp").trim().isEmpty()) {
            return ok(failure("Write a message"));
        }
        int parentId = body.has("parent_id") ? body.get("parent_id").getAsInt() : 0;
        JsonObject parent = null;
        if (parentId != 0) {
            for (JsonObject f : feedbacks(u)) {
                if (str(f, "id").equals(Integer.toString(parentId)) && f.get("parent_id").getAsInt() == 0) {
                    parent = f;
                }
            }
            if (parent == null) {
                return ok(failure("No such feedback"));
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", newId());
        f.addProperty("parent_id", parentId);
        f.addProperty("title", str(body, "title"));
        f.addProperty("descrp", str(body, "descrp"));
        f.addProperty("created_by", str(u, "id"));
        f.addProperty("created_date", now());
        f.addProperty("updated_date", now());
        seed.getAsJsonArray("feedbacks").add(f);
        if (parent != null) {
            for (JsonObject p : list("feedbacks")) {
                if (str(p, "id").equals(Integer.toString(parentId))) {
                    p.addProperty("updated_date", now());
                }
            }
        }
        JsonObject o = success("Feedback sent");
        o.addProperty("id", str(f, "id"));
        return ok(o);
    }

    // ---------------------------------------------------------------- files

    private void collectFiles(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                collectFiles(x.getValue());
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                collectFiles(x);
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            knownFiles.add(e.getAsString().substring("files/".length()));
        }
    }

    /** A copy with each "files/..." value turned into this server's address of the file. */
    private JsonElement withFileUrls(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                o.add(x.getKey(), withFileUrls(x.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(withFileUrls(x));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = uploads.get(name);
            if (bytes == null && knownFiles.contains(name)) {
                bytes = FileMaker.make(name);
            }
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", FileMaker.contentType(name));
        ex.sendResponseHeaders(200, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Items changed after since (yyyy-MM-dd HH:mm:ss); an empty or zero since keeps all. */
    private static List<JsonObject> since(List<JsonObject> items, String field, String since) {
        if (since == null || since.trim().isEmpty() || since.startsWith("0000")) {
            return items;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            if (str(item, field).compareTo(since.trim()) > 0) {
                out.add(item);
            }
        }
        return out;
    }

    private String newId() {
        return Integer.toString(nextId++);
    }

    private static Reply ok(Object body) {
        return new Reply(200, body);
    }

    private static JsonObject success(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        o.addProperty("error", "");
        return o;
    }

    private static JsonObject failure(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        o.addProperty("error", message);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static Set<String> strings(JsonObject o, String key) {
        Set<String> out = new HashSet<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(trim(s));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(trim(s));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Date parse(String s, String pattern) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setLenient(false);
        try {
            return f.parse(s.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date d, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(d);
    }

    private static String now() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** Turns @d, @d-3, @d+5 in the seed into dates counted from today. */
    private static JsonObject resolveDates(JsonObject seed) {
        Matcher m = Pattern.compile("@d([+-]\\d+)?").matcher(seed.toString());
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
            m.appendReplacement(sb, format(c.getTime(), "yyyy-MM-dd"));
        }
        m.appendTail(sb);
        return JsonParser.parseString(sb.toString()).getAsJsonObject();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /** Splits a multipart body into parts by their form name. */
    private static void parseMultipart(byte[] body, String contentType, Map<String, byte[]> into) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                int dataStart = headersEnd + 4;
                int dataEnd = next - 2; // the CRLF before the delimiter
                byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
                System.arraycopy(body, dataStart, data, 0, data.length);
                into.put(name.group(1), data);
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

/*
 * Tests AppDataManager's saving and its API client against a small JDK HttpServer, without the
 * school server. The server answers every path with a success JSON body and records each request's
 * path and Authorization header in seen. A "restart" is a new AppDataManager on which init is
 * called, so it can only see what the first instance saved.
 */
package com.fennevan.schoolgoa.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fennevan.schoolgoa.Datatypes.Login;
import com.fennevan.schoolgoa.Datatypes.SchoolCodeData;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDataManagerTest {
    private final Gson gson = new Gson();
    /**
     * Synchronized because the HTTP handler adds entries on the server's own threads while the
     * test reads them.
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port; schoolUrl reads the port that was actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // getFirst gives null when the request carries no Authorization header, so such a
            // request is recorded as "<path> null".
            seen.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = "{\"success\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Initialised on the shared instance for every test; the tests then add school and login
        // data to it.
        AppDataManager.getInstance().init(app);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String schoolUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/school";
    }

    @Test
    public void loginAndSchoolSurviveARestartAndCallsGoToTheSchoolWithTheToken() throws Exception {
        AppDataManager manager = AppDataManager.getInstance();
        manager.data.setSchoolCodeData(gson.fromJson(
                "{\"success\":true,\"code\":\"abc\",\"url\":\"" + schoolUrl() + "\"}", SchoolCodeData.class));
        manager.saveLogin(gson.fromJson("{\"token\":\"tok-123\",\"role\":\"parent\"}", Login.class));

        // A new instance on which init is called must get the login and the school back from
        // storage alone.
        AppDataManager restarted = new AppDataManager();
        restarted.init(app);

        assertTrue(restarted.isLoggedIn());
        assertEquals("tok-123", restarted.getLoginData().getToken());
        assertEquals("abc", restarted.data.getSchoolCodeData().getCode());
        // The URL is path + " " + token, so a call to permissions under the base /school with
        // token tok-123 is recorded as "/school/permissions tok-123".
        assertTrue(restarted.apiService.getPermissions().execute().isSuccessful());
        // The school's url is the base; the stored token goes as it is in Authorization.
        assertEquals("/school/permissions tok-123", seen.get(0));
    }

    @Test
    public void aCallerTokenIsKeptAndNoLoginSendsNoToken() throws Exception {
        AppDataManager manager = AppDataManager.getInstance();
        manager.data.setSchoolCodeData(gson.fromJson(
                "{\"success\":true,\"code\":\"abc\",\"url\":\"" + schoolUrl() + "/\"}", SchoolCodeData.class));
        manager.saveLogin(gson.fromJson("{\"token\":\"stored\"}", Login.class));
        // Rebuilds the API client after the school data has changed.
        manager.initApi();
        // The token given as an argument goes into Authorization in place of the stored "stored"
        // token.
        manager.apiService.getSchoolDetails("given").execute();
        manager.logout();
        // After logout the client sends no Authorization header, so the record ends in null.
        manager.apiService.getPermissions().execute();

        assertEquals("/school/school given", seen.get(0));
        assertEquals("/school/permissions null", seen.get(1));
    }

    @Test
    public void logoutKeepsTheSchoolCodeAndDeviceIdButNotTheLogin() {
        AppDataManager manager = AppDataManager.getInstance();
        manager.data.setSchoolCodeData(gson.fromJson("{\"success\":true,\"code\":\"abc\",\"url\":\"" + schoolUrl() + "\"}",
                SchoolCodeData.class));
        manager.saveLogin(gson.fromJson("{\"token\":\"tok\"}", Login.class));
        // The device id is read before logout so it can be compared after the restart.
        String deviceId = manager.getDeviceId();

        manager.logout();
        AppDataManager restarted = new AppDataManager();
        restarted.init(app);

        assertFalse(restarted.isLoggedIn());
        assertNotNull(restarted.data.getSchoolCodeData());
        assertEquals("abc", restarted.data.getSchoolCodeData().getCode());
        assertEquals(deviceId, restarted.getDeviceId());
    }
}

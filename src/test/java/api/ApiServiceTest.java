package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fennevan.schoolgoa.Datatypes.Login;
import com.fennevan.schoolgoa.Datatypes.SchoolCodeData;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Utils.ApiConfig;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import schoolserver.SchoolServer;

/** The app's Retrofit calls against the stand-in school server: school code, sign-in, token. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    private SchoolServer server;

    @Before
    public void startServer() {
        server = SchoolServer.start();
        ApiConfig.baseUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static ApiService service(String url) {
        return new Retrofit.Builder().baseUrl(url).client(ApiConfig.httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
    }

    /** The school-code lookup on ApiConfig.baseUrl, then the school's own url it answers with. */
    private ApiService school() throws IOException {
        SchoolCodeData code = service(ApiConfig.baseUrl).getSchoolCode("demo").execute().body();
        assertTrue(code.isSuccess());
        return service(code.getUrlWithTrailingSlash());
    }

    @Test
    public void unknownSchoolCodeIsRefused() throws IOException {
        assertFalse(service(ApiConfig.baseUrl).getSchoolCode("nosuchschool").execute().body().isSuccess());
    }

    @Test
    public void passwordLoginGivesATokenThatLaterCallsCarry() throws IOException {
        ApiService api = school();
        assertEquals(null, api.loginWithPassword("parent1", "wrong").execute().body().getToken());

        Login login = api.loginWithPassword("parent1", "parent123").execute().body();
        assertEquals("parent", login.getRole());
        List<Student> children = api.getStudents(login.getToken()).execute().body();
        assertEquals(2, children.size());
        assertNotEquals(children.get(0).getClassesId(), children.get(1).getClassesId());
    }

    @Test
    public void otpAccountSignsInOnlyWithTheOtpItWasSent() throws IOException {
        ApiService api = school();
        assertEquals(null, api.loginWithPassword("otpuser", "otp12345").execute().body().getToken());
        assertTrue(api.login("otpuser", "otp12345").execute().body().getSuccess());
        String otp = server.lastOtp("otpuser");
        assertNotNull(otp);

        String wrong = otp.equals("000000") ? "111111" : "000000";
        assertEquals(null, api.login("otpuser", "otp12345", wrong).execute().body().getToken());
        Login login = api.login("otpuser", "otp12345", otp).execute().body();
        assertEquals(1, api.getStudents(login.getToken()).execute().body().size());
    }

    @Test
    public void wrongTokenGets401() throws IOException {
        Response<?> reply = school().getStudents("not-a-token").execute();
        assertEquals(401, reply.code());
    }
}

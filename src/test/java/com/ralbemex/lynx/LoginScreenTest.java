/*
 * Checks logging in along the path a user takes: SplashScreen, then the welcome screen, then
 * LoginScreen. It covers a good login after sign-up, a wrong password, and a network that is still
 * connecting. It also checks the Authorization header that the API client adds to requests.
 * Screens.follow moves on to the activity a screen started, so each test gets its screens in a
 * user's order. The crash test swaps the default uncaught exception handler and restores it in
 * finally, so later tests keep the handler they had.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.ralbemex.lynx.activity.HomeScreen;
import com.ralbemex.lynx.activity.LoginScreen;
import com.ralbemex.lynx.activity.SignUpActivity;
import com.ralbemex.lynx.activity.SplashScreen;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.HelperClass;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

public class LoginScreenTest extends ScreenCase {

    /** LoginScreen as a user reaches it: SplashScreen loads the keys, WelcomeActivity leads on. */
    private static LoginScreen loginScreen() {
        // Splash must run first, and follow returns the screen it leads to.
        Activity welcome = Screens.follow(Screens.launch(SplashScreen.class));
        welcome.findViewById(R.id.login).performClick();
        return (LoginScreen) Screens.follow(welcome);
    }

    /**
     * Only fills the fields and taps, and callers wait for whatever the login leads to.
     */
    private static void login(LoginScreen screen, String user, String password) {
        ((EditText) screen.findViewById(R.id.user_name)).setText(user);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.login).performClick();
    }

    @Test
    public void aNewUserLogsInAndHomeOpens() {
        // nanoTime makes the email new on each run, so sign-up never meets an account left by an
        // earlier run.
        String email = "lena" + System.nanoTime() + "@example.com";
        // Splash runs first, as in loginScreen(), so the keys it loads are in place before sign-up
        // is launched directly.
        Screens.follow(Screens.launch(SplashScreen.class));
        SignUpActivity signUp = Screens.launch(SignUpActivity.class);
        SignUpActivityTest.pickCountry(signUp, 2);
        SignUpActivityTest.fill(signUp, "Lena Park", email, "london26");
        signUp.findViewById(R.id.sign_up).performClick();
        LoginScreen login = (LoginScreen) Screens.follow(signUp);

        login(login, email, "london26");

        // A good login leads to HomeScreen and stores the email as the user name.
        assertEquals(HomeScreen.class, Screens.follow(login).getClass());
        assertEquals(email, HelperClass.getUserName(login));
    }

    @Test
    public void aWrongPasswordShowsTheServersRefusal() {
        LoginScreen login = loginScreen();

        login(login, "tom@example.com", "wrong");

        // The refusal arrives later, so the test waits for its text. The login then stays put,
        // starts no activity and keeps the user name empty.
        Screens.waitFor(() -> Screens.texts(login).contains("Invalid user or password"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", HelperClass.getUserName(login));
        // The app is not a debuggable build, so the API client logs no request or answer.
        assertEquals(List.of(), ShadowLog.getLogsForTag("logger=>"));
    }

    @Test
    public void aNetworkThatIsStillConnectingFailsTheLoginWithoutACrash() throws InterruptedException {
        LoginScreen login = loginScreen();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the active network as wifi that is still connecting. The login must then end in
        // the try-again text.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Collects uncaught exceptions from any thread, so a crash shows up as a failed assertion
        // rather than ending the run.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            login(login, "tom@example.com", "wrong");
            Screens.settle();
            assertTrue(Screens.texts(login).contains(login.getString(R.string.try_again)));
            // A crash of the request's thread would follow its failure at once.
            Thread.sleep(300);
        } finally {
            // Restored even when an assertion above fails.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), crashes);
    }

    @Test
    public void theStoredTokenGoesWithEachRequest() throws IOException {
        // commit writes synchronously, so the token is stored before the request below is made.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putString("AuthToken", "t0k3n").commit();
        List<String> sent = new ArrayList<>();
        Retrofit api = ApiServices.apiService();
        // addInterceptor on the new builder appends after the client's own application
        // interceptors, so this one sees the header they set.
        OkHttpClient client = ((OkHttpClient) api.callFactory()).newBuilder().addInterceptor(chain -> {
            sent.add(chain.request().header("Authorization"));
            return chain.proceed(chain.request());
        }).build();
        // The request goes to getkeyname under the API's base URL, and the answer is closed
        // unread.
        client.newCall(new Request.Builder().url(api.baseUrl().resolve("getkeyname")).build()).execute().close();
        // Exactly one request went out, carrying Bearer followed by the stored token.
        assertEquals(List.of("Bearer t0k3n"), sent);
    }
}

package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.ralbemex.lynx.activity.HomeScreen;
import com.ralbemex.lynx.activity.LoginScreen;
import com.ralbemex.lynx.activity.SignUpActivity;
import com.ralbemex.lynx.classes.HelperClass;

import org.junit.Test;

public class LoginScreenTest extends ScreenCase {

    private static void login(LoginScreen screen, String user, String password) {
        ((EditText) screen.findViewById(R.id.user_name)).setText(user);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.login).performClick();
    }

    @Test
    public void aNewUserLogsInAndHomeOpens() {
        String email = "lena" + System.nanoTime() + "@example.com";
        SignUpActivity signUp = Screens.launch(SignUpActivity.class);
        SignUpActivityTest.pickCountry(signUp, 2);
        SignUpActivityTest.fill(signUp, "Lena Park", email, "london26");
        signUp.findViewById(R.id.sign_up).performClick();
        LoginScreen login = (LoginScreen) Screens.follow(signUp);

        login(login, email, "london26");

        assertEquals(HomeScreen.class, Screens.follow(login).getClass());
        assertEquals(email, HelperClass.getUserName(login));
    }

    @Test
    public void aWrongPasswordShowsTheServersRefusal() {
        LoginScreen login = Screens.launch(LoginScreen.class);

        login(login, "tom@example.com", "wrong");

        Screens.waitFor(() -> Screens.texts(login).contains("Invalid user or password"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", HelperClass.getUserName(login));
    }
}

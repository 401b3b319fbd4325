/*
 * Drives the sign-up screen against the stub server. Each test launches a fresh SignUpActivity,
 * fills the form through the static helpers pickCountry and fill, taps sign_up and checks the
 * outcome. A valid form leads to LoginScreen with a toast, bad input is stopped with one field
 * error at a time, and an email the server already knows shows the server's refusal.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.ralbemex.lynx.activity.LoginScreen;
import com.ralbemex.lynx.activity.SignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


public class SignUpActivityTest extends ScreenCase {
    private SignUpActivity signUp;

    @Before
    public void open() {
        signUp = Screens.launch(SignUpActivity.class);
    }

    /** Opens the country picker once the countries have come, and picks the given one. */
    static void pickCountry(SignUpActivity signUp, int index) {
        // The country list comes from the stub server after launch, so the click is repeated until
        // a dialog exists; waitFor idles the main looper between tries so that answer can arrive.
        Screens.waitFor(() -> {
            signUp.findViewById(R.id.location).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        // The index is a position in the dialog's item list, so its meaning follows the order of
        // the server's countries: index 1 later shows "NZ" in countryText.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    static void fill(SignUpActivity signUp, String name, String email, String password) {
        ((EditText) signUp.findViewById(R.id.user_name)).setText(name);
        ((EditText) signUp.findViewById(R.id.email)).setText(email);
        ((EditText) signUp.findViewById(R.id.password)).setText(password);
    }

    @Test
    public void createsTheUserAtTheServerAndOpensLogin() {
        pickCountry(signUp, 1);
        // nanoTime makes the email new on every run, so the stub server, which runs for the whole
        // JVM, never finds it registered already.
        fill(signUp, "Mia Chen", "mia" + System.nanoTime() + "@example.com", "kiwi2026");

        signUp.findViewById(R.id.sign_up).performClick();

        // follow waits for the activity that the success answer starts and builds it, so a
        // LoginScreen here proves the registration went through.
        assertEquals(LoginScreen.class, Screens.follow(signUp).getClass());
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
        assertEquals("NZ", ((TextView) signUp.findViewById(R.id.countryText)).getText().toString());
    }

    @Test
    public void badInputStopsTheFormOneFieldAtATime() {
        EditText email = signUp.findViewById(R.id.email);
        EditText password = signUp.findViewById(R.id.password);
        // "mia@" fails the email check, and the password, though valid, gets no error, which shows
        // the form stops at the first bad field.
        fill(signUp, "Mia", "mia@", "kiwi2026");
        signUp.findViewById(R.id.sign_up).performClick();
        assertEquals(signUp.getString(R.string.invalid_email), email.getError().toString());
        assertNull(password.getError());

        fill(signUp, "Mia", "mia@example.com", "kiwi");
        signUp.findViewById(R.id.sign_up).performClick();
        assertEquals(signUp.getString(R.string.invalid_pass), password.getError().toString());

        // With every field valid but no country picked, the form still stops, shows select_country
        // and starts no activity.
        fill(signUp, "Mia", "mia@example.com", "kiwi2026");
        signUp.findViewById(R.id.sign_up).performClick();
        Screens.waitFor(() -> Screens.texts(signUp).contains(signUp.getString(R.string.select_country)));
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void anEmailAlreadyRegisteredShowsTheServersRefusal() {
        pickCountry(signUp, 0);
        fill(signUp, "Tom", "tom@example.com", "another1");

        signUp.findViewById(R.id.sign_up).performClick();

        // The server's refusal is looked for among all shown texts of the window, not in one
        // particular view.
        Screens.waitFor(() -> Screens.texts(signUp).contains("This email is already registered"));
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }
}

/*
 * Checks that WelcomeActivity's login and sign_up buttons each start the matching screen,
 * comparing only the started intents without creating those activities.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.ralbemex.lynx.activity.LoginScreen;
import com.ralbemex.lynx.activity.SignUpActivity;
import com.ralbemex.lynx.activity.WelcomeActivity;

import org.junit.Test;

public class WelcomeActivityTest extends ScreenCase {

    @Test
    public void leadsToLoginAndSignUp() {
        WelcomeActivity welcome = Screens.launch(WelcomeActivity.class);

        welcome.findViewById(R.id.login).performClick();
        // getNextStartedActivity takes the intent off the queue, so the second check sees only the
        // sign-up one.
        assertEquals(LoginScreen.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        welcome.findViewById(R.id.sign_up).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}

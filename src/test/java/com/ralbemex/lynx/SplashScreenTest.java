/*
 * Checks both ways out of SplashScreen: without a stored user it opens WelcomeActivity, with a
 * stored user name it opens HomeScreen.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;

import com.ralbemex.lynx.activity.HomeScreen;
import com.ralbemex.lynx.activity.SplashScreen;
import com.ralbemex.lynx.activity.WelcomeActivity;
import com.ralbemex.lynx.classes.Constants;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

public class SplashScreenTest extends ScreenCase {

    @Test
    public void loadsTheKeysThenOpensWelcomeWithoutAStoredUser() throws Exception {
        SplashScreen splash = Screens.launch(SplashScreen.class);

        assertEquals(WelcomeActivity.class, Screens.follow(splash).getClass());
        // Lines starting with # are dropped, then the header line, so index 0 is the first key
        // row; rows 0, 10, 12 and 25 must match the constants that the splash loaded.
        List<String> keys = Files.readAllLines(Paths.get("stubs/server/data/keys.tsv")).stream()
                .filter(line -> !line.startsWith("#")).skip(1).collect(Collectors.toList());
        assertEquals(keys.get(0), Constants.QUOTE_STATUS_KEY);
        assertEquals(keys.get(10), Constants.COUNTRY_DATA_KEY);
        assertEquals(keys.get(12), Constants.DASHBOARD_KEY);
        assertEquals(keys.get(25), Constants.LOGIN_KEY);
    }

    @Test
    public void opensHomeWhenAUserNameIsStored() {
        Screens.storeUser("Tom Baker");

        SplashScreen splash = Screens.launch(SplashScreen.class);

        assertEquals(HomeScreen.class, Screens.follow(splash).getClass());
    }
}

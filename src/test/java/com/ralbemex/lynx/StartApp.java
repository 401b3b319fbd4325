package com.ralbemex.lynx;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): starts the stub server, launches the manifest's launcher
 * activity in Robolectric, follows it to the next screen and prints each screen's activity and
 * the text it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Activity screen = Screens.next(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        print(screen);
        print(Screens.follow(screen));
    }

    private static void print(Activity screen) {
        System.out.println(screen.getClass().getName() + ": " + String.join(" | ", Screens.texts(screen)));
    }
}

package com.ralbemex.lynx;

import com.ralbemex.lynx.classes.HelperClass;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;

/**
 * The frame of the screen tests: the stub server runs, each test starts as a fresh process of the
 * app would (Robolectric renews the app and its preferences but not the app's static fields, and
 * the country list that the dashboard loads is kept in one), and each test ends only after the
 * answers of its requests and AsyncTasks (run through Screens.TASKS, which counts them) have
 * reached its screens, so none arrives in the next test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenCase {
    private static final String NO_COUNTRIES = HelperClass.DATA;

    @BeforeClass
    public static void server() throws IOException {
        StubServer.start();
    }

    @Before
    public void freshProcess() {
        HelperClass.DATA = NO_COUNTRIES;
        ShadowPausedAsyncTask.overrideExecutor(Screens.TASKS);
    }

    @After
    public void settle() {
        Screens.settle();
    }
}

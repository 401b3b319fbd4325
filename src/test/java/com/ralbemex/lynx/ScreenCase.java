package com.ralbemex.lynx;

import com.ralbemex.lynx.api.ApiService;
import com.ralbemex.lynx.classes.HelperClass;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * The frame of the screen tests: the stub server runs, each test starts as a fresh process of the
 * app would (Robolectric renews the app and its preferences but not the app's static fields: the
 * country list that the dashboard loads is kept in one, the API client, with the application
 * whose token and network it reads, in another, and the snackbar that a screen of an earlier test
 * still shows, which would hold back the next, in a third), and each test ends only after the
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
    public void freshProcess() throws ReflectiveOperationException {
        HelperClass.DATA = NO_COUNTRIES;
        clear(ApiService.class, "retrofit");
        clear(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager");
        ShadowPausedAsyncTask.overrideExecutor(Screens.TASKS);
    }

    @After
    public void settle() {
        Screens.settle();
    }

    /** Empties a static field, as a fresh process starts with it. */
    private static void clear(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}

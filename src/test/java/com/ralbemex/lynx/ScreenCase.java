package com.ralbemex.lynx;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/**
 * The frame of the screen tests: the stub server runs, and each test ends only after the answers
 * of its requests have reached its screens, so none arrives in the next test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenCase {

    @BeforeClass
    public static void server() throws IOException {
        StubServer.start();
    }

    @After
    public void settle() {
        Screens.settle();
    }
}

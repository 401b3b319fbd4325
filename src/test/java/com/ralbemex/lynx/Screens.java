package com.ralbemex.lynx;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests and the start share: launching screens as the app does, waiting for the stub
 * server's answers, and reading what a screen shows.
 */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper, moving its clock on, until the condition holds (15 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }

    public static <T extends Activity> T launch(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    /** Waits until the activity starts another, then creates that one from the same intent. */
    public static Activity follow(Activity from) {
        List<Intent> started = new ArrayList<>();
        waitFor(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            return next != null && started.add(next);
        });
        return next(started.get(0));
    }

    @SuppressWarnings("unchecked")
    public static Activity next(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores the user name as a login does. */
    public static void storeUser(String name) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("UserName", name).commit();
    }

    /** The texts of the shown text views of the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

package com.ralbemex.lynx;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbemex.lynx.activity.SplashScreen;
import com.ralbemex.lynx.classes.ApiServices;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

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

    /** Waits until no request of the API client is running, then runs what their answers posted. */
    public static void settle() {
        Dispatcher network = ((OkHttpClient) ApiServices.apiService().callFactory()).dispatcher();
        waitFor(() -> network.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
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

    /** HomeScreen as a stored user reaches it: through SplashScreen, which loads the keys. */
    public static Activity home() {
        storeUser("Tom Baker");
        return follow(launch(SplashScreen.class));
    }

    /** Taps the trigger and picks the given day in the date picker that it opens. */
    public static void pickDate(View trigger, LocalDate day) {
        trigger.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the trigger and picks the item with the given text in the list dialog it opens. */
    public static void pickItem(View trigger, String item) {
        trigger.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        int index = Arrays.asList(shadowOf(dialog).getItems()).indexOf(item);
        if (index < 0) {
            fail(item + " is not among " + Arrays.toString(shadowOf(dialog).getItems()));
        }
        shadowOf(dialog).clickOnItem(index);
    }

    /** The date as the app's pickers write it. */
    public static String appDate(LocalDate day) {
        return day.getDayOfMonth() + "-" + day.getMonthValue() + "-" + day.getYear();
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

package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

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
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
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

    /** AsyncTasks whose background work has not ended yet. */
    private static final AtomicInteger RUNNING_TASKS = new AtomicInteger();

    /**
     * Runs the app's AsyncTasks one after another, as execute() does on a device, counting from
     * the moment each is started.
     */
    public static final Executor TASKS = task -> {
        RUNNING_TASKS.incrementAndGet();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                task.run();
            } finally {
                RUNNING_TASKS.decrementAndGet();
            }
        });
    };

    /**
     * Waits until no request of the API client and no AsyncTask is running, then runs what they
     * posted, until that starts no more, and lets the screen draw it.
     */
    public static void settle() {
        Dispatcher network = ((OkHttpClient) ApiServices.apiService().callFactory()).dispatcher();
        BooleanSupplier quiet = () -> network.runningCallsCount() + network.queuedCallsCount() == 0
                && RUNNING_TASKS.get() == 0;
        do {
            waitFor(quiet);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!quiet.getAsBoolean());
        // A snackbar that an answer showed stays invisible until the next frame lays it out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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

    /**
     * HomeScreen with the country list loaded: a tap on the dashboard's country field loads the
     * countries that the other screens' pickers offer.
     */
    public static FragmentActivity homeWithCountries() {
        FragmentActivity home = (FragmentActivity) home();
        home.findViewById(R.id.location).performClick();
        settle();
        return home;
    }

    /**
     * Taps the drawer's entry (after its section header, unless section is 0) and returns the view
     * of the page it puts in frame_layout, once that page is a fragment of the given class.
     */
    public static View openPage(FragmentActivity home, int section, int entry, Class<? extends Fragment> page) {
        FragmentManager fragments = home.getSupportFragmentManager();
        View menu = fragments.findFragmentById(R.id.nav_view).getView();
        if (section != 0) {
            menu.findViewById(section).performClick();
        }
        menu.findViewById(entry).performClick();
        waitFor(() -> page.isInstance(fragments.findFragmentById(R.id.frame_layout)));
        settle();
        return fragments.findFragmentById(R.id.frame_layout).getView();
    }

    /**
     * Taps the page's download button, which a loaded report enables, with the storage permission
     * granted, and returns what it asked DownloadManager to fetch.
     */
    public static Uri download(View page, View button) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadManager downloads = (DownloadManager) page.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        int before = shadowOf(downloads).getRequestCount();
        assertTrue(button.isEnabled());
        button.performClick();
        assertEquals(before + 1, shadowOf(downloads).getRequestCount());
        return shadowOf(shadowOf(downloads).getRequest(before)).getUri();
    }

    /**
     * Marks the latest download saved, sends DownloadManager's completion broadcast for it and
     * checks that the page shows its dialog and notification.
     */
    public static void completeDownload(View page) {
        DownloadManager downloads = (DownloadManager) page.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        long latest = shadowOf(downloads).getRequestCount() - 1L;
        shadowOf(shadowOf(downloads).getRequest(latest)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        page.getContext().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, latest));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("File saved at: "));
        NotificationManager notifications = (NotificationManager) page.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(page.getContext().getString(R.string.download_completed),
                shadowOf(shadowOf(notifications).getNotification(455)).getContentText().toString());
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
        pickIn(ShadowAlertDialog.getLatestAlertDialog(), item);
    }

    /** Picks the item with the given text in the list dialog. */
    public static void pickIn(AlertDialog dialog, String item) {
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

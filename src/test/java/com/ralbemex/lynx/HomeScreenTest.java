/*
 * Checks the home screen's frame around its pages: the dashboard as first page, the drawer with
 * the signed-in user, and the city list that fills HomeScreen's static cityList. It also checks
 * the drawer's accordion sections, logout behind a confirmation, and sharing. open() runs before
 * each test, so every test starts from a fresh home screen. Each test reads the drawer's views
 * from the fragment in R.id.nav_view.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralbemex.lynx.activity.HomeScreen;
import com.ralbemex.lynx.activity.LoginScreen;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.fragment.NavigationFragment;
import com.ralbemex.lynx.fragment.dashboard.DashBoardFragment;
import com.ralbemex.lynx.fragment.status.BookingStatusFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class HomeScreenTest extends ScreenCase {
    /**
     * Set anew by open() before each test.
     */
    private FragmentActivity home;
    /**
     * The drawer fragment's root view, where the section and entry views are found.
     */
    private View menu;

    @Before
    public void open() {
        home = (FragmentActivity) Screens.home();
        menu = home.getSupportFragmentManager().findFragmentById(R.id.nav_view).getView();
    }

    /**
     * Looked up on each call, because choosing a menu entry swaps the fragment in the frame.
     */
    private Fragment page() {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /** Whether the drawer is open, once its slide has moved on (Robolectric draws no frames). */
    private boolean drawerOpen() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Each call moves the slide on, so repeated checks under waitFor see the drawer settle.
        drawer.computeScroll();
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void opensOnTheDashboardWithTheUserInTheDrawerAndLoadsTheCities() {
        assertTrue(page() instanceof DashBoardFragment);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.nav_view) instanceof NavigationFragment);
        assertEquals("Tom Baker", ((TextView) menu.findViewById(R.id.user_name)).getText().toString());
        // cityList fills after the screen opens, so the test waits for all 14 cities instead of
        // reading it at once.
        Screens.waitFor(() -> HomeScreen.cityList.size() == 14);
        assertEquals(Arrays.asList("Sydney", "Melbourne", "Brisbane"), HomeScreen.cityList.subList(0, 3));

        // The menu button toggles the drawer: the first click opens it, and the second closes it.
        home.findViewById(R.id.menu).performClick();
        Screens.waitFor(this::drawerOpen);
        home.findViewById(R.id.menu).performClick();
        Screens.waitFor(() -> !drawerOpen());
    }

    @Test
    public void sectionsOpenAsAnAccordionAndAnEntryReplacesThePage() {
        home.findViewById(R.id.menu).performClick();
        Screens.waitFor(this::drawerOpen);
        // Opening a section shows its layout.
        menu.findViewById(R.id.status).performClick();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.status_layout).getVisibility());

        // Opening another section folds the one that was open, and a second click folds the
        // section itself.
        menu.findViewById(R.id.analysis).performClick();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.analysis_layout).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.status_layout).getVisibility());
        menu.findViewById(R.id.analysis).performClick();
        assertEquals(View.GONE, menu.findViewById(R.id.analysis_layout).getVisibility());

        menu.findViewById(R.id.status).performClick();
        // Choosing an entry swaps the page and closes the drawer, and the status section is folded
        // again afterwards.
        menu.findViewById(R.id.booking_status).performClick();
        Screens.waitFor(() -> page() instanceof BookingStatusFragment && !drawerOpen());
        assertEquals(View.GONE, menu.findViewById(R.id.status_layout).getVisibility());
    }

    @Test
    public void logoutAsksFirstThenClearsTheUserAndOpensLogin() {
        // The message must be the confirmation text. The negative button leaves the user name in
        // place and starts no activity.
        menu.findViewById(R.id.log_out).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.sure), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.settle();
        assertEquals("Tom Baker", HelperClass.getUserName(home));
        assertNull(shadowOf(home).getNextStartedActivity());

        menu.findViewById(R.id.log_out).performClick();
        // The positive button clears the user name to an empty string, starts LoginScreen and
        // finishes home.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle();

        assertEquals("", HelperClass.getUserName(home));
        assertEquals(LoginScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void shareSendsTheAppLinkAsPlainText() {
        // Sharing starts an ACTION_SEND intent of plain text whose text ends with the app's
        // package id, and home stays open.
        menu.findViewById(R.id.layout_share).performClick();

        Intent share = shadowOf((Activity) home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.ralbemex.lynx"));
        assertFalse(home.isFinishing());
    }
}

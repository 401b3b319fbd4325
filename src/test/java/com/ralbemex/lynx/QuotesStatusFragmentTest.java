/*
 * Checks the quote status page as its filters change: date, quote-by, agent and country. Each
 * submit returns the customers listed. The test then checks the empty state and the agent dialog
 * on a second visit. home and page are set inside the test and read by submit(), so submit() works
 * only once the page has been opened.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.fragment.dashboard.DashBoardFragment;
import com.ralbemex.lynx.fragment.status.QuotesStatusFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Quote status (quote_status.tsv) by date, quote-by, agent (agents.tsv) and country. */
public class QuotesStatusFragmentTest extends ScreenCase {
    /**
     * The columns of one row, in the order of the expected list below.
     */
    private static final int[] ROW = {R.id.s_no, R.id.customer, R.id.quote_status, R.id.job_date, R.id.pick_up,
            R.id.drop_off, R.id.special_note, R.id.quote_first, R.id.quote_second, R.id.quote_price};

    private FragmentActivity home;
    private View page;

    /** The customers of the rows the list shows after the submit. */
    private List<String> submit() {
        page.findViewById(R.id.submit).performClick();
        Screens.settle();
        List<String> customers = new ArrayList<>();
        for (View row : ReportPage.rows(page.findViewById(R.id.recycler_view))) {
            customers.add(ReportPage.text(row, R.id.customer));
        }
        return customers;
    }

    @Test
    public void listsTheQuotesOfTheDateQuoteByAgentAndCountry() {
        home = Screens.homeWithCountries();
        page = Screens.openPage(home, R.id.status, R.id.quotes_status, QuotesStatusFragment.class);
        // Priya Nair is the agent shown when the page opens.
        assertEquals("Priya Nair", ReportPage.text(page, R.id.moving));
        List<View> rows = ReportPage.rows(page.findViewById(R.id.recycler_view));
        // Five rows show on opening, and the first plain submit narrows them to three.
        assertEquals(5, rows.size());

        assertEquals(List.of("Olivia", "Jack", "Noah"), submit());
        Screens.pickItem(page.findViewById(R.id.all_location), "Agent");
        Screens.pickItem(page.findViewById(R.id.moving_layout), "Rahul Mehta");
        // Quote-by Agent with Rahul Mehta leaves only Mia.
        assertEquals(List.of("Mia"), submit());

        // With quote-by back to All, country NZ and Priya Nair, moving the to date from yesterday
        // to today changes the one match from Tama to Hemi.
        Screens.pickItem(page.findViewById(R.id.all_location), "All");
        Screens.pickItem(page.findViewById(R.id.location), "NZ");
        Screens.pickItem(page.findViewById(R.id.moving_layout), "Priya Nair");
        Screens.pickDate(page.findViewById(R.id.to_date_fill), LocalDate.now().minusDays(1));
        assertEquals(List.of("Tama"), submit());
        Screens.pickDate(page.findViewById(R.id.to_date_fill), LocalDate.now());
        assertEquals(List.of("Hemi"), submit());
        assertEquals(List.of("1", "Hemi", "Open", Screens.appDate(LocalDate.now().plusDays(6)), "Ponsonby", "Newmarket",
                "Awaiting inspection", "Moving 2 men", "Priya Nair", "610.00"),
                ReportPage.texts(ReportPage.rows(page.findViewById(R.id.recycler_view)).get(0), ROW));

        Screens.pickItem(page.findViewById(R.id.all_location), "Website");
        page.findViewById(R.id.submit).performClick();
        Screens.settle();
        assertTrue(Screens.texts(home).contains(home.getString(R.string.no_data)));
        // With no data the list has no adapter at all, not an empty one.
        assertNull(((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter());

        // A second visit lists the agents of invalid quotes once each.
        Screens.openPage(home, 0, R.id.dashboard, DashBoardFragment.class);
        page = Screens.openPage(home, 0, R.id.quotes_status, QuotesStatusFragment.class);
        // The tap opens a dialog, and the newest one the shadow recorded is read for its items.
        page.findViewById(R.id.moving_layout).performClick();
        assertEquals(List.of("Priya Nair", "Rahul Mehta", "Sara Khan", "Emma Wilson", "Liam Brown"),
                List.of(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
    }
}

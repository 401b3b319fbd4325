/*
 * Drives the two account pages from the home screen. Each test opens its page, checks today's row
 * count, and filters by a past from-date and an agent. It then opens one row's drop-down to
 * compare its details, downloads the report, and checks the path and query of the requested file.
 * Last, it picks a second agent with today as the from-date and expects an empty list, the no-data
 * text and a disabled download button. The home activity is stored by submit and reused by
 * noDataForToday, so submit must run first.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.fragment.account.KVMSAccountfragment;
import com.ralbemex.lynx.fragment.account.KVSSAccountFragment;

import org.junit.Test;

import java.time.LocalDate;

/** The KVMS and KVSS accounts: an agent's worked days, each row opening its details. */
public class AccountsTest extends ScreenCase {
    /**
     * Set only by submit; noDataForToday reads it for the no-data string and the screen's texts,
     * so it is null until submit has run.
     */
    private FragmentActivity home;

    /** Opens the account page, picks the agent and the from-date and submits. */
    private View submit(int entry, Class<? extends androidx.fragment.app.Fragment> screen, int todaysRows,
                        String agent, LocalDate fromDate) {
        home = (FragmentActivity) Screens.home();
        View page = Screens.openPage(home, R.id.accounts, entry, screen);
        // Today's row count is asserted before any filter changes; both tests pass three.
        assertEquals(todaysRows, ReportPage.count(page.findViewById(R.id.recycler_view)));
        Screens.pickDate(page.findViewById(R.id.from_date), fromDate);
        Screens.pickItem(page.findViewById(R.id.moving_layout), agent);
        page.findViewById(R.id.submit).performClick();
        Screens.settle();
        return page;
    }

    /** The inner list that the row's drop-down opens. */
    private RecyclerView openDetails(View row) {
        row.findViewById(R.id.drop_down_layout).performClick();
        // The details count as open only once this layout turns visible, and the inner list
        // returned below sits inside it.
        assertEquals(View.VISIBLE, row.findViewById(R.id.main_visible_layout).getVisibility());
        return row.findViewById(R.id.recycler_view);
    }

    /** With the agent picked for today only, the list empties and says so. */
    private void noDataForToday(View page) {
        // Only the from-date changes here; the agent the caller picked stays selected and the
        // to-date is not touched.
        Screens.pickDate(page.findViewById(R.id.from_date), LocalDate.now());
        page.findViewById(R.id.submit).performClick();
        Screens.settle();
        assertEquals(0, ReportPage.count(page.findViewById(R.id.recycler_view)));
        assertTrue(Screens.texts(home).contains(home.getString(R.string.no_data)));
        // An empty result leaves the download button disabled.
        assertFalse(page.findViewById(R.id.download_report).isEnabled());
    }

    @Test
    public void kvmsListsAnAgentsWorkedDaysWithTheirTimesAndDownloadsThem() {
        LocalDate fromDate = LocalDate.now().minusDays(3);
        // Three days back, with three rows on today's list; the filter then leaves two worked
        // days.
        View page = submit(R.id.kvms_account, KVMSAccountfragment.class, 3, "Rahul Mehta", fromDate);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(2, ReportPage.count(list));
        View row = ReportPage.row(list, 1);
        // Rows are numbered from one, so position 1 shows "2.", and the KVMS name line carries the
        // agent id.
        assertEquals("2. Agent Id: A102", ReportPage.text(row, R.id.name));
        // The second row's work date is two days ago, inside the range from three days ago to
        // today.
        String workDate = Screens.appDate(LocalDate.now().minusDays(2));
        assertEquals(workDate, ReportPage.text(row, R.id.work_date));
        View details = ReportPage.row(openDetails(row), 0);
        assertEquals("A102", ReportPage.text(details, R.id.agent));
        assertEquals(workDate, ReportPage.text(details, R.id.work_date));
        assertEquals("Updated driver schedules", ReportPage.text(details, R.id.worked_on));
        assertEquals("10:00", ReportPage.text(details, R.id.from_time));
        // KVMS details carry start and end times as hh:mm text; the KVSS test instead expects the
        // from-date layout hidden.
        assertEquals("18:30", ReportPage.text(details, R.id.to_time));

        Uri file = Screens.download(page, page.findViewById(R.id.download_report));
        // The to-date in the query is today, since only the from-date was picked.
        assertEquals("/KVMS/index.php/kvms-report", file.getPath());
        assertEquals(Screens.appDate(fromDate), file.getQueryParameter("fromdate"));
        assertEquals(Screens.appDate(LocalDate.now()), file.getQueryParameter("todate"));
        assertEquals("Rahul Mehta", file.getQueryParameter("agent"));
        // The download is completed before the agent changes and the same page is submitted again.
        Screens.completeDownload(page);

        Screens.pickItem(page.findViewById(R.id.moving_layout), "Sara Khan");
        noDataForToday(page);
    }

    @Test
    public void kvssListsAnAgentsWorkedDaysAndDownloadsThem() {
        LocalDate fromDate = LocalDate.now().minusDays(2);
        // Two days back; the list holds three rows both before and after the filter.
        View page = submit(R.id.kvss_account, KVSSAccountFragment.class, 3, "Vikram Singh", fromDate);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(3, ReportPage.count(list));
        View row = ReportPage.row(list, 2);
        // Position 2 shows "3." and, unlike KVMS, the agent's first name rather than an id.
        assertEquals("3. Vikram", ReportPage.text(row, R.id.name));
        // The third row's work date equals the from-date, the first day of the range.
        String workDate = Screens.appDate(fromDate);
        assertEquals(workDate, ReportPage.text(row, R.id.work_date));
        View details = ReportPage.row(openDetails(row), 0);
        assertEquals("Vikram", ReportPage.text(details, R.id.agent));
        assertEquals(workDate, ReportPage.text(details, R.id.work_date));
        assertEquals("Payment reminders", ReportPage.text(details, R.id.worked_on));
        // KVSS details hide the from-date layout, where KVMS shows start and end times.
        assertEquals(View.GONE, details.findViewById(R.id.layout_from_date).getVisibility());

        Uri file = Screens.download(page, page.findViewById(R.id.download_report));
        assertEquals("/KVMS/index.php/kvss-report", file.getPath());
        assertEquals(Screens.appDate(fromDate), file.getQueryParameter("fromdate"));
        // Only fromdate and agent are checked in the KVSS query; its to-date is not asserted.
        assertEquals("Vikram Singh", file.getQueryParameter("agent"));
        Screens.completeDownload(page);

        Screens.pickItem(page.findViewById(R.id.moving_layout), "Emma Wilson");
        noDataForToday(page);
    }
}

/*
 * Checks the agent analysis page: its initial per-agent list, the list after picking an office and
 * a from-date, a double submit, and the report download. open runs before each test and leaves the
 * home activity and the page in fields that the test reads. The row helper joins eight text views
 * into one space-separated string, so a whole row is compared in one assertion.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.fragment.analysis.AgentReportsFrag;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

public class AgentReportsFragTest extends ScreenCase {
    private FragmentActivity home;
    private View page;

    @Before
    public void open() {
        home = (FragmentActivity) Screens.home();
        page = Screens.openPage(home, R.id.analysis, R.id.agent_reports, AgentReportsFrag.class);
    }

    /** The agent row's agent, quotes, bookings, booking %, email %, call %, cancelled and net %. */
    private static String row(RecyclerView list, int position) {
        return String.join(" ", ReportPage.texts(ReportPage.row(list, position), R.id.agent, R.id.quote, R.id.bkngVal,
                R.id.bkngPercentVal, R.id.emailVal, R.id.call, R.id.cnclVal, R.id.netVal));
    }

    @Test
    public void listsPerAgentForTheDatesAndOfficeAndDownloads() {
        RecyclerView list = page.findViewById(R.id.recycler_view_container);
        assertEquals(9, ReportPage.count(list));
        // The expected rows are consistent: booking % is bookings / quotes × 100, so 8 / 20 gives
        // 40.00. Net % is (bookings − cancelled) / quotes × 100, so (8 − 1) / 20 gives 35.00.
        assertEquals("Jack 20 8 40.00 30.00 55.00 1 35.00", row(list, 0));
        assertEquals("Arjun 9 3 33.33 33.33 55.56 0 33.33", row(list, 8));

        LocalDate from = LocalDate.now().minusDays(3);
        ReportPage.pickLoaded(page.findViewById(R.id.all_location), "Mumbai");
        // The office dialog lists All first, then the offices as loaded; pickLoaded opened it, so
        // it is the latest dialog shown.
        assertArrayEquals(new CharSequence[]{"All", "Sydney", "Mumbai", "Auckland", "London"},
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
        Screens.pickDate(page.findViewById(R.id.from_date), from);
        page.findViewById(R.id.submit).performClick();
        Screens.settle();
        assertEquals(3, ReportPage.count(list));
        // After the filter, 10 / 28 gives this row's booking 35.71 and (10 − 1) / 28 its net
        // 32.14.
        assertEquals("Ravi 28 10 35.71 28.57 50.00 1 32.14", row(list, 0));
        assertEquals("Priya 21 9 42.86 42.86 47.62 2 33.33", row(list, 1));
        assertEquals("Arjun 24 9 37.50 33.33 54.17 1 33.33", row(list, 2));

        // A second tap while the first request runs: each run lists the office once.
        page.findViewById(R.id.submit).performClick();
        page.findViewById(R.id.submit).performClick();
        Screens.settle();
        // Three rows and the same last row show that the two runs did not stack their results.
        assertEquals(3, ReportPage.count(list));
        assertEquals("Arjun 24 9 37.50 33.33 54.17 1 33.33", row(list, 2));

        Uri file = Screens.download(page, page.findViewById(R.id.download_report));
        assertEquals("/KVMS/index.php/agent_analysis_report", file.getPath());
        assertEquals(Screens.appDate(from), file.getQueryParameter("fromdate"));
        assertEquals(Screens.appDate(LocalDate.now()), file.getQueryParameter("todate"));
        assertEquals("Mumbai", file.getQueryParameter("location"));
        // The query also carries download=yes, and the to-date stays today because only the
        // from-date was picked.
        assertEquals("yes", file.getQueryParameter("download"));
        Screens.completeDownload(page);
    }
}

/*
 * Drives the driver reports page from the home screen. It narrows the report by a start date and a
 * state, and checks the summed rows. It then checks the download's query, and finally the empty
 * state for a state with no work. Each step reads what the previous filter left on the same page
 * and list, so the order of the steps matters.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.fragment.DriverReportsFragment;

import org.junit.Test;

import java.time.LocalDate;

public class DriverReportsFragmentTest extends ScreenCase {

    @Test
    public void sumsEachDriversWorkInTheStateForTheDatesAndDownloadsIt() {
        FragmentActivity home = (FragmentActivity) Screens.home();
        // 0 stands where other tests pass a drawer section id such as R.id.status.
        View page = Screens.openPage(home, 0, R.id.driver_reports, DriverReportsFragment.class);
        RecyclerView list = page.findViewById(R.id.recycler_view_container);
        // Seven rows show before any submit, so the page fills its list as soon as it opens.
        assertEquals(7, ReportPage.count(list));

        // Only the from date is picked, and the to date stays today, as the download's todate
        // confirms below.
        LocalDate fromDate = LocalDate.now().minusDays(2);
        Screens.pickDate(page.findViewById(R.id.from_date), fromDate);
        Screens.pickItem(page.findViewById(R.id.all_location), "New South Wales");
        page.findViewById(R.id.submit).performClick();
        // The list is read only after settle, so the submit's answer is in.
        Screens.settle();

        assertEquals(2, ReportPage.count(list));
        View row = ReportPage.row(list, 0);
        assertEquals("1", ReportPage.text(row, R.id.s_no));
        assertEquals("Mark Evans", ReportPage.text(row, R.id.driverVal));
        assertEquals("9", ReportPage.text(row, R.id.totalJobsVal));
        assertEquals("41", ReportPage.text(row, R.id.totalHourVal));
        assertEquals("1", ReportPage.text(row, R.id.noOfComplaints));
        assertEquals("5/1/2", ReportPage.text(row, R.id.freshBookingVal));
        row = ReportPage.row(list, 1);
        assertEquals("Tony Russo", ReportPage.text(row, R.id.driverVal));
        assertEquals("22", ReportPage.text(row, R.id.totalHourVal));

        // The download's Uri carries the same filter as the list: the from date, today as to date,
        // and the picked state.
        Uri file = Screens.download(page, page.findViewById(R.id.download_report));
        assertEquals("/KVMS/index.php/drivers-working-report", file.getPath());
        assertEquals(Screens.appDate(fromDate), file.getQueryParameter("fromdate"));
        assertEquals(Screens.appDate(LocalDate.now()), file.getQueryParameter("todate"));
        assertEquals("New South Wales", file.getQueryParameter("states"));
        Screens.completeDownload(page);

        // Scotland matches no work, so the list empties, the no-data text appears and the download
        // button turns off.
        Screens.pickItem(page.findViewById(R.id.all_location), "Scotland");
        page.findViewById(R.id.submit).performClick();
        Screens.settle();
        assertEquals(0, ReportPage.count(list));
        assertTrue(Screens.texts(home).contains(home.getString(R.string.no_data)));
        assertFalse(page.findViewById(R.id.download_report).isEnabled());
    }
}

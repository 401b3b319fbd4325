/*
 * Walks the refund reports page from its two default rows to an Other refund filter from three
 * days back. It checks the last row field by field and the download's query. It then moves to a
 * range with no refunds, where the noData view replaces the list. open() runs before the test and
 * leaves home and page for it.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.fragment.rc_report.RefundReportsFragment;

import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;

public class RefundReportsFragmentTest extends ScreenCase {
    private FragmentActivity home;
    private View page;

    @Before
    public void open() {
        home = (FragmentActivity) Screens.home();
        page = Screens.openPage(home, R.id.RC_reports, R.id.refund_reports, RefundReportsFragment.class);
    }

    @Test
    public void listsTheRefundsOfTheDatesTypeAndCountryDownloadsThemAndShowsNoDataForNone() {
        RecyclerView list = page.findViewById(R.id.recycler_view_container);
        // Two rows show before any submit.
        assertEquals(2, ReportPage.count(list));
        assertEquals("Megan Clarke", ReportPage.text(ReportPage.row(list, 0), R.id.nameVal));
        assertEquals("85.50", ReportPage.text(ReportPage.row(list, 1), R.id.refundAmountVal));

        LocalDate from = LocalDate.now().minusDays(3);
        // The refund type is picked by its label from the string resources, and the download sends
        // it as reportfor=Other.
        Screens.pickItem(page.findViewById(R.id.all_location), home.getString(R.string.other_refund));
        Screens.pickDate(page.findViewById(R.id.from_date), from);
        page.findViewById(R.id.submit).performClick();
        Screens.settle();
        assertEquals(3, ReportPage.count(list));
        assertEquals("BK-24098", ReportPage.text(ReportPage.row(list, 0), R.id.booking_id));
        View last = ReportPage.row(list, 2);
        // Serial numbers count from 1, so the row at index 2 shows 3.
        assertEquals("3", ReportPage.text(last, R.id.serial_number));
        assertEquals("BK-24079", ReportPage.text(last, R.id.booking_id));
        // The last row is dated on the picked from date.
        assertEquals(Screens.appDate(from), ReportPage.text(last, R.id.refundDateVal));
        assertEquals("Ruby Evans", ReportPage.text(last, R.id.nameVal));
        assertEquals("40.00", ReportPage.text(last, R.id.refundAmountVal));
        assertEquals("Cash", ReportPage.text(last, R.id.refund_method_val));
        assertEquals("Olivia", ReportPage.text(last, R.id.refundByVal));
        assertEquals("Ben Turner", ReportPage.text(last, R.id.driverVal));
        assertEquals("Parking fee refunded", ReportPage.text(last, R.id.refundNoteVal));

        Uri file = Screens.download(page, page.findViewById(R.id.download_report));
        assertEquals("/KVMS/index.php/refund_report", file.getPath());
        assertEquals(Screens.appDate(from), file.getQueryParameter("fromdate"));
        assertEquals(Screens.appDate(LocalDate.now()), file.getQueryParameter("todate"));
        assertEquals("Other", file.getQueryParameter("reportfor"));
        // No country is picked, yet the download carries AUS.
        assertEquals("AUS", file.getQueryParameter("country"));
        assertEquals("yes", file.getQueryParameter("download"));
        Screens.completeDownload(page);

        // A range 30 to 20 days back has no refunds. Here the empty state hides the list and shows
        // noData, and the count reads 0.
        Screens.pickDate(page.findViewById(R.id.from_date), LocalDate.now().minusDays(30));
        Screens.pickDate(page.findViewById(R.id.to_date), LocalDate.now().minusDays(20));
        page.findViewById(R.id.submit).performClick();
        Screens.settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.noData).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, ReportPage.count(list));
        assertFalse(page.findViewById(R.id.download_report).isEnabled());
    }
}

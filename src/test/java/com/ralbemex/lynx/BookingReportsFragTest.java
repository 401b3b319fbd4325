/*
 * Checks the booking analysis page: its initial per-city list for the starting filters, the list
 * after choosing whom the report is for, and the downloaded report's query. The row helper joins
 * nine text views, starting with the serial number and including the Cost($) label, so each row is
 * compared as one string. open runs before the test and keeps the page in a field.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.fragment.analysis.BookingReportsFrag;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

public class BookingReportsFragTest extends ScreenCase {
    private FragmentActivity home;
    private View page;

    @Before
    public void open() {
        home = (FragmentActivity) Screens.home();
        page = Screens.openPage(home, R.id.analysis, R.id.booking_reports, BookingReportsFrag.class);
    }

    /** The city row's city, quotes, bookings, cancelled, cost, booking % and cancel %. */
    private static String row(RecyclerView list, int position) {
        return String.join(" ", ReportPage.texts(ReportPage.row(list, position), R.id.s_no, R.id.cityVal,
                R.id.quotesVal, R.id.bookingVal, R.id.quotePriceVal, R.id.cost, R.id.costVal,
                R.id.bookingPercentVal, R.id.cancelVal));
    }

    @Test
    public void listsPerCityForTheCountryTypeAndReportForNameAndDownloads() {
        RecyclerView list = page.findViewById(R.id.recycler_view_container);
        assertEquals(3, ReportPage.count(list));
        // Booking % is bookings / quotes and cancel % is cancelled / bookings: 9 / 22 gives 40.91
        // and 1 / 9 gives 11.11.
        assertEquals("1 Sydney 22 9 1 Cost($) 270.00 40.91 11.11", row(list, 0));
        assertEquals("3 Brisbane 9 3 1 Cost($) 81.00 33.33 33.33", row(list, 2));

        ReportPage.pickLoaded(page.findViewById(R.id.all_location), "Jack");
        // The report-for dialog offers All first, then the names loaded for the page.
        assertArrayEquals(new CharSequence[]{"All", "Jack", "Olivia", "Ravi"},
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
        page.findViewById(R.id.submit).performClick();
        Screens.settle();
        assertEquals(2, ReportPage.count(list));
        assertEquals("1 Sydney 12 5 1 Cost($) 150.00 41.67 20.00", row(list, 0));
        // Here 3 / 8 gives the booking 37.50 and 0 / 3 gives the cancel 0.00.
        assertEquals("2 Melbourne 8 3 0 Cost($) 96.00 37.50 0.00", row(list, 1));

        Uri file = Screens.download(page, page.findViewById(R.id.download_report));
        assertEquals("/KVMS/index.php/booking_analysis_report", file.getPath());
        // No date was picked, so both ends of the range are today; country AUS and type Moving are
        // the page's starting choices, left unchanged.
        assertEquals(Screens.appDate(LocalDate.now()), file.getQueryParameter("fromdate"));
        assertEquals(Screens.appDate(LocalDate.now()), file.getQueryParameter("todate"));
        assertEquals("AUS", file.getQueryParameter("country"));
        assertEquals("Jack", file.getQueryParameter("reportfor"));
        assertEquals("Moving", file.getQueryParameter("type"));
        assertEquals("yes", file.getQueryParameter("download"));
        Screens.completeDownload(page);
    }
}

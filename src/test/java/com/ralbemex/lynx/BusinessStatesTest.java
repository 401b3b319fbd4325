/*
 * Opens the business statistics page with countries loaded, filters it by from-date, city and job
 * type, and checks one city's summed figures. It then checks the download's path and query, and
 * that a city with no data empties the list and disables the download. It also checks that a city
 * name with a space appears in the fetched report file. Each filter builds on the selections left
 * by the step before, so the order of the steps matters.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.fragment.BusinessStates;

import org.junit.Test;

import java.time.LocalDate;

public class BusinessStatesTest extends ScreenCase {

    @Test
    public void sumsACitysFiguresForTheDatesAndTypeAndDownloadsThem() throws Exception {
        FragmentActivity home = Screens.homeWithCountries();
        View page = Screens.openPage(home, 0, R.id.buisness_stats, BusinessStates.class);
        RecyclerView list = page.findViewById(R.id.recycler_view_container);
        // Before any filter the list has three city rows, the first being Sydney.
        assertEquals(3, ReportPage.count(list));
        assertEquals("Sydney", ReportPage.text(ReportPage.row(list, 0), R.id.quote_val));

        LocalDate fromDate = LocalDate.now().minusDays(1);
        Screens.pickDate(page.findViewById(R.id.from_date), fromDate);
        ReportPage.pickLoaded(page.findViewById(R.id.all_location), "Sydney");
        Screens.pickItem(page.findViewById(R.id.moving_layout), "Cleaning");
        page.findViewById(R.id.submit).performClick();
        Screens.settle();

        assertEquals(1, ReportPage.count(list));
        View row = ReportPage.row(list, 0);
        assertEquals("Sydney", ReportPage.text(row, R.id.quote_val));
        // Total bookings 14 is fresh 9 plus old 5, and the total job count matches it.
        assertEquals("52", ReportPage.text(row, R.id.total_quote));
        assertEquals("14", ReportPage.text(row, R.id.total_booking));
        assertEquals("9", ReportPage.text(row, R.id.freshBookingVal));
        assertEquals("5", ReportPage.text(row, R.id.old_booking));
        assertEquals("4", ReportPage.text(row, R.id.cancelledVal));
        assertEquals("14", ReportPage.text(row, R.id.totalJobVal));
        assertEquals("68", ReportPage.text(row, R.id.total_hours));
        // Paid and outstanding are expected through String.format with the default locale, so the
        // decimal separator follows the JVM running the test; unpaid is compared as a literal.
        assertEquals(String.format("%.2f", 5772f), ReportPage.text(row, R.id.total_paid));
        assertEquals("600.00", ReportPage.text(row, R.id.total_unpaid));
        assertEquals(String.format("%.2f", 600f), ReportPage.text(row, R.id.total_os));

        Uri file = Screens.download(page, page.findViewById(R.id.download_report));
        assertEquals("/KVMS/index.php/business_stat", file.getPath());
        assertEquals(Screens.appDate(fromDate), file.getQueryParameter("fromdate"));
        assertEquals(Screens.appDate(LocalDate.now()), file.getQueryParameter("todate"));
        // Country stays AUS, the page's starting choice, and report_for is the chosen type in
        // lower case.
        assertEquals("AUS", file.getQueryParameter("country"));
        assertEquals("Sydney", file.getQueryParameter("city"));
        assertEquals("cleaning", file.getQueryParameter("report_for"));
        Screens.completeDownload(page);

        ReportPage.pickLoaded(page.findViewById(R.id.all_location), "Perth");
        page.findViewById(R.id.submit).performClick();
        Screens.settle();
        // Perth keeps the AUS country and Cleaning type but returns no rows.
        assertEquals(0, ReportPage.count(list));
        assertTrue(Screens.texts(home).contains(home.getString(R.string.no_data)));
        assertFalse(page.findViewById(R.id.download_report).isEnabled());

        // A city whose name has a space reaches the file too.
        Screens.pickItem(page.findViewById(R.id.layout_country), "IND");
        ReportPage.pickLoaded(page.findViewById(R.id.all_location), "New Delhi");
        Screens.pickItem(page.findViewById(R.id.moving_layout), "Moving");
        page.findViewById(R.id.submit).performClick();
        Screens.settle();
        assertEquals(1, ReportPage.count(list));
        file = Screens.download(page, page.findViewById(R.id.download_report));
        // The fetched file must hold the city at the start of a line followed by a tab, so the
        // space in New Delhi has to reach the report intact.
        assertTrue(ReportPage.fetch(file).contains("\nNew Delhi\t"));
    }
}

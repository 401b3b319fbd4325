/*
 * Checks the cancellation page: four rows on opening, one row after choosing yesterday and AUS,
 * then the download's query and an empty result for UK. Dates on rows are compared through
 * Screens.appDate, so the expected text uses the same date format the screen shows.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.fragment.CancellationFragment;

import org.junit.Test;

import java.time.LocalDate;

public class CancellationFragmentTest extends ScreenCase {

    @Test
    public void listsTheCancellationsOfTheDateInTheCountryAndDownloadsThem() {
        FragmentActivity home = Screens.homeWithCountries();
        View page = Screens.openPage(home, 0, R.id.cancellation_status, CancellationFragment.class);
        RecyclerView list = page.findViewById(R.id.recycler_view_container);
        assertEquals(4, ReportPage.count(list));

        LocalDate date = LocalDate.now().minusDays(1);
        // The date is set through the to-date field; the download later sends it as a single date
        // parameter.
        Screens.pickDate(page.findViewById(R.id.to_date_fill), date);
        Screens.pickItem(page.findViewById(R.id.layout_country), "AUS");
        page.findViewById(R.id.submit).performClick();
        Screens.settle();

        assertEquals(1, ReportPage.count(list));
        View row = ReportPage.row(list, 0);
        assertEquals("1", ReportPage.text(row, R.id.serial_number));
        assertEquals("B55009", ReportPage.text(row, R.id.booking_id));
        // Booking and job dates are relative to today, twelve days back and four days ahead, so
        // the expected text is built the same way.
        assertEquals(Screens.appDate(LocalDate.now().minusDays(12)), ReportPage.text(row, R.id.booking_date));
        assertEquals(Screens.appDate(LocalDate.now().plusDays(4)), ReportPage.text(row, R.id.job_date));
        assertEquals("Grace Lee", ReportPage.text(row, R.id.customer));
        assertEquals("Brisbane", ReportPage.text(row, R.id.city));
        assertEquals("Customer", ReportPage.text(row, R.id.reason));
        // Two separate fields are checked: the short reason and the full cancel reason text.
        assertEquals("Sale of house fell through", ReportPage.text(row, R.id.cancell_reason));

        Uri file = Screens.download(page, page.findViewById(R.id.download_report));
        assertEquals("/KVMS/index.php/cancellation-report", file.getPath());
        // Only date and country are asserted; this query has no from-date or to-date.
        assertEquals(Screens.appDate(date), file.getQueryParameter("date"));
        assertEquals("AUS", file.getQueryParameter("country"));
        Screens.completeDownload(page);

        Screens.pickItem(page.findViewById(R.id.layout_country), "UK");
        page.findViewById(R.id.submit).performClick();
        Screens.settle();
        assertEquals(0, ReportPage.count(list));
        assertTrue(Screens.texts(home).contains(home.getString(R.string.no_data)));
        // Switching to UK with the same date leaves nothing to download.
        assertFalse(page.findViewById(R.id.download_report).isEnabled());
    }
}

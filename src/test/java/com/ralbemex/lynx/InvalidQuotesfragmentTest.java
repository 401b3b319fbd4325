/*
 * Walks the invalid quotes page from its five default rows to a filter by one day, quote-by Agent
 * and a named agent. It checks the single matching row field by field. It then checks the
 * download's query and the tab-separated file the server returns for it, and finally a Website
 * filter with no rows. The steps share one page and list, so each step reads what the previous
 * filter left.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.fragment.quotes.InvalidQuotesfragment;

import org.junit.Test;

import java.time.LocalDate;

public class InvalidQuotesfragmentTest extends ScreenCase {

    @Test
    public void listsAnAgentsInvalidQuotesOfTheDateAndDownloadsThem() throws Exception {
        FragmentActivity home = (FragmentActivity) Screens.home();
        View page = Screens.openPage(home, R.id.quotes, R.id.invalid_quotes, InvalidQuotesfragment.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Five rows show before any submit.
        assertEquals(5, ReportPage.count(list));

        LocalDate date = LocalDate.now().minusDays(1);
        Screens.pickDate(page.findViewById(R.id.from_date), date);
        // Agent is sent lowercased as quote_by, and the agent's full name is sent as agent.
        Screens.pickItem(page.findViewById(R.id.all_location), "Agent");
        Screens.pickItem(page.findViewById(R.id.location), "Priya Nair");
        page.findViewById(R.id.submit).performClick();
        Screens.settle();

        assertEquals(1, ReportPage.count(list));
        View row = ReportPage.row(list, 0);
        assertEquals("1", ReportPage.text(row, R.id.serial_number));
        // The row shows only the first name, while the filter and the file carry the full name.
        assertEquals("Priya", ReportPage.text(row, R.id.name));
        assertEquals("Meera", ReportPage.text(row, R.id.customer));
        assertEquals("Worli", ReportPage.text(row, R.id.pick_up));
        assertEquals("Dadar", ReportPage.text(row, R.id.drop_off));
        // The job date is two days ahead while the filter date is yesterday, so the date filter
        // does not match on the job date.
        assertEquals(Screens.appDate(LocalDate.now().plusDays(2)), ReportPage.text(row, R.id.job_date));
        assertEquals("Customer unreachable", ReportPage.text(row, R.id.special_note));
        assertEquals("1800.00", ReportPage.text(row, R.id.quote_price));
        assertEquals("Carpet cleaning", ReportPage.text(row, R.id.quote));

        Uri file = Screens.download(page, page.findViewById(R.id.download_report));
        assertEquals("/KVMS/index.php/invalid-quote-report", file.getPath());
        assertEquals(Screens.appDate(date), file.getQueryParameter("date"));
        assertEquals("agent", file.getQueryParameter("quote_by"));
        assertEquals("Priya Nair", file.getQueryParameter("agent"));
        // The file has a header line and one data line, with tab-separated columns, each line
        // ending in a newline, and the job date in the app's date format.
        assertEquals("FirstName\tBookingTypeNames\tCustomer_first_name\tquote_Pickoff\tquote_Dropoff\tJobDate\tREASON\tNAME\tQuote_Price\tquote_status\n"
                + "Priya\tCarpet cleaning\tMeera\tWorli\tDadar\t" + Screens.appDate(LocalDate.now().plusDays(2))
                + "\tCustomer unreachable\tPriya Nair\t1800.00\tInvalid\n", ReportPage.fetch(file));
        Screens.completeDownload(page);

        // Website matches nothing for that day, so the list empties and the download button turns
        // off.
        Screens.pickItem(page.findViewById(R.id.all_location), "Website");
        page.findViewById(R.id.submit).performClick();
        Screens.settle();
        assertEquals(0, ReportPage.count(list));
        assertTrue(Screens.texts(home).contains(home.getString(R.string.no_data)));
        assertFalse(page.findViewById(R.id.download_report).isEnabled());
    }
}

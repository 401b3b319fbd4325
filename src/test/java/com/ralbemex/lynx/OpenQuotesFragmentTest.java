/*
 * Walks the open quotes page after the home screen's 14 cities have arrived. It checks the city
 * text, which shows the first city, Sydney, and the three default rows. It then filters by agent,
 * by Job Date and by a to date three days ahead, and checks the matching rows and the download's
 * query. Finally it picks a city with no quotes and checks the empty state.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.activity.HomeScreen;
import com.ralbemex.lynx.fragment.quotes.OpenQuotesFragment;

import org.junit.Test;

import java.time.LocalDate;

public class OpenQuotesFragmentTest extends ScreenCase {

    @Test
    public void listsAnAgentsQuotesByJobDateInTheCityAndDownloadsThem() {
        FragmentActivity home = (FragmentActivity) Screens.home();
        Screens.waitFor(() -> HomeScreen.cityList.size() == 14);
        View page = Screens.openPage(home, R.id.quotes, R.id.open_quotes, OpenQuotesFragment.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals("Sydney", ((TextView) page.findViewById(R.id.country_text)).getText().toString());
        // Three rows show before any submit.
        assertEquals(3, ReportPage.count(list));

        Screens.pickItem(page.findViewById(R.id.all_location), "Jack");
        // Job Date is sent as selectby in the download.
        Screens.pickItem(page.findViewById(R.id.moving_layout), "Job Date");
        LocalDate toDate = LocalDate.now().plusDays(3);
        // The from date stays today, as the download's fromdate confirms.
        Screens.pickDate(page.findViewById(R.id.to_date_fill), toDate);
        page.findViewById(R.id.submit).performClick();
        Screens.settle();

        assertEquals(2, ReportPage.count(list));
        View row = ReportPage.row(list, 0);
        assertEquals("1", ReportPage.text(row, R.id.serial_number));
        assertEquals("Q10214", ReportPage.text(row, R.id.quotes_id));
        assertEquals("Grace Lee", ReportPage.text(row, R.id.customer));
        // The first row's job date equals the picked to date.
        assertEquals(Screens.appDate(toDate), ReportPage.text(row, R.id.jobs_date));
        assertEquals("Jack", ReportPage.text(row, R.id.agent));
        assertEquals("860.00", ReportPage.text(row, R.id.Price));
        assertEquals("Moving 3 men", ReportPage.text(row, R.id.service));
        // The second row is checked only by its quote id.
        assertEquals("Q10199", ReportPage.text(ReportPage.row(list, 1), R.id.quotes_id));

        Uri file = Screens.download(page, page.findViewById(R.id.download_report));
        assertEquals("/KVMS/index.php/open-quote-report", file.getPath());
        assertEquals(Screens.appDate(LocalDate.now()), file.getQueryParameter("fromdate"));
        assertEquals(Screens.appDate(toDate), file.getQueryParameter("todate"));
        assertEquals("Jack", file.getQueryParameter("reportfor"));
        assertEquals("Job Date", file.getQueryParameter("selectby"));
        assertEquals("Sydney", file.getQueryParameter("quotecity"));
        // Besides the filter, the download Uri carries download=yes.
        assertEquals("yes", file.getQueryParameter("download"));
        Screens.completeDownload(page);

        // Perth has no matching quotes, so the list empties and the download button turns off.
        Screens.pickItem(page.findViewById(R.id.location), "Perth");
        page.findViewById(R.id.submit).performClick();
        Screens.settle();
        assertEquals(0, ReportPage.count(list));
        assertTrue(Screens.texts(home).contains(home.getString(R.string.no_data)));
        assertFalse(page.findViewById(R.id.download_report).isEnabled());
    }
}

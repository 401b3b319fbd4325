/*
 * Checks the upcoming moving and cleaning pages against the stub server's data. Each test reaches
 * HomeScreen as a stored user, waits for the city list and opens a page through the drawer's
 * upcoming_jobs section. It then compares the rows loaded for today, the rows after a picked day
 * and city, the download URL and file, and the completion dialog and notification. report runs the
 * pick, submit and settle steps that both pages share.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.activity.HomeScreen;
import com.ralbemex.lynx.fragment.upcoming_jobs.UpcomingCleaningJobFragment;
import com.ralbemex.lynx.fragment.upcoming_jobs.UpcomingJobsMovingFragment;

import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

/** Upcoming moving and cleaning jobs (upcoming_jobs.tsv), per city and day, and their downloads. */
public class UpcomingJobsTest extends ScreenCase {
    /**
     * The three text views of a report row, in the order the expected lists use, e.g. city, date,
     * job count.
     */
    private static final int[] ROW = {R.id.cityName, R.id.date, R.id.totalJobs};

    private FragmentActivity home;

    @Before
    public void open() {
        home = (FragmentActivity) Screens.home();
        // The city pickers need the list loaded; 14 is the number of cities the stub data gives.
        Screens.waitFor(() -> HomeScreen.cityList.size() == 14);
    }

    private View page(int entry, Class<? extends Fragment> screen) {
        // upcoming_jobs is the section header that is tapped before the entry.
        return Screens.openPage(home, R.id.upcoming_jobs, entry, screen);
    }

    /** Picks the day and city, submits, and returns the rows' texts. */
    private List<View> report(View page, LocalDate day, String city) {
        Screens.pickDate(page.findViewById(R.id.from_date), day);
        Screens.pickItem(page.findViewById(R.id.all_location), city);
        page.findViewById(R.id.submit).performClick();
        // settle waits for the filtered request and what it posts, so the rows reflect the picked
        // day and city, not the page's first load.
        Screens.settle();
        return ReportPage.rows(page.findViewById(R.id.recycler_view));
    }

    @Test
    public void movingJobsOfTheDayAndCityAndTheirDownload() throws Exception {
        View page = page(R.id.moving, UpcomingJobsMovingFragment.class);
        // appDate writes day-month-year without zero padding, the form that both the rows and the
        // download query carry.
        String today = Screens.appDate(LocalDate.now());
        // Before any filter the page loads today's jobs; its first row is Sydney with 3 jobs.
        assertEquals(List.of("Sydney", today, "3"), ReportPage.texts(ReportPage.rows(page.findViewById(R.id.recycler_view)).get(0), ROW));

        String tomorrow = Screens.appDate(LocalDate.now().plusDays(1));
        List<View> rows = report(page, LocalDate.now().plusDays(1), "Melbourne");
        assertEquals(1, rows.size());
        assertEquals(List.of("Melbourne", tomorrow, "1"), ReportPage.texts(rows.get(0), ROW));

        // download asserts that the loaded report enabled the button and returns the URI handed to
        // DownloadManager.
        Uri file = Screens.download(page, page.findViewById(R.id.download_report));
        assertEquals("/KVMS/index.php/upcoming-moving-quotes", file.getPath());
        assertEquals(tomorrow, file.getQueryParameter("date"));
        assertEquals("Melbourne", file.getQueryParameter("city"));
        // The file request repeats the filter of the shown report and adds download=yes.
        assertEquals("yes", file.getQueryParameter("download"));
        // The moving file's header starts with Name, the cleaning one's with City.
        assertEquals("Name\tDate\tTotal_Jobs\nMelbourne\t" + tomorrow + "\t1\n", ReportPage.fetch(file));
        // Sends the completion broadcast for this request and checks the "File saved at: " dialog
        // and notification 455.
        Screens.completeDownload(page);
    }

    @Test
    public void cleaningJobsOfTheDayAndCityAndTheirDownload() throws Exception {
        View page = page(R.id.cleaning, UpcomingCleaningJobFragment.class);
        String today = Screens.appDate(LocalDate.now());
        assertEquals(List.of("Sydney", today, "1"), ReportPage.texts(ReportPage.rows(page.findViewById(R.id.recycler_view)).get(0), ROW));

        String day = Screens.appDate(LocalDate.now().plusDays(2));
        // Two days ahead in New Delhi gives one row with 2 cleaning jobs.
        List<View> rows = report(page, LocalDate.now().plusDays(2), "New Delhi");
        assertEquals(1, rows.size());
        assertEquals(List.of("New Delhi", day, "2"), ReportPage.texts(rows.get(0), ROW));

        Uri file = Screens.download(page, page.findViewById(R.id.download_report));
        assertEquals("/KVMS/index.php/upcoming-cleaning-quotes", file.getPath());
        assertEquals(day, file.getQueryParameter("date"));
        assertEquals("New Delhi", file.getQueryParameter("city"));
        assertEquals("City\tDate\tTotal_Jobs\nNew Delhi\t" + day + "\t2\n", ReportPage.fetch(file));
        Screens.completeDownload(page);
    }

    @Test
    public void aDayOrCityWithoutJobsShowsNoDataAndNoRows() {
        View moving = page(R.id.moving, UpcomingJobsMovingFragment.class);
        // Only the day is changed, the city stays at the picker's default; three days ahead has no
        // moving jobs.
        Screens.pickDate(moving.findViewById(R.id.from_date), LocalDate.now().plusDays(3));
        moving.findViewById(R.id.submit).performClick();
        Screens.settle();
        // An empty report shows no_data, leaves the list without an adapter and keeps the download
        // button disabled.
        assertTrue(Screens.texts(home).contains(home.getString(R.string.no_data)));
        assertNull(((RecyclerView) moving.findViewById(R.id.recycler_view)).getAdapter());
        assertFalse(moving.findViewById(R.id.download_report).isEnabled());

        // Opening the cleaning entry replaces the moving page in frame_layout; Auckland on the
        // default day has no cleaning jobs.
        View cleaning = page(R.id.cleaning, UpcomingCleaningJobFragment.class);
        Screens.pickItem(cleaning.findViewById(R.id.all_location), "Auckland");
        cleaning.findViewById(R.id.submit).performClick();
        Screens.settle();
        assertNull(((RecyclerView) cleaning.findViewById(R.id.recycler_view)).getAdapter());
        assertFalse(cleaning.findViewById(R.id.download_report).isEnabled());
    }
}

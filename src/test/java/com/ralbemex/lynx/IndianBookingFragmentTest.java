/*
 * Checks India's booking status page: fourteen figures, two pie charts and a city list. It checks
 * them for the default range, then for a range from two days back, then for a one-day range three
 * days back. FIGURES and ROW fix the order in which view texts are compared with the expected
 * lists.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.ralbemex.lynx.fragment.status.IndianBookingFragment;

import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** India's booking status: daily.tsv's IND rows summed for the date range. */
public class IndianBookingFragmentTest extends ScreenCase {
    /**
     * The order here must match the expected text lists below, so moving or adding an id means
     * moving its expected text too.
     */
    private static final int[] FIGURES = {R.id.india_fresh_status, R.id.fresh_booking, R.id.old_booking,
            R.id.total_booking, R.id.total_quotes, R.id.invalid_quotes, R.id.drop_call, R.id.total_email,
            R.id.total_chats, R.id.total_calls, R.id.aus_cost, R.id.cost_booking, R.id.cost_quotes, R.id.cancell_booking};
    /**
     * The columns of one city row, in the order of the expected lists.
     */
    private static final int[] ROW = {R.id.name, R.id.booking, R.id.quote, R.id.cost};

    private View page;

    @Before
    public void open() {
        FragmentActivity home = (FragmentActivity) Screens.home();
        page = Screens.openPage(home, R.id.status, R.id.indian_booking_status, IndianBookingFragment.class);
    }

    /**
     * Reads a pie chart's slice values in data set order, so charts are compared slice by slice.
     */
    private List<Float> slices(int chart) {
        List<Float> values = new ArrayList<>();
        for (Entry entry : ((PieChart) page.findViewById(chart)).getData().getDataSet().getYVals()) {
            values.add(entry.getVal());
        }
        return values;
    }

    @Test
    public void figuresListAndChartsOfTheDateRange() {
        assertEquals(List.of("20", "7", "5", "12", "57", "11", "9", "53", "12", "68", "1185.74", "98.81", "20.80", "3"),
                ReportPage.texts(page, FIGURES));
        // chart1 holds the fresh and old booking figures, 7 and 5, in that order.
        assertEquals(List.of(7f, 5f), slices(R.id.chart1));
        assertEquals(List.of(8f, 3f, 46f), slices(R.id.chart2));

        Screens.pickDate(page.findViewById(R.id.from_date), LocalDate.now().minusDays(2));
        page.findViewById(R.id.submit).performClick();
        Screens.settle();

        // In the wider range, total bookings 49 is fresh 31 plus old 18, just as 12 was 7 plus 5
        // above. chart1 follows with 31 and 18.
        assertEquals(List.of("61", "31", "18", "49", "177", "36", "29", "149", "38", "167", "3316.45", "67.68", "18.74", "10"),
                ReportPage.texts(page, FIGURES));
        // City rows are checked only for the wider range, three cities in the order the list shows
        // them.
        List<View> rows = ReportPage.rows(page.findViewById(R.id.recycler_view));
        assertEquals(3, rows.size());
        assertEquals(List.of("Mumbai", "23", "53", "1437.10"), ReportPage.texts(rows.get(0), ROW));
        assertEquals(List.of("New Delhi", "12", "62", "1074.20"), ReportPage.texts(rows.get(1), ROW));
        assertEquals(List.of("Bengaluru", "14", "62", "805.15"), ReportPage.texts(rows.get(2), ROW));
        assertEquals(List.of(31f, 18f), slices(R.id.chart1));
        assertEquals(List.of(29f, 7f, 141f), slices(R.id.chart2));

        // A range without figures leaves the last report's rows whole.
        Screens.pickDate(page.findViewById(R.id.from_date), LocalDate.now().minusDays(3));
        Screens.pickDate(page.findViewById(R.id.to_date_fill), LocalDate.now().minusDays(3));
        page.findViewById(R.id.submit).performClick();
        Screens.settle();
        assertEquals(3, ReportPage.count(page.findViewById(R.id.recycler_view)));
        assertEquals(List.of("Mumbai", "23", "53", "1437.10"),
                ReportPage.texts(ReportPage.rows(page.findViewById(R.id.recycler_view)).get(0), ROW));
    }
}

/*
 * Reads the dashboard fragment that the home screen shows in its frame layout and checks its
 * figures and two pie charts. The first test starts from today's figures, then changes type,
 * country and from-date, each time tapping submit and waiting for the total bookings text to
 * change. The second test checks the date error on the to-date field. Each check waits on text
 * rather than asserting at once, and the other fields are read only after the wait succeeds.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class DashBoardFragmentTest extends ScreenCase {
    private View page;

    @Before
    public void open() {
        FragmentActivity home = (FragmentActivity) Screens.home();
        // The page is the dashboard already placed in the frame layout, not one opened from a
        // menu.
        page = home.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getView();
    }

    private String text(int id) {
        return ReportPage.text(page, id);
    }

    /**
     * Collects the y-values of a chart's data set in order.
     */
    private List<Float> slices(int chart) {
        List<Float> values = new ArrayList<>();
        for (Entry entry : ((PieChart) page.findViewById(chart)).getData().getDataSet().getYVals()) {
            values.add(entry.getVal());
        }
        return values;
    }

    private void submitAndWaitFor(String totalBookings) {
        page.findViewById(R.id.submit).performClick();
        // The new total bookings text is the sign that the page has reloaded; passing the old
        // total would let the wait end at once.
        Screens.waitFor(() -> text(R.id.total_booking).equals(totalBookings));
    }

    @Test
    public void showsTodaysFiguresAndChartsThenOtherTypesCountriesAndRanges() {
        Screens.waitFor(() -> text(R.id.total_booking).equals("16"));
        assertEquals(Screens.appDate(LocalDate.now()), text(R.id.fill_from_date));
        assertEquals("10", text(R.id.fresh_booking));
        assertEquals("67", text(R.id.total_quotes));
        assertEquals(String.format("%.2f", 1339.19f), text(R.id.aus_cost));
        // Cost per booking is the cost over total bookings: 1339.19 / 16 is about 83.70.
        assertEquals(String.format("%.2f", 83.70f), text(R.id.cost_booking));
        // slices calls getData() without a null check, so the test waits until chart2 has data.
        Screens.waitFor(() -> ((PieChart) page.findViewById(R.id.chart2)).getData() != null);
        // The first chart's slices add to the 16 total bookings, with 10 of them fresh.
        assertEquals(List.of(10f, 6f), slices(R.id.chart1));
        // The second chart's slices add to 67, the total quotes.
        assertEquals(List.of(6f, 8f, 53f), slices(R.id.chart2));

        Screens.pickItem(page.findViewById(R.id.moving_layout), "Cleaning");
        submitAndWaitFor("15");
        assertEquals(page.getContext().getString(R.string.reports_for) + " Cleaning", text(R.id.reportTitle));

        page.findViewById(R.id.location).performClick();
        Screens.settle();
        Screens.pickItem(page.findViewById(R.id.location), "UK");
        Screens.pickItem(page.findViewById(R.id.moving_layout), "Moving");
        submitAndWaitFor("0");
        // With zero bookings the first chart is replaced by its no-data view, while the second
        // chart stays visible.
        Screens.waitFor(() -> page.findViewById(R.id.noData1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.chart1).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.chart2).getVisibility());

        Screens.pickItem(page.findViewById(R.id.location), "NZ");
        Screens.pickDate(page.findViewById(R.id.from_date), LocalDate.now().minusDays(2));
        submitAndWaitFor("38");
        assertEquals("99", text(R.id.total_quotes));
    }

    @Test
    public void anEmptyOrEarlierToDateIsMarked() {
        Screens.waitFor(() -> text(R.id.total_booking).equals("16"));
        TextView toDate = page.findViewById(R.id.to_date_fill);
        Screens.pickDate(page.findViewById(R.id.to_date), LocalDate.now().minusDays(1));
        // Picking yesterday as the to-date, while the from-date is today, puts the date error on
        // the to-date text.
        assertEquals(page.getContext().getString(R.string.date_error), toDate.getError().toString());
        Screens.pickDate(page.findViewById(R.id.to_date), LocalDate.now());
        assertNull(toDate.getError());

        // Clearing the text directly skips the picker, so the error appears only when submit is
        // tapped.
        toDate.setText("");
        Screens.pickItem(page.findViewById(R.id.moving_layout), "Cleaning");
        page.findViewById(R.id.submit).performClick();
        assertEquals(page.getContext().getString(R.string.date_error), toDate.getError().toString());
        Screens.settle();
        // The total stays 16, not Cleaning's 15, so the rejected submit loaded nothing.
        assertEquals("16", text(R.id.total_booking));
    }
}

/*
 * Checks the cost report page's three lists, cost by source, cost by city and paid costs, each
 * with its total line. The page opens with AUS and today's data. The test then widens the
 * from-date, and finally switches to NZ with a longer range. open runs before the test, and rows
 * turns any of the three lists into text for a single comparison.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.fragment.rc_report.CostReportsFrag;

import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class CostReportsFragTest extends ScreenCase {
    private FragmentActivity home;
    private View page;

    @Before
    public void open() {
        home = Screens.homeWithCountries();
        page = Screens.openPage(home, R.id.RC_reports, R.id.cost_reports, CostReportsFrag.class);
    }

    private String text(int id) {
        return ReportPage.text(page, id);
    }

    /** Each row of the list as "what it is for: amount". */
    private List<String> rows(int list) {
        List<String> rows = new ArrayList<>();
        RecyclerView view = page.findViewById(list);
        for (int i = 0; i < ReportPage.count(view); i++) {
            View row = ReportPage.row(view, i);
            rows.add(ReportPage.text(row, R.id.cost_for) + ": " + ReportPage.text(row, R.id.cost_val));
        }
        return rows;
    }

    @Test
    public void fillsTheCostCityAndPaidListsWithTotalsAndHidesAnEmptyOne() {
        assertEquals("Cost Report of AUS", text(R.id.cost_report_title));
        assertEquals(List.of("GA: 215.50", "FB: 140.25", "BG: 40.75"), rows(R.id.recyclerViewCostFor));
        // The total is the sum of the rows, 215.50 + 140.25 + 40.75 = 396.50, and the city list
        // below adds up to the same figure.
        assertEquals("396.50", text(R.id.totalPriceVal));
        assertEquals("Total($)", text(R.id.totalPrice));
        assertEquals(List.of("Sydney: 200.75", "Melbourne: 155.00", "Brisbane: 40.75"), rows(R.id.recyclerViewCityReport));
        assertEquals("396.50", text(R.id.totalPriceValCity));
        // With no paid costs for today the whole paid block is gone, not just empty.
        assertEquals(View.GONE, page.findViewById(R.id.total_paid_main).getVisibility());

        Screens.pickDate(page.findViewById(R.id.from_date), LocalDate.now().minusDays(3));
        page.findViewById(R.id.submit).performClick();
        Screens.settle();
        // From three days back: 345.50 + 265.75 + 76.00 = 687.25, again equal to the city total.
        assertEquals(List.of("GA: 345.50", "FB: 265.75", "BG: 76.00"), rows(R.id.recyclerViewCostFor));
        assertEquals("687.25", text(R.id.totalPriceVal));
        assertEquals(List.of("Sydney: 405.75", "Melbourne: 190.25", "Brisbane: 91.25"), rows(R.id.recyclerViewCityReport));
        assertEquals("687.25", text(R.id.totalPriceValCity));
        assertEquals(View.VISIBLE, page.findViewById(R.id.total_paid_main).getVisibility());
        assertEquals(List.of("Google Ads: 250.00", "Facebook Ads: 140.25"), rows(R.id.recyclerViewPaid));
        // Paid costs have their own total, 250.00 + 140.25 = 390.25, which differs from the cost
        // total.
        assertEquals("390.25", text(R.id.totalPricePaidVal));

        Screens.pickItem(page.findViewById(R.id.layout_country), "NZ");
        Screens.pickDate(page.findViewById(R.id.from_date), LocalDate.now().minusDays(7));
        page.findViewById(R.id.submit).performClick();
        Screens.settle();
        // For NZ only the city list is compared row by row; its total 143.30 + 110.90 = 254.20
        // also equals the cost total.
        assertEquals(List.of("Auckland: 143.30", "Wellington: 110.90"), rows(R.id.recyclerViewCityReport));
        assertEquals("254.20", text(R.id.totalPriceValCity));
        assertEquals("254.20", text(R.id.totalPriceVal));
    }
}

/*
 * Walks one booking status page through five country and type choices. Each time it reads the
 * source names of the list that belongs to the country and opens one source to compare its cities
 * and totals. choose picks country and type and taps submit without settling; open does the
 * settling after clicking a drop-down. The page field is set at the start of the test and every
 * helper reads it, and TOTALS and CITY fix the order in which ids are read, which is the order of
 * the expected lists.
 */
package com.ralbemex.lynx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.fragment.status.BookingStatusFragment;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Booking status: the booking sources of each group (booking_status_groups.tsv), and under a
 * source's drop-down its bookings per city (booking_status.tsv) for the dates, country and type.
 */
public class BookingStatusFragmentTest extends ScreenCase {
    /**
     * Totals under an open source, read in this order: bookings, quotes, the city total figure,
     * cost.
     */
    private static final int[] TOTALS = {R.id.booking_total, R.id.quote_total, R.id.city_total, R.id.cost_total};
    /**
     * One city line, read as serial, city, bookings, quotes, cost.
     */
    private static final int[] CITY = {R.id.sr_no, R.id.city, R.id.booking, R.id.quote, R.id.cost};

    private View page;

    private void choose(String country, String type) {
        Screens.pickItem(page.findViewById(R.id.location), country);
        Screens.pickItem(page.findViewById(R.id.moving_layout), type);
        page.findViewById(R.id.submit).performClick();
    }

    /**
     * Takes a list id because AUS, NZ and UK each fill their own list view.
     */
    private List<String> names(int list) {
        List<String> names = new ArrayList<>();
        for (View row : ReportPage.rows(page.findViewById(list))) {
            names.add(ReportPage.text(row, R.id.name));
        }
        return names;
    }

    /** Opens the row's drop-down and returns the row once its cities have loaded. */
    private View open(int list, int position) {
        View row = ReportPage.rows(page.findViewById(list)).get(position);
        row.findViewById(R.id.drop_down_layout).performClick();
        Screens.settle();
        // The cities live in the layout the drop-down makes visible, so it must be shown before
        // cities reads it.
        assertEquals(View.VISIBLE, row.findViewById(R.id.main_visible_layout).getVisibility());
        return row;
    }

    private List<List<String>> cities(View row) {
        List<List<String>> cities = new ArrayList<>();
        for (View city : ReportPage.rows(row.findViewById(R.id.recycler_view))) {
            cities.add(ReportPage.texts(city, CITY));
        }
        return cities;
    }

    @Test
    public void eachCountrysSourcesAndTheCitiesUnderASourcesDropDown() {
        FragmentActivity home = Screens.homeWithCountries();
        page = Screens.openPage(home, R.id.status, R.id.booking_status, BookingStatusFragment.class);
        assertEquals(List.of("Search ads", "Referrals", "YouTube"), names(R.id.recycler_view));

        Screens.pickDate(page.findViewById(R.id.from_date), LocalDate.now().minusDays(2));
        // This submit is not settled here; open settles after the drop-down click, before the
        // cities are read.
        page.findViewById(R.id.submit).performClick();
        View row = open(R.id.recycler_view, 0);
        assertEquals(List.of(List.of("1", "Sydney", "9", "26", "$540.50"), List.of("2", "Melbourne", "5", "17", "$340.25"),
                List.of("3", "Brisbane", "2", "6", "$110.25")), cities(row));
        // Bookings, quotes and cost are sums of the three cities: 9 + 5 + 2 = 16, 26 + 17 + 6 =
        // 49, and 540.50 + 340.25 + 110.25 = 991.00.
        assertEquals(List.of("16", "49", "4", "$991.00"), ReportPage.texts(row, TOTALS));

        choose("NZ", "Moving");
        // NZ sources go to their own list, and the second of them is opened next.
        assertEquals(List.of("Auckland premium", "Organic"), names(R.id.recycler_view_nz));
        row = open(R.id.recycler_view_nz, 1);
        assertEquals(List.of(List.of("1", "Wellington", "2", "6", "$75.25"), List.of("2", "Auckland", "3", "8", "$95.00")),
                cities(row));
        // Again sums of the cities: 2 + 3 = 5 bookings, 6 + 8 = 14 quotes, 75.25 + 95.00 = 170.25
        // cost.
        assertEquals(List.of("5", "14", "1", "$170.25"), ReportPage.texts(row, TOTALS));

        choose("UK", "Moving");
        // Choosing UK and Moving shows its title string above the UK list.
        assertEquals(page.getContext().getString(R.string.uk_moving), ReportPage.text(page, R.id.uk_title));
        row = open(R.id.recycler_view_uk, 0);
        assertEquals(List.of(List.of("1", "London", "7", "21", "£490.50"), List.of("2", "Manchester", "2", "9", "£180.00")),
                cities(row));
        // Costs here carry the pound sign, while AUS and NZ show dollars; 490.50 + 180.00 =
        // 670.50.
        assertEquals(List.of("9", "30", "4", "£670.50"), ReportPage.texts(row, TOTALS));

        choose("AUS", "Cleaning");
        assertEquals(page.getContext().getString(R.string.aus_cleaning), ReportPage.text(page, R.id.aus_title));
        // AUS Cleaning reuses the AUS list; only its totals are checked.
        row = open(R.id.recycler_view, 1);
        assertEquals(List.of("3", "10", "1", "$130.50"), ReportPage.texts(row, TOTALS));

        choose("NZ", "Cleaning");
        assertEquals(page.getContext().getString(R.string.no_record), ReportPage.text(page, R.id.nz_title));
        // With no NZ cleaning records the title says so and the NZ list is left without an
        // adapter.
        assertNull(((RecyclerView) page.findViewById(R.id.recycler_view_nz)).getAdapter());
    }
}

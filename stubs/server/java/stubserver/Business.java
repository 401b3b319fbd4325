package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The business figures per city (summed from daily.tsv) and the cancellation report.
 */
final class Business {
    private Business() {
    }

    static void register(Map<String, ReportServer.Route> routes, Store store) {
        routes.put("business_stat", request -> businessStat(store, request));
        routes.put("cancellation-report", request -> cancellations(store, request));
    }

    /**
     * Per city, in the order of daily.tsv, the figures of the date range, country, city and type
     * of job (report_for).
     */
    private static Answer businessStat(Store store, Request request) {
        Map<String, List<Map<String, String>>> cities = new LinkedHashMap<>();
        for (Map<String, String> row : store.rows("daily")) {
            if (request.inRange(row) && request.matches("country", row.get("country"))
                    && request.matches("city", row.get("city")) && request.matches("report_for", row.get("type"))) {
                cities.computeIfAbsent(row.get("city"), city -> new ArrayList<>()).add(row);
            }
        }
        List<Map<String, String>> stats = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, String>>> city : cities.entrySet()) {
            List<Map<String, String>> rows = city.getValue();
            Map<String, String> stat = new LinkedHashMap<>();
            stat.put("City", city.getKey());
            stat.put("Total_Quotes", Figures.count(rows, "quotes"));
            stat.put("Total_Bkngs", Figures.whole(Figures.sum(rows, "fresh_bookings") + Figures.sum(rows, "old_bookings")));
            stat.put("Fresh_Bookings", Figures.count(rows, "fresh_bookings"));
            stat.put("Old_Bkngs", Figures.count(rows, "old_bookings"));
            stat.put("Canceled", Figures.count(rows, "cancelled"));
            stat.put("Total_Jobs", Figures.count(rows, "jobs"));
            stat.put("Total_Hours", Figures.count(rows, "hours"));
            stat.put("Total_Paid_Dollars", Figures.money(Figures.sum(rows, "paid")));
            stat.put("Total_UnPaid_Dollars", Figures.money(Figures.sum(rows, "unpaid")));
            // What the customers still owe: the unpaid amounts.
            stat.put("Total_OutStanding", Figures.money(Figures.sum(rows, "unpaid")));
            stats.add(stat);
        }
        return Answer.rows(stats);
    }

    /** The cancellations made on the date in the country, numbered from 1. */
    private static Answer cancellations(Store store, Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> row : store.rows("cancellations")) {
            if (request.onDate(row) && request.matches("country", row.get("country"))) {
                Map<String, Object> numbered = new LinkedHashMap<>();
                numbered.put("SrNo", String.valueOf(rows.size() + 1));
                numbered.putAll(Store.shown(row, List.of("day", "country"), List.of("BookingDate", "JobDate")));
                rows.add(numbered);
            }
        }
        return Answer.rows(rows);
    }
}

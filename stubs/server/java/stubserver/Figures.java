package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The paths that sum the daily figures (daily.tsv: bookings, quotes, contacts and costs per day,
 * city and type of job).
 */
final class Figures {
    private Figures() {
    }

    static void register(Map<String, ReportServer.Route> routes, Store store) {
        routes.put("dashboard", request -> dashboard(request, select(store, request)));
    }

    /** The rows of the date range, country and type that the request names. */
    static List<Map<String, String>> select(Store store, Request request) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : store.rows("daily")) {
            if (request.inRange(row) && request.matches("country", row.get("country"))
                    && request.matches("type", row.get("type"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The summed figures as one row, or with getchart the two charts' values. */
    private static Answer dashboard(Request request, List<Map<String, String>> rows) {
        if (rows.isEmpty()) {
            return Answer.rows(rows);
        }
        if (!request.get("getchart").isEmpty()) {
            return Answer.ok(List.of(chart(rows)));
        }
        Map<String, Object> totals = totals(rows);
        totals.put("Fresh_Moving_Status", count(rows, "fresh_status"));
        totals.put("Cancelled", count(rows, "cancelled"));
        totals.put("Total_Invalid_Quotes", count(rows, "invalid_quotes"));
        totals.put("Total_Duplicate_Quotes", count(rows, "duplicate_quotes"));
        totals.put("Total_Cost", money(sum(rows, "cost")));
        return Answer.ok(List.of(totals));
    }

    /** The totals that the dashboard and India's booking status both answer, under the same keys. */
    static Map<String, Object> totals(List<Map<String, String>> rows) {
        Map<String, Object> totals = new LinkedHashMap<>();
        double bookings = bookings(rows);
        double quotes = sum(rows, "quotes");
        double cost = sum(rows, "cost");
        totals.put("Total_Bookings", whole(bookings));
        totals.put("Fresh_Bookings", count(rows, "fresh_bookings"));
        totals.put("Old_Bookings", count(rows, "old_bookings"));
        totals.put("Total_Quotes", whole(quotes));
        totals.put("Dropped_Calls", count(rows, "dropped_calls"));
        totals.put("Total_Emails", count(rows, "emails"));
        totals.put("Total_Chats", count(rows, "chats"));
        totals.put("Total_Calls", count(rows, "calls"));
        totals.put("CostByBooking", money(bookings == 0 ? 0 : cost / bookings));
        totals.put("CostByQuote", money(quotes == 0 ? 0 : cost / quotes));
        return totals;
    }

    /** Fresh and old bookings together. */
    static double bookings(List<Map<String, String>> rows) {
        return sum(rows, "fresh_bookings") + sum(rows, "old_bookings");
    }

    /** Fresh against old bookings, and invalid, duplicate and other quotes. */
    static Map<String, Object> chart(List<Map<String, String>> rows) {
        double invalid = sum(rows, "invalid_quotes");
        double duplicate = sum(rows, "duplicate_quotes");
        return Map.of(
                "doughnetchart", Map.of("fresh_bookings", count(rows, "fresh_bookings"),
                        "old_bookings", count(rows, "old_bookings")),
                "piechart", Map.of("invalid_quotes", whole(invalid), "duplicate_quotes", whole(duplicate),
                        "normal_quotes", (long) (sum(rows, "quotes") - invalid - duplicate)));
    }

    static double sum(List<Map<String, String>> rows, String column) {
        double total = 0;
        for (Map<String, String> row : rows) {
            total += Double.parseDouble(row.get(column));
        }
        return total;
    }

    static String count(List<Map<String, String>> rows, String column) {
        return whole(sum(rows, column));
    }

    static String whole(double value) {
        return String.valueOf(Math.round(value));
    }

    static String money(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }
}

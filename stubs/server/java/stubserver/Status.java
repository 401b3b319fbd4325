package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The status and upcoming-jobs paths: booking status by booking source and city, the Indian
 * booking status (daily.tsv's IND rows), quote status with the agent names, and the upcoming
 * moving and cleaning jobs per city.
 */
final class Status {
    private static final List<String> GROUPS = List.of("aus_moving", "nz_moving", "uk_moving", "aus_cleaning");

    private Status() {
    }

    static void register(Map<String, ReportServer.Route> routes, Store store) {
        routes.put("booking-status-cities", request -> bookingSources(store));
        routes.put("booking-status-city-data", request -> bookingStatus(store, request));
        routes.put("india_booking_status", request -> indiaBookingStatus(store, request));
        routes.put("getall-agent-name", request -> Answer.rows(Accounts.named(agents(store, request.get("type")))));
        routes.put("quote-status", request -> quoteStatus(store, request));
        routes.put("upcoming-moving-quotes", request -> upcomingJobs(store, request, "moving", "Name"));
        routes.put("upcoming-cleaning-quotes", request -> upcomingJobs(store, request, "cleaning", "City"));
    }

    /** One object of four groups, each mapping its sources' labels to their codes, in order. */
    private static Answer bookingSources(Store store) {
        Map<String, Map<String, String>> groups = new LinkedHashMap<>();
        for (String group : GROUPS) {
            groups.put(group, new LinkedHashMap<>());
        }
        for (Map<String, String> row : store.rows("booking_status_groups")) {
            groups.get(row.get("group")).put(row.get("label"), row.get("code"));
        }
        return Answer.ok(List.of(groups));
    }

    /**
     * The bookings of one source (the "city" field holds its code) in the date range, country and
     * type ("status"), summed per city.
     */
    private static Answer bookingStatus(Store store, Request request) {
        Map<String, List<Map<String, String>>> cities = new LinkedHashMap<>();
        for (Map<String, String> row : store.rows("booking_status")) {
            if (request.inRange(row) && request.matches("country", row.get("country"))
                    && request.matches("status", row.get("type")) && request.get("city").equals(row.get("code"))) {
                cities.computeIfAbsent(row.get("city"), city -> new ArrayList<>()).add(row);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, String>>> city : cities.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("City", city.getKey());
            row.put("booking", Figures.count(city.getValue(), "bookings"));
            row.put("QUOTE", Figures.count(city.getValue(), "quotes"));
            row.put("Old", Figures.count(city.getValue(), "old"));
            row.put("cost", Figures.money(Figures.sum(city.getValue(), "cost")));
            row.put("CN", Figures.count(city.getValue(), "cancelled"));
            rows.add(row);
        }
        return Answer.rows(rows);
    }

    /**
     * India's daily figures in the date range: the totals (data1) and a row per city (data2), or
     * with getchart the two charts' values.
     */
    private static Answer indiaBookingStatus(Store store, Request request) {
        Map<String, List<Map<String, String>>> cities = new LinkedHashMap<>();
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : store.rows("daily")) {
            if (request.inRange(row) && row.get("country").equals("IND")) {
                rows.add(row);
                cities.computeIfAbsent(row.get("city"), city -> new ArrayList<>()).add(row);
            }
        }
        if (rows.isEmpty()) {
            return Answer.rows(rows);
        }
        if (!request.get("getchart").isEmpty()) {
            return Answer.ok(List.of(Figures.chart(rows)));
        }
        Map<String, Object> totals = Figures.totals(rows);
        totals.put("AUS_Fresh_Moving_Status", Figures.count(rows, "fresh_status"));
        totals.put("Total_Invalid_Duplicate",
                Figures.whole(Figures.sum(rows, "invalid_quotes") + Figures.sum(rows, "duplicate_quotes")));
        totals.put("Total_Aus_Cost", Figures.money(Figures.sum(rows, "cost")));
        totals.put("Canceled", Figures.count(rows, "cancelled"));
        List<Map<String, Object>> perCity = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, String>>> city : cities.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Display", city.getKey());
            row.put("booking", Figures.whole(Figures.bookings(city.getValue())));
            row.put("QUOTE", Figures.count(city.getValue(), "quotes"));
            row.put("cost", Figures.money(Figures.sum(city.getValue(), "cost")));
            row.put("CN", Figures.count(city.getValue(), "cancelled"));
            perCity.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data1", List.of(totals));
        data.put("data2", perCity);
        return Answer.ok(data);
    }

    /** The names of the agents that are listed for the type of report (invalidquote, kvms, kvss). */
    private static Set<String> agents(Store store, String type) {
        Set<String> names = new LinkedHashSet<>();
        for (Map<String, String> row : store.rows("agents")) {
            if (List.of(row.get("reports").split(" ")).contains(type)) {
                names.add(row.get("name"));
            }
        }
        return names;
    }

    /**
     * The quotes made on the date in the country, by agents or the website (quote_by); the agent
     * field selects among the agents' quotes, as website quotes have none.
     */
    private static Answer quoteStatus(Store store, Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> row : store.rows("quote_status")) {
            boolean website = row.get("quote_by").equals("website");
            if (request.onDate(row) && request.matches("country", row.get("country"))
                    && request.matches("quote_by", row.get("quote_by")) && (website || request.matches("agent", row.get("Name")))) {
                rows.add(Store.shown(row, List.of("day", "country", "quote_by"), List.of("JobDate")));
            }
        }
        return Answer.rows(rows);
    }

    /** The number of jobs of the type on the date, per city (the city field, or every city). */
    private static Answer upcomingJobs(Store store, Request request, String type, String cityKey) {
        Map<String, Integer> jobs = new LinkedHashMap<>();
        for (Map<String, String> row : store.rows("upcoming_jobs")) {
            if (request.onDate(row) && row.get("type").equals(type) && request.matches("city", row.get("city"))) {
                jobs.merge(row.get("city"), 1, Integer::sum);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> city : jobs.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put(cityKey, city.getKey());
            row.put("Date", request.date("date").format(Request.APP_DATE));
            row.put("Total_Jobs", String.valueOf(city.getValue()));
            rows.add(row);
        }
        return Answer.rows(rows);
    }
}

package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The paths of the booking and agent analyses: the agents, the names that reports are made for,
 * with their countries and offices (office_agents.tsv), and each agent's quotes and bookings per
 * day and city (agent_sales.tsv).
 */
final class Analysis {
    private Analysis() {
    }

    static void register(Map<String, ReportServer.Route> routes, Store store) {
        routes.put("get-country-reportfor-name", request -> reportFor(store, request));
        routes.put("booking_analysis_report", request -> bookings(store, request));
        routes.put("get-ofc-location-name", request -> offices(store, request));
        routes.put("agent_analysis_report", request -> agents(store, request));
    }

    /**
     * The report-for names: the agents of the country field, or every agent when no country is
     * sent (the open-quotes screen sends only type "allreportfor").
     */
    private static Answer reportFor(Store store, Request request) {
        List<String> names = new ArrayList<>();
        for (Map<String, String> agent : store.rows("office_agents")) {
            if (request.matches("country", agent.get("country"))) {
                names.add(agent.get("name"));
            }
        }
        return Answer.rows(Accounts.named(names));
    }

    /** The offices of the agents of the country that the location field names ("all": every one). */
    private static Answer offices(Store store, Request request) {
        Set<String> offices = new LinkedHashSet<>();
        for (Map<String, String> agent : store.rows("office_agents")) {
            if (request.matches("location", agent.get("country"))) {
                offices.add(agent.get("office"));
            }
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (String office : offices) {
            rows.add(Map.of("City", office));
        }
        return Answer.rows(rows);
    }

    /**
     * Per city, the quotes, bookings, cancellations and cost of the date range, country, type and
     * report-for agent, with bookings per quote and cancellations per booking in percent.
     */
    private static Answer bookings(Store store, Request request) {
        Map<String, List<Map<String, String>>> cities = new LinkedHashMap<>();
        for (Map<String, String> row : store.rows("agent_sales")) {
            if (request.inRange(row) && request.matches("country", row.get("country"))
                    && request.matches("type", row.get("type")) && request.matches("reportfor", row.get("agent"))) {
                cities.computeIfAbsent(row.get("city"), city -> new ArrayList<>()).add(row);
            }
        }
        List<Map<String, String>> answer = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, String>>> city : cities.entrySet()) {
            List<Map<String, String>> rows = city.getValue();
            double quotes = Figures.sum(rows, "quotes");
            double bookings = Figures.sum(rows, "bookings");
            double cancelled = Figures.sum(rows, "cancelled");
            Map<String, String> row = new LinkedHashMap<>();
            row.put("City", city.getKey());
            row.put("Quotes", Figures.whole(quotes));
            row.put("Bookings", Figures.whole(bookings));
            row.put("Canceled", Figures.whole(cancelled));
            row.put("Cost", Figures.money(Figures.sum(rows, "cost")));
            row.put("Booking_Per", percent(bookings, quotes));
            row.put("Cancel_Per", percent(cancelled, bookings));
            answer.add(row);
        }
        return Answer.rows(answer);
    }

    /**
     * Per agent of the office that the location field names (every office for "all"), the quotes,
     * bookings and cancellations of the date range, with bookings, email and phone quotes and
     * bookings net of cancellations as percentages of the quotes.
     */
    private static Answer agents(Store store, Request request) {
        List<Map<String, String>> answer = new ArrayList<>();
        List<Map<String, String>> sales = store.rows("agent_sales");
        for (Map<String, String> agent : store.rows("office_agents")) {
            if (!request.matches("location", agent.get("office"))) {
                continue;
            }
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> row : sales) {
                if (row.get("agent").equals(agent.get("name")) && request.inRange(row)) {
                    rows.add(row);
                }
            }
            if (rows.isEmpty()) {
                continue;
            }
            double quotes = Figures.sum(rows, "quotes");
            double bookings = Figures.sum(rows, "bookings");
            double cancelled = Figures.sum(rows, "cancelled");
            Map<String, String> row = new LinkedHashMap<>();
            row.put("Agent", agent.get("name"));
            row.put("Quote", Figures.whole(quotes));
            row.put("Bkng", Figures.whole(bookings));
            row.put("Bkng_Per", percent(bookings, quotes));
            row.put("Email_Per", percent(Figures.sum(rows, "email_quotes"), quotes));
            row.put("Call_Per", percent(Figures.sum(rows, "call_quotes"), quotes));
            row.put("Cncl", Figures.whole(cancelled));
            row.put("Net_Per", percent(bookings - cancelled, quotes));
            answer.add(row);
        }
        return Answer.rows(answer);
    }

    private static String percent(double part, double whole) {
        return Figures.money(whole == 0 ? 0 : part * 100 / whole);
    }
}

package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The quote paths: open quotes (their agents are the report-for names that Analysis answers)
 * and invalid quotes (their agents are Status's getall-agent-name names).
 */
final class Quotes {
    private Quotes() {
    }

    static void register(Map<String, ReportServer.Route> routes, Store store) {
        routes.put("open-quote-report", request -> openQuotes(store, request));
        routes.put("invalid-quote-report", request -> invalidQuotes(store, request));
    }

    /**
     * The open quotes of the city and the agent (reportfor, the row's FirstName) whose quote day,
     * or job day when selectby is "Job Date", lies in the date range.
     */
    private static Answer openQuotes(Store store, Request request) {
        String day = request.get("selectby").equalsIgnoreCase("Job Date") ? "JobDate" : "day";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> row : store.rows("open_quotes")) {
            if (request.inRange(Map.of("day", row.get(day))) && request.matches("reportfor", row.get("FirstName"))
                    && request.matches("quotecity", row.get("city"))) {
                rows.add(Store.shown(row, List.of("day", "city"), List.of("JobDate")));
            }
        }
        return Answer.rows(rows);
    }

    /** The invalid quotes of the date, made by agent or website (quote_by), of the agent (NAME). */
    private static Answer invalidQuotes(Store store, Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> row : store.rows("invalid_quotes")) {
            if (request.onDate(row) && request.matches("quote_by", row.get("quote_by"))
                    && request.matches("agent", row.get("NAME"))) {
                rows.add(Store.shown(row, List.of("day", "quote_by"), List.of("JobDate")));
            }
        }
        return Answer.rows(rows);
    }
}

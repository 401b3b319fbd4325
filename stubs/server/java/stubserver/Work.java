package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Who worked when: the KVMS and KVSS account entries of the agents and the drivers' work.
 */
final class Work {
    private Work() {
    }

    static void register(Map<String, ReportServer.Route> routes, Store store) {
        routes.put("kvms-report", request -> accounts(store, request, "kvms", false));
        routes.put("kvss-report", request -> accounts(store, request, "kvss", true));
        routes.put("drivers-working-report", request -> drivers(store, request));
    }

    /**
     * The account entries of the agent whose work day (Worked_date) lies in the date range,
     * numbered from 1 (SrNo) where the report has numbers.
     */
    private static Answer accounts(Store store, Request request, String table, boolean numbered) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> row : store.rows(table)) {
            if (request.inRange(Map.of("day", row.get("Worked_date"))) && request.matches("agent", row.get("agent"))) {
                Map<String, Object> entry = new LinkedHashMap<>();
                if (numbered) {
                    entry.put("SrNo", String.valueOf(rows.size() + 1));
                }
                entry.putAll(Store.shown(row, List.of("agent"), List.of("Worked_date")));
                rows.add(entry);
            }
        }
        return Answer.rows(rows);
    }

    /**
     * Per driver of the state (states), in the order of drivers.tsv, the jobs, hours, complaints
     * and reviews (good/bad/video) of the date range.
     */
    private static Answer drivers(Store store, Request request) {
        Map<String, List<Map<String, String>>> drivers = new LinkedHashMap<>();
        for (Map<String, String> row : store.rows("drivers")) {
            if (request.inRange(row) && request.matches("states", row.get("state"))) {
                drivers.computeIfAbsent(row.get("Driver"), driver -> new ArrayList<>()).add(row);
            }
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, String>>> driver : drivers.entrySet()) {
            List<Map<String, String>> days = driver.getValue();
            Map<String, String> row = new LinkedHashMap<>();
            row.put("Driver", driver.getKey());
            row.put("TotalJobs", Figures.count(days, "jobs"));
            row.put("TotalHours", Figures.count(days, "hours"));
            row.put("NoOfComplaints", Figures.count(days, "complaints"));
            row.put("NoOfReviews_Good_Bad_Video", Figures.count(days, "good") + "/" + Figures.count(days, "bad")
                    + "/" + Figures.count(days, "video"));
            rows.add(row);
        }
        return Answer.rows(rows);
    }
}

package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The paths of the refund and cost reports: refunds (refunds.tsv), marketing costs (costs.tsv)
 * and the payments for them (payments.tsv).
 */
final class Money {
    private Money() {
    }

    static void register(Map<String, ReportServer.Route> routes, Store store) {
        routes.put("refund_report", request -> refunds(store, request));
        routes.put("cost-report", request -> costs(store, request));
    }

    /** The refunds of the date range, report-for (Damage or Other) and country, numbered from 1. */
    private static Answer refunds(Store store, Request request) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> refund : select(store, "refunds", request)) {
            if (request.matches("reportfor", refund.get("reportfor"))) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("SrNo", String.valueOf(rows.size() + 1));
                row.put("BookingID", refund.get("BookingID"));
                row.put("RefundDate", Store.day(refund).format(Request.APP_DATE));
                for (String column : List.of("CustomerName", "RefundAmount", "RefundMethod", "RefundBy",
                        "DriverName", "RefundNote")) {
                    row.put(column, refund.get(column));
                }
                rows.add(row);
            }
        }
        return Answer.rows(rows);
    }

    /**
     * The costs of the date range and country summed per channel (report1) and per city
     * (report2), and the payments summed per what they paid for (report3). A list with no rows
     * stays empty, and the app hides its block; with neither costs nor payments, isSuccess is
     * "false".
     */
    private static Answer costs(Store store, Request request) {
        List<Map<String, String>> costs = select(store, "costs", request);
        List<Map<String, String>> payments = select(store, "payments", request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("report1", totals(costs, "initial", "Initial", "total_cost", "total_cost"));
        data.put("report2", totals(costs, "city", "City", "total_cost", "total_cost"));
        data.put("report3", totals(payments, "paid_for", "paid_for", "amount", "amount"));
        return Answer.found(!costs.isEmpty() || !payments.isEmpty(), data);
    }

    /** The rows of the table in the request's date range and country. */
    private static List<Map<String, String>> select(Store store, String table, Request request) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : store.rows(table)) {
            if (request.inRange(row) && request.matches("country", row.get("country"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * The sum of the amount column per value of the group column, in order of first appearance,
     * as rows {label: value, total: sum}.
     */
    private static List<Map<String, String>> totals(List<Map<String, String>> rows, String group, String label,
            String amount, String total) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (Map<String, String> row : rows) {
            sums.merge(row.get(group), Double.parseDouble(row.get(amount)), Double::sum);
        }
        List<Map<String, String>> answer = new ArrayList<>();
        for (Map.Entry<String, Double> sum : sums.entrySet()) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put(label, sum.getKey());
            row.put(total, Figures.money(sum.getValue()));
            answer.add(row);
        }
        return answer;
    }
}

package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

/**
 * The fields of one request, from its query and its form body.
 */
final class Request {
    /** The app writes dates as day-month-year without zero padding, as its pickers do. */
    static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("d-M-yyyy");

    private final Map<String, String> params;

    Request(Map<String, String> params) {
        this.params = params;
    }

    /** The field's text, trimmed; "" when it was not sent. */
    String get(String name) {
        return params.getOrDefault(name, "").trim();
    }

    /** The field as a date, or null when it is missing or not d-M-yyyy. */
    LocalDate date(String name) {
        try {
            return LocalDate.parse(get(name), APP_DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * True when the field is empty or "all" (any letter case), or equals the value, ignoring case.
     */
    boolean matches(String name, String value) {
        String wanted = get(name);
        return wanted.isEmpty() || wanted.equalsIgnoreCase("all") || wanted.equalsIgnoreCase(value);
    }

    /**
     * True when the row's day lies from fromdate to todate, both included. A missing or unreadable
     * bound selects nothing.
     */
    boolean inRange(Map<String, String> row) {
        LocalDate from = date("fromdate");
        LocalDate to = date("todate");
        LocalDate day = Store.day(row);
        return from != null && to != null && !day.isBefore(from) && !day.isAfter(to);
    }

    /** True when the row's day is the date of the "date" field. */
    boolean onDate(Map<String, String> row) {
        return Store.day(row).equals(date("date"));
    }
}

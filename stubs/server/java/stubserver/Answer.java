package stubserver;

import java.util.List;

/**
 * A reply of the API: {"isSuccess": "true" or "false", "data": ...}.
 */
final class Answer {
    static final String YES = "yes";

    final boolean success;
    final Object data;

    private Answer(boolean success, Object data) {
        this.success = success;
        this.data = data;
    }

    static Answer ok(Object data) {
        return new Answer(true, data);
    }

    /** The selected rows, or isSuccess "false" with an empty list when none was selected. */
    static Answer rows(List<?> rows) {
        return new Answer(!rows.isEmpty(), rows);
    }

    /** Data that is not a list, with isSuccess "false" when nothing was found for it. */
    static Answer found(boolean found, Object data) {
        return new Answer(found, data);
    }

    static Answer message(boolean success, String text) {
        return new Answer(success, text);
    }
}

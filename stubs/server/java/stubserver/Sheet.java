package stubserver;

import java.util.Collection;
import java.util.Map;

/**
 * Writes an answer as the tab-separated .xls that download=yes returns: a header row of the
 * first row's names, then a line per row. A map of lists becomes one titled table per list.
 */
final class Sheet {
    private Sheet() {
    }

    static String write(Answer answer) {
        StringBuilder out = new StringBuilder();
        table(out, answer.data);
        return out.toString();
    }

    private static void table(StringBuilder out, Object data) {
        if (data instanceof Collection) {
            boolean header = true;
            for (Object row : (Collection<?>) data) {
                if (header && row instanceof Map) {
                    line(out, ((Map<?, ?>) row).keySet());
                }
                header = false;
                line(out, row instanceof Map ? ((Map<?, ?>) row).values() : java.util.List.of(row));
            }
        } else if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                out.append(entry.getKey()).append('\n');
                table(out, entry.getValue());
            }
        } else {
            out.append(data).append('\n');
        }
    }

    private static void line(StringBuilder out, Collection<?> cells) {
        StringBuilder row = new StringBuilder();
        for (Object cell : cells) {
            StringBuilder text = new StringBuilder();
            if (cell instanceof String || cell instanceof Number || cell == null) {
                text.append(cell == null ? "" : cell);
            } else {
                Json.value(text, cell);
            }
            row.append(row.length() == 0 ? "" : "\t").append(text.toString().replace('\t', ' ').replace('\n', ' '));
        }
        out.append(row).append('\n');
    }
}

package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of the data files: each file name.tsv is a table whose first line names its columns;
 * lines starting with # are comments. A "day" column holds a date as days from the day the
 * server starts (0 today, -1 yesterday), so the app's default dates, today, find rows whenever
 * the server runs.
 */
final class Store {
    private static final LocalDate TODAY = LocalDate.now();

    private final Path folder;
    private final Map<String, List<Map<String, String>>> tables = new HashMap<>();

    Store(Path folder) {
        this.folder = folder;
    }

    /** A copy of the rows of table name. Each file is read once, so rows added later stay. */
    synchronized List<Map<String, String>> rows(String name) {
        return new ArrayList<>(tables.computeIfAbsent(name, this::read));
    }

    synchronized void add(String name, Map<String, String> row) {
        tables.computeIfAbsent(name, this::read).add(row);
    }

    private List<Map<String, String>> read(String name) {
        List<Map<String, String>> rows = new ArrayList<>();
        try {
            String[] columns = null;
            for (String line : Files.readAllLines(folder.resolve(name + ".tsv"), StandardCharsets.UTF_8)) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] cells = line.split("\t", -1);
                if (columns == null) {
                    columns = cells;
                    continue;
                }
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < columns.length; i++) {
                    row.put(columns[i], i < cells.length ? cells[i] : "");
                }
                rows.add(row);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return rows;
    }

    /** The row's date, from its "day" column. */
    static LocalDate day(Map<String, String> row) {
        return TODAY.plusDays(Long.parseLong(row.get("day")));
    }

    /**
     * The row as the app reads it: without the hidden columns, which only select rows, and with
     * each dated column's days from today written as a date.
     */
    static Map<String, Object> shown(Map<String, String> row, List<String> hidden, List<String> dated) {
        Map<String, Object> shown = new LinkedHashMap<>();
        for (Map.Entry<String, String> cell : row.entrySet()) {
            if (dated.contains(cell.getKey())) {
                shown.put(cell.getKey(), date(cell.getValue()));
            } else if (!hidden.contains(cell.getKey())) {
                shown.put(cell.getKey(), cell.getValue());
            }
        }
        return shown;
    }

    /** Days from today as the app writes a date. */
    static String date(String days) {
        return day(Map.of("day", days)).format(Request.APP_DATE);
    }
}

package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The paths of start, sign-up and login: the page keys, the country, city and state names, new
 * users and the login check.
 */
final class Accounts {
    private Accounts() {
    }

    static void register(Map<String, ReportServer.Route> routes, Store store) {
        routes.put("getkeyname", request -> Answer.rows(store.rows("keys")));
        routes.put("getcountrydata", request -> countryData(store, request));
        routes.put("app-new-user", request -> newUser(store, request));
        routes.put("loginapi", request -> login(store, request));
    }

    /**
     * By type: allcountrynames gives each country's country_name and nickname; allcitynames every
     * city; countrycityname the cities of the country field; countrystatenames every state.
     */
    private static Answer countryData(Store store, Request request) {
        switch (request.get("type")) {
            case "allcountrynames":
                return Answer.rows(store.rows("countries"));
            case "allcitynames":
                return names(store, "city", row -> true);
            case "countrycityname":
                return names(store, "city", row -> row.get("country").equalsIgnoreCase(request.get("country")));
            case "countrystatenames":
                return names(store, "state", row -> true);
            default:
                return Answer.rows(List.of());
        }
    }

    private static Answer names(Store store, String column, java.util.function.Predicate<Map<String, String>> filter) {
        Set<String> names = new LinkedHashSet<>();
        for (Map<String, String> row : store.rows("cities")) {
            if (filter.test(row)) {
                names.add(row.get(column));
            }
        }
        return Answer.rows(named(names));
    }

    /** Each name as {"name": name}, the shape of the app's name lists. */
    static List<Map<String, String>> named(Iterable<String> names) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (String name : names) {
            rows.add(Map.of("name", name));
        }
        return rows;
    }

    private static Answer newUser(Store store, Request request) {
        String email = request.get("email");
        if (email.isEmpty() || request.get("password").isEmpty()) {
            return Answer.message(false, "Email and password are required");
        }
        for (Map<String, String> user : store.rows("users")) {
            if (user.get("email").equalsIgnoreCase(email)) {
                return Answer.message(false, "This email is already registered");
            }
        }
        Map<String, String> user = new LinkedHashMap<>();
        user.put("name", request.get("name"));
        user.put("email", email);
        user.put("password", request.get("password"));
        user.put("country", request.get("country"));
        store.add("users", user);
        return Answer.message(true, "Registration successful");
    }

    /** The user field matches a user's email, in any letter case, or name. */
    private static Answer login(Store store, Request request) {
        String name = request.get("user");
        for (Map<String, String> user : store.rows("users")) {
            boolean same = user.get("email").equalsIgnoreCase(name) || user.get("name").equals(name);
            if (same && user.get("password").equals(request.get("password"))) {
                return Answer.message(true, "Welcome " + user.get("name"));
            }
        }
        return Answer.message(false, "Invalid user or password");
    }
}

package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the report API server that the app reaches at api.example, reports.example,
 * kvms.example and bookings.example (the hosts file in stubs/ points them at 127.0.0.1). It serves
 * HTTPS on 127.0.0.1:443 with the certificate that certificate.sh makes, takes each path under
 * /KVMS/index.php/ as a POST form or a GET query, and answers from the rows in its data files.
 * Usage: ReportServer keystore.p12 data-folder. It prints "ready" once it listens.
 */
public final class ReportServer {
    private static final String BASE = "/KVMS/index.php/";

    private final Map<String, Route> routes = new HashMap<>();

    private ReportServer() {
    }

    public static void main(String[] args) throws Exception {
        Store store = new Store(Paths.get(args[1]));
        ReportServer server = new ReportServer();
        Accounts.register(server.routes, store);
        Figures.register(server.routes, store);
        Status.register(server.routes, store);
        Money.register(server.routes, store);
        Analysis.register(server.routes, store);
        Quotes.register(server.routes, store);
        Work.register(server.routes, store);
        Business.register(server.routes, store);
        server.listen(Paths.get(args[0]));
        System.out.println("ready");
        System.out.flush();
    }

    private void listen(Path keystore) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore.toFile())) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext(BASE, this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(BASE.length());
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "text/plain", "no such path: " + path);
            } else if (params.getOrDefault("key", "").isEmpty()) {
                send(exchange, 200, "application/json", Json.write(Answer.message(false, "A key is required")));
            } else {
                Answer answer = route.answer(new Request(params));
                if (Answer.YES.equals(params.get("download"))) {
                    exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + path + ".xls\"");
                    send(exchange, 200, "application/vnd.ms-excel", Sheet.write(answer));
                } else {
                    send(exchange, 200, "application/json", Json.write(answer));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** One path of the API. */
    interface Route {
        Answer answer(Request request);
    }
}

package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A stand-in for the Bazaar agent app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * serves every path of the app's Retrofit interfaces (app.agent.api.AgentApi, refresh.RefreshService,
 * collection.api.CashLimitService) with the JSON shapes of the app's own request and response models.
 *
 * <p>It starts from one data file (agent-data.json beside this module's pom: agents, customers, zones, catalogue,
 * collections ...), keeps all state in memory, and does the backend's work: it checks credentials, sends each OTP
 * it issues to its console as an SMS gateway would (one line per OTP), issues and refreshes bearer tokens and
 * checks them on every path but the login ones, filters searches, prices baskets, stores orders and returns them
 * in the order history, changes a collection's status on fulfilment and validates visits by distance.
 *
 * <p>Start it with {@code java -cp ... stub.server.StubServer PORT [DATA_FILE]} (port 0 takes a free port; the bound
 * port is printed), or in-process with {@code new StubServer(dataFile).start(port)} and {@code stop()}.
 */
public final class StubServer {

    /** A handler's answer when the call returns no body (the app's Unit calls). */
    static final Object EMPTY = new Object();

    /** A handler's answer that is not JSON (an uploaded image read back). */
    record Binary(String contentType, byte[] bytes) {
    }

    interface Handler {
        Object handle(Call call);
    }

    private record Route(String method, String[] pattern, boolean authenticated, Handler handler) {
    }

    final Map<String, Object> data;
    final ZoneId timeZone;
    final SecureRandom random = new SecureRandom();
    final Sessions sessions;
    final Customers customers;
    final Catalog catalog;
    final Orders orders;
    final CashCollections collections;

    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Long> counters = new HashMap<>();
    private final Map<String, String> lastSms = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    public StubServer(Path dataFile) throws IOException {
        Map<String, Object> loaded = Json.map(Json.parse(Files.readString(dataFile)));
        if (loaded == null) throw new IOException(dataFile + " does not hold a JSON object");
        this.data = loaded;
        this.timeZone = ZoneId.of(Json.str(settings(), "timeZone", "UTC"));
        this.sessions = new Sessions(this);
        this.customers = new Customers(this);
        this.catalog = new Catalog(this);
        this.orders = new Orders(this);
        this.collections = new CashCollections(this);
        registerRoutes();
    }

    private void registerRoutes() {
        // Login and MFA (AgentApi), token refresh (RefreshService): the only paths without a bearer token.
        route("POST", "agent/session/start", false, sessions::start);
        route("POST", "agent/session/validate-login", false, sessions::validateLogin);
        route("POST", "agent/session/validate-otp", false, sessions::validateOtp);
        route("POST", "agent/session/resend-mfa-otp", false, sessions::resendOtp);
        route("POST", "agent/session/fallback-mfa", false, sessions::fallback);
        route("POST", "agent/session/refresh", false, sessions::refresh);

        // Customer map: search, visits, zones, deposit providers
        route("GET", "agent/customers/search", true, customers::search);
        route("GET", "agent/customers/details", true, customers::details);
        route("GET", "agent/visits", true, customers::visits);
        route("POST", "agent/zones/details", true, customers::zoneDetails);
        route("GET", "agent/zones/polygons", true, customers::agentZones);
        route("GET", "agent/zones/by-location", true, customers::zoneByLocation);
        route("GET", "agent/zones/{zoneId}/details", true, customers::zoneInfo);
        route("GET", "agent/zones/{zoneId}/info", true, customers::zoneInfo);
        route("GET", "agent/service-providers", true, customers::serviceProviders);

        // Customer sign-up
        route("POST", "agent/signup/otp/request", true, customers::requestSignupOtp);
        route("POST", "agent/signup/otp/validate", true, customers::validateSignupOtp);
        route("GET", "agent/users/by-number/{phoneNumber}", true, customers::userByNumber);
        route("GET", "agent/shop-types", true, customers::shopTypes);
        route("POST", "agent/users", true, customers::createUser);
        route("PUT", "agent/users/cnic", true, customers::updateCnic);
        route("PUT", "agent/users/{id}", true, customers::updateUser);
        route("POST", "agent/stores", true, customers::createStore);
        route("POST", "agent/images/{type}", true, customers::uploadImage);
        route("GET", "agent/images/{type}/{id}", true, customers::image);

        // Catalogue, promos and basket
        route("GET", "agent/categories", true, catalog::categories);
        route("POST", "agent/products/search", true, catalog::search);
        route("POST", "agent/products/search/category/{categoryId}", true, catalog::searchByCategory);
        route("POST", "agent/customers/{customerId}/recommendations", true, catalog::recommendations);
        route("GET", "agent/promos", true, catalog::promos);
        route("POST", "agent/cart/refresh", true, catalog::refreshCart);
        route("GET", "agent/taxes", true, catalog::taxes);

        // Orders, history, visit log, performance, team, location
        route("GET", "agent/orders/configuration", true, orders::configuration);
        route("POST", "agent/orders", true, orders::create);
        route("GET", "agent/customers/{customerId}/orders/aggregated", true, orders::history);
        route("POST", "agent/orders/details", true, orders::details);
        route("POST", "agent/orders/{orderNumber}/validate", true, orders::validate);
        route("POST", "agent/orders/{orderNumber}/assist", true, orders::assist);
        route("POST", "agent/visits/validate", true, orders::validateVisit);
        route("POST", "agent/visits/log", true, orders::logVisit);
        route("GET", "agent/customers/{customerId}/garvenix", true, orders::customerMetrics);
        route("GET", "agent/performance", true, orders::performance);
        route("GET", "agent/performance/category-push/names", true, orders::categoryNames);
        route("GET", "agent/performance/productivity/names", true, orders::categoryNames);
        route("GET", "agent/agents", true, orders::agents);
        route("GET", "agent/agents/{userId}/performance", true, orders::agentPerformance);
        route("POST", "agent/location", true, orders::location);

        // Top-up and cash collection (CashLimitService's absolute paths)
        route("GET", "agent/topup/config/{zoneId}", true, collections::topUpConfig);
        route("GET", "v1/agent/aggregator/collection/status", true, collections::cashLimit);
        route("GET", "v1/agent/aggregator/customer/collections/{zoneId}", true, collections::storeCollections);
        route("POST", "v1/agent/aggregator/fulfilment/task", true, collections::fulfil);
        route("GET", "v1/agent/aggregator/collection/complete", true, collections::completeTour);
    }

    private void route(String method, String pattern, boolean authenticated, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), authenticated, handler));
    }

    /** Binds 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (http != null) throw new IllegalStateException("already started");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        executor.shutdownNow();
        http = null;
        executor = null;
    }

    /** The base URL the app's agent.apiBaseUrl / agent.paymentBaseUrl settings take. */
    public synchronized String baseUrl() {
        if (http == null) throw new IllegalStateException("not started");
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The last text "sent" to this phone number, as the console showed it; null if none. */
    public String lastSms(String phoneNumber) {
        return lastSms.get(Customers.normalPhone(phoneNumber));
    }

    /** Records a deposit of cash in hand the agent with this phone number made at a bank or shop, outside the app. */
    public void deposit(String phoneNumber, double amount) {
        collections.deposit(phoneNumber, amount);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = args.length > 1 ? Path.of(args[1]) : defaultDataFile();
        StubServer server = new StubServer(dataFile);
        int bound = server.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Agent backend stand-in on http://127.0.0.1:" + bound + "/ (data: " + dataFile + ")");
        System.out.println("port " + bound);
    }

    private static Path defaultDataFile() {
        Path here = Path.of("agent-data.json");
        return Files.exists(here) ? here : Path.of("stubs", "server", "agent-data.json");
    }

    // ---- shared helpers for the areas -------------------------------------------------------------------------

    Map<String, Object> settings() {
        Map<String, Object> settings = Json.map(data.get("settings"));
        return settings == null ? new LinkedHashMap<>() : settings;
    }

    /** A table of the data in memory (tests read and change it through this too). */
    public List<Map<String, Object>> table(String name) {
        return Json.list(data, name);
    }

    /** The SMS gateway: one console line per message, remembered per number for in-process callers. */
    void sms(String phoneNumber, String channel, String text) {
        String number = Customers.normalPhone(phoneNumber);
        lastSms.put(number, text);
        System.out.println("[" + channel + " to " + phoneNumber + "] " + text);
        System.out.flush();
    }

    String otp() {
        int digits = (int) Json.lng(settings(), "otpDigits", 6);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String secret(String prefix) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(prefix);
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** Sequential ids per prefix ("usr-1001", ...), above any the data file already uses. */
    String nextId(String prefix, List<Map<String, Object>> existing, String key) {
        long next = counters.getOrDefault(prefix, 1000L) + 1;
        while (Json.find(existing, key, prefix + next) != null) next++;
        counters.put(prefix, next);
        return prefix + next;
    }

    Instant now() {
        return Instant.now();
    }

    // ---- HTTP ---------------------------------------------------------------------------------------------------

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        String contentType = "application/json; charset=UTF-8";
        try {
            Call call = dispatch(exchange);
            Object result;
            synchronized (this) {
                if (call.route.authenticated) call.agent = sessions.authenticate(call.header("Authorization"));
                result = call.route.handler.handle(call);
            }
            if (result == EMPTY) {
                body = new byte[0];
            } else if (result instanceof Binary binary) {
                body = binary.bytes();
                contentType = binary.contentType();
            } else {
                body = Json.write(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            body = Json.write(Json.obj("message", e.getMessage(), "errors", List.of(e.getMessage()), "code", e.code))
                    .getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            String message = "Internal error: " + e;
            body = Json.write(Json.obj("message", message, "errors", List.of(message), "code", 500))
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Call dispatch(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        while (rawPath.startsWith("/")) rawPath = rawPath.substring(1);
        String[] segments = rawPath.split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = match(route.pattern, segments);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(exchange.getRequestMethod())) continue;
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            return new Call(this, route, exchange, params, parseQuery(exchange.getRequestURI().getRawQuery()), body);
        }
        if (pathKnown) throw new ApiError(405, exchange.getRequestMethod() + " is not allowed on /" + rawPath);
        throw new ApiError(404, "No such path: /" + rawPath);
    }

    private static Map<String, String> match(String[] pattern, String[] segments) {
        if (pattern.length != segments.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String segment = URLDecoder.decode(segments[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            if (pattern[i].startsWith("{")) {
                params.put(pattern[i].substring(1, pattern[i].length() - 1), segment);
            } else if (!pattern[i].equals(segment)) {
                return null;
            }
        }
        return params;
    }

    private static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    /** One request: its path parameters, query, body and (on authenticated paths) the calling agent. */
    static final class Call {
        final StubServer server;
        private final Route route;
        private final HttpExchange exchange;
        private final Map<String, String> params;
        private final Map<String, List<String>> query;
        final byte[] body;
        Map<String, Object> agent;

        private Call(StubServer server, Route route, HttpExchange exchange, Map<String, String> params,
                     Map<String, List<String>> query, byte[] body) {
            this.server = server;
            this.route = route;
            this.exchange = exchange;
            this.params = params;
            this.query = query;
            this.body = body;
        }

        String path(String name) {
            return params.get(name);
        }

        String query(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String needQuery(String name) {
            String value = query(name);
            if (value == null) throw new ApiError(400, "Query parameter " + name + " is required");
            return value;
        }

        /** A repeated query parameter (Retrofit sends a List @Query as name=a&name=b). */
        List<String> queries(String name) {
            List<String> out = new ArrayList<>();
            for (String value : query.getOrDefault(name, List.of())) {
                for (String part : value.split(",")) if (!part.isBlank()) out.add(part.trim());
            }
            return out;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        Object jsonValue() {
            if (body.length == 0) throw new ApiError(400, "A JSON body is required");
            return Json.parse(new String(body, StandardCharsets.UTF_8));
        }

        Map<String, Object> json() {
            Map<String, Object> map = Json.map(jsonValue());
            if (map == null) throw new ApiError(400, "The body must be a JSON object");
            return map;
        }

        List<Map<String, Object>> jsonList() {
            Object value = jsonValue();
            if (!(value instanceof List)) throw new ApiError(400, "The body must be a JSON array");
            return Json.maps(value);
        }

        String agentUserId() {
            return Json.str(agent, "userId");
        }
    }
}

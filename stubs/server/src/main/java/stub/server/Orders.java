package stub.server;

import java.time.Instant;
import java.time.YearMonth;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Orders and what is measured on them: order configuration, placing an order (priced here from the catalogue with
 * volumetric slabs, taxes and service charges, checked against stock and the minimum order value, stock taken),
 * the order history and details, order validation and assist, visit validation and visit logs (by the distance
 * between the agent and the shop's stored location), customer metrics, the agent's and team's performance, the
 * team list and agent location uploads.
 */
final class Orders {

    static final String TEAM_LEAD = "Agent Team Lead";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH);
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);

    private final StubServer server;

    Orders(StubServer server) {
        this.server = server;
    }

    // ---- configuration and placing ----------------------------------------------------------------------------

    private Map<String, Object> configuration(String cityId, String channel) {
        Map<String, Object> fallback = null;
        for (Map<String, Object> c : server.table("orderConfigurations")) {
            if (!Json.str(c, "cityId", "").equals(cityId)) continue;
            if (Json.str(c, "customerChannel", "*").equals(channel)) return c;
            if ("*".equals(Json.str(c, "customerChannel", "*"))) fallback = c;
        }
        return fallback;
    }

    /** OrderConfigurationResponseModel for a city and customer channel (tag). */
    Object configuration(StubServer.Call call) {
        Map<String, Object> c = configuration(call.query("cityId") == null ? "" : call.query("cityId"),
                call.query("tag") == null ? "" : call.query("tag"));
        if (c == null) return Json.obj("minOrderValue", null, "serviceCharges", null);
        Double fees = Json.dbl(c, "platformFees");
        return Json.obj("minOrderValue", Json.dbl(c, "minOrderValue"),
                "serviceCharges", fees == null ? null : Json.obj("platformFees", fees));
    }

    /**
     * OrderRequestModel (+ checkout, the Idempotency-Key header). The agent must cover the customer's zone; the same
     * idempotency key (the app's, kept until an order succeeds) is taken once only, so a retried request does not
     * book twice.
     */
    Object create(StubServer.Call call) {
        Map<String, Object> body = call.json();
        Map<String, Object> details = Json.map(body.get("customerDetails"));
        if (details == null) throw new ApiError(400, "customerDetails is required");
        Map<String, Object> customer = server.customers.requireCustomer(Json.need(details, "id"));
        String status = Json.str(customer, "status", "ACTIVE");
        if (!status.equals("ACTIVE") && !status.equals("INACTIVE")) {
            throw new ApiError(400, "Customer " + Json.str(customer, "id") + " is " + status + " and cannot order");
        }
        String zoneId = Json.str(Json.map(customer.get("address")), "zoneId", "");
        if (!Json.strings(call.agent.get("zones")).contains(zoneId)) {
            throw new ApiError(403, "Customer " + Json.str(customer, "id") + " is outside your zones");
        }
        String idempotencyKey = call.header("Idempotency-Key");
        if (idempotencyKey != null && Json.find(server.table("orders"), "idempotencyKey", idempotencyKey) != null) return StubServer.EMPTY;

        Map<String, Object> zone = server.customers.zone(zoneId);
        String cityId = Json.str(zone, "cityId", "");
        String channel = Json.str(customer, "customerChannel", "");
        Map<String, Long> quantities = new LinkedHashMap<>();
        Map<String, String> promoIds = new LinkedHashMap<>();
        for (Map<String, Object> item : Json.maps(body.get("items"))) {
            String id = Json.need(item, "id");
            long quantity = Json.lng(item, "quantity", 0);
            if (quantity <= 0) throw new ApiError(400, "Quantity of " + id + " must be positive");
            Map<String, Object> product = server.catalog.product(id);
            if (product == null) throw new ApiError(400, "Unknown product " + id);
            if (!server.catalog.sold(product, cityId, channel)) {
                throw new ApiError(400, Json.str(product, "title") + " is not sold to this customer");
            }
            quantities.merge(Json.str(product, "id"), quantity, Long::sum);
            if (Json.str(item, "promoId") != null) promoIds.put(Json.str(product, "id"), Json.str(item, "promoId"));
        }
        if (quantities.isEmpty()) throw new ApiError(400, "The basket is empty");

        List<Object> lines = new ArrayList<>();
        double subTotal = 0;
        double tax = 0;
        for (Map.Entry<String, Long> entry : quantities.entrySet()) {
            Map<String, Object> product = server.catalog.product(entry.getKey());
            long quantity = entry.getValue();
            long stock = Json.lng(product, "stock", 0);
            if (stock < quantity) {
                throw new ApiError(409, "Only " + stock + " of " + Json.str(product, "title") + " left in stock");
            }
            double unit = server.catalog.unitPrice(product, quantity, promoIds.get(entry.getKey()));
            double line = Json.money(unit * quantity);
            subTotal += line;
            tax += taxOn(product, line, quantity);
            lines.add(Json.obj("productId", Json.str(product, "id"), "variantId", Json.str(product, "variantId"),
                    "name", Json.str(product, "title"), "imageUrl", Json.str(product, "imageUrl", ""),
                    "categoryId", Json.str(product, "categoryId", ""), "quantity", quantity, "unitPrice", unit,
                    "subTotal", line, "deliveredQuantity", 0L, "returnedQuantity", 0L));
        }
        Map<String, Object> config = configuration(cityId, channel);
        Double minimum = Json.dbl(config, "minOrderValue");
        if (minimum != null && subTotal < minimum) {
            throw new ApiError(400, "The minimum order value is Rs. " + Json.price(minimum)
                    + "; this basket is Rs. " + Json.price(subTotal));
        }
        double fees = Json.bool(body, "applyServiceCharges") ? Json.num(config, "platformFees", 0) : 0;

        for (Map.Entry<String, Long> entry : quantities.entrySet()) {
            Map<String, Object> product = server.catalog.product(entry.getKey());
            product.put("stock", Json.lng(product, "stock", 0) - entry.getValue());
        }
        long number = Json.lng(server.settings(), "firstOrderNumber", 100000);
        for (Map<String, Object> o : server.table("orders")) number = Math.max(number, Json.lng(o, "orderNumber", 0) + 1);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", server.nextId("ord-", server.table("orders"), "id"));
        order.put("orderNumber", number);
        order.put("customerId", Json.str(customer, "id"));
        order.put("agentId", Json.str(call.agent, "agentId"));
        order.put("placedBy", "AGENT");
        order.put("createdAt", server.now().toString());
        order.put("status", "PENDING");
        order.put("idempotencyKey", idempotencyKey);
        order.put("checkout", Boolean.parseBoolean(call.query("checkout")));
        order.put("deviceId", Json.str(body, "deviceId", ""));
        Map<String, Object> agentDetails = Json.map(body.get("agentDetails"));
        order.put("agentLocation", agentDetails == null ? null : Json.map(agentDetails.get("agentLocation")));
        order.put("visitId", Json.str(details, "visitId"));
        order.put("items", lines);
        order.put("subTotal", Json.money(subTotal));
        order.put("tax", Json.money(tax));
        order.put("serviceCharges", Json.money(fees));
        order.put("amountTotal", Json.money(subTotal + tax + fees));
        server.table("orders").add(order);
        return StubServer.EMPTY;
    }

    private double taxOn(Map<String, Object> product, double line, long quantity) {
        Map<String, Object> tax = Json.find(server.table("taxes"), "id", Json.str(product, "salesTaxId"));
        if (tax == null) return 0;
        double amount = Json.num(tax, "amount", 0);
        return "PERCENTAGE".equals(Json.str(tax, "amountType")) ? Json.money(line * amount / 100) : Json.money(amount * quantity);
    }

    // ---- history and details ----------------------------------------------------------------------------------

    private List<Map<String, Object>> ordersOf(String customerId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : server.table("orders")) {
            if (customerId.equals(Json.str(o, "customerId"))) out.add(o);
        }
        out.sort((a, b) -> Json.str(b, "createdAt", "").compareTo(Json.str(a, "createdAt", "")));
        return out;
    }

    private ZonedDateTime local(Map<String, Object> record, String key) {
        return Instant.parse(Json.str(record, key)).atZone(server.timeZone);
    }

    /** AggregatedOrderHistoryResponseModel per month ("December 2026"), newest first. */
    Object history(StubServer.Call call) {
        String customerId = call.path("customerId");
        server.customers.requireCustomer(customerId);
        Map<String, List<Object>> months = new LinkedHashMap<>();
        for (Map<String, Object> o : ordersOf(customerId)) {
            months.computeIfAbsent(MONTH.format(local(o, "createdAt")), k -> new ArrayList<>()).add(Json.obj(
                    "id", Json.str(o, "id"),
                    "orderNumber", Json.lng(o, "orderNumber", 0),
                    "date", DATE.format(local(o, "createdAt")),
                    "amountTotal", Json.num(o, "amountTotal", 0),
                    "status", Json.str(o, "status", "PENDING"),
                    "itemCount", (long) Json.maps(o.get("items")).size()));
        }
        List<Object> out = new ArrayList<>();
        months.forEach((title, orders) -> out.add(Json.obj("title", title, "orders", orders)));
        return out;
    }

    private Map<String, Object> order(String orderNumber) {
        for (Map<String, Object> o : server.table("orders")) {
            if (orderNumber.equals(Json.str(o, "orderNumber"))) return o;
        }
        throw new ApiError(404, "No order " + orderNumber);
    }

    /** OrderDetailsRequestModel → OrderDetailsResponseModel. */
    Object details(StubServer.Call call) {
        Map<String, Object> body = call.json();
        Map<String, Object> o = order(String.valueOf(Json.lng(body, "orderNumber", -1)));
        String orderId = Json.str(body, "orderId", "");
        if (!orderId.isEmpty() && !orderId.equals(Json.str(o, "id"))) throw new ApiError(404, "No order " + orderId);
        String status = Json.str(o, "status", "PENDING");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> item : Json.maps(o.get("items"))) {
            long ordered = Json.lng(item, "quantity", 0);
            long delivered = Json.lng(item, "deliveredQuantity", 0);
            long returned = Json.lng(item, "returnedQuantity", 0);
            String description = switch (status) {
                case "DELIVERED", "PARTIALLY_RETURNED", "FULLY_RETURNED" -> returned > 0
                        ? returned + " returned" : delivered + " of " + ordered + " delivered";
                case "CANCELLED" -> "Cancelled";
                default -> ordered + " ordered";
            };
            items.add(Json.obj("id", Json.str(item, "productId"), "imageUrl", Json.str(item, "imageUrl", ""),
                    "name", Json.str(item, "name", ""), "orderedQuantity", ordered, "deliveredQuantity", delivered,
                    "returnedQuantity", returned, "subTotal", Json.num(item, "subTotal", 0),
                    "statusDescription", description));
        }
        String[] text = switch (status) {
            case "IN_TRANSIT" -> new String[]{"On the way", "The order has left the warehouse"};
            case "DELIVERED" -> new String[]{"Delivered", "The order was delivered"};
            case "CANCELLED" -> new String[]{"Cancelled", "The order was cancelled"};
            case "PARTIALLY_RETURNED" -> new String[]{"Partially returned", "Part of the order was returned"};
            case "FULLY_RETURNED" -> new String[]{"Returned", "The whole order was returned"};
            default -> new String[]{"Order placed", "The order is booked and will be dispatched soon"};
        };
        return Json.obj("orderDate", DATE.format(local(o, "createdAt")), "status", status, "statusTitle", text[0],
                "statusDescription", text[1], "orderNumber", Json.lng(o, "orderNumber", 0),
                "amountTotal", Json.num(o, "amountTotal", 0), "orderItems", items);
    }

    // ---- distance checks: order validation, assist, visits ----------------------------------------------------

    /** Metres between the agent's reported location and the shop's stored one; 400 without a location. */
    private double distanceToShop(Map<String, Object> customer, Map<String, Object> agentLocation) {
        Double lat = Json.dbl(agentLocation, "latitude");
        Double lng = Json.dbl(agentLocation, "longitude");
        if (lat == null || lng == null) throw new ApiError(400, "The agent's location is required");
        Map<String, Object> address = Json.map(customer.get("address"));
        Double shopLat = Json.dbl(address, "latitude");
        Double shopLng = Json.dbl(address, "longitude");
        if (shopLat == null || shopLng == null) throw new ApiError(400, "The shop has no location on record");
        return Customers.distanceMetres(lat, lng, shopLat, shopLng);
    }

    private double radius() {
        return Json.num(server.settings(), "visitRadiusMetres", 100);
    }

    private Map<String, Object> checkAtShop(StubServer.Call call, Map<String, Object> body, Map<String, Object> order) {
        Map<String, Object> customer = server.customers.requireCustomer(Json.need(body, "customerId"));
        if (order != null && !Json.str(customer, "id").equals(Json.str(order, "customerId"))) {
            throw new ApiError(400, "Order " + Json.str(order, "orderNumber") + " is not this customer's");
        }
        double distance = distanceToShop(customer, Json.map(body.get("agentLocationCoordinates")));
        if (distance > radius()) {
            throw new ApiError(400, "You are " + Math.round(distance) + " m from the shop; it must be within "
                    + Math.round(radius()) + " m");
        }
        return customer;
    }

    Object validate(StubServer.Call call) {
        Map<String, Object> order = order(call.path("orderNumber"));
        checkAtShop(call, call.json(), order);
        order.put("validatedBy", Json.str(call.agent, "agentId"));
        order.put("validatedAt", server.now().toString());
        return StubServer.EMPTY;
    }

    /** Marks an order the customer placed themselves as assisted by this agent (once). */
    Object assist(StubServer.Call call) {
        Map<String, Object> order = order(call.path("orderNumber"));
        checkAtShop(call, call.json(), order);
        if (!"CUSTOMER".equals(Json.str(order, "placedBy"))) {
            throw new ApiError(409, "Order " + call.path("orderNumber") + " was booked by an agent");
        }
        if (order.get("assistedBy") != null) {
            throw new ApiError(409, "Order " + call.path("orderNumber") + " is already marked assisted");
        }
        order.put("assistedBy", Json.str(call.agent, "agentId"));
        order.put("assistedAt", server.now().toString());
        return StubServer.EMPTY;
    }

    /** true when the agent is within the visit radius of the shop. */
    Object validateVisit(StubServer.Call call) {
        Map<String, Object> body = call.json();
        Map<String, Object> customer = server.customers.requireCustomer(Json.need(body, "customerId"));
        return distanceToShop(customer, Json.map(body.get("agentLocationCoordinates"))) <= radius();
    }

    /** EvriLinRequestModel: stores the visit log and closes the agent's open visit to the shop. */
    Object logVisit(StubServer.Call call) {
        Map<String, Object> body = call.json();
        Map<String, Object> customer = server.customers.requireCustomer(Json.need(body, "customerId"));
        String logType = Json.need(body, "logType");
        if (!List.of("VISIT_ONLY", "ASSISTED_ORDER", "ORDER").contains(logType)) {
            throw new ApiError(400, "Unknown logType " + logType);
        }
        Map<String, Object> reason = Json.map(body.get("mainReason"));
        if (reason == null || Json.str(reason, "text", "").isBlank()) throw new ApiError(400, "mainReason.text is required");
        String orderNumber = Json.str(body, "orderNumber", "");
        if (!logType.equals("VISIT_ONLY") && !orderNumber.isEmpty()) {
            Map<String, Object> order = order(orderNumber);
            if (!Json.str(customer, "id").equals(Json.str(order, "customerId"))) {
                throw new ApiError(400, "Order " + orderNumber + " is not this customer's");
            }
        }
        double distance = distanceToShop(customer, Json.map(body.get("agentLocation")));
        if (logType.equals("VISIT_ONLY") && distance > radius()) {
            throw new ApiError(400, "You are " + Math.round(distance) + " m from the shop; a visit is logged within "
                    + Math.round(radius()) + " m");
        }
        String agentId = Json.str(call.agent, "agentId");
        String visitId = Json.str(body, "visitId", "");
        for (Map<String, Object> visit : server.table("visits")) {
            boolean mine = agentId.equals(Json.str(visit, "agentId")) && "OPEN".equals(Json.str(visit, "status", "OPEN"));
            if (mine && (visitId.equals(Json.str(visit, "id")) || Json.str(customer, "id").equals(Json.str(visit, "customerId")))) {
                visit.put("status", "DONE");
            }
        }
        List<Map<String, Object>> logs = server.table("visitLogs");
        logs.add(Json.obj("id", server.nextId("log-", logs, "id"), "agentId", agentId,
                "customerId", Json.str(customer, "id"), "visitId", visitId, "logType", logType,
                "orderNumber", orderNumber, "mainReason", Json.str(reason, "text"),
                "subReason", Json.str(Json.map(body.get("subReason")), "text"), "distanceMetres", Math.round(distance),
                "imageId", Json.str(Json.map(body.get("attributes")), "imageId"),
                "createdAt", server.now().toString()));
        return StubServer.EMPTY;
    }

    // ---- metrics ----------------------------------------------------------------------------------------------

    /** GarveNixResponseModel: the customer's order summary and this month's sales against last month's. */
    Object customerMetrics(StubServer.Call call) {
        String customerId = call.path("customerId");
        server.customers.requireCustomer(customerId);
        YearMonth month = YearMonth.from(server.now().atZone(server.timeZone));
        long ordersThisMonth = 0, ordersLastMonth = 0;
        double salesThisMonth = 0, salesLastMonth = 0;
        List<Map<String, Object>> orders = ordersOf(customerId);
        for (Map<String, Object> o : orders) {
            if ("CANCELLED".equals(Json.str(o, "status"))) continue;
            YearMonth m = YearMonth.from(local(o, "createdAt"));
            if (m.equals(month)) {
                ordersThisMonth++;
                salesThisMonth += Json.num(o, "amountTotal", 0);
            } else if (m.equals(month.minusMonths(1))) {
                ordersLastMonth++;
                salesLastMonth += Json.num(o, "amountTotal", 0);
            }
        }
        String last = orders.isEmpty() ? "No orders yet" : "Rs. " + Json.price(Json.num(orders.get(0), "amountTotal", 0));
        return Json.obj("metrics", List.of(
                Json.obj("type", "ORDER_SUMMARY", "primaryTitle", "Last order", "primaryValue", last,
                        "secondaryTitle", "Orders this month", "secondaryValue", String.valueOf(ordersThisMonth),
                        "additionalInfo", trend(ordersThisMonth, ordersLastMonth)),
                Json.obj("type", "METRIC_SUMMARY", "primaryTitle", "Sales this month",
                        "primaryValue", "Rs. " + Json.price(salesThisMonth), "secondaryTitle", "Last month",
                        "secondaryValue", "Rs. " + Json.price(salesLastMonth),
                        "additionalInfo", trend(salesThisMonth, salesLastMonth))));
    }

    private static String trend(double now, double before) {
        return now > before ? "VALUE_INCREASED" : now < before ? "VALUE_DECREASED" : "NONE";
    }

    Object performance(StubServer.Call call) {
        return performanceOf(call.agent);
    }

    /** A team lead's view of one of their team (or themselves). */
    Object agentPerformance(StubServer.Call call) {
        requireLead(call.agent);
        String id = call.path("userId");
        Map<String, Object> agent = server.sessions.agentByUserId(id);
        if (agent == null) agent = Json.find(server.table("agents"), "agentId", id);
        if (agent == null) throw new ApiError(404, "No agent " + id);
        if (!Json.str(agent, "teamId", "").equals(Json.str(call.agent, "teamId"))) {
            throw new ApiError(403, "Agent " + id + " is not in your team");
        }
        return performanceOf(agent);
    }

    private static void requireLead(Map<String, Object> agent) {
        if (!Json.strings(agent.get("roles")).contains(TEAM_LEAD)) throw new ApiError(403, "Only a team lead may see this");
    }

    /** PerformanceResponseModel: today's figures (DAILY) and this month's against the agent's targets (MONTHLY). */
    private Map<String, Object> performanceOf(Map<String, Object> agent) {
        String agentId = Json.str(agent, "agentId", "");
        ZonedDateTime now = server.now().atZone(server.timeZone);
        YearMonth month = YearMonth.from(now);
        Map<String, Object> categoryTargets = Json.map(agent.get("categoryTargets"));
        if (categoryTargets == null) categoryTargets = new LinkedHashMap<>();
        List<String> zones = Json.strings(agent.get("zones"));

        long assistedToday = 0, ordersToday = 0, assistedMonth = 0, ordersMonth = 0;
        double gmvToday = 0, salesToday = 0, salesMonth = 0, ucSalesMonth = 0;
        Map<String, Double> categoryToday = new LinkedHashMap<>(), categoryMonth = new LinkedHashMap<>();
        Map<String, Set<String>> shopsToday = new LinkedHashMap<>();
        for (Map<String, Object> o : server.table("orders")) {
            if ("CANCELLED".equals(Json.str(o, "status"))) continue;
            double amount = Json.num(o, "amountTotal", 0);
            Map<String, Object> customer = server.customers.customer(Json.str(o, "customerId"));
            if (YearMonth.from(local(o, "createdAt")).equals(month) && customer != null
                    && zones.contains(Json.str(Json.map(customer.get("address")), "zoneId"))) {
                ucSalesMonth += amount;
            }
            boolean placed = agentId.equals(Json.str(o, "agentId")) && "AGENT".equals(Json.str(o, "placedBy"));
            boolean assisted = agentId.equals(Json.str(o, "assistedBy"));
            if (!placed && !assisted) continue;
            // An agent's own order counts when booked, an assisted one when the agent marked it.
            ZonedDateTime at = local(o, placed || o.get("assistedAt") == null ? "createdAt" : "assistedAt");
            boolean thisMonth = YearMonth.from(at).equals(month);
            boolean today = thisMonth && at.toLocalDate().equals(now.toLocalDate());
            if (thisMonth) {
                if (placed) { ordersMonth++; salesMonth += amount; } else assistedMonth++;
            }
            if (today) {
                if (placed) { ordersToday++; salesToday += amount; } else assistedToday++;
                gmvToday += amount;
            }
            for (String categoryId : categoryTargets.keySet()) {
                for (Map<String, Object> item : Json.maps(o.get("items"))) {
                    if (!inCategory(Json.str(item, "categoryId", ""), categoryId)) continue;
                    double line = Json.num(item, "subTotal", 0);
                    if (thisMonth) categoryMonth.merge(categoryId, line, Double::sum);
                    if (today) {
                        categoryToday.merge(categoryId, line, Double::sum);
                        shopsToday.computeIfAbsent(categoryId, k -> new HashSet<>()).add(Json.str(o, "customerId"));
                    }
                }
            }
        }
        long visitsToday = 0, visitsMonth = 0, fulfilledToday = 0;
        for (Map<String, Object> log : server.table("visitLogs")) {
            if (!agentId.equals(Json.str(log, "agentId"))) continue;
            ZonedDateTime at = local(log, "createdAt");
            if (!YearMonth.from(at).equals(month)) continue;
            visitsMonth++;
            if (at.toLocalDate().equals(now.toLocalDate())) {
                visitsToday++;
                if (!"VISIT_ONLY".equals(Json.str(log, "logType"))) fulfilledToday++;
            }
        }
        long shopsMonth = 0;
        for (Map<String, Object> c : server.table("customers")) {
            if (agentId.equals(Json.str(c, "createdBy")) && c.get("createdAt") != null
                    && YearMonth.from(local(c, "createdAt")).equals(month)) {
                shopsMonth++;
            }
        }

        Map<String, Object> ucCategoryPush = new LinkedHashMap<>();
        Map<String, Object> productivityPush = new LinkedHashMap<>();
        Map<String, Object> categoryPushMetrics = new LinkedHashMap<>();
        for (String categoryId : categoryTargets.keySet()) {
            ucCategoryPush.put(categoryId, Json.obj("categoryAmount", Json.money(categoryToday.getOrDefault(categoryId, 0.0))));
            productivityPush.put(categoryId, Json.obj("shopCount", (long) shopsToday.getOrDefault(categoryId, Set.of()).size()));
            categoryPushMetrics.put(categoryId, Json.obj("target", Json.dbl(categoryTargets, categoryId),
                    "achieved", Json.money(categoryMonth.getOrDefault(categoryId, 0.0))));
        }
        Map<String, Object> targets = Json.map(agent.get("targets"));
        Map<String, Object> core = new LinkedHashMap<>();
        core.put("Visits", metric(targets, "Visits", visitsMonth));
        core.put("Shops On Map", metric(targets, "Shops On Map", shopsMonth));
        core.put("Assisted Orders", metric(targets, "Assisted Orders", assistedMonth));
        core.put("Agent App Orders", metric(targets, "Agent App Orders", ordersMonth));
        core.put("Direct Sales", metric(targets, "Direct Sales", Json.money(salesMonth)));
        core.put("UC Sales", metric(targets, "UC Sales", Json.money(ucSalesMonth)));

        return Json.obj(
                "DAILY", Json.obj("totalAssistedOrders", assistedToday, "totalMarkedVisits", visitsToday,
                        "totalAgentOrders", ordersToday, "totalGMV", Json.money(gmvToday),
                        "agentSales", Json.money(salesToday), "totalFulfilledVisits", fulfilledToday,
                        "ucCategoryPush", ucCategoryPush, "productivityPush", productivityPush),
                "MONTHLY", Json.obj("coreMetrics", core, "categoryPushMetrics", categoryPushMetrics));
    }

    private static Map<String, Object> metric(Map<String, Object> targets, String name, double achieved) {
        return Json.obj("target", Json.dbl(targets, name), "achieved", achieved);
    }

    private boolean inCategory(String itemCategory, String categoryId) {
        if (itemCategory.equals(categoryId)) return true;
        Map<String, Object> parent = Json.find(server.table("categories"), "id", categoryId);
        return parent != null && Json.find(Json.maps(parent.get("children")), "id", itemCategory) != null;
    }

    /** CategoryProductivityModel (id, name, imageUrl) for category-push and productivity ids (category ids), in the order asked; unknown ids named as given. */
    Object categoryNames(StubServer.Call call) {
        List<Object> names = new ArrayList<>();
        for (String id : call.queries("ids")) {
            Map<String, Object> category = server.catalog.category(id);
            names.add(Json.obj("id", id, "name", category == null ? id : Json.str(category, "title", id),
                    "imageUrl", category == null ? "" : Json.str(category, "imageUrl", "")));
        }
        return names;
    }

    /** AgentModelResponse for every other agent in the team lead's team. */
    Object agents(StubServer.Call call) {
        requireLead(call.agent);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : server.table("agents")) {
            if (a == call.agent || !Json.str(a, "teamId", "").equals(Json.str(call.agent, "teamId"))) continue;
            out.add(Json.obj("agentId", Json.str(a, "agentId"), "userId", Json.str(a, "userId"),
                    "name", Json.str(a, "fullName", ""), "phoneNumber", Json.str(a, "phoneNumber", ""),
                    "status", Json.str(a, "status", "ACTIVE"), "title", Json.str(a, "title", "AGENT"),
                    "teamId", Json.str(a, "teamId", "")));
        }
        return out;
    }

    /** A batch of LocationRequestModel, all the caller's own. */
    Object location(StubServer.Call call) {
        List<Map<String, Object>> batch = call.jsonList();
        for (Map<String, Object> point : batch) {
            if (!Json.str(call.agent, "userId").equals(Json.str(point, "userId"))) {
                throw new ApiError(403, "Locations may only be uploaded for yourself");
            }
            Double lat = Json.dbl(point, "latitude");
            Double lng = Json.dbl(point, "longitude");
            if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                throw new ApiError(400, "Invalid coordinates " + lat + ", " + lng);
            }
        }
        for (Map<String, Object> point : batch) {
            server.table("agentLocations").add(Json.obj("agentId", Json.str(call.agent, "agentId"),
                    "latitude", Json.dbl(point, "latitude"), "longitude", Json.dbl(point, "longitude"),
                    "createdAt", Json.str(point, "createdAt"), "receivedAt", server.now().toString()));
            call.agent.put("lastLocation", Json.obj("latitude", Json.dbl(point, "latitude"),
                    "longitude", Json.dbl(point, "longitude"), "at", Json.str(point, "createdAt")));
        }
        return StubServer.EMPTY;
    }
}

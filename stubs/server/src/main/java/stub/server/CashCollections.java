package stub.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cash collection from stores (CashLimitService) and top-up availability. A store's collection request carries the
 * wallet code (pinCode) the customer got by SMS and tells the agent, which the app checks on the spot. Fulfilling a task
 * COMPLETED (or CANCELLED with a reason) changes the collection's status and adds the collected cash to the agent's
 * cash in hand; the agent is LOCKED once cash in hand reaches their cash limit, and stays LOCKED until they have
 * deposited it (outside the app, {@link #deposit}) and completed the tour, which is refused while cash is in hand.
 */
final class CashCollections {

    private final StubServer server;

    CashCollections(StubServer server) {
        this.server = server;
    }

    private static double cashInHand(Map<String, Object> agent) {
        return Json.money(Json.num(agent, "collectedAmount", 0) - Json.num(agent, "depositedAmount", 0));
    }

    private static boolean locked(Map<String, Object> agent) {
        if (cashInHand(agent) >= Json.num(agent, "cashLimit", Double.MAX_VALUE)) agent.put("locked", true);
        return Json.bool(agent, "locked");
    }

    /** A deposit the agent makes at a bank or HBL shop, outside the app: it lowers their cash in hand. */
    void deposit(String phoneNumber, double amount) {
        Map<String, Object> agent = server.sessions.agentByPhone(phoneNumber);
        if (agent == null) throw new IllegalArgumentException("No agent " + phoneNumber);
        if (amount <= 0 || amount > cashInHand(agent)) {
            throw new IllegalArgumentException("A deposit must be 1.." + Json.price(cashInHand(agent)));
        }
        agent.put("depositedAmount", Json.money(Json.num(agent, "depositedAmount", 0) + amount));
    }

    /** CashLimitResponseDto for the calling agent. */
    Object cashLimit(StubServer.Call call) {
        Map<String, Object> agent = call.agent;
        return Json.obj("collectedAmount", Json.money(Json.num(agent, "collectedAmount", 0)),
                "depositedAmount", Json.money(Json.num(agent, "depositedAmount", 0)),
                "cashInHand", cashInHand(agent),
                "status", locked(agent) ? "LOCKED" : "UNLOCKED");
    }

    /** TopUpConfigResponseDto: the zone's top-up status, UNAVAILABLE while the agent is locked. */
    Object topUpConfig(StubServer.Call call) {
        Map<String, Object> zone = server.customers.zone(call.path("zoneId"));
        if (zone == null) throw new ApiError(404, "No zone " + call.path("zoneId"));
        String status = Json.str(zone, "topUpStatus", "DISABLED");
        if ("AVAILABLE".equals(status) && locked(call.agent)) status = "UNAVAILABLE";
        double limit = Json.num(call.agent, "cashLimit", 0);
        return Json.obj("status", status, "availableLimit", Json.money(Math.max(0, limit - cashInHand(call.agent))));
    }

    private void requireZone(StubServer.Call call, String zoneId) {
        if (server.customers.zone(zoneId) == null) throw new ApiError(404, "No zone " + zoneId);
        if (!Json.strings(call.agent.get("zones")).contains(zoneId)) {
            throw new ApiError(403, "Zone " + zoneId + " is not one of yours");
        }
    }

    /** StoreDto for every store in the zone that has collection requests, with all of them (any status). */
    Object storeCollections(StubServer.Call call) {
        String zoneId = call.path("zoneId");
        requireZone(call, zoneId);
        Map<String, List<Object>> byStore = new LinkedHashMap<>();
        for (Map<String, Object> c : server.table("collections")) {
            Map<String, Object> store = server.customers.customer(Json.str(c, "storeId"));
            if (store == null || !zoneId.equals(Json.str(Json.map(store.get("address")), "zoneId"))) continue;
            byStore.computeIfAbsent(Json.str(store, "id"), k -> new ArrayList<>()).add(Json.obj(
                    "userId", Json.str(c, "userId", Json.str(store, "userId", "")),
                    "topupNumber", Json.str(c, "topupNumber"),
                    "type", Json.str(c, "type", "TOPUP"),
                    "requestedAmount", Json.num(c, "requestedAmount", 0),
                    "fulfilledAmount", Json.num(c, "fulfilledAmount", 0),
                    "pinCode", walletCode(store, c),
                    "createdAt", Json.str(c, "createdAt", ""),
                    "fulfilledAt", Json.str(c, "fulfilledAt"),
                    "status", Json.str(c, "status", "PENDING"),
                    "userChannel", Json.str(c, "userChannel", Json.str(store, "customerChannel", ""))));
        }
        List<Object> out = new ArrayList<>();
        byStore.forEach((storeId, collections) -> {
            Map<String, Object> store = server.customers.customer(storeId);
            Map<String, Object> address = Json.map(store.get("address"));
            out.add(Json.obj("id", storeId, "name", Json.str(store, "storeName", ""),
                    "ownerName", Json.str(store, "ownerName", ""), "phoneNumber", Json.str(store, "phoneNumber", ""),
                    "address", Json.obj("latitude", Json.num(address, "latitude", 0),
                            "longitude", Json.num(address, "longitude", 0),
                            "address", Json.str(address, "address", ""), "zoneId", zoneId,
                            "cityName", server.customers.cityName(server.customers.zone(zoneId)),
                            "storeAddressType", Json.str(address, "storeAddressType", "SHOP")),
                    "collections", collections));
        });
        return out;
    }

    /**
     * The customer's wallet code of a collection reaches the customer by SMS, once, while it is pending; the agent's
     * app gets only its double SHA-256 (hex), against which it checks the code the customer reads out.
     */
    private String walletCode(Map<String, Object> store, Map<String, Object> c) {
        String code = Json.str(c, "pinCode", "");
        if ("PENDING".equals(Json.str(c, "status", "PENDING")) && !Json.bool(c, "codeSent")) {
            server.sms(Json.str(store, "phoneNumber"), "SMS", code + " is your Bazaar wallet code for the top-up "
                    + Json.str(c, "topupNumber") + " of Rs. " + Json.price(Json.num(c, "requestedAmount", 0))
                    + ". Give it to the agent when you hand over the cash.");
            c.put("codeSent", true);
        }
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(sha.digest(sha.digest(code.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** FulfillCollectionRequestDto: all tasks are checked first, then applied together. */
    Object fulfil(StubServer.Call call) {
        Map<String, Object> body = call.json();
        String zoneId = Json.need(body, "zoneId");
        requireZone(call, zoneId);
        List<Map<String, Object>> tasks = Json.maps(body.get("collectionTasks"));
        if (tasks.isEmpty()) throw new ApiError(400, "collectionTasks is empty");
        List<Map<String, Object>> targets = new ArrayList<>();
        for (Map<String, Object> task : tasks) {
            String reference = Json.need(task, "referenceId");
            Map<String, Object> c = Json.find(server.table("collections"), "topupNumber", reference);
            Map<String, Object> store = c == null ? null : server.customers.customer(Json.str(c, "storeId"));
            if (store == null || !zoneId.equals(Json.str(Json.map(store.get("address")), "zoneId"))) {
                throw new ApiError(404, "No collection " + reference + " in zone " + zoneId);
            }
            if (!"PENDING".equals(Json.str(c, "status", "PENDING"))) {
                throw new ApiError(409, "Collection " + reference + " is already " + Json.str(c, "status"));
            }
            String status = Json.need(task, "status");
            double collected = Json.num(task, "amountCollected", 0);
            if (status.equals("COMPLETED")) {
                if (collected <= 0 || collected > Json.num(c, "requestedAmount", 0)) {
                    throw new ApiError(400, "Collection " + reference + ": amountCollected must be 1.."
                            + Json.price(Json.num(c, "requestedAmount", 0)));
                }
            } else if (status.equals("CANCELLED")) {
                if (Json.str(task, "reason", "EMPTY").equals("EMPTY")) {
                    throw new ApiError(400, "Collection " + reference + ": a cancellation needs a reason");
                }
            } else {
                throw new ApiError(400, "Collection " + reference + ": status must be COMPLETED or CANCELLED");
            }
            targets.add(c);
        }
        // The app reads createdAt/fulfilledAt as UTC "yyyy-MM-dd'T'HH:mm:ss".
        String now = LocalDateTime.ofInstant(server.now(), ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString();
        for (int i = 0; i < tasks.size(); i++) {
            Map<String, Object> task = tasks.get(i);
            Map<String, Object> c = targets.get(i);
            String status = Json.str(task, "status");
            c.put("status", status);
            c.put("fulfilledAt", now);
            c.put("fulfilledBy", Json.str(call.agent, "agentId"));
            if (status.equals("COMPLETED")) {
                double collected = Json.money(Json.num(task, "amountCollected", 0));
                c.put("fulfilledAmount", collected);
                call.agent.put("collectedAmount", Json.money(Json.num(call.agent, "collectedAmount", 0) + collected));
            } else {
                c.put("cancellationReason", Json.str(task, "reason"));
            }
        }
        return StubServer.EMPTY;
    }

    /** Ends the agent's collection tour; refused while cash is still in hand. */
    Object completeTour(StubServer.Call call) {
        double cash = cashInHand(call.agent);
        if (cash > 0) throw new ApiError(409, "Deposit the Rs. " + Json.price(cash) + " in hand before completing the tour");
        call.agent.put("tourCompletedAt", server.now().toString());
        call.agent.remove("locked");
        return StubServer.EMPTY;
    }
}

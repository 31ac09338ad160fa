package stub.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Customers (stores) and their areas: search and details, the agent's visit plan, zones with their polygons and
 * hierarchy (city, zone, town, UC; a "zone id" on a customer, agent or collection is the UC-level area's id),
 * the zone at a location (point in polygon), deposit providers near a location, and the customer sign-up calls
 * (phone OTP, users, stores, shop types, CNIC images and details).
 */
final class Customers {

    private final StubServer server;
    private final Map<String, Map<String, Object>> signupOtps = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    private final Map<String, StubServer.Binary> images = new HashMap<>();
    /** The number each agent last verified by OTP, and CNIC details sent for such a number before its user exists. */
    private final Map<String, String> verifiedBy = new HashMap<>();
    private final Map<String, Map<String, Object>> pendingCnic = new HashMap<>();

    Customers(StubServer server) {
        this.server = server;
    }

    /** Pakistani mobile numbers in any of their spellings (+92300..., 0092300..., 0300...) as 0300.... */
    static String normalPhone(String phone) {
        if (phone == null) return "";
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.startsWith("0092")) digits = "0" + digits.substring(4);
        else if (digits.startsWith("92") && digits.length() == 12) digits = "0" + digits.substring(2);
        else if (digits.startsWith("3") && digits.length() == 10) digits = "0" + digits;
        return digits;
    }

    // ---- customers ---------------------------------------------------------------------------------------------

    Map<String, Object> customer(String id) {
        return Json.find(server.table("customers"), "id", id);
    }

    Map<String, Object> requireCustomer(String id) {
        Map<String, Object> customer = customer(id);
        if (customer == null) throw new ApiError(404, "No customer " + id);
        return customer;
    }

    /** CustomerResponseModel. */
    static Map<String, Object> customerJson(Map<String, Object> c) {
        Map<String, Object> address = Json.map(c.get("address"));
        List<Map<String, Object>> partners = new ArrayList<>();
        for (Map<String, Object> p : Json.maps(c.get("partnerChannels"))) {
            partners.add(Json.obj("partnerId", Json.str(p, "partnerId", ""),
                    "customerChannel", Json.str(p, "customerChannel", ""), "zoneId", Json.str(p, "zoneId", "")));
        }
        return Json.obj(
                "id", Json.str(c, "id"),
                "name", Json.str(c, "storeName"),
                "ownerName", Json.str(c, "ownerName"),
                "phoneNumber", Json.str(c, "phoneNumber", ""),
                "address", address == null ? null : Json.obj(
                        "id", Json.str(address, "id"),
                        "address", Json.str(address, "address"),
                        "latitude", Json.dbl(address, "latitude"),
                        "longitude", Json.dbl(address, "longitude"),
                        "zoneId", Json.str(address, "zoneId")),
                "status", Json.str(c, "status", "ACTIVE"),
                "customerChannel", Json.str(c, "customerChannel", ""),
                "partnerChannels", partners);
    }

    /**
     * By customer id or by phone number, in any spelling. No match is answered with a server error: the
     * app's search reads any HTTP 5xx as "no such customer" and offers the sign-up.
     */
    Object search(StubServer.Call call) {
        String key = call.needQuery("customerId").trim();
        Map<String, Object> found = customer(key);
        if (found == null && !normalPhone(key).isEmpty()) {
            for (Map<String, Object> c : server.table("customers")) {
                if (normalPhone(key).equals(normalPhone(Json.str(c, "phoneNumber")))) found = c;
            }
        }
        if (found == null) throw new ApiError(500, "No customer matches " + key);
        return customerJson(found);
    }

    Object details(StubServer.Call call) {
        List<Object> out = new ArrayList<>();
        for (String id : call.queries("ids")) {
            Map<String, Object> c = customer(id);
            if (c != null) out.add(customerJson(c));
        }
        return out;
    }

    /** The calling agent's open visits (a visit is closed by a visit log for its customer). */
    Object visits(StubServer.Call call) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> v : server.table("visits")) {
            if (!Json.str(call.agent, "agentId", "").equals(Json.str(v, "agentId"))) continue;
            if (!"OPEN".equals(Json.str(v, "status", "OPEN"))) continue;
            out.add(Json.obj("customerId", Json.str(v, "customerId"), "notes", Json.str(v, "notes", ""),
                    "id", Json.str(v, "id"), "visitPriority", Json.lng(v, "priority", 0)));
        }
        return Json.obj("visits", out);
    }

    // ---- zones -------------------------------------------------------------------------------------------------

    Map<String, Object> zone(String id) {
        return Json.find(server.table("zones"), "id", id);
    }

    /** ZoneDetailsResponse for each known id: names of its zone, town and UC, and its polygon. */
    Object zoneDetails(StubServer.Call call) {
        List<Object> out = new ArrayList<>();
        for (String id : Json.strings(call.json().get("ids"))) {
            Map<String, Object> z = zone(id);
            if (z == null) continue;
            List<Object> points = new ArrayList<>();
            StringBuilder wkt = new StringBuilder("POLYGON((");
            List<double[]> polygon = polygon(z);
            for (int i = 0; !polygon.isEmpty() && i <= polygon.size(); i++) {
                double[] p = polygon.get(i % polygon.size());
                if (i < polygon.size()) points.add(Json.obj("lat", p[0], "lng", p[1]));
                wkt.append(i == 0 ? "" : ", ").append(p[1]).append(' ').append(p[0]);
            }
            out.add(Json.obj(
                    "zone", Json.str(Json.map(z.get("zone")), "name", ""),
                    "town", Json.str(Json.map(z.get("town")), "name", ""),
                    "uc", Json.str(z, "name", ""),
                    "polygonText", polygon.isEmpty() ? "POLYGON EMPTY" : wkt.append("))").toString(),
                    "polygonLatLong", points));
        }
        return out;
    }

    /** ZoneDetailsModel: the area's city, zone, town and UC. */
    Object zoneInfo(StubServer.Call call) {
        String id = call.path("zoneId");
        Map<String, Object> z = zone(id);
        if (z == null) throw new ApiError(404, "No zone " + id);
        Map<String, Object> city = Json.find(server.table("cities"), "id", Json.str(z, "cityId"));
        String status = Json.str(z, "status", "ACTIVE");
        return Json.obj(
                "city", city == null ? null : level(city, Json.str(city, "status", "ACTIVE")),
                "zone", level(Json.map(z.get("zone")), status),
                "town", level(Json.map(z.get("town")), status),
                "uc", level(z, status));
    }

    private static Map<String, Object> level(Map<String, Object> source, String status) {
        if (source == null) return null;
        return Json.obj("id", Json.str(source, "id", ""), "name", Json.str(source, "name", ""), "status", status);
    }

    /** AgentZonesResponse for the calling agent. */
    Object agentZones(StubServer.Call call) {
        List<Object> zones = new ArrayList<>();
        for (String id : Json.strings(call.agent.get("zones"))) zones.add(Json.obj("zoneId", id));
        List<Object> brands = null;
        if (call.agent.get("brands") instanceof List) {
            brands = new ArrayList<>();
            for (String id : Json.strings(call.agent.get("brands"))) brands.add(Json.obj("brandId", id));
        }
        return Json.obj("agentId", Json.str(call.agent, "agentId", ""), "title", Json.str(call.agent, "title", ""),
                "teamId", Json.str(call.agent, "teamId", ""), "zones", zones, "brands", brands);
    }

    /** ZoneResponseModel: the active area containing the point, with its partners for the store type's channel. */
    Object zoneByLocation(StubServer.Call call) {
        double lat = parse(call.needQuery("lat"), "lat");
        double lng = parse(call.needQuery("lng"), "lng");
        String storeType = call.needQuery("storeType");
        Map<String, Object> shopType = shopType(storeType);
        if (shopType == null) throw new ApiError(400, "Unknown store type " + storeType);
        Map<String, Object> z = zoneAt(lat, lng);
        if (z == null) throw new ApiError(404, "This location is outside the service area");
        String channel = Json.str(shopType, "customerChannel", "");
        List<Object> partners = new ArrayList<>();
        for (String partnerId : Json.strings(z.get("partners"))) {
            partners.add(Json.obj("partnerId", partnerId, "customerChannel", channel, "zoneId", Json.str(z, "id")));
        }
        return Json.obj("zone", Json.obj("id", Json.str(z, "id"), "name", Json.str(z, "name", "")),
                "partnerChannels", partners);
    }

    Map<String, Object> zoneAt(double lat, double lng) {
        for (Map<String, Object> z : server.table("zones")) {
            if ("ACTIVE".equals(Json.str(z, "status", "ACTIVE")) && contains(polygon(z), lat, lng)) return z;
        }
        return null;
    }

    static double parse(String value, String name) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ApiError(400, name + " must be a number");
        }
    }

    private static List<double[]> polygon(Map<String, Object> zone) {
        List<double[]> points = new ArrayList<>();
        Object raw = zone.get("polygon");
        if (raw instanceof List<?> list) {
            for (Object p : list) {
                if (p instanceof List<?> pair && pair.size() == 2) {
                    points.add(new double[]{((Number) pair.get(0)).doubleValue(), ((Number) pair.get(1)).doubleValue()});
                }
            }
        }
        return points;
    }

    /** Ray casting over [lat, lng] vertices. */
    static boolean contains(List<double[]> polygon, double lat, double lng) {
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            double[] a = polygon.get(i);
            double[] b = polygon.get(j);
            if ((a[1] > lng) != (b[1] > lng) && lat < (b[0] - a[0]) * (lng - a[1]) / (b[1] - a[1]) + a[0]) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** Great-circle distance in metres. */
    static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371008.8;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    /** ServiceProviderResponse: providers of the kind within the configured radius, nearest first. */
    Object serviceProviders(StubServer.Call call) {
        String kind = call.needQuery("kind");
        double lat = parse(call.needQuery("lat"), "lat");
        double lng = parse(call.needQuery("lng"), "lng");
        double radius = Json.num(server.settings(), "serviceProviderRadiusMetres", 5000);
        List<Map<String, Object>> near = new ArrayList<>();
        for (Map<String, Object> p : server.table("serviceProviders")) {
            if (!kind.equals(Json.str(p, "kind"))) continue;
            double d = distanceMetres(lat, lng, Json.num(p, "latitude", 0), Json.num(p, "longitude", 0));
            if (d <= radius) near.add(Json.obj("shopName", Json.str(p, "shopName", ""),
                    "latitude", Json.num(p, "latitude", 0), "longitude", Json.num(p, "longitude", 0), "_d", d));
        }
        near.sort(Comparator.comparingDouble(p -> (Double) p.get("_d")));
        near.forEach(p -> p.remove("_d"));
        return Json.obj("serviceProviders", near);
    }

    // ---- sign-up -----------------------------------------------------------------------------------------------

    Object requestSignupOtp(StubServer.Call call) {
        String phone = Json.need(call.json(), "phoneNumber");
        String number = normalPhone(phone);
        if (!number.matches("03\\d{9}")) throw new ApiError(400, phone + " is not a mobile number");
        String otp = server.otp();
        String hashKey = server.secret("otp_");
        long ttl = Json.lng(server.settings(), "otpTtlSeconds", 300);
        signupOtps.put(number, Json.obj("otp", otp, "hashKey", hashKey,
                "expiresAt", server.now().plusSeconds(ttl).toEpochMilli(), "attempts", 0L));
        server.sms(phone, "SMS", otp + " is your Bazaar verification code. It expires in " + ttl / 60 + " minutes.");
        return Json.obj("hashKey", hashKey);
    }

    /** true when the OTP matches the last one sent to the number under this hash token; each OTP verifies once. */
    Object validateSignupOtp(StubServer.Call call) {
        Map<String, Object> body = call.json();
        String number = normalPhone(Json.need(body, "phoneNumber"));
        Map<String, Object> issued = signupOtps.get(number);
        if (issued == null) return false;
        if (server.now().toEpochMilli() > (Long) issued.get("expiresAt")
                || !Json.str(issued, "hashKey").equals(Json.str(body, "hashToken"))) {
            return false;
        }
        long attempts = (Long) issued.get("attempts") + 1;
        issued.put("attempts", attempts);
        if (!Json.str(issued, "otp").equals(Json.str(body, "otp", "").trim())) {
            if (attempts >= 5) signupOtps.remove(number);
            return false;
        }
        signupOtps.remove(number);
        verifiedPhones.add(number);
        verifiedBy.put(call.agentUserId(), number);
        return true;
    }

    private Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> u : server.table("users")) {
            if (normalPhone(phone).equals(normalPhone(Json.str(u, "phoneNumber")))) return u;
        }
        return null;
    }

    /** UserResponseModel. */
    private static Map<String, Object> userJson(Map<String, Object> u) {
        return Json.obj("id", Json.str(u, "id"), "fullName", Json.str(u, "fullName", ""),
                "phoneNumber", Json.str(u, "phoneNumber", ""), "nationalId", Json.str(u, "nationalId", ""),
                "countryCode", Json.str(u, "countryCode", "PK"), "accountStatus", Json.str(u, "accountStatus", "ENABLED"));
    }

    Object userByNumber(StubServer.Call call) {
        Map<String, Object> user = userByPhone(call.path("phoneNumber"));
        if (user == null) throw new ApiError(404, "No user with number " + call.path("phoneNumber"));
        return userJson(user);
    }

    /** By value or by name (the app's shop type sheet keeps only the names, and the form sends the chosen name). */
    Map<String, Object> shopType(String value) {
        Map<String, Object> byValue = Json.find(server.table("shopTypes"), "value", value);
        return byValue != null ? byValue : Json.find(server.table("shopTypes"), "name", value);
    }

    Object shopTypes(StubServer.Call call) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : server.table("shopTypes")) {
            out.add(Json.obj("name", Json.str(t, "name", ""), "value", Json.str(t, "value", "")));
        }
        return out;
    }

    /** A new number must have passed the sign-up OTP first. */
    Object createUser(StubServer.Call call) {
        Map<String, Object> body = call.json();
        String phone = Json.need(body, "phoneNumber");
        String fullName = Json.need(body, "fullName");
        if (userByPhone(phone) != null) throw new ApiError(409, "A user with number " + phone + " already exists");
        if (!verifiedPhones.contains(normalPhone(phone))) throw new ApiError(400, phone + " has not been verified by OTP");
        Map<String, Object> cnic = pendingCnic.remove(normalPhone(phone));
        if (cnic != null && Json.str(body, "nationalId", "").isBlank()) body.put("nationalId", Json.str(cnic, "nationalId"));
        String status = Json.str(body, "accountStatus", "ENABLED");
        if (!status.equals("ENABLED") && !status.equals("DISABLED")) throw new ApiError(400, "Unknown accountStatus " + status);
        List<Map<String, Object>> users = server.table("users");
        Map<String, Object> user = Json.obj("id", server.nextId("usr-", users, "id"), "fullName", fullName,
                "phoneNumber", phone, "nationalId", Json.str(body, "nationalId", ""),
                "countryCode", Json.str(body, "countryCode", "PK"), "accountStatus", status,
                "password", Json.str(body, "password", ""), "createdBy", call.agentUserId());
        if (cnic != null) user.putAll(Json.obj("cnicFrontUrl", Json.str(cnic, "frontUrl"), "cnicBackUrl", Json.str(cnic, "backUrl")));
        users.add(user);
        return userJson(user);
    }

    Object updateUser(StubServer.Call call) {
        Map<String, Object> body = call.json();
        String id = call.path("id");
        Map<String, Object> user = Json.find(server.table("users"), "id", id);
        if (user == null) throw new ApiError(404, "No user " + id);
        String phone = Json.str(body, "phoneNumber");
        if (phone != null) {
            Map<String, Object> holder = userByPhone(phone);
            if (holder != null && holder != user) throw new ApiError(409, phone + " belongs to another user");
        }
        for (String key : List.of("fullName", "password", "phoneNumber", "nationalId", "countryCode", "accountStatus")) {
            String value = Json.str(body, key);
            if (value != null) user.put(key, value);
        }
        return userJson(user);
    }

    /** CreateStoreRequestModel → a new customer, PENDING until the backend's verification. */
    Object createStore(StubServer.Call call) {
        Map<String, Object> body = call.json();
        Map<String, Object> owner = Json.map(body.get("user"));
        String userId = Json.str(owner, "userId", Json.str(body, "id"));
        Map<String, Object> user = Json.find(server.table("users"), "id", userId);
        if (user == null) throw new ApiError(400, "No user " + userId + " to own the store");
        String storeId = Json.need(body, "id");
        if (customer(storeId) != null) throw new ApiError(409, "Store " + storeId + " already exists");
        Map<String, Object> address = Json.map(body.get("address"));
        if (address == null) throw new ApiError(400, "address is required");
        String zoneId = Json.str(address, "zoneId", "");
        Map<String, Object> z = zone(zoneId);
        if (z == null) throw new ApiError(400, "Unknown zone " + zoneId);
        double lat = Json.num(address, "latitude", 0);
        double lng = Json.num(address, "longitude", 0);
        if (!contains(polygon(z), lat, lng)) throw new ApiError(400, "The store's location is not inside zone " + zoneId);
        Map<String, Object> shopType = shopType(Json.str(body, "storeType", ""));
        if (shopType == null) throw new ApiError(400, "Unknown store type " + Json.str(body, "storeType"));
        List<Map<String, Object>> partners = new ArrayList<>();
        for (Map<String, Object> p : Json.maps(body.get("partners"))) {
            partners.add(Json.obj("partnerId", Json.str(p, "partnerId", ""),
                    "customerChannel", Json.str(p, "customerChannel", ""), "zoneId", Json.str(p, "zoneId", "")));
        }
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("id", storeId);
        customer.put("storeName", Json.need(body, "name"));
        customer.put("ownerName", Json.str(body, "ownerName", Json.str(user, "fullName")));
        customer.put("phoneNumber", Json.str(body, "phoneNumber", Json.str(user, "phoneNumber")));
        customer.put("status", "PENDING");
        customer.put("customerChannel", Json.str(shopType, "customerChannel", ""));
        customer.put("storeType", Json.str(shopType, "value"));
        customer.put("userId", userId);
        customer.put("referralCode", Json.str(body, "referralCode", ""));
        customer.put("address", Json.obj("id", Json.str(address, "id", storeId), "address", Json.str(address, "address", ""),
                "latitude", lat, "longitude", lng, "zoneId", zoneId, "cityName", cityName(z), "storeAddressType", "SHOP"));
        customer.put("partnerChannels", partners);
        customer.put("createdBy", Json.str(call.agent, "agentId"));
        customer.put("createdAt", server.now().toString());
        server.table("customers").add(customer);
        return customerJson(customer);
    }

    String cityName(Map<String, Object> zone) {
        Map<String, Object> city = Json.find(server.table("cities"), "id", Json.str(zone, "cityId"));
        return Json.str(city, "name", "");
    }

    /** Keeps the multipart's file part; its id is the URL it can be read back from. */
    Object uploadImage(StubServer.Call call) {
        String contentType = call.header("Content-Type");
        byte[] bytes = call.body;
        String partType = "application/octet-stream";
        if (contentType != null && contentType.contains("boundary=")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
            String raw = new String(call.body, StandardCharsets.ISO_8859_1);
            int start = raw.indexOf(boundary);
            int headersEnd = start < 0 ? -1 : raw.indexOf("\r\n\r\n", start);
            int end = headersEnd < 0 ? -1 : raw.indexOf("\r\n" + boundary, headersEnd);
            if (end < 0) throw new ApiError(400, "The multipart body has no part");
            String headers = raw.substring(start, headersEnd).toLowerCase();
            int ct = headers.indexOf("content-type:");
            if (ct >= 0) partType = headers.substring(ct + 13).split("\r\n")[0].trim();
            bytes = raw.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
        }
        if (bytes.length == 0) throw new ApiError(400, "The image is empty");
        String id = "img-" + (images.size() + 1);
        images.put(call.path("type") + "/" + id, new StubServer.Binary(partType, bytes));
        return Json.obj("id", server.baseUrl() + "agent/images/" + call.path("type") + "/" + id);
    }

    Object image(StubServer.Call call) {
        StubServer.Binary image = images.get(call.path("type") + "/" + call.path("id"));
        if (image == null) throw new ApiError(404, "No such image");
        return image;
    }

    /**
     * CnicDetailModel: both images must have been uploaded here; the user is found by national id, else it is the
     * shop the agent is signing up (createUser then takes the national id and images).
     */
    Object updateCnic(StubServer.Call call) {
        Map<String, Object> body = call.json();
        String nationalId = Json.need(body, "nationalId");
        if (!nationalId.replaceAll("[^0-9]", "").matches("\\d{13}")) throw new ApiError(400, nationalId + " is not a CNIC number");
        for (String side : List.of("frontUrl", "backUrl")) {
            String url = Json.need(body, side);
            String key = url.substring(url.indexOf("agent/images/") < 0 ? 0 : url.indexOf("agent/images/") + 13);
            if (!images.containsKey(key)) throw new ApiError(400, side + " is not an uploaded image");
        }
        Map<String, Object> user = null;
        for (Map<String, Object> u : server.table("users")) {
            if (nationalId.replaceAll("[^0-9]", "").equals(Json.str(u, "nationalId", "").replaceAll("[^0-9]", ""))) user = u;
        }
        // A shop being signed up sends its CNIC before its user is made: kept for the number the agent verified last.
        String signingUp = verifiedBy.get(call.agentUserId());
        if (user == null && signingUp != null && userByPhone(signingUp) == null) {
            pendingCnic.put(signingUp, body);
            return StubServer.EMPTY;
        }
        if (user == null) throw new ApiError(404, "No user with CNIC " + nationalId);
        user.put("cnicFrontUrl", Json.str(body, "frontUrl"));
        user.put("cnicBackUrl", Json.str(body, "backUrl"));
        return StubServer.EMPTY;
    }
}

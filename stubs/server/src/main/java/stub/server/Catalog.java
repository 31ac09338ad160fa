package stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The catalogue: categories (with sub-categories), products with prices, stock and volumetric slabs, product
 * search by keyword and by category (filtered by the request's city, customer channel and the agent's brands,
 * 0-based pages), recommendations from the order history, promos, basket refresh and taxes. Also the pricing of
 * a basket line, which orders use.
 */
final class Catalog {

    private final StubServer server;

    Catalog(StubServer server) {
        this.server = server;
    }

    Map<String, Object> product(String id) {
        for (Map<String, Object> p : server.table("products")) {
            if (id != null && (id.equals(Json.str(p, "id")) || id.equals(Json.str(p, "variantId")))) return p;
        }
        return null;
    }

    Map<String, Object> category(String id) {
        for (Map<String, Object> c : server.table("categories")) {
            if (id.equals(Json.str(c, "id"))) return c;
            Map<String, Object> child = Json.find(Json.maps(c.get("children")), "id", id);
            if (child != null) return child;
        }
        return null;
    }

    /**
     * The unit price for this quantity: with the line's promo (the product's volumetric offer) and a slab reached,
     * actualPrice less the largest discount reached, as the app prices it; else discountedPrice.
     */
    double unitPrice(Map<String, Object> product, long quantity, String promoId) {
        double price = Json.num(product, "discountedPrice", Json.num(product, "actualPrice", 0));
        double discount = 0;
        Map<String, Object> volumetric = Json.map(product.get("volumetric"));
        if (volumetric != null && Json.str(volumetric, "promoId", "").equals(promoId)) {
            for (Map<String, Object> slab : Json.maps(volumetric.get("slabs"))) {
                if (quantity >= Json.lng(slab, "quantity", Long.MAX_VALUE)) {
                    discount = Math.max(discount, Json.num(slab, "discount", 0));
                }
            }
        }
        return Json.money(discount > 0 ? Math.max(0, Json.num(product, "actualPrice", 0) - discount) : price);
    }

    /** Whether the product is sold in the city and to the channel (an empty city or channel doesn't filter). */
    boolean sold(Map<String, Object> product, String cityId, String channel) {
        if (Boolean.FALSE.equals(product.get("active"))) return false;
        List<String> cities = Json.strings(product.get("cityIds"));
        if (!cities.isEmpty() && cityId != null && !cityId.isEmpty() && !cities.contains(cityId)) return false;
        List<String> channels = Json.strings(product.get("channels"));
        return channels.isEmpty() || channel == null || channel.isEmpty() || channels.contains(channel);
    }

    /** ProductSearchModel. */
    Map<String, Object> productJson(Map<String, Object> p, String recommendationType) {
        Map<String, Object> category = category(Json.str(p, "categoryId", ""));
        Double retail = Json.dbl(p, "retailPrice");
        return Json.obj(
                "id", Json.str(p, "id"),
                "title", Json.str(p, "title", ""),
                "imageUrl", Json.str(p, "imageUrl", ""),
                "description", Json.str(p, "description", ""),
                "discountedPrice", Json.price(Json.num(p, "discountedPrice", Json.num(p, "actualPrice", 0))),
                "actualPrice", Json.price(Json.num(p, "actualPrice", 0)),
                "retailPrice", retail == null ? null : Json.price(retail),
                "variantId", Json.str(p, "variantId", Json.str(p, "id")),
                "vendor", Json.str(p, "vendor", ""),
                "availableStock", Json.lng(p, "stock", 0),
                "uomSale", Json.str(p, "uomSale"),
                "salesTaxId", Json.str(p, "salesTaxId", ""),
                "purchaseTaxId", Json.str(p, "purchaseTaxId", ""),
                "category", category == null ? "" : Json.str(category, "title", ""),
                "categoryId", Json.str(p, "categoryId", ""),
                "brandId", Json.str(p, "brandId", ""),
                "recommendationType", recommendationType);
    }

    // ---- categories --------------------------------------------------------------------------------------------

    /** CategoriesResponseModelV2 for the city (zone = city id) and customer channel. */
    Object categories(StubServer.Call call) {
        String cityId = call.query("zone");
        String channel = call.query("customerCode");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : server.table("categories")) {
            if (!offered(c, cityId)) continue;
            List<Object> children = new ArrayList<>();
            for (Map<String, Object> child : Json.maps(c.get("children"))) {
                if (offered(child, cityId)) children.add(categoryJson(child, "child", null, cityId, channel));
            }
            out.add(categoryJson(c, "parent", children, cityId, channel));
        }
        return Json.obj("categories", out);
    }

    private boolean offered(Map<String, Object> category, String cityId) {
        List<String> cities = Json.strings(category.get("cityIds"));
        return cities.isEmpty() || cityId == null || cityId.isEmpty() || cities.contains(cityId);
    }

    /** A category is enabled when it is not switched off and has a product on sale in the city for the channel. */
    private Map<String, Object> categoryJson(Map<String, Object> c, String type, List<Object> children,
                                             String cityId, String channel) {
        boolean hasProducts = false;
        for (Map<String, Object> p : server.table("products")) {
            if (inCategory(p, Json.str(c, "id")) && sold(p, cityId, channel)) hasProducts = true;
        }
        return Json.obj(
                "id", Json.str(c, "id"),
                "title", Json.str(c, "title"),
                "description", Json.str(c, "description"),
                "imageUrl", Json.str(c, "imageUrl"),
                "handle", Json.str(c, "handle"),
                "isEnabled", !Boolean.FALSE.equals(c.get("isEnabled")) && hasProducts,
                "categoryType", type,
                "children", children);
    }

    private boolean inCategory(Map<String, Object> product, String categoryId) {
        String own = Json.str(product, "categoryId", "");
        if (own.equals(categoryId)) return true;
        Map<String, Object> parent = Json.find(server.table("categories"), "id", categoryId);
        return parent != null && Json.find(Json.maps(parent.get("children")), "id", own) != null;
    }

    // ---- search ------------------------------------------------------------------------------------------------

    Object search(StubServer.Call call) {
        return page(call.json(), null, call.agent);
    }

    Object searchByCategory(StubServer.Call call) {
        String categoryId = call.path("categoryId");
        if (category(categoryId) == null) throw new ApiError(404, "No category " + categoryId);
        return page(call.json(), categoryId, call.agent);
    }

    /**
     * ProductRequestModel → one page of ProductSearchModel. An agent tied to brands (their "brands" in the data)
     * sees only those brands, whatever the request's brandIds say.
     */
    private List<Object> page(Map<String, Object> request, String categoryId, Map<String, Object> agent) {
        Map<String, Object> paging = Json.map(request.get("paginationDetails"));
        if (paging == null) throw new ApiError(400, "paginationDetails is required");
        long page = Json.lng(paging, "page", 0);
        long size = Json.lng(paging, "size", 20);
        if (page < 0 || size <= 0 || size > 100) throw new ApiError(400, "page must be >= 0 and size 1..100");
        String keyword = Json.str(paging, "searchKey", "").trim().toLowerCase(Locale.ROOT);
        String cityId = Json.str(Json.map(request.get("zoneInfo")), "cityId", "");
        String channel = Json.str(request, "customerChannel", "");
        List<String> brands = Json.strings(request.get("brandIds"));
        List<String> agentBrands = agent.get("brands") instanceof List ? Json.strings(agent.get("brands")) : null;
        List<Object> matches = new ArrayList<>();
        for (Map<String, Object> p : server.table("products")) {
            if (categoryId != null && !inCategory(p, categoryId)) continue;
            if (!sold(p, cityId, channel)) continue;
            if (!brands.isEmpty() && !brands.contains(Json.str(p, "brandId", ""))) continue;
            if (agentBrands != null && !agentBrands.contains(Json.str(p, "brandId", ""))) continue;
            if (!keyword.isEmpty()) {
                Map<String, Object> category = category(Json.str(p, "categoryId", ""));
                String text = (Json.str(p, "title", "") + " " + Json.str(p, "description", "") + " "
                        + Json.str(p, "vendor", "") + " " + Json.str(category, "title", "")).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String word : keyword.split("\\s+")) all &= text.contains(word);
                if (!all) continue;
            }
            matches.add(productJson(p, null));
        }
        int from = (int) Math.min(matches.size(), page * size);
        int to = (int) Math.min(matches.size(), from + size);
        return new ArrayList<>(matches.subList(from, to));
    }

    /**
     * RecommendedProductResponseModel: "Buy Again" (what this customer ordered before, latest first) and
     * "Top Selling" (the most ordered quantities over all orders), each limited to products on sale.
     */
    Object recommendations(StubServer.Call call) {
        String customerId = call.path("customerId");
        server.customers.requireCustomer(customerId);
        Map<String, Object> body = call.json();
        String cityId = Json.str(Json.map(body.get("zoneInfo")), "cityId", "");
        String channel = Json.str(body, "customerChannel", "");
        int limit = (int) Json.lng(server.settings(), "recommendationsPerType", 10);

        List<Map<String, Object>> orders = new ArrayList<>(server.table("orders"));
        orders.sort((a, b) -> Json.str(b, "createdAt", "").compareTo(Json.str(a, "createdAt", "")));
        LinkedHashMap<String, Long> again = new LinkedHashMap<>();
        Map<String, Long> sold = new HashMap<>();
        for (Map<String, Object> order : orders) {
            for (Map<String, Object> item : Json.maps(order.get("items"))) {
                String id = Json.str(item, "productId");
                long quantity = Json.lng(item, "quantity", 0);
                sold.merge(id, quantity, Long::sum);
                if (customerId.equals(Json.str(order, "customerId"))) again.putIfAbsent(id, quantity);
            }
        }
        List<String> top = new ArrayList<>(sold.keySet());
        top.sort((a, b) -> Long.compare(sold.get(b), sold.get(a)));

        Map<String, Object> recommendations = new LinkedHashMap<>();
        addRecommendations(recommendations, "Buy Again", "BUY_AGAIN", new ArrayList<>(again.keySet()), cityId, channel, limit);
        addRecommendations(recommendations, "Top Selling", "TOP_SELLING", top, cityId, channel, limit);
        return Json.obj("recommendations", recommendations);
    }

    private void addRecommendations(Map<String, Object> out, String title, String type, List<String> ids,
                                    String cityId, String channel, int limit) {
        List<Object> products = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> p = product(id);
            if (p != null && sold(p, cityId, channel) && products.size() < limit) products.add(productJson(p, type));
        }
        if (!products.isEmpty()) out.put(title, products);
    }

    /** Promo: the volumetric offers of the products sold in this city to this customer channel (the app caches them). */
    Object promos(StubServer.Call call) {
        String cityId = call.needQuery("cityId");
        String channel = call.needQuery("customerChannel");
        List<Object> volumetric = new ArrayList<>();
        for (Map<String, Object> p : server.table("products")) {
            Map<String, Object> offer = Json.map(p.get("volumetric"));
            if (offer == null || !sold(p, cityId, channel)) continue;
            List<Object> slabs = new ArrayList<>();
            for (Map<String, Object> slab : Json.maps(offer.get("slabs"))) {
                slabs.add(Json.obj("quantity", Json.lng(slab, "quantity", 0), "discount", Json.price(Json.num(slab, "discount", 0))));
            }
            volumetric.add(Json.obj(
                    "promoId", Json.str(offer, "promoId", ""),
                    "promoCode", Json.str(offer, "promoCode", ""),
                    "payload", Json.obj("sku", Json.str(p, "sku", Json.str(p, "id")), "type", "VOLUMETRIC",
                            "variantId", Json.str(p, "variantId", Json.str(p, "id"))),
                    "discountSlab", slabs));
        }
        return Json.obj("volumetric", volumetric);
    }

    /** RefreshCartModel → RefreshCartResponseModel per line: the prices that changed, whether it is in stock, the stock. */
    Object refreshCart(StubServer.Call call) {
        Map<String, Object> body = call.json();
        String cityId = Json.str(Json.map(body.get("zoneInfo")), "cityId", "");
        String channel = Json.str(body, "customerChannel", "");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> line : Json.maps(body.get("products"))) {
            String id = Json.str(line, "id", "");
            Map<String, Object> p = product(id);
            if (p == null || !sold(p, cityId, channel)) {
                out.add(Json.obj("id", id, "newActualPrice", null, "newDiscountedPrice", null, "newRetailPrice", null,
                        "inventoryStatus", "UNAVAILABLE", "availableStock", 0L));
                continue;
            }
            long stock = Json.lng(p, "stock", 0);
            out.add(Json.obj(
                    "id", id,
                    "newActualPrice", changed(line, "actualPrice", Json.money(Json.num(p, "actualPrice", 0))),
                    "newDiscountedPrice", changed(line, "discountedPrice", Json.money(Json.num(p, "discountedPrice", Json.num(p, "actualPrice", 0)))),
                    "newRetailPrice", changed(line, "retailPrice", Json.dbl(p, "retailPrice")),
                    "inventoryStatus", stock > 0 ? "IN_STOCK" : "OUT_OF_STOCK",
                    "availableStock", stock));
        }
        return out;
    }

    /** Today's price when it differs from the one the basket line holds, else null (unchanged). */
    private static Double changed(Map<String, Object> line, String key, Double today) {
        return today == null || today.equals(Json.dbl(line, key)) ? null : today;
    }

    Object taxes(StubServer.Call call) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : server.table("taxes")) {
            out.add(Json.obj("id", Json.str(t, "id"), "taxType", Json.str(t, "taxType"),
                    "amountType", Json.str(t, "amountType"), "amount", Json.dbl(t, "amount")));
        }
        return out;
    }
}

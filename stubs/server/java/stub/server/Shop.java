// Endpoint logic of the stand-in shop backend (see ShopServer): every answer is computed from the
// request, the reference data loaded from /shop-data.json and the in-memory state held here.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stub.server.Data.*;

import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The constructor indexes the loaded data into id maps, sets each record's parent back-link, and
 * starts the customer and notification id counters one past the highest loaded id. handle is
 * synchronized, so only one request at a time touches the shared lists and counters. It passes the
 * path to dispatch, whose handler returns an Ok that is wrapped with responseCode 1, or returns
 * null for an unknown path. An ApiError is turned into its own code instead: -1 from fail, 1000
 * with the field list collected by V, or 1001 when auth finds no valid session. A session is a
 * random UUID stored in the customer's set, and changePassword clears that set. confirm turns the
 * chosen cart lines into an Order, lowers stock, removes those lines, adjusts the reward balance
 * and adds a notification. All of this state lives only in memory.
 */
final class Shop {
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH);
    static final DateTimeFormatter DMY_IN = DateTimeFormatter.ofPattern("d/M/uuuu", Locale.ENGLISH).withResolverStyle(ResolverStyle.STRICT);
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a", Locale.ENGLISH);
    static final int HOME_LIMIT = 10;

    final Data d;
    final String origin;
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final Map<Integer, Item> items = new LinkedHashMap<>();
    final Map<Integer, SubCategory> subs = new LinkedHashMap<>();
    final Map<Integer, Category> cats = new LinkedHashMap<>();
    final Map<Integer, Brand> brands = new LinkedHashMap<>();
    final Map<Long, Township> townships = new LinkedHashMap<>();
    final Map<Long, City> cities = new LinkedHashMap<>();
    final Map<Long, State> states = new LinkedHashMap<>();
    final Map<Integer, NrcTownship> nrcTownships = new LinkedHashMap<>();
    final List<Customer> customers = new ArrayList<>();
    final List<Address> addresses = new ArrayList<>();
    final List<CartLine> cart = new ArrayList<>();
    final List<Wish> wishes = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Noti> notis = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    long nextCustomer = 1, nextAddress = 1, nextCart = 1, nextWish = 1, nextOrder = 1, nextOrderLine = 1, nextNoti = 1;

    Shop(Data d, String origin) {
        this.d = d;
        this.origin = origin;
        d.brands.forEach(b -> brands.put(b.id, b));
        for (Category c : d.categories) {
            cats.put(c.id, c);
            for (SubCategory s : c.subCategories) {
                s.category = c;
                subs.put(s.id, s);
                for (Product p : s.products) {
                    p.sub = s;
                    products.put(p.id, p);
                    for (Item i : p.items) { i.product = p; items.put(i.id, i); }
                }
            }
        }
        for (State s : d.states) {
            states.put(s.id, s);
            for (City c : s.cities) {
                c.state = s;
                cities.put(c.id, c);
                for (Township t : c.townships) { t.city = c; townships.put(t.id, t); }
            }
        }
        for (NrcState s : d.nrcStates) for (NrcTownship t : s.townships) { t.stateId = s.id; nrcTownships.put(t.id, t); }
        for (Customer c : d.customers) {
            if (c.sessions == null) c.sessions = new HashSet<>();
            if (c.readNotis == null) c.readNotis = new HashSet<>();
            customers.add(c);
            nextCustomer = Math.max(nextCustomer, c.id + 1);
        }
        notis.addAll(d.notifications);
        notis.forEach(n -> nextNoti = Math.max(nextNoti, n.id + 1));
    }

    // ------------------------------------------------------------------ plumbing

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code; final List<Map<String, Object>> errors;
        ApiError(int code, String msg, List<Map<String, Object>> errors) { super(msg); this.code = code; this.errors = errors; }
    }

    static ApiError fail(String msg) { return new ApiError(-1, msg, List.of()); }

    static ApiError invalid(int field, String msg) { return new V().check(false, field, msg).error(); }

    static final class V {
        final List<Map<String, Object>> errs = new ArrayList<>();
        V check(boolean ok, int field, String msg) { if (!ok) errs.add(m("fieldErrorCode", field, "errorMessage", msg)); return this; }
        ApiError error() { return new ApiError(1000, (String) errs.get(0).get("errorMessage"), errs); }
        void done() { if (!errs.isEmpty()) throw error(); }
    }

    record Ok(String msg, Object data) {}

    static final class Req {
        final JsonObject b; final String customerId, sessionId;
        Req(JsonObject b, String customerId, String sessionId) { this.b = b; this.customerId = customerId; this.sessionId = sessionId; }
        boolean has(String k) { return b.has(k) && !b.get(k).isJsonNull(); }
        String s(String k) {
            if (!has(k)) return "";
            JsonElement e = b.get(k);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        long l(String k, long def) {
            if (!has(k)) return def;
            try { return Math.round(b.get(k).getAsJsonPrimitive().getAsDouble()); } catch (RuntimeException e) { return def; }
        }
        long l(String k) { return l(k, 0); }
        double d(String k, double def) {
            try { return has(k) ? b.get(k).getAsJsonPrimitive().getAsDouble() : def; } catch (RuntimeException e) { return def; }
        }
        List<Long> ids(String k) {
            List<Long> out = new ArrayList<>();
            if (has(k) && b.get(k).isJsonArray()) for (JsonElement e : b.getAsJsonArray(k)) {
                try { out.add(Math.round(e.getAsDouble())); } catch (RuntimeException ignored) { }
            }
            return out;
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return map;
    }

    static String ks(long x) { return NumberFormat.getIntegerInstance(Locale.ENGLISH).format(x) + " Ks"; }

    String url(String p) { return p == null || p.isEmpty() ? "" : p.startsWith("/") ? origin + p : p; }

    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    /** Returns the envelope, or null for an unknown path. */
    synchronized Map<String, Object> handle(String path, JsonObject body, String customerId, String sessionId) {
        Req r = new Req(body, customerId, sessionId);
        try {
            Ok ok = dispatch(path, r);
            if (ok == null) return null;
            Map<String, Object> env = m("responseCode", 1, "responseMessage", ok.msg, "errorList", List.of());
            if (ok.data != null) env.put("data", ok.data);
            return env;
        } catch (ApiError e) {
            return m("responseCode", e.code, "responseMessage", e.getMessage(), "errorList", e.errors);
        }
    }

    Ok dispatch(String path, Req r) {
        switch (path) {
            case "customer/signUp": return signUp(r);
            case "customer/logIn": return logIn(r);
            case "customer/changePassword": return changePassword(r);
            case "customer/detailCustomer": return new Ok("Success", profile(owner(r, "customerId"), r.sessionId));
            case "customer/updateCustomer": return updateCustomer(r);
            case "customer/updateFreshChatRestoreId": return freshChat(r);
            case "register/preload": return new Ok("Success", m("nrcStateList", d.nrcStates.stream().map(s -> m("id", s.id, "stateNo", s.stateNo)).collect(Collectors.toList()),
                    "nrcTownshipList", nrcTownshipList(t -> true), "nrcTypeList", d.nrcTypes.stream().map(t -> m("code", t.code, "desc", t.desc)).collect(Collectors.toList())));
            case "register/nrc-tship-by-nrc-state": { long id = r.l("nrcStateId"); return new Ok("Success", m("nrcTownshipList", nrcTownshipList(t -> t.stateId == id))); }
            case "state/getAllStateList": return new Ok("Success", m("stateList", d.states.stream().map(s -> m("id", s.id, "stateName", s.name)).collect(Collectors.toList())));
            case "city/getAllCityList": return new Ok("Success", m("cityList", cities.values().stream().map(c -> m("id", c.id, "cityName", c.name)).collect(Collectors.toList())));
            case "township/getTownshipListByCity": { long id = r.l("cityId"); return new Ok("Success", m("townshipList", townshipList(t -> t.city.id == id))); }
            case "township/getTownshipListByState": { long id = r.l("stateId"); return new Ok("Success", m("townshipList", townshipList(t -> t.city.state.id == id))); }
            case "address/add": return saveAddress(r, false);
            case "address/edit": return saveAddress(r, true);
            case "address/delete": return deleteAddress(r);
            case "address/list": { Customer c = owner(r, "customerId"); return new Ok("Success", addressesOf(c).stream().map(this::addressVO).collect(Collectors.toList())); }
            case "homePage/getHomePageAPIs": return home(r);
            case "productCategory/getCategories": return new Ok("Success", m("categoriesResponse", d.categories.stream().map(this::categoryVO).collect(Collectors.toList())));
            case "productCategory/getSubCategoryList": return subCategories(r);
            case "product/getProductsBySubCategory": return productsBySub(r);
            case "product/productsFilter": return filter(r);
            case "product/getProductDetailByProductId": return productDetail(r);
            case "item/getPopularItems": { Customer c = optUser(r); return new Ok("Success", m("itemList", cards(popular(), c, false))); }
            case "item/getNewArrivalItems": { Customer c = optUser(r); return new Ok("Success", m("itemList", cards(newest(), c, true))); }
            case "item/getBestOffersItems": { Customer c = optUser(r); return new Ok("Success", m("itemList", cards(bestOffers(), c, false))); }
            case "brand/getAllBrands": return new Ok("Success", m("brandResponses", d.brands.stream().map(this::brandVO).collect(Collectors.toList())));
            case "sortingTypeList": return new Ok("Success", m("sortTypeList", d.sortingTypes.stream()
                    .map(s -> m("code", s.code, "description", s.description, "defaultSortType", s.isDefault)).collect(Collectors.toList())));
            case "promotion/list": return new Ok("Success", d.promotions.stream().sorted(Comparator.comparingInt(this::promoRank).thenComparingLong(p -> p.id))
                    .map(p -> promoBody(p, m("id", p.id))).collect(Collectors.toList()));
            case "promotion/detail": return promotionDetail(r);
            case "support/getSupportList": return helpCenter();
            case "shoppingCart/addToCart": return addToCart(r);
            case "shoppingCart/getAllCartsByCustomer": { Customer c = auth(r); return new Ok("Success", cartBody(c)); }
            case "shoppingCart/updatedCart": return updateCart(r);
            case "shoppingCart/removeFromCarts": return removeFromCart(r);
            case "wishList/addToWishList": return addWish(r);
            case "wishList/removeWishList": return removeWishByProduct(r);
            case "wishList/removeFromWishList": return removeWishById(r);
            case "wishList/getWishItemList": return wishList(r);
            case "order/preload": return preload(r);
            case "order/confirm": return confirm(r);
            case "order/getAllActiveOrders": return activeOrders(r);
            case "order/getOrderHistoryByDate": return history(r);
            case "order/orderDetail": return orderDetail(r);
            case "order/orderRating": return rate(r);
            case "notification/getNotiList": return notiList(r);
            case "notification/getNotiDetails": return notiDetail(r);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ customers & sessions

    Customer customer(long id) { return customers.stream().filter(c -> c.id == id).findFirst().orElse(null); }

    Customer byPhone(String phone) { return customers.stream().filter(c -> c.phoneNumber.equals(phone)).findFirst().orElse(null); }

    Customer optUser(Req r) {
        long id;
        try { id = Long.parseLong(r.customerId == null ? "" : r.customerId.trim()); } catch (NumberFormatException e) { return null; }
        Customer c = customer(id);
        return c != null && !blank(r.sessionId) && c.sessions.contains(r.sessionId.trim()) ? c : null;
    }

    Customer auth(Req r) {
        Customer c = optUser(r);
        if (c == null) throw new ApiError(1001, "Your session has expired. Please sign in again.", List.of());
        return c;
    }

    /** Session customer; a non-zero body customer id must be the same one. */
    Customer owner(Req r, String key) {
        Customer c = auth(r);
        long id = r.l(key);
        if (id != 0 && id != c.id) throw fail("This account does not belong to the signed-in customer.");
        return c;
    }

    Map<String, Object> userVO(Customer c, String session) {
        return m("customerId", c.id, "deviceToken", c.deviceToken, "freshChatRestoreId", c.freshChatRestoreId, "genderStatus", c.genderStatus,
                "name", c.name, "phoneNumber", c.phoneNumber, "profileImageUrl", c.profileImageUrl, "rewardAmount", c.rewardAmount,
                "rewardAmountText", ks(c.rewardAmount), "sessionId", session, "signUpType", c.signUpType);
    }

    String fullNrc(Customer c) {
        NrcTownship t = nrcTownships.get(c.nrcTownshipId);
        NrcState s = d.nrcStates.stream().filter(x -> x.id == c.nrcStateId).findFirst().orElse(null);
        NrcType ty = nrcType(c.nrcTypeCode);
        if (s == null || t == null || ty == null || blank(c.nrcNumber)) return "";
        return s.stateNo + "/" + t.nrcName + "(" + ty.desc + ")" + c.nrcNumber;
    }

    NrcType nrcType(long code) { return d.nrcTypes.stream().filter(t -> t.code == code).findFirst().orElse(null); }

    Map<String, Object> profile(Customer c, String session) {
        return m("address", c.address, "cityId", c.cityId, "customerId", c.id, "fullNrc", fullNrc(c), "genderStatus", c.genderStatus,
                "name", c.name, "nrcNumber", c.nrcNumber, "nrcStateId", c.nrcStateId, "nrcTownshipId", c.nrcTownshipId, "nrcTypeCode", c.nrcTypeCode,
                "password", "", "phoneNumber", c.phoneNumber, "profileImageUrl", c.profileImageUrl, "rewardAmount", c.rewardAmount,
                "rewardAmountText", ks(c.rewardAmount), "sessionId", session == null ? "" : session.trim(), "signUpType", c.signUpType,
                "stateId", c.stateId, "townshipId", c.townshipId);
    }

    static boolean validPhone(String p) { return p.matches("09\\d{7,9}"); }

    /** Checks NRC state/type/township ids (township must belong to the state). */
    void checkNrc(V v, long state, long type, long township) {
        v.check(d.nrcStates.stream().anyMatch(s -> s.id == state), 5, "Please select your NRC state.");
        v.check(nrcType(type) != null, 6, "Please select your NRC type.");
        NrcTownship t = nrcTownships.get((int) township);
        v.check(t != null && t.stateId == state, 7, "Please select your NRC township.");
    }

    Ok signUp(Req r) {
        String name = r.s("name").trim(), phone = r.s("phoneNumber").trim(), pw = r.s("password"), nrcNo = r.s("nrcNumber").trim();
        V v = new V().check(!name.isEmpty(), 1, "Please enter your name.")
                .check(validPhone(phone), 2, "Please enter a valid phone number (09xxxxxxxxx).")
                .check(!blank(pw), 3, "Please enter a password.")
                .check(pw.equals(r.s("confirmPassword")), 4, "Password and confirm password do not match.");
        checkNrc(v, r.l("nrcStateId"), r.l("nrcTypeCode"), r.l("nrcTownshipId"));
        v.check(nrcNo.matches("\\d{6}"), 8, "NRC number must be 6 digits.").done();
        if (byPhone(phone) != null) throw fail("This phone number is already registered.");
        Customer c = new Customer();
        c.id = nextCustomer++;
        c.name = name; c.phoneNumber = phone; c.password = pw; c.nrcNumber = nrcNo;
        c.nrcStateId = (int) r.l("nrcStateId"); c.nrcTypeCode = (int) r.l("nrcTypeCode"); c.nrcTownshipId = (int) r.l("nrcTownshipId");
        c.genderStatus = (int) r.l("genderStatus", 1); c.signUpType = (int) r.l("signUpType", 1); c.deviceType = (int) r.l("deviceType", 1);
        c.deviceToken = r.s("deviceToken");
        customers.add(c);
        String session = UUID.randomUUID().toString();
        c.sessions.add(session);
        return new Ok("Sign up successful.", userVO(c, session));
    }

    Ok logIn(Req r) {
        String phone = r.s("phoneNumber").trim(), pw = r.s("password");
        new V().check(!phone.isEmpty(), 2, "Please enter your phone number.").check(!pw.isEmpty(), 3, "Please enter your password.").done();
        Customer c = byPhone(phone);
        if (c == null || !c.password.equals(pw)) throw fail("Invalid phone number or password.");
        if (r.has("deviceToken")) c.deviceToken = r.s("deviceToken");
        if (r.has("deviceType")) c.deviceType = (int) r.l("deviceType");
        String session = UUID.randomUUID().toString();
        c.sessions.add(session);
        return new Ok("Sign in successful.", userVO(c, session));
    }

    Ok changePassword(Req r) {
        Customer c = auth(r);
        String np = r.s("newPassword");
        new V().check(!blank(np), 17, "Please enter a new password.")
                .check(np.equals(r.s("confirmPassword")), 4, "New password and confirm password do not match.").done();
        if (!c.password.equals(r.s("oldPassword"))) throw fail("Old password is incorrect.");
        c.password = np;
        c.sessions.clear();
        return new Ok("Password changed successfully. Please sign in again.", null);
    }

    Ok updateCustomer(Req r) {
        Customer c = owner(r, "customerId");
        V v = new V();
        String name = r.has("name") ? r.s("name").trim() : c.name;
        String phone = r.has("phoneNumber") ? r.s("phoneNumber").trim() : c.phoneNumber;
        v.check(!name.isEmpty(), 1, "Please enter your name.").check(validPhone(phone), 2, "Please enter a valid phone number (09xxxxxxxxx).");
        long nrcState = pick(r, c.nrcStateId, "nrcStateId", "nrcStateCode"), nrcTownship = pick(r, c.nrcTownshipId, "nrcTownshipId", "nrcTownshipCode");
        long nrcType = pick(r, c.nrcTypeCode, "nrcTypeCode");
        if (nrcState > 0 || nrcTownship > 0 || nrcType > 0) checkNrc(v, nrcState, nrcType, nrcTownship);
        String nrcNo = r.has("nrcNumber") && !blank(r.s("nrcNumber")) ? r.s("nrcNumber").trim() : c.nrcNumber;
        v.check(nrcNo.isEmpty() || nrcNo.matches("\\d{6}"), 8, "NRC number must be 6 digits.");
        long tsId = c.townshipId, cityId = c.cityId, stateId = c.stateId;
        if (r.l("townshipId") > 0) {
            Township t = townships.get(r.l("townshipId"));
            v.check(t != null && (r.l("cityId") <= 0 || t.city.id == r.l("cityId")), 9, "Please select a valid township.");
            if (t != null) { tsId = t.id; cityId = t.city.id; stateId = t.city.state.id; }
        } else if (r.l("cityId") > 0) {
            City ct = cities.get(r.l("cityId"));
            v.check(ct != null, 10, "Please select a valid city.");
            if (ct != null) { tsId = -1; cityId = ct.id; stateId = ct.state.id; }
        }
        byte[] image = null;
        String b64 = r.s("imageBase64");
        if (!blank(b64)) {
            try { image = Base64.getMimeDecoder().decode(b64.trim()); } catch (IllegalArgumentException e) { image = new byte[0]; }
            v.check(ShopServer.isImage(image), 11, "The profile image could not be read.");
        }
        v.done();
        if (!phone.equals(c.phoneNumber) && byPhone(phone) != null) throw fail("This phone number is already registered.");
        c.name = name; c.phoneNumber = phone; c.nrcNumber = nrcNo;
        c.nrcStateId = (int) nrcState; c.nrcTownshipId = (int) nrcTownship; c.nrcTypeCode = (int) nrcType;
        c.townshipId = tsId; c.cityId = cityId; c.stateId = stateId;
        if (r.has("address")) c.address = r.s("address").trim();
        if (r.l("genderStatus") > 0) c.genderStatus = (int) r.l("genderStatus");
        if (image != null) {
            String base = r.s("imageName").replaceAll("[^A-Za-z0-9_-]", "");
            if (base.isEmpty()) base = UUID.randomUUID().toString();
            String file = "c" + c.id + "-" + base + (ShopServer.isPng(image) ? ".png" : ".jpg");
            uploads.put(file, image);
            c.profileImageUrl = origin + "/uploads/" + file;
        } else if (!blank(r.s("profileImageUrl"))) c.profileImageUrl = r.s("profileImageUrl").trim();
        return new Ok("Profile updated successfully.", profile(c, r.sessionId));
    }

    static long pick(Req r, long current, String... keys) {
        for (String k : keys) if (r.has(k) && r.l(k, -1) > 0) return r.l(k);
        return current;
    }

    Ok freshChat(Req r) {
        Customer c = auth(r);
        String id = r.s("freshChatRestoreId").trim();
        c.freshChatRestoreId = "null".equals(id) ? "" : id;
        return new Ok("Success", c.freshChatRestoreId);
    }

    // ------------------------------------------------------------------ geography & addresses

    List<Map<String, Object>> nrcTownshipList(Predicate<NrcTownship> f) {
        return nrcTownships.values().stream().filter(f)
                .map(t -> m("id", t.id, "stateId", t.stateId, "cityId", t.cityId, "townshipName", t.name, "nrcName", t.nrcName)).collect(Collectors.toList());
    }

    List<Map<String, Object>> townshipList(Predicate<Township> f) {
        return townships.values().stream().filter(f).map(t -> m("id", t.id, "townshipName", t.name, "zoneId", t.zoneId,
                "deliveryFee", t.deliveryFee, "deliveryFeeDesc", ks(t.deliveryFee))).collect(Collectors.toList());
    }

    List<Address> addressesOf(Customer c) {
        return addresses.stream().filter(a -> a.customerId == c.id)
                .sorted(Comparator.comparingInt((Address a) -> -a.primary).thenComparingLong(a -> a.id)).collect(Collectors.toList());
    }

    Address primary(Customer c) { List<Address> l = addressesOf(c); return l.isEmpty() ? null : l.get(0); }

    String fullAddress(String text, long townshipId) {
        Township t = townships.get(townshipId);
        List<String> parts = new ArrayList<>();
        if (!blank(text)) parts.add(text.trim());
        if (t != null) { parts.add(t.name); parts.add(t.city.name); parts.add(t.city.state.name); }
        return String.join(", ", parts);
    }

    Map<String, Object> addressVO(Address a) {
        Township t = townships.get(a.townshipId);
        return m("id", a.id, "customerId", a.customerId, "address", a.address, "contactNo", a.contactNo, "primaryAddress", a.primary,
                "primaryAddressDesc", a.primary == 1 ? "Primary address" : "", "stateId", a.stateId, "cityId", a.cityId, "townshipId", a.townshipId,
                "stateName", t.city.state.name, "cityName", t.city.name, "townShipName", t.name, "latitude", a.latitude, "longitude", a.longitude,
                "title", a.title, "fullAddress", fullAddress(a.address, a.townshipId));
    }

    Ok saveAddress(Req r, boolean edit) {
        Customer c = owner(r, "customerId");
        Address a = null;
        if (edit) {
            a = addresses.stream().filter(x -> x.id == r.l("id") && x.customerId == c.id).findFirst().orElse(null);
            if (a == null) throw fail("Address not found.");
        }
        long stateId = r.l("stateId"), cityId = r.l("cityId");
        Township t = townships.get(r.l("townshipId"));
        V v = new V().check(!blank(r.s("title")), 19, "Please enter a title for the address.")
                .check(!blank(r.s("address")), 18, "Please enter the address.")
                .check(stateId >= 0 && (stateId == 0 || states.containsKey(stateId)), 20, "Please select a state/region.")
                .check(t != null, 9, "Please select a township.");
        if (t != null) v.check(stateId <= 0 || t.city.state.id == stateId, 9, "The township is not in the selected state/region.")
                .check(cityId <= 0 || t.city.id == cityId, 9, "The township is not in the selected city.");
        v.done();
        if (a == null) {
            a = new Address();
            a.id = nextAddress++;
            a.customerId = c.id;
            a.primary = primary(c) == null ? 1 : 0;
            addresses.add(a);
        }
        a.title = r.s("title").trim(); a.address = r.s("address").trim();
        a.townshipId = t.id; a.cityId = t.city.id; a.stateId = t.city.state.id;
        a.latitude = r.d("latitude", a.latitude);
        a.longitude = r.d("longitude", a.longitude);
        a.contactNo = blank(r.s("contactNo")) ? (edit ? a.contactNo : c.phoneNumber) : r.s("contactNo").trim();
        return new Ok(edit ? "Address updated successfully." : "Address added successfully.", m("id", a.id));
    }

    Ok deleteAddress(Req r) {
        Customer c = auth(r);
        List<Long> ids = r.ids("addressIdList");
        if (ids.isEmpty()) throw invalid(21, "Please select an address to delete.");
        List<Address> del = addresses.stream().filter(a -> ids.contains(a.id) && a.customerId == c.id).collect(Collectors.toList());
        if (del.size() != new HashSet<>(ids).size()) throw fail("Address not found.");
        addresses.removeAll(del);
        if (primary(c) != null && addressesOf(c).stream().noneMatch(a -> a.primary == 1)) addressesOf(c).get(0).primary = 1;
        return new Ok(del.size() == 1 ? "Address deleted successfully." : "Addresses deleted successfully.", null);
    }

    // ------------------------------------------------------------------ catalogue

    boolean wished(Customer c, int productId) { return c != null && wishes.stream().anyMatch(w -> w.customerId == c.id && w.productId == productId); }

    boolean inCart(Customer c, Product p) {
        return c != null && cart.stream().anyMatch(l -> l.customerId == c.id && items.get(l.itemId).product == p);
    }

    static int flag(boolean b) { return b ? 1 : 0; }

    Map<String, Object> card(Product p, Customer c, boolean withHasDiscount) {
        Item i = p.first();
        Map<String, Object> o = m("id", i.id, "productId", p.id, "name", p.name, "description", p.description, "price", i.sellPrice,
                "priceDesc", ks(i.sellPrice), "originalPrice", i.originalPrice, "originalPriceDesc", ks(i.originalPrice),
                "imageUrl", url(p.images.isEmpty() ? "" : p.images.get(0)), "images", p.images.stream().map(this::url).collect(Collectors.toList()),
                "discount", i.discountPercent(), "discountText", discountText(i), "alreadyWished", flag(wished(c, p.id)), "alreadyExistCart", flag(inCart(c, p)));
        if (withHasDiscount) o.put("hasDiscount", flag(i.discountPercent() > 0));
        return o;
    }

    List<Map<String, Object>> cards(List<Product> ps, Customer c, boolean withHasDiscount) {
        return ps.stream().map(p -> card(p, c, withHasDiscount)).collect(Collectors.toList());
    }

    static String discountText(Item i) { return i.discountPercent() > 0 ? i.discountPercent() + "% OFF" : ""; }

    Map<String, Object> productItemVO(Product p, Customer c) {
        Item i = p.first();
        return m("productId", p.id, "productName", p.name, "price", i.sellPrice, "priceDesc", ks(i.sellPrice), "originalPrice", i.originalPrice,
                "originalPriceDesc", ks(i.originalPrice), "productImageUrl", url(p.images.isEmpty() ? "" : p.images.get(0)),
                "discount", i.discountPercent(), "discountText", discountText(i), "alreadyWished", flag(wished(c, p.id)),
                "alreadyExistCart", flag(inCart(c, p)), "hasDiscount", flag(i.discountPercent() > 0));
    }

    Map<String, Object> categoryVO(Category c) { return m("categoryId", c.id, "categoryName", c.name, "categoryImageUrl", url(c.image)); }

    Map<String, Object> brandVO(Brand b) { return m("brandId", b.id, "brandName", b.name, "brandImageUrl", url(b.image)); }

    Map<Integer, Long> soldByProduct() {
        Map<Integer, Long> sold = new HashMap<>();
        for (Order o : orders) if (o.status != 3) for (OrderLine l : o.lines) sold.merge(items.get(l.itemId).product.id, (long) l.quantity, Long::sum);
        return sold;
    }

    List<Product> popular() {
        Map<Integer, Long> sold = soldByProduct();
        return products.values().stream().sorted(Comparator.comparingLong((Product p) -> -sold.getOrDefault(p.id, 0L)).thenComparingInt(p -> p.id))
                .collect(Collectors.toList());
    }

    static final Comparator<Product> NEWEST = Comparator.comparing(Product::created).reversed().thenComparing(Comparator.comparingInt((Product p) -> p.id).reversed());

    List<Product> newest() { return products.values().stream().sorted(NEWEST).collect(Collectors.toList()); }

    List<Product> bestOffers() {
        return products.values().stream().filter(p -> p.first().discountPercent() > 0)
                .sorted(Comparator.comparingInt((Product p) -> -p.first().discountPercent()).thenComparingInt(p -> p.id)).collect(Collectors.toList());
    }

    static <T> List<T> top(List<T> l) { return l.size() > HOME_LIMIT ? l.subList(0, HOME_LIMIT) : l; }

    static final String[] BANNER_TYPES = {"", "No action", "Web page", "Sub category", "Product", "Promotion"};

    Ok home(Req r) {
        Customer c = optUser(r);
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Banner b : d.banners) {
            SubCategory s = b.type == 3 ? subs.get(b.subCategoryId) : null;
            banners.add(m("imageId", b.id, "imageUrl", url(b.image), "bannerType", b.type, "bannerTypeDesc", b.type > 0 && b.type < 6 ? BANNER_TYPES[b.type] : "",
                    "productId", b.type == 4 ? b.productId : 0, "productCategoryId", s == null ? 0 : s.category.id, "productSubCategoryId", s == null ? 0 : s.id,
                    "webUrl", b.type == 2 ? url(b.webUrl) : "", "promoId", b.type == 5 ? b.promoId : 0, "subCategoryName", s == null ? "" : s.name));
        }
        return new Ok("Success", m("bannerList", banners, "categoryList", d.categories.stream().map(this::categoryVO).collect(Collectors.toList()),
                "bestOfferList", cards(top(bestOffers()), c, true), "hotItemList", cards(top(popular()), c, true),
                "newArrivalList", cards(top(newest()), c, true),
                "productTypeList", subs.values().stream().map(s -> m("id", s.id, "name", s.name, "imagePath", url(s.image))).collect(Collectors.toList())));
    }

    Ok subCategories(Req r) {
        Category cat = cats.get((int) r.l("mainCategoryId"));
        if (cat == null) throw fail("Category not found.");
        List<Map<String, Object>> list = new ArrayList<>();
        for (SubCategory s : cat.subCategories) {
            List<Map<String, Object>> bl = s.products.stream().map(p -> p.brandId).distinct().sorted().map(brands::get).filter(Objects::nonNull)
                    .map(this::brandVO).collect(Collectors.toList());
            list.add(m("id", s.id, "name", s.name, "imageURL", url(s.image), "brandList", bl));
        }
        return new Ok("Success", m("mainCategoryId", cat.id, "subCategoryList", list));
    }

    Ok productsBySub(Req r) {
        Customer c = optUser(r);
        SubCategory s = subs.get((int) r.l("subCategoryId"));
        if (s == null) throw fail("Sub category not found.");
        long brand = r.l("brandId");
        int asked = (int) r.l("sortingType");
        int sort = d.sortingTypes.stream().anyMatch(t -> t.code == asked) ? asked
                : d.sortingTypes.stream().filter(t -> t.isDefault).map(t -> t.code).findFirst().orElse(1);
        Comparator<Product> cmp = switch (sort) {
            case 2 -> Comparator.comparingLong((Product p) -> p.first().sellPrice).thenComparingInt(p -> p.id);
            case 3 -> Comparator.comparingLong((Product p) -> -p.first().sellPrice).thenComparingInt(p -> p.id);
            case 4 -> Comparator.comparing((Product p) -> p.name.toLowerCase(Locale.ROOT)).thenComparingInt(p -> p.id);
            default -> NEWEST;
        };
        List<Map<String, Object>> list = s.products.stream().filter(p -> brand <= 0 || p.brandId == brand).sorted(cmp)
                .map(p -> productItemVO(p, c)).collect(Collectors.toList());
        return new Ok("Success", m("subCategoryId", s.id, "subCategoryName", s.name, "sortingType", sort, "productResponses", list));
    }

    Ok filter(Req r) {
        Customer c = optUser(r);
        String kw = r.s("keyword").trim().toLowerCase(Locale.ROOT);
        long cat = r.l("mainCategoryId"), sub = r.l("subCategoryId"), brand = r.l("brandId"), from = r.l("startPriceValue"), to = r.l("endPriceValue");
        new V().check(from >= 0 && to >= 0, 22, "Prices must not be negative.")
                .check(to <= 0 || from <= to, 22, "The minimum price must not be greater than the maximum price.").done();
        List<Map<String, Object>> list = products.values().stream().filter(p -> {
            Brand b = brands.get(p.brandId);
            String text = (p.name + "\n" + p.description + "\n" + (b == null ? "" : b.name)).toLowerCase(Locale.ROOT);
            long price = p.first().sellPrice;
            return (kw.isEmpty() || text.contains(kw)) && (cat <= 0 || p.sub.category.id == cat) && (sub <= 0 || p.sub.id == sub)
                    && (brand <= 0 || p.brandId == brand) && price >= from && (to <= 0 || price <= to);
        }).map(p -> productItemVO(p, c)).collect(Collectors.toList());
        return new Ok(list.isEmpty() ? "No products found." : "Success", m("keyword", r.s("keyword"), "mainCategoryId", cat, "subCategoryId", sub,
                "brandId", brand, "startPriceValue", from, "endPriceValue", to, "productList", list));
    }

    Map<Integer, List<Integer>> ratingsByItem() {
        Map<Integer, List<Integer>> out = new HashMap<>();
        for (Order o : orders) if (o.ratingPoint > 0) for (OrderLine l : o.lines) out.computeIfAbsent(l.itemId, k -> new ArrayList<>()).add(o.ratingPoint);
        return out;
    }

    Ok productDetail(Req r) {
        Customer c = optUser(r);
        Product p = products.get((int) r.l("productId"));
        if (p == null) throw fail("Product not found.");
        Map<Integer, List<Integer>> ratings = ratingsByItem();
        List<Map<String, Object>> itemVOs = new ArrayList<>();
        for (Item i : p.items) {
            List<String> imgs = (i.images.isEmpty() ? p.images : i.images).stream().map(this::url).collect(Collectors.toList());
            List<Integer> rs = ratings.getOrDefault(i.id, List.of());
            itemVOs.add(m("productId", p.id, "itemId", i.id, "itemImageUrl", imgs.isEmpty() ? "" : imgs.get(0), "images", imgs, "itemName", i.name,
                    "itemsize", i.size, "itemColor", i.color, "avaliableQuantity", i.stock, "itemSellPrice", i.sellPrice, "itemSellPriceDesc", ks(i.sellPrice),
                    "itemOriginalPrice", i.originalPrice, "ratingResult", rs.stream().mapToInt(x -> x).average().orElse(0), "ratingDisplayFlag", !rs.isEmpty()));
        }
        Item i = p.first();
        Brand b = brands.get(p.brandId);
        return new Ok("Success", m("productId", p.id, "productName", p.name, "sellPrice", i.sellPrice, "originalPrice", i.originalPrice,
                "sellPriceDesc", ks(i.sellPrice), "originalPriceDesc", ks(i.originalPrice), "description", p.description, "wished", flag(wished(c, p.id)),
                "overview", p.overview, "detail", p.detail, "discount", i.discountPercent(), "discountText", discountText(i),
                "productImages", p.images.stream().map(this::url).collect(Collectors.toList()), "itemResponses", itemVOs,
                "brandId", p.brandId, "brandName", b == null ? "" : b.name, "brandImage", b == null ? "" : url(b.image),
                "manufacturedCountry", p.manufacturedCountry));
    }

    // ------------------------------------------------------------------ promotions & help

    /** 1 active, 0 upcoming, 2 ended. */
    int promoStatus(Promotion p) {
        LocalDate today = LocalDate.now();
        return today.isBefore(LocalDate.parse(p.startDate)) ? 0 : today.isAfter(LocalDate.parse(p.endDate)) ? 2 : 1;
    }

    int promoRank(Promotion p) { return new int[]{1, 0, 2}[promoStatus(p)]; }

    Map<String, Object> promoBody(Promotion p, Map<String, Object> into) {
        int st = promoStatus(p);
        into.putAll(m("promotionTitle", p.title, "promotionImage", url(p.image), "shortDesc", p.shortDesc, "longDesc", p.longDesc,
                "startDate", LocalDate.parse(p.startDate).format(DMY), "endDate", LocalDate.parse(p.endDate).format(DMY), "status", st,
                "statusDesc", new String[]{"Upcoming", "Active", "Ended"}[st]));
        return into;
    }

    Ok promotionDetail(Req r) {
        Customer c = optUser(r);
        long id = r.l("promotionId");
        Promotion p = d.promotions.stream().filter(x -> x.id == id).findFirst().orElse(null);
        if (p == null) throw fail("Promotion not found.");
        Map<String, Object> o = promoBody(p, new LinkedHashMap<>());
        int st = promoStatus(p);
        o.put("promotionStatusDesc", st == 1 ? "Ends on " + LocalDate.parse(p.endDate).format(DMY)
                : st == 0 ? "Starts on " + LocalDate.parse(p.startDate).format(DMY) : "This promotion has ended");
        List<Map<String, Object>> list = new ArrayList<>();
        for (PromoItem pi : p.items) {
            Item i = items.get(pi.itemId);
            if (i == null) continue;
            List<String> imgs = i.images.isEmpty() ? i.product.images : i.images;
            list.add(m("promotionItemId", pi.id, "itemId", i.id, "itemName", i.name, "itemImage", url(imgs.isEmpty() ? "" : imgs.get(0)),
                    "originalPrice", i.originalPrice, "originalPriceDesc", ks(i.originalPrice), "sellPrice", i.sellPrice, "sellPriceDesc", ks(i.sellPrice),
                    "discountPercent", i.discountPercent(), "cashBack", pi.cashBack > 0 ? ks(pi.cashBack) + " cash back" : "",
                    "favouriteStatus", flag(wished(c, i.product.id)), "productId", i.product.id));
        }
        o.put("promotionItemList", list);
        return new Ok("Success", o);
    }

    Ok helpCenter() {
        Support s = d.support;
        return new Ok("Success", m("faqUrl", url(s.faqUrl), "aboutUsUrl", url(s.aboutUsUrl), "contactUsResponse", m("email", s.email,
                "contactUs", s.contactUs, "fbUrl", url(s.fbUrl), "fbId", s.fbId, "messengerUrl", s.messengerUrl, "phones", s.phones)));
    }

    // ------------------------------------------------------------------ cart

    List<CartLine> cartOf(Customer c) { return cart.stream().filter(l -> l.customerId == c.id).collect(Collectors.toList()); }

    long total(List<CartLine> lines) { return lines.stream().mapToLong(l -> items.get(l.itemId).sellPrice * l.quantity).sum(); }

    String itemImage(Item i) { List<String> imgs = i.images.isEmpty() ? i.product.images : i.images; return url(imgs.isEmpty() ? "" : imgs.get(0)); }

    Map<String, Object> cartItemVO(CartLine l, long cartTotal) {
        Item i = items.get(l.itemId);
        long t = i.sellPrice * l.quantity;
        return m("cartId", l.id, "itemId", i.id, "itemName", i.name, "itemImageUrl", itemImage(i), "color", i.color, "size", i.size,
                "unitPrice", i.sellPrice, "unitPriceDesc", ks(i.sellPrice), "totalPrice", t, "totalPriceDesc", ks(t), "totalQuantity", l.quantity,
                "description", i.variant(), "totalCostDesc", ks(cartTotal), "isSelected", false);
    }

    Map<String, Object> cartBody(Customer c) {
        List<CartLine> lines = cartOf(c);
        long t = total(lines);
        return m("totalCost", t, "totalCostDesc", ks(t), "cartResponses", lines.stream().map(l -> cartItemVO(l, t)).collect(Collectors.toList()));
    }

    Ok addToCart(Req r) {
        Customer c = auth(r);
        Item i = items.get((int) r.l("itemId"));
        long qty = r.l("totalQuantity", 1);
        new V().check(i != null, 11, "Item not found.").check(qty >= 1, 10, "Quantity must be at least 1.").done();
        if (i.stock <= 0) throw fail(i.name + " is out of stock.");
        CartLine l = cart.stream().filter(x -> x.customerId == c.id && x.itemId == i.id).findFirst().orElse(null);
        long newQty = qty + (l == null ? 0 : l.quantity);
        if (newQty > i.stock) throw invalid(10, "Only " + i.stock + " of " + i.name + " available" + (l == null ? "." : " (" + l.quantity + " already in your cart)."));
        if (l == null) {
            l = new CartLine();
            l.id = nextCart++; l.customerId = c.id; l.itemId = i.id;
            cart.add(l);
        }
        l.quantity = (int) newQty;
        List<CartLine> lines = cartOf(c);
        long t = total(lines), lt = i.sellPrice * l.quantity;
        return new Ok("Added to cart successfully.", m("cartId", l.id, "itemId", i.id, "itemImageUrl", itemImage(i), "totalQuantity", l.quantity,
                "unitPrice", i.sellPrice, "totalPrice", lt, "totalCost", t, "unitPriceDesc", ks(i.sellPrice), "totalPriceDesc", ks(lt),
                "totalCostDesc", ks(t), "totalCartQty", lines.size()));
    }

    CartLine ownLine(Customer c, long id) {
        return cart.stream().filter(l -> l.id == id && l.customerId == c.id).findFirst().orElseThrow(() -> fail("Cart item not found."));
    }

    Ok updateCart(Req r) {
        Customer c = auth(r);
        CartLine l = ownLine(c, r.l("cartId"));
        Item i = items.get(l.itemId);
        boolean add = "false".equalsIgnoreCase(r.s("reduceFlag"));
        new V().check(r.has("totalQuantity"), 10, "Please enter a quantity.").done();
        long qty = add ? l.quantity + r.l("totalQuantity") : r.l("totalQuantity");
        new V().check(qty >= 1, 10, "Quantity must be at least 1.").check(qty <= i.stock, 10, "Only " + i.stock + " of " + i.name + " available.").done();
        l.quantity = (int) qty;
        return new Ok("Cart updated.", cartItemVO(l, total(cartOf(c))));
    }

    Ok removeFromCart(Req r) {
        Customer c = auth(r);
        List<Long> ids = r.ids("cartIdList");
        if (ids.isEmpty()) throw invalid(23, "Please select items to remove.");
        for (long id : ids) ownLine(c, id);
        cart.removeIf(l -> l.customerId == c.id && ids.contains(l.id));
        return new Ok("Removed from cart.", cartBody(c));
    }

    // ------------------------------------------------------------------ wishes

    Ok addWish(Req r) {
        Customer c = auth(r);
        Product p = products.get((int) r.l("productId"));
        if (p == null) throw invalid(24, "Product not found.");
        Wish w = wishes.stream().filter(x -> x.customerId == c.id && x.productId == p.id).findFirst().orElse(null);
        boolean existed = w != null;
        if (w == null) {
            w = new Wish();
            w.id = nextWish++; w.customerId = c.id; w.productId = p.id;
            wishes.add(w);
        }
        return new Ok(existed ? "Already in your wish list." : "Added to wish list.", m("productId", p.id, "wishId", w.id));
    }

    Ok removeWishByProduct(Req r) {
        Customer c = auth(r);
        long pid = r.l("productId");
        if (!wishes.removeIf(w -> w.customerId == c.id && w.productId == pid)) throw fail("This product is not in your wish list.");
        return new Ok("Removed from wish list.", "");
    }

    Ok removeWishById(Req r) {
        Customer c = auth(r);
        long id = r.l("wishId");
        if (!wishes.removeIf(w -> w.customerId == c.id && w.id == id)) throw fail("Wish not found.");
        return new Ok("Removed from wish list.", null);
    }

    Ok wishList(Req r) {
        Customer c = auth(r);
        List<Map<String, Object>> list = wishes.stream().filter(w -> w.customerId == c.id).sorted(Comparator.comparingLong((Wish w) -> -w.id)).map(w -> {
            Product p = products.get(w.productId);
            long price = p.first().sellPrice;
            return m("id", w.id, "productId", p.id, "name", p.name, "desctiprion", p.description, "imageUrl", url(p.images.isEmpty() ? "" : p.images.get(0)),
                    "price", price, "priceText", ks(price));
        }).collect(Collectors.toList());
        return new Ok("Success", m("wishItemList", list));
    }

    // ------------------------------------------------------------------ orders

    /** Chosen lines of the customer's cart; an empty id list means the whole cart. */
    List<CartLine> chosenLines(Customer c, List<Long> ids) {
        List<CartLine> lines = ids.isEmpty() ? cartOf(c) : new ArrayList<>();
        for (long id : new LinkedHashSet<>(ids)) lines.add(ownLine(c, id));
        if (lines.isEmpty()) throw fail("Your cart is empty.");
        return lines;
    }

    Map<String, Object> customerVO(Customer c, long townshipId, String deliveryAddress) {
        Township t = townships.get(townshipId);
        return m("id", c.id, "name", c.name, "phoneNo", c.phoneNumber, "stateId", t == null ? 0 : t.city.state.id, "cityId", t == null ? 0 : t.city.id,
                "cityName", t == null ? "" : t.city.name, "townshipId", t == null ? 0 : t.id, "townshipName", t == null ? "" : t.name,
                "deliveryAddress", deliveryAddress, "rewardAmount", c.rewardAmount, "rewardAmountText", ks(c.rewardAmount));
    }

    long tax(long itemCost) { return Math.round(itemCost * d.commercialTaxPercent / 100.0); }

    Ok preload(Req r) {
        Customer c = auth(r);
        List<CartLine> lines = chosenLines(c, r.ids("cartIdList"));
        Address a = primary(c);
        long fee = a == null ? 0 : townships.get(a.townshipId).deliveryFee, itemCost = total(lines), tax = tax(itemCost), total = itemCost + fee + tax;
        int count = cartOf(c).size();
        List<Map<String, Object>> cl = new ArrayList<>(), waits = new ArrayList<>();
        for (CartLine l : lines) {
            Item i = items.get(l.itemId);
            cl.add(m("cartId", l.id, "itemId", i.id, "itemName", i.name, "itemImageUrl", itemImage(i), "totalQuantity", l.quantity, "unitPrice", i.sellPrice,
                    "totalPrice", i.sellPrice * l.quantity, "totalCost", itemCost, "unitPriceDesc", ks(i.sellPrice), "totalCartQty", count));
            int w = i.product.waitingDays;
            if (w > 0) waits.add(m("itemName", i.name, "waitingTime", w, "waitingTimeText", w + (w == 1 ? " day" : " days")));
        }
        String full = a == null ? "" : fullAddress(a.address, a.townshipId);
        return new Ok("Success", m("totalCost", total, "totalCostText", ks(total), "deliverFee", fee, "deliveryCostText", ks(fee),
                "commercialTax", d.commercialTaxPercent, "commercialTaxText", d.commercialTaxPercent + "%", "commercialTaxAmount", tax,
                "commercialTaxAmountText", ks(tax), "customerCashBack", c.rewardAmount, "customerCashBackText", ks(c.rewardAmount),
                "customer", customerVO(c, a == null ? c.townshipId : a.townshipId, a == null ? c.address : full),
                "paymentTypeList", d.paymentTypes.stream().map(p -> m("paymentTypeId", p.id, "name", p.name, "code", p.code, "isOffline", p.isOffline,
                        "imagePath", url(p.image))).collect(Collectors.toList()),
                "cartitemList", cl, "addressId", a == null ? 0 : a.id, "fullAddress", full, "waitingTimeList", waits));
    }

    Ok confirm(Req r) {
        Customer c = auth(r);
        List<CartLine> lines = chosenLines(c, r.ids("cartIdList"));
        String code = r.s("paymentTypeCode").trim();
        Payment pay = d.paymentTypes.stream().filter(p -> p.code.equalsIgnoreCase(code)).findFirst().orElse(null);
        V v = new V().check(pay != null, 12, "Please choose a payment type.");
        long townshipId; String addrText; long addressId = 0;
        if (r.l("addressId") > 0) {
            Address a = addresses.stream().filter(x -> x.id == r.l("addressId") && x.customerId == c.id).findFirst().orElse(null);
            if (a == null) throw fail("Delivery address not found.");
            townshipId = a.townshipId; addrText = fullAddress(a.address, a.townshipId); addressId = a.id;
        } else if (r.l("townshipId") > 0) {
            townshipId = r.l("townshipId");
            v.check(townships.containsKey(townshipId), 9, "Please select a township.").check(!blank(r.s("deliveryAddress")), 18, "Please enter the delivery address.");
            addrText = fullAddress(r.s("deliveryAddress"), townshipId);
        } else {
            Address a = primary(c);
            v.check(a != null, 18, "Please choose a delivery address.");
            townshipId = a == null ? 0 : a.townshipId; addrText = a == null ? "" : fullAddress(a.address, a.townshipId); addressId = a == null ? 0 : a.id;
        }
        long itemCost = total(lines), fee = townships.containsKey(townshipId) ? townships.get(townshipId).deliveryFee : 0, tax = tax(itemCost);
        String cbText = r.s("cashBackAmount").replaceAll("[,\\s]|Ks", "");
        long cash = -1;
        try { cash = cbText.isEmpty() ? 0 : Long.parseLong(cbText); } catch (NumberFormatException ignored) { }
        v.check(cash >= 0, 25, "Please enter a valid cash back amount.")
                .check(cash <= c.rewardAmount, 25, "Cash back amount exceeds your balance of " + ks(c.rewardAmount) + ".")
                .check(cash <= itemCost + fee + tax, 25, "Cash back amount exceeds the order total.").done();
        for (CartLine l : lines) {
            Item i = items.get(l.itemId);
            if (l.quantity > i.stock) throw fail(i.stock == 0 ? i.name + " is out of stock." : "Only " + i.stock + " of " + i.name + " left in stock.");
        }
        Order o = new Order();
        o.id = nextOrder++; o.customerId = c.id; o.orderedAt = LocalDateTime.now().withNano(0);
        o.orderNo = "ORD" + o.orderedAt.toLocalDate().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format(Locale.ROOT, "%04d", o.id);
        o.payment = pay; o.addressId = addressId; o.townshipId = townshipId; o.deliveryAddress = addrText; o.remark = r.s("remark").trim();
        o.itemCost = itemCost; o.deliveryFee = fee; o.taxPercent = d.commercialTaxPercent; o.taxAmount = tax; o.cashBack = cash;
        o.total = itemCost + fee + tax - cash;
        for (CartLine l : lines) {
            Item i = items.get(l.itemId);
            OrderLine ol = new OrderLine();
            ol.id = nextOrderLine++; ol.itemId = i.id; ol.quantity = l.quantity; ol.unitPrice = i.sellPrice;
            ol.name = i.name; ol.description = i.variant(); ol.image = itemImage(i);
            o.lines.add(ol);
            i.stock -= l.quantity;
        }
        orders.add(o);
        cart.removeAll(lines);
        c.rewardAmount += itemCost * d.rewardPercent / 100 - cash;
        Noti n = new Noti();
        n.id = nextNoti++; n.customerId = c.id; n.title = "Order " + o.orderNo + " confirmed";
        n.notiText = n.shortDescription = "We have received your order of " + ks(o.total) + ".";
        n.description = "Your order " + o.orderNo + " (" + o.lines.size() + " item(s)) will be delivered to " + addrText + ".";
        n.image = n.summaryImage = "/images/noti-order.png"; n.dateTime = o.orderedAt.toString();
        notis.add(n);
        List<Map<String, Object>> ol = o.lines.stream().map(l -> m("orderItemId", l.id, "name", l.name, "description", l.description,
                "itemCostText", ks(l.unitPrice * l.quantity), "itemImageUrl", l.image, "totalItem", l.quantity)).collect(Collectors.toList());
        return new Ok("Your order has been placed successfully.", m("orderId", o.id, "orderNo", o.orderNo, "orderStatusCode", o.status,
                "orderStatusDesc", statusDesc(o.status), "totalCostText", ks(o.total), "itemCostText", ks(itemCost), "deliveryCostText", ks(fee),
                "orderQrCodeUrl", qrUrl(o), "paymentURL", paymentUrl(o), "remark", o.remark, "commercialTax", o.taxPercent,
                "commercialTaxText", o.taxPercent + "%", "commercialTaxAmountText", ks(tax), "cashBackAmount", cash, "cashBackAmountText", ks(cash),
                "orderItemList", ol));
    }

    String qrUrl(Order o) { return origin + "/images/qr-" + o.orderNo + ".png"; }

    String paymentUrl(Order o) { return o.payment.isOffline == 1 ? "" : origin + "/pages/payment.html?orderNo=" + o.orderNo; }

    static String statusDesc(int s) {
        return switch (s) { case 1 -> "Confirmed"; case 2 -> "Delivered"; case 3 -> "Cancelled"; case 4 -> "On delivery"; default -> "Processing"; };
    }

    Map<String, Object> orderRow(Order o) {
        return m("orderId", o.id, "orderCodeNo", o.orderNo, "orderedDate", o.orderedAt.format(DT), "totalCost", ks(o.total),
                "paymentType", o.payment.name, "orderStatusDesc", statusDesc(o.status));
    }

    List<Order> ordersOf(Customer c, Predicate<Order> f) {
        return orders.stream().filter(o -> o.customerId == c.id && f.test(o))
                .sorted(Comparator.comparing((Order o) -> o.orderedAt).thenComparingLong(o -> o.id).reversed()).collect(Collectors.toList());
    }

    Ok activeOrders(Req r) {
        Customer c = auth(r);
        return new Ok("Success", m("orderResponses", ordersOf(c, o -> o.status == 1 || o.status == 4).stream().map(this::orderRow).collect(Collectors.toList())));
    }

    Ok history(Req r) {
        Customer c = auth(r);
        LocalDate from = parseDate(r.s("startDate")), to = parseDate(r.s("endDate"));
        new V().check(from != null, 13, "Please choose a valid start date (dd/MM/yyyy).").check(to != null, 14, "Please choose a valid end date (dd/MM/yyyy).").done();
        new V().check(!from.isAfter(to), 13, "The start date must not be after the end date.").done();
        return new Ok("Success", m("orderResponses", ordersOf(c, o -> !o.orderedAt.toLocalDate().isBefore(from) && !o.orderedAt.toLocalDate().isAfter(to))
                .stream().map(this::orderRow).collect(Collectors.toList())));
    }

    static LocalDate parseDate(String s) {
        try { return LocalDate.parse(s.trim(), DMY_IN); } catch (RuntimeException e) { return null; }
    }

    Order ownOrder(Customer c, long id) {
        return orders.stream().filter(o -> o.id == id && o.customerId == c.id).findFirst().orElseThrow(() -> fail("Order not found."));
    }

    Ok orderDetail(Req r) {
        Customer c = auth(r);
        Order o = ownOrder(c, r.l("orderId"));
        long original = o.itemCost + o.deliveryFee + o.taxAmount;
        return new Ok("Success", m("orderId", o.id, "orderNo", o.orderNo, "orderQrCodeUrl", qrUrl(o), "totalCostText", ks(o.total),
                "originalTotalCostText", ks(original), "itemCostText", ks(o.itemCost), "deliveryFeeText", ks(o.deliveryFee),
                "paymentTypeName", o.payment.name, "orderStatusCode", o.status, "orderStatusDesc", statusDesc(o.status), "ratingPoint", o.ratingPoint,
                "review", o.review, "remark", o.remark, "commercialTax", o.taxPercent, "commercialTaxAmount", o.taxAmount,
                "commercialTaxAmountText", ks(o.taxAmount), "cashBackAmount", o.cashBack, "cashBackAmountText", ks(o.cashBack),
                "customer", customerVO(c, o.townshipId, o.deliveryAddress),
                "itemList", o.lines.stream().map(l -> m("orderItemId", l.id, "name", l.name, "description", l.description,
                        "itemCostText", ks(l.unitPrice * l.quantity), "totalItem", l.quantity, "itemImageUrl", l.image)).collect(Collectors.toList())));
    }

    Ok rate(Req r) {
        Customer c = auth(r);
        long rating = r.l("rating");
        new V().check(rating >= 1 && rating <= 5, 15, "Please give a rating from 1 to 5 stars.").done();
        Order o = ownOrder(c, r.l("orderId"));
        if (o.status != 2) throw fail("Only delivered orders can be rated.");
        o.ratingPoint = (int) rating;
        o.review = r.s("review").trim();
        return new Ok("Thank you for your rating.", null);
    }

    // ------------------------------------------------------------------ notifications

    Map<String, Object> notiVO(Noti n, Customer c) {
        return m("id", n.id, "title", n.title, "notiText", n.notiText, "notiImage", url(n.image), "summaryImage", url(n.summaryImage),
                "notiDateTime", n.at().format(DT), "shortDescription", n.shortDescription, "description", n.description,
                "isReadStatus", c.readNotis.contains(n.id));
    }

    Ok notiList(Req r) {
        Customer c = auth(r);
        return new Ok("Success", m("notiResponses", notis.stream().filter(n -> n.customerId == 0 || n.customerId == c.id)
                .sorted(Comparator.comparing(Noti::at).thenComparingLong(n -> n.id).reversed()).map(n -> notiVO(n, c)).collect(Collectors.toList())));
    }

    Ok notiDetail(Req r) {
        Customer c = auth(r);
        long id = r.l("notiId");
        Noti n = notis.stream().filter(x -> x.id == id && (x.customerId == 0 || x.customerId == c.id)).findFirst()
                .orElseThrow(() -> fail("Notification not found."));
        c.readNotis.add(n.id);
        return new Ok("Success", notiVO(n, c));
    }
}

// Catalogue, reference data and in-memory state of the stand-in shop backend (see ShopServer).
// The reference part is read by Gson from /shop-data.json; field names equal the JSON keys.
package stub.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the shop's catalogue, places, NRC lists, support details, notifications and customers as
 * nested record classes, with the JSON-loaded lists at the top. Gson skips the transient fields,
 * so the back-links (category, sub, product, state, city, stateId) and each customer's session and
 * read-notification sets start empty or null; Shop's constructor fills them in. Address, CartLine,
 * Wish, Order and OrderLine are never loaded and are only created by Shop at run time.
 */
final class Data {
    int commercialTaxPercent;
    int rewardPercent;
    List<Brand> brands = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Promotion> promotions = new ArrayList<>();
    List<SortType> sortingTypes = new ArrayList<>();
    List<Payment> paymentTypes = new ArrayList<>();
    List<State> states = new ArrayList<>();
    List<NrcState> nrcStates = new ArrayList<>();
    List<NrcType> nrcTypes = new ArrayList<>();
    Support support = new Support();
    List<Noti> notifications = new ArrayList<>();
    List<Customer> customers = new ArrayList<>();
    Map<String, String> pages = new LinkedHashMap<>();

    static final class Brand { int id; String name = "", image = ""; }

    static final class Category { int id; String name = "", image = ""; List<SubCategory> subCategories = new ArrayList<>(); }

    static final class SubCategory {
        int id; String name = "", image = ""; List<Product> products = new ArrayList<>();
        transient Category category;
    }

    static final class Product {
        int id, brandId, waitingDays;
        String name = "", description = "", overview = "", detail = "", manufacturedCountry = "", createdAt = "2000-01-01";
        List<String> images = new ArrayList<>();
        List<Item> items = new ArrayList<>();
        transient SubCategory sub;
        Item first() { return items.get(0); }
        LocalDate created() { return LocalDate.parse(createdAt); }
    }

    static final class Item {
        int id; long sellPrice, originalPrice; int stock;
        String name = "", color = "", size = "";
        List<String> images = new ArrayList<>();
        transient Product product;
        int discountPercent() {
            return originalPrice > sellPrice && originalPrice > 0 ? (int) Math.round((originalPrice - sellPrice) * 100.0 / originalPrice) : 0;
        }
        String variant() {
            StringBuilder b = new StringBuilder(color == null ? "" : color);
            if (size != null && !size.isEmpty()) b.append(b.length() > 0 ? " / " : "").append(size);
            return b.toString();
        }
    }

    static final class Banner { int id, type, subCategoryId, productId, promoId; String image = "", webUrl = ""; }

    static final class Promotion {
        long id; String title = "", image = "", startDate = "2000-01-01", endDate = "2099-12-31", shortDesc = "", longDesc = "";
        List<PromoItem> items = new ArrayList<>();
    }

    static final class PromoItem { long id; int itemId; long cashBack; }

    static final class SortType { int code; String description = ""; boolean isDefault; }

    static final class Payment { long id; String code = "", name = "", image = ""; int isOffline; }

    static final class State { long id; String name = ""; List<City> cities = new ArrayList<>(); }

    static final class City { long id; String name = ""; List<Township> townships = new ArrayList<>(); transient State state; }

    static final class Township { long id; int zoneId; long deliveryFee; String name = ""; transient City city; }

    static final class NrcState { int id, stateNo; List<NrcTownship> townships = new ArrayList<>(); }

    static final class NrcTownship { int id, cityId; String name = "", nrcName = ""; transient int stateId; }

    static final class NrcType { int code; String desc = ""; }

    static final class Support {
        List<String> phones = new ArrayList<>();
        String email = "", contactUs = "", fbId = "", fbUrl = "", messengerUrl = "", faqUrl = "", aboutUsUrl = "";
    }

    /** customerId 0 = broadcast. */
    static final class Noti {
        long id, customerId; String title = "", notiText = "", image = "", summaryImage = "", dateTime = "2000-01-01T00:00",
                shortDescription = "", description = "";
        LocalDateTime at() { return LocalDateTime.parse(dateTime); }
    }

    static final class Customer {
        long id; long rewardAmount; int genderStatus = 1, signUpType = 1, deviceType = 1;
        int nrcStateId = -1, nrcTypeCode = -1, nrcTownshipId = -1;
        long stateId = -1, cityId = -1, townshipId = -1;
        String name = "", phoneNumber = "", password = "", nrcNumber = "", address = "", profileImageUrl = "",
                deviceToken = "", freshChatRestoreId = "";
        transient Set<String> sessions = new HashSet<>();
        transient Set<Long> readNotis = new HashSet<>();
    }

    // ---- runtime-only records ----
    static final class Address {
        long id, customerId, stateId, cityId, townshipId; int primary;
        String title = "", address = "", contactNo = ""; double latitude, longitude;
    }

    static final class CartLine { long id, customerId; int itemId, quantity; }

    static final class Wish { long id, customerId; int productId; }

    static final class Order {
        long id, customerId, addressId, townshipId; int status = 1, ratingPoint; LocalDateTime orderedAt;
        String orderNo = "", deliveryAddress = "", remark = "", review = ""; Payment payment;
        long itemCost, deliveryFee, taxPercent, taxAmount, cashBack, total;
        List<OrderLine> lines = new ArrayList<>();
    }

    static final class OrderLine { long id; int itemId, quantity; long unitPrice; String name = "", description = "", image = ""; }
}

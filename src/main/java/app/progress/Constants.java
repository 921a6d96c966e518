package app.progress;

public final class Constants {
    /**
     * Mutable static field, so a change made by any class is seen everywhere.
     */
    public static String defaultText = "";

    /** The shop server's API root: the system property api.base.url when set, else the shop's own. */
    public static final String BASE_URL = System.getProperty("api.base.url", "https://shop.example/api/api/");
}

package app.progress;

public final class Constants {
    /**
     * Mutable static field, so a change made by any class is seen everywhere.
     */
    public static String defaultText = "";
}

/*
 * Callback contract with one no-argument method that requests a refresh.
 */
package app.callbacks;

public interface RefreshListener {
    void onRefresh();
}

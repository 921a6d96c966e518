/*
 * Failure callbacks shared by every view contract that extends it.
 */
package app.view.contract;

public interface BaseView {
    void onNetworkFailure();
    void onUnauthorized(String message, int code);
    void onErrorMessage(String message, int code);
}

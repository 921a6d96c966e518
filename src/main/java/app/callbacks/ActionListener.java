/*
 * Callback contract with a single no-argument method signalling that an action fired.
 */
package app.callbacks;

public interface ActionListener {
    void onActionTriggered();
}

/*
 * Callback contract reporting a selected index as a plain int.
 */
package app.callbacks;

public interface IndexListener {
    void onIndexSelected(int index);
}

/*
 * Callback contract receiving a submitted text string from its caller.
 */
package app.callbacks;

public interface TextListener {
    void onTextSubmitted(String text);
}

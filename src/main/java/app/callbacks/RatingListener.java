/*
 * Receives a submitted rating as a long; RatingDialog passes its truncated bar value.
 */
package app.callbacks;

public interface RatingListener {
    void onRatingSubmitted(long rating);
}

/*
 * Turns touches on a view into swipe callbacks. onTouch feeds each event to a GestureDetector
 * whose GestureListener judges the direction of each fling. A fling counts as vertical when its
 * vertical travel is at least its horizontal travel. Only a downward vertical fling calls the
 * subclass's onSwipeDown.
 */
package app.progress;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class SwipeTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result tells the view whether the event was consumed.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Detects swipes from fling gestures.
     */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown lets the detector keep tracking the gesture, so that
            // onFling can be delivered.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = true;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The axis is chosen by the larger displacement: moving 40 px right and 120 px
                // down counts as vertical, and ties also go vertical.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    float threshold = 1;
                    if (Math.abs(diffX) > threshold && Math.abs(velocityX) > threshold) {
                        // Horizontal swipes trigger no action
                        if (diffX > 0) {
                        } else {
                        }
                    }
                } else {
                    float threshold = 1;
                    // With a threshold of 1, almost any fling qualifies: more than 1 px of travel
                    // and more than 1 px per second of speed.
                    if (Math.abs(diffY) > threshold && Math.abs(velocityY) > threshold) {
                        // Screen Y grows downward, so a positive diffY is a swipe down.
                        if (diffY > 0) {
                            onSwipeDown();
                        } else {
                            // Upward swipes trigger no action
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception is printed, and the fling is reported as not handled by returning
                // false.
                e.printStackTrace();
                result = false;
            }
            return result;
        }
    }

    // Called on a downward swipe
    public abstract void onSwipeDown();

    public SwipeTouchListener(Context context) {
        // GestureListener is an inner class bound to this instance, so its onSwipeDown calls reach
        // the subclass.
        gestureDetector = new GestureDetector(context, new GestureListener());
    }
}

/*
 * New-arrival callbacks for favorite and click events carrying a NewArrivalVO, plus an int
 * position.
 */
package app.callbacks;

import com.dornetro.onlinestore.models.NewArrivalVO;

public interface NewArrivalListener {
    void onNewArrivalFavorite(NewArrivalVO newArrivalVO);
    void onNewArrivalClick(NewArrivalVO newArrivalVO);
    void onNewArrivalPosition(int pos);
}

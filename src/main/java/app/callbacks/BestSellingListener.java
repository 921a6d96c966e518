/*
 * Best-selling callbacks: an int position change, plus add and click events carrying a
 * BestSellingVO.
 */
package app.callbacks;

import com.dornetro.onlinestore.models.BestSellingVO;

public interface BestSellingListener {
    void onPositionChanged(int position);
    void onBestSellingAdded(BestSellingVO bestSellingVO);
    void onBestSellingClick(BestSellingVO bestSellingVO);
}

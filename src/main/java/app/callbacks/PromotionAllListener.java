/*
 * Promotion callbacks: an int position report, plus favorite and click events carrying a
 * PromotionAllVO.
 */
package app.callbacks;

import com.dornetro.onlinestore.models.PromotionAllVO;

public interface PromotionAllListener {
    void onPromotionAllPosition(int pos);
    void onPromotionAllFavorite(PromotionAllVO promotionAllVO);
    void onPromotionAllClick(PromotionAllVO promotionAllVO);
}

/*
 * Promotion item callbacks for remove and click events, each carrying a PromotionItemVO.
 */
package app.callbacks;

import com.dornetro.onlinestore.models.PromotionItemVO;

public interface PromotionItemListener {
    void onPromotionItemRemoved(PromotionItemVO promotionItemVO);
    void onPromotionItemClick(PromotionItemVO promotionItemVO);
}

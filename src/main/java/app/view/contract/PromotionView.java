/*
 * Promotions contract: one load callback plus the inherited failure callbacks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.PromotionResponse;

public interface PromotionView extends BaseView {
    void onPromotionsLoaded(PromotionResponse promotionResponse);
}

/*
 * Callback contract passing a clicked PromotionBody response object to its implementer.
 */
package app.callbacks;

import com.dornetro.onlinestore.network.response.PromotionBody;

public interface PromotionBodyListener {
    void onPromotionClick(PromotionBody product);
}

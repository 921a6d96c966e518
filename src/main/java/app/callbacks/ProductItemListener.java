/*
 * Product item callbacks: an int position report, plus remove and click events carrying a
 * ProductItemVO.
 */
package app.callbacks;

import com.dornetro.onlinestore.models.ProductItemVO;

public interface ProductItemListener {
    void onProductItemPosition(int pos);
    void onProductItemRemoved(ProductItemVO productItemVO);
    void onProductItemClick(ProductItemVO productItemVO);
}

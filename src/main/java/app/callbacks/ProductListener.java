/*
 * Product callbacks: add-to-cart, favorite and click events carrying a ProductVO, plus an int
 * position.
 */
package app.callbacks;

import com.dornetro.onlinestore.models.ProductVO;

public interface ProductListener {
    void onProductAddToCart(ProductVO productVO);
    void onProductPosition(int pos);
    void onProductFavorite(ProductVO productVO);
    void onProductClick(ProductVO productVO);
}

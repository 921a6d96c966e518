/*
 * Filter screen contract. ProductFilterViewModel calls only onProductsFiltered and the three
 * BaseView methods. The brand, category, subcategory, wish-list, error and progress hooks are not
 * called by it.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.BrandResponse;
import com.dornetro.onlinestore.network.response.CategoryResponse;
import com.dornetro.onlinestore.network.response.ProductFilterResponse;
import com.dornetro.onlinestore.network.response.RemoveWishResponse;
import com.dornetro.onlinestore.network.response.SubCategoryResponse;
import com.dornetro.onlinestore.network.response.WishAddResponse;

public interface ProductFilterView extends BaseView {
    void onProductsFiltered(ProductFilterResponse productFilterResponse);

    void onBrandsLoaded(BrandResponse brandResponse);

    /**
     * ProductFilterViewModel does not use this method for errors; it calls the inherited
     * onErrorMessage.
     */
    void onError(String message,int code);

    void hideProgress();

    void onWishRemoved(RemoveWishResponse removeWishResponse);

    void onWishAdded(WishAddResponse wishAddResponse);

    void onSubCategoriesLoaded(SubCategoryResponse categoryResponse);

    void onCategoriesLoaded(CategoryResponse categoryResponse);
}

/*
 * Product list contract: product load, sorting types, subcategories, results for adding and
 * removing wish-list items, plus error and progress hooks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.GetProductBySubcategoryResponse;
import com.dornetro.onlinestore.network.response.RemoveWishResponse;
import com.dornetro.onlinestore.network.response.SortingTypeResponse;
import com.dornetro.onlinestore.network.response.SubCategoryResponse;
import com.dornetro.onlinestore.network.response.WishAddResponse;

public interface ProductListView extends BaseView{
    /**
     * Takes the same response type that SubcategoryCallback passes on to a view for a code-1
     * reply.
     */
    void onProductsLoaded(GetProductBySubcategoryResponse getProductBySubcategoryResponse);

    void onSortingTypesLoaded(SortingTypeResponse sortingTypeResponse);

    /**
     * Separate from the inherited onErrorMessage.
     */
    void onError(String message,int code);

    void hideProgress();

    void onWishRemoved(RemoveWishResponse removeWishResponse);

    void onWishAdded(WishAddResponse wishAddResponse);

    void onSubCategoriesLoaded(SubCategoryResponse subCategoryResponse);
}

/*
 * Category browsing contract: reports category and subcategory list loads, and inherits the
 * failure callbacks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.CategoryResponse;
import com.dornetro.onlinestore.network.response.SubCategoryResponse;

public interface CategoryView extends BaseView{
    void onSubCategoriesLoaded(SubCategoryResponse subCategoryResponse);

    void onCategoriesLoaded(CategoryResponse categoryResponse);
}

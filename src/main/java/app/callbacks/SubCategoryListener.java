/*
 * Callback contract handing the clicked SubCategoryVO to its implementer.
 */
package app.callbacks;

import com.dornetro.onlinestore.models.SubCategoryVO;

public interface SubCategoryListener {
    void onSubCategoryClick(SubCategoryVO subCategoryVO);
}

/*
 * Callback contract giving the selected CategoryVO together with its int position.
 */
package app.callbacks;

import com.dornetro.onlinestore.models.CategoryVO;

public interface CategoryListener {
    void onCategorySelected(CategoryVO categoryVO, int position);
}

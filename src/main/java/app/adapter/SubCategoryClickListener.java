/*
 * Forwards a tap on a sub-category row to the adapter's SubCategoryListener with the SubCategoryVO
 * captured at bind time. The adapter's listener is read only when the click happens.
 */
package app.adapter;

import android.view.View;

import com.dornetro.onlinestore.models.SubCategoryVO;

public final class SubCategoryClickListener implements View.OnClickListener {
    public final SubCategoryAdapter adapter;
    public final SubCategoryVO subCategory;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.listener.onSubCategoryClick(this.subCategory);
    }

    public SubCategoryClickListener(SubCategoryAdapter subCategoryAdapter, SubCategoryVO subCategoryVO) {
        this.adapter = subCategoryAdapter;
        this.subCategory = subCategoryVO;
    }
}

/*
 * Click handler for one category tile. It stores its bound position as the adapter's
 * selectedPosition, notifies the listener only for positions above 0, and then rebinds all rows so
 * the highlight moves. Position 0 is reported during that rebind.
 */
package app.adapter;

import android.view.View;

import com.dornetro.onlinestore.models.CategoryVO;

public final class CategorySelectListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;
    public final CategoryVO category;

    public CategorySelectListener(CategoryAdapter adapter, int i, CategoryVO categoryVO) {
        this.adapter = adapter;
        this.position = i;
        this.category = categoryVO;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.selectedPosition = this.position;
        int i = this.position;
        if (i > 0) {
            this.adapter.listener.onCategorySelected(this.category, i);
        }
        this.adapter.notifyDataSetChanged();
    }
}

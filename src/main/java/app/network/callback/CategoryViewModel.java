/*
 * Holds the CategoryView reached by CategoryCallback and SubCategoryCallback2; the field stays
 * null until assigned.
 */
package app.network.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.view.contract.CategoryView;

public final class CategoryViewModel extends AndroidViewModel {
    public CategoryView categoryView;

    public CategoryViewModel(Application application) {
        super(application);
    }
}

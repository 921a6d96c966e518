/*
 * Keeps a nullable ProductListView in an Application-scoped AndroidViewModel; the field is public
 * and nothing here sets it, so callers assign it directly.
 */
package app.network.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.view.contract.ProductListView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApplicationViewModel extends AndroidViewModel {
    @Nullable
    public ProductListView view;

    public ApplicationViewModel(@NotNull Application application) {
        super(application);
    }

}

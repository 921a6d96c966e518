package app.network.callback;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import app.view.contract.ProductDetailView;

/**
 * Exposes a ProductDetailView in view. The field is public and null until assigned.
 */
public final class ReviewViewModel extends AndroidViewModel {
    public ProductDetailView view;

    public ReviewViewModel(Application application) {
        super(application);
    }
}

/*
 * Holds the CartView that CartUpdateCallback reports to; setView must run before a cart update
 * completes, because the callback requires the view to be non-null.
 */
package app.network.callback;

import android.app.Application;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import app.view.contract.CartView;

public final class CartViewModel extends AndroidViewModel {
    public CartView view;

    public CartViewModel(@NonNull Application application) {
        super(application);
    }

    public final void setView(CartView view) {
        this.view = view;
    }
}

package app.network.callback;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import app.view.contract.OrderConfirmView;

/**
 * Exposes an OrderConfirmView in orderConfirmView. The field is public and null until assigned.
 */
public final class WishViewModel2 extends AndroidViewModel {
    public OrderConfirmView orderConfirmView;

    public WishViewModel2(Application application) {
        super(application);
    }
}

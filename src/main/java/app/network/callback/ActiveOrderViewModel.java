/*
 * Holds the ActiveOrderView that ActiveOrderCallback reports to; the public field starts null and
 * must be set before a call completes.
 */
package app.network.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import app.view.contract.ActiveOrderView;

public final class ActiveOrderViewModel extends AndroidViewModel {
    public ActiveOrderView activeOrderView;

    public ActiveOrderViewModel(Application application) {
        super(application);
    }
}

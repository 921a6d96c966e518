/*
 * Android view model holding only the PastOrderView that PastOrderCallback reads; it starts null
 * and must be assigned before results arrive.
 */
package app.network.callback;

import android.app.Application;

import app.view.contract.PastOrderView;
import androidx.lifecycle.AndroidViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PastOrderViewModel extends AndroidViewModel {
    public PastOrderView pastOrderView;

    public PastOrderViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}

/*
 * Android view model whose only state is a public HomeView field; the constructor forwards the
 * application and leaves the view null.
 */
package app.network.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.view.contract.HomeView;
import kotlin.jvm.internal.Intrinsics;

public final class OrderViewModel extends AndroidViewModel {
    public HomeView view;

    public OrderViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}

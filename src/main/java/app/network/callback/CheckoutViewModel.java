/*
 * Android view model whose only state is a public RegisterView field; the constructor leaves it
 * null, so callers assign it.
 */
package app.network.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.view.contract.RegisterView;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutViewModel extends AndroidViewModel {
    public RegisterView view;

    public CheckoutViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}

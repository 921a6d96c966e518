/*
 * Holds the SignInView that SignInCallback reports to; the public field starts null and must be
 * set before a call completes.
 */
package app.network.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import app.view.contract.SignInView;

public final class SignInViewModel extends AndroidViewModel {
    public SignInView signInView;

    public SignInViewModel(Application application) {
        super(application);
    }
}

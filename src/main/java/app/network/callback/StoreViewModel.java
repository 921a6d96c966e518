/*
 * AndroidViewModel holding only a public, mutable SignUpView reference that starts as null and is
 * left for callers to assign.
 */
package app.network.callback;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import app.view.contract.SignUpView;
import org.jetbrains.annotations.NotNull;

public final class StoreViewModel extends AndroidViewModel {
    public SignUpView view;

    public StoreViewModel(@NotNull Application application) {
        super(application);
    }
}

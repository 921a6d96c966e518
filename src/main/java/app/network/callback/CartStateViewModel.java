/*
 * An AndroidViewModel whose only state is a public NewArrivalView field, which callers assign
 * directly because the class has no setter.
 */
package app.network.callback;

import android.app.Application;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import app.view.contract.NewArrivalView;

public final class CartStateViewModel extends AndroidViewModel {

    public NewArrivalView view;

    public CartStateViewModel(@NonNull Application application) {
        super(application);
    }
}

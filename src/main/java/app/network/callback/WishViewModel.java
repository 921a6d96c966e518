package app.network.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.view.contract.PromoAllView;

public final class WishViewModel extends AndroidViewModel {
    /**
     * RemoveWishCallback5 calls this without a null check, so set it first.
     */
    public PromoAllView wishView;

    public WishViewModel(Application application) {
        super(application);
    }
}

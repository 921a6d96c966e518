/*
 * Holds a public, initially null WishListView that WishListCallback reads to report wish-list
 * results.
 */
package app.network.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import app.view.contract.WishListView;

public final class StoreViewModel2 extends AndroidViewModel {
    public WishListView view;

    public StoreViewModel2(Application application) {
        super(application);
    }
}

/*
 * Android view model holding the BestSellingView that RemoveWishCallback3 notifies; the field
 * starts null and must be assigned before that callback runs.
 */
package app.network.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.view.contract.BestSellingView;
import kotlin.jvm.internal.Intrinsics;

public final class WishListViewModel extends AndroidViewModel {
    public BestSellingView view;

    public WishListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}

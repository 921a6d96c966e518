/*
 * Android ViewModel whose promotionView field is where PromotionDetailCallback delivers results;
 * it stays null until assigned.
 */
package app.network.callback;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import app.view.contract.PromotionDetailView;

public final class PromotionViewModel extends AndroidViewModel {
    public PromotionDetailView promotionView;

    public PromotionViewModel(Application application) {
        super(application);
    }
}

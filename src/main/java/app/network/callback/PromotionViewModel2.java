/*
 * Holds the PromotionView that PromotionCallback reports to; it must be set before a reply
 * arrives.
 */
package app.network.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.view.contract.PromotionView;

public final class PromotionViewModel2 extends AndroidViewModel {

    public PromotionView view;

    public PromotionViewModel2(Application application) {
        super(application);
    }
}

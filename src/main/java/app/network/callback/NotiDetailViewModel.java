/*
 * Holds a NotiDetailView in a public field that stays null until some caller assigns it.
 */
package app.network.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.view.contract.NotiDetailView;

public final class NotiDetailViewModel extends AndroidViewModel {
    public NotiDetailView notiDetailView;

    public NotiDetailViewModel(Application application) {
        super(application);
    }
}

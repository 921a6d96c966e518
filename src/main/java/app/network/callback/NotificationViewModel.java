/*
 * Holds the NotificationView that NotificationCallback reports to; the field stays null until
 * assigned.
 */
package app.network.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.view.contract.NotificationView;

public final class NotificationViewModel extends AndroidViewModel {
    public NotificationView notificationView;

    public NotificationViewModel(Application application) {
        super(application);
    }
}

package app.network.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.view.contract.ProfileView;

/**
 * View model that holds the view receiving user profile results.
 */
public final class ProfileViewModel extends AndroidViewModel {
    /**
     * Stays null until assigned. It must be set before ProfileCallback results arrive.
     */
    public ProfileView profileView;

    public ProfileViewModel(Application application) {
        super(application);
    }
}

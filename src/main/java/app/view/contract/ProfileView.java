/*
 * Profile contract: one load callback plus the inherited failure callbacks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.ProfileResponse;

public interface ProfileView extends BaseView {
    void onProfileLoaded(ProfileResponse profileResponse);
}

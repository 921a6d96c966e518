/*
 * Sign-up contract: NRC township and preload data loads and the sign-up result, plus the inherited
 * failure callbacks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.NRCTowshipResponse;
import com.dornetro.onlinestore.network.response.RegisterPreloadResponse;
import com.dornetro.onlinestore.network.response.SignUpResponse;

public interface SignUpView extends BaseView {
    void onNrcTownshipLoaded(NRCTowshipResponse nrcTowshipResponse);

    void onRegisterPreloaded(RegisterPreloadResponse registerPreloadResponse);

    void onSignedUp(SignUpResponse signUpResponse);
}

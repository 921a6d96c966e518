/*
 * Registration contract: township, NRC township, preload and profile loads, a generic BaseResponse
 * result, plus error and progress hooks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.NRCTowshipResponse;
import com.dornetro.onlinestore.network.response.ProfileResponse;
import com.dornetro.onlinestore.network.response.RegisterPreloadResponse;
import com.dornetro.onlinestore.network.response.TownshipResponse;

public interface RegisterView extends BaseView{
    void onTownshipLoaded(TownshipResponse townshipRequest);

    void onNrcTownshipLoaded(NRCTowshipResponse nrcTowshipResponse);

    void onRegisterPreloaded(RegisterPreloadResponse registerPreloadResponse);

    void onBaseResult(BaseResponse baseResponse);

    /**
     * Separate from BaseView's onErrorMessage, so implementers define both.
     */
    void onError(String message, int code);

    void hideProgress();

    void onProfileLoaded(ProfileResponse profileResponse);
}

/*
 * Sign-in contract: one success callback plus the inherited failure callbacks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.SignInResponse;

public interface SignInView extends BaseView{
    void onSignedIn(SignInResponse signInResponse);
}

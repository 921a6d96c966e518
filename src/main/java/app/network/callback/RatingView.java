/*
 * Callbacks that RatingCallback calls: success with the parsed body, an error message with its
 * code, or a bare failure.
 */
package app.network.callback;

import app.view.contract.BaseView;
import com.dornetro.onlinestore.network.response.BaseResponse;

public interface RatingView extends BaseView {

    void showRatingSuccess(BaseResponse response);

    void showError(String errorMessage, int code);

    void showFailure();

}

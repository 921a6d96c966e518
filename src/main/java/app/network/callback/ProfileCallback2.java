/*
 * Turns the reply to a profile request into calls on the view of the CheckoutViewModel given at
 * construction. When RetrofitHelper.checkResponse accepts the reply, code 1 goes to
 * onProfileLoaded, 1000 to one error message, 1001 to onUnauthorized, and -1, 0 or any other code
 * to onErrorMessage with that code. Otherwise the error body is parsed as a BaseResponse and
 * reported with code 500 unless it carries 1001. A failed call only triggers onNetworkFailure.
 */
package app.network.callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.dornetro.onlinestore.models.ErrorVO;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.ProfileResponse;

import java.io.IOException;
import java.io.StringReader;

import app.common.util.helper.RetrofitHelper;
import app.view.contract.BaseView;
import app.view.contract.RegisterView;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its only state is the final holder reference.
 */
public final class ProfileCallback2 implements Callback<com.dornetro.onlinestore.network.response.ProfileResponse> {
    public ProfileCallback2(CheckoutViewModel viewModel) {
        this.holder = viewModel;
    }

    /**
     * The view is read from this holder on each callback, so it must be set by the time the call
     * completes.
     */
    public final CheckoutViewModel holder;



    @Override
    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
	if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
		BaseView view;
		ProfileResponse profileResponse = response.body();
		Intrinsics.checkNotNull(profileResponse);
		String message;
		switch (profileResponse.getResponseCode()) {
			// -1 behaves exactly like 0 and the unlisted codes: the message must be non-null and
			// is shown with the raw code. For example, 0 gives onErrorMessage(message, 0).
			case -1:
				view = this.holder.view;
				Intrinsics.checkNotNull(view);
				message = profileResponse.getResponseMessage();
				Intrinsics.checkNotNull(message);
				view.onErrorMessage(message, profileResponse.getResponseCode());
				break;
			case 0:
			default:
				view = this.holder.view;
				Intrinsics.checkNotNull(view);
				message = profileResponse.getResponseMessage();
				Intrinsics.checkNotNull(message);
				view.onErrorMessage(message, profileResponse.getResponseCode());
				break;
			case 1:
				// holder.view is read both as RegisterView and as BaseView, so its declared type
				// must be usable as both.
				RegisterView registerView = this.holder.view;
				Intrinsics.checkNotNull(registerView);
				registerView.onProfileLoaded(profileResponse);
				break;
			case 1000:
				// String.valueOf shows a null error message as the text "null". Any exception
				// here, including a null view, is swallowed and nothing is shown.
				try {
					// Only the first ErrorVO is shown. If the list is null, the response message is
					// shown instead.
					if (profileResponse.getErrorList() != null && profileResponse.getErrorList().size() > 0) {
						view = this.holder.view;
						Intrinsics.checkNotNull(view);
						view.onErrorMessage(String.valueOf(profileResponse.getErrorList().get(0).getErrorMessage()), 1000);
					} else {
						view = this.holder.view;
						Intrinsics.checkNotNull(view);
						view.onErrorMessage(String.valueOf(profileResponse.getResponseMessage()), 1000);
					}
				} catch (Exception ignored) {
				}
				break;
			case 1001:
				view = this.holder.view;
				Intrinsics.checkNotNull(view);
				message = profileResponse.getResponseMessage();
				Intrinsics.checkNotNull(message);
				view.onUnauthorized(message, profileResponse.getResponseCode());
		}
	} else {
		// The body text must hold exactly one JSON value that binds to BaseResponse. A body whose
		// error list is empty shows the response message with code 500.
		try {
			ResponseBody errorBody = response.errorBody();
			Intrinsics.checkNotNull(errorBody);
			String errorJson = errorBody.string();
			StringReader reader = new StringReader(errorJson);
			JsonElement element;
			try {
				JsonReader jsonReader = new JsonReader(reader);
				element = JsonParser.parseReader(jsonReader);
				if (element == null) {
					throw null;
				}

				// The whole error body must be a single JSON document
				if (!(element instanceof JsonNull)) {
					JsonToken token = jsonReader.peek();
					if (token != JsonToken.END_DOCUMENT) {
						throw new JsonSyntaxException("Did not consume the entire document.");
					}
				}
			} catch (MalformedJsonException ex) {
				throw new JsonSyntaxException(ex);
			} catch (IOException ex) {
				throw new JsonIOException(ex);
			} catch (NumberFormatException ex) {
				throw new JsonSyntaxException(ex);
			}

			// A JSON null tree makes fromJson return null, which becomes the "Empty error body."
			// message shown with code 500.
			BaseResponse baseResponse = new Gson().fromJson(element, BaseResponse.class);
			if (baseResponse == null) {
				throw new JsonSyntaxException("Empty error body.");
			}
			BaseView view;
			if (baseResponse.getResponseCode() == 1001) {
				view = this.holder.view;
				Intrinsics.checkNotNull(view);
				String message = baseResponse.getResponseMessage();
				Intrinsics.checkNotNull(message);
				view.onUnauthorized(message, baseResponse.getResponseCode());
			} else if (baseResponse.getErrorList() != null) {
				if (baseResponse.getErrorList().size() > 0) {
					view = this.holder.view;
					Intrinsics.checkNotNull(view);
					view.onErrorMessage(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
				} else {
					view = this.holder.view;
					Intrinsics.checkNotNull(view);
					view.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
				}
			} else {
				view = this.holder.view;
				Intrinsics.checkNotNull(view);
				view.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
			}
		} catch (JsonParseException e) {
			// Every JsonParseException lands here, including a JsonIOException from the inner
			// read, and its message is shown with code 500.
			BaseView view = this.holder.view;
			Intrinsics.checkNotNull(view);
			view.onErrorMessage(String.valueOf(e.getMessage()), 500);
		} catch (IOException e) {
			// A failure to read the error body is rethrown unchecked rather than shown.
			throw new RuntimeException(e);
		}
	}

	}

	/**
	 * Only onNetworkFailure is called; the throwable is not passed on to the view.
	 */
	@Override
	public void onFailure(Call<ProfileResponse> call, Throwable t) {
		RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
		BaseView view = this.holder.view;
		Intrinsics.checkNotNull(view);
		view.onNetworkFailure();
	}
}

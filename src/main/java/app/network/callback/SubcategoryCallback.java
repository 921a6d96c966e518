/*
 * Handles replies to a products-by-subcategory request and forwards each outcome to the view held
 * by an ApplicationViewModel. In a readable body, the response code picks the view method: 1 loads
 * products, 1001 signals unauthorized, and 1000, -1 and other codes show an error. Other replies
 * have their error body parsed strictly as JSON into BaseResponse. Transport failures become
 * onNetworkFailure. The view is looked up through viewModel on every reply, so it must be set
 * before replies arrive.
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
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.GetProductBySubcategoryResponse;

import java.io.IOException;
import java.io.StringReader;

import app.common.util.helper.RetrofitHelper;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SubcategoryCallback implements Callback<GetProductBySubcategoryResponse> {

    @Override
    public void onResponse(Call<GetProductBySubcategoryResponse> call, Response<GetProductBySubcategoryResponse> response) {

        // The body is read only when RetrofitHelper.checkResponse returns true; other replies go
        // to the error-body branch.
        if(RetrofitHelper.checkResponse(call, "call", response, "response")){
            GetProductBySubcategoryResponse productBySubcategoryResponse = response.body();
            switch (productBySubcategoryResponse.getResponseCode()){
                case -1:
                    viewModel.view.onErrorMessage(productBySubcategoryResponse.getResponseMessage(), productBySubcategoryResponse.getResponseCode());
                    break;

                case 1:
                    viewModel.view.onProductsLoaded(productBySubcategoryResponse);
                    break;

                // The first error-list message wins; e.g., a list of two errors shows only the
                // first, with code 1000, and a null, empty or unreadable list falls back to the
                // response message.
                case 1000:
                    try {
                        if(productBySubcategoryResponse.getErrorList() != null){
                            if(productBySubcategoryResponse.getErrorList().size() > 0){
                                viewModel.view.onErrorMessage(productBySubcategoryResponse.getErrorList().get(0).getErrorMessage(), 1000);
                            }else{
                                viewModel.view.onErrorMessage(String.valueOf(productBySubcategoryResponse.getResponseMessage()), 1000);
                            }
                        }else{
                            viewModel.view.onErrorMessage(String.valueOf(productBySubcategoryResponse.getResponseMessage()), 1000);
                        }
                    } catch (Exception e) {
                        viewModel.view.onErrorMessage(String.valueOf(productBySubcategoryResponse.getResponseMessage()), 1000);
                    }
                    break;

                case 1001:
                    viewModel.view.onUnauthorized(productBySubcategoryResponse.getResponseMessage(), productBySubcategoryResponse.getResponseCode());
                    break;

                default:
                    viewModel.view.onErrorMessage(productBySubcategoryResponse.getResponseMessage(), productBySubcategoryResponse.getResponseCode());
                    break;
            }
        }
        else{
            try {
                // string() consumes and closes the body; if reading fails, the IOException escapes
                // as a RuntimeException and the view is not told.
                ResponseBody errorBody = response.errorBody();
                String errorString = errorBody.string();
                // Parse the error body as a JSON tree, requiring the whole document to be consumed
                StringReader reader = new StringReader(errorString);
                JsonElement jsonElement;
                try {
                    JsonReader jsonReader = new JsonReader(reader);
                    jsonElement = JsonParser.parseReader(jsonReader);
                    // Tokens after the first JSON value are rejected, sending the reply to the
                    // JsonParseException handler with code 500.
                    if (!(jsonElement instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException exception) {
                    throw new JsonSyntaxException(exception);
                } catch (IOException exception) {
                    throw new JsonIOException(exception);
                } catch (NumberFormatException exception) {
                    throw new JsonSyntaxException(exception);
                }
                BaseResponse baseResponse = new Gson().fromJson(jsonElement, BaseResponse.class);
                // A JSON null body deserializes to null; throwing here routes it to the handler
                // below, so the view sees "Empty error body." with code 500.
                if (baseResponse == null) {
                    throw new JsonSyntaxException("Empty error body.");
                }
                // Only 1001 keeps the server's code; every other parsed error is reported with 500
                // regardless of the HTTP status.
                if(baseResponse.getResponseCode() == 1001){
                    viewModel.view.onUnauthorized(baseResponse.getResponseMessage(), baseResponse.getResponseCode());
                }
                else if(baseResponse.getErrorList() != null){
                    if(baseResponse.getErrorList().size() > 0){
                        viewModel.view.onErrorMessage(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                    }else{
                        viewModel.view.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                    }
                }
                else{
                    viewModel.view.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                }

            } catch (JsonParseException exception) {
                // Catches the Gson exceptions raised during parsing, including the rewrapped
                // reader errors, and shows their message.
                viewModel.view.onErrorMessage(String.valueOf(exception.getMessage()), 500);
            } catch (IOException exception) {
                throw new RuntimeException(exception);
            }
        }

    }

    @Override
    public void onFailure(Call<GetProductBySubcategoryResponse> call, Throwable t) {
        RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
        // Any Throwable reported here becomes onNetworkFailure after the helper call.
        viewModel.view.onNetworkFailure();
    }
    /**
     * Set once by the constructor; its view field is dereferenced on every callback.
     */
    public final ApplicationViewModel viewModel;

    public  SubcategoryCallback(ApplicationViewModel mViewModel){
        this.viewModel = mViewModel;
    }
}

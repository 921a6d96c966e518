/*
 * Keeps a fixed list of product categories for a filter screen and runs product searches over the
 * network, reporting outcomes to an attached ProductFilterView. The constructor seeds four named
 * categories and publishes them through categoriesLiveData. searchProducts builds a Retrofit
 * service on each call and enqueues the search asynchronously. The anonymous callback ends each
 * branch in one view call: success, error message, unauthorized or network failure. The one
 * exception is an unreadable error body, which is rethrown. The view field is read when the reply
 * arrives, so it must be assigned before any search completes.
 */
package app.network.callback;

import android.app.Application;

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
import com.dornetro.onlinestore.models.CategoryVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.ProductFilterRequest;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.ProductFilterResponse;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.util.helper.RetrofitHelper;
import app.network.headers.HeaderInterceptor;
import app.view.contract.BaseView;
import app.view.contract.ProductFilterView;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProductFilterViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Read at callback time, not when the search starts, so replacing it redirects replies that
     * are still pending.
     */
    public ProductFilterView view;
    /**
     * Holds the same list instance as categories, so later edits to categories show through it
     * without notifying observers.
     */
    public androidx.lifecycle.MutableLiveData<List<CategoryVO>> categoriesLiveData = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Seeded by the constructor in a fixed order, with Glass at index 0 and Lunch Box at index 3.
     */
    public List<CategoryVO> categories;
    public ProductFilterViewModel(Application application) {
        super(application);

        this.categories =new ArrayList<>();

        CategoryVO cat1 = new CategoryVO();
        cat1.setCategoryName("Glass");
        categories.add(cat1);

        CategoryVO cat2 = new CategoryVO();
        cat2.setCategoryName("Fry Pan");
        categories.add(cat2);

        CategoryVO cat3 = new CategoryVO();
        cat3.setCategoryName("Cooker");
        categories.add(cat3);

        CategoryVO cat4 = new CategoryVO();
        cat4.setCategoryName("Lunch Box");
        categories.add(cat4);

        // setValue, not postValue, so the view model must be constructed on the main thread;
        // observers attached later still receive this list as the current value.
        this.categoriesLiveData.setValue(this.categories);
    }

    /**
     * Creates a new OkHttp client builder and Retrofit service on every call, so nothing built
     * here is reused between searches; the request is sent asynchronously and this method returns
     * before any reply.
     */
    public final void searchProducts(ProductFilterRequest request) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The header interceptor from RetrofitHelper is attached to every request made through
        // this client.
        HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
        clientBuilder.addInterceptor(interceptor);
        // A connect or read taking longer than 30 seconds fails the call, which reaches onFailure
        // and becomes onNetworkFailure.
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        ((APIServices) RetrofitHelper.createService(clientBuilder,
                new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                APIServices.class, "retrofitCall.create(APIServices::class.java)")).getSearchResult(request)
                .enqueue(new Callback<ProductFilterResponse>() {
                    @Override
                    public void onResponse(Call<ProductFilterResponse> call, Response<ProductFilterResponse> response) {

                        // The body is read and dispatched on its responseCode only when
                        // RetrofitHelper.checkResponse returns true; otherwise the error body is
                        // parsed below.
                        if(RetrofitHelper.checkResponse(call, "call", response, "response")){
                            ProductFilterResponse productFilterResponse = response.body();
                            // responseCode is a status inside the body, separate from the HTTP
                            // status; e.g., a body with responseCode 1 goes to onProductsFiltered
                            // and 1001 goes to onUnauthorized.
                            switch (productFilterResponse.getResponseCode()){

                                // The -1 and default branches pass getResponseMessage() through
                                // unchanged, so a null message reaches the view as null, whereas
                                // the 1000 branches use String.valueOf and pass the text "null".
                                case -1:
                                    BaseView baseView = view;
                                    String responseMessage = productFilterResponse.getResponseMessage();
                                    baseView.onErrorMessage(responseMessage, productFilterResponse.getResponseCode());
                                    break;

                                case 1: view.onProductsFiltered(productFilterResponse);
                                    break;

                                // Code 1000 prefers the first entry of the error list; e.g., a
                                // list whose first errorMessage is "Bad size" yields
                                // onErrorMessage("Bad size", 1000), while a null or empty list
                                // falls back to the response message.
                                case 1000:
                                    try {
                                            if(productFilterResponse.getErrorList() != null){
                                                if(productFilterResponse.getErrorList().size() > 0){
                                                    view.onErrorMessage(productFilterResponse.getErrorList().get(0).getErrorMessage(), 1000);

                                                }else{
                                                    view.onErrorMessage(String.valueOf(productFilterResponse.getResponseMessage()), 1000);
                                                }
                                            }else{
                                                view.onErrorMessage(String.valueOf(productFilterResponse.getResponseMessage()), 1000);
                                            }
                                        } catch (Exception e) {
                                            view.onErrorMessage(String.valueOf(productFilterResponse.getResponseMessage()), 1000);
                                        }
                                        break;
                                case 1001:
                                    BaseView baseView1 = view;
                                    String responseMessage1 = productFilterResponse.getResponseMessage();
                                    baseView1.onUnauthorized(responseMessage1, productFilterResponse.getResponseCode());
                                    break;
                                default:
                                    BaseView baseView2 = view;
                                    String responseMessage2 = productFilterResponse.getResponseMessage();
                                    baseView2.onErrorMessage(responseMessage2, productFilterResponse.getResponseCode());
                                    break;
                            }
                        }
                        else{
                            // Other replies: the error body is read as text and parsed strictly
                            // into BaseResponse, and errors are reported with code 500 whatever
                            // the HTTP status was, except unauthorized, which keeps 1001.
                            try {
                                ResponseBody errorBody = response.errorBody();
                                // string() reads and closes the body, so it can be consumed only
                                // once; an IOException here escapes the callback as a
                                // RuntimeException instead of reaching the view.
                                String errorString = errorBody.string();
                                // Parse the error body as a JSON tree, requiring the whole document to be consumed
                                StringReader reader = new StringReader(errorString);
                                JsonElement jsonElement;
                                try {
                                    JsonReader jsonReader = new JsonReader(reader);
                                    jsonElement = JsonParser.parseReader(jsonReader);
                                    // Rejects content after the first JSON value; e.g., a body of
                                    // {"responseCode":5} followed by x fails here and ends as
                                    // onErrorMessage with the parser's message and 500, while a
                                    // JSON null body skips this check.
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
                                // fromJson on a JsonNull tree returns null, which is why the null
                                // check follows.
                                BaseResponse baseResponse = new Gson().fromJson(jsonElement, BaseResponse.class);
                                if(baseResponse == null){
                                    BaseView baseView = view;
                                    // With no parsed body, the HTTP reason phrase from
                                    // response.message() is shown instead, with code 500.
                                    baseView.onErrorMessage(String.valueOf(response.message()), 500);
                                }
                                else if(baseResponse.getResponseCode() == 1001){
                                    BaseView baseView = view;
                                    String responseMessage = baseResponse.getResponseMessage();
                                    baseView.onUnauthorized(responseMessage, baseResponse.getResponseCode());
                                }
                                else{
                                    if(baseResponse.getErrorList() != null){
                                        if(baseResponse.getErrorList().size() > 0){
                                            BaseView baseView = view;
                                            baseView.onErrorMessage(baseResponse.getErrorList().get(0).getErrorMessage(), 500);

                                        }else{
                                            BaseView baseView = view;
                                            baseView.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                                        }
                                    }else{
                                        BaseView baseView = view;
                                        baseView.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                                    }
                                }

                            } catch (JsonParseException exception) {
                                BaseView baseView = view;
                                baseView.onErrorMessage(String.valueOf(exception.getMessage()), 500);
                            } catch (IOException exception) {
                                // Only the errorBody().string() read throws a plain IOException at
                                // this point, and it is not reported to the view.
                                throw new RuntimeException(exception);
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<ProductFilterResponse> call, Throwable t) {
                        // The helper runs first; then the view gets onNetworkFailure for any
                        // Throwable passed here, including timeouts and connection errors.
                        RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
                        BaseView baseView = view;
                        baseView.onNetworkFailure();
                    }
                });
   
    }

}

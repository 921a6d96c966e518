/*
 * Reports the result of an add-to-cart request to the view held in the model's view field. A reply
 * with a 2xx status is routed by the response code inside its body: 1 hands the whole response to
 * onAddedToCart, 1001 goes to onUnauthorized, and every other code goes to onError. For a reply
 * with any other status, the raw error body is parsed as one JSON document into BaseResponse and
 * reported through the same two view methods. A transport failure only logs the throwable and
 * hides the progress indicator.
 */
package app.network.callback;

import android.util.Log;

import app.view.contract.ProductDetailView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.dornetro.onlinestore.models.ErrorVO;
import com.dornetro.onlinestore.network.response.AddToCartResponse;
import com.dornetro.onlinestore.network.response.BaseResponse;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddToCartCallback3 implements Callback<AddToCartResponse> {
   public final ReviewViewModel model;

   public AddToCartCallback3(ReviewViewModel model) {
      this.model = model;
   }

   /**
    * Retrofit calls this when no HTTP response was obtained or handling it threw. The view gets no
    * error text here; only the progress indicator is hidden.
    */
   @Override
   public void onFailure(Call<AddToCartResponse> call, Throwable t) {
      Log.e("Throwable", t.toString());
      ProductDetailView view = this.model.view;
      view.hideProgress();
   }

   @Override
   public void onResponse(Call<AddToCartResponse> call, Response<AddToCartResponse> response) {
      if (response.isSuccessful()) {
         AddToCartResponse body = (AddToCartResponse)response.body();
         AddToCartResponse addToCartResponse = body;
         int responseCode = addToCartResponse.getResponseCode();
         // The body's response code is separate from the HTTP status. For example, a 200 reply
         // whose body carries -1 still goes to onError with -1.
         switch(responseCode) {
         case -1:
            this.model.view.onError(addToCartResponse.getResponseMessage(), addToCartResponse.getResponseCode());
            break;
         case 1:
            this.model.view.onAddedToCart(addToCartResponse);
            break;
         case 1000:
            try {
               // The first entry of the error list is preferred. With a null or empty list, the
               // response message is passed through String.valueOf, so a null message arrives as
               // the text "null".
               if (addToCartResponse.getErrorList() != null && addToCartResponse.getErrorList().size() > 0) {
                  this.model.view.onError(addToCartResponse.getErrorList().get(0).getErrorMessage(), 1000);
               } else {
                  this.model.view.onError(String.valueOf(addToCartResponse.getResponseMessage()), 1000);
               }
            } catch (Exception e) {
            }
            break;
         case 1001:
            this.model.view.onUnauthorized(addToCartResponse.getResponseMessage(), addToCartResponse.getResponseCode());
            break;
         default:
            this.model.view.onError(addToCartResponse.getResponseMessage(), addToCartResponse.getResponseCode());
         }
      } else {
         try {
            // string() reads the whole error body at once. An IOException from this read is not
            // treated as a JSON problem; the last catch rethrows it unchecked.
            ResponseBody errorBody = response.errorBody();
            StringReader reader = new StringReader(errorBody.string());
            // The error body must hold exactly one JSON document.
            JsonElement element;
            try {
               JsonReader jsonReader = new JsonReader(reader);
               // parseReader reads one value leniently. An empty body yields JsonNull, which skips
               // the check below and later makes fromJson return null.
               element = JsonParser.parseReader(jsonReader);
               if (!element.isJsonNull() && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                  throw new JsonSyntaxException("Did not consume the entire document.");
               }
            } catch (MalformedJsonException e) {
               throw new JsonSyntaxException(e);
            } catch (IOException e) {
               throw new JsonIOException(e);
            } catch (NumberFormatException e) {
               throw new JsonSyntaxException(e);
            }
            BaseResponse baseResponse = new Gson().fromJson(element, BaseResponse.class);
            // A null result comes from an empty body or the literal null. The HTTP status text is
            // shown instead.
            if (baseResponse == null) {
               this.model.view.onError(String.valueOf(response.message()), 500);
            } else if (baseResponse.getResponseCode() == 1001) {
               this.model.view.onUnauthorized(baseResponse.getResponseMessage(), baseResponse.getResponseCode());
            } else if (baseResponse.getErrorList() != null) {
               if (baseResponse.getErrorList().size() > 0) {
                  this.model.view.onError(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
               } else {
                  this.model.view.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
               }
            } else {
               this.model.view.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
            }
         } catch (JsonParseException e) {
            this.model.view.onError(String.valueOf(e.getMessage()), 500);
         } catch (IOException e) {
            throw new RuntimeException(e);
         }
      }

   }
}

/*
 * Declares the store's server endpoints for Retrofit, which builds an implementation of this
 * interface at run time. Each method maps to one POST to a relative path, resolved against the
 * base URL the Retrofit instance is built with, and each sends a JSON content-type header. For a
 * method with a @Body argument, the Retrofit instance's converter serializes that object as the
 * request body. Each method returns a Call that sends nothing until execute or enqueue runs, and
 * the reply body is converted to the named response type.
 */
package com.dornetro.onlinestore.network;

import com.dornetro.onlinestore.network.request.AddDeliveryAddressRequest;
import com.dornetro.onlinestore.network.request.AddToCartRequest;
import com.dornetro.onlinestore.network.request.AddressDeleteRequest;
import com.dornetro.onlinestore.network.request.ChangePasswordRequest;
import com.dornetro.onlinestore.network.request.EditAddressRequest;
import com.dornetro.onlinestore.network.request.FreshChatIDRequest;
import com.dornetro.onlinestore.network.request.GetDeliveryAddressRequest;
import com.dornetro.onlinestore.network.request.GetProductBySubcategoryRequest;
import com.dornetro.onlinestore.network.request.GetProfileRequest;
import com.dornetro.onlinestore.network.request.NRCTownshipByStateRequest;
import com.dornetro.onlinestore.network.request.NotiDetailRequest;
import com.dornetro.onlinestore.network.request.OrderConfirmRequest;
import com.dornetro.onlinestore.network.request.OrderDetailRequest;
import com.dornetro.onlinestore.network.request.OrderRatingRequest;
import com.dornetro.onlinestore.network.request.PastOrderRequest;
import com.dornetro.onlinestore.network.request.PreLoadCartRequest;
import com.dornetro.onlinestore.network.request.ProductDetailRequest;
import com.dornetro.onlinestore.network.request.ProductFilterRequest;
import com.dornetro.onlinestore.network.request.PromotionDetailRequest;
import com.dornetro.onlinestore.network.request.RegisterPreloadRequest;
import com.dornetro.onlinestore.network.request.RemoveCartRequest;
import com.dornetro.onlinestore.network.request.RemoveWishRequest;
import com.dornetro.onlinestore.network.request.SignInRequest;
import com.dornetro.onlinestore.network.request.SignUpRequest;
import com.dornetro.onlinestore.network.request.SubCategoryRequest;
import com.dornetro.onlinestore.network.request.TownshipByStateRequest;
import com.dornetro.onlinestore.network.request.TownshipRequest;
import com.dornetro.onlinestore.network.request.UpdateCartRequest;
import com.dornetro.onlinestore.network.request.UpdateCustomerRequest;
import com.dornetro.onlinestore.network.request.WishAddRequest;
import com.dornetro.onlinestore.network.request.WishRemoveRequest;
import com.dornetro.onlinestore.network.response.ActiveOrderResponse;
import com.dornetro.onlinestore.network.response.AddDeliveryAddressResponse;
import com.dornetro.onlinestore.network.response.AddToCartResponse;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.BestSellingResponse;
import com.dornetro.onlinestore.network.response.BrandResponse;
import com.dornetro.onlinestore.network.response.CartResponse;
import com.dornetro.onlinestore.network.response.CategoryResponse;
import com.dornetro.onlinestore.network.response.CitiesResponse;
import com.dornetro.onlinestore.network.response.EditAddressResponse;
import com.dornetro.onlinestore.network.response.FreshChatResponse;
import com.dornetro.onlinestore.network.response.GetAllDeliveryAddressResponse;
import com.dornetro.onlinestore.network.response.GetProductBySubcategoryResponse;
import com.dornetro.onlinestore.network.response.HelpCenterResponse;
import com.dornetro.onlinestore.network.response.HomeResponse;
import com.dornetro.onlinestore.network.response.NRCTowshipResponse;
import com.dornetro.onlinestore.network.response.NewArrivalAllResponse;
import com.dornetro.onlinestore.network.response.NotiDetailResponse;
import com.dornetro.onlinestore.network.response.NotificationResponse;
import com.dornetro.onlinestore.network.response.OrderConfrimResponse;
import com.dornetro.onlinestore.network.response.OrderDetailResponse;
import com.dornetro.onlinestore.network.response.PastOrderResponse;
import com.dornetro.onlinestore.network.response.PreLoadResponse;
import com.dornetro.onlinestore.network.response.ProductDetailResponse;
import com.dornetro.onlinestore.network.response.ProductFilterResponse;
import com.dornetro.onlinestore.network.response.ProfileResponse;
import com.dornetro.onlinestore.network.response.PromoAllResponse;
import com.dornetro.onlinestore.network.response.PromotionDetailResponse;
import com.dornetro.onlinestore.network.response.PromotionResponse;
import com.dornetro.onlinestore.network.response.RegisterPreloadResponse;
import com.dornetro.onlinestore.network.response.RemoveCartResponse;
import com.dornetro.onlinestore.network.response.RemoveWishResponse;
import com.dornetro.onlinestore.network.response.SignInResponse;
import com.dornetro.onlinestore.network.response.SignUpResponse;
import com.dornetro.onlinestore.network.response.SortingTypeResponse;
import com.dornetro.onlinestore.network.response.StatesResponse;
import com.dornetro.onlinestore.network.response.SubCategoryResponse;
import com.dornetro.onlinestore.network.response.TownshipResponse;
import com.dornetro.onlinestore.network.response.UpdateCartResponse;
import com.dornetro.onlinestore.network.response.WishAddResponse;
import com.dornetro.onlinestore.network.response.WishListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface APIServices {
    /**
     * Posts a new delivery address and returns AddDeliveryAddressResponse. Editing and deleting an
     * existing address use editAddress and deleteAddress under the same address/ prefix.
     */
    @Headers({"Content-Type:application/json"})
    @POST("address/add")
    Call<AddDeliveryAddressResponse> addDeliveryAddress(@Body AddDeliveryAddressRequest addDeliveryAddressRequest);

    /**
     * addToCart, updateCart, removeFromCart and getAllCarts cover the shoppingCart/ endpoints.
     * Each is a separate request, and this interface keeps no state between them.
     */
    @Headers({"Content-Type:application/json"})
    @POST("shoppingCart/addToCart")
    Call<AddToCartResponse> addToCart(@Body AddToCartRequest addToCartRequest);

    /**
     * Adds a product to the wish list. getWishList reads the stored list back as a separate
     * request with no body.
     */
    @Headers({"Content-Type:application/json"})
    @POST("wishList/addToWishList")
    Call<WishAddResponse> addWishList(@Body WishAddRequest wishAddRequest);

    /**
     * Returns the plain BaseResponse type, as do getChangePassword, orderRating, removeWishList
     * and updateCustomer, so these calls give no endpoint-specific response type.
     */
    @Headers({"Content-Type:application/json"})
    @POST("address/delete")
    Call<BaseResponse> deleteAddress(@Body AddressDeleteRequest addressDeleteRequest);

    @Headers({"Content-Type:application/json"})
    @POST("address/edit")
    Call<EditAddressResponse> editAddress(@Body EditAddressRequest editAddressRequest);

    @Headers({"Content-Type:application/json"})
    @POST("order/getAllActiveOrders")
    Call<ActiveOrderResponse> getActiveOrders();

    @Headers({"Content-Type:application/json"})
    @POST("shoppingCart/getAllCartsByCustomer")
    Call<CartResponse> getAllCarts();

    /**
     * getAllState and getCities take no body. getTownships and getTownshipsByState take a city or
     * a state request and both return TownshipResponse.
     */
    @Headers({"Content-Type:application/json"})
    @POST("state/getAllStateList")
    Call<StatesResponse> getAllState();

    /**
     * getBestSellingViewAll, getNewArrivalViewAll and getPromotionViewAll each post with no body
     * to a different item/ endpoint, and each returns its own response type.
     */
    @Headers({"Content-Type:application/json"})
    @POST("item/getPopularItems")
    Call<BestSellingResponse> getBestSellingViewAll();

    @Headers({"Content-Type:application/json"})
    @POST("brand/getAllBrands")
    Call<BrandResponse> getBrandList();

    /**
     * Posts to order/preload, not to a shoppingCart/ path, even though the method is named for the
     * cart.
     */
    @Headers({"Content-Type:application/json"})
    @POST("order/preload")
    Call<PreLoadResponse> getCartPreLoad(@Body PreLoadCartRequest preLoadCartRequest);

    @Headers({"Content-Type:application/json"})
    @POST("productCategory/getCategories")
    Call<CategoryResponse> getCategories();

    /**
     * Despite the get prefix, this sends a ChangePasswordRequest to customer/changePassword and
     * returns only a BaseResponse.
     */
    @Headers({"Content-Type:application/json"})
    @POST("customer/changePassword")
    Call<BaseResponse> getChangePassword(@Body ChangePasswordRequest changePasswordRequest);

    @Headers({"Content-Type:application/json"})
    @POST("city/getAllCityList")
    Call<CitiesResponse> getCities();

    @Headers({"Content-Type:application/json"})
    @POST("address/list")
    Call<GetAllDeliveryAddressResponse> getDeliveryAddressList(@Body GetDeliveryAddressRequest getDeliveryAddressRequest);

    @Headers({"Content-Type:application/json"})
    @POST("customer/detailCustomer")
    Call<ProfileResponse> getDetailCustomer(@Body GetProfileRequest getProfileRequest);

    /**
     * Despite the get prefix, this posts a FreshChatIDRequest to customer/updateFreshChatRestoreId
     * and returns FreshChatResponse.
     */
    @Headers({"Content-Type:application/json"})
    @POST("customer/updateFreshChatRestoreId")
    Call<FreshChatResponse> getFreshChatID(@Body FreshChatIDRequest freshChatIDRequest);

    @Headers({"Content-Type:application/json"})
    @POST("support/getSupportList")
    Call<HelpCenterResponse> getHelpCenter();

    @Headers({"Content-Type:application/json"})
    @POST("item/getNewArrivalItems")
    Call<NewArrivalAllResponse> getNewArrivalViewAll();

    /**
     * Fetches one notification's details from notification/getNotiDetails using a
     * NotiDetailRequest. getNotiList fetches the list with no body.
     */
    @Headers({"Content-Type:application/json"})
    @POST("notification/getNotiDetails")
    Call<NotiDetailResponse> getNotiDeatil(@Body NotiDetailRequest notiDetailRequest);

    @Headers({"Content-Type:application/json"})
    @POST("notification/getNotiList")
    Call<NotificationResponse> getNotiList();

    @Headers({"Content-Type:application/json"})
    @POST("order/confirm")
    Call<OrderConfrimResponse> getOrderConfirm(@Body OrderConfirmRequest orderConfirmRequest);

    @Headers({"Content-Type:application/json"})
    @POST("order/orderDetail")
    Call<OrderDetailResponse> getOrderDetails(@Body OrderDetailRequest orderDetailRequest);

    /**
     * Past orders come from order/getOrderHistoryByDate and active ones from
     * order/getAllActiveOrders. A single order's details use order/orderDetail with an
     * OrderDetailRequest.
     */
    @Headers({"Content-Type:application/json"})
    @POST("order/getOrderHistoryByDate")
    Call<PastOrderResponse> getPastOrder(@Body PastOrderRequest pastOrderRequest);

    /**
     * getSearchResult posts to this same product/productsFilter path with the same request and
     * response types, so the two calls differ only in the name the caller uses.
     */
    @Headers({"Content-Type:application/json"})
    @POST("product/productsFilter")
    Call<ProductFilterResponse> getProductByFilter(@Body ProductFilterRequest productFilterRequest);

    /**
     * Loads the products of one subcategory. getSubCategoryList, under productCategory/, lists the
     * subcategories themselves, and getCategories lists the categories with no body.
     */
    @Headers({"Content-Type:application/json"})
    @POST("product/getProductsBySubCategory")
    Call<GetProductBySubcategoryResponse> getProductBySubCategory(@Body GetProductBySubcategoryRequest getProductBySubcategoryRequest);

    @Headers({"Content-Type:application/json"})
    @POST("product/getProductDetailByProductId")
    Call<ProductDetailResponse> getProductDetail(@Body ProductDetailRequest productDetailRequest);

    /**
     * Lists promotions with no body. getPromotionDetail posts a PromotionDetailRequest to
     * promotion/detail for a single promotion.
     */
    @Headers({"Content-Type:application/json"})
    @POST("promotion/list")
    Call<PromotionResponse> getPromotion();

    @Headers({"Content-Type:application/json"})
    @POST("promotion/detail")
    Call<PromotionDetailResponse> getPromotionDetail(@Body PromotionDetailRequest promotionDetailRequest);

    @Headers({"Content-Type:application/json"})
    @POST("item/getBestOffersItems")
    Call<PromoAllResponse> getPromotionViewAll();

    /**
     * Both this and getTownshipByState post under register/. getTownshipByState returns
     * NRCTowshipResponse, whereas getTownshipsByState posts to township/getTownshipListByState and
     * returns TownshipResponse.
     */
    @Headers({"Content-Type:application/json"})
    @POST("register/preload")
    Call<RegisterPreloadResponse> getRegisterPreload(@Body RegisterPreloadRequest registerPreloadRequest);

    /**
     * There are two wish-list removal calls. This one posts to wishList/removeWishList and returns
     * RemoveWishResponse, while removeWishList posts to wishList/removeFromWishList and returns
     * only BaseResponse.
     */
    @Headers({"Content-Type:application/json"})
    @POST("wishList/removeWishList")
    Call<RemoveWishResponse> getRemoveWishProduct(@Body RemoveWishRequest removeWishRequest);

    @Headers({"Content-Type:application/json"})
    @POST("product/productsFilter")
    Call<ProductFilterResponse> getSearchResult(@Body ProductFilterRequest productFilterRequest);

    /**
     * Unlike the other paths, this one has no segment before the name, so it resolves directly
     * under the base URL.
     */
    @Headers({"Content-Type:application/json"})
    @POST("sortingTypeList")
    Call<SortingTypeResponse> getSortingType();

    @Headers({"Content-Type:application/json"})
    @POST("productCategory/getSubCategoryList")
    Call<SubCategoryResponse> getSubCategoryList(@Body SubCategoryRequest subCategoryRequest);

    @Headers({"Content-Type:application/json"})
    @POST("register/nrc-tship-by-nrc-state")
    Call<NRCTowshipResponse> getTownshipByState(@Body NRCTownshipByStateRequest nRCTownshipByStateRequest);

    @Headers({"Content-Type:application/json"})
    @POST("township/getTownshipListByCity")
    Call<TownshipResponse> getTownships(@Body TownshipRequest townshipRequest);

    @Headers({"Content-Type:application/json"})
    @POST("township/getTownshipListByState")
    Call<TownshipResponse> getTownshipsByState(@Body TownshipByStateRequest townshipByStateRequest);

    @Headers({"Content-Type:application/json"})
    @POST("wishList/getWishItemList")
    Call<WishListResponse> getWishList();

    @Headers({"Content-Type:application/json"})
    @POST("homePage/getHomePageAPIs")
    Call<HomeResponse> loadHomeData();

    @Headers({"Content-Type:application/json"})
    @POST("customer/logIn")
    Call<SignInResponse> login(@Body SignInRequest signInRequest);

    @Headers({"Content-Type:application/json"})
    @POST("order/orderRating")
    Call<BaseResponse> orderRating(@Body OrderRatingRequest orderRatingRequest);

    @Headers({"Content-Type:application/json"})
    @POST("shoppingCart/removeFromCarts")
    Call<RemoveCartResponse> removeFromCart(@Body RemoveCartRequest removeCartRequest);

    @Headers({"Content-Type:application/json"})
    @POST("wishList/removeFromWishList")
    Call<BaseResponse> removeWishList(@Body WishRemoveRequest wishRemoveRequest);

    @Headers({"Content-Type:application/json"})
    @POST("customer/signUp")
    Call<SignUpResponse> signUp(@Body SignUpRequest signUpRequest);

    /**
     * Changes a cart line through shoppingCart/updatedCart and returns UpdateCartResponse. Cart
     * lines are removed through removeFromCart instead.
     */
    @Headers({"Content-Type:application/json"})
    @POST("shoppingCart/updatedCart")
    Call<UpdateCartResponse> updateCart(@Body UpdateCartRequest updateCartRequest);

    /**
     * Returns only BaseResponse. getDetailCustomer reads the profile back through
     * customer/detailCustomer.
     */
    @Headers({"Content-Type:application/json"})
    @POST("customer/updateCustomer")
    Call<BaseResponse> updateCustomer(@Body UpdateCustomerRequest updateCustomerRequest);
}

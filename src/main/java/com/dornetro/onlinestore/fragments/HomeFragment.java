/*
 * Runs the store's home screen. onResume fetches the home data through Retrofit and hands each
 * call the OrderViewModel, whose view field is this fragment, so results come back as HomeView
 * callbacks such as onHomeLoaded, onError and onNetworkFailure. Those callbacks close the shared
 * loading dialog, switch between the main content and the error panel, and fill the banner pager
 * and the four product and category lists. Product, category and banner clicks either open other
 * activities or send wish-list and cart requests, and a wish-list change reloads the whole page.
 * The banner auto-slide handler is created on each successful load and cancelled from every
 * teardown lifecycle method.
 */
package com.dornetro.onlinestore.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.activities.BannerWebViewActivity;
import com.dornetro.onlinestore.activities.BestSellingViewAllActivity;
import com.dornetro.onlinestore.activities.CategoriesActivity;
import com.dornetro.onlinestore.activities.MainActivity;
import com.dornetro.onlinestore.activities.NewArrivalViewAllActivity;
import com.dornetro.onlinestore.activities.ProductActivity;
import com.dornetro.onlinestore.activities.ProductDetailActivity;
import com.dornetro.onlinestore.activities.PromotionDetailActivity;
import com.dornetro.onlinestore.activities.PromotionViewAllActivity;
import com.dornetro.onlinestore.activities.SignInActivity;
import com.dornetro.onlinestore.models.BannerVO;
import com.dornetro.onlinestore.models.CategoryVO;
import com.dornetro.onlinestore.models.ProductVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.AddToCartRequest;
import com.dornetro.onlinestore.network.request.RemoveWishRequest;
import com.dornetro.onlinestore.network.request.WishAddRequest;
import com.dornetro.onlinestore.network.response.AddToCartResponse;
import com.dornetro.onlinestore.network.response.HomeResponse;
import com.dornetro.onlinestore.network.response.RemoveWishResponse;
import com.dornetro.onlinestore.network.response.WishAddResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.resource.ids.ResourceIds;
import app.adapter.BannerPagerAdapter;
import app.adapter.CategoryAdapter2;
import app.adapter.PromotionProductAdapter;
import app.adapter.SmallProductAdapter;
import app.callbacks.BannerListener;
import app.callbacks.CategoryListener;
import app.callbacks.ProductListener;
import app.view.contract.HomeView;
import app.network.headers.HeaderInterceptor;
import app.ui.handlers.BannerAutoScrollTask;
import app.ui.handlers.BannerDotsPageListener;
import app.ui.handlers.BaseErrorFragment;
import app.ui.handlers.SearchKeyListener;
import app.progress.LoadingDialog;
import app.progress.SessionPrefs;
import app.network.callback.AddToCartCallback;
import app.network.callback.HomeCallback;
import app.network.callback.OrderViewModel;
import app.network.callback.RemoveWishCallback2;
import app.network.callback.WishAddCallback2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.HomeFragmentClickListener;

/**
 * The fragment implements the click, product, home-view, banner and category callbacks itself, so
 * every adapter and listener built in onCreateView calls back into this same instance.
 */
public final class HomeFragment extends BaseErrorFragment implements View.OnClickListener, ProductListener, HomeView, BannerListener, CategoryListener {

    /**
     * One dialog instance is reused for the fragment's whole life, so showLoading and
     * dismissLoading always act on the same dialog.
     */
    public final LoadingDialog loadingDialog = new LoadingDialog();
    public View rootView;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so the adapters
     * created there and every Intent built later get a non-null context.
     */
    public Context mContext;
    /**
     * Assigned in onResume and passed to every network callback, so loading and the wish and cart
     * requests depend on onResume having run first.
     */
    public OrderViewModel viewModel;
    public CategoryAdapter2 categoryAdapter;
    public PromotionProductAdapter promotionsAdapter;
    public SmallProductAdapter bestSellingAdapter;
    public SmallProductAdapter newProductAdapter;
    public BannerPagerAdapter bannerAdapter;
    /**
     * Number of banners in the most recent home response, used to size the dots array.
     */
    public int bannerCount;
    public int spareIndex;
    /**
     * A main-looper handler holding the pending BannerAutoScrollTask, or null when no auto-slide
     * is scheduled; cancelAutoSlide is the only place that clears it.
     */
    public Handler autoSlideHandler;
    /**
     * Kept so that a reload can detach the previous page listener before attaching a new one;
     * without it, each reload would stack another listener on the ViewPager.
     */
    private BannerDotsPageListener bannerDotsListener;

    /**
     * Used with showError on the full-screen error paths, so the inline error panel replaces the
     * content instead of appearing on top of it.
     */
    public final void hideMainLayout() {
        ConstraintLayout clMainLayout = (ConstraintLayout) rootView.findViewById(ResourceIds.cl_main_layout);
        clMainLayout.setVisibility(View.GONE);
    }

    public final void showMainLayout() {
        ConstraintLayout clMainLayout = (ConstraintLayout) rootView.findViewById(ResourceIds.cl_main_layout);
        clMainLayout.setVisibility(View.VISIBLE);
    }

    public final void showLoading() {
        loadingDialog.showProgress(mContext, getString(R.string.str_loading));
    }

    /**
     * The isShowing check lets each result callback call this whether or not the dialog is still
     * up.
     */
    public final void dismissLoading() {
        if (loadingDialog.getDialog().isShowing()) {
            loadingDialog.getDialog().dismiss();
        }
    }

    public final void hideErrorLayout() {
        rootView.findViewById(ResourceIds.errorLayout).setVisibility(View.GONE);
    }

    /**
     * Fills the inline error panel in the layout, unlike showErrorDialog from the base class,
     * which is used where the main content stays visible.
     */
    public final void showError(String title, String desc) {
        rootView.findViewById(ResourceIds.errorLayout).setVisibility(View.VISIBLE);
        TextView tvErrorTitle = (TextView) rootView.findViewById(ResourceIds.tv_error_title);
        tvErrorTitle.setText(title);
        TextView tvErrorDescription = (TextView) rootView.findViewById(ResourceIds.tv_error_description);
        tvErrorDescription.setText(desc);
    }

    /**
     * Called from onResume and after each wish-list add or remove, so every one of those events
     * refetches the whole page. The loading dialog shown here is closed by whichever result
     * callback the response reaches.
     */
    public final void loadHomeData2() {
        showLoading();

        // Each request builds its own client with the header interceptor and 30 s timeouts
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new HeaderInterceptor());
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        // Gson turns the JSON response into HomeResponse, and the base URL comes from
        // app.progress.Constants.
        Retrofit retrofitCall = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(app.progress.Constants.BASE_URL)
                .client(clientBuilder.build())
                .build();
        // enqueue returns at once and runs the call on OkHttp's threads. HomeCallback receives the
        // view model rather than the fragment.
        retrofitCall.create(APIServices.class).loadHomeData().enqueue(new HomeCallback(viewModel));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_home, container, false);
        this.rootView = inflate;
        // Categories are laid out in a three-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        ((RecyclerView) rootView.findViewById(ResourceIds.rv_category_list)).setLayoutManager(gridLayoutManager);
        ((RecyclerView) rootView.findViewById(ResourceIds.rv_category_list)).setHasFixedSize(true);

        // The adapters start empty and are filled by setItems in onHomeLoaded. Keeping them in
        // fields lets every reload replace their items without creating new adapters.
        categoryAdapter = new CategoryAdapter2(mContext, this);
        ((RecyclerView) rootView.findViewById(ResourceIds.rv_category_list)).setAdapter(categoryAdapter);

        ((RecyclerView) rootView.findViewById(ResourceIds.rv_promotions)).setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        // Promotions scroll horizontally in a single row.
        promotionsAdapter = new PromotionProductAdapter(mContext, this);
        ((RecyclerView) rootView.findViewById(ResourceIds.rv_promotions)).setAdapter(promotionsAdapter);

        ((RecyclerView) rootView.findViewById(ResourceIds.rv_best_selling)).setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        // Best-selling items also scroll horizontally.
        bestSellingAdapter = new SmallProductAdapter(mContext, this);
        ((RecyclerView) rootView.findViewById(ResourceIds.rv_best_selling)).setAdapter(bestSellingAdapter);

        // New arrivals use a two-column grid.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mContext, 2);
        ((RecyclerView) rootView.findViewById(ResourceIds.rv_new_arrivals)).setLayoutManager(gridLayoutManager2);
        ((RecyclerView) rootView.findViewById(ResourceIds.rv_new_arrivals)).setHasFixedSize(true);
        // Same adapter class as the best-selling list but a separate instance, so each list keeps
        // its own items.
        newProductAdapter = new SmallProductAdapter(mContext, this);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(ResourceIds.rv_new_arrivals);
        recyclerView.setAdapter(newProductAdapter);

        ((AppCompatTextView) rootView.findViewById(ResourceIds.tv_category_view_all)).setOnClickListener(this);
        ((Button) rootView.findViewById(ResourceIds.btn_search)).setOnClickListener(new HomeFragmentClickListener(0, this));
        ((EditText) rootView.findViewById(ResourceIds.et_search)).setOnKeyListener(new SearchKeyListener(this));
        ((MaterialButton) rootView.findViewById(ResourceIds.btn_retry)).setOnClickListener(new HomeFragmentClickListener(1, this));
        ((AppCompatTextView) rootView.findViewById(ResourceIds.tv_promotions_view_all)).setOnClickListener(new HomeFragmentClickListener(2, this));
        ((AppCompatTextView) rootView.findViewById(ResourceIds.tv_best_selling_view_all)).setOnClickListener(new HomeFragmentClickListener(3, this));
        ((AppCompatTextView) rootView.findViewById(ResourceIds.tv_new_arrivals_view_all)).setOnClickListener(new HomeFragmentClickListener(4, this));

        // Of the listeners wired above, only the category view-all link goes to this fragment's
        // onClick. The search button, the retry button and the other view-all links each use a
        // HomeFragmentClickListener with its own index, and the search field uses
        // SearchKeyListener.
        return this.rootView;
    }

    /**
     * Reached after onProductAddToCart. It closes the dialog that method opened, restores the
     * content, shows the server message and stores the new cart total. If data is null, nothing
     * further happens; if only totalCartQty is null, the toast still appears but the stored count
     * is left as it was.
     */
    @Override
    public void onAddedToCart(AddToCartResponse response) {
        dismissLoading();
        hideErrorLayout();
        showMainLayout();
        if (response.getData() != null) {
            Toast.makeText(mContext, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
            if (response.getData().getTotalCartQty() != null) {
                Integer totalCartQty = response.getData().getTotalCartQty();
                int cartCount = totalCartQty.intValue();

                try {
                    // The count is saved to SessionPrefs first and MainActivity.updateCartBadge is
                    // called after it; an exception from either is swallowed so it cannot
                    // interrupt the callback.
                    SessionPrefs.INSTANCE.setCartCount(cartCount);
                    MainActivity.updateCartBadge();
                } catch (Exception e) {
                    // a failed badge refresh is ignored
                }
            }
        }
    }

    /**
     * Pairs the fixed invalid-session title with the server's message in a dialog that offers
     * sign-in. The status code is not used.
     */
    @Override
    public void onUnauthorized(String message, int code) {
        dismissLoading();
        String unAuthorizedMsg = getString(R.string.str_invalid_session);
        showErrorDialogWithSignIn(unAuthorizedMsg, message);
    }

    /**
     * Runs on every resume, so coming back from a detail or list screen refetches the page and,
     * through onHomeLoaded, restarts the banner auto-slide that onStop cancelled.
     */
    @Override
    public void onResume() {
        super.onResume();

        // ViewModelProvider returns the same OrderViewModel for this fragment on every resume. The
        // view is reattached before loadHomeData2 because HomeCallback is built with this
        // viewModel and results reach the fragment through viewModel.view.
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        viewModel.view = this;
        loadHomeData2();
    }

    /**
     * onStop and onDestroyView have normally cancelled the slide already; calling it again here is
     * harmless because cancelAutoSlide does nothing when the handler is null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        cancelAutoSlide();
    }

    /**
     * No dismissLoading here because onProductFavorite opens no dialog. A response without data
     * produces no toast and no reload.
     */
    @Override
    public void onWishAdded(WishAddResponse response) {
        if (response.getData() != null) {
            Toast.makeText(mContext, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
            loadHomeData2();
        }
    }

    /**
     * Same pattern as onWishAdded: only a response with data shows the message and triggers a full
     * reload.
     */
    @Override
    public void onWishRemoved(RemoveWishResponse response) {
        if (response.getData() != null) {
            Toast.makeText(mContext, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
            loadHomeData2();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * The Intent is built before the null check, but an activity is started only for a non-null
     * product, with its id under the "product_id" key.
     */
    @Override
    public void onProductClick(ProductVO productVO) {
        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        if (productVO != null) {
            intent.putExtra("product_id", productVO.getProductId());
            startActivity(intent);
        }
    }

    /**
     * A stored user counts as signed in; without one, the sign-in screen opens and nothing is
     * sent. getProductId must be non-null here because it is unboxed to an int.
     */
    @Override
    public void onProductFavorite(ProductVO productVO) {
        if (SessionPrefs.INSTANCE.getUser() != null) {
            Integer productId = productVO.getProductId();
            int productId2 = productId.intValue();

            WishAddRequest request = new WishAddRequest();
            request.setProductId(productId2);

            // Builds the same client setup as loadHomeData2: header interceptor and 30-second
            // connect and read timeouts.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(new HeaderInterceptor());
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            Retrofit retrofitCall = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(app.progress.Constants.BASE_URL)
                    .client(clientBuilder.build())
                    .build();
            retrofitCall.create(APIServices.class).addWishList(request).enqueue(new WishAddCallback2(viewModel));

        } else {
            Intent intent = new Intent(mContext, SignInActivity.class);
            startActivity(intent);
        }

    }

    /**
     * The int this receives is sent as the productId of the remove request. There is no signed-in
     * check and no loading dialog; the result arrives in onWishRemoved.
     */
    @Override
    public void onProductPosition(int position) {
        RemoveWishRequest request = new RemoveWishRequest();
        request.setProductId(position);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new HeaderInterceptor());
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        Retrofit retrofitCall = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(app.progress.Constants.BASE_URL)
                .client(clientBuilder.build())
                .build();
        retrofitCall.create(APIServices.class).getRemoveWishProduct(request).enqueue(new RemoveWishCallback2(viewModel));
    }

    /**
     * Opens the loading dialog, which onAddedToCart or one of the error callbacks later closes.
     * Each tap adds exactly one unit at the product's current price.
     */
    @Override
    public void onProductAddToCart(ProductVO productVO) {
        if (((SessionPrefs.INSTANCE).getUser() != null)) {
            showLoading();
            AddToCartRequest request = new AddToCartRequest();

            // The cart request uses getId, whereas the wish-list and detail screens use
            // getProductId.
            request.setItemId(productVO.getId());
            request.setTotalQuantity(1);
            request.setUnitPrice(productVO.getPrice());

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(new HeaderInterceptor());
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            Retrofit retrofitCall = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(app.progress.Constants.BASE_URL)
                    .client(clientBuilder.build())
                    .build();
            retrofitCall.create(APIServices.class).addToCart(request).enqueue(new AddToCartCallback(viewModel));
        } else {
            Intent intent = new Intent(mContext, SignInActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Only the category id is passed on, under the "category_id" key.
     */
    @Override
    public void onCategorySelected(CategoryVO categoryVO, int pos) {
        Intent intent = new Intent(mContext, CategoriesActivity.class);
        intent.putExtra("category_id", categoryVO.getCategoryId());
        startActivity(intent);

    }

    /**
     * Keeps the main content visible and reports a network error in a dialog, whereas
     * onNetworkFailure replaces the content with the inline panel.
     */
    @Override
    public void hideProgress() {
        dismissLoading();
        hideErrorLayout();
        showMainLayout();
        String networkError = getString(R.string.str_network_error);
        String networkErrorDesc = getString(R.string.no_internet_description);
        showErrorDialog(networkError, networkErrorDesc);
    }

    /**
     * Hides the content and shows the network-error text in the inline panel, using mContext for
     * the strings.
     */
    @Override
    public void onNetworkFailure() {
        dismissLoading();
        hideMainLayout();
        String networkError = mContext.getString(R.string.str_network_error);
        String networkErrorDesc = mContext.getString(R.string.no_internet_description);
        showError(networkError, networkErrorDesc);
    }

    /**
     * The server's message becomes the panel description, under the fixed error-info title.
     */
    @Override
    public void onErrorMessage(String message, int code) {
        dismissLoading();
        hideMainLayout();
        String errorInfo = mContext.getString(R.string.str_error_info);
        showError(errorInfo, message);
    }

    /**
     * Unlike onErrorMessage, the content stays visible and the error appears in a dialog titled
     * with str_failed.
     */
    @Override
    public void onError(String error, int code) {
        dismissLoading();
        hideErrorLayout();
        showMainLayout();
        String str_failed = getString(R.string.str_failed);
        showErrorDialog(str_failed, error);
    }

    /**
     * Each section is handled on its own, so a missing list leaves only that section unchanged.
     * When data is null, the screen simply shows whatever the lists already held.
     */
    @Override
    public void onHomeLoaded(HomeResponse response) {
        dismissLoading();
        hideErrorLayout();
        showMainLayout();

        if (response.getData() != null) {

            // For example, with 3 banners, bannerCount becomes 3, three inactive dots are added
            // with 8-pixel margins on each side, and the first dot is then switched to active.
            if (response.getData().getBannerList() != null) {
                List<BannerVO> banners = response.getData().getBannerList();
                if (banners != null) {
                    List<BannerVO> banners2 = banners;
                    banners2.size();
                    bannerCount = banners2.size();

                    bannerAdapter = new BannerPagerAdapter(mContext, banners, this);
                    ViewPager vp_item = (ViewPager) rootView.findViewById(ResourceIds.vp_item);
                    vp_item.setAdapter(bannerAdapter);

                    ViewPager vp_item2 = (ViewPager) rootView.findViewById(ResourceIds.vp_item);
                    vp_item2.setClipToPadding(false);
                    ViewPager vp_item3 = (ViewPager) rootView.findViewById(ResourceIds.vp_item);
                    // setPageMargin takes pixels, so adjacent pages are separated by 16 pixels
                    // whatever the screen density.
                    vp_item3.setPageMargin(16);

                    LinearLayout sliderDotspanel = (LinearLayout) rootView.findViewById(ResourceIds.sliderDots);
                    // Clearing first means that a reload with 3 banners after an earlier one with
                    // 5 shows 3 dots rather than 8.
                    sliderDotspanel.removeAllViews();
                    // With zero banners, the array is empty, no dots are added and the active-dot
                    // step below is skipped.
                    ImageView[] dots = new ImageView[bannerCount];

                    for (int i = 0; i < bannerCount; i++) {
                        dots[i] = new ImageView(mContext);
                        ImageView imageView = dots[i];
                        imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.no_active_dot));

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(8, 0, 8, 0);
                        LinearLayout sliderDotspanel3 = (LinearLayout) rootView.findViewById(ResourceIds.sliderDots);
                        sliderDotspanel3.addView(dots[i], params);
                    }

                    // the first dot starts as the active one
                    ImageView firstOrNull2 = dots.length == 0 ? null : dots[0];
                    if (firstOrNull2 != null) {
                        firstOrNull2.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.active_dot));
                    }


                    // The handler is bound to the main looper so the scroll task touches the
                    // ViewPager on the UI thread; the first run is 3000 ms after the load.
                    try {
                        // A reload replaces the running loop instead of adding a second one.
                        cancelAutoSlide();
                        Looper looper = Looper.getMainLooper();
                        Handler mLooperHandler = new Handler(looper);


                        autoSlideHandler = mLooperHandler;
                        autoSlideHandler.postDelayed(new BannerAutoScrollTask(this), 3000L);
                    } catch (Exception e) {
                        // auto sliding is skipped when the handler cannot be set up
                    }

                    if (bannerDotsListener != null) {
                        ((ViewPager) rootView.findViewById(ResourceIds.vp_item)).removeOnPageChangeListener(bannerDotsListener);
                    }
                    // The listener is given this load's new dots array, which is why it is rebuilt
                    // on every load instead of being reused.
                    bannerDotsListener = new BannerDotsPageListener(this, dots);
                    ((ViewPager) rootView.findViewById(ResourceIds.vp_item)).addOnPageChangeListener(bannerDotsListener);
                }
            }

            // An empty list hides the category section, a null list leaves the adapter unchanged,
            // and a non-empty list replaces its items. This code only ever hides the section,
            // never shows it again.
            List<CategoryVO> categoryList = response.getData().getCategoryList();
            if (categoryList != null && categoryList.size() == 0) {
                ConstraintLayout clCategories = (ConstraintLayout) rootView.findViewById(ResourceIds.cl_cateogries);
                clCategories.setVisibility(View.GONE);
            } else if (response.getData().getCategoryList() != null) {
                categoryAdapter.setItems(response.getData().getCategoryList());
            }

            // The promotions section is made visible and filled only when the list is non-empty;
            // otherwise its visibility stays at whatever the layout or an earlier load set.
            List<ProductVO> bestOffer = response.getData().getBestOfferList();
            if (bestOffer != null && bestOffer.size() != 0) {
                ConstraintLayout clPromotions = (ConstraintLayout) rootView.findViewById(ResourceIds.cl_promotions);
                clPromotions.setVisibility(View.VISIBLE);
                if (response.getData().getBestOfferList() != null) {
                    promotionsAdapter.setItems(response.getData().getBestOfferList());
                }
            }

            // Same rule for best-selling items: shown and filled only when the list has entries.
            List<ProductVO> hotProduct = response.getData().getHotItemList();
            if (hotProduct != null && hotProduct.size() != 0) {
                ConstraintLayout clBestSelling = (ConstraintLayout) rootView.findViewById(ResourceIds.cl_best_selling);
                clBestSelling.setVisibility(View.VISIBLE);
                if (response.getData().getHotItemList() != null) {
                    bestSellingAdapter.setItems(response.getData().getHotItemList());
                }
            }

            // Same rule for new arrivals.
            List<ProductVO> newArrivalProduct = response.getData().getNewArrivalList();
            if (newArrivalProduct != null && newArrivalProduct.size() != 0) {
                ConstraintLayout clNewArrivals = (ConstraintLayout) rootView.findViewById(ResourceIds.cl_new_arrivals);
                clNewArrivals.setVisibility(View.VISIBLE);
                if (response.getData().getNewArrivalList() != null) {
                    newProductAdapter.setItems(response.getData().getNewArrivalList());
                }
            }


        }

    }

    /**
     * The banner type picks the action. 1 does nothing; 2 opens the web view; 3 opens the product
     * list for a subcategory; 4 opens a product detail; 5 opens a promotion; null or any other
     * value does nothing. For example, type 3 fails the checks for 2 and 3 at the first two levels
     * and reaches the ProductActivity branch.
     */
    @Override
    public void onBannerClick(BannerVO data) {
        Integer type = data.getBannerType();
        if (type != null && type == 1) {
            return;
        }

        if (type == null || type != 2) {
            if (type == null || type != 3) {
                if (type == null || type != 4) {
                    if (type != null && type == 5) {
                        Integer promoID = data.getPromoId();
                        // getPromoId must be non-null for type 5 banners because it is unboxed
                        // here.
                        int promoId = promoID.intValue();

                        // The promotion id travels through a static field rather than an Intent
                        // extra, so it must be set before the activity starts.
                        PromotionDetailActivity.promotionId = (long) promoId;
                        startActivity(new Intent(mContext, PromotionDetailActivity.class));

                    }
                } else {
                    // Type 4 passes the banner's product id under the same "product_id" key that
                    // onProductClick uses.
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("product_id", data.getProductId());
                    startActivity(intent);
                }
            } else {
                // Type 3 passes the subcategory id, the category id and the subcategory name as
                // extras.
                Intent intent2 = new Intent(mContext, ProductActivity.class);
                intent2.putExtra("subcategory_id", data.getProductSubCategoryId());
                intent2.putExtra("category_id", data.getProductCategoryId());
                intent2.putExtra("subcategory_name", data.getSubCategoryName());
                startActivity(intent2);
            }
        } else {

            // Type 2 hands over the URL through a static field, set before the activity starts,
            // and starts it from mContext rather than from the fragment.
            String webUrl = data.getWebUrl();
            BannerWebViewActivity.url = webUrl;
            mContext.startActivity(new Intent(mContext, BannerWebViewActivity.class));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the category view-all link is registered with this listener, so any other id falls
        // through without action.
        if (v.getId() == R.id.tv_category_view_all) {
            Intent intent = new Intent(mContext, CategoriesActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The three view-all screens are started without extras.
     */
    public final void openPromotionViewAll() {
        startActivity(new Intent(mContext, PromotionViewAllActivity.class));
    }

    public final void openBestSellingViewAll() {
        startActivity(new Intent(mContext, BestSellingViewAllActivity.class));
    }

    public final void openNewArrivalViewAll() {
        startActivity(new Intent(mContext, NewArrivalViewAllActivity.class));
    }

    /**
     * Another idempotent cancel; after onStop, the handler is usually null already.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        cancelAutoSlide();
    }

    /**
     * Cancelling when the view goes away keeps a pending scroll task from running against a
     * released layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelAutoSlide();
    }

    /**
     * Stopping the slide whenever the fragment leaves the screen is safe because onResume reloads
     * the data, and onHomeLoaded schedules a fresh task.
     */
    @Override
    public void onStop() {
        super.onStop();
        cancelAutoSlide();
    }

    /**
     * Called from onStop, onDestroyView, onDestroy, onDetach and onHomeLoaded. removeCallbacksAndMessages(null)
     * drops every pending post on this handler, and nulling the field turns any later call into a
     * no-op until onHomeLoaded creates a new handler.
     */
    public final void cancelAutoSlide() {
        try {
            if (this.autoSlideHandler != null) {
                Handler handler = this.autoSlideHandler;
                handler.removeCallbacksAndMessages(null);
                this.autoSlideHandler = null;
            }
        } catch (Exception e) {
            // a failed cancel is ignored
        }

    }

    /**
     * Left empty, so calls to this hook have no effect on this fragment.
     */
    @Override
    public void clearViewCache() {

    }
}

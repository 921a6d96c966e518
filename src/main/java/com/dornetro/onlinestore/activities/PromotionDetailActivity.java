/*
 * Runs the screen for one promotion: its image, title, date range, description, status text and a
 * two-column grid of the promotion's items. onResume gets the PromotionViewModel, stores this
 * activity in its promotionView field and calls reloadPromotion, which sends the detail request
 * asynchronously with a callback built on that view model. The PromotionDetailView methods
 * implemented here handle the outcomes: each one dismisses the shared loading dialog, then shows
 * the content, an in-page error block or an error dialog. Tapping an item opens its product page.
 * The adapter's other callback sends an add-to-cart request when a user is signed in and opens
 * sign-in otherwise. View lookups go through findCachedView, so layout views are found once.
 */
package com.dornetro.onlinestore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.CartVO;
import com.dornetro.onlinestore.models.PromotionItemVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.AddToCartRequest;
import com.dornetro.onlinestore.network.request.PromotionDetailRequest;
import com.dornetro.onlinestore.network.response.AddToCartResponse;
import com.dornetro.onlinestore.network.response.PromotionDetailBody;
import com.dornetro.onlinestore.network.response.PromotionDetailResponse;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.resource.ids.ResourceIds;
import app.ui.listeners.BaseDialogActivity;
import app.ui.listeners.PromotionDetailClickListener;
import app.adapter.ItemAdapter;
import app.adapter.PromotionItemAdapter;
import app.callbacks.PromotionItemListener;
import app.network.headers.HeaderInterceptor;
import app.progress.LoadingDialog;
import app.progress.SessionPrefs;
import app.view.contract.PromotionDetailView;
import app.network.callback.AddToCartCallback2;
import app.network.callback.PromotionDetailCallback;
import app.network.callback.PromotionViewModel;

import kotlin.jvm.internal.Intrinsics;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PromotionDetailActivity extends BaseDialogActivity implements PromotionItemListener, PromotionDetailView {

    public static final PromotionDetailActivity NONE = null;


    /**
     * Static, so every instance of this screen shares it. reloadPromotion reads it on each call,
     * and nothing in this class assigns it, so it must be set before the screen resumes.
     */
    public static Long promotionId = 0L;
    /**
     * Maps an Integer view id to its View. findCachedView creates it on first use.
     */
    public HashMap _$_findViewCache;
    /**
     * Assigned in onResume. Methods that send requests throw an uninitialized-property exception
     * if it is still null.
     */
    public PromotionViewModel mViewModel;

    /**
     * Created in onCreate and bound to the grid. onPromotionDetailLoaded replaces its items.
     */
    public PromotionItemAdapter mProductAdapter;

    /**
     * One dialog per activity. It is shown before each request and dismissed by every result
     * handler through hideLoadingDialog.
     */
    public final LoadingDialog loadingIndicator = new LoadingDialog();

    // Lets other classes trigger a reload of the promotion.
    public static final void reload(PromotionDetailActivity activity) {
        activity.reloadPromotion();
    }

    /**
     * Builds a new OkHttp client for every call, with the header interceptor and 30-second connect
     * and read timeouts, wraps it in a Gson Retrofit instance on BASE_URL, and enqueues the detail
     * request. Because enqueue returns immediately, the loading dialog is shown only after the
     * call is queued.
     */
    public final void reloadPromotion() {
        PromotionDetailRequest request = new PromotionDetailRequest();
        // Throws if promotionId has been set to null, so no request goes out without an id.
        Intrinsics.checkNotNull(promotionId);
        request.setPromotionId(promotionId);

        PromotionViewModel companion = this.mViewModel;
        if (companion != null) {
            Intrinsics.checkNotNullParameter(request, "request");
            okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
            HeaderInterceptor interceptor = new HeaderInterceptor();
            Intrinsics.checkNotNullParameter(interceptor, "interceptor");
            clientBuilder.addInterceptor(interceptor);
            TimeUnit unit = TimeUnit.SECONDS;
            Intrinsics.checkNotNullParameter(unit, "unit");
            clientBuilder.connectTimeout(30L, unit);
            TimeUnit unit1 = TimeUnit.SECONDS;
            Intrinsics.checkNotNullParameter(unit1, "unit");
            clientBuilder.readTimeout(30L, unit1);
            Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(app.progress.Constants.BASE_URL).client(clientBuilder.build()).build();
            Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     \u2026\n                .build()");
            APIServices services = retrofit.create(APIServices.class);
            Intrinsics.checkNotNullExpressionValue(services, "retrofitCall.create(APIServices::class.java)");
            services.getPromotionDetail(request).enqueue(new PromotionDetailCallback(companion));
            // Retrofit on Android delivers callbacks on the main thread, and this method is still
            // running there. So no result handler can dismiss the dialog before it has been shown.
            loadingIndicator.show(this, getString(R.string.str_loading));
            return;
        } else {
            // Reached only if onResume has not run yet, because the request callback needs the
            // view model.
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    @Override
    public void onPromotionItemClick(PromotionItemVO data) {
        // A null item does nothing. Otherwise only the item's product id goes to the detail
        // screen, under the "product_id" key.
        Intent intent = new Intent(this, ProductDetailActivity.class);
        if (data != null) {
            intent.putExtra("product_id", data.getProductId());

            startActivity(intent);
            return;
        }

    }

    public final void hideErrorView() {
        View view = findCachedView(ResourceIds.errorLayout);
        Intrinsics.checkNotNullExpressionValue(view, "errorLayout");
        view.setVisibility(View.GONE);
    }

    /**
     * Dismisses only while showing, so the handlers can call this more than once without harm.
     */
    public final void hideLoadingDialog() {

        if (loadingIndicator.getDialog().isShowing()) {
            loadingIndicator.getDialog().dismiss();
        }
    }

    /**
     * Only reveals the error block and fills its two texts. It leaves the content layout alone, so
     * callers that want the error to replace the content hide the content first, as
     * onNetworkFailure and onErrorMessage do.
     */
    public final void showErrorView(String title, String description) {

        View errorLayout = findCachedView(ResourceIds.errorLayout);
        Intrinsics.checkNotNullExpressionValue(errorLayout, "errorLayout");
        errorLayout.setVisibility(View.VISIBLE);

        TextView tv_error_title = (AppCompatTextView) findCachedView(ResourceIds.tv_error_title);
        Intrinsics.checkNotNullExpressionValue(tv_error_title, "tv_error_title");
        tv_error_title.setText(title);

        TextView tv_error_desc = (AppCompatTextView) findCachedView(ResourceIds.tv_error_description);
        Intrinsics.checkNotNullExpressionValue(tv_error_desc, "tv_error_description");
        tv_error_desc.setText(description);
    }

    public final void showContentView() {


        ConstraintLayout contentLayout = (ConstraintLayout) findCachedView(ResourceIds.constraint_promo_detail);
        Intrinsics.checkNotNullExpressionValue(contentLayout, "constraint_promo_detail");
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String message, int responseCode) {
        Intrinsics.checkNotNullParameter(message, "message");

        hideLoadingDialog();

        hideErrorView();

        showContentView();

        String string = getString(R.string.str_failed);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.str_failed)");

        showErrorDialogAndGoHome(string, message);
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();

        hideErrorView();

        showContentView();

        String string = getString(R.string.str_network_error);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.str_network_error)");

        String string2 = getString(R.string.no_internet_description);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.no_internet_description)");

        showErrorDialogAndGoHome(string, string2);
    }

    @Override
    public void onNetworkFailure() {
        hideLoadingDialog();

        ConstraintLayout contentLayout = (ConstraintLayout) findCachedView(ResourceIds.constraint_promo_detail);
        Intrinsics.checkNotNullExpressionValue(contentLayout, "constraint_promo_detail");
        contentLayout.setVisibility(View.GONE);

        String string = getString(R.string.str_network_error);
        Intrinsics.checkNotNullExpressionValue(string, "this.getString(R.string.str_network_error)");

        String description = getString(R.string.no_internet_description);
        Intrinsics.checkNotNullExpressionValue(description, "this.getString(R.string.no_internet_description)");

        showErrorView(string, description);
    }

    @Override
    public void onPromotionItemRemoved(PromotionItemVO data) {
        Intrinsics.checkNotNull(data);
        if (SessionPrefs.INSTANCE.getUser() != null) {

            AddToCartRequest request = new AddToCartRequest();
            request.setItemId(data.getItemId());
            request.setTotalQuantity(1);
            request.setUnitPrice(data.getSellPrice());

            loadingIndicator.show(this, getString(R.string.str_loading));

            PromotionViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                Intrinsics.checkNotNullParameter(request, "request");
                okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
                HeaderInterceptor interceptor = new HeaderInterceptor();
                Intrinsics.checkNotNullParameter(interceptor, "interceptor");
                clientBuilder.addInterceptor(interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(unit, "unit");
                clientBuilder.connectTimeout(30L, unit);
                TimeUnit unit1 = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(unit1, "unit");
                clientBuilder.readTimeout(30L, unit1);
                // Same client setup as reloadPromotion: a fresh client on each call, the header
                // interceptor and 30-second timeouts.
                Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                        .baseUrl(app.progress.Constants.BASE_URL).client(clientBuilder.build()).build();
                Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     \u2026\n                .build()");
                APIServices services = retrofit.create(APIServices.class);
                Intrinsics.checkNotNullExpressionValue(services, "retrofitCall.create(APIServices::class.java)");
                services.addToCart(request).enqueue(new AddToCartCallback2(viewModel));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }

        // Reached only when getUser() returned null, so no request is sent and the user is taken
        // to sign-in.
        Intent intent = new Intent(this, SignInActivity.class);


        startActivity(intent);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_promotion_detail);


        Toolbar toolbar = findViewById(R.id.toolbarLayout);
        AppCompatTextView mTitle = toolbar.findViewById(R.id.tv_page_title);

        setSupportActionBar(toolbar);

        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        // The action bar's own title is turned off, and the custom text view inside the toolbar
        // shows the page title instead.
        supportActionBar.setDisplayShowTitleEnabled(false);


        Intrinsics.checkNotNullExpressionValue(toolbar, "mToolbar");
        toolbar.setTitle("");
        toolbar.setSubtitle("");

        Intrinsics.checkNotNullExpressionValue(mTitle, "mTitle");
        mTitle.setText(getResources().getString(R.string.str_promotion_detail));

        ((Toolbar) findCachedView(ResourceIds.toolbarLayout)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                // The toolbar's navigation icon closes this screen and returns to the previous
                // one.
                PromotionDetailActivity.this.finish();

            }
        });

        // Two columns, so the items fill the grid two to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        RecyclerView rv_products = (RecyclerView) findCachedView(ResourceIds.rv_products);
        Intrinsics.checkNotNullExpressionValue(rv_products, "rv_products");
        rv_products.setLayoutManager(layoutManager);
        ((RecyclerView) findCachedView(ResourceIds.rv_products)).setHasFixedSize(true);
        RecyclerView rv_products2 = (RecyclerView) findCachedView(ResourceIds.rv_products);
        Intrinsics.checkNotNullExpressionValue(rv_products2, "rv_products");
        // With nested scrolling off, the grid scrolls together with the page around it instead of
        // on its own.
        rv_products2.setNestedScrollingEnabled(false);
        this.mProductAdapter = new PromotionItemAdapter(this, this);

        RecyclerView rv_products3 = (RecyclerView) findCachedView(ResourceIds.rv_products);
        Intrinsics.checkNotNullExpressionValue(rv_products3, "rv_products");
        PromotionItemAdapter promotionItemAdapter = mProductAdapter;
        if (promotionItemAdapter != null) {
            // The retry button is wired only after the adapter is attached, so the later throw
            // branch can be reached only if the assignment above somehow left the field null.
            rv_products3.setAdapter(promotionItemAdapter);
            ((MaterialButton) findCachedView(ResourceIds.btn_retry)).setOnClickListener(new PromotionDetailClickListener(this));
            return;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mProductAdapter");
            throw null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // ViewModelProvider returns the same view model for this activity on every resume. Setting
        // promotionView again each time keeps it pointing at the current activity instance, for
        // example after the activity is recreated.
        ViewModel model = new ViewModelProvider(this).get(PromotionViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).\u2026ailViewModel::class.java)");

        PromotionViewModel viewModel = (PromotionViewModel) model;
        this.mViewModel = viewModel;
        if (viewModel != null) {
            if (viewModel != null) {
                Intrinsics.checkNotNullParameter(this, "view");
                viewModel.promotionView = this;
                // Runs on every resume, so coming back from a product page or from sign-in fetches
                // the promotion again.
                reloadPromotion();
                return;
            } else {
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    @Override
    public void onPromotionDetailLoaded(PromotionDetailResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");

        hideLoadingDialog();
        // A result (after a retry too) brings the content back in place of the error block.
        hideErrorView();
        showContentView();
        // With null data the screen shows what it held before. A null item list leaves the
        // adapter's previous items in place.
        if (response.getData() != null) {
            // The item list and the header fields are bound separately, so a body with a null list
            // still updates the title, dates and image.
            PromotionDetailBody body = response.getData();
            Intrinsics.checkNotNull(body);
            List<PromotionItemVO> promotionList = body.getPromotionItemList();
            if (promotionList != null) {
                ItemAdapter itemAdapter = mProductAdapter;
                if (itemAdapter != null) {
                    itemAdapter.setItems(promotionList);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mProductAdapter");
                    throw null;
                }
            }

            PromotionDetailBody it = response.getData();
            Intrinsics.checkNotNull(it);

            Intrinsics.checkNotNullParameter(it, "data");
            // Any exception while binding is swallowed, so a failure part way through leaves the
            // remaining fields as they were.
            try {
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(it.getPromotionImage()).placeholder(R.drawable.app_logo)).into((ImageView) findCachedView(ResourceIds.iv_item));

                TextView tv_promotion_name = (AppCompatTextView) findCachedView(ResourceIds.tv_promotion_name);
                Intrinsics.checkNotNullExpressionValue(tv_promotion_name, "tv_promotion_name");
                tv_promotion_name.setText(it.getPromotionTitle());

                TextView tv_promotion_duration = (AppCompatTextView) findCachedView(ResourceIds.tv_promotion_duration);
                Intrinsics.checkNotNullExpressionValue(tv_promotion_duration, "tv_promotion_duration");

                // Joins the two values with " ~ ". For example, start "S" and end "E" give "S ~
                // E", and a null value prints as "null".
                tv_promotion_duration.setText(it.getStartDate() + " ~ " + it.getEndDate());


                TextView tv_promotion_description = (AppCompatTextView) findCachedView(ResourceIds.tv_promotion_description);
                Intrinsics.checkNotNullExpressionValue(tv_promotion_description, "tv_promotion_description");
                tv_promotion_description.setText(it.getLongDesc());

                // Shows the status line only when the text is neither empty nor null. The return
                // skips the branch below that hides it, so empty or null status text hides the
                // view.
                if (!Intrinsics.areEqual(it.getPromotionStatusDesc(), "") && it.getPromotionStatusDesc() != null) {
                    TextView tv_promotion_status_description = (AppCompatTextView) findCachedView(ResourceIds.tv_promotion_status_description);
                    Intrinsics.checkNotNullExpressionValue(tv_promotion_status_description, "tv_promotion_status_description");
                    tv_promotion_status_description.setVisibility(View.VISIBLE);
                    TextView tv_promotion_status_description2 = (AppCompatTextView) findCachedView(ResourceIds.tv_promotion_status_description);
                    Intrinsics.checkNotNullExpressionValue(tv_promotion_status_description2, "tv_promotion_status_description");
                    tv_promotion_status_description2.setText(it.getPromotionStatusDesc());
                    return;
                }

                TextView tv_promotion_status_description3 = (AppCompatTextView) findCachedView(ResourceIds.tv_promotion_status_description);
                Intrinsics.checkNotNullExpressionValue(tv_promotion_status_description3, "tv_promotion_status_description");
                tv_promotion_status_description3.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onAddedToCart(AddToCartResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");

        hideLoadingDialog();

        hideErrorView();

        showContentView();

        if (response.getData() != null) {

            Toast.makeText(this, response.getResponseMessage(), Toast.LENGTH_SHORT).show();

            CartVO cartVO = response.getData();
            if ((cartVO != null ? cartVO.getTotalCartQty() : null) != null) {
                CartVO cartVO2 = response.getData();
                Integer totalCartQty = cartVO2 != null ? cartVO2.getTotalCartQty() : null;
                Intrinsics.checkNotNull(totalCartQty);
                int totalCartQuantity = totalCartQty;
                try {
                    // The new total goes into SessionPrefs and then refreshes the main screen's
                    // badge. Any exception here is dropped, so a badge failure does not affect
                    // this screen.
                    SessionPrefs.INSTANCE.setCartCount(totalCartQuantity);

                    MainActivity.updateCartBadge();
                } catch (Exception ignored) {

                }
            }
        }
    }

    @Override
    public void onUnauthorized(String message, int responseCode) {
        Intrinsics.checkNotNullParameter(message, "message");

        hideLoadingDialog();

        String invalidText = getString(R.string.str_invalid_session);
        Intrinsics.checkNotNullExpressionValue(invalidText, "getString(R.string.str_invalid_session)");

        showErrorDialogAndGoHome(invalidText, message);
    }

    @Override
    public void onErrorMessage(String message, int responseCode) {
        Intrinsics.checkNotNullParameter(message, "message");

        hideLoadingDialog();

        ConstraintLayout contentLayout = (ConstraintLayout) findCachedView(ResourceIds.constraint_promo_detail);
        Intrinsics.checkNotNullExpressionValue(contentLayout, "constraint_promo_detail");
        contentLayout.setVisibility(View.GONE);

        String string = getString(R.string.str_error_info);
        Intrinsics.checkNotNullExpressionValue(string, "this.getString(R.string.str_error_info)");
        showErrorView(string, message);
    }

    // Looks a view up by id once and caches it.
    public View findCachedView(int id) {

        // Every id that has been looked up is stored. A null from findViewById is stored too, but
        // it reads back as null, so that id is looked up again on the next call.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            _$_findViewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }
}

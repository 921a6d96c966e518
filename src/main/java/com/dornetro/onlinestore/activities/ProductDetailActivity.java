/*
 * Shows the detail screen for one product, whose id comes from the launching intent. onCreate sets
 * up the toolbar, the three lists and the click listeners, then calls loadProductDetail. Each
 * network call builds its own Retrofit service and passes mViewModel to the callback; mViewModel's
 * view field points back at this activity, so results arrive in onProductDetailLoaded,
 * onAddedToCart or one of the error methods. A main-looper Handler runs the image slider:
 * setupImageSlider or onStart starts it, and onStop or onDestroy clears it. Every view lookup goes
 * through findCachedViewById, which keeps views in viewCache by id.
 */
package com.dornetro.onlinestore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.CartVO;
import com.dornetro.onlinestore.models.ItemVO;
import com.dornetro.onlinestore.models.ProductVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.AddToCartRequest;
import com.dornetro.onlinestore.network.request.ProductDetailRequest;
import com.dornetro.onlinestore.network.response.AddToCartResponse;
import com.dornetro.onlinestore.network.response.ProductDetailResponse;
import com.dornetro.onlinestore.network.response.ProductDetailResponseBody;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common.util.helper.RetrofitHelper;

import app.adapter.ProductBannerPagerAdapter;
import app.adapter.ProductImageAdapter;
import app.adapter.SmallProductAdapter;

import app.ui.listeners.BaseDialogActivity;
import app.ui.listeners.ProductImageSliderTask;

import app.callbacks.IndexListener;
import app.callbacks.ItemListener;
import app.callbacks.ProductListener;

import app.network.headers.HeaderInterceptor;

import app.progress.LoadingDialog;
import app.progress.SessionPrefs;

import app.network.callback.AddToCartCallback3;
import app.network.callback.ProductDetailCallback;
import app.network.callback.ReviewViewModel;

import app.view.contract.ProductDetailView;

import unnamed.OnClickListenerWithIndex;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the ProductDetailView for the review view model and as the listener for the product,
 * item and image adapters it creates in onCreate.
 */
public final class ProductDetailActivity extends BaseDialogActivity
        implements ProductListener, ItemListener, IndexListener, ProductDetailView {

    /**
     * This one key is used both to read the id in onCreate and to start another detail screen in
     * onProductClick.
     */
    private static final String PRODUCT_ID_KEY = "product_id";
    /**
     * One dialog is shared by loadProductDetail and addToCart, and dismissLoading closes it when
     * any result or error arrives.
     */
    public final LoadingDialog progressDialog = new LoadingDialog();
    /**
     * Stays 0 when the intent carries no id, and 0 is then sent as the product id in the request.
     */
    public Integer productId = 0;
    /**
     * Null until the first load that returns data; onItemChanged reads the discount from it.
     */
    public ProductDetailResponseBody productDetail;
    public ProductBannerPagerAdapter pagerAdapter;
    /**
     * Updated by the page-change listener every time the pager selects a page.
     */
    public int currentPosition;
    /**
     * Holds one indicator per slider image, so index i matches pager page i. setupImageSlider
     * rebuilds the list on every call.
     */
    public List<ImageView> dots = new ArrayList<>();
    public ProductImageAdapter mProductImageAdapter;
    public SmallProductAdapter mBestSellingProductAdapter;
    public SmallProductAdapter mRecommendedProductAdapter;
    /**
     * A null value means no slide is scheduled. onStart and setupImageSlider rely on that to
     * decide whether to start or replace the slider.
     */
    public Handler sliderHandler;

    /**
     * Starts as a fresh ItemVO, so addToCart before the first load sends that object's default id
     * and price.
     */
    public ItemVO selectedItem = new ItemVO();
    /**
     * The last list given to setupImageSlider; onStart and onIndexSelected read it, and it is
     * empty before the first load.
     */
    public List<String> images = new ArrayList<>();

    /**
     * Obtained in onCreate; the network callbacks receive it and reach this activity through its
     * view field.
     */
    public ReviewViewModel mViewModel;
    /**
     * Raw map from boxed view id to View, created lazily by findCachedViewById.
     */
    public HashMap viewCache;

    /**
     * Static entry point that forwards to the instance's addToCart.
     */
    public static final void addToCartClicked(ProductDetailActivity produc) {
        produc.addToCart();
    }

    /**
     * A signed-in user goes to MainActivity with extra "Shopping" set to "0" and fixed launch
     * flags, and this screen finishes. Anyone else gets SignInActivity, and this screen stays on
     * the back stack.
     */
    public static final void openCheckout(ProductDetailActivity activity) {
        if (SessionPrefs.INSTANCE.getUser() != null) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("Shopping", "0");
            intent.setFlags(268468224);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Intent intent2 = new Intent(activity, SignInActivity.class);
            activity.startActivity(intent2);
        }
    }

    /**
     * Static entry point that forwards to loadProductDetail and refetches with the same productId.
     */
    public static final void reloadProductDetail(ProductDetailActivity produc) {
        produc.loadProductDetail();
    }

    @Override
    public void onProductClick(ProductVO product) {
        // Opens another instance of this activity for the tapped product. A null product builds
        // the intent but starts nothing.
        Intent intent = new Intent(this, ProductDetailActivity.class);
        if (product != null) {
            intent.putExtra(PRODUCT_ID_KEY, product.getProductId());
            this.startActivity(intent);
        }
    }

    /**
     * Favorites are not handled on this screen.
     */
    @Override
    public void onProductFavorite(ProductVO product) {
    }

    /**
     * The product argument is ignored; the cart request always uses selectedItem.
     */
    @Override
    public void onProductAddToCart(ProductVO product) {
        addToCart();
    }

    /**
     * Position callbacks are ignored here.
     */
    @Override
    public void onProductPosition(int position) {
    }

    /**
     * Passes the whole current image list and the tapped index to the full-screen viewer. The cast
     * lets the list go through putExtra as a Serializable.
     */
    @Override
    public void onIndexSelected(int index) {
        List<String> list = images;
        Intent intent = new Intent(this, FullScreenImageActivity.class).putExtra("images", (Serializable) list).putExtra("selectedImage", index);
        this.startActivity(intent);
    }

    /**
     * The order matters: the views and adapters exist, and mViewModel.view is set, before
     * loadProductDetail starts the request whose callback fills them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_product_detail);
        Toolbar toolbar = this.findViewById(R.id.toolbarLayout);
        AppCompatTextView mTitle = toolbar.findViewById(R.id.tv_page_title);
        this.setSupportActionBar(toolbar);
        ActionBar supportActionBar = this.getSupportActionBar();
        // getSupportActionBar is non-null here because setSupportActionBar was called just before.
        supportActionBar.setDisplayHomeAsUpEnabled(false);

        toolbar.setTitle("");
        toolbar.setSubtitle("");
        mTitle.setText(this.getResources().getString(R.string.product_detail));
        ((Toolbar) this.findCachedViewById(R.id.toolbarLayout)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProductDetailActivity.this.finish();
            }
        });
        // The default of 0 applies when the extra is missing.
        this.productId = this.getIntent().getIntExtra(PRODUCT_ID_KEY, 0);
        // Best sellers show as a two-column grid inside the scroll view, with nested scrolling
        // turned off so the outer view scrolls.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        RecyclerView bestSellers = (RecyclerView) this.findCachedViewById(R.id.rv_best_sellers);
        bestSellers.setLayoutManager(manager);
        ((RecyclerView) this.findCachedViewById(R.id.rv_best_sellers)).setHasFixedSize(true);
        bestSellers = (RecyclerView) this.findCachedViewById(R.id.rv_best_sellers);
        bestSellers.setNestedScrollingEnabled(false);
        this.mBestSellingProductAdapter = new SmallProductAdapter(this, this);
        bestSellers = (RecyclerView) this.findCachedViewById(R.id.rv_best_sellers);
        bestSellers.setAdapter(this.mBestSellingProductAdapter);
        RecyclerView recommendedProducts = (RecyclerView) this.findCachedViewById(R.id.rv_recommended_products);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so recommended products scroll
        // sideways.
        recommendedProducts.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.mRecommendedProductAdapter = new SmallProductAdapter(this, this);
        recommendedProducts = (RecyclerView) this.findCachedViewById(R.id.rv_recommended_products);
        recommendedProducts.setAdapter(this.mRecommendedProductAdapter);
        RecyclerView productImages = (RecyclerView) this.findCachedViewById(R.id.rv_product_image);
        // The per-item image strip also scrolls horizontally; its adapter reports taps back
        // through onItemChanged and onIndexSelected via this listener.
        productImages.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.mProductImageAdapter = new ProductImageAdapter(this, this);
        productImages = (RecyclerView) this.findCachedViewById(R.id.rv_product_image);
        productImages.setAdapter(this.mProductImageAdapter);
        ((AppCompatTextView) this.findCachedViewById(R.id.btn_add_to_cart)).setOnClickListener(new OnClickListenerWithIndex(0, this));
        ((MaterialButton) this.findCachedViewById(R.id.btn_checkOut)).setOnClickListener(new OnClickListenerWithIndex(1, this));
        ((MaterialButton) this.findCachedViewById(R.id.btn_retry)).setOnClickListener(new OnClickListenerWithIndex(2, this));
        // ViewModelProvider returns the same instance after a configuration change, so the view
        // field is reassigned on every onCreate.
        ViewModel viewModel = (new ViewModelProvider(this)).get(ReviewViewModel.class);
        this.mViewModel = (ReviewViewModel) viewModel;

        // Must come before loadProductDetail; otherwise the detail callback has no view to deliver
        // to.
        this.mViewModel.view = this;

        this.loadProductDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending slider posts so none run after the activity is destroyed.
        this.stopImageSlider();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the slider only if onStop cleared it and images are already loaded. The first
        // onStart runs before any data arrives, so it starts nothing. With 4 images the task gets
        // last index 3.
        if (this.sliderHandler == null && this.images != null && this.images.size() > 0) {
            sliderHandler = new Handler(Looper.getMainLooper());
            sliderHandler.postDelayed(new ProductImageSliderTask(this, this.images.size() - 1), 3000L);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the handler here is what allows onStart to restart the slider later.
        this.stopImageSlider();
    }

    /**
     * Signed-in users get a request for quantity 1 of selectedItem at its sell price; others go to
     * SignInActivity with no progress shown. Each call builds a new OkHttp client with the header
     * interceptor and 30-second connect and read timeouts, and the result comes back through
     * AddToCartCallback3 into mViewModel.
     */
    public final void addToCart() {
        if (SessionPrefs.INSTANCE.getUser() != null) {
            this.progressDialog.showProgress(this, this.getString(R.string.str_loading));
            AddToCartRequest request = new AddToCartRequest();
            ItemVO temp = this.selectedItem;
            request.setItemId(temp.getItemId());
            request.setTotalQuantity(1);
            temp = this.selectedItem;
            request.setUnitPrice(temp.getItemSellPrice());
            ReviewViewModel viewModel = this.mViewModel;
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
            builder.interceptors().add(interceptor);
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            // createService receives the OkHttp builder, the Gson-configured Retrofit builder, the
            // base URL and the service interface, and returns an untyped object cast to
            // APIServices below.
            Object service = RetrofitHelper.createService(builder, (new Retrofit.Builder()).addConverterFactory(GsonConverterFactory.create()), app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()", APIServices.class, "retrofitCall.create(APIServices::class.java)");
            ((APIServices) service).addToCart(request).enqueue(new AddToCartCallback3(viewModel));
        } else {
            Intent intent = new Intent(this, SignInActivity.class);
            this.startActivity(intent);
        }

    }

    /**
     * Shows the loading dialog, then sends productId with the same client setup as addToCart. No
     * sign-in check is made, and the result arrives through ProductDetailCallback.
     */
    public final void loadProductDetail() {
        ProductDetailRequest request = new ProductDetailRequest();
        request.setProductId(this.productId);
        this.progressDialog.showProgress(this, this.getString(R.string.str_loading));
        ReviewViewModel viewModel = this.mViewModel;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
        builder.interceptors().add(interceptor);
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        Object service = RetrofitHelper.createService(builder, (new Retrofit.Builder()).addConverterFactory(GsonConverterFactory.create()), app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()", APIServices.class, "retrofitCall.create(APIServices::class.java)");
        ((APIServices) service).getProductDetail(request).enqueue(new ProductDetailCallback(viewModel));
    }

    /**
     * Closes the loading dialog, shows the content and hides the error layout before checking
     * data. A response with null data therefore shows the layout unchanged.
     */
    @Override
    public void onProductDetailLoaded(ProductDetailResponse response) {
        this.dismissLoading();
        this.showMainLayout();
        this.hideErrorLayout();
        if (response.getData() != null) {
            this.productDetail = response.getData();
            AppCompatTextView textView = (AppCompatTextView) this.findCachedViewById(R.id.tv_brand_name);
            ProductDetailResponseBody temp = this.productDetail;
            textView.setText(temp.getBrandName());
            temp = this.productDetail;
            // Only an exact empty string hides the country row; any other value is shown as it is.
            if ("".equals(temp.getManufacturedCountry())) {
                ConstraintLayout countryLayout = (ConstraintLayout) this.findCachedViewById(R.id.constraint_manufacture_country);
                countryLayout.setVisibility(View.GONE);
            } else {
                textView = (AppCompatTextView) this.findCachedViewById(R.id.tv_manufacture_country);
                temp = this.productDetail;
                textView.setText(temp.getManufacturedCountry());
            }

            temp = this.productDetail;
            // An empty overview hides the whole specifications section; otherwise the HTML is
            // rendered in the web view.
            if (!"".equals(temp.getOverview())) {
                WebSettings settings = ((WebView) this.findCachedViewById(R.id.overview_web_view)).getSettings();
                // Text is drawn at 80% of the default size. The detail web view below uses the
                // same setting.
                settings.setTextZoom(80);
                WebView overviewWebView = (WebView) this.findCachedViewById(R.id.overview_web_view);
                temp = this.productDetail;
                // A null base URL and UTF-8 encoding are used; the HTML string is the only
                // content.
                overviewWebView.loadDataWithBaseURL(null, String.valueOf(temp.getOverview()), "text/html", "UTF-8", null);
            } else {
                ConstraintLayout specificationsLayout = (ConstraintLayout) this.findCachedViewById(R.id.cl_specifications);
                specificationsLayout.setVisibility(View.GONE);
            }

            temp = this.productDetail;
            if (!"".equals(temp.getDetail())) {
                WebSettings settings = ((WebView) this.findCachedViewById(R.id.detail_web_view)).getSettings();
                settings.setTextZoom(80);
                WebView detailWebView = (WebView) this.findCachedViewById(R.id.detail_web_view);
                temp = this.productDetail;
                detailWebView.loadDataWithBaseURL(null, String.valueOf(temp.getDetail()), "text/html", "UTF-8", null);
            } else {
                ConstraintLayout detailsLayout = (ConstraintLayout) this.findCachedViewById(R.id.cl_details);
                detailsLayout.setVisibility(View.GONE);
            }

            temp = this.productDetail;
            ((RequestBuilder) Glide.with(this).load(temp.getBrandImage()).placeholder(R.drawable.app_logo)).into((CircleImageView) this.findCachedViewById(R.id.iv_brand));
            ProductDetailResponseBody body = response.getData();
            // A null item list leaves the slider, prices and item adapter untouched.
            List<ItemVO> items = body.getItemResponses();
            if (items != null) {
                // The first item becomes the selected one, so add to cart works on it until
                // onItemChanged picks another.
                if (items.size() > 0) {
                    ItemVO firstItem = items.get(0);
                    this.selectedItem = firstItem;
                    List<String> temps = firstItem.getImages();
                    // Price, name, rating and discount are filled only when the first item has
                    // images. Otherwise the slider falls back to the product-level images, and
                    // those text fields keep their layout values.
                    if (temps != null && temps.size() > 0) {
                        ItemVO itemTemp = this.selectedItem;
                        List<String> itemImages = itemTemp.getImages();
                        if (itemImages != null) {
                            this.setupImageSlider(itemImages);
                        }
                        AppCompatTextView priceView = (AppCompatTextView) this.findCachedViewById(R.id.tv_price);
                        itemTemp = this.selectedItem;
                        priceView.setText(itemTemp.getItemSellPriceDesc());

                        AppCompatTextView itemNameView = (AppCompatTextView) this.findCachedViewById(R.id.tv_item_name);
                        itemTemp = this.selectedItem;
                        itemNameView.setText(itemTemp.getItemName());

                        itemTemp = this.selectedItem;
                        // The rating bar is hidden only when the flag is explicitly false; a null
                        // flag shows the rating.
                        if (Boolean.FALSE.equals(itemTemp.getRatingDisplayFlag())) {
                            AppCompatRatingBar ratingBar = (AppCompatRatingBar) this.findCachedViewById(R.id.rating_bar_order);
                            ratingBar.setVisibility(View.GONE);
                        } else {
                            AppCompatRatingBar ratingBar = (AppCompatRatingBar) this.findCachedViewById(R.id.rating_bar_order);
                            itemTemp = this.selectedItem;
                            Double ratingResult = itemTemp.getRatingResult();
                            ratingBar.setRating((float) ratingResult.doubleValue());
                        }

                        temp = this.productDetail;
                        Double discount = temp.getDiscount();
                        // The discount comes from the product, not the item. For example, a
                        // discount of 10.0 shows the item's original price and the product's
                        // discount text; 0.0 hides both.
                        if (discount > 0.0) {
                            AppCompatTextView priceLabel = (AppCompatTextView) this.findCachedViewById(R.id.tv_original_price);
                            priceLabel.setVisibility(View.VISIBLE);
                            priceLabel = (AppCompatTextView) this.findCachedViewById(R.id.tv_discount_percent);
                            priceLabel.setVisibility(View.VISIBLE);

                            priceLabel = (AppCompatTextView) this.findCachedViewById(R.id.tv_original_price);
                            itemTemp = this.selectedItem;
                            priceLabel.setText(String.valueOf(itemTemp.getItemOriginalPrice()));

                            priceLabel = (AppCompatTextView) this.findCachedViewById(R.id.tv_discount_percent);
                            temp = this.productDetail;
                            priceLabel.setText(temp.getDiscountText());
                        } else {
                            AppCompatTextView priceLabel = (AppCompatTextView) this.findCachedViewById(R.id.tv_original_price);
                            // INVISIBLE, unlike GONE, keeps the space of the two labels so the
                            // price row does not shift.
                            priceLabel.setVisibility(View.INVISIBLE);
                            priceLabel = (AppCompatTextView) this.findCachedViewById(R.id.tv_discount_percent);
                            priceLabel.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        temp = this.productDetail;
                        List<String> productImages = temp.getProductImages();
                        if (productImages != null) {
                            this.setupImageSlider(productImages);
                        }
                    }
                }

                // The adapter gets every item, even when the list is empty.
                this.mProductImageAdapter.setItems(items);
            }

        }

    }

    @Override
    public void onItemChanged(int index, ItemVO item) {
        this.selectedItem = item;
        AppCompatTextView textView = (AppCompatTextView) this.findCachedViewById(R.id.tv_price);
        textView.setText(item.getItemSellPriceDesc());
        textView = (AppCompatTextView) this.findCachedViewById(R.id.tv_item_name);
        textView.setText(item.getItemName());

        ProductDetailResponseBody temp;
        temp = this.productDetail;
        // productDetail is read without a null check, so this expects a successful load to have
        // happened first.
        Double discount = temp.getDiscount();

        if (discount > 0.0) {
            AppCompatTextView priceLabel = (AppCompatTextView) this.findCachedViewById(R.id.tv_original_price);
            priceLabel.setVisibility(View.VISIBLE);
            priceLabel = (AppCompatTextView) this.findCachedViewById(R.id.tv_discount_percent);
            priceLabel.setVisibility(View.VISIBLE);
            priceLabel = (AppCompatTextView) this.findCachedViewById(R.id.tv_original_price);
            priceLabel.setText(String.valueOf(item.getItemOriginalPrice()));
            priceLabel = (AppCompatTextView) this.findCachedViewById(R.id.tv_discount_percent);
            temp = this.productDetail;
            priceLabel.setText(temp.getDiscountText());
        } else {
            AppCompatTextView temp2 = (AppCompatTextView) this.findCachedViewById(R.id.tv_original_price);
            temp2.setVisibility(View.INVISIBLE);
            temp2 = (AppCompatTextView) this.findCachedViewById(R.id.tv_discount_percent);
            temp2.setVisibility(View.INVISIBLE);
        }

        List<String> images = item.getImages();
        if (images != null && images.size() > 0) {
            this.setupImageSlider(images);
        }

    }

    /**
     * Replaces images, the pager adapter, the indicators, the slide timer and the page listener
     * together. For 3 URLs, size is 2 (the last index passed to the slide task) and size1 is 3
     * (the dot count).
     */
    public final void setupImageSlider(List<String> imageUrls) {
        ViewPager pagerTemp;
        int size = imageUrls.size() - 1;
        int size1 = imageUrls.size();
        // Updating images here keeps onStart and onIndexSelected in step with what the pager
        // shows.
        this.images = imageUrls;
        this.pagerAdapter = new ProductBannerPagerAdapter(this, imageUrls, this);
        pagerTemp = (ViewPager) this.findCachedViewById(R.id.vp_product_image);
        pagerTemp.setAdapter(this.pagerAdapter);
        try {
            ((LinearLayout) this.findCachedViewById(R.id.slider_dots)).removeAllViews();
            this.dots = new ArrayList<>();
            for (int i = 0; i < size1; ++i) {
                this.dots.add(new ImageView(this));
                dots.get(i).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.no_active_dot));
                // The 8 margins are raw pixels, not dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(8, 0, 8, 0);
                ((LinearLayout) this.findCachedViewById(R.id.slider_dots)).addView(dots.get(i), params);
            }
            // Page 0 is shown first after setAdapter, so its dot starts out active.
            if (size1 > 0) {
                dots.get(0).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.active_dot));
            }
        } catch (Exception e) {
        }

        try {
            // Any pending slide is cancelled before a new handler is made, so only one slide timer
            // exists.
            if (this.sliderHandler != null) {
                this.stopImageSlider();
            }

            // Starts the automatic image slide after a short delay
            sliderHandler = new Handler(Looper.getMainLooper());
            // The first automatic slide runs 3000 ms later and gets the last page index.
            sliderHandler.postDelayed(new ProductImageSliderTask(this, size), 3000L);
        } catch (Exception e) {
        }

        ((ViewPager) this.findCachedViewById(R.id.vp_product_image)).clearOnPageChangeListeners();
        ((ViewPager) this.findCachedViewById(R.id.vp_product_image)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Only page selection matters for the dots; scrolling progress is ignored.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Resets every dot to inactive, then marks the selected page's dot. This assumes the
            // dot list has at least pos + 1 entries, which holds when one dot is created per
            // image.
            @Override
            public void onPageSelected(int pos) {
                currentPosition = pos;
                ImageView dotTemp;
                try {
                    int i = 0;
                    for (int count = dots.size(); i < count; ++i) {
                        dotTemp = dots.get(i);
                        dotTemp.setImageDrawable(ContextCompat.getDrawable(ProductDetailActivity.this.getApplicationContext(), R.drawable.no_active_dot));
                    }

                    dotTemp = dots.get(pos);
                    dotTemp.setImageDrawable(ContextCompat.getDrawable(ProductDetailActivity.this.getApplicationContext(), R.drawable.active_dot));
                } catch (Exception e) {
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post on this handler. Setting the field
     * to null marks the slider as stopped for onStart and setupImageSlider.
     */
    public final void stopImageSlider() {
        try {
            if (sliderHandler != null) {
                Handler handler = sliderHandler;
                handler.removeCallbacksAndMessages(null);
                sliderHandler = null;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Only fills and shows the error panel; the callers onErrorMessage and onNetworkFailure hide
     * the main scroll view themselves.
     */
    public final void showErrorLayout(String title, String description) {
        View errorLayout = this.findCachedViewById(R.id.errorLayout);
        errorLayout.setVisibility(View.VISIBLE);
        AppCompatTextView textView = (AppCompatTextView) this.findCachedViewById(R.id.tv_error_title);
        textView.setText(title);

        textView = (AppCompatTextView) this.findCachedViewById(R.id.tv_error_description);
        textView.setText(description);
    }

    public final void hideErrorLayout() {
        View errorLayout = this.findCachedViewById(R.id.errorLayout);
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * Dismisses only when the dialog is showing, so calling it again after a dismissal does
     * nothing.
     */
    public final void dismissLoading() {
        if (this.progressDialog.getDialog().isShowing()) {
            this.progressDialog.getDialog().dismiss();
        }

    }

    /**
     * Makes the scroll view visible again after an error path has hidden it.
     */
    public final void showMainLayout() {
        NestedScrollView nestedScrollView = (NestedScrollView) this.findCachedViewById(R.id.cl_main_layout);
        nestedScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the current content visible and reports the failure in a dialog with the server
     * message.
     */
    @Override
    public void onError(String message, int code) {
        this.dismissLoading();
        this.hideErrorLayout();
        this.showMainLayout();
        String title = this.getString(R.string.str_failed);
        this.showErrorDialog(title, message);
    }

    /**
     * Replaces the content with the full-screen error panel; this differs from onError, which only
     * shows a dialog.
     */
    @Override
    public void onErrorMessage(String message, int code) {
        this.dismissLoading();
        NestedScrollView nestedScrollView = (NestedScrollView) this.findCachedViewById(R.id.cl_main_layout);
        nestedScrollView.setVisibility(View.GONE);
        String title = this.getString(R.string.str_error_info);
        this.showErrorLayout(title, message);
    }

    /**
     * With no connection the content is hidden and the error panel shows the no-internet text.
     */
    @Override
    public void onNetworkFailure() {
        this.dismissLoading();
        NestedScrollView nestedScrollView = (NestedScrollView) this.findCachedViewById(R.id.cl_main_layout);
        nestedScrollView.setVisibility(View.GONE);
        String title = this.getString(R.string.str_network_error);
        String description = this.getString(R.string.no_internet_description);
        this.showErrorLayout(title, description);
    }

    /**
     * Closes the loading dialog, shows the content and also opens a dialog with the network-error
     * text.
     */
    @Override
    public void hideProgress() {
        this.dismissLoading();
        this.hideErrorLayout();
        this.showMainLayout();
        String Title = this.getString(R.string.str_network_error);
        String description = this.getString(R.string.no_internet_description);
        this.showErrorDialog(Title, description);
    }

    /**
     * Uses the base class dialog that leads the user home; the layouts are left as they are.
     */
    @Override
    public void onUnauthorized(String message, int code) {
        this.dismissLoading();
        String title = this.getString(R.string.str_invalid_session);
        this.showErrorDialogAndGoHome(title, message);
    }

    /**
     * The toast shows only when data is present. The stored cart count and the badge change only
     * when the response carries a total quantity.
     */
    @Override
    public void onAddedToCart(AddToCartResponse response) {
        this.dismissLoading();
        this.hideErrorLayout();
        this.showMainLayout();
        if (response.getData() != null) {
            Toast.makeText(this, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
            CartVO temp = response.getData();
            Integer totalCartQty = null;
            if ((temp != null ? temp.getTotalCartQty() : null) != null) {
                CartVO cart = response.getData();
                if (cart != null) {
                    totalCartQty = cart.getTotalCartQty();
                }
                // Unboxing is safe here because the enclosing check ensured the quantity is
                // non-null.
                int countSymbol = totalCartQty;
                // The count is saved before the badge update. If updateCartBadge throws, the saved
                // count stays and the error is ignored.
                try {
                    SessionPrefs.INSTANCE.setCartCount(countSymbol);
                    MainActivity.updateCartBadge();
                } catch (Exception ignored) {
                }
            }
        }

    }

    // Looks views up by id once and caches them
    public View findCachedViewById(int id) {
        // The map is created on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // Ids not yet seen are looked up once and stored. An id findViewById cannot resolve stores
        // null, so the next call looks it up again.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

}

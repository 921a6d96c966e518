/*
 * Shows a screen of main categories, a three-column grid of subcategories for the chosen category,
 * and a two-column best-selling grid. On each resume it fetches the categories, and picking a
 * category fetches that category's subcategories. Each request is enqueued with a callback that
 * holds the CategoryViewModel, whose categoryView is set to this activity in onResume; the
 * CategoryView methods below then update the lists or show an error. A single loading dialog is
 * shown before each request and dismissed by every result and error handler. Views are looked up
 * through a per-activity id cache.
 */
package com.dornetro.onlinestore.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.CategoryVO;
import com.dornetro.onlinestore.models.ProductVO;
import com.dornetro.onlinestore.models.SubCategoryVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.SubCategoryRequest;
import com.dornetro.onlinestore.network.response.CategoryResponse;
import com.dornetro.onlinestore.network.response.SubCategoryResponse;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.util.helper.RetrofitHelper;
import app.resource.ids.ResourceIds;
import app.adapter.CategoryAdapter;
import app.adapter.SmallProductAdapter;
import app.adapter.SubCategoryAdapter;
import app.callbacks.CategoryListener;
import app.callbacks.ProductListener;
import app.callbacks.SubCategoryListener;
import app.network.headers.HeaderInterceptor;
import app.ui.listeners.BaseDialogActivity;
import app.progress.LoadingDialog;
import app.progress.SessionPrefs;
import app.network.callback.CategoryCallback;
import app.network.callback.CategoryViewModel;
import app.network.callback.SubCategoryCallback2;
import app.view.contract.CategoryView;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Displays the category list and subcategory list for the given category.
 */
public final class CategoriesActivity extends BaseDialogActivity
    implements CategoryListener, SubCategoryListener, ProductListener, CategoryView {
  public CategoryAdapter mCategoryAdapter;
  public SubCategoryAdapter mSubCategoryAdapter;
  public SmallProductAdapter mBestSellingAdapter;
  public CategoryViewModel mViewModel;
  /**
   * Created lazily by findCachedViewById and keyed by view id; entries last as long as this
   * activity.
   */
  public HashMap<Integer, View> viewCache;
  /**
   * Shared by both requests; hideLoading checks isShowing first, so one dismissal covers whichever
   * request finished.
   */
  public final LoadingDialog mLoadingDialog = new LoadingDialog();

  /** Category whose subcategories are shown. */
  public Integer selectedCategoryId = 0;

  /**
   * Sets up the toolbar and three RecyclerViews: a vertical list of categories, a 3-column
   * subcategory grid and a 2-column best-selling grid. It sends no request; the first load happens
   * in onResume.
   */
  @Override public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_category);

    Toolbar toolbar = findViewById(R.id.toolbarLayout);
    TextView mTitle = toolbar.findViewById(R.id.tv_page_title);
    setSupportActionBar(toolbar);
    // setSupportActionBar has just installed the toolbar, so the action bar is non-null here; its
    // built-in title is hidden so that only tv_page_title shows text.
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbar.setTitle("");
    toolbar.setSubtitle("");

    mTitle.setText(getResources().getString(R.string.categories));
    ((Toolbar) findCachedViewById(ResourceIds.toolbarLayout)).setNavigationOnClickListener(
        new NavigationClickListener(0, this));

    // Use incoming category id as the selected category
    this.selectedCategoryId = getIntent().getIntExtra("category_id", 0);

    // Main Category RecyclerView
    ((RecyclerView) findCachedViewById(ResourceIds.rv_main_category)).setLayoutManager(
        new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    this.mCategoryAdapter = new CategoryAdapter(this, this);
    ((RecyclerView) findCachedViewById(ResourceIds.rv_main_category)).setAdapter(mCategoryAdapter);

    // Sub Category RecyclerView
    RecyclerView.LayoutManager subCategoryLayoutManager = new GridLayoutManager(this, 3);
    ((RecyclerView) findCachedViewById(ResourceIds.rv_sub_category)).setLayoutManager(subCategoryLayoutManager);
    ((RecyclerView) findCachedViewById(ResourceIds.rv_sub_category)).setHasFixedSize(true);
    this.mSubCategoryAdapter = new SubCategoryAdapter(this, this);
    ((RecyclerView) findCachedViewById(ResourceIds.rv_sub_category)).setAdapter(mSubCategoryAdapter);

    // Best Selling RecyclerView
    RecyclerView.LayoutManager bestSellingLayoutManager = new GridLayoutManager(this, 2);
    ((RecyclerView) findCachedViewById(ResourceIds.rv_best_selling)).setLayoutManager(bestSellingLayoutManager);
    ((RecyclerView) findCachedViewById(ResourceIds.rv_best_selling)).setHasFixedSize(true);
    this.mBestSellingAdapter = new SmallProductAdapter(this, this);
    ((RecyclerView) findCachedViewById(ResourceIds.rv_best_selling)).setAdapter(mBestSellingAdapter);
    // Action 1 routes the retry button to onRetryClick, which reruns loadCategories.
    findCachedViewById(ResourceIds.btn_retry).setOnClickListener(new NavigationClickListener(1, this));
  }

  @Override public void onResume(){
    super.onResume();
    // ViewModelProvider hands back the same instance for as long as this activity lives.
    // categoryView is reassigned before each request so that results reach this instance.
    mViewModel = new ViewModelProvider(this).get(CategoryViewModel.class);

    mViewModel.categoryView = this;
    // Runs on every resume, so coming back from ProductActivity or ProductDetailActivity fetches
    // and rebinds the categories again.
    loadCategories();
  }

  /**
   * Hides both the category list and the feed and shows the inline error layout, whose retry
   * button calls loadCategories.
   */
  @Override public void onNetworkFailure(){
    hideLoading();
    hideContent();
    String title = this.getString(R.string.str_network_error);
    String description = this.getString(R.string.no_internet_description);
    showError(title, description);
  }

  /**
   * Unlike the other errors, this leaves the content visible and hands off to the base-class
   * dialog.
   */
  @Override public void onUnauthorized(String shortMessage,int errorCode) {
    hideLoading();
    String title = this.getString(R.string.str_invalid_session);
    showErrorDialogAndGoHome(title, shortMessage);
  }

  @Override public void onErrorMessage(String shortMessage,int errorCode) {
    hideLoading();
    hideContent();
    String title = this.getString(R.string.str_error_info);
    showError(title, shortMessage);
  }

  /**
   * A response with null data or a null list leaves the adapter's current items unchanged, but the
   * error layout is still hidden and the content shown.
   */
  @Override public void onCategoriesLoaded(CategoryResponse response) {
    hideLoading();
    findCachedViewById(ResourceIds.errorLayout).setVisibility(View.GONE);
    showContent();
    if (response.getData() != null){
      List<CategoryVO> list = response.getData().getCategoriesResponse();
      if (list != null){
        mCategoryAdapter.setItems(list);
        // The id comes from the "category_id" extra, 0 when it is absent, or from the last
        // selection. It is handed to the adapter before notifyDataSetChanged, so the rebind can
        // see it.
        mCategoryAdapter.pendingCategoryId = selectedCategoryId;
        mCategoryAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Stores the picked id, which onSubCategoryClick later forwards. The best-selling label gets the
   * category name but stays GONE.
   */
  @SuppressLint("SetTextI18n") @Override public void onCategorySelected(CategoryVO category,int position){
    this.selectedCategoryId = category.getCategoryId();
    findCachedViewById(ResourceIds.lbl_best_selling).setVisibility(View.GONE);
    ((TextView) findCachedViewById(ResourceIds.lbl_best_selling)).setText(
        this.getString(R.string.best_selling) + " " + category.getCategoryName());

    SubCategoryRequest subCategoryRequest = new SubCategoryRequest();
    Integer mainCategoryId = category.getCategoryId();
    subCategoryRequest.setMainCategoryId(mainCategoryId);

    // Dismissed by hideLoading in onSubCategoriesLoaded or in one of the error handlers.
    mLoadingDialog.showProgress(this, this.getString(R.string.str_loading));
    CategoryViewModel viewModel = mViewModel;
    // Client with the header interceptor and 30 second timeouts
    okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
    HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
    clientBuilder.addInterceptor(interceptor);
    // A new OkHttp client and Retrofit service are built on every call, each with 30-second
    // connect and read timeouts.
    clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
    clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
    APIServices services = (APIServices) RetrofitHelper.createService(clientBuilder,
        new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
        app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
        APIServices.class, "retrofitCall.create(APIServices::class.java)");
    // enqueue runs the call asynchronously, and the callback reports through viewModel.
    services.getSubCategoryList(subCategoryRequest).enqueue(new SubCategoryCallback2(viewModel));
  }

  /**
   * Handles null data or a null list the same way onCategoriesLoaded does, so the previous
   * subcategories stay on screen.
   */
  @Override public void onSubCategoriesLoaded(SubCategoryResponse response) {
    hideLoading();
    findCachedViewById(ResourceIds.errorLayout).setVisibility(View.GONE);
    showContent();
    if (response.getData() != null){
      List<SubCategoryVO> items = response.getData().getSubCategoryList();
      if (items != null){
        mSubCategoryAdapter.setItems(items);
      }
    }
  }

  /**
   * The category list and the feed container are always toggled together; showContent below
   * reverses this.
   */
  public void hideContent() {
    findCachedViewById(ResourceIds.rv_main_category).setVisibility(View.GONE);
    findCachedViewById(ResourceIds.containerCategoryFeed).setVisibility(View.GONE);
  }

  public void showContent() {
    findCachedViewById(ResourceIds.rv_main_category).setVisibility(View.VISIBLE);
    findCachedViewById(ResourceIds.containerCategoryFeed).setVisibility(View.VISIBLE);
  }

  @Override public void onSubCategoryClick(SubCategoryVO subCategory){
    Intent intent = new Intent(this, ProductActivity.class);
    intent.putExtra("subcategory_id", subCategory.getId());
    intent.putExtra("subcategory_name", subCategory.getName());
    // This is the current selectedCategoryId: the last category picked, or the intent value if
    // none was picked.
    intent.putExtra("category_id", selectedCategoryId);
    startActivity(intent);
  }

  /**
   * With a null product, nothing is launched.
   */
  @Override public void onProductClick(ProductVO product){
    Intent intent = new Intent(this, ProductDetailActivity.class);
    if (product != null){
      intent.putExtra("product_id", product.getProductId());
      startActivity(intent);
    }
  }

  @Override public void onProductPosition(int position){

  }

  /**
   * A signed-out user is sent to SignInActivity. For a signed-in user, this method does nothing
   * more.
   */
  @Override public void onProductAddToCart(ProductVO product){
    SessionPrefs sessionPrefs = SessionPrefs.INSTANCE;
    if (sessionPrefs.getUser() == null){
      startActivity(new Intent(this, SignInActivity.class));
    }
  }

  @Override public void onProductFavorite(ProductVO product){

  }

  /**
   * Builds the same client setup as onCategorySelected and fetches the full category list, which
   * is answered in onCategoriesLoaded or the error handlers.
   */
  public void loadCategories(){
    mLoadingDialog.showProgress(this, this.getString(R.string.str_loading));
    CategoryViewModel viewModel = mViewModel;
    // Client with the header interceptor and 30 second timeouts
    okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
    HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
    clientBuilder.addInterceptor(interceptor);
    clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
    clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
    APIServices services = (APIServices) RetrofitHelper.createService(clientBuilder,
        new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
        app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
        APIServices.class, "retrofitCall.create(APIServices::class.java)");
    services.getCategories().enqueue(new CategoryCallback(viewModel));
  }

  /**
   * Dismisses only when the dialog is showing, so a second call, or a call with no request
   * pending, does nothing.
   */
  public void hideLoading(){
    if (mLoadingDialog.getDialog().isShowing()){
      mLoadingDialog.getDialog().dismiss();
    }
  }

  /**
   * Reveals the inline error layout and fills in its texts. It does not hide the content itself;
   * onNetworkFailure and onErrorMessage do that first.
   */
  public void showError(String title, String description){
    findCachedViewById(ResourceIds.errorLayout).setVisibility(View.VISIBLE);
    ((TextView) findCachedViewById(ResourceIds.tv_error_title)).setText(title);
    ((TextView) findCachedViewById(ResourceIds.tv_error_description)).setText(description);
  }

  /** Looks up a view by id, caching the result. */
  public View findCachedViewById(int id){
    if (viewCache == null){
      viewCache = new HashMap<>();
    }
    View view = viewCache.get(id);
    // A null result is stored too, but get then returns null again, so a missing view is looked up
    // afresh on the next call.
    if (view == null){
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  /**
   * Action 0 finishes the activity (toolbar back) and action 1 reloads the categories (retry).
   * hoster is always cast to CategoriesActivity.
   */
  private final class NavigationClickListener implements View.OnClickListener {
    private final int action;
    private final Object hoster;
    NavigationClickListener(int action, Object hoster) {
      this.action = action;
      this.hoster = hoster;
    }
    @Override public void onClick(View view){
      switch (action) {
        case 1: {
          onRetryClick((CategoriesActivity) hoster);
          break;
        }
        case 0: {
          ((CategoriesActivity)hoster).finish();
          break;
        }
        default:
          throw null;
      }
    }
  }
  public static void onRetryClick(CategoriesActivity hoster) {
    hoster.loadCategories();
  }
}

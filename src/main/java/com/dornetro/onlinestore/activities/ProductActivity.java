/*
 * Shows a two-column grid of products for the subcategory named in the launching Intent, with a
 * sorting spinner and a brand spinner that re-query the list. On each resume the activity binds
 * itself as the view of a ViewModel, then requests the sub-category list (whose entry with a
 * matching name supplies the brands) and the sorting types. The load handlers install the spinner
 * adapters and listeners, and each selection stores sortingType or brandId and calls loadProducts.
 * Results and failures come back through the ProductListView methods, which switch between the
 * loading dialog, the error layout and the content. Adding or removing a wish reloads the
 * sub-categories on success, and every request builds its own Retrofit client.
 */
package com.dornetro.onlinestore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.BrandVO;
import com.dornetro.onlinestore.models.ProductItemVO;
import com.dornetro.onlinestore.models.SortingTypeVO;
import com.dornetro.onlinestore.models.SubCategoryVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.GetProductBySubcategoryRequest;
import com.dornetro.onlinestore.network.request.RemoveWishRequest;
import com.dornetro.onlinestore.network.request.SubCategoryRequest;
import com.dornetro.onlinestore.network.request.WishAddRequest;
import com.dornetro.onlinestore.network.response.GetProductBySubcategoryResponse;
import com.dornetro.onlinestore.network.response.GetProductBySubcategoryResponseBody;
import com.dornetro.onlinestore.network.response.RemoveWishResponse;
import com.dornetro.onlinestore.network.response.SortingTypeBody;
import com.dornetro.onlinestore.network.response.SortingTypeResponse;
import com.dornetro.onlinestore.network.response.SubCategoryResponse;
import com.dornetro.onlinestore.network.response.SubCategoryResponseBody;
import com.dornetro.onlinestore.network.response.WishAddResponse;

import app.adapter.BrandDropDownAdapter;
import app.adapter.ProductItemAdapter;
import app.adapter.SortingTypeSpinnerAdapter;
import app.callbacks.ProductItemListener;
import app.network.callback.ApplicationViewModel;
import app.network.callback.RemoveWishCallback;
import app.network.callback.SortingTypeCallback;
import app.network.callback.SubCategoryCallback;
import app.network.callback.SubcategoryCallback;
import app.network.callback.WishAddCallback;
import app.network.headers.HeaderInterceptor;
import app.progress.LoadingDialog;
import app.progress.SessionPrefs;
import app.ui.listeners.BaseDialogActivity;
import app.ui.listeners.ProductBackListener;
import app.ui.listeners.ProductRetryListener;
import app.view.contract.ProductListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProductActivity extends BaseDialogActivity implements ProductListView, ProductItemListener {
   /**
    * Assigned only in onResume, not onCreate. Every network method passes it to its callback, so
    * those methods depend on onResume having run first.
    */
   public ApplicationViewModel viewModel;
   public ProductItemAdapter productAdapter;
   public SortingTypeSpinnerAdapter sortingSpinnerAdapter;
   /**
    * Lazily created map from view id to view, used only by _$_findCachedViewById.
    */
   public HashMap _$_findViewCache;
   /**
    * Shown by loadSubCategories and dismissed by hideLoading.
    */
   public final LoadingDialog loadingDialog = new LoadingDialog();
   /**
    * This and the following ids default to 0 when the Intent omits them. A brandId of 0 is also
    * the id given to the "All" brand entry.
    */
   public Integer subCategoryId = 0;
   public String subCategoryName = "";
   public Integer categoryId = 0;
   public Integer sortingType = 0;
   public Integer brandId = 0;
   /**
    * Replaced by the server list in onSortingTypesLoaded. The sorting listener indexes this list
    * by spinner position.
    */
   public List<SortingTypeVO> sortingTypes = new ArrayList<>();
   /**
    * Holds the brand list of the sub-category whose name matched. If several names match, it holds
    * the last one.
    */
   public List<BrandVO> brands = new ArrayList<>();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_product);
      // getIntExtra returns the default 0 when the extra is absent.
      this.subCategoryId = this.getIntent().getIntExtra("subcategory_id", 0);
      // Keeps the empty default unless the extra is present, so the title text is never set to
      // null.
      if (this.getIntent().getStringExtra("subcategory_name") != null) {
         this.subCategoryName = this.getIntent().getStringExtra("subcategory_name");
      }

      this.categoryId = this.getIntent().getIntExtra("category_id", 0);
      Toolbar mToolbar = (Toolbar) this.findViewById(R.id.toolbarLayout);
      AppCompatTextView mTitle = (AppCompatTextView) mToolbar.findViewById(R.id.tv_page_title);
      this.setSupportActionBar(mToolbar);
      ActionBar actionBar = this.getSupportActionBar();
      // checkNotNull throws if there is no action bar. The setSupportActionBar call just before it
      // supplies one.
      Intrinsics.checkNotNull(actionBar);
      actionBar.setDisplayShowTitleEnabled(false);
      // The toolbar's own title stays empty because the custom TextView shows the subcategory
      // name.
      mToolbar.setTitle("");
      mToolbar.setSubtitle("");
      TextView pageTitle = (TextView) mToolbar.findViewById(R.id.tv_page_title);
      pageTitle.setText(this.subCategoryName);
      ((Toolbar) this._$_findCachedViewById(R.id.toolbarLayout)).setNavigationOnClickListener(new ProductBackListener(this));
      // The 2 is the column count of the product grid.
      GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
      RecyclerView productList = (RecyclerView) this._$_findCachedViewById(R.id.rv_products);
      productList.setLayoutManager(layoutManager);
      RecyclerView rv_product = (RecyclerView) this._$_findCachedViewById(R.id.rv_products);
      rv_product.setHasFixedSize(true);
      // The activity is passed in both arguments. It implements ProductItemListener, whose methods
      // below start detail screens and wish-list requests.
      this.productAdapter = new ProductItemAdapter(this, this);
      RecyclerView adapterTarget = (RecyclerView) this._$_findCachedViewById(R.id.rv_products);
      ProductItemAdapter adapter = this.productAdapter;
      adapterTarget.setAdapter(adapter);
      ((MaterialButton) this._$_findCachedViewById(R.id.btn_retry)).setOnClickListener(new ProductRetryListener(this));
   }

   @Override
   public boolean onCreateOptionsMenu(final Menu menu) {
      // The cart item uses an action view, and a click on a custom action view does not reach
      // onOptionsItemSelected by itself. The listener forwards the click there by hand.
      this.getMenuInflater().inflate(R.menu.cart_menu, menu);
      final MenuItem notMenuItem = menu.findItem(R.id.menu_cart);
      View actionView = notMenuItem.getActionView();
      actionView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ProductActivity.this.onOptionsItemSelected(notMenuItem);
         }
      });
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == R.id.menu_cart) {
         // A signed-in user goes to MainActivity with the "Shopping" extra. The NEW_TASK and
         // CLEAR_TASK flags discard the existing task, including this activity, and finish() ends
         // it as well. Without a user, the sign-in screen is pushed on top.
         if (SessionPrefs.INSTANCE.getUser() != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("Shopping", "0");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
            this.finish();
         } else {
            this.startActivity(new Intent(this, SignInActivity.class));
         }
      }

      // super runs for every item, including the cart item that was already handled.
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onResume() {
      super.onResume();
      // ViewModelProvider keyed on this activity returns the same ViewModel across configuration
      // changes. The view field is reset on every resume so results reach the current activity
      // instance.
      ViewModel model = (new ViewModelProvider(this)).get(ApplicationViewModel.class);
      this.viewModel = (ApplicationViewModel) model;
      this.viewModel.view = this;
      Integer mainCategoryId = this.categoryId;
      Intrinsics.checkNotNull(mainCategoryId);
      // Runs on every resume, so returning from the detail or sign-in screens refreshes both
      // lists. Products are fetched only from the spinner listeners, which Spinner calls for the
      // initial selection once an adapter is set.
      this.loadSubCategories(mainCategoryId);
      fetchSortingTypes();
   }

   @Override
   public void onNetworkFailure() {
      this.hideLoading();
      this.hideContent();
      String title = this.getString(R.string.str_network_error);
      String description = this.getString(R.string.no_internet_description);
      this.showError(title, description);
   }

   @Override
   public void onErrorMessage(String message, int errorCode) {
      this.hideLoading();
      this.hideContent();
      String title = this.getString(R.string.str_error_info);
      this.showError(title, message);
   }

   @Override
   public void onError(String message, int errorCode) {
      this.hideLoading();
      this.hideError();
      this.showContent();
      String title = this.getString(R.string.str_failed);
      this.showErrorDialog(title, message);
   }

   @Override
   public void onUnauthorized(String message, int errorCode) {
      this.hideLoading();
      String title = this.getString(R.string.str_invalid_session);
      this.showErrorDialogAndGoHome(title, message);
   }

   @Override
   public void onWishRemoved(RemoveWishResponse response) {
      if (response.getData() != null) {
         Toast.makeText(this, response.getResponseMessage(), 0).show();
         Integer mainCategoryId = this.categoryId;
         Intrinsics.checkNotNull(mainCategoryId);
         this.loadSubCategories(mainCategoryId);
      }

   }

   @Override
   public void onWishAdded(WishAddResponse response) {
      if (response.getData() != null) {
         Toast.makeText(this, response.getResponseMessage(), 0).show();
         Integer mainCategoryId = this.categoryId;
         Intrinsics.checkNotNull(mainCategoryId);
         this.loadSubCategories(mainCategoryId);
      }

   }

   @Override
   public void hideProgress() {
      this.hideLoading();
      this.hideError();
      this.showContent();
      String title = this.getString(R.string.str_network_error);
      String description = this.getString(R.string.no_internet_description);
      this.showErrorDialog(title, description);
   }

   @Override
   public void onSortingTypesLoaded(SortingTypeResponse response) {
      // A null body or null list makes checkNotNull throw. A new adapter is built on each call.
      SortingTypeBody body = response.getData();
      Intrinsics.checkNotNull(body);
      List<SortingTypeVO> sortTypeList = body.getSortTypeList();
      Intrinsics.checkNotNull(sortTypeList);
      sortingTypes = sortTypeList;
      sortingSpinnerAdapter = new SortingTypeSpinnerAdapter(this, sortingTypes);
      AppCompatSpinner categorySpinner = (AppCompatSpinner) _$_findCachedViewById(R.id.spn_sorting_category);
      SortingTypeSpinnerAdapter adapter = sortingSpinnerAdapter;
      categorySpinner.setAdapter(adapter);
      Spinner selectionSpinner = (AppCompatSpinner) _$_findCachedViewById(R.id.spn_sorting_category);
      adapter = sortingSpinnerAdapter;

      // Restores the previous choice after a reload. If the last chosen code was 3 and the type
      // with code 3 is now at index 2, index 2 is selected. If no code matches, selected stays 0.
      // areEqual compares the boxed Integers by value, not by reference.
      Integer currentId = this.sortingType;
      int selected = 0;

      // Preselect the sorting type whose code matches the one last chosen
      for (int index = 0, size = adapter.childList.size(); index < size; ++index) {
         if (Intrinsics.areEqual(adapter.childList.get(index).getCode(), currentId)) {
            selected = index;
            break;
         }
      }

      selectionSpinner.setSelection(selected);
      Spinner listenerSpinner = (AppCompatSpinner) _$_findCachedViewById(R.id.spn_sorting_category);
      listenerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Positions map directly onto sortingTypes, the same list given to the adapter. Each
            // selection triggers a new product request.
            sortingType = sortingTypes.get(position).getCode();
            loadProducts();
         }

         @Override
         public void onNothingSelected(AdapterView<?> parent) {
         }
      });
   }

   /**
    * The callback gets the view model, whose view field was set in onResume.
    */
   public final void fetchSortingTypes() {
      ApplicationViewModel model = this.viewModel;
      createApiServices().getSortingType().enqueue(new SortingTypeCallback(model));
   }

   public final void loadSubCategories(int mainCategoryId) {
      SubCategoryRequest request = new SubCategoryRequest();
      request.setMainCategoryId(mainCategoryId);
      // The dialog stays up after the sub-categories load, because onSubCategoriesLoaded never
      // calls hideLoading. It closes only when products load or an error handler runs.
      this.loadingDialog.showProgress(this, this.getString(R.string.str_loading));
      ApplicationViewModel model = this.viewModel;
      createApiServices().getSubCategoryList(request).enqueue(new SubCategoryCallback(model));
   }

   @Override
   public void onSubCategoriesLoaded(SubCategoryResponse response) {
      // Brands are found by comparing each sub-category's name with subCategoryName, not by id. If
      // no name matches, the spinner offers only "All". If several names match, all their brands
      // are appended in order.
      SubCategoryResponseBody body = response.getData();
      Intrinsics.checkNotNull(body);
      if (body.getSubCategoryList() != null) {
         ArrayList<BrandVO> brandItems = new ArrayList<>();
         // "All" always sits at position 0 with id 0, which offsets the server brands by one
         // position.
         BrandVO allBrands = new BrandVO();
         allBrands.setBrandId(0);
         allBrands.setBrandName("All");
         brandItems.add(allBrands);
         SubCategoryResponseBody subCategoryBody = response.getData();
         Intrinsics.checkNotNull(subCategoryBody);
         List<SubCategoryVO> subCategoryList = subCategoryBody.getSubCategoryList();
         Intrinsics.checkNotNull(subCategoryList);

         for (SubCategoryVO element : subCategoryList) {
            if (Intrinsics.areEqual(element.getName(), this.subCategoryName)) {
               List<BrandVO> brandList = element.getBrandList();
               Intrinsics.checkNotNull(brandList);
               this.brands = brandList;

               for (BrandVO brand : brandList) {
                  brandItems.add(brand);
               }
            }
         }

         final BrandDropDownAdapter brandAdapter = new BrandDropDownAdapter(this, brandItems);
         AppCompatSpinner brandSpinner = (AppCompatSpinner) this._$_findCachedViewById(R.id.spn_sorting_brand);
         Intrinsics.checkNotNull(brandSpinner);
         brandSpinner.setAdapter(brandAdapter);
         Spinner listenerSpinner = (AppCompatSpinner) this._$_findCachedViewById(R.id.spn_sorting_brand);
         Intrinsics.checkNotNull(listenerSpinner);
         listenerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // Reads from the adapter's list, which includes "All". Position 0 gives brandId 0,
               // and position 1 gives the first server brand.
               Integer selectedBrandId = brandAdapter.brands.get(position).getBrandId();
               Intrinsics.checkNotNull(selectedBrandId);
               brandId = selectedBrandId.intValue();
               loadProducts();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
         });
      }

   }

   @Override
   public void onProductsLoaded(GetProductBySubcategoryResponse response) {
      // The content becomes visible even when data is null. In that case the grid keeps its
      // previous items.
      this.hideLoading();
      this.hideError();
      this.showContent();
      if (response.getData() != null) {
         GetProductBySubcategoryResponseBody body = response.getData();
         Intrinsics.checkNotNull(body);
         List<ProductItemVO> products = body.getProductResponses();
         if (products != null) {
            ProductItemAdapter adapter = this.productAdapter;
            adapter.setItems(products);
         }
      }

   }

   public final void loadProducts() {
      // The request carries the current subCategoryId, sortingType and brandId, so each spinner
      // change combines with the other spinner's last value.
      GetProductBySubcategoryRequest request = new GetProductBySubcategoryRequest();
      request.setSubCategoryId(subCategoryId);
      request.setSortingType(sortingType);
      request.setBrandId(brandId);
      ApplicationViewModel model = viewModel;
      createApiServices().getProductBySubCategory(request).enqueue(new SubcategoryCallback(model));
   }

   // Builds a fresh API client with the header interceptor and 30 second timeouts
   private APIServices createApiServices() {
      // Each call builds a new client and Retrofit instance. Connect and read timeouts are each 30
      // seconds.
      OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
      HeaderInterceptor interceptor = new HeaderInterceptor();
      clientBuilder.addInterceptor(interceptor);
      clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
      clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
      return new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(app.progress.Constants.BASE_URL)
            .client(clientBuilder.build())
            .build()
            .create(APIServices.class);
   }

   public final void hideLoading() {
      // The isShowing check lets every result handler call this whether or not the dialog is
      // currently up.
      if (this.loadingDialog.getDialog().isShowing()) {
         this.loadingDialog.getDialog().dismiss();
      }

   }

   public final void showError(String title, String description) {
      // Only reveals the error layout. Callers pair it with hideContent so the filters and grid
      // disappear at the same time.
      View errorLayout = this._$_findCachedViewById(R.id.errorLayout);
      errorLayout.setVisibility(View.VISIBLE);
      TextView errorTitle = (TextView) this._$_findCachedViewById(R.id.tv_error_title);
      errorTitle.setText(title);
      TextView errorDesc = (TextView) this._$_findCachedViewById(R.id.tv_error_description);
      errorDesc.setText(description);
   }

   public final void hideError() {
      View errorLayout = this._$_findCachedViewById(R.id.errorLayout);
      errorLayout.setVisibility(View.GONE);
   }

   public final void hideContent() {
      // The filter bar and the grid are hidden and shown together, as are their counterparts in
      // showContent.
      ConstraintLayout filterLayout = (ConstraintLayout) this._$_findCachedViewById(R.id.cl_filter);
      filterLayout.setVisibility(View.GONE);
      RecyclerView productList = (RecyclerView) this._$_findCachedViewById(R.id.rv_products);
      productList.setVisibility(View.GONE);
   }

   public final void showContent() {
      ConstraintLayout filterLayout = (ConstraintLayout) this._$_findCachedViewById(R.id.cl_filter);
      filterLayout.setVisibility(View.VISIBLE);
      RecyclerView productList = (RecyclerView) this._$_findCachedViewById(R.id.rv_products);
      productList.setVisibility(View.VISIBLE);
   }

   @Override
   public void onProductItemClick(ProductItemVO vo) {
      // A null item starts nothing. The product id travels as the "product_id" extra.
      Intent detailIntent = new Intent(this, ProductDetailActivity.class);
      if (vo != null) {
         detailIntent.putExtra("product_id", vo.getProductId());
         this.startActivity(detailIntent);
      }

   }

   @Override
   public void onProductItemRemoved(ProductItemVO vo) {
      // Sends an add-to-wish-list request for the item's product when a user is signed in, and
      // opens sign-in otherwise. A null item or null id makes checkNotNull throw.
      if (SessionPrefs.INSTANCE.getUser() != null) {
         Intrinsics.checkNotNull(vo);
         Integer productId = vo.getProductId();
         Intrinsics.checkNotNull(productId);
         int productIdValue = productId;
         WishAddRequest addReq = new WishAddRequest();
         addReq.setProductId(productIdValue);
         ApplicationViewModel model = this.viewModel;
         createApiServices().addWishList(addReq).enqueue(new WishAddCallback(model));
      } else {
         this.startActivity(new Intent(this, SignInActivity.class));
      }

   }

   @Override
   public void onProductItemPosition(int productId) {
      RemoveWishRequest removeReq = new RemoveWishRequest();
      removeReq.setProductId(productId);
      ApplicationViewModel model = this.viewModel;
      createApiServices().getRemoveWishProduct(removeReq).enqueue(new RemoveWishCallback(model));
   }

   public View _$_findCachedViewById(int viewId) {
      // The map is created on first use. Each id is looked up with findViewById once and then
      // served from the map, although a null result is stored and simply looked up again next
      // time.
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View) this._$_findViewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this._$_findViewCache.put(viewId, view);
      }

      return view;
   }
}

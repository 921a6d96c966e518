/*
 * Runs product searches built from the current filter fields and reports the outcome as the result
 * grid, the error panel or a dialog, depending on which ProductFilterView method a callback
 * invokes. onCreate starts the keyword search and, in parallel, loads brands and categories, which
 * only fill the filter dialog's lists. Picking a new category in the dialog clears subCategoryId
 * and requests that category's subcategories, and their arrival rebuilds the subcategory spinner.
 * Adding or removing a wish runs the search again.
 */
package com.dornetro.onlinestore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.BrandVO;
import com.dornetro.onlinestore.models.CategoryVO;
import com.dornetro.onlinestore.models.ProductItemVO;
import com.dornetro.onlinestore.models.SubCategoryVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.ProductFilterRequest;
import com.dornetro.onlinestore.network.request.RemoveWishRequest;
import com.dornetro.onlinestore.network.request.SubCategoryRequest;
import com.dornetro.onlinestore.network.request.WishAddRequest;
import com.dornetro.onlinestore.network.response.BrandResponse;
import com.dornetro.onlinestore.network.response.CategoryResponse;
import com.dornetro.onlinestore.network.response.ProductFilterResponse;
import com.dornetro.onlinestore.network.response.RemoveWishResponse;
import com.dornetro.onlinestore.network.response.SubCategoryResponse;
import com.dornetro.onlinestore.network.response.WishAddResponse;

import app.adapter.BrandSpinnerAdapter;
import app.adapter.CategorySpinnerAdapter;
import app.adapter.ProductItemAdapter;
import app.callbacks.ProductItemListener;
import app.network.callback.BrandCallback;
import app.network.callback.CategoryCallback2;
import app.network.callback.ProductFilterViewModel;
import app.network.callback.RemoveWishCallback6;
import app.network.callback.SubCategoryCallback3;
import app.network.callback.WishAddCallback5;
import app.progress.LoadingDialog;
import app.progress.SessionPrefs;
import app.ui.listeners.BaseDialogActivity;
import app.ui.listeners.SearchFilterApplyListener;
import app.view.contract.ProductFilterView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import app.common.util.helper.RetrofitHelper;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lists the products that product/productsFilter returns for the keyword typed on the home screen,
 * in a two-column grid. The filter dialog narrows the search by category, subcategory, brand and
 * price, and SearchFilterApplyListener runs the filtered search. It is also the view that
 * ProductFilterViewModel and the brand, category, subcategory and wish callbacks report to.
 */
public final class SearchResultActivity extends BaseDialogActivity implements ProductFilterView, ProductItemListener {
   /**
    * Set by the home search box and button before this screen starts.
    */
   public static String keyword = "";
   /**
    * Passed to every callback this screen enqueues: the search, brand, category, subcategory and
    * wish requests.
    */
   public ProductFilterViewModel viewModel;
   public ProductItemAdapter productAdapter;
   /**
    * Shared by every search, so a new search replaces a dialog that is still showing instead of
    * stacking another.
    */
   public final LoadingDialog loadingDialog = new LoadingDialog();
   /**
    * The keyword that search() actually sends. onCreate copies it from keyword, and the toolbar
    * title keeps showing keyword.
    */
   public String keywordBuffer = "";
   // 0 stands for "All" in each of these, as in the request's defaults.
   public Integer categoryId = 0;
   public Integer subCategoryId = 0;
   public Integer brandId = 0;
   public Integer startPrice = 0;
   public Integer endPrice = 0;
   /**
    * Rebuilt, not appended to, on each load, with "All" at position 0. It stays empty until
    * onCategoriesLoaded runs.
    */
   public List<CategoryVO> categories = new ArrayList<>();
   // Subcategories are shown through CategorySpinnerAdapter, so they are kept as CategoryVO.
   public List<CategoryVO> subCategories = new ArrayList<>();
   public List<BrandVO> brands = new ArrayList<>();
   /**
    * Stays null until the filter dialog is first shown, and it then keeps pointing at the spinner
    * of the most recent dialog. showSubCategories does nothing while it is null.
    */
   public AppCompatSpinner subCategorySpinner;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_search_result);
      this.keywordBuffer = keyword;
      Toolbar mToolbar = (Toolbar) this.findViewById(R.id.toolbarLayout);
      this.setSupportActionBar(mToolbar);
      ActionBar actionBar = this.getSupportActionBar();
      // Throws if the theme supplies no action bar, instead of failing later on the null.
      Intrinsics.checkNotNull(actionBar);
      actionBar.setDisplayShowTitleEnabled(false);
      ((TextView) mToolbar.findViewById(R.id.tv_page_title)).setText(keyword);
      mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            SearchResultActivity.this.finish();
         }
      });
      RecyclerView productList = (RecyclerView) this.findViewById(R.id.rv_products);
      productList.setLayoutManager(new GridLayoutManager(this, 2));
      this.productAdapter = new ProductItemAdapter(this, this);
      productList.setAdapter(this.productAdapter);
      ((MaterialButton) this.findViewById(R.id.btn_retry)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            SearchResultActivity.this.search();
         }
      });
      // The view is attached before any request, because the callbacks read viewModel.view.
      this.viewModel = new ViewModelProvider(this).get(ProductFilterViewModel.class);
      this.viewModel.view = this;
      // The search runs first. The brand and category lists follow on their own clients, and their
      // results only fill fields used by the filter dialog.
      this.search();
      createApiServices().getBrandList().enqueue(new BrandCallback(this.viewModel));
      createApiServices().getCategories().enqueue(new CategoryCallback2(this.viewModel));
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(R.menu.search_menu, menu);
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == R.id.menu_filter) {
         this.showFilter();
      }
      // Returns the superclass result for every item, the filter item included.
      return super.onOptionsItemSelected(item);
   }

   /**
    * Searches with the keyword and the filter values currently held in the fields.
    */
   public final void search() {
      // Every search builds a new request from the fields, so retry repeats the last applied
      // filter and keyword.
      ProductFilterRequest request = new ProductFilterRequest();
      request.setMainCategoryId(this.categoryId);
      request.setSubCategoryId(this.subCategoryId);
      request.setKeyword(this.keywordBuffer);
      request.setBrandId(this.brandId);
      request.setStartPriceValue(this.startPrice);
      request.setEndPriceValue(this.endPrice);
      // Shown before the request is sent. Each result callback of the view model dismisses it
      // through hideLoading or hideProgress.
      this.showLoading();
      this.viewModel.searchProducts(request);
   }

   /**
    * The spinners write the chosen ids straight into the fields; the keyword and prices are taken
    * when btn_apply runs SearchFilterApplyListener.
    */
   public final void showFilter() {
      View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_search_filter, (ViewGroup) null);
      AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
      EditText keywordInput = (EditText) dialogView.findViewById(R.id.edt_search_keyword);
      keywordInput.setText(this.keywordBuffer);
      TextView minPrice = (TextView) dialogView.findViewById(R.id.tv_min_price);
      TextView maxPrice = (TextView) dialogView.findViewById(R.id.tv_max_price);
      // A price of 0 leaves its field empty instead of showing 0.
      if (this.startPrice != 0) {
         minPrice.setText(String.valueOf(this.startPrice));
      }
      if (this.endPrice != 0) {
         maxPrice.setText(String.valueOf(this.endPrice));
      }

      AppCompatSpinner categorySpinner = (AppCompatSpinner) dialogView.findViewById(R.id.spn_category);
      categorySpinner.setAdapter(new CategorySpinnerAdapter(this, this.categories));
      // With no match, such as a category id not in the list, position 0 is selected, which is
      // "All" once categories have loaded.
      categorySpinner.setSelection(indexOfCategory(this.categories, this.categoryId));
      categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Integer selectedId = categories.get(position).getCategoryId();
            // The selection made when the adapter is set keeps the current subcategory.
            if (!Intrinsics.areEqual(selectedId, categoryId)) {
               categoryId = selectedId;
               // Resetting here means that an apply made before the new subcategories arrive
               // searches across all subcategories of the chosen category.
               subCategoryId = 0;
               loadSubCategories(selectedId);
            }
         }

         @Override
         public void onNothingSelected(AdapterView<?> parent) {
         }
      });

      this.subCategorySpinner = (AppCompatSpinner) dialogView.findViewById(R.id.spn_sub_category);
      // Built from the current subCategories, which still hold the list for the last category
      // loaded, so reopening the dialog shows that list again.
      this.showSubCategories();
      this.subCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Indexes subCategories, so it relies on the list matching the spinner's adapter.
            // showSubCategories always rebuilds the two together.
            subCategoryId = subCategories.get(position).getCategoryId();
         }

         @Override
         public void onNothingSelected(AdapterView<?> parent) {
         }
      });

      AppCompatSpinner brandSpinner = (AppCompatSpinner) dialogView.findViewById(R.id.spn_brand);
      brandSpinner.setAdapter(new BrandSpinnerAdapter(this, this.brands));
      // There is no break, so with duplicate ids the last match wins. With no match the spinner
      // stays at position 0.
      for (int index = 0; index < this.brands.size(); index++) {
         if (Intrinsics.areEqual(this.brands.get(index).getBrandId(), this.brandId)) {
            brandSpinner.setSelection(index);
         }
      }
      brandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // brands.get(position) works because brands and the spinner adapter come from the same
            // list at the time the dialog opens.
            brandId = brands.get(position).getBrandId();
         }

         @Override
         public void onNothingSelected(AdapterView<?> parent) {
         }
      });

      ((MaterialButton) dialogView.findViewById(R.id.btn_apply)).setOnClickListener(
            new SearchFilterApplyListener(this, dialog, keywordInput, minPrice, maxPrice));
      dialog.show();
   }

   /**
    * Non-zero ids request the list, and the result comes back through onSubCategoriesLoaded, which
    * refreshes the spinner.
    */
   public final void loadSubCategories(Integer mainCategoryId) {
      // "All" categories have no subcategories to choose from.
      if (mainCategoryId == 0) {
         this.subCategories = new ArrayList<>();
         this.showSubCategories();
         return;
      }
      SubCategoryRequest request = new SubCategoryRequest();
      request.setMainCategoryId(mainCategoryId);
      createApiServices().getSubCategoryList(request).enqueue(new SubCategoryCallback3(this.viewModel));
   }

   public final void showSubCategories() {
      // Before the dialog has been opened there is no spinner, so only the list is updated.
      if (this.subCategorySpinner != null) {
         this.subCategorySpinner.setAdapter(new CategorySpinnerAdapter(this, this.subCategories));
         this.subCategorySpinner.setSelection(indexOfCategory(this.subCategories, this.subCategoryId));
      }
   }

   /**
    * Returns the first position whose id equals the given one by value, or 0 when none does. For
    * example, id 7 in [All(0), A(3), B(7)] gives 2, and id 9 gives 0, the "All" entry.
    */
   private static int indexOfCategory(List<CategoryVO> list, Integer id) {
      for (int index = 0; index < list.size(); index++) {
         if (Intrinsics.areEqual(list.get(index).getCategoryId(), id)) {
            return index;
         }
      }
      return 0;
   }

   /**
    * A fresh object on every call, so no list shares an entry with another.
    */
   private static CategoryVO allCategory() {
      CategoryVO all = new CategoryVO();
      all.setCategoryId(0);
      all.setCategoryName("All");
      return all;
   }

   @Override
   public void onProductsFiltered(ProductFilterResponse response) {
      // Success dismisses loading, hides any earlier error panel and brings the grid back.
      this.hideLoading();
      this.hideError();
      this.showContent();
      // Missing data or a missing product list clears the grid instead of keeping the earlier
      // results.
      if (response.getData() != null && response.getData().getProductList() != null) {
         this.productAdapter.setItems(response.getData().getProductList());
      } else {
         this.productAdapter.setItems(new ArrayList<>());
      }
   }

   @Override
   public void onBrandsLoaded(BrandResponse response) {
      // Position 0 is always "All" with id 0.
      BrandVO allBrands = new BrandVO();
      allBrands.setBrandId(0);
      allBrands.setBrandName("All");
      // Replaced as a whole, so a repeated load does not duplicate brands.
      this.brands = new ArrayList<>();
      this.brands.add(allBrands);
      if (response.getData() != null && response.getData().getBrandResponse() != null) {
         this.brands.addAll(response.getData().getBrandResponse());
      }
   }

   @Override
   public void onCategoriesLoaded(CategoryResponse response) {
      // Same shape as the brand list: "All" with id 0 first, then the server's categories.
      this.categories = new ArrayList<>();
      this.categories.add(allCategory());
      if (response.getData() != null && response.getData().getCategoriesResponse() != null) {
         this.categories.addAll(response.getData().getCategoriesResponse());
      }
   }

   @Override
   public void onSubCategoriesLoaded(SubCategoryResponse response) {
      // Each SubCategoryVO id and name is copied into a CategoryVO so that CategorySpinnerAdapter
      // can show it after the "All" entry.
      this.subCategories = new ArrayList<>();
      this.subCategories.add(allCategory());
      if (response.getData() != null && response.getData().getSubCategoryList() != null) {
         for (SubCategoryVO element : response.getData().getSubCategoryList()) {
            CategoryVO subCategory = new CategoryVO();
            subCategory.setCategoryId(element.getId());
            subCategory.setCategoryName(element.getName());
            this.subCategories.add(subCategory);
         }
      }
      // Refreshes an open dialog's subcategory spinner and reselects subCategoryId, which is 0,
      // that is "All", right after a category change.
      this.showSubCategories();
   }

   @Override
   public void onNetworkFailure() {
      this.hideLoading();
      this.hideContent();
      // The grid is hidden, and the panel's retry button runs search() again.
      this.showError(this.getString(R.string.str_network_error), this.getString(R.string.no_internet_description));
   }

   @Override
   public void onErrorMessage(String message, int errorCode) {
      this.hideLoading();
      this.hideContent();
      this.showError(this.getString(R.string.str_error_info), message);
   }

   /**
    * Keeps the current results visible and reports through a dialog, whereas onErrorMessage
    * replaces the grid with the error panel.
    */
   @Override
   public void onError(String message, int errorCode) {
      this.hideLoading();
      this.hideError();
      this.showContent();
      this.showErrorDialog(this.getString(R.string.str_failed), message);
   }

   @Override
   public void onUnauthorized(String message, int errorCode) {
      this.hideLoading();
      // The error code is ignored. Only the server's message is shown.
      this.showErrorDialogAndGoHome(this.getString(R.string.str_invalid_session), message);
   }

   @Override
   public void hideProgress() {
      // Dismisses loading, restores the grid and hides the panel, then shows the network-error
      // text in a dialog instead of the panel.
      this.hideLoading();
      this.hideError();
      this.showContent();
      this.showErrorDialog(this.getString(R.string.str_network_error), this.getString(R.string.no_internet_description));
   }

   /**
    * A wish change searches again so the favourite icons follow.
    */
   @Override
   public void onWishAdded(WishAddResponse response) {
      // Only a response that carries data shows the toast and reruns the search. Otherwise nothing
      // visible changes.
      if (response.getData() != null) {
         Toast.makeText(this, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
         this.search();
      }
   }

   @Override
   public void onWishRemoved(RemoveWishResponse response) {
      if (response.getData() != null) {
         Toast.makeText(this, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
         this.search();
      }
   }

   @Override
   public void onProductItemClick(ProductItemVO vo) {
      if (vo != null) {
         Intent detailIntent = new Intent(this, ProductDetailActivity.class);
         // The detail screen reads the product from the "product_id" extra.
         detailIntent.putExtra("product_id", vo.getProductId());
         this.startActivity(detailIntent);
      }
   }

   /**
    * The heart of a product not yet wished (ProductItemAdapter calls it "removed").
    */
   @Override
   public void onProductItemRemoved(ProductItemVO vo) {
      // Users who are not signed in go to sign-in instead. The check reads the user currently held
      // by SessionPrefs.
      if (SessionPrefs.INSTANCE.getUser() != null) {
         WishAddRequest addReq = new WishAddRequest();
         addReq.setProductId(vo.getProductId());
         createApiServices().addWishList(addReq).enqueue(new WishAddCallback5(this.viewModel));
      } else {
         this.startActivity(new Intent(this, SignInActivity.class));
      }
   }

   @Override
   public void onProductItemPosition(int productId) {
      // Unlike adding, removal sends the request without checking for a signed-in user.
      RemoveWishRequest removeReq = new RemoveWishRequest();
      removeReq.setProductId(productId);
      createApiServices().getRemoveWishProduct(removeReq).enqueue(new RemoveWishCallback6(this.viewModel));
   }

   // Builds a fresh API client with the header interceptor and 30 second timeouts
   private APIServices createApiServices() {
      // Called once per request, so each call gets its own client and service instance.
      OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
      clientBuilder.addInterceptor(RetrofitHelper.createInterceptor("interceptor"));
      clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
      clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
      return (APIServices) RetrofitHelper.createService(clientBuilder, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
             app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()", APIServices.class,
             "retrofitCall.create(APIServices::class.java)");
   }

   public final void showLoading() {
      this.loadingDialog.showProgress(this, this.getString(R.string.str_loading));
   }

   public final void hideLoading() {
      // Checks for null, because a callback can arrive here before showLoading has ever run.
      if (this.loadingDialog.getDialog() != null && this.loadingDialog.getDialog().isShowing()) {
         this.loadingDialog.getDialog().dismiss();
      }
   }

   public final void showError(String title, String description) {
      // Looks the views up on every call instead of caching them.
      this.findViewById(R.id.errorLayout).setVisibility(View.VISIBLE);
      ((TextView) this.findViewById(R.id.tv_error_title)).setText(title);
      ((TextView) this.findViewById(R.id.tv_error_description)).setText(description);
   }

   public final void hideError() {
      this.findViewById(R.id.errorLayout).setVisibility(View.GONE);
   }

   public final void hideContent() {
      this.findViewById(R.id.rv_products).setVisibility(View.GONE);
   }

   public final void showContent() {
      this.findViewById(R.id.rv_products).setVisibility(View.VISIBLE);
   }
}

/*
 * Apply-button handler for the search filter dialog. It closes the dialog, copies the keyword and
 * both price bounds from the dialog's views into SearchResultActivity fields, then builds a
 * ProductFilterRequest from those fields plus the activity's category, subcategory and brand.
 * Last, it shows loading and asks the view model to search.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dornetro.onlinestore.activities.SearchResultActivity;
import com.dornetro.onlinestore.network.request.ProductFilterRequest;

import app.network.callback.ProductFilterViewModel;

public final class SearchFilterApplyListener implements View.OnClickListener {

    public final SearchResultActivity activity;
    public final Dialog dialog;
    public final EditText keywordInput;
    public final TextView minPriceView;
    public final TextView maxPriceView;

    public SearchFilterApplyListener(SearchResultActivity searchResultActivity, Dialog dialog, EditText editText, TextView textView, TextView textView2) {
        this.activity = searchResultActivity;
        this.dialog = dialog;
        this.keywordInput = editText;
        this.minPriceView = textView;
        this.maxPriceView = textView2;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The keyword is stored exactly as typed, with no trimming.
        this.activity.keywordBuffer = this.keywordInput.getText().toString();
        TextView textView = this.minPriceView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvMinPrice");
        String obj = textView.getText().toString();
        // An empty box gives 0; any other text goes to Integer.parseInt. Example: 1500 sets
        // startPrice to 1500, but text such as 12a or a number above 2147483647 throws
        // NumberFormatException, and then no search is sent.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(obj, "")) {
            this.activity.startPrice = Integer.parseInt(obj);
        } else {
            this.activity.startPrice = 0;
        }
        TextView textView2 = this.maxPriceView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "tvMaxPrice");
        String obj2 = textView2.getText().toString();
        // Same rule for the upper bound: an empty box gives 0.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(obj2, "")) {
            this.activity.endPrice = Integer.parseInt(obj2);
        } else {
            this.activity.endPrice = 0;
        }
        SearchResultActivity searchResultActivity = this.activity;
        ProductFilterRequest productFilterRequest = new ProductFilterRequest();
        productFilterRequest.setMainCategoryId(searchResultActivity.categoryId);
        productFilterRequest.setSubCategoryId(searchResultActivity.subCategoryId);
        productFilterRequest.setKeyword(searchResultActivity.keywordBuffer);
        productFilterRequest.setBrandId(searchResultActivity.brandId);
        productFilterRequest.setStartPriceValue(searchResultActivity.startPrice);
        productFilterRequest.setEndPriceValue(searchResultActivity.endPrice);
        // Loading is shown before the request goes out; if the view model is missing, the throw
        // below happens with loading already showing.
        searchResultActivity.showLoading();
        ProductFilterViewModel productFilterViewModel = searchResultActivity.viewModel;
        if (productFilterViewModel != null) {
            productFilterViewModel.searchProducts(productFilterRequest);
        } else {
            // Always throws; the throw null after it only ends the branch for the compiler.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }
}

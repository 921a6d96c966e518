/*
 * Shows a vertical list of promotions fetched over HTTP, with a loading dialog while a request
 * runs and an error block when it fails. onCreateView inflates the layout, wires the adapter and
 * the retry button, then starts the first load. loadPromotions enqueues the request with a
 * callback that holds the view model, and the view model's view field points back at this
 * fragment. Each result method first dismisses the dialog, then switches between the list and the
 * error block. Every view helper reads mView, so none of them may run before onCreateView has
 * inflated it.
 */
package com.dornetro.onlinestore.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.ids.ResourceIds;
import app.adapter.PromotionAdapter;
import app.callbacks.PromotionBodyListener;
import app.view.contract.PromotionView;
import app.network.headers.HeaderInterceptor;
import app.network.callback.PromotionCallback;
import app.network.callback.PromotionViewModel2;
import app.progress.LoadingDialog;
import app.ui.handlers.BaseErrorFragment;
import app.ui.handlers.PromotionsClickListener;
import app.common.util.helper.RetrofitHelper;
import app.common.util.view.ViewUtils;

import com.google.android.material.button.MaterialButton;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.activities.PromotionDetailActivity;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.response.PromotionBody;
import com.dornetro.onlinestore.network.response.PromotionResponse;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Promotions tab: lists the server's promotions (promotion/list). A tap opens the promotion's
 * detail, and the error block's retry loads the list again.
 */
public final class PromotionsFragment extends BaseErrorFragment
    implements PromotionBodyListener, PromotionView
{
    /**
     * Root of the inflated layout. The list, the error block and its text views are looked up from
     * it on every use rather than cached.
     */
    public View mView;
    public PromotionAdapter mPromotionAdapter;
    public PromotionViewModel2 mViewModel;
    public final LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Set in onAttach and used for the layout manager, adapter, dialog and strings, so it is only
     * valid while the fragment is attached.
     */
    public Context mContext;

    /**
     * Only delegates to loadPromotions, so callers holding the fragment can start a reload.
     */
    public static final void reloadPromotions(PromotionsFragment fragment)
    {
        fragment.loadPromotions();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.fragment_promotions, container, false);
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(ResourceIds.rv_promotions);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mPromotionAdapter = new PromotionAdapter(mContext, this);
        recyclerView.setAdapter(mPromotionAdapter);
        MaterialButton retry = (MaterialButton) mView.findViewById(ResourceIds.btn_retry);
        retry.setOnClickListener(new PromotionsClickListener(this));
        loadPromotions();
        return mView;
    }

    public final void loadPromotions()
    {
        // ViewModelProvider(this) returns the same instance for this fragment on every call, so a
        // retry reuses the view model and only points its view field at this fragment again.
        mViewModel = new ViewModelProvider(this).get(PromotionViewModel2.class);
        mViewModel.view = this;
        okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
        HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
        clientBuilder.addInterceptor(interceptor);
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        ((APIServices) RetrofitHelper.createService(clientBuilder, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                APIServices.class, "retrofitCall.create(APIServices::class.java)")).getPromotion().enqueue(new PromotionCallback(mViewModel));
        // Shown after the call is enqueued; each result method dismisses it again.
        loadingDialog.showProgress(mContext, getString(R.string.str_loading));
    }

    @Override
    public void onPromotionsLoaded(PromotionResponse response)
    {
        // On success the dialog goes, the error block is hidden and the list is shown, so a
        // successful retry replaces an earlier error screen.
        dismissLoading();
        hideErrorLayout();
        showContent();
        // With null data, the adapter keeps whatever items it already had.
        if (response.getData() != null) {
            mPromotionAdapter.setItems(response.getData());
        }
    }

    @Override
    public void onPromotionClick(PromotionBody promotion)
    {
        // The detail screen loads whatever id this static holds when it resumes.
        PromotionDetailActivity.promotionId = promotion.getId();
        startActivity(new Intent(mContext, PromotionDetailActivity.class));
    }

    @Override
    public void onNetworkFailure()
    {
        dismissLoading();
        // The list is hidden so that only the error block, with fixed network texts, is visible.
        hideContent();
        showErrorView(mContext.getString(R.string.str_network_error), mContext.getString(R.string.no_internet_description));
    }

    @Override
    public void onUnauthorized(String message, int code)
    {
        dismissLoading();
        // Only a dialog is shown, with the server's message. The list and the error block stay as
        // they were, and the code is not used.
        showErrorDialogWithSignIn(getString(R.string.str_invalid_session), message);
    }

    @Override
    public void onErrorMessage(String message, int code)
    {
        dismissLoading();
        hideContent();
        // Same screen as a network failure, but the description is the server's message. The code
        // is ignored.
        showErrorView(mContext.getString(R.string.str_error_info), message);
    }

    public final void hideContent()
    {
        mView.findViewById(ResourceIds.rv_promotions).setVisibility(View.GONE);
    }

    public final void showContent()
    {
        mView.findViewById(ResourceIds.rv_promotions).setVisibility(View.VISIBLE);
    }

    public final void showErrorView(String title, String message)
    {
        // The block is made visible before its two texts are filled, so one block serves both
        // network and server errors.
        ViewUtils.setChildVisibility(mView, ResourceIds.errorLayout, "mView.errorLayout", View.VISIBLE);
        AppCompatTextView errorTitle = (AppCompatTextView) mView.findViewById(ResourceIds.tv_error_title);
        errorTitle.setText(title);
        AppCompatTextView errorDescription = (AppCompatTextView) mView.findViewById(ResourceIds.tv_error_description);
        errorDescription.setText(message);
    }

    public final void hideErrorLayout()
    {
        ViewUtils.setChildVisibility(mView, ResourceIds.errorLayout, "mView.errorLayout", View.GONE);
    }

    public final void dismissLoading()
    {
        // Dismisses only when the dialog is showing, so a result that arrives after it was closed
        // does nothing more.
        if (loadingDialog.getDialog().isShowing()) {
            loadingDialog.getDialog().dismiss();
        }
    }
}

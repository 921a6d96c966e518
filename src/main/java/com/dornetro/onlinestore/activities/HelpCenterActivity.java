/*
 * Shows the store's help center: contact phone numbers in a list, plus Facebook and Messenger
 * cards, with the data loaded through HelpCenterViewModel. onCreate starts the load, attaches this
 * activity as the HelpCenterView and shows a loading dialog. Each of the four view callbacks here
 * dismisses that dialog first, then either fills the screen or hides the content and shows an
 * error. The loaded Facebook id and URLs are kept in fields, and openFacebookPage reads facebookId
 * and facebookUrl, so before a successful load it works with empty strings. onTextSubmitted turns
 * a number into a dialer screen.
 */
package com.dornetro.onlinestore.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.network.response.HelpCenterResponse;

import java.util.HashMap;
import java.util.List;

import app.resource.ids.ResourceIds;
import app.adapter.ItemAdapter;
import app.adapter.PhoneNumberAdapter;
import app.callbacks.TextListener;
import app.progress.LoadingDialog;
import app.ui.listeners.BaseDialogActivity;
import app.view.contract.HelpCenterView;
import app.network.callback.HelpCenterViewModel;

import kotlin.jvm.internal.Intrinsics;

import unnamed.HelpCenterClickListener;

public final class HelpCenterActivity extends BaseDialogActivity implements TextListener, HelpCenterView {

    public HelpCenterViewModel viewModel;
    /**
     * Web address used when no app can open the Facebook page. It holds "" until
     * onHelpCenterLoaded stores the loaded value.
     */
    public String facebookUrl = "";
    public String facebookId = "";
    public String messengerUrl = "";
    /**
     * Assigned in onCreate. Later readers check it and throw UninitializedPropertyAccessException
     * if it was never set.
     */
    public PhoneNumberAdapter phoneNoListAdapter;
    /**
     * A single dialog instance, shown in onCreate and closed by hideLoading from whichever view
     * callback arrives.
     */
    public final LoadingDialog loadingDialog = new LoadingDialog();
    public HashMap viewIdCache;

    /**
     * Static helper that takes the activity explicitly. It first tries the Facebook page URI and
     * falls back to the in-app web page on failure.
     */
    public static final void openFacebookPage(HelpCenterActivity activity) {
        if (activity == null) {
            // Throwing null raises a NullPointerException, so a null activity fails here before
            // any intent is built.
            throw null;
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("fb://page/" + activity.facebookId));
            activity.setIntent(intent);
            activity.startActivity(activity.getIntent());
        } catch (ActivityNotFoundException e) {
            // No Facebook app installed: show the page in the in-app web view
            String webUrl = activity.facebookUrl;
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(webUrl, "weburl");
            // HelpCenterWebActivity reads its URL from this static field in its onCreate, so the
            // field has to be written before startActivity is called.
            HelpCenterWebActivity.bannerUrl = webUrl;
            activity.startActivity(new Intent(activity, HelpCenterWebActivity.class));
        }
    }

    /**
     * Checking isShowing first means a callback that arrives after the dialog is gone does
     * nothing.
     */
    public final void hideLoading() {
        if (loadingDialog.getDialog().isShowing()) {
            loadingDialog.getDialog().dismiss();
        }

    }

    /**
     * Makes the error layout visible and fills its title and description. The callers hide the
     * help content themselves before calling this.
     */
    public final void showError(String title, String desc) {
        View errorLayout = (View) _$_findCachedViewById(ResourceIds.errorLayout);
        Intrinsics.checkNotNullExpressionValue(errorLayout, "errorLayout");
        errorLayout.setVisibility(View.VISIBLE);
        AppCompatTextView tvTitle = (AppCompatTextView) _$_findCachedViewById(ResourceIds.tv_error_title);
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tv_error_title");
        tvTitle.setText(title);
        AppCompatTextView tvDesc = (AppCompatTextView) _$_findCachedViewById(ResourceIds.tv_error_description);
        Intrinsics.checkNotNullExpressionValue(tvDesc, "tv_error_description");
        tvDesc.setText(desc);
    }

    @Override
    public void onNetworkFailure() {
        hideLoading();
        NestedScrollView helpLayout = (NestedScrollView) _$_findCachedViewById(ResourceIds.nested_help_center);
        Intrinsics.checkNotNullExpressionValue(helpLayout, "nested_help_center");
        // Hides the help content so that only the error layout remains visible.
        helpLayout.setVisibility(View.GONE);
        String noInternet = this.getString(R.string.str_network_error);
        Intrinsics.checkNotNullExpressionValue(noInternet, "this.getString(R.string.str_network_error)");
        String desc = this.getString(R.string.no_internet_description);
        Intrinsics.checkNotNullExpressionValue(desc, "this.getString(R.string.no_internet_description)");
        showError(noInternet, desc);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbarLayout);
        AppCompatTextView mTitle = (AppCompatTextView) mToolbar.findViewById(R.id.tv_page_title);
        setSupportActionBar(mToolbar);

        androidx.appcompat.app.ActionBar supportBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportBar);
        supportBar.setDisplayShowTitleEnabled(false);
        Intrinsics.checkNotNullExpressionValue(mToolbar, "mToolbar");
        mToolbar.setTitle("");
        mToolbar.setSubtitle("");
        Intrinsics.checkNotNullExpressionValue(mTitle, "mTitle");
        mTitle.setText(getResources().getString(R.string.help_center));
        Toolbar mTool = (Toolbar) _$_findCachedViewById(ResourceIds.toolbarLayout);
        mTool.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HelpCenterActivity.this.finish();
            }
        });
        // The view model is scoped to this activity. onCreate still calls loadHelpCenter each
        // time it runs, so a recreated activity requests the data again.
        ViewModel providedModel = (new ViewModelProvider(this)).get(HelpCenterViewModel.class);
        Intrinsics.checkNotNullExpressionValue(providedModel, "ViewModelProvider(this).…terViewModel::class.java)");
        this.viewModel = (HelpCenterViewModel) providedModel;
        HelpCenterViewModel mViewModel = this.viewModel;
        if (mViewModel != null) {
            mViewModel.loadHelpCenter();
            mViewModel.attachView(this);
            // The dialog stays up until one of the view callbacks calls hideLoading.
            loadingDialog.show(this, getString(R.string.str_loading));
            RecyclerView phoneHolder = (RecyclerView) _$_findCachedViewById(ResourceIds.rv_phone);
            Intrinsics.checkNotNullExpressionValue(phoneHolder, "rv_phone");
            // The numbers are laid out as a vertical, non-reversed list.
            phoneHolder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            this.phoneNoListAdapter = new PhoneNumberAdapter(this, this);

            RecyclerView phoneList = (RecyclerView) this._$_findCachedViewById(ResourceIds.rv_phone);
            Intrinsics.checkNotNullExpressionValue(phoneList, "rv_phone");
            PhoneNumberAdapter mPhoneNoListAdapter = this.phoneNoListAdapter;
            // This guard cannot trigger right after the assignment above; it mirrors the null
            // checks done wherever the adapter is read.
            if (mPhoneNoListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPhoneNoListAdapter");
            }

            phoneList.setAdapter(mPhoneNoListAdapter);


            CardView fbHelp = (CardView) _$_findCachedViewById(ResourceIds.cv_facebook);
            fbHelp.setOnClickListener(new HelpCenterClickListener(0, this));
            CardView mHelp = (CardView) _$_findCachedViewById(ResourceIds.cv_messenger);
            mHelp.setOnClickListener(new HelpCenterClickListener(1, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
    }

    @Override
    public void onUnauthorized(String message, int code) {
        Intrinsics.checkNotNullParameter(message, "message");
        hideLoading();
        String invalidSession = getString(R.string.str_invalid_session);
        Intrinsics.checkNotNullExpressionValue(invalidSession, "getString(R.string.str_invalid_session)");
        // The server message is passed with an invalid-session title to the base class helper
        // showErrorDialogAndGoHome.
        showErrorDialogAndGoHome(invalidSession, message);
    }

    @Override
    public void onTextSubmitted(String text) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. For
        // example, the text "123" becomes the URI "tel:123".
        startActivity(
                new Intent("android.intent.action.DIAL", Uri.parse("tel:" + text)));
    }

    @Override
    public void onHelpCenterLoaded(HelpCenterResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        hideLoading();
        // Fields are set in order, and each checkNotNull throws if its value is null. A missing fb
        // URL therefore leaves facebookId updated but facebookUrl and messengerUrl unchanged. The
        // dialog is already dismissed at this point.
        String value = response.getData().getContactUsResponse().getFbId();
        Intrinsics.checkNotNull(value);
        this.facebookId = value;
        value = response.getData().getContactUsResponse().getFbUrl();
        Intrinsics.checkNotNull(value);
        this.facebookUrl = value;
        value = response.getData().getContactUsResponse().getMessengerUrl();
        Intrinsics.checkNotNull(value);
        this.messengerUrl = value;
        List<String> phoneNo = response.getData().getContactUsResponse().getPhones();
        // A null phone list leaves the adapter without items. An empty list is still passed on to
        // the adapter.
        if (phoneNo != null) {
            ItemAdapter adapter = this.phoneNoListAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPhoneNoListAdapter");
            }

            adapter.setItems(phoneNo);
        }

    }

    @Override
    public void onErrorMessage(String message, int code) {
        Intrinsics.checkNotNullParameter(message, "message");
        hideLoading();
        NestedScrollView helpCenter = (NestedScrollView) _$_findCachedViewById(ResourceIds.nested_help_center);
        Intrinsics.checkNotNullExpressionValue(helpCenter, "nested_help_center");
        helpCenter.setVisibility(View.GONE);
        String errorTitle = this.getString(R.string.str_error_info);
        Intrinsics.checkNotNullExpressionValue(errorTitle, "this.getString(R.string.str_error_info)");
        showError(errorTitle, message);
    }

    /**
     * Same id-to-view cache as in the image screen. It is created on first use, and an id that
     * resolved to null is retried on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewIdCache == null) {
            this.viewIdCache = new HashMap();
        }

        Object view = this.viewIdCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewIdCache.put(id, view);
        }

        return (View) view;
    }

}

/*
 * Account screen that wires menu click handlers, hides signed-in-only rows for guests, and on each
 * resume either requests the stored customer's profile through Retrofit or swaps in the
 * non-profile layout. The fragment sets itself as the ProfileViewModel's profileView and passes
 * that view model to the ProfileCallback of the request. Its ProfileView methods close the loading
 * dialog shown after the request is queued, then fill the profile views or show an error dialog.
 * Static helpers expose the saved context and restart MainActivity after clearing session
 * preferences.
 */
package com.dornetro.onlinestore.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.activities.MainActivity;
import com.dornetro.onlinestore.eventsbus.UpdateUserProfileEvent;
import com.dornetro.onlinestore.models.UserVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.GetProfileRequest;
import com.dornetro.onlinestore.network.response.ProfileResponse;
import com.dornetro.onlinestore.network.response.ProfileResponseBody;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.TimeUnit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.resource.ids.ResourceIds;
import app.ui.handlers.BaseErrorFragment;
import app.view.contract.ProfileView;
import app.callbacks.ActionListener;
import app.progress.LoadingDialog;
import app.progress.SessionPrefs;
import app.network.headers.HeaderInterceptor;
import app.network.callback.ProfileCallback;
import app.network.callback.ProfileViewModel;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.AccountFragmentClickListener;
import unnamed.AccountClickListener;

public final class AccountFragment extends BaseErrorFragment implements ProfileView {

    /**
     * Created once per fragment instance and reused by every resume that shows progress.
     */
    public final LoadingDialog loadingDialog = new LoadingDialog();
    public ActionListener listener;
    public View mView;
    public Context mContext;
    public ProfileViewModel mViewModel;
    public MainActivity mainActivity;

    /**
     * Dismisses only while the dialog is showing, so every result callback can call it without
     * tracking whether the dialog is still up.
     */
    public final void dismissLoading() {
        if (loadingDialog.getDialog().isShowing())
            loadingDialog.getDialog().dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The casts require the host to be a MainActivity that also implements ActionListener; any
        // other host throws ClassCastException at attach time.
        mainActivity = (MainActivity) context;
        listener = (ActionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_account, container, false);
        //click action
        mView.findViewById(ResourceIds.cl_active_order).setOnClickListener(new AccountFragmentClickListener(5,this));
        // Each row gets an AccountFragmentClickListener built with this fragment and a distinct
        // code from 0 to 13, and the code is all that tells the rows apart; a new row needs an
        // unused code.
        mView.findViewById(ResourceIds.cl_past_order).setOnClickListener(new AccountFragmentClickListener(6,this));
        mView.findViewById(ResourceIds.cl_wishlist).setOnClickListener(new AccountFragmentClickListener(7,this));
        mView.findViewById(ResourceIds.cl_point_exchange).setOnClickListener(new AccountFragmentClickListener(8,this));
        mView.findViewById(ResourceIds.cl_point_history).setOnClickListener(new AccountFragmentClickListener(9,this));
        mView.findViewById(ResourceIds.cl_wallet_history).setOnClickListener(new AccountFragmentClickListener(10,this));
        mView.findViewById(ResourceIds.cl_my_address).setOnClickListener(new AccountFragmentClickListener(11,this));
        mView.findViewById(ResourceIds.tv_notifications).setOnClickListener(new AccountFragmentClickListener(12,this));
        mView.findViewById(ResourceIds.tv_profile).setOnClickListener(new AccountFragmentClickListener(13,this));
        mView.findViewById(ResourceIds.tv_shop_locations).setOnClickListener(new AccountFragmentClickListener(0,this));
        mView.findViewById(ResourceIds.tv_help_center).setOnClickListener(new AccountFragmentClickListener(1,this));
        mView.findViewById(ResourceIds.tv_change_password).setOnClickListener(new AccountFragmentClickListener(2,this));
        mView.findViewById(ResourceIds.tv_feedback).setOnClickListener(new AccountFragmentClickListener(3,this));
        mView.findViewById(ResourceIds.tv_logout).setOnClickListener(new AccountFragmentClickListener(4,this));

        // Sign-in and sign-up use a separate listener class, so their codes 0 and 1 do not clash
        // with the row codes above.
        mView.findViewById(ResourceIds.btn_sign_in).setOnClickListener(new AccountClickListener(0,this));
        mView.findViewById(ResourceIds.btn_sign_up).setOnClickListener(new AccountClickListener(1,this));

        // With no stored user, the change-password and logout entries (container, label and
        // divider) are hidden; this check runs once per view creation, not on each resume.
        if (SessionPrefs.INSTANCE.getUser() == null) {
            mView.findViewById(ResourceIds.cl_change_password).setVisibility(View.GONE);
            mView.findViewById(ResourceIds.tv_change_password).setVisibility(View.GONE);
            mView.findViewById(ResourceIds.view_seven).setVisibility(View.GONE);
            mView.findViewById(ResourceIds.cl_logout).setVisibility(View.GONE);
            mView.findViewById(ResourceIds.tv_logout).setVisibility(View.GONE);
            mView.findViewById(ResourceIds.view_six).setVisibility(View.GONE);
        }
        return mView;
    }


    /**
     * Closes the loading dialog first and returns early when the body has no data. Otherwise it
     * fills name, phone and reward text, loads the profile image with Glide using the default user
     * icon as placeholder, then broadcasts the body. Any exception while updating is caught and
     * ignored, which can leave the screen partly filled with no error shown.
     */
    @Override
    public void onProfileLoaded(ProfileResponse response) {
        try {
            dismissLoading();
            if (response.getData() == null)
                return;
            else {
                ProfileResponseBody profileData = response.getData();

                ((AppCompatTextView) mView.findViewById(ResourceIds.tv_user_name)).setText(profileData.getName());
                ((AppCompatTextView) mView.findViewById(ResourceIds.tv_phone_no)).setText(profileData.getPhoneNumber());
                ((AppCompatTextView) mView.findViewById(ResourceIds.tv_balance)).setText(profileData.getRewardAmountText());

                ((RequestBuilder) Glide.with(requireContext()).load(profileData.getProfileImageUrl()).placeholder(R.drawable.ic_default_user))
                        .into((CircleImageView) mView.findViewById(ResourceIds.iv_user_profile));

                ProfileResponseBody profileResponseBody = response.getData();
                if (profileResponseBody != null) {
                    // postSticky keeps this as the last event of its type in the default EventBus,
                    // so subscribers that register later with sticky delivery still get the
                    // current profile.
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new UpdateUserProfileEvent(profileResponseBody));
                }
            }

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onNetworkFailure() {
        // Network failure closes the loading dialog and shows the no-internet title and
        // description from string resources.
        dismissLoading();
        String title = getString(R.string.str_network_error);
        String description = getString(R.string.no_internet_description);
        showErrorDialog(title, description);
    }

    @Override
    public void onUnauthorized(String message, int errorCode) {
        // Shows the invalid-session title with the server message in the dialog variant that
        // offers signing in; errorCode is not used here.
        dismissLoading();
        String title = getString(R.string.str_invalid_session);
        showErrorDialogWithSignIn(title, message);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the profile is fetched again each time the screen returns. A
        // stored user triggers a request and a loading dialog; a guest gets the profile block
        // hidden and the non-profile block shown.
        super.onResume();
        UserVO user = SessionPrefs.INSTANCE.getUser();
        if (user != null) {
            Integer customerId = user.getCustomerId();

            // ViewModelProvider(this) returns the same instance while the fragment lives;
            // profileView is set on each resume so results reach this fragment.
            ViewModel model = new ViewModelProvider(this).get(ProfileViewModel.class);
            this.mViewModel = (ProfileViewModel) model;
            mViewModel.profileView = this;
            GetProfileRequest getProfileRequest = new GetProfileRequest();
            getProfileRequest.setCustomerId(customerId);
            // HTTP client with the header interceptor and two 30 second timeouts
            okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
            // A new OkHttp client and Retrofit service are built on every resume, with BASE_URL
            // from Constants and Gson parsing the responses.
            clientBuilder.addInterceptor(new HeaderInterceptor());
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            APIServices apiServices = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(app.progress.Constants.BASE_URL)
                    .client(clientBuilder.build())
                    .build()
                    .create(APIServices.class);
            // enqueue returns at once and Retrofit delivers callbacks on the Android main thread,
            // which is busy running this method, so the dialog shown next is always up before any
            // result handler tries to dismiss it.
            apiServices.getDetailCustomer(getProfileRequest).enqueue(new ProfileCallback(mViewModel));
            loadingDialog.showProgress(mContext, getString(R.string.str_loading));
        } else {
            ((ConstraintLayout) mView.findViewById(ResourceIds.cl_profile)).setVisibility(View.GONE);
            ((ConstraintLayout) mView.findViewById(ResourceIds.cl_non_profile_layout)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onErrorMessage(String message, int errorCode) {
        // Generic server error shows the error-info title with the server message; errorCode is
        // not used.
        dismissLoading();
        String error = getString(R.string.str_error_info);
        showErrorDialog(error, message);
    }

    @Override
    public void clearViewCache() {
    }

    /**
     * Returns the context saved in onAttach, which is null until the fragment has been attached
     * once.
     */
    public static final Context contextOf(AccountFragment accountFragment) {
        return accountFragment.mContext;
    }

    public static final void restartApp(AccountFragment accountFragment) {
        // Session preferences are cleared before the new MainActivity is launched with the given
        // intent flags, so the cleared state is in place when it starts; the current activity is
        // then finished.
        SessionPrefs.INSTANCE.clearPrefs();
        Context context = accountFragment.mContext;
        Intent restart = new Intent(context, MainActivity.class);
        restart.addFlags(268468224);
        accountFragment.startActivity(restart);
        accountFragment.requireActivity().finish();
    }
}

/*
 * Handles the sign-in screen: it sets up the toolbar, wires the sign-up link and the sign-in
 * button to SignInClickListener with codes 0 and 1, and requests the Firebase Messaging token. It
 * also binds the activity-scoped SignInViewModel to this activity through its signInView field.
 * The SignInView methods handle outcomes: failures close the loading dialog and show an error
 * dialog, while success stores the user in SessionPrefs and replaces the task with MainActivity.
 */
package com.dornetro.onlinestore.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.UserVO;
import com.dornetro.onlinestore.network.response.SignInResponse;

import java.util.HashMap;

import app.resource.ids.ResourceIds;
import app.ui.listeners.BaseDialogActivity;
import app.ui.listeners.SignInBackListener;
import app.ui.listeners.SignInFcmTokenListener;
import app.progress.LoadingDialog;
import app.progress.SessionPrefs;
import app.view.contract.SignInView;
import app.network.callback.SignInViewModel;

import unnamed.SignInClickListener;

public final class SignInActivity extends BaseDialogActivity implements SignInView {
    public SignInViewModel signInViewModel;
    public HashMap viewCache;
    public String pendingPhone = "";
    public final LoadingDialog loadingDialog = new LoadingDialog();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sign_in);
        Toolbar mToolbar = (Toolbar) this.findViewById(R.id.toolbarLayout);
        AppCompatTextView mTitle = (AppCompatTextView) mToolbar.findViewById(R.id.tv_page_title);
        this.setSupportActionBar(mToolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setTitle("");
        mToolbar.setSubtitle("");
        mTitle.setText(this.getResources().getString(R.string.sign_in));
        ((Toolbar) this.findCachedViewById(ResourceIds.toolbarLayout)).setNavigationOnClickListener(new SignInBackListener(this));
        ((AppCompatTextView) this.findCachedViewById(ResourceIds.tv_sign_up)).setOnClickListener(new SignInClickListener(0, this));
        ((MaterialButton) this.findCachedViewById(ResourceIds.btn_sign_in)).setOnClickListener(new SignInClickListener(1, this));
        // The token arrives asynchronously; SignInFcmTokenListener receives the completed task and
        // is given this activity.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new SignInFcmTokenListener<>(this));
        signInViewModel = new ViewModelProvider(this).get(SignInViewModel.class);
        // The view model keeps this activity as its view, so the sign-in outcome handlers below
        // can be reached through it.
        signInViewModel.signInView = this;
    }

    /**
     * Only an empty phone field fails, so text of only spaces passes; on failure the field shows
     * the required error. Example: "" gives false, "09" gives true.
     */
    public static final boolean validatePhoneNumber(SignInActivity activity) {
        boolean valid = true;
        TextInputEditText phoneNumber = (TextInputEditText) activity.findCachedViewById(ResourceIds.edt_phone_number);
        if (String.valueOf(phoneNumber.getText()).equals("")) {
            valid = false;
            phoneNumber.setError(activity.getResources().getString(R.string.required));
        }
        return valid;
    }

    /**
     * Builds a plain intent for this screen with no extras, for callers that only hold a Context.
     */
    public static final Intent newIntent(Context context) {
        return new Intent(context, SignInActivity.class);
    }

    public final void dismissLoading() {
        if (loadingDialog.getDialog().isShowing()) {
            loadingDialog.getDialog().dismiss();
        }
    }

    @Override
    public void onErrorMessage(String message, int code) {
        this.dismissLoading();
        String errorTitle = this.getString(R.string.str_failed);
        this.showErrorDialog(errorTitle, message);
    }

    @Override
    public void onUnauthorized(String message, int code) {
        // The loading dialog is closed and the server's message is shown.
        this.dismissLoading();
        // Unlike the promotion screen, an unauthorized reply here stays on this screen and reuses
        // the generic failed title.
        String errorTitle = this.getString(R.string.str_failed);
        this.showErrorDialog(errorTitle, message);
    }

    @Override
    public void onNetworkFailure() {
        this.dismissLoading();
        String errorTitle = this.getString(R.string.str_network_error);
        String errorDescription = this.getString(R.string.no_internet_description);
        this.showErrorDialog(errorTitle, errorDescription);
    }

    @Override
    public void onSignedIn(SignInResponse response) {
        this.dismissLoading();
        UserVO data = response.getData();
        // A response without data stores no user, yet the home screen still opens.
        if (data != null) {
            SessionPrefs.INSTANCE.saveUser(data);
        }
        // Opens the home screen as the only task in the back stack.
        Intent intent = new Intent(this, MainActivity.class).putExtra("startDest", R.id.nav_home)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
        // This screen is closed as well, so it is not left running after the new task starts.
        this.finish();
    }

    // Looks a view up once and keeps it in the cache for later calls.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}

/*
 * Change-password screen: it registers itself as the catalog view on a UserViewModel, wires
 * toolbar back to finish, and attaches ChangePasswordSubmitListener to the submit button. Results
 * come back through the RatingView methods. On success, the response message is shown as a toast,
 * SessionPrefs are cleared, and SignInActivity is started in a new, cleared task. Failures dismiss
 * the loading dialog and show either an error dialog or the inline error layout.
 */
package com.dornetro.onlinestore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.network.response.BaseResponse;

import java.util.HashMap;

import app.resource.ids.ResourceIds;
import app.ui.listeners.BaseDialogActivity;
import app.ui.listeners.ChangePasswordSubmitListener;
import app.progress.LoadingDialog;
import app.progress.SessionPrefs;
import app.network.callback.RatingView;
import app.network.callback.UserViewModel;

/**
 * Allows users to change their password.
 * Displays success or error feedback based on network response.
 */
public final class ChangePasswordActivity extends BaseDialogActivity
    implements RatingView {
  public UserViewModel mViewModel;
  public HashMap<Integer, View> viewCache;
  public final LoadingDialog mLoadingDialog = new LoadingDialog();

  @Override public void onCreate(Bundle bundle){
    super.onCreate(bundle);
    setContentView(R.layout.activity_change_password);

    // This is set before the submit listener is attached, so catalog already points here when any
    // request completes.
    mViewModel = new ViewModelProvider(this).get(UserViewModel.class);
    mViewModel.catalog = this;

    Toolbar toolbar = findViewById(R.id.toolbarLayout);
    TextView mTitle = toolbar.findViewById(R.id.tv_page_title);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbar.setTitle("");
    toolbar.setSubtitle("");
    mTitle.setText(this.getResources().getString(R.string.str_change_password));
    ((Toolbar) findCachedViewById(ResourceIds.toolbarLayout)).setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view){
        finish();
      }
    });

    findCachedViewById(ResourceIds.btn_change_password).setOnClickListener(new ChangePasswordSubmitListener(this));
  }

  /**
   * Network failures reported here use the inline error layout, while showFailure reports the same
   * texts in a dialog.
   */
  @Override public void onNetworkFailure(){
    hideLoading();
    String title = this.getString(R.string.str_network_error);
    String description = this.getString(R.string.no_internet_description);
    showError(title, description);
  }

  @Override public void onUnauthorized(String shortMessage,int errorCode) {
    hideLoading();
    String title = this.getString(R.string.str_invalid_session);
    showErrorDialogAndGoHome(title, shortMessage);
  }

  @Override public void onErrorMessage(String shortMessage,int errorCode) {
    hideLoading();
    String title = this.getString(R.string.str_error_info);
    showError(title, shortMessage);
  }

  /**
   * Clearing the prefs before starting SignInActivity means the next screen starts with no stored
   * user. NEW_TASK|CLEAR_TASK empties the back stack, so back from sign-in cannot return to this
   * screen.
   */
  @Override public void showRatingSuccess(BaseResponse response){
    hideLoading();
    Toast.makeText(this, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
    SessionPrefs.INSTANCE.clearPrefs();
    Intent intent = new Intent(this, SignInActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
  }

  @Override
  public void showFailure() {
    hideLoading();
    // Hides the inline layout so that only the dialog shows the error.
    findCachedViewById(ResourceIds.errorLayout).setVisibility(View.GONE);
    String title = this.getString(R.string.str_network_error);
    String description = this.getString(R.string.no_internet_description);
    showErrorDialog(title, description);
  }

  @Override
  public void showError(String shortMessage,int errorCode) {
    hideLoading();
    findCachedViewById(ResourceIds.errorLayout).setVisibility(View.GONE);
    String title = this.getString(R.string.str_failed);
    showErrorDialog(title, shortMessage);
  }

  public void hideLoading(){
    if (mLoadingDialog.getDialog().isShowing()){
      mLoadingDialog.getDialog().dismiss();
    }
  }

  public void showError(String title, String description){
    findCachedViewById(ResourceIds.errorLayout).setVisibility(View.VISIBLE);
    ((TextView) findCachedViewById(ResourceIds.tv_error_title)).setText(title);
    ((TextView) findCachedViewById(ResourceIds.tv_error_description)).setText(description);
  }

  /** Looks up a view by id, caching the result. */
  public View findCachedViewById(int id){
    // Same lazy id cache as in CategoriesActivity: a null lookup is not remembered and is retried
    // on the next call.
    if (viewCache == null){
      viewCache = new HashMap<>();
    }
    View view = viewCache.get(id);
    if (view == null){
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }
}

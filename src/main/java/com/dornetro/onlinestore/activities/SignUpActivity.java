/*
 * Runs the sign-up screen. onCreate sets up the toolbar and a StoreViewModel whose view field
 * points at this activity, then enqueues a register-preload request whose callback is given that
 * view model. The SignUpView methods here handle the results: the preload fills the NRC state and
 * type spinners, and picking a state sends a township request whose result refills the township
 * spinner created in onCreate. The chosen ids live in fields that start at 0. A successful sign-up
 * saves the user and restarts into MainActivity; error callbacks close the loading dialog, and all
 * views are looked up through a lazily built cache.
 */
package com.dornetro.onlinestore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.NRCStateListVO;
import com.dornetro.onlinestore.models.NRCTownshipListVO;
import com.dornetro.onlinestore.models.NRCTypeListVO;
import com.dornetro.onlinestore.models.UserVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.NRCTownshipByStateRequest;
import com.dornetro.onlinestore.network.request.RegisterPreloadRequest;
import com.dornetro.onlinestore.network.response.NRCTownshipResponeBody;
import com.dornetro.onlinestore.network.response.NRCTowshipResponse;
import com.dornetro.onlinestore.network.response.RegisterPreloadResponse;
import com.dornetro.onlinestore.network.response.RegisterPreloadResponseBody;
import com.dornetro.onlinestore.network.response.SignUpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.adapter.NrcStateAdapter;
import app.adapter.NrcTownshipAdapter;
import app.adapter.NrcTypeAdapter;
import app.network.headers.HeaderInterceptor;
import app.progress.LoadingDialog;
import app.progress.SessionPrefs;
import app.ui.listeners.BaseDialogActivity;
import app.ui.listeners.SignUpBackListener;
import app.ui.listeners.SignUpNrcSelectListener;
import app.view.contract.SignUpView;
import app.network.callback.NrcTownshipCallback;
import app.network.callback.RegisterPreloadCallback;
import app.network.callback.StoreViewModel;

import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.SignUpClickListener;

/**
 * Acts as the SignUpView for its view model, so each network outcome comes back through one of the
 * overridden callbacks below.
 */
public final class SignUpActivity extends BaseDialogActivity implements SignUpView {

    public NrcStateAdapter nrcNoListAdapter;
    public NrcTypeAdapter nrcTypeListAdapter;
    public NrcTownshipAdapter nrcNameListAdapter;
    public StoreViewModel signUpViewModel;
    /**
     * Raw map from view id to View, left null until the first findCachedViewById call.
     */
    public HashMap viewCache;
    public String nrcNo = "";
    public String deviceToken = "";
    public Integer nrcStateId;
    public Integer nrcTownshipId;
    public Integer nrcTypeCode;
    /**
     * Final, so every dismissProgress call checks the same dialog instance.
     */
    public final LoadingDialog progressDialog;

    public SignUpActivity() {
        // One boxed zero is shared by all three ids, so each is non-null before any spinner
        // selection replaces it.
        Integer zero = 0;
        nrcStateId = zero;
        nrcTownshipId = zero;
        nrcTypeCode = zero;
        new ArrayList<>();
        new ArrayList<>();
        progressDialog = new LoadingDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        /*-- Set up Toolbar --*/
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbarLayout);
        AppCompatTextView mTitle = (AppCompatTextView) mToolbar.findViewById(R.id.tv_page_title);
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // The built-in title is hidden so only the custom tv_page_title text shows;
        // setSupportActionBar just ran, so the action bar exists here.
        supportActionBar.setDisplayShowTitleEnabled(false);
        mToolbar.setTitle("");
        mToolbar.setSubtitle("");

        mTitle.setText(getResources().getString(R.string.sign_up));
        ((Toolbar) findCachedViewById(R.id.toolbarLayout)).setNavigationOnClickListener(new SignUpBackListener(this));

        /* Sign Up ViewModel */
        signUpViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        // Points the view model back at this activity; the callbacks are only given the view
        // model, so this link has to be set before the first request is enqueued.
        signUpViewModel.view = this;

        RegisterPreloadRequest request = new RegisterPreloadRequest();
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Every request through this client passes HeaderInterceptor, with 30-second connect and
        // read limits.
        httpClient.addInterceptor(new HeaderInterceptor());
        httpClient.connectTimeout(30L, TimeUnit.SECONDS);
        httpClient.readTimeout(30L, TimeUnit.SECONDS);
        Retrofit retrofitCall = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(app.progress.Constants.BASE_URL)
                .client(httpClient.build())
                .build();
        // The call is asynchronous, so the state and type spinners stay empty until the preload
        // result arrives.
        retrofitCall.create(APIServices.class).getRegisterPreload(request)
                .enqueue(new RegisterPreloadCallback(signUpViewModel));

        /* Event Listeners */
        // 0 handles the sign-up button, 1 the sign-in link
        ((MaterialButton) findCachedViewById(R.id.btn_sign_up)).setOnClickListener(new SignUpClickListener(0, this));
        ((AppCompatTextView) findCachedViewById(R.id.tv_sign_in)).setOnClickListener(new SignUpClickListener(1, this));

        // The township adapter exists before any state is chosen, so onNrcTownshipLoaded always
        // has an adapter to call setItems on.
        nrcNameListAdapter = new NrcTownshipAdapter(this);
        AppCompatSpinner nrcNameSpinner = (AppCompatSpinner) findCachedViewById(R.id.spn_nrc_name);
        nrcNameSpinner.setAdapter(nrcNameListAdapter);
        nrcNameSpinner.setOnItemSelectedListener(new SignUpNrcSelectListener(this));
    }

    @Override
    public void onRegisterPreloaded(RegisterPreloadResponse response) {
        RegisterPreloadResponseBody data = response.getData();
        List<NRCStateListVO> nrcStateList = data.getNrcStateList();
        // On an empty state list no adapter or listener is set, and nrcNoListAdapter stays null.
        if (nrcStateList.size() != 0) {
            nrcNoListAdapter = new NrcStateAdapter(this, response.getData().getNrcStateList());
            AppCompatSpinner nrcNoSpinner = (AppCompatSpinner) findCachedViewById(R.id.spn_nrc_no);
            nrcNoSpinner.setAdapter(nrcNoListAdapter);
            nrcNoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The spinner position indexes the adapter's items; position 2 picks the third
                    // state and stores its id.
                    nrcStateId = nrcNoListAdapter.items.get(position).getStateID();
                    NRCTownshipByStateRequest preLoadRequest = new NRCTownshipByStateRequest();
                    preLoadRequest.setNrcStateId(nrcStateId);
                    StoreViewModel viewModel = signUpViewModel;
                    // Each state selection builds a new client and Retrofit instance with the same
                    // settings as onCreate.
                    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
                    httpClient.addInterceptor(new HeaderInterceptor());
                    httpClient.connectTimeout(30L, TimeUnit.SECONDS);
                    httpClient.readTimeout(30L, TimeUnit.SECONDS);
                    Retrofit retrofitCall = new Retrofit.Builder()
                            .addConverterFactory(GsonConverterFactory.create())
                            .baseUrl(app.progress.Constants.BASE_URL)
                            .client(httpClient.build())
                            .build();
                    retrofitCall.create(APIServices.class).getTownshipByState(preLoadRequest)
                            .enqueue(new NrcTownshipCallback(viewModel));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        List<NRCTypeListVO> nrcTypeList = response.getData().getNrcTypeList();
        // An empty type list leaves the type spinner without an adapter, and nrcTypeCode stays 0.
        if (nrcTypeList.size() != 0) {
            nrcTypeListAdapter = new NrcTypeAdapter(this, response.getData().getNrcTypeList());
            AppCompatSpinner nrcTypeSpinner = (AppCompatSpinner) findCachedViewById(R.id.spn_nrc_type);
            nrcTypeSpinner.setAdapter(nrcTypeListAdapter);
            nrcTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Only the type code is stored; no request follows a type selection.
                    nrcTypeCode = nrcTypeListAdapter.items.get(position).getCode();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    @Override
    public void onNrcTownshipLoaded(NRCTowshipResponse response) {
        NRCTownshipResponeBody data = response.getData();
        List<NRCTownshipListVO> nrcTownshipList = data.getNrcTownshipList();
        // Both branches replace the adapter's items, so townships from an earlier state never
        // remain after a new state loads.
        if (nrcTownshipList.size() != 0) {
            nrcNameListAdapter.setItems(response.getData().getNrcTownshipList());
        } else {
            nrcNameListAdapter.setItems(new ArrayList<>());
        }
    }

    @Override
    public void onSignedUp(SignUpResponse response) {
        // Closes the dialog before checking data, so it closes even when the response carries no
        // user.
        dismissProgress();
        // With null data nothing happens, and the user stays on this screen.
        if (response.getData() != null) {
            UserVO data = response.getData();
            if (data != null) {
                SessionPrefs.INSTANCE.saveUser(data);
            }
            // startDest tells MainActivity to open nav_home; NEW_TASK with CLEAR_TASK empties the
            // back stack, so Back can't return to sign-up.
            Intent intent = new Intent(this, MainActivity.class).putExtra("startDest", R.id.nav_home)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onErrorMessage(String message, int code) {
        dismissProgress();
        showErrorDialog(getString(R.string.str_failed), message);
    }

    @Override
    public void onUnauthorized(String message, int code) {
        // Unlike the other error paths, no dialog is shown here, only the loading dialog is
        // closed.
        dismissProgress();
    }

    @Override
    public void onNetworkFailure() {
        dismissProgress();
        showErrorDialog(
                getString(R.string.str_network_error), getString(R.string.no_internet_description)
        );
    }

    /* TextInputLayout Validation */
    public static boolean isFormValid(SignUpActivity activity) {
        // Fields are checked in order and only the first empty one gets an error; if both are
        // empty, only the name is flagged and false is returned.
        boolean valid = false;
        TextInputEditText edtName = (TextInputEditText) activity.findCachedViewById(R.id.edt_name);
        TextInputEditText edtPhoneNumber = (TextInputEditText) activity.findCachedViewById(R.id.edt_phone_number);
        if (String.valueOf(edtName.getText()).equals("")) {
            edtName.setError(activity.getResources().getString(R.string.required));
        } else if (String.valueOf(edtPhoneNumber.getText()).equals("")) {
            edtPhoneNumber.setError(activity.getResources().getString(R.string.required));
        } else {
            valid = true;
        }

        return valid;
    }

    public final void dismissProgress() {
        // The dismiss call is skipped when the dialog isn't showing.
        if (progressDialog.getDialog().isShowing()) progressDialog.getDialog().dismiss();
    }

    // Looks views up by id once and keeps them for later calls.
    public View findCachedViewById(int id) {
        // The map is created on first use, so a lookup before onCreate finishes still works.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A null result is cached too, so an id that isn't in the layout is searched again on
        // every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}

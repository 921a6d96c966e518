/*
 * Lets a signed-in user enter a new delivery address with a title, street text, a state and
 * township from two spinners, and coordinates chosen on PickUpMapActivity. On creation it asks a
 * LocationViewModel for states. Choosing a state asks for that state's townships. The view model
 * reports back through the AddressView callbacks on this class. Each spinner list is rebuilt with
 * a placeholder item of id -1 at position 0, so an id of -1 means nothing was chosen. Saving sends
 * an AddDeliveryAddressRequest over Retrofit, and success closes the screen. A loading dialog
 * covers each request and is dismissed in the load, add and error callbacks.
 */
package com.dornetro.onlinestore.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.eventsbus.SelectedLocationEvent;
import com.dornetro.onlinestore.models.StateVO;
import com.dornetro.onlinestore.models.TownshipVO;
import com.dornetro.onlinestore.models.UserVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.AddDeliveryAddressRequest;
import com.dornetro.onlinestore.network.request.TownshipByStateRequest;
import com.dornetro.onlinestore.network.response.AddDeliveryAddressResponse;
import com.dornetro.onlinestore.network.response.EditAddressResponse;
import com.dornetro.onlinestore.network.response.StatesResponse;
import com.dornetro.onlinestore.network.response.TownshipResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.resource.ids.ResourceIds;
import app.adapter.StateAdapter;
import app.adapter.TownshipAdapter;
import app.ui.listeners.BaseDialogActivity;
import app.network.headers.HeaderInterceptor;
import app.progress.LoadingDialog;
import app.progress.SessionPrefs;
import app.network.callback.AddDeliveryAddressCallback;
import app.network.callback.LocationViewModel;
import app.view.contract.AddressView;
import app.common.util.helper.RetrofitHelper;

import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AddNewAddressActivity extends BaseDialogActivity implements AddressView {
    /**
     * Set in onCreate. The view model also receives this activity through its view field, which is
     * how its results reach the AddressView methods below.
     */
    public LocationViewModel viewModel;
    /**
     * Stays -1 until a real township is selected. It is copied into the request unchanged, so a
     * save without a township choice sends -1.
     */
    public long townshipId = -1L;
    /**
     * Stays -1 while the placeholder state is selected. Besides filling the request, it decides
     * whether onErrorMessage and onError show a dialog.
     */
    public long stateId = -1L;
    public StateAdapter stateSpinnerAdapter;
    public TownshipAdapter townshipSpinnerAdapter;

    public final LoadingDialog loadingDialog = new LoadingDialog();

    /**
     * Starts true, which makes refreshTownshipSpinner return at once. It becomes false only after
     * townships have been requested for a real state. From then on, going back to the placeholder
     * state resets the township spinner.
     */
    public boolean townshipPending = true;

    /**
     * Both lists are handed to their adapters and then mutated in place. A spinner position
     * therefore indexes the same list that the listeners read.
     */
    public List<TownshipVO> townshipList = new ArrayList<>();

    public List<StateVO> stateList = new ArrayList<>();

    /**
     * Both are 0.0 until a SelectedLocationEvent arrives and are sent as they are.
     */
    public double latitude;
    public double longitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);

        AppCompatTextView mTitle;
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbarLayout);
        mTitle = mToolbar.findViewById(R.id.tv_page_title);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        mToolbar.setTitle("");
        mToolbar.setSubtitle("");
        // The custom title view inside the toolbar shows the page title, and the built-in title is
        // blanked.
        mTitle.setText(getResources().getString(R.string.add_new_address));
        ((Toolbar) _$_findCachedViewById(ResourceIds.toolbarLayout)).setNavigationOnClickListener(v -> {
            AddNewAddressActivity.this.finish();
        });

        // The placeholder is added before any network data arrives, so each spinner has a prompt
        // entry from the start.
        stateList.clear();
        stateList.add(createDefaultState());
        stateSpinnerAdapter = new StateAdapter(this, stateList);
        ((AppCompatSpinner) _$_findCachedViewById(ResourceIds.spn_state)).setAdapter(stateSpinnerAdapter);

        townshipList.clear();
        townshipList.add(createDefaultTownship());
        townshipSpinnerAdapter = new TownshipAdapter(this, townshipList);
        ((AppCompatSpinner) _$_findCachedViewById(ResourceIds.spn_township)).setAdapter(townshipSpinnerAdapter);

        ((AppCompatTextView) _$_findCachedViewById(ResourceIds.tv_back)).setOnClickListener(v -> finish());

        ((MaterialButton) _$_findCachedViewById(ResourceIds.btn_save)).setOnClickListener(v -> submitAddress());

        ((AppCompatTextView) _$_findCachedViewById(ResourceIds.tv_get_location)).setOnClickListener(v -> startActivity(new Intent(AddNewAddressActivity.this, PickUpMapActivity.class)));

        // ViewModelProvider scoped to this activity returns the same instance across configuration
        // changes. The view field is reassigned so callbacks reach the current activity.
        // onStatesLoaded dismisses the loading dialog shown just after fetchStates.
        ViewModel provided = new ViewModelProvider(this).get(LocationViewModel.class);
        LocationViewModel mViewModel = (LocationViewModel) provided;
        viewModel = mViewModel;
        mViewModel.view = this;
        mViewModel.fetchStates();
        showLoading();
        ((AppCompatSpinner) _$_findCachedViewById(ResourceIds.spn_state)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Position 0 is the placeholder, so choosing it gives stateId -1.
                    stateId = stateList.get(position).getId();
                    TownshipByStateRequest request = new TownshipByStateRequest();
                    request.setStateId(stateId);
                    // A township request is made even for the placeholder state. In that case no
                    // loading dialog is shown, and a failure produces no dialog because the error
                    // callbacks check stateId. Any successful reply still rebuilds the township
                    // list through onTownshipLoaded.
                    viewModel.fetchTownships(request);
                    if (stateId != -1)  {
                        showLoading();
                        townshipPending = false;
                    } else {
                        refreshTownshipSpinner();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ((AppCompatSpinner) _$_findCachedViewById(ResourceIds.spn_township)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The placeholder at position 0 sets townshipId back to -1.
                    townshipId = townshipList.get(position).getId();
                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus refuses a second registration of the same subscriber, so the check guards
        // against that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Registration follows onStart and onStop, so this screen gets no events while PickUpMapActivity is
     * in front. Because the subscription is sticky, the latest SelectedLocationEvent is delivered
     * right after registering again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onSelectedLocationAddress(SelectedLocationEvent event) {
        // Both text fields and the two numeric fields are filled from the same event. If reading
        // the event throws, the earlier values are kept.
        try {
            ((TextInputEditText) _$_findCachedViewById(ResourceIds.edt_latitude)).setText(String.valueOf(event.getData().getLatitude()));
            ((TextInputEditText) _$_findCachedViewById(ResourceIds.edt_longitude)).setText(String.valueOf(event.getData().getLongitude()));
            latitude = event.getData().getLatitude();
            longitude = event.getData().getLongitude();
        } catch (Exception e) {
        }
        try {
            // The sticky SelectedLocationEvent is dropped once read. Errors while clearing it are
            // ignored.
            SelectedLocationEvent sticky = EventBus.getDefault().getStickyEvent(SelectedLocationEvent.class);
            if (sticky != null) {
                EventBus.getDefault().removeStickyEvent(sticky);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the state placeholder: id -1 and the localized select-state prompt.
     */
    public final StateVO createDefaultState() {
        StateVO stateVO = new StateVO();
        stateVO.setId(-1L);
        String string = AddNewAddressActivity.this.getString(R.string.select_state);
        stateVO.setStateName(string);
        return stateVO;
    }

    /**
     * Builds the township placeholder: id -1, a zero delivery fee and an empty fee description.
     */
    public final TownshipVO createDefaultTownship() {
        TownshipVO townshipVO = new TownshipVO();
        townshipVO.setId(-1L);
        String string = AddNewAddressActivity.this.getString(R.string.select_township);
        townshipVO.setTownshipName(string);
        townshipVO.setDeliveryFee(0L);
        townshipVO.setDeliveryFeeDesc("");
        return townshipVO;
    }

    public final void hideLoading() {
        // Dismisses only a dialog that is showing, so callbacks may call this even when no dialog
        // is up.
        if (loadingDialog.getDialog().isShowing()) {
            loadingDialog.getDialog().dismiss();
        }
    }

    public final void showLoading() {
        LoadingDialog dialog = loadingDialog;
        Context context = AddNewAddressActivity.this;
        String string = getString(R.string.str_loading);
        dialog.showProgress(context, string);
    }

    @Override
    public void hideProgress() {
        hideLoading();
        String string = getString(R.string.str_network_error);
        String message = getString(R.string.no_internet_description);
        AddNewAddressActivity.this.showErrorDialog(string, message);
    }

    @Override
    public void onNetworkFailure() {
        hideLoading();
        String networkError = getString(R.string.str_network_error);
        String internetError = getString(R.string.no_internet_description);
        showErrorDialog(networkError, internetError);
    }

    // Resets the township spinner to its placeholder entry
    public final void refreshTownshipSpinner() {
        try {
            // Returns while no real state has ever been chosen. That includes the first
            // placeholder selection made when the spinner is first laid out.
            if (townshipPending) {
                return;
            }
            townshipList.clear();
            townshipList.add(createDefaultTownship());
            townshipSpinnerAdapter = new TownshipAdapter(this, townshipList);
            ((AppCompatSpinner) _$_findCachedViewById(ResourceIds.spn_township)).setAdapter(townshipSpinnerAdapter);
            townshipPending = false;
        } catch (Exception ex) {
            return;
        }
    }

    @Override
    public void onTownshipLoaded(TownshipResponse response) {
        hideLoading();
        // The list is rebuilt as the placeholder followed by the server's townships. For example,
        // three townships give four entries, with the server items at positions 1 to 3. An empty
        // reply leaves only the placeholder. Both branches install a new adapter on the same list.
        townshipList.clear();
        townshipList.add(createDefaultTownship());
        if (response.getData().getTownshipList().size() != 0) {
            for (TownshipVO vo : response.getData().getTownshipList()) {
                townshipList.add(vo);
            }
            townshipSpinnerAdapter = new TownshipAdapter(this, townshipList);
            ((AppCompatSpinner) _$_findCachedViewById(ResourceIds.spn_township)).setAdapter(townshipSpinnerAdapter);
        } else {
            townshipSpinnerAdapter = new TownshipAdapter(this, townshipList);
            ((AppCompatSpinner) _$_findCachedViewById(ResourceIds.spn_township)).setAdapter(townshipSpinnerAdapter);
        }
    }

    @Override
    public void onStatesLoaded(StatesResponse response) {
        hideLoading();
        // The state list is rebuilt in the same way: placeholder first, then every server state in
        // order.
        stateList.clear();
        stateList.add(createDefaultState());
        if (response.getData().getStateList().size() != 0) {
            for (StateVO state : response.getData().getStateList()) {
                stateList.add(state);
            }
            stateSpinnerAdapter = new StateAdapter(this, stateList);
            ((AppCompatSpinner) _$_findCachedViewById(ResourceIds.spn_state)).setAdapter(stateSpinnerAdapter);
        } else {
            stateSpinnerAdapter = new StateAdapter(this, stateList);
            ((AppCompatSpinner) _$_findCachedViewById(ResourceIds.spn_state)).setAdapter(stateSpinnerAdapter);
        }
    }

    public final void submitAddress() {
        UserVO user = SessionPrefs.INSTANCE.getUser();
        // With no stored user or customer id, nothing is sent and nothing is shown.
        if (user != null && user.getCustomerId() != null) {

            showLoading();

            AddDeliveryAddressRequest addAddressRequest = new AddDeliveryAddressRequest();
            addAddressRequest.setTitle(String.valueOf(((TextInputEditText) _$_findCachedViewById(ResourceIds.ed_title)).getText()));
            addAddressRequest.setAddress(String.valueOf(((TextInputEditText) _$_findCachedViewById(ResourceIds.edt_address)).getText()));
            // The ids and coordinates come from the fields set by the spinner listeners and the
            // location event, so unchosen values go out as -1 or 0.0.
            addAddressRequest.setTownshipId(townshipId);
            addAddressRequest.setStateId(stateId);
            Integer customerId = user.getCustomerId();
            // The null case is ruled out by the check above, so unboxing here cannot fail on null.
            addAddressRequest.setCustomerId((int) customerId);
            addAddressRequest.setLatitude(latitude);
            addAddressRequest.setLongitude(longitude);

            LocationViewModel mViewModel = this.viewModel;
            // Builds the HTTP client and sends the new address to the server
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
            clientBuilder.addInterceptor(interceptor);
            TimeUnit unit = TimeUnit.SECONDS;
            // The connect and read timeouts are each 30 seconds. enqueue runs the call off the
            // main thread, and its outcome goes to an AddDeliveryAddressCallback built on the view
            // model.
            clientBuilder.connectTimeout(30L, unit);
            TimeUnit unit1 = TimeUnit.SECONDS;
            clientBuilder.readTimeout(30L, unit1);
            ((APIServices) RetrofitHelper.createService(clientBuilder, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                    app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                    APIServices.class, "retrofitCall.create(APIServices::class.java)")).addDeliveryAddress(addAddressRequest)
                    .enqueue(new AddDeliveryAddressCallback(mViewModel));
        }
    }

    @Override
    public void onAddressAdded(AddDeliveryAddressResponse response) {
        hideLoading();
        Toast.makeText(this, String.valueOf(response.getResponseMessage()), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onAddressEdited(EditAddressResponse response) {
    }

    @Override
    public void onErrorMessage(String message, int code) {
        hideLoading();
        if (stateId != -1L) {
            String string = getString(R.string.str_error_info);
            showErrorDialog(string, message);
        }
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        if (stateId != -1L) {
            String string = getString(R.string.str_failed);
            showErrorDialog(string, errorMessage);
        }
        hideLoading();
    }

    @Override
    public void onUnauthorized(String errorMessage, int errorCode) {
        hideLoading();
        String string = getString(R.string.str_invalid_session);
        showErrorDialogAndGoHome(string, errorMessage);
    }

    /**
     * Maps layout ids to views so each one is looked up only once.
     */
    public HashMap _$_findViewCache;

    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        // A missing view is stored as null. The next get also returns null, so the lookup runs
        // again on the following call.
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}

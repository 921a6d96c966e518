/*
 * Edits a saved delivery address. onCreate fills the form from the static editingAddress and gives
 * both spinners a placeholder with id -1. onResume attaches this activity as the
 * LocationViewModel's view and asks for states. The view model then calls back into
 * onStatesLoaded, onTownshipLoaded or one of the error handlers. Picking a state fetches that
 * state's townships, so the two loads run in that order, and each load replaces its spinner's
 * adapter. The chosen ids are kept in selectedStateId and selectedTownshipId, where -1 means
 * nothing chosen, and a sticky location event fills latitude and longitude while the activity is
 * started.
 */
package com.dornetro.onlinestore.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.eventsbus.SelectedLocationEvent;
import com.dornetro.onlinestore.models.DeliveryAddressVO;
import com.dornetro.onlinestore.models.StateVO;
import com.dornetro.onlinestore.models.TownshipVO;
import com.dornetro.onlinestore.network.request.TownshipByStateRequest;
import com.dornetro.onlinestore.network.response.AddDeliveryAddressResponse;
import com.dornetro.onlinestore.network.response.EditAddressResponse;
import com.dornetro.onlinestore.network.response.StatesResponse;
import com.dornetro.onlinestore.network.response.TownshipBody;
import com.dornetro.onlinestore.network.response.TownshipResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resource.ids.ResourceIds;
import app.adapter.StateAdapter;
import app.adapter.TownshipAdapter;
import app.ui.listeners.BaseDialogActivity;
import app.progress.LoadingDialog;
import app.network.callback.LocationViewModel;
import app.view.contract.AddressView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EditAddressClickListener;

public final class EditAddressActivity extends BaseDialogActivity implements AddressView {
    /**
     * Views keyed by resource id, filled lazily by _$_findCachedViewById; the map itself is
     * created on the first lookup.
     */
    public HashMap viewCache;
    public static final EditAddressActivity emptyActivity = null;
    public LocationViewModel viewModel;
    public StateAdapter stateSpinnerAdapter;
    public TownshipAdapter townshipSpinnerAdapter;
    /**
     * Id of the picked township, or -1 when the placeholder is picked or no state is chosen; only
     * the township spinner listener writes it.
     */
    public long selectedTownshipId = -1L;
    /**
     * Id of the picked state, or -1 for the placeholder; the township listener reads it to decide
     * whether a township pick counts.
     */
    public long selectedStateId = -1L;
    /**
     * Backing list for the township adapter; every rebuild puts the placeholder at index 0, so
     * spinner positions index straight into it.
     */
    public List<TownshipVO> townshipList = new ArrayList<>();
    /**
     * Backing list for the state adapter, with the placeholder at index 0 after every rebuild.
     */
    public List<StateVO> stateList = new ArrayList<>();
    /**
     * True until resetTownshipSpinner first runs; that first call skips the clearing and then sets
     * it false.
     */
    public boolean isFirstTownshipLoad = true;
    public final LoadingDialog progressDialog = new LoadingDialog();
    /**
     * State id of the address being edited, copied in onCreate and used to preselect the state on
     * every states load; -1 skips preselection.
     */
    public long initialStateId = -1L;
    /**
     * Township id of the address being edited, used the same way on every township load.
     */
    public long initialTownshipId = -1L;
    /**
     * Static, so every instance shares it; onCreate reads it to fill the form.
     */
    public static DeliveryAddressVO editingAddress = new DeliveryAddressVO();

    @Override
    public void onAddressAdded(AddDeliveryAddressResponse response) {
    }

    @Override
    public void onAddressEdited(EditAddressResponse response) {
        // The error layout is hidden and the form shown before the toast, in case an earlier
        // failure left the error showing; then the screen closes with the server's message.
        this.hideErrorLayout();
        this.showContent();
        Toast toast = Toast.makeText(this, response.getResponseMessage(), Toast.LENGTH_SHORT);
        toast.show();
        this.finish();
    }

    @Override
    public void onNetworkFailure() {
        // Network failures go to the inline error layout rather than a dialog, and the form's
        // visibility is left as it is.
        this.dismissProgress();
        String title = this.getString(R.string.str_network_error);
        String message = this.getString(R.string.no_internet_description);
        this.showError(title, message);
    }

    @Override
    public void onError(String message, int errorType) {
        // Keeps the form visible and reports through a dialog titled with the failed string.
        this.dismissProgress();
        this.hideErrorLayout();
        this.showContent();
        String title = this.getString(R.string.str_failed);
        this.showErrorDialog(title, message);
    }

    @Override
    public void hideProgress() {
        this.dismissProgress();
        this.hideErrorLayout();
        this.showContent();
        String title = this.getString(R.string.str_network_error);
        String message = this.getString(R.string.no_internet_description);
        this.showErrorDialog(title, message);
    }

    @Override
    public void onErrorMessage(String message, int errorType) {
        this.dismissProgress();
        // Unlike onError, this hides the whole form and puts the message in the inline error
        // layout instead of a dialog.
        ConstraintLayout content = (ConstraintLayout) this._$_findCachedViewById(ResourceIds.constraint_edit_address);
        content.setVisibility(View.GONE);
        String title = this.getString(R.string.str_error_info);
        this.showError(title, message);
    }

    @Override
    public void onUnauthorized(String message, int errorType) {
        this.dismissProgress();
        String title = this.getString(R.string.str_invalid_session);
        this.showErrorDialogAndGoHome(title, message);
    }

    @Override
    public void onStatesLoaded(StatesResponse response) {
        // Rebuilt from scratch on each load: the placeholder first, then the server's states in
        // their order.
        this.stateList.clear();
        this.stateList.add(this.createDefaultState());
        if (response.getData().getStateList().size() != 0) {
            for (StateVO state : response.getData().getStateList()) {
                this.stateList.add(state);
            }

            // A new adapter is built on every load instead of refreshing the old one, so the
            // spinner's selection restarts before the preselection below.
            this.stateSpinnerAdapter = new StateAdapter(this, this.stateList);
            AppCompatSpinner stateSpinner = (AppCompatSpinner) this._$_findCachedViewById(ResourceIds.spn_state);
            stateSpinner.setAdapter(this.stateSpinnerAdapter);
            if (this.initialStateId != -1L) {
                // Preselect the saved state of the address
                Spinner selectedSpinner = (AppCompatSpinner) this._$_findCachedViewById(ResourceIds.spn_state);
                StateAdapter adapter = this.stateSpinnerAdapter;
                long stateId = this.initialStateId;
                // Linear scan for initialStateId in which the last matching index wins and -1
                // stays if none matches. Example: items [placeholder -1, 3, 7] with initialStateId
                // 7 give selection 2. The placeholder can never match, because this branch needs
                // an initialStateId other than -1.
                int selection = -1;
                int index = 0;

                for (int size = adapter.items.size(); index < size; ++index) {
                    Long id = adapter.items.get(index).getId();
                    // The id is a boxed Long, so the null check comes first, and == then compares
                    // the unboxed values rather than object identity.
                    if (id != null && id == stateId) {
                        selection = index;
                    }
                }

                // Changing the selection lets the state listener fetch that state's townships,
                // which is how the saved township can be preselected afterwards.
                selectedSpinner.setSelection(selection);
            }
        } else {
            // An empty server list still gets an adapter, holding only the placeholder.
            this.stateSpinnerAdapter = new StateAdapter(this, this.stateList);
            AppCompatSpinner stateSpinner = (AppCompatSpinner) this._$_findCachedViewById(ResourceIds.spn_state);
            stateSpinner.setAdapter(this.stateSpinnerAdapter);
        }

    }

    @Override
    public void onTownshipLoaded(TownshipResponse response) {
        // Same rebuild as for states: the placeholder at index 0, then the townships returned for
        // the requested state.
        this.townshipList.clear();
        this.townshipList.add(this.createDefaultTownship());
        TownshipBody data = response.getData();

        if (data.getTownshipList().size() != 0) {
            this.townshipList.addAll(response.getData().getTownshipList());
            this.townshipSpinnerAdapter = new TownshipAdapter(this, this.townshipList);
            AppCompatSpinner townshipSpinner = (AppCompatSpinner) this._$_findCachedViewById(ResourceIds.spn_township);
            townshipSpinner.setAdapter(this.townshipSpinnerAdapter);
            if (this.initialTownshipId != -1L) {
                // Preselect the saved township of the address
                Spinner selectedSpinner = (AppCompatSpinner) this._$_findCachedViewById(ResourceIds.spn_township);
                TownshipAdapter adapter = this.townshipSpinnerAdapter;
                long townshipId = this.initialTownshipId;
                // Same scan as for states. Example: items [placeholder -1, 12, 15] with
                // initialTownshipId 12 give selection 1. initialTownshipId is never cleared, so a
                // load for another state finds no match unless that list holds the same id.
                int selection = -1;
                int index = 0;

                for (int size = adapter.items.size(); index < size; ++index) {
                    Long id = adapter.items.get(index).getId();
                    if (id != null && id == townshipId) {
                        selection = index;
                    }
                }

                selectedSpinner.setSelection(selection);
            }
        } else {
            // No townships for the state, so the spinner shows only the placeholder.
            this.townshipSpinnerAdapter = new TownshipAdapter(this, this.townshipList);
            AppCompatSpinner townshipSpinner = (AppCompatSpinner) this._$_findCachedViewById(ResourceIds.spn_township);
            townshipSpinner.setAdapter(this.townshipSpinnerAdapter);
        }

    }

    // Leaves only the placeholder entry in the township spinner
    public static final void resetTownshipSpinner(EditAddressActivity activity) {

        // The first call only clears isFirstTownshipLoad and leaves the list as it is; later calls
        // rebuild the adapter with the placeholder alone. Any exception is swallowed, and one
        // thrown during the rebuild also skips the flag assignment.
        try {
            if (!activity.isFirstTownshipLoad) {
                activity.townshipList.clear();
                activity.townshipList.add(activity.createDefaultTownship());
                activity.townshipSpinnerAdapter = new TownshipAdapter(activity, activity.townshipList);
                AppCompatSpinner townshipSpinner = (AppCompatSpinner) activity._$_findCachedViewById(ResourceIds.spn_township);
                townshipSpinner.setAdapter(activity.townshipSpinnerAdapter);
            }
            activity.isFirstTownshipLoad = false;
        } catch (Exception e) {
        }

    }

    public final void dismissProgress() {
        // Dismisses only while the dialog is showing, so every callback can call it whether or not
        // progress was shown.
        if (this.progressDialog.getDialog().isShowing()) {
            this.progressDialog.getDialog().dismiss();
        }

    }

    public final StateVO createDefaultState() {
        // Id -1 is the shared "nothing chosen" value: selectedStateId starts at -1 and both
        // listeners test for it.
        StateVO state = new StateVO();
        state.setId(-1L);
        state.setStateName(this.getString(R.string.select_state));
        return state;
    }

    public final TownshipVO createDefaultTownship() {
        // Placeholder with id -1, a zero fee and empty fee text, so none of its fee fields are
        // left unset.
        TownshipVO township = new TownshipVO();
        township.setId(-1L);
        township.setTownshipName(this.getString(R.string.select_township));
        township.setDeliveryFee(0L);
        township.setDeliveryFeeDesc("");
        return township;
    }

    public final void hideErrorLayout() {
        View errorLayout = this._$_findCachedViewById(ResourceIds.errorLayout);
        errorLayout.setVisibility(View.GONE);
    }

    public final void showContent() {
        ConstraintLayout content = (ConstraintLayout) this._$_findCachedViewById(ResourceIds.constraint_edit_address);
        content.setVisibility(View.VISIBLE);
    }

    public final void showError(String title, String message) {
        // Shows the inline error with the given title and message but leaves the form as it is;
        // callers that want the form gone hide it themselves, as onErrorMessage does.
        View errorLayout = this._$_findCachedViewById(ResourceIds.errorLayout);
        errorLayout.setVisibility(View.VISIBLE);
        AppCompatTextView errorTitle = (AppCompatTextView) this._$_findCachedViewById(ResourceIds.tv_error_title);
        errorTitle.setText(title);
        AppCompatTextView errorDescription = (AppCompatTextView) this._$_findCachedViewById(ResourceIds.tv_error_description);
        errorDescription.setText(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every cached lookup below comes after the layout is inflated, which the lookups need.
        this.setContentView(R.layout.activity_edit_address);
        Toolbar mToolbar = (Toolbar) this.findViewById(R.id.toolbarLayout);
        AppCompatTextView mTitle = (AppCompatTextView) mToolbar.findViewById(R.id.tv_page_title);
        this.setSupportActionBar(mToolbar);
        ActionBar actionBar = this.getSupportActionBar();
        // The built-in title is turned off, and the page title goes into the toolbar's own text
        // view instead.
        actionBar.setDisplayShowTitleEnabled(false);
        mToolbar.setTitle("");
        mToolbar.setSubtitle("");
        mTitle.setText(this.getResources().getString(R.string.edit_address));
        ((Toolbar) this._$_findCachedViewById(ResourceIds.toolbarLayout)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditAddressActivity.this.finish();
            }
        });
        ((TextInputEditText) this._$_findCachedViewById(ResourceIds.ed_title)).setText(editingAddress.getTitle());
        ((TextInputEditText) this._$_findCachedViewById(ResourceIds.edt_address)).setText(editingAddress.getAddress());
        ((TextInputEditText) this._$_findCachedViewById(ResourceIds.edt_latitude)).setText(String.valueOf(editingAddress.getLatitude()));
        ((TextInputEditText) this._$_findCachedViewById(ResourceIds.edt_longitude)).setText(String.valueOf(editingAddress.getLongitude()));
        // Only a real saved id is kept for preselection; a -1 leaves initialStateId at -1, so no
        // state is preselected.
        if (editingAddress.getStateId() != -1L) {
            this.initialStateId = editingAddress.getStateId();
        }

        if (editingAddress.getTownshipId() != -1L) {
            this.initialTownshipId = editingAddress.getTownshipId();
        }

        // Both spinners start with placeholder-only adapters, so the listeners have a valid
        // position 0 before any load arrives.
        this.stateList.clear();
        this.stateList.add(this.createDefaultState());
        this.stateSpinnerAdapter = new StateAdapter(this, this.stateList);
        AppCompatSpinner stateSpinner = (AppCompatSpinner) this._$_findCachedViewById(ResourceIds.spn_state);
        stateSpinner.setAdapter(this.stateSpinnerAdapter);
        this.townshipList.clear();
        this.townshipList.add(this.createDefaultTownship());
        this.townshipSpinnerAdapter = new TownshipAdapter(this, this.townshipList);
        AppCompatSpinner townshipSpinner = (AppCompatSpinner) this._$_findCachedViewById(ResourceIds.spn_township);
        townshipSpinner.setAdapter(this.townshipSpinnerAdapter);
        ((MaterialButton) this._$_findCachedViewById(ResourceIds.btn_save)).setOnClickListener(new EditAddressClickListener(0, this));
        ((AppCompatTextView) this._$_findCachedViewById(ResourceIds.tv_get_location)).setOnClickListener(new EditAddressClickListener(1, this));
        ((AppCompatTextView) this._$_findCachedViewById(ResourceIds.tv_back)).setOnClickListener(new EditAddressClickListener(2, this));
        // Each state pick records its id and requests that state's townships, even for the
        // placeholder's -1. Picking the placeholder then also clears the township list through
        // resetTownshipSpinner. Any exception in the handler is caught and ignored, which leaves
        // the previous ids in place.
        Spinner stateSelector = (AppCompatSpinner) this._$_findCachedViewById(ResourceIds.spn_state);
        stateSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {
                    EditAddressActivity activity = EditAddressActivity.this;
                    // The position is used directly as an index into stateList, the list the
                    // adapter was built from.
                    Long stateId = EditAddressActivity.this.stateList.get(position).getId();
                    activity.selectedStateId = stateId;
                    TownshipByStateRequest request = new TownshipByStateRequest();
                    request.setStateId(EditAddressActivity.this.selectedStateId);
                    LocationViewModel model = EditAddressActivity.this.viewModel;
                    model.fetchTownships(request);
                    if (EditAddressActivity.this.selectedStateId == -1L) {
                        EditAddressActivity.resetTownshipSpinner(EditAddressActivity.this);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // A township pick counts only once a real state is chosen; while selectedStateId is -1 the
        // township id is forced to -1 whatever position fired. Example: with state 3 chosen,
        // picking position 2 stores townshipList[2]'s id.
        Spinner townshipSelector = (AppCompatSpinner) this._$_findCachedViewById(ResourceIds.spn_township);
        townshipSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                long townshipId;

                try {
                    EditAddressActivity activity = EditAddressActivity.this;
                    if (EditAddressActivity.this.selectedStateId == -1L) {
                        townshipId = -1L;
                    } else {
                        Long itemId = EditAddressActivity.this.townshipList.get(position).getId();
                        townshipId = itemId;
                    }

                    activity.selectedTownshipId = townshipId;
                } catch (Exception e) {
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached before fetching so results reach this instance. States are
        // fetched on resume until they have loaded, so a later resume keeps the user's choice.
        ViewModel model = new ViewModelProvider(this).get(LocationViewModel.class);
        // ViewModelProvider hands back the same LocationViewModel for this owner, even across a
        // configuration change, so setting view here points it at the current instance.
        this.viewModel = (LocationViewModel) model;
        this.viewModel.view = this;
        // A size of 1 means only the placeholder is present.
        if (this.stateList.size() <= 1) {
            this.viewModel.fetchStates();
        }
    }

    /**
     * Sticky delivery hands over a location posted while this activity was stopped once onStart
     * registers it, and MAIN mode runs the handler on the UI thread, where the text fields can be
     * updated.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public final void onSelectedLocationAddress(SelectedLocationEvent event) {

        double latitude;
        double longitude;
        // A failure while filling the fields is ignored, and the sticky event is still removed
        // below.
        try {
            ((TextInputEditText) this._$_findCachedViewById(ResourceIds.edt_latitude)).setText(String.valueOf(event.getData().getLatitude()));
            ((TextInputEditText) this._$_findCachedViewById(ResourceIds.edt_longitude)).setText(String.valueOf(event.getData().getLongitude()));
            latitude = event.getData().getLatitude();
            longitude = event.getData().getLongitude();
        } catch (Exception e) {
        }

        try {
            // This clears the sticky SelectedLocationEvent so it is not handed to later subscribers.
            SelectedLocationEvent selectedEvent = EventBus.getDefault().getStickyEvent(SelectedLocationEvent.class);
            // The stored sticky event is looked up rather than the one passed in, and it is
            // removed only when present.
            if (selectedEvent != null) {
                EventBus.getDefault().removeStickyEvent(selectedEvent);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered guard avoids EventBus's error on registering the same subscriber twice;
        // registering also delivers any stored sticky location.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // While the activity is unregistered, only events that were posted sticky reach it, and
        // they arrive after the next onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Caches findViewById results by id. A null result is stored too, but it reads back as null,
     * so the next call searches again.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

}

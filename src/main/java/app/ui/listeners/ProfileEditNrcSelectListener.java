/*
 * Spinner listener for the profile edit screen: it maps the selected position to an item in the
 * activity's nrcNameListAdapter and passes that item's nrcNameID to setNrcTownshipId. Clearing the
 * selection changes nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.adapter.NrcTownshipAdapter;
import com.dornetro.onlinestore.activities.ProfileEditActivity;

/**
 * Stores the selected item's nrcNameID as ProfileEditActivity.nrcTownshipId.
 */
public final class ProfileEditNrcSelectListener implements AdapterView.OnItemSelectedListener {

    public final ProfileEditActivity activity;

    public ProfileEditNrcSelectListener(ProfileEditActivity profileEditActivity) {
        this.activity = profileEditActivity;
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapterView, "parent");
        ProfileEditActivity profileEditActivity = this.activity;
        NrcTownshipAdapter nrcTownshipAdapter = profileEditActivity.nrcNameListAdapter;
        if (nrcTownshipAdapter != null) {
            // Position i indexes the adapter's items list directly, so that list must hold the
            // same items, in the same order, that the spinner shows; the ID is passed on as
            // returned, with no null check.
            profileEditActivity.setNrcTownshipId(nrcTownshipAdapter.items.get(i).getNrcNameID());
            return;
        }
        // Always throws; the throw null after it only ends the branch for the compiler.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nrcNameListAdapter");
        throw null;
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapterView, "parent");
    }
}

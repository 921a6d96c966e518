/*
 * Spinner listener for sign-up that stores the selected township's nrcNameID in
 * SignUpActivity.nrcTownshipId as an int. A null ID or a missing adapter makes the selection
 * throw.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.adapter.NrcTownshipAdapter;
import com.dornetro.onlinestore.activities.SignUpActivity;

public final class SignUpNrcSelectListener implements AdapterView.OnItemSelectedListener {
    public final SignUpActivity activity;

    public SignUpNrcSelectListener(SignUpActivity signUpActivity) {
        this.activity = signUpActivity;
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapterView, "parent");
        SignUpActivity signUpActivity = this.activity;
        NrcTownshipAdapter nrcTownshipAdapter = signUpActivity.nrcNameListAdapter;
        if (nrcTownshipAdapter != null) {
            // Position i indexes the adapter's items list directly, so that list must match the
            // spinner's order.
            Integer nrcNameID = nrcTownshipAdapter.items.get(i).getNrcNameID();
            // Unlike the profile edit listener, the ID is unboxed to an int here, so a null
            // nrcNameID throws a NullPointerException.
            kotlin.jvm.internal.Intrinsics.checkNotNull(nrcNameID);
            signUpActivity.nrcTownshipId = nrcNameID.intValue();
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

package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.adapter.NrcTownshipAdapter;
import com.dornetro.onlinestore.activities.SignUpActivity;

/**
 * Stores the nrcNameID of the selected adapter item as the sign-up activity's nrcTownshipId.
 */
public final class SignUpNrcSelectListener implements AdapterView.OnItemSelectedListener {
    public final SignUpActivity activity;

    public SignUpNrcSelectListener(SignUpActivity signUpActivity) {
        this.activity = signUpActivity;
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        o0.o.c.g.e(adapterView, "parent");
        o0.o.c.g.e(view, "view");
        SignUpActivity signUpActivity = this.activity;
        NrcTownshipAdapter nrcTownshipAdapter = signUpActivity.nrcNameListAdapter;
        // Position i indexes the adapter's items list, so that list must match what the spinner
        // shows; intValue() throws if the item's nrcNameID is null.
        if (nrcTownshipAdapter != null) {
            Integer nrcNameID = nrcTownshipAdapter.items.get(i).getNrcNameID();
            o0.o.c.g.c(nrcNameID);
            signUpActivity.nrcTownshipId = nrcNameID.intValue();
            return;
        }
        // Reached only when nrcNameListAdapter is unset; the method ends by throwing.
        o0.o.c.g.l("nrcNameListAdapter");
        throw null;
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
        o0.o.c.g.e(adapterView, "parent");
    }
}

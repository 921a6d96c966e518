/*
 * Shows the exchange_dialog layout as a non-cancelable DialogFragment whose btn_ok button closes
 * it. onCreateView inflates the layout, turns off cancelling on both the fragment and any existing
 * dialog, and binds btn_ok to a DismissClickListener that calls dismiss(). onStart runs after the
 * dialog exists and restyles its window background and size.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.dornetro.onlinestore.R;

import app.resource.ids.ResourceIds;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ExchangeDialog extends DialogFragment {
    /**
     * Inflated layout, assigned in onCreateView before it is read there, so the checkNotNull calls
     * that follow pass.
     */
    public View rootView;

    @Override // androidx.fragment.app.DialogFragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.exchange_dialog, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…dialog, container, false)");
        rootView = inflate;
        setCancelable(false);
        Dialog dialog = getDialog();
        // getDialog() may be null here, so setCancelable(false) is guarded; when set, the back key
        // cannot cancel the dialog.
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        View rootView2 = this.rootView;
        Intrinsics.checkNotNull(rootView2);
        ((MaterialButton) rootView2.findViewById(ResourceIds.btn_ok)).setOnClickListener(new DismissClickListener(this));
        View rootView3 = this.rootView;
        Intrinsics.checkNotNull(rootView3);
        return rootView3;
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // requireContext() must return a context here, or it throws.
            Context context = requireContext();
            Intrinsics.checkNotNull(context);
            // The color is resolved at start time from resource id 17170445 through the attached
            // context, then wrapped in a ColorDrawable for the window background.
            int c = ContextCompat.getColor(context, 17170445);
            Window window = dialog.getWindow();
            // checkNotNull throws if the dialog has no window, so styling either completes or
            // fails before any drawable is set.
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(c));
            Window window2 = dialog.getWindow();
            Intrinsics.checkNotNull(window2);
            // Both window dimensions get -2; RatingDialog passes -1 for the width instead.
            window2.setLayout(-2, -2);
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onDestroyView() {
        super.onDestroyView();
    }
}

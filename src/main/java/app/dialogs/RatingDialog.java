/*
 * Collects a star rating in a DialogFragment and reports it through a RatingListener. The
 * two-argument constructor stores the listener. onCreateView inflates dialog_rating and wires two
 * buttons: btn_send reads rating_bar at click time, and btn_cancel only closes. onStart sets the
 * window background and a wider layout once the dialog exists.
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

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.dornetro.onlinestore.R;

import app.resource.ids.ResourceIds;

import androidx.fragment.app.DialogFragment;

import app.callbacks.RatingListener;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDialog extends DialogFragment {
    /**
     * Null-checked on send, so a dialog without a delegate still closes when btn_send is tapped.
     */
    public RatingListener delegate;

    /**
     * Used by the framework when it recreates the fragment; delegate is then unset.
     */
    public RatingDialog() {
    }

    /**
     * context is only checked for null and never stored; both arguments must be non-null, or
     * checkNotNullParameter throws.
     */
    public RatingDialog(Context context, RatingListener ratingListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ratingListener, "delegate");
        this.delegate = ratingListener;
    }

    @Override // androidx.fragment.app.DialogFragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Unlike the other two dialogs, setCancelable(false) is never called here, so the default
        // cancel behaviour applies, and a cancel never reaches delegate.
        View inflate = layoutInflater.inflate(R.layout.dialog_rating, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "mView");
        ((MaterialButton) inflate.findViewById(ResourceIds.btn_send)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                RatingListener ratingListener;
                // The delegate and the rating bar are read when the button is clicked, so the
                // bar's current value is sent, not its value at inflate time.
                ratingListener = RatingDialog.this.delegate;
                View view2 = inflate;
                Intrinsics.checkNotNullExpressionValue(view2, "mView");
                AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) view2.findViewById(ResourceIds.rating_bar);
                Intrinsics.checkNotNullExpressionValue(appCompatRatingBar, "mView.rating_bar");
                if (ratingListener != null) {
                    // getRating() returns a float, and the cast to long drops the fraction toward
                    // zero: 3.5 stars is reported as 3, and 0.5 as 0.
                    ratingListener.onRatingSubmitted((long) appCompatRatingBar.getRating());
                }
                // delegate is notified first, then the dialog is dismissed.
                RatingDialog.this.dismiss();
            }
        });
        ((MaterialButton) inflate.findViewById(ResourceIds.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Cancel dismisses without notifying delegate.
                RatingDialog.this.dismiss();
            }
        });
        return inflate;
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            // The background color comes from resource id 17170445; requireContext() throws
            // IllegalStateException if the fragment is not attached.
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(requireContext(), 17170445)));
            Window window2 = dialog.getWindow();
            Intrinsics.checkNotNull(window2);
            // Width -1 and height -2, whereas ExchangeDialog and LanguageDialog pass -2 for both.
            window2.setLayout(-1, -2);
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onDestroyView() {
        super.onDestroyView();
    }
}

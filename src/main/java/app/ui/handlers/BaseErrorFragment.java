/*
 * Base fragment that shows a non-cancelable error dialog, inflated from R.layout.dialog_error,
 * with a title and a message. It comes in two forms: in the first, OK only dismisses the dialog;
 * in the second, OK also clears SessionPrefs, starts SignInActivity and finishes the hosting
 * activity. Subclasses override clearViewCache, which onDestroyView calls after the superclass
 * teardown. Both dialog methods use requireContext, so they must only be called while the fragment
 * is attached.
 */
package app.ui.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.activities.SignInActivity;

import app.resource.ids.ResourceIds;
import app.progress.SessionPrefs;

import androidx.fragment.app.Fragment;

public class BaseErrorFragment extends Fragment {
    // Subclasses clear their cached view lookups here.
    public void clearViewCache() {
    }

    /**
     * Title and message must be non-null. The OK listener is attached right after show(), before
     * this method returns.
     */
    public final void showErrorDialog(String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "message");
        View inflate = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_error, null);
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(inflate).create();
        // With setCancelable(false), back presses and outside taps do not close the dialog, so the
        // OK button's listener is the only way out.
        dialog.setCancelable(false);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "dialogView");
        TextView textView = (AppCompatTextView) inflate.findViewById(ResourceIds.tv_dialog_error_message);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "dialogView.tv_dialog_error_message");
        textView.setText(str2);

        textView = (AppCompatTextView) inflate.findViewById(ResourceIds.tv_dialog_error_title);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "dialogView.tv_dialog_error_title");
        textView.setText(str);

        Window window = dialog.getWindow();
        kotlin.jvm.internal.Intrinsics.checkNotNull(window);
        // Replaces the default window background with a transparent color, so only the inflated
        // layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(requireContext(), android.R.color.transparent)));
        window = dialog.getWindow();
        kotlin.jvm.internal.Intrinsics.checkNotNull(window);
        window.setLayout(-1, -2);
        dialog.show();

        ((MaterialButton) inflate.findViewById(R.id.btn_ok)).setOnClickListener(new DismissAlertListener(dialog));
    }

    /**
     * Builds the same dialog as showErrorDialog, but here OK ends the session instead of only
     * dismissing the dialog.
     */
    public final void showErrorDialogWithSignIn(String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "message");
        View inflate = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_error, null);
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(inflate).create();
        dialog.setCancelable(false);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "dialogView");
        TextView textView = (AppCompatTextView) inflate.findViewById(ResourceIds.tv_dialog_error_message);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "dialogView.tv_dialog_error_message");
        textView.setText(str2);

        textView = (AppCompatTextView) inflate.findViewById(ResourceIds.tv_dialog_error_title);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "dialogView.tv_dialog_error_title");
        textView.setText(str);

        Window window = dialog.getWindow();
        kotlin.jvm.internal.Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(requireContext(), android.R.color.transparent)));
        window = dialog.getWindow();
        kotlin.jvm.internal.Intrinsics.checkNotNull(window);
        window.setLayout(-1, -2);
        dialog.show();

        ((MaterialButton) inflate.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialog.dismiss();
                // Stored prefs are cleared before SignInActivity starts, so the previous session
                // data is gone before sign-in opens.
                SessionPrefs.INSTANCE.clearPrefs();
                Intent intent = new Intent(BaseErrorFragment.this.requireContext(), SignInActivity.class);
                intent.addFlags(268468224);
                BaseErrorFragment.this.startActivity(intent);
                // Finishing the host activity takes the current screen off the stack.
                BaseErrorFragment.this.requireActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView(), so subclasses drop their cached views once the view
        // hierarchy is torn down.
        clearViewCache();
    }
}

/*
 * Lets the user switch the app language between "my" and "en" from a non-cancelable dialog hosted
 * by MainActivity. onAttach stores the host as mainActivity before any view exists. onCreateView
 * binds the icon and label views to selectMyanmar or selectEnglish. Each of those dismisses the
 * dialog, asks the activity to change language, records the code in selectedLanguage and saves it
 * under language_code. onStart restyles the window once the dialog exists.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.activities.MainActivity;

import app.progress.SessionPrefs;

import app.resource.ids.ResourceIds;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Language picker: the icon and label for Myanmar and for English each apply a language code,
 * while iv_language_close only calls dismiss().
 */
public final class LanguageDialog extends DialogFragment {
    /**
     * Inflated layout, set in onCreateView before the view lookups that follow.
     */
    public View rootView;
    /**
     * Host activity, set in onAttach; the select methods depend on it being non-null.
     */
    public MainActivity mainActivity;
    /**
     * Last code picked here, "my" or "en"; it stays null until a language view is clicked.
     */
    public String selectedLanguage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View inflate = inflater.inflate(R.layout.language_dialog, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…dialog, container, false)");
        rootView = inflate;


        // Cancelling is turned off, so a back press or outside touch does not close the dialog;
        // only the views wired below close it.
        setCancelable(false);
        Dialog dialog = getDialog();
        // The dialog may be null here; when it exists, setCancelable(false) stops the back key from
        // cancelling the dialog.
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        View rootView2 = rootView;
        Intrinsics.checkNotNull(rootView2);
        // The icon and label for one language share one handler, so tapping either gives the same
        // result; each lambda passes this to the static method.
        rootView2.findViewById(ResourceIds.iv_myanmar).setOnClickListener(view -> selectMyanmar(this));
        View rootView3 = rootView;
        Intrinsics.checkNotNull(rootView3);
        rootView3.findViewById(ResourceIds.tv_myanmar).setOnClickListener(view -> selectMyanmar(this));
        View rootView4 = rootView;
        Intrinsics.checkNotNull(rootView4);
        rootView4.findViewById(ResourceIds.iv_english).setOnClickListener(view -> selectEnglish(this));
        View rootView5 = rootView;
        Intrinsics.checkNotNull(rootView5);
        rootView5.findViewById(ResourceIds.tv_english).setOnClickListener(view -> selectEnglish(this));
        View rootView6 = rootView;
        Intrinsics.checkNotNull(rootView6);
        rootView6.findViewById(ResourceIds.iv_language_close).setOnClickListener(view -> LanguageDialog.this.dismiss());

        View rootView7 = rootView;
        Intrinsics.checkNotNull(rootView7);
        return rootView7;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Casting requires the host to be a MainActivity; any other host makes this line throw
        // ClassCastException when the fragment attaches.
        mainActivity = (MainActivity) context;
    }

    /**
     * dismiss() runs first; the code "my" then goes to MainActivity.changeLanguage and is
     * stored under language_code through SessionPrefs.editor.
     */
    public static final void selectMyanmar(LanguageDialog this$0) {

        this$0.dismiss();
        MainActivity mainActivity = this$0.mainActivity;
        // mainActivity is null only if onAttach never ran; the dialog is then already dismissed,
        // and an UninitializedPropertyAccessException naming mContext is thrown with no language
        // change saved.
        if (mainActivity != null) {
            mainActivity.changeLanguage("my");
            this$0.selectedLanguage = "my";
            SharedPreferences.Editor editor = SessionPrefs.editor.putString("language_code", "my");
            // The editor returned by putString is null-checked; apply() writes in the background
            // instead of blocking like commit().
            if (editor != null) {
                editor.apply();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }

    /**
     * Same sequence as selectMyanmar with code "en": dismiss, changeLanguage("en"), set
     * selectedLanguage, then save language_code with apply().
     */
    public static final void selectEnglish(LanguageDialog this$0) {
        this$0.dismiss();
        MainActivity mainActivity = this$0.mainActivity;
        if (mainActivity != null) {
            mainActivity.changeLanguage("en");
            this$0.selectedLanguage = "en";
            SharedPreferences.Editor editor = SessionPrefs.editor.putString("language_code", "en");
            if (editor != null) {
                editor.apply();
            }
        } else {
            // Reached only when onAttach never ran, after dismiss() has already been called.
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // requireContext() throws IllegalStateException if the fragment is not attached at
            // this point.
            Context context = requireContext();
            Intrinsics.checkNotNull(context);
            // Same styling as ExchangeDialog: the window background takes the color of resource id
            // 17170445.
            int c = ContextCompat.getColor(context, 17170445);
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(c));

            Window window2 = dialog.getWindow();
            Intrinsics.checkNotNull(window2);
            // Both dimensions are -2, matching ExchangeDialog.
            window2.setLayout(-2, -2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}

/*
 * Base activity that colours the status bar on creation, wraps its context in the chosen language
 * before attaching, and offers two error dialogs built from the dialog_error layout. Both dialogs
 * put the title and message into the layout's text views and cannot be cancelled by the back key
 * or an outside tap, so they close only through the OK button. The first dialog's button only
 * dismisses it. The second also clears SessionPrefs, starts MainActivity and finishes this
 * activity.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.DorneTroApp;
import com.dornetro.onlinestore.activities.MainActivity;

import app.locale.LanguageManager;
import app.progress.SessionPrefs;
import app.resource.ids.ResourceIds;

/**
 * Subclasses inherit the status bar setup, the language wrapping and both dialog helpers; a
 * subclass that overrides onCreate has to call super to keep the status bar colouring.
 */
public class BaseDialogActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Opaque status bar drawn in the primary colour
        Window window = getWindow();
        window.clearFlags(67108864);
        window.addFlags(Integer.MIN_VALUE);
        // Kotlin intrinsic that throws a NullPointerException naming window if getWindow returned
        // null; the same pattern guards each checked value in this class.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(window, "window");
        // The colour is resolved against this activity's context, which attachBaseContext has
        // already wrapped with the chosen language before onCreate runs.
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary));
    }

    /**
     * Shows a dismiss-only error dialog; its OK button is wired to ErrorDialogDismissListener, so
     * a click closes the dialog and nothing else.
     */
    public final void showErrorDialog(String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "message");
        // Inflated with a null parent, so the root's layout parameters from the XML are not
        // applied; the window size set by setLayout below decides the dialog's width and height.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_error, (ViewGroup) null);
        AlertDialog create = new AlertDialog.Builder(this).setView(inflate).create();
        // With cancelling off, back presses and outside taps leave the dialog open; the OK button
        // is the only way out.
        create.setCancelable(false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "dialogView");
        TextView textView = (TextView) inflate.findViewById(ResourceIds.tv_dialog_error_message);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "dialogView.tv_dialog_error_message");
        textView.setText(str2);
        TextView textView2 = (TextView) inflate.findViewById(ResourceIds.tv_dialog_error_title);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "dialogView.tv_dialog_error_title");
        textView2.setText(str);
        Window window = create.getWindow();
        // Throws at once if the dialog has no window, before the background is replaced.
        kotlin.jvm.internal.Intrinsics.checkNotNull(window);
        // Replaces the dialog window's default background with a ColorDrawable of the given colour
        // resource.
        window.setBackgroundDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(this, 17170445)));
        Window window2 = create.getWindow();
        kotlin.jvm.internal.Intrinsics.checkNotNull(window2);
        window2.setLayout(-1, -2);
        // The dialog is shown before the OK listener is attached; both steps run in this one call
        // on the same thread, so no click can be handled in between.
        create.show();
        ((MaterialButton) inflate.findViewById(R.id.btn_ok)).setOnClickListener(new ErrorDialogDismissListener(create));
    }

    /**
     * Same dialog as showErrorDialog, but its OK button ends the session instead of only closing.
     */
    public final void showErrorDialogAndGoHome(String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "message");
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_error, (ViewGroup) null);
        AlertDialog create = new AlertDialog.Builder(this).setView(inflate).create();
        create.setCancelable(false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "dialogView");
        TextView textView = (TextView) inflate.findViewById(ResourceIds.tv_dialog_error_message);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "dialogView.tv_dialog_error_message");
        textView.setText(str2);
        TextView textView2 = (TextView) inflate.findViewById(ResourceIds.tv_dialog_error_title);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "dialogView.tv_dialog_error_title");
        textView2.setText(str);
        Window window = create.getWindow();
        kotlin.jvm.internal.Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(this, 17170445)));
        Window window2 = create.getWindow();
        kotlin.jvm.internal.Intrinsics.checkNotNull(window2);
        window2.setLayout(-1, -2);
        create.show();
        ((MaterialButton) inflate.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Dismissing before finish keeps the dialog window from outliving the activity
                // that owns it.
                create.dismiss();
                // Stored preferences are cleared before MainActivity is started.
                SessionPrefs.INSTANCE.clearPrefs();
                // Restart MainActivity in a fresh task
                Intent intent = new Intent(BaseDialogActivity.this, MainActivity.class);
                intent.addFlags(268468224);
                BaseDialogActivity.this.startActivity(intent);
                // finish removes this activity as well; the flags on the intent decide what
                // happens to the rest of the task.
                BaseDialogActivity.this.finish();
            }
        });
    }

    @Override
    public void attachBaseContext(Context context) {
        // The context is wrapped with the chosen language before it is attached, so resources load
        // in that language. DorneTroApp.localeManager must be set before any such activity is
        // created, or this throws.
        LanguageManager languageManager = DorneTroApp.localeManager;
        if (languageManager != null) {
            super.attachBaseContext(languageManager.applyLanguage(context));
        } else {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached and only ends the branch for the compiler.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("localeManager");
            throw null;
        }
    }
}

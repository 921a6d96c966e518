/*
 * Routes taps on the account screen to the matching action, chosen by the integer type fixed at
 * construction, with target always cast to AccountFragment. Most codes first read
 * SessionPrefs.INSTANCE.getUser(). When a user is present they open the wanted activity from the
 * fragment, otherwise they open SignInActivity instead, so the session singleton decides the
 * destination on every tap. Code 4 builds a logout confirmation dialog and hands its buttons to
 * AccountConfirmListener and DismissDialogListener, code 7 navigates inside MainActivity and code
 * 3 forwards to the fragment's listener. Codes 0, 1, 2 and 12 open their screens with no session
 * check.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.activities.ActiveOrderActivity;
import com.dornetro.onlinestore.activities.ChangePasswordActivity;
import com.dornetro.onlinestore.activities.HelpCenterActivity;
import com.dornetro.onlinestore.activities.MainActivity;
import com.dornetro.onlinestore.activities.MyAddressActivity;
import com.dornetro.onlinestore.activities.NotificationActivity;
import com.dornetro.onlinestore.activities.PastOrderActivity;
import com.dornetro.onlinestore.activities.PointExchangeActivity;
import com.dornetro.onlinestore.activities.PointHistoryActivity;
import com.dornetro.onlinestore.activities.ProfileEditActivity;
import com.dornetro.onlinestore.activities.ShopLocationActivity;
import com.dornetro.onlinestore.activities.SignInActivity;
import com.dornetro.onlinestore.activities.WalletHistoryActivity;
import com.dornetro.onlinestore.fragments.AccountFragment;

import java.util.Objects;

import app.resource.ids.ResourceIds;
import app.callbacks.ActionListener;
import app.ui.handlers.AccountConfirmListener;
import app.ui.handlers.DismissDialogListener;
import app.progress.SessionPrefs;

/**
 * One instance is made per view and action, and the two final fields decide its whole behaviour,
 * so the same class serves fourteen action codes.
 */
public final class AccountFragmentClickListener implements View.OnClickListener {
    /**
     * Action code from 0 to 13; any other value makes onClick take the default branch.
     */
    public final int type;
    /**
     * Held as Object, but every branch casts it to AccountFragment, so any other object fails with
     * ClassCastException on the first tap.
     */
    public final Object target;

    public AccountFragmentClickListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        int type = this.type;
        switch (type) {
            default: {
                // throw null raises NullPointerException, so an unknown code fails on the tap
                // rather than doing nothing.
                throw null;
            }
            // Profile: a stored user opens ProfileEditActivity. With no user the same tap leads to
            // SignInActivity, built here with a plain Intent rather than the
            // SignInActivity.newIntent that the other branches use.
            case 13: {
                final SessionPrefs sessionPrefs = SessionPrefs.INSTANCE;
                if (sessionPrefs.getUser() != null) {
                    final AccountFragment fragment = (AccountFragment) this.target;
                    final Context context = AccountFragment.contextOf(fragment);
                    fragment.startActivity(new Intent(context, ProfileEditActivity.class));
                    return;
                }
                final Intent intent = new Intent(AccountFragment.contextOf((AccountFragment) this.target), SignInActivity.class);
                ((AccountFragment) this.target).startActivity(intent);
                return;
            }
            // Notifications open whether or not a user is signed in.
            case 12: {
                ((AccountFragment) this.target).startActivity(NotificationActivity.newIntent(AccountFragment.contextOf((AccountFragment) this.target)));
                return;
            }
            // Addresses: the false argument is passed to MyAddressActivity.newIntent as is, and
            // without a user the tap goes to sign-in.
            case 11: {
                if (SessionPrefs.INSTANCE.getUser() != null) {
                    ((AccountFragment) this.target).startActivity(MyAddressActivity.newIntent(AccountFragment.contextOf((AccountFragment) this.target), false));
                    return;
                }
                ((AccountFragment) this.target).startActivity(SignInActivity.newIntent(AccountFragment.contextOf((AccountFragment) this.target)));
                return;
            }
            // Wallet history, and point history and point exchange below, follow the same pattern:
            // signed in opens the screen, signed out opens sign-in.
            case 10: {
                if (SessionPrefs.INSTANCE.getUser() != null) {
                    final AccountFragment fragment = (AccountFragment) this.target;
                    final Context context = AccountFragment.contextOf(fragment);
                    fragment.startActivity(new Intent(context, WalletHistoryActivity.class));
                    return;
                }
                ((AccountFragment) this.target).startActivity(SignInActivity.newIntent(AccountFragment.contextOf((AccountFragment) this.target)));
                return;
            }
            case 9: {
                if (SessionPrefs.INSTANCE.getUser() != null) {
                    final AccountFragment fragment = (AccountFragment) this.target;
                    final Context context = AccountFragment.contextOf(fragment);
                    fragment.startActivity(new Intent(context, PointHistoryActivity.class));
                    return;
                }
                ((AccountFragment) this.target).startActivity(SignInActivity.newIntent(AccountFragment.contextOf((AccountFragment) this.target)));
                return;
            }
            case 8: {
                if (SessionPrefs.INSTANCE.getUser() != null) {
                    final AccountFragment fragment = (AccountFragment) this.target;
                    final Context context = AccountFragment.contextOf(fragment);
                    fragment.startActivity(new Intent(context, PointExchangeActivity.class));
                    return;
                }
                ((AccountFragment) this.target).startActivity(SignInActivity.newIntent(AccountFragment.contextOf((AccountFragment) this.target)));
                return;
            }
            // The wishlist is a destination of MainActivity's nav host, not a separate activity,
            // so the fragment's mainActivity reference must be set before the tap; if it is still
            // null an IllegalStateException is thrown.
            case 7: {
                final MainActivity mainActivity = ((AccountFragment) this.target).mainActivity;
                if (mainActivity != null) {
                    androidx.navigation.Navigation.findNavController(mainActivity, R.id.nav_host_fragment).navigate(R.id.nav_wishlist, null, null);
                    return;
                }
                throw new IllegalStateException("mActivity has not been initialized");
            }
            // Past orders, and active orders in the next branch, require a user, else sign-in
            // opens.
            case 6: {
                if (SessionPrefs.INSTANCE.getUser() != null) {
                    final AccountFragment fragment = (AccountFragment) this.target;
                    final Context context = AccountFragment.contextOf(fragment);
                    fragment.startActivity(new Intent(context, PastOrderActivity.class));
                    return;
                }
                ((AccountFragment) this.target).startActivity(SignInActivity.newIntent(AccountFragment.contextOf((AccountFragment) this.target)));
                return;
            }
            case 5: {
                final SessionPrefs sessionPrefs = SessionPrefs.INSTANCE;
                final boolean loggedIn = sessionPrefs.getUser() != null;
                final AccountFragment fragment = (AccountFragment) this.target;
                if (loggedIn) {
                    final Context context = AccountFragment.contextOf(fragment);
                    fragment.startActivity(new Intent(context, ActiveOrderActivity.class));
                    return;
                }
                fragment.startActivity(SignInActivity.newIntent(AccountFragment.contextOf((AccountFragment) this.target)));
                return;
            }
            // Logout asks for confirmation first. With no user, a short Toast (duration 0 is
            // Toast.LENGTH_SHORT) says nobody is signed in and no dialog appears.
            case 4: {
                if (SessionPrefs.INSTANCE.getUser() != null) {
                    final AccountFragment fragment = (AccountFragment) this.target;
                    // Reads the fragment's mContext field directly instead of calling contextOf;
                    // if it was never set, the tap throws IllegalStateException before any dialog
                    // is built.
                    final Context mContext = fragment.mContext;
                    if (mContext == null) {
                        throw new IllegalStateException("mContext has not been initialized");
                    }
                    final String message = fragment.getString(R.string.str_logout_confirmation);
                    // The layout is inflated with a null parent, so its root layout params are not
                    // applied and the size is set on the window instead.
                    final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirmation, null);
                    final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(dialogView).create();
                    if (dialog != null) {
                        // A transparent window background lets the layout's own background show in
                        // place of the default dialog frame; -1 and -2 are MATCH_PARENT width and
                        // WRAP_CONTENT height.
                        final Window window = dialog.getWindow();
                        Objects.requireNonNull(window);
                        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, android.R.color.transparent)));
                        final Window layoutWindow = dialog.getWindow();
                        Objects.requireNonNull(layoutWindow);
                        layoutWindow.setLayout(-1, -2);
                    }
                    // The message view is reached through dialogView, while the buttons below are
                    // looked up through dialog.findViewById, which finds them only once the dialog
                    // has installed its content on show.
                    dialog.show();
                    final TextView textView = (TextView) dialogView.findViewById(ResourceIds.tv_confirm_message);
                    textView.setText(message);
                    dialog.show();
                    // OK is wired to AccountConfirmListener, which receives both the fragment and
                    // the dialog; cancel is wired to DismissDialogListener, which gets only the
                    // dialog.
                    final MaterialButton materialButton = (MaterialButton) dialog.findViewById(R.id.btn_ok);
                    final AccountConfirmListener accountConfirmListener = new AccountConfirmListener(fragment, dialog);
                    materialButton.setOnClickListener(accountConfirmListener);
                    final Button button = (Button) dialog.findViewById(R.id.btn_cancel);
                    final DismissDialogListener dismissDialogListener = new DismissDialogListener(dialog);
                    button.setOnClickListener(dismissDialogListener);
                    return;
                }
                Toast.makeText(AccountFragment.contextOf((AccountFragment) this.target), ((AccountFragment) this.target).getString(R.string.str_not_yet_login), 0).show();
                return;
            }
            // Forwards to the fragment's listener, an ActionListener; a null listener throws
            // IllegalStateException rather than ignoring the tap.
            case 3: {
                final ActionListener listener = ((AccountFragment) this.target).listener;
                if (listener == null) {
                    throw new IllegalStateException("mDelegate has not been initialized");
                }
                listener.onActionTriggered();
                return;
            }
            // Codes 2, 1 and 0 open change password, help center and shop location with no session
            // check.
            case 2: {
                final AccountFragment fragment = (AccountFragment) this.target;
                final Context context = AccountFragment.contextOf(fragment);
                fragment.startActivity(new Intent(context, ChangePasswordActivity.class));
                return;
            }
            case 1: {
                final AccountFragment fragment = (AccountFragment) this.target;
                final Context context = AccountFragment.contextOf(fragment);
                fragment.startActivity(new Intent(context, HelpCenterActivity.class));
                return;
            }
            case 0: {
                final AccountFragment fragment = (AccountFragment) this.target;
                final Context context = AccountFragment.contextOf(fragment);
                fragment.startActivity(new Intent(context, ShopLocationActivity.class));
                return;
            }
        }
    }
}

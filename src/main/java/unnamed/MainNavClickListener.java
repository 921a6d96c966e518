/*
 * Opens account-related screens from MainActivity according to type: 0 goes to
 * ProfileEditActivity, 1 to SignInActivity and 2 to SignUpActivity. Each is started with an
 * explicit Intent from the activity itself, and none of these branches checks whether a user is
 * signed in.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dornetro.onlinestore.activities.MainActivity;
import com.dornetro.onlinestore.activities.ProfileEditActivity;
import com.dornetro.onlinestore.activities.SignInActivity;
import com.dornetro.onlinestore.activities.SignUpActivity;

public final class MainNavClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Must be the MainActivity, since each branch casts it.
     */
    public final Object target;

    public MainNavClickListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            default: {
                // Types outside 0 to 2 throw NullPointerException.
                throw null;
            }
            case 2: {
                final Intent intent = new Intent((MainActivity) this.target, SignUpActivity.class);
                ((MainActivity) this.target).startActivity(intent);
                return;
            }
            case 1: {
                final Intent signInIntent = new Intent((MainActivity) this.target, SignInActivity.class);
                ((MainActivity) this.target).startActivity(signInIntent);
                return;
            }
            case 0: {
                final MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.startActivity(new Intent(mainActivity, ProfileEditActivity.class));
                return;
            }
        }
    }
}

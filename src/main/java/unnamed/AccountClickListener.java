/*
 * Routes taps on the account screen to the sign-in or sign-up screen. The action id given at
 * construction picks the branch on each click. The target must be the AccountFragment whose
 * context builds the intent and which starts the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dornetro.onlinestore.activities.SignInActivity;
import com.dornetro.onlinestore.activities.SignUpActivity;
import com.dornetro.onlinestore.fragments.AccountFragment;

public final class AccountClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final Object target;

    public AccountClickListener(int actionId, Object targetVal) {
        action = actionId;
        target = targetVal;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 opens sign-in and action 1 opens sign-up; any other id reaches throw null,
        // which throws a NullPointerException.
        switch (action) {
            case 0:
                AccountFragment accountFragmentOne = (AccountFragment) target;
                Intent intentOne = new Intent(AccountFragment.contextOf(accountFragmentOne), SignInActivity.class);
                accountFragmentOne.startActivity(intentOne);
                break;
            case 1:
                AccountFragment accountFragmentTwo = (AccountFragment) target;
                Intent intentTwo = new Intent(AccountFragment.contextOf(accountFragmentTwo), SignUpActivity.class);
                accountFragmentTwo.startActivity(intentTwo);
                break;
            default:
                throw null;
        }
    }

}

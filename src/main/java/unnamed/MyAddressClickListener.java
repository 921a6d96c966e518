/*
 * Handles the address list's buttons on a MyAddressActivity target: 1 opens AddNewAddressActivity,
 * and 0 calls the static refreshAddresses with the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dornetro.onlinestore.activities.AddNewAddressActivity;
import com.dornetro.onlinestore.activities.MyAddressActivity;

public final class MyAddressClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MyAddressClickListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            default: {
                // Any other type throws NullPointerException.
                throw null;
            }
            case 1: {
                final MyAddressActivity myAddressActivity = (MyAddressActivity) this.target;
                // The add screen is started without extras or a result request, so this call
                // returns nothing about the new address to the list.
                myAddressActivity.startActivity(new Intent(myAddressActivity, AddNewAddressActivity.class));
                return;
            }
            case 0: {
                MyAddressActivity.refreshAddresses((MyAddressActivity) this.target);
                return;
            }
        }
    }
}

/*
 * Dispatches the add-address screen's buttons by type, always against an AddNewAddressActivity
 * target: 0 closes the screen, 1 calls submitAddress and 2 opens PickUpMapActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dornetro.onlinestore.activities.AddNewAddressActivity;
import com.dornetro.onlinestore.activities.PickUpMapActivity;

public final class AddNewAddressClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public AddNewAddressClickListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            default: {
                // Types other than 0, 1 and 2 throw NullPointerException.
                throw null;
            }
            case 2: {
                final AddNewAddressActivity addNewAddressActivity = (AddNewAddressActivity) this.target;
                // Both extras carry the same boxed 0.0 whatever the form holds, so the map never
                // starts from the user's current entry.
                final Double coordinate = 0.0;
                final Intent intent = new Intent(addNewAddressActivity, PickUpMapActivity.class);
                intent.putExtra("LATTITUDE", coordinate);
                intent.putExtra("LONGITUDE", coordinate);
                addNewAddressActivity.startActivity(intent);
                return;
            }
            case 1: {
                ((AddNewAddressActivity) this.target).submitAddress();
                return;
            }
            case 0: {
                ((AddNewAddressActivity) this.target).finish();
                return;
            }
        }
    }
}

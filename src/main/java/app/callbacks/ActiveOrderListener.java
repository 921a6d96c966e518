/*
 * Callback contract passing the selected ActiveOrderVO to its implementer.
 */
package app.callbacks;

import com.dornetro.onlinestore.models.ActiveOrderVO;

public interface ActiveOrderListener {
    void onActiveOrderSelected(ActiveOrderVO activeOrderVO);
}

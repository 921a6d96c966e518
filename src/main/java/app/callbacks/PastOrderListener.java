/*
 * Callback contract handing the clicked PastOrderVO to its implementer.
 */
package app.callbacks;

import com.dornetro.onlinestore.models.PastOrderVO;

public interface PastOrderListener {
    void onPastOrderClick(PastOrderVO pastOrderVO);
}

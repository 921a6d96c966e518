/*
 * Callback contract reporting a new int quantity together with the affected ItemVO.
 */
package app.callbacks;

import com.dornetro.onlinestore.models.ItemVO;

public interface ItemListener {
    void onItemChanged(int quantity,ItemVO itemVO);
}

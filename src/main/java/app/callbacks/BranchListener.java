/*
 * Callback contract delivering the selected BranchVO to its implementer.
 */
package app.callbacks;

import com.dornetro.onlinestore.models.BranchVO;

public interface BranchListener {
    void onBranchSelected(BranchVO branchVO);
}

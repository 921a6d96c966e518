/*
 * Click handler for one branch: a tap passes the stored BranchVO to the BranchListener of the
 * ShopLocationAdapter that created it.
 */
package app.adapter;

import android.view.View;

import com.dornetro.onlinestore.models.BranchVO;

public final class BranchClickListener implements View.OnClickListener {

    public final BranchVO branch;
    public final ShopLocationAdapter adapter;
    public BranchClickListener(ShopLocationAdapter adapter, BranchVO branch) {
        this.branch = branch;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onBranchSelected(this.branch);
    }

}

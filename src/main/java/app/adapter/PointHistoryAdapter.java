/*
 * Inflates point-history rows for a RecyclerView but binds no data into them.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.WalletHistoryVO;

public final class PointHistoryAdapter extends ItemAdapter<WalletHistoryVO> {
    public PointHistoryAdapter(Context context) {
        super(context);
    }

    /**
     * Leaves each row as inflated. The model is never read, and it is null for positions past the
     * end of items.
     */
    @Override
    public void bindItem(ItemViewHolder itemViewHolder, WalletHistoryVO walletHistoryVO, int i) {
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_point_history, viewGroup, false);
        return inflate;
    }

    /**
     * Always reports 7 rows, whatever items holds.
     */
    @Override
    public int getItemCount() {
        return 7;
    }
}

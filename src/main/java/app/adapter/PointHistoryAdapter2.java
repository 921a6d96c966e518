/*
 * Point history list adapter that inflates the point history row layout for each position it is
 * asked to bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.PointHistoryVO;

public final class PointHistoryAdapter2 extends ItemAdapter {

    public PointHistoryAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at seven rather than taken from any data, so the list always asks for
        // exactly seven rows.
        return 7;
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_point_history, viewGroup, false);
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, Object data, int position) {
        // Each item must be a PointHistoryVO, or the cast fails.
        PointHistoryVO itemVO = (PointHistoryVO)data;
    }
}

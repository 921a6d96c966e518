/*
 * Binds waiting-time entries into single-line RecyclerView rows through ItemAdapter, with no click
 * handling.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ResourceIds;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.WaitingTimeVO;

public final class WaitingTimeAdapter extends ItemAdapter<WaitingTimeVO> {
    public WaitingTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ItemViewHolder itemViewHolder, WaitingTimeVO waitingTimeVO, int i) {
        TextView textView2 = (AppCompatTextView) itemViewHolder.itemView.findViewById(ResourceIds.tv_waiting_time);
        // Builds "* name - text", so name "Soup" and text "10 min" give "* Soup - 10 min".
        StringBuilder sb2 = new StringBuilder();
        sb2.append("* ");
        // A null model, which ItemAdapter passes for positions past its list, puts the word "null"
        // in both slots instead of throwing.
        sb2.append(waitingTimeVO == null ? null : waitingTimeVO.getItemName());
        sb2.append(" - ");
        sb2.append(waitingTimeVO == null ? null : waitingTimeVO.getWaitingTimeText());
        textView2.setText(sb2.toString());
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_waiting_time, viewGroup, false);
        return inflate;
    }
}

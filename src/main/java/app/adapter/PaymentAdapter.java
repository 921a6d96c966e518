/*
 * Gives subclasses a RecyclerView adapter whose row count is itemList's size and whose rows all
 * inflate item_payment_method. Each bind passes the row position and the whole itemList to
 * bindPayment, which subclasses implement to fill the row. itemList is public and mutable, so a
 * change to it shows only after the adapter is notified.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dornetro.onlinestore.R;

import java.util.ArrayList;

/**
 * Base of the payment method list: holds itemList and hands each row to bindPayment.
 */
public abstract class PaymentAdapter<T> extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {
    public final Context context;
    public ArrayList<T> itemList = new ArrayList<>();

    public abstract void bindPayment(PaymentViewHolder paymentViewHolder, int i, ArrayList<T> arrayList);

    public PaymentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Adds nothing to RecyclerView.ViewHolder, so binding code finds child views through itemView.
     */
    public static final class PaymentViewHolder extends RecyclerView.ViewHolder {
        public PaymentViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the stored context, not the parent's, and with attachToRoot false as
        // RecyclerView requires.
        return new PaymentViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_payment_method, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder paymentViewHolder, int i) {
        bindPayment(paymentViewHolder, i, this.itemList);
    }
}

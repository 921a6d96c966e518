/*
 * Base RecyclerView adapter that keeps a list of models and leaves row views to subclasses.
 * onCreateViewHolder wraps the view from createItemView in an ItemViewHolder, and onBindViewHolder
 * hands the model at that position to bindItem. setItems replaces the list and redraws every row.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter<MODEL> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    public ArrayList<MODEL> items;

    public abstract View createItemView(Context context, ViewGroup viewGroup, int i);

    public abstract void bindItem(ItemViewHolder itemViewHolder, MODEL model, int i);

    public ItemAdapter(Context context2) {
        this.context = context2;
        this.items = new ArrayList<>();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        @SuppressLint({"UseSparseArrays"})
        public ItemViewHolder(View view) {
            super(view);
        }
    }

    public final void setItems(List<? extends MODEL> list) {
        // The list is kept by reference, not copied. It must be an ArrayList at runtime, or the
        // cast throws.
        this.items = (ArrayList) list;
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(createItemView(this.context, viewGroup, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Positions past the end of the list bind a null model, which happens when a subclass
        // reports more rows than the list holds.
        bindItem((ItemViewHolder) viewHolder, i < this.items.size() ? this.items.get(i) : null, i);
    }
}

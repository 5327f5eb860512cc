/*
 * Shows a list of EdgeItem entries in a RecyclerView, with one inflated EdgeItemBinding row per
 * item. setItems must supply the list before the RecyclerView asks for a count. Each bind draws
 * three things: a checked or unchecked marker from the item's selected flag, a preview image
 * chosen by matching the item's name, and the name itself. Taps on the check marker report a
 * selection to the EdgeItemListener, and taps on the setting icon report a removal. The listener
 * can call setItemSelected back to change an item's flag and redraw just that row.
 */
package app.calvovo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.R;

import java.util.List;

import ui.binding.EdgeItemBinding;
import com.bumptech.glide.Glide;
import model.EdgeItem;

public class EdgeItemAdapter extends RecyclerView.Adapter<EdgeItemAdapter.EdgeItemViewHolder> {
    /**
     * Used for Glide requests, for drawable lookups through ContextCompat, and for the
     * LayoutInflater in onCreateViewHolder.
     */
    private final Context context;
    /**
     * The caller's list, held by reference and null until setItems runs; changes made to it
     * elsewhere reach the screen only after a notify call.
     */
    private List<EdgeItem> items;
    /**
     * Receives the taps forwarded by onItemClick and onRemoveClick.
     */
    private final EdgeItemListener listener;

    /**
     * Callbacks to whoever owns the list: onItemSelected comes from the check marker with the item
     * and the position captured at bind time, and onItemRemoved comes from the setting icon.
     */
    public interface EdgeItemListener {
        void onItemSelected(EdgeItem edgeItem, int position);

        void onItemRemoved(EdgeItem edgeItem);
    }

    public EdgeItemAdapter(Context context, EdgeItemListener edgeItemListener) {
        this.context = context;
        this.listener = edgeItemListener;
    }

    /**
     * Changes the flag on the model object itself, then rebinds only that row so onBindViewHolder
     * redraws its marker; position must lie within the current list or List.get throws.
     */
    public void setItemSelected(int position, boolean selected) {
        this.items.get(position).setSelected(selected);
        notifyItemChanged(position);
    }

    class EdgeItemViewHolder extends RecyclerView.ViewHolder {
        EdgeItemBinding binding;

        EdgeItemViewHolder(EdgeItemBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }

    @Override
    public void onBindViewHolder(EdgeItemViewHolder edgeItemViewHolder, int position) {
        // Puts the name view in the selected state, which a TextView needs before a
        // marquee-ellipsized label will scroll.
        edgeItemViewHolder.binding.tvNameOfEdge.setSelected(true);
        if (this.items.get(edgeItemViewHolder.getAdapterPosition()).isSelected()) {
            edgeItemViewHolder.binding.ivChecked.setBackgroundResource(R.drawable.ic_edge_selected);
        } else {
            edgeItemViewHolder.binding.ivChecked.setBackgroundResource(R.drawable.ic_edge_unselected);
        }
        // A name that matches none of the cases below changes neither the preview image nor the
        // setting icon's visibility, so the row keeps whatever the recycled view last showed.
        String str = this.items.get(position).getName();
        // Pick the preview icon and whether the settings button is shown for each edge type
        switch (str) {
            case "Alarm":
                Glide.with(this.context).load(ContextCompat.getDrawable(context, R.drawable.png_alarm)).into(edgeItemViewHolder.binding.ivEdgeDisplay);
                edgeItemViewHolder.binding.ivSetting.setVisibility(View.VISIBLE);
                break;
            case "Application":
                Glide.with(this.context).load(ContextCompat.getDrawable(context, R.drawable.png_apps)).into(edgeItemViewHolder.binding.ivEdgeDisplay);
                edgeItemViewHolder.binding.ivSetting.setVisibility(View.VISIBLE);
                break;
            case "Browser with URL":
                Glide.with(this.context).load(ContextCompat.getDrawable(context, R.drawable.png_browser_url)).into(edgeItemViewHolder.binding.ivEdgeDisplay);
                edgeItemViewHolder.binding.ivSetting.setVisibility(View.VISIBLE);
                break;
            case "Calculator":
                Glide.with(this.context).load(ContextCompat.getDrawable(context, R.drawable.png_calculator)).into(edgeItemViewHolder.binding.ivEdgeDisplay);
                edgeItemViewHolder.binding.ivSetting.setVisibility(View.GONE);
                break;
            case "Calendar":
                Glide.with(this.context).load(ContextCompat.getDrawable(context, R.drawable.png_calender)).into(edgeItemViewHolder.binding.ivEdgeDisplay);
                edgeItemViewHolder.binding.ivSetting.setVisibility(View.GONE);
                break;
            case "Contact":
                Glide.with(this.context).load(ContextCompat.getDrawable(context, R.drawable.contact)).into(edgeItemViewHolder.binding.ivEdgeDisplay);
                edgeItemViewHolder.binding.ivSetting.setVisibility(View.VISIBLE);
                break;
            case "Files":
                Glide.with(this.context).load(ContextCompat.getDrawable(context, R.drawable.png_files)).into(edgeItemViewHolder.binding.ivEdgeDisplay);
                edgeItemViewHolder.binding.ivSetting.setVisibility(View.VISIBLE);
                break;
            case "Notes":
                Glide.with(this.context).load(ContextCompat.getDrawable(context, R.drawable.png_notes)).into(edgeItemViewHolder.binding.ivEdgeDisplay);
                edgeItemViewHolder.binding.ivSetting.setVisibility(View.VISIBLE);
                break;
            case "Notification":
                Glide.with(this.context).load(ContextCompat.getDrawable(context, R.drawable.png_notification)).into(edgeItemViewHolder.binding.ivEdgeDisplay);
                edgeItemViewHolder.binding.ivSetting.setVisibility(View.VISIBLE);
                break;
            case "Quick setting":
                Glide.with(this.context).load(ContextCompat.getDrawable(context, R.drawable.png_quicktools)).into(edgeItemViewHolder.binding.ivEdgeDisplay);
                edgeItemViewHolder.binding.ivSetting.setVisibility(View.GONE);
                break;
            case "Social Apps":
                Glide.with(this.context).load(ContextCompat.getDrawable(context, R.drawable.png_socialapps)).into(edgeItemViewHolder.binding.ivEdgeDisplay);
                edgeItemViewHolder.binding.ivSetting.setVisibility(View.VISIBLE);
                break;
            case "World Clock":
                Glide.with(this.context).load(ContextCompat.getDrawable(context, R.drawable.png_world_clock)).into(edgeItemViewHolder.binding.ivEdgeDisplay);
                edgeItemViewHolder.binding.ivSetting.setVisibility(View.VISIBLE);
                break;
        }
        // The setting icon's drawable is set on every bind, whether or not the switch above made
        // the icon visible.
        edgeItemViewHolder.binding.ivSetting.setBackgroundResource(R.drawable.ic_edge_setting);
        edgeItemViewHolder.binding.tvNameOfEdge.setText(this.items.get(edgeItemViewHolder.getAdapterPosition()).getName());
        // Listeners are set again on each bind so a recycled holder reports its current row; this
        // lambda captures the position passed to this bind.
        edgeItemViewHolder.binding.ivChecked.setOnClickListener(view -> onItemClick(edgeItemViewHolder, position, view));
        edgeItemViewHolder.binding.ivSetting.setOnClickListener(view -> onRemoveClick(edgeItemViewHolder, view));
    }

    /**
     * Reads the holder's live adapter position at tap time and does nothing when it is
     * NO_POSITION, for example while the row is being removed.
     */
    private void onRemoveClick(EdgeItemViewHolder edgeItemViewHolder, View view) {
        int adapterPosition = edgeItemViewHolder.getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION) {
            this.listener.onItemRemoved(this.items.get(adapterPosition));
        }
    }

    /**
     * The guard compares against -1, the value of RecyclerView.NO_POSITION, but the item and index
     * passed to the listener come from the position captured when the row was bound.
     */
    private void onItemClick(EdgeItemViewHolder edgeItemViewHolder, int position, View view) {
        if (edgeItemViewHolder.getAdapterPosition() != -1) {
            this.listener.onItemSelected(this.items.get(position), position);
        }
    }

    @Override
    public EdgeItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates against the parent so the row gets the right layout params, but with
        // attachToParent false because RecyclerView attaches the row itself.
        return new EdgeItemViewHolder(EdgeItemBinding.inflate(LayoutInflater.from(context), viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Reads the list stored by setItems, so setItems has to run before the RecyclerView first
        // asks for a count.
        return this.items.size();
    }

    /**
     * Swaps in the new list and rebinds every row, because no narrower change notice is sent.
     */
    public void setItems(List<EdgeItem> list) {
        this.items = list;
        notifyDataSetChanged();
    }
}

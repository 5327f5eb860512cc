/*
 * Shows BrowserLink entries as tiles tinted with each link's color and, when the link has a name,
 * its initial and name, and passes the link of a tapped tile to a ColorSelectListener. The list
 * comes from setItems, which keeps it by reference and triggers a full rebind.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.BrowserLink;
import ui.binding.BrowserItemBinding;

public class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.ColorViewHolder> {
    private Context context;
    private List<BrowserLink> items;
    private ColorSelectListener listener;

    public interface ColorSelectListener {
        void onColorSelected(BrowserLink browserLink);
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {
        BrowserItemBinding binding;

        ColorViewHolder(BrowserItemBinding browserItemBinding) {
            super(browserItemBinding.getRootView());
            this.binding = browserItemBinding;
        }
    }

    public ColorListAdapter(Context context, ColorSelectListener colorSelectListener) {
        this.context = context;
        this.listener = colorSelectListener;
    }

    private void onItemClicked(ColorViewHolder colorViewHolder, View view) {
        // The position is read at tap time rather than captured at bind, so the reported link
        // follows moved rows; taps at NO_POSITION are ignored.
        int position = colorViewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        this.listener.onColorSelected(this.items.get(position));
    }

    /**
     * Reads the link through getAdapterPosition() instead of the position argument, and mutates
     * the background so that tinting one tile leaves the others alone.
     */
    @Override
    public void onBindViewHolder(final ColorViewHolder colorViewHolder, int position) {
        ((GradientDrawable) colorViewHolder.binding.rlBrowserItem.getBackground().mutate()).setColor(Color.parseColor(this.items.get(colorViewHolder.getAdapterPosition()).getColor()));
        // With a null name both text views are left unchanged, so a reused holder keeps its
        // earlier text; a non-null name must be non-empty for charAt(0).
        if (this.items.get(colorViewHolder.getAdapterPosition()).getName() != null) {
            colorViewHolder.binding.tvBrowserInitial.setText(String.format("%s", Character.valueOf(this.items.get(colorViewHolder.getAdapterPosition()).getName().charAt(0))));
            colorViewHolder.binding.tvBrowserName.setText(this.items.get(colorViewHolder.getAdapterPosition()).getName());
        }
        // A new listener is set on each bind, replacing the one from the holder's previous use.
        colorViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ColorListAdapter.this.onItemClicked(colorViewHolder, view);
            }
        });
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ColorViewHolder(BrowserItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false));
    }

    public void setItems(List<BrowserLink> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}

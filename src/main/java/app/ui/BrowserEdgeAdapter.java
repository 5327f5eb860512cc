/*
 * Shows BrowserLink entries as colored tiles with the first letter of the name and the full name,
 * and reports a tap anywhere on a tile to a BrowserRemoveListener along with that tile's link. A
 * compact flag set at construction chooses the row layout and hides the remove icon. items starts
 * null, so setItems must run before the count is asked for.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.R;

import java.util.List;

import app.model.BrowserLink;

public class BrowserEdgeAdapter extends RecyclerView.Adapter<BrowserEdgeAdapter.BrowserEdgeViewHolder> {
    private Context context;
    private List<BrowserLink> items;
    private BrowserRemoveListener listener;
    /**
     * Set once in the constructor; it switches both the layout inflated in onCreateViewHolder and
     * the remove icon's visibility in onBindViewHolder.
     */
    private boolean compact = false;

    public interface BrowserRemoveListener {
        void onRemove(BrowserLink browserLink);
    }

    class BrowserEdgeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        BrowserRemoveListener listener;
        AppCompatImageView removeButton;
        RelativeLayout container;
        AppCompatImageView icon;
        AppCompatTextView initial;
        AppCompatTextView title;

        @Override
        public void onClick(View view) {
            // The position is read at click time, so taps follow moved rows; NO_POSITION, as while
            // a row is being removed, is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            this.listener.onRemove(BrowserEdgeAdapter.this.items.get(position));
        }

        BrowserEdgeViewHolder(View view, BrowserRemoveListener browserRemoveListener) {
            super(view);
            this.listener = browserRemoveListener;
            this.title = (AppCompatTextView) view.findViewById(R.id.tvBrowserEdgeName);
            this.container = (RelativeLayout) view.findViewById(R.id.rlBrItem);
            this.initial = (AppCompatTextView) view.findViewById(R.id.tvBrowserEdgeInitial);
            this.icon = (AppCompatImageView) view.findViewById(R.id.ivBrowserEdgeBackground);
            this.removeButton = (AppCompatImageView) view.findViewById(R.id.ivRemoveBrowser);
            // The whole row is the click target, not only removeButton.
            view.setOnClickListener(this);
        }
    }

    public BrowserEdgeAdapter(Context context, BrowserRemoveListener browserRemoveListener, boolean compact) {
        this.context = context;
        this.compact = compact;
        this.listener = browserRemoveListener;
    }

    @Override
    public void onBindViewHolder(BrowserEdgeViewHolder browserEdgeViewHolder, int position) {
        // The non-compact branch allows a layout without the remove icon, while the compact branch
        // expects it to be present.
        if (this.compact) {
            browserEdgeViewHolder.removeButton.setVisibility(View.GONE);
        } else if (browserEdgeViewHolder.removeButton != null) {
            browserEdgeViewHolder.removeButton.setVisibility(View.VISIBLE);
        }
        // mutate() below gives this row its own background drawable, so tinting it leaves other
        // rows alone; the color string must be one Color.parseColor accepts, or it throws.
        browserEdgeViewHolder.title.setSelected(true);
        ((GradientDrawable) browserEdgeViewHolder.container.getBackground().mutate()).setColor(Color.parseColor(this.items.get(browserEdgeViewHolder.getAdapterPosition()).getColor()));
        // The initial is the name's first character, e.g. "Mail" shows "M", so names must be
        // non-empty for charAt(0).
        browserEdgeViewHolder.initial.setText(String.format("%s", Character.valueOf(this.items.get(browserEdgeViewHolder.getAdapterPosition()).getName().charAt(0))));
        browserEdgeViewHolder.title.setText(this.items.get(browserEdgeViewHolder.getAdapterPosition()).getName());
    }

    @Override
    public BrowserEdgeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Compact mode inflates item_browser_edge_view; otherwise item_browser_edge.
        if (this.compact) {
            return new BrowserEdgeViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_browser_edge_view, viewGroup, false), this.listener);
        }
        return new BrowserEdgeViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_browser_edge, viewGroup, false), this.listener);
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

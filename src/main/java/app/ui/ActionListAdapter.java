/*
 * Shows a list of BrowserLink rows, each with its title and three icons, and reports a tap on an
 * icon to an ActionListener as a view, edit or delete of that row's link. items starts null and is
 * supplied by setItems, so it must be called before RecyclerView asks for the item count.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.BrowserLink;
import ui.binding.ItemAddLinkBinding;

public class ActionListAdapter extends RecyclerView.Adapter<ActionListAdapter.ActionViewHolder> {
    private Context context;

    private ArrayList<BrowserLink> items;
    private ActionListener listener;

    class ActionViewHolder extends RecyclerView.ViewHolder {
        ItemAddLinkBinding binding;

        ActionViewHolder(ItemAddLinkBinding itemAddLinkBinding) {
            super(itemAddLinkBinding.getRoot());
            this.binding = itemAddLinkBinding;
        }
    }

    public interface ActionListener {
        void onDelete(BrowserLink link);

        void onEdit(BrowserLink link);

        void onView(BrowserLink link);
    }

    public ActionListAdapter(Context context, ActionListener actionListener) {
        this.context = context;
        this.listener = actionListener;
    }

    private void onViewClick(int position, View view) {
        this.listener.onView(this.items.get(position));
    }

    private void onEditClick(int position, View view) {
        this.listener.onEdit(this.items.get(position));
    }

    private void onDeleteClick(int position, View view) {
        this.listener.onDelete(this.items.get(position));
    }

    @Override
    public void onBindViewHolder(ActionViewHolder actionViewHolder, final int position) {
        actionViewHolder.binding.tvLinkName.setText(this.items.get(position).getTitle());
        // The copy icon triggers onView, the browse icon onEdit and the remove icon onDelete.
        actionViewHolder.binding.ivCopyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActionListAdapter.this.onViewClick(position, view);
            }
        });
        actionViewHolder.binding.ivBrowseLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActionListAdapter.this.onEditClick(position, view);
            }
        });
        actionViewHolder.binding.ivRemoveLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActionListAdapter.this.onDeleteClick(position, view);
            }
        });
        // The divider is hidden (GONE) only on the last row. With 3 items, position 2 hides it
        // and positions 0 and 1 show it (VISIBLE).
        if (this.items.size() - 1 == position) {
            actionViewHolder.binding.viewLine.setVisibility(View.GONE);
        } else {
            actionViewHolder.binding.viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Keeps the caller's list by reference, so later changes to it appear only after another
     * notify call.
     */
    public void setItems(ArrayList<BrowserLink> links) {
        this.items = links;
        notifyDataSetChanged();
    }

    @Override
    public ActionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false leaves attaching the row to the parent to RecyclerView.
        return new ActionViewHolder(ItemAddLinkBinding.inflate(LayoutInflater.from(this.context), viewGroup, false));
    }
}

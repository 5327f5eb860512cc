/*
 * Binds FileItem records into a RecyclerView using one of two layouts fixed at construction: a
 * thumbnail cell, or a list row with a remove button. thumbnailMode decides both which binding
 * onCreateViewHolder inflates and which branch of onBindViewHolder runs, so each holder has
 * exactly one non-null binding and the matching branch uses it. Each branch sets an icon from the
 * name's extension, then a Glide preview for paths AppFileHelper reports as video or image, then a
 * generic files icon for other extensions. Taps reach the MediaActionListener with the item at the
 * index captured when the row was bound. setItems must run before the list is shown, because the
 * list starts unset.
 */
package app.filelist;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.R;

import java.util.List;
import java.util.Locale;

import ui.binding.ItemFileEdgeBinding;
import ui.binding.ItemFileEdgeLayoutBinding;

import model.FileItem;

import app.ads.AppFileHelper;

public class MediaFileAdapter extends RecyclerView.Adapter<MediaFileAdapter.MediaViewHolder> {
    private Context context;
    /**
     * The list is held by reference. setItems swaps it and rebinds all rows.
     */
    private List<FileItem> items;
    /**
     * Called for row taps in both modes, and for the remove button in list mode.
     */
    private MediaActionListener listener;
    /**
     * Assigned only in the constructor. Changing it after holders exist would make
     * onBindViewHolder read a binding field that is null in those holders.
     */
    private boolean thumbnailMode;


    public MediaFileAdapter(Context context, MediaActionListener listener, boolean thumbnailMode) {
        this.context = context;
        this.listener = listener;
        this.thumbnailMode = thumbnailMode;
    }


    /** True when the name has an extension that is neither a known audio nor a document type. */
    private boolean isOtherType(int position) {
        // The extension is taken from the last dot with the dot included and lowercased with
        // Locale.ROOT. For example, "Track.WAV" gives ".wav", which is known only if it exactly
        // equals one of the fifteen resource strings.
        if (items.get(position).getName().contains(".")) {
            String fileExt =
                    items.get(position)
                            .getName()
                            .substring(items.get(position).getName().lastIndexOf("."))
                            .toLowerCase(Locale.ROOT);
            return !(
                    fileExt.equals(context.getString(R.string.mp3)) ||
                            fileExt.equals(context.getString(R.string.aac)) ||
                            fileExt.equals(context.getString(R.string.wav)) ||
                            fileExt.equals(context.getString(R.string.flac)) ||
                            fileExt.equals(context.getString(R.string.aiff)) ||
                            fileExt.equals(context.getString(R.string.m4a)) ||
                            fileExt.equals(context.getString(R.string.dsd)) ||
                            fileExt.equals(context.getString(R.string.wma)) ||
                            fileExt.equals(context.getString(R.string.txt)) ||
                            fileExt.equals(context.getString(R.string.rtf)) ||
                            fileExt.equals(context.getString(R.string.csv)) ||
                            fileExt.equals(context.getString(R.string.html)) ||
                            fileExt.equals(context.getString(R.string.pdf)) ||
                            fileExt.equals(context.getString(R.string.doc)) ||
                            fileExt.equals(context.getString(R.string.docx)));
        }
        // No dot means not other, which keeps such names out of every ic_files fallback.
        return false;
    }

    /**
     * Used in thumbnail mode. The position is the index captured at bind time, not one looked up
     * at tap time.
     */
    private void onRowClick(int position, View view) {
        listener.onItemClick(items.get(position));
    }

    private void onRowSelect(int position, View view) {
        // The index is the one captured at bind time. The size check drops the tap when the list
        // has been replaced by a shorter one and this row has not yet been rebound.
        if (position < items.size()) {
            listener.onItemClick(items.get(position));
        }
    }

    private void onRowMore(int position, View view) {
        // Uses the same bind-time index and size guard as onRowSelect, but forwards to onItemMore.
        if (position < items.size()) {
            listener.onItemMore(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MediaFileAdapter.MediaViewHolder holder, int position) {

        // The thumbnail branch starts from a known state because the holder is recycled. The
        // remove button is INVISIBLE, so it keeps its space but takes no taps. Any pending Glide
        // load is cancelled, the type icon is hidden and the name is shown. So a name with no dot
        // whose path is neither video nor image ends up showing only the name.
        if (thumbnailMode) {
            holder.gridBinding.removeDocumentButton.setVisibility(View.INVISIBLE);
            com.bumptech.glide.Glide.with(context).clear(holder.gridBinding.documentImage);
            holder.gridBinding.documentIcon.setVisibility(View.GONE);
            holder.gridBinding.documentName.setVisibility(View.VISIBLE);
            holder.gridBinding.documentName.setText(items.get(position).getName());
            holder.gridBinding.documentName.setSelected(true);


            // The null check and the dot test are combined here. Each of the four extension groups
            // clears the preview and shows the icon together with the name.
            if (items.get(position).getName() != null && items.get(position).getName().contains(".")) {
                String fileExt =
                        items.get(position)
                                .getName()
                                .substring(items.get(position).getName().lastIndexOf("."))
                                .toLowerCase(Locale.ROOT);
                if (
                        fileExt.equals(context.getString(R.string.mp3)) ||
                                fileExt.equals(context.getString(R.string.aac)) ||
                                fileExt.equals(context.getString(R.string.wav)) ||
                                fileExt.equals(context.getString(R.string.flac)) ||
                                fileExt.equals(context.getString(R.string.aiff)) ||
                                fileExt.equals(context.getString(R.string.m4a)) ||
                                fileExt.equals(context.getString(R.string.dsd)) ||
                                fileExt.equals(context.getString(R.string.wma))
                ) {
                    holder.gridBinding.documentImage.setImageDrawable(null);
                    holder.gridBinding.documentIcon.setVisibility(View.VISIBLE);
                    holder.gridBinding.documentIcon.setImageResource(R.drawable.ic_music);
                    holder.gridBinding.documentName.setVisibility(View.VISIBLE);
                }


                if (
                        fileExt.equals(context.getString(R.string.txt)) ||
                                fileExt.equals(context.getString(R.string.rtf)) ||
                                fileExt.equals(context.getString(R.string.csv)) ||
                                fileExt.equals(context.getString(R.string.html))
                ) {
                    holder.gridBinding.documentImage.setImageDrawable(null);
                    holder.gridBinding.documentIcon.setVisibility(View.VISIBLE);
                    holder.gridBinding.documentIcon.setImageResource(R.drawable.ic_text);
                    holder.gridBinding.documentName.setVisibility(View.VISIBLE);
                }


                if (fileExt.equals(context.getString(R.string.pdf))) {
                    holder.gridBinding.documentImage.setImageDrawable(null);
                    holder.gridBinding.documentIcon.setVisibility(View.VISIBLE);
                    holder.gridBinding.documentIcon.setImageResource(R.drawable.ic_pdf);
                    holder.gridBinding.documentName.setVisibility(View.VISIBLE);
                }


                if (
                        fileExt.equals(context.getString(R.string.doc)) ||
                                fileExt.equals(context.getString(R.string.docx))

                ) {
                    holder.gridBinding.documentImage.setImageDrawable(null);
                    holder.gridBinding.documentIcon.setVisibility(View.VISIBLE);
                    holder.gridBinding.documentIcon.setImageResource(R.drawable.ic_doc);
                    holder.gridBinding.documentName.setVisibility(View.VISIBLE);
                }
            }


            // These video and image checks are not gated by isOtherType. So in this mode any path
            // AppFileHelper reports as video or image gets a Glide preview that overrides an
            // extension icon set above. For example, a ".m4a" path reported as video shows the
            // play overlay and hides the name.
            if (items.get(position).getPath() != null) {

                if (
                        AppFileHelper.isVideo(
                                context,
                                Uri.parse(items.get(position).getPath()))
                ) {
                    com.bumptech.glide.Glide.with(context)
                            .load(items.get(position).getPath())
                            .into(holder.gridBinding.documentImage);
                    holder.gridBinding.documentIcon.setVisibility(View.VISIBLE);
                    holder.gridBinding.documentIcon.setImageResource(R.drawable.ic_video_play);
                    holder.gridBinding.documentName.setVisibility(View.GONE);
                }


                // An image preview fills the cell with no icon and no name. If both checks are
                // true, this later block wins, and the play icon set just above is hidden again.
                if (
                        AppFileHelper.isImage(
                                context,
                                Uri.parse(items.get(position).getPath()))
                ) {
                    com.bumptech.glide.Glide.with(context)
                            .load(items.get(position).getPath())
                            .into(holder.gridBinding.documentImage);
                    holder.gridBinding.documentIcon.setVisibility(View.GONE);
                    holder.gridBinding.documentName.setVisibility(View.GONE);
                }
            }


            // Generic fallback, for example "data.bin": outside every extension group and neither
            // video nor image, so the preview is cleared and the files icon and name are shown.
            if (isOtherType(position) == true) {
                if (!AppFileHelper.isVideo(
                        context,
                        Uri.parse(items.get(position).getPath())) &&
                        !AppFileHelper.isImage(
                                context,
                                Uri.parse(items.get(position).getPath())
                        )
                ) {
                    holder.gridBinding.documentImage.setImageDrawable(null);
                    holder.gridBinding.documentIcon.setVisibility(View.VISIBLE);
                    holder.gridBinding.documentIcon.setImageResource(R.drawable.ic_files);
                    holder.gridBinding.documentName.setVisibility(View.VISIBLE);

                }
            }

            // The lambda captures the bind-time position. A later notifyDataSetChanged rebinds the
            // row and replaces it.
            holder.itemView.setOnClickListener(v -> onRowClick(position, v));
        } else {

            // In the list branch, the remove button is shown and wired below, and any pending
            // Glide load for the recycled row is cancelled before rebinding.
            holder.listBinding.removeDocumentButton.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(context).clear(holder.listBinding.documentImage);
            holder.listBinding.documentName.setText(items.get(position).getName());
            holder.listBinding.documentName.setSelected(true);


            // Extension icons use the same four groups as the thumbnail branch. Each clears the
            // preview and shows the icon and the name.
            if (items.get(position).getName() != null) {
                if (items.get(position).getName().contains(".")) {
                    String fileExt =
                            items.get(position)
                                    .getName()
                                    .substring(items.get(position).getName().lastIndexOf("."))
                                    .toLowerCase(Locale.ROOT);
                    if (
                            fileExt.equals(context.getString(R.string.mp3)) ||
                                    fileExt.equals(context.getString(R.string.aac)) ||
                                    fileExt.equals(context.getString(R.string.wav)) ||
                                    fileExt.equals(context.getString(R.string.flac)) ||
                                    fileExt.equals(context.getString(R.string.aiff)) ||
                                    fileExt.equals(context.getString(R.string.m4a)) ||
                                    fileExt.equals(context.getString(R.string.dsd)) ||
                                    fileExt.equals(context.getString(R.string.wma))
                    ) {
                        holder.listBinding.documentImage.setImageDrawable(null);
                        holder.listBinding.documentIcon.setVisibility(View.VISIBLE);
                        holder.listBinding.documentName.setVisibility(View.VISIBLE);
                        holder.listBinding.documentIcon.setImageResource(R.drawable.ic_music);
                    }


                    if (
                            fileExt.equals(context.getString(R.string.txt)) ||
                                    fileExt.equals(context.getString(R.string.rtf)) ||
                                    fileExt.equals(context.getString(R.string.csv)) ||
                                    fileExt.equals(context.getString(R.string.html))
                    ) {
                        holder.listBinding.documentImage.setImageDrawable(null);
                        holder.listBinding.documentIcon.setVisibility(View.VISIBLE);
                        holder.listBinding.documentName.setVisibility(View.VISIBLE);
                        holder.listBinding.documentIcon.setImageResource(R.drawable.ic_text);
                    }


                    if (fileExt.equals(context.getString(R.string.pdf))) {
                        holder.listBinding.documentImage.setImageDrawable(null);
                        holder.listBinding.documentIcon.setVisibility(View.VISIBLE);
                        holder.listBinding.documentName.setVisibility(View.VISIBLE);
                        holder.listBinding.documentIcon.setImageResource(R.drawable.ic_pdf);
                    }


                    if (
                            fileExt.equals(context.getString(R.string.doc)) ||
                                    fileExt.equals(context.getString(R.string.docx))
                    ) {
                        holder.listBinding.documentImage.setImageDrawable(null);
                        holder.listBinding.documentIcon.setVisibility(View.VISIBLE);
                        holder.listBinding.documentName.setVisibility(View.VISIBLE);
                        holder.listBinding.documentIcon.setImageResource(R.drawable.ic_doc);
                    }
                }
            }

            // Here video and image previews apply only when isOtherType is true. So a file
            // classified by extension keeps its type icon whatever AppFileHelper reports for its
            // path.
            if (items.get(position).getPath() != null) {

                if (
                        AppFileHelper.isVideo(
                                context,
                                Uri.parse(items.get(position).getPath()))
                ) {
                    if (isOtherType(position) == true) {
                        com.bumptech.glide.Glide.with(context)
                                .load(items.get(position).getPath())
                                .into(holder.listBinding.documentImage);
                        holder.listBinding.documentIcon.setVisibility(View.VISIBLE);
                        holder.listBinding.documentIcon.setImageResource(R.drawable.ic_video_play);
                        holder.listBinding.documentName.setVisibility(View.GONE);
                    }
                }


                // Images use the same isOtherType gating. The preview is shown, and both the icon
                // and the name are hidden.
                if (
                        AppFileHelper.isImage(
                                context,
                                Uri.parse(items.get(position).getPath())
                        )
                ) {
                    if (isOtherType(position) == true) {
                        com.bumptech.glide.Glide.with(context)
                                .load(items.get(position).getPath())
                                .into(holder.listBinding.documentImage);
                        holder.listBinding.documentIcon.setVisibility(View.GONE);
                        holder.listBinding.documentName.setVisibility(View.GONE);
                    }
                }

                // This fallback sits inside the path null check, so a row with a null path never
                // gets the generic files icon in list mode.
                if (isOtherType(position) == true) {
                    if (!AppFileHelper.isVideo(
                            context,
                            Uri.parse(items.get(position).getPath())) &&
                            !AppFileHelper.isImage(
                                    context,
                                    Uri.parse(items.get(position).getPath())
                            )
                    ) {
                        holder.listBinding.documentImage.setImageDrawable(null);
                        holder.listBinding.documentIcon.setVisibility(View.VISIBLE);
                        holder.listBinding.documentIcon.setImageResource(R.drawable.ic_files);
                        holder.listBinding.documentName.setVisibility(View.VISIBLE);
                    }
                }
            }


            // Row taps and the remove button both use the bind-time position. Each is guarded by
            // the size check in its handler.
            holder.itemView.setOnClickListener(v -> onRowSelect(position, v));
            holder.listBinding.removeDocumentButton.setOnClickListener(v -> onRowMore(position, v));
        }
    }

    @Override
    public MediaFileAdapter.MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout follows thumbnailMode and ignores viewType. So every holder shares one layout
        // and fills exactly one binding field.
        return
                thumbnailMode
                        ?
                        new MediaViewHolder(
                                ItemFileEdgeLayoutBinding.inflate(
                                        LayoutInflater.from(context), parent, false)
                        )
                        :
                        new MediaViewHolder(
                                ItemFileEdgeBinding.inflate(
                                        LayoutInflater.from(context), parent, false)
                        );

    }

    /**
     * Replaces the list and rebinds all rows, which also refreshes the positions captured by the
     * click lambdas.
     */
    public void setItems(List<FileItem> items) {
        this.items = items;

        notifyDataSetChanged();
    }

    /**
     * onItemClick handles row taps in both modes. onItemMore is called only from the list-mode
     * remove button.
     */
    public interface MediaActionListener {
        void onItemMore(FileItem item);

        void onItemClick(FileItem item);
    }

    /**
     * Each constructor fills one binding and leaves the other null. onBindViewHolder relies on
     * thumbnailMode to pick the filled one.
     */
    class MediaViewHolder extends RecyclerView.ViewHolder {
        ItemFileEdgeBinding listBinding;
        ItemFileEdgeLayoutBinding gridBinding;

        MediaViewHolder(ItemFileEdgeBinding binding) {
            super(binding.getRoot());
            this.listBinding = binding;
        }

        MediaViewHolder(ItemFileEdgeLayoutBinding binding) {
            super(binding.getRoot());
            this.gridBinding = binding;
        }
    }
}

/*
 * Binds a list of FileItem records into RecyclerView rows. Each row shows the file name and either
 * a type icon or a Glide-loaded preview. setItems must be called before the RecyclerView asks for
 * getItemCount, because the list starts unset. onBindViewHolder first picks an icon from the
 * name's extension. Then, only for names whose extension is outside the audio and document sets
 * (isOtherType), it asks AppFileHelper whether the path is a video or an image to show a preview,
 * and otherwise falls back to a generic files icon. Row taps and more-button taps go to the
 * FileActionListener with the item at the holder's current position.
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

import ui.binding.FileItemBinding;

import model.FileItem;

import app.ads.AppFileHelper;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {

    /**
     * The list is held by reference, not copied, so the caller owns it; later edits to it appear
     * only after another setItems or notify call.
     */
    private List<FileItem> items;
    private final Context context;

    /**
     * Called on every row tap and every more-button tap without a null check, so it must be
     * non-null.
     */
    private final FileActionListener listener;

    public FileAdapter(Context context, FileActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** True when the name has an extension that is neither a known audio nor a document type. */
    private boolean isOtherType(int position) {
        // The extension is taken from the last dot, keeps that dot, and is lowercased with
        // Locale.ROOT so locale rules cannot change letters. For example, "Report.Final.PDF"
        // yields ".pdf", which must exactly equal one of the fifteen resource strings to count as
        // known.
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
        // Names with no dot are not treated as other, so they never reach the video, image or
        // generic-file branches in onBindViewHolder.
        return false;
    }

    private void handleItemClick(FileViewHolder holder, View v) {
        // The position is read at tap time rather than captured at bind time, so the listener gets
        // the right item even after rows shift without a rebind. NO_POSITION, returned while the
        // row is being removed or after a full data-set change, drops the tap.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        listener.onFileClick(items.get(position));
    }

    private void handleMoreClick(FileViewHolder holder, View v) {
        // Uses the same tap-time position lookup and NO_POSITION guard as handleItemClick, but
        // forwards to onFileMoreClick.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        listener.onFileMoreClick(items.get(position));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        // Holders are recycled, so any Glide request still loading into this view for a previous
        // file is cancelled first; otherwise an old preview could land in this row.
        com.bumptech.glide.Glide.with(context).clear(holder.binding.ivDocument);
        holder.binding.tvDocumentName.setText(items.get(position).getName());
        // Selecting the TextView lets a marquee ellipsize, if the layout sets one, scroll long
        // names.
        holder.binding.tvDocumentName.setSelected(true);


        // Extension icons come first. Each matching group clears the preview image and shows both
        // the type icon and the name.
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
                    holder.binding.ivDocument.setImageDrawable(null);
                    holder.binding.ivDocumentIcon.setVisibility(View.VISIBLE);
                    holder.binding.tvDocumentName.setVisibility(View.VISIBLE);
                    holder.binding.ivDocumentIcon.setImageResource(R.drawable.ic_music);
                }


                if (
                        fileExt.equals(context.getString(R.string.txt)) ||
                                fileExt.equals(context.getString(R.string.rtf)) ||
                                fileExt.equals(context.getString(R.string.csv)) ||
                                fileExt.equals(context.getString(R.string.html))
                ) {
                    holder.binding.ivDocument.setImageDrawable(null);
                    holder.binding.ivDocumentIcon.setVisibility(View.VISIBLE);
                    holder.binding.tvDocumentName.setVisibility(View.VISIBLE);
                    holder.binding.ivDocumentIcon.setImageResource(R.drawable.ic_text);
                }


                if (fileExt.equals(context.getString(R.string.pdf))) {
                    holder.binding.ivDocument.setImageDrawable(null);
                    holder.binding.ivDocumentIcon.setVisibility(View.VISIBLE);
                    holder.binding.tvDocumentName.setVisibility(View.VISIBLE);
                    holder.binding.ivDocumentIcon.setImageResource(R.drawable.ic_pdf);
                }


                if (
                        fileExt.equals(context.getString(R.string.doc)) ||
                                fileExt.equals(context.getString(R.string.docx))
                ) {
                    holder.binding.ivDocument.setImageDrawable(null);
                    holder.binding.ivDocumentIcon.setVisibility(View.VISIBLE);
                    holder.binding.tvDocumentName.setVisibility(View.VISIBLE);
                    holder.binding.ivDocumentIcon.setImageResource(R.drawable.ic_doc);
                }
            }
        }

        if (items.get(position).getPath() != null) {

            // Video detection runs on the path, but only for names isOtherType accepts. So
            // "clip.m4a" keeps its music icon even if AppFileHelper reports it as video. A video
            // gets a Glide preview behind a play icon, and its name is hidden.
            if (AppFileHelper.isVideo(
                    context,
                    Uri.parse(items.get(position).getPath()))
            ) {
                if (isOtherType(position) == true) {
                    com.bumptech.glide.Glide.with(context)
                            .load(items.get(position).getPath())
                            .into(holder.binding.ivDocument);
                    holder.binding.ivDocumentIcon.setVisibility(View.VISIBLE);
                    holder.binding.ivDocumentIcon.setImageResource(R.drawable.ic_video_play);
                    holder.binding.tvDocumentName.setVisibility(View.GONE);
                }
            }


            // Images fill the preview with no overlay: the icon is hidden and its URI cleared, and
            // the name is hidden too.
            if (AppFileHelper.isImage(
                    context,
                    Uri.parse(items.get(position).getPath()))
            ) {
                if (isOtherType(position) == true) {
                    com.bumptech.glide.Glide.with(context).load(items.get(position).getPath()).into(holder.binding.ivDocument);
                    holder.binding.ivDocumentIcon.setImageURI(null);
                    holder.binding.ivDocumentIcon.setVisibility(View.GONE);
                    holder.binding.tvDocumentName.setVisibility(View.GONE);
                }
            }
        }

        // This is the fallback for unlisted extensions that are neither video nor image, for
        // example "backup.zip". It shows no preview, the generic files icon, and the name.
        if (isOtherType(position) == true) {
            if (!AppFileHelper.isVideo(
                    context,
                    Uri.parse(items.get(position).getPath())) &&
                    !AppFileHelper.isImage(
                            context,
                            Uri.parse(items.get(position).getPath()))
            ) {
                holder.binding.ivDocument.setImageDrawable(null);
                holder.binding.ivDocumentIcon.setVisibility(View.VISIBLE);
                holder.binding.ivDocumentIcon.setImageResource(R.drawable.ic_files);
                holder.binding.tvDocumentName.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are set again on every bind, replacing the previous ones. They capture the
        // holder rather than the position, so the tap-time lookup applies.
        holder.itemView.setOnClickListener(v -> handleItemClick(holder, v));
        holder.binding.ivRemoveDocument.setOnClickListener(v -> handleMoreClick(holder, v));
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        return new FileViewHolder(
                FileItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Swaps in the new list and rebinds every row; notifyDataSetChanged gives no per-item change
     * information.
     */
    public void setItems(List<FileItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the two tap targets in a row. Both receive the FileItem at the tapped row's
     * current adapter position.
     */
    public interface FileActionListener {
        void onFileClick(FileItem item);

        void onFileMoreClick(FileItem item);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. It only wraps the
     * inflated binding, whose views onBindViewHolder rewrites on each bind.
     */
    class FileViewHolder extends RecyclerView.ViewHolder {

        FileItemBinding binding;

        FileViewHolder(FileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

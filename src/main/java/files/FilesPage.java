/*
 * Builds the files page of the edge panel: the constructor inflates the layout, fills a
 * MediaFileAdapter from the file DAO and sets the background colour from a stored preference.
 * While attached to a window it listens on the default EventBus, reloading the list on
 * UPDATE_FILE_LIST and recolouring on UPDATE_File_BG. A tapped item posts HIDE, then opens the
 * file through a chooser.
 */
package files;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.filelist.MediaFileAdapter;
import database.AppDatabase;
import model.FileItem;
import ui.binding.FileEdgeViewBinding;

/**
 * Edge panel page showing the files put on the edge (show = 1) as thumbnails. A tap hides the
 * panel and opens the file in a viewer the user picks.
 */
public class FilesPage extends ConstraintLayout implements MediaFileAdapter.MediaActionListener {
    FileEdgeViewBinding binding;
    private Context context;
    private MediaFileAdapter adapter;
    /**
     * Starts empty so the field is never null before loadFiles replaces it with the list the DAO
     * returns.
     */
    private List<FileItem> files = new ArrayList<>();

    public FilesPage(Context context) {
        super(context);
        this.context = context;
        binding = FileEdgeViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Runs before the adapter exists, so loadFiles skips its adapter update here and the next
        // lines hand the list over instead.
        loadFiles();
        adapter = new MediaFileAdapter(context, this, true);
        adapter.setItems(files);
        binding.fileList.setAdapter(adapter);
        binding.fileList.setEmptyView(findViewById(R.id.llEmptyViewMain));
        binding.fileList.setEmptyData(context.getString(R.string.no_data), false);
        TextView textView = findViewById(R.id.tvEmptyTitle);
        textView.setTextColor(ContextCompat.getColor(context, R.color.mirage));
        applyBackground();
    }

    private void applyBackground() {
        String bgColor = AppPref.getInstance(context).getValue("BG_EDGE_COLOR", "");
        // An empty preference falls back to the default colour; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse, so a stored value must be a valid
        // colour string.
        binding.rootLayout.setBackgroundColor(Color.parseColor(bgColor.isEmpty() ? "#E5EAF1" : bgColor));
    }

    private void loadFiles() {
        files = AppDatabase.getInstance(context.getApplicationContext()).getDatabase().fileDao().getAll();
        // Null only during the first call from the constructor; later calls, from the event
        // handler, push the fresh list into the adapter.
        if (adapter != null) {
            adapter.setItems(files);
        }
    }

    @Override
    public void onItemClick(FileItem fileItem) {
        // Posted first so the panel is told to hide before the chooser starts.
        EventBus.getDefault().post(new WrapperViewEvents(EventType.HIDE));
        Uri uri = Uri.parse(fileItem.getPath());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The MIME type is looked up by the content resolver for this URI.
        intent.setDataAndType(uri, context.getContentResolver().getType(uri));
        // Lets the chosen app read the content URI it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "Open");
        // Started from the overlay service, so the chooser needs its own task.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    @Override
    public void onItemMore(FileItem fileItem) {

    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Clears every sticky event held by the default bus, not only those meant for this page.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe
    public void onEventBus(WrapperViewEvents event) {
        // Compares the enum values by their string form; the two checks are separate ifs, so each
        // event is tested against both types.
        if (event.getType().toString().equals(EventType.UPDATE_FILE_LIST.toString())) {
            loadFiles();
        }
        if (event.getType().toString().equals(EventType.UPDATE_File_BG.toString())) {
            applyBackground();
        }
    }
}

/*
 * Keeps user-picked documents in the file table and shows them in two lists: recent entries and
 * all entries. A document chosen in the system picker is stored with its display name, its content
 * URI and the show flag off. Adding reloads both lists but posts no event. One list callback sets
 * the show flag, another clears it, and the option dialog deletes the row; these three re-read
 * both lists and post UPDATE_FILE_LIST. A flag read from the intent in onResume decides whether
 * back behaves normally or brings MainActivity forward.
 */
package com.lorsaria.calnodex.activities.fileedge;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.BaseActivity;
import com.lorsaria.calnodex.activities.MainActivity;

import app.filelist.FileAdapter;
import app.filelist.MediaFileAdapter;

import java.util.ArrayList;
import java.util.List;

import database.AppDatabase;
import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.DialogHelper;
import app.ads.IntentExtras;
import model.FileItem;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import ui.binding.FileEdgeActivityBinding;
import interfaces.ToolbarConfig;

/**
 * This screen shows recent and all stored files from one table. Adding, toggling visibility or
 * deleting reloads both lists and posts UPDATE_FILE_LIST.
 */
public class FileEdgeActivity extends BaseActivity implements FileAdapter.FileActionListener,
        MediaFileAdapter.MediaActionListener {

    FileEdgeActivityBinding binding;
    private FileAdapter recentFilesAdapter;
    private MediaFileAdapter filesAdapter;
    /**
     * The reload methods replace these lists with fresh query results from the DAO rather than
     * changing them in place.
     */
    private List<FileItem> recentFiles = new ArrayList<FileItem>();
    private List<FileItem> files = new ArrayList<FileItem>();
    /**
     * Starts as an empty FileItem so it is never null before the first tap. onFileMoreClick,
     * onItemMore and onItemClick each overwrite it.
     */
    private FileItem selectedFile = new FileItem();
    /**
     * Set only in onResume and read by onBackPressed. Nothing in this class sets it back to false.
     */
    private boolean openedFromMain = false;

    @Override
    protected Integer getTitleRes() {
        return null;
    }

    @Override
    protected ToolbarConfig getPresenter() {
        return null;
    }

    /**
     * AndroidX requires the launcher to be registered before the activity is started. A field
     * initializer runs during construction, which meets that rule; registering it later, for
     * example in a click handler, throws IllegalStateException.
     */
    private final ActivityResultLauncher<Intent> filePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // Cleared on every result, including a cancel.
                            BaseActivity.isFromNotification = false;
                            // A cancelled pick, or a result without an intent or URI, leaves the
                            // table unchanged.
                            if (result.getResultCode() == RESULT_OK) {
                                Intent data = result.getData();
                                if (data != null) {
                                    Uri data1 = data.getData();
                                    if (data1 != null) {
                                        // Persisting read and write access keeps the stored URI
                                        // string usable after the app restarts. This depends on
                                        // the persistable grant flag set in openFilePicker.
                                        getContentResolver().takePersistableUriPermission(data1, (Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION));
                                        // A null cursor skips the insert without any message.
                                        Cursor query = getContentResolver().query(data1, null, null, null, null);
                                        if (query != null) {
                                            int columnIndex = query.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                                            // Only the first row is read, since a single document
                                            // URI yields one row of metadata.
                                            query.moveToFirst();
                                            String name = query.getString(columnIndex);
                                            // The cursor is closed before the insert, so it is not
                                            // left open on the path that shows a message.
                                            query.close();
                                            // Any dot passes the check: "report.pdf" and ".hidden"
                                            // are inserted, while "notes" only shows the message
                                            // and stores nothing.
                                            if (name.contains(".")) {
                                                FileItem fileItem = new FileItem();
                                                fileItem.setName(name);
                                                // The URI is stored as a string and parsed back in
                                                // onItemClick.
                                                fileItem.setPath(String.valueOf(data1));
                                                // New entries start with the show flag off.
                                                fileItem.setShow(false);
                                                AppDatabase.getInstance(getApplicationContext()).getDatabase().fileDao().insert(fileItem);
                                                reloadRecentFiles();
                                                reloadFiles();
                                            } else {
                                                showMessage("File format not found", true);
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FileEdgeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpToolbar();
        setClickListener();
        // The interstitial is loaded here but shown only from onBackPressed when openedFromMain is
        // true.
        AdManager.loadInterstitial(this);
        AdManager.loadBanner(this, binding.adsBinding.adContainer);
        // Each setup method fills its list from the database before it creates its adapter and
        // gives it that list.
        setUpRecentFilesAdapter();
        setUpFilesAdapter();
        AppUtils.setLightStatusBar(getWindow());
        // Runs after setContentView, because it reads the background of rvFileEdge.
        applyEdgeBackground();
    }

    private void setUpFilesAdapter() {
        // filesAdapter is still null here, so this call only fills files.
        reloadFiles();
        filesAdapter = new MediaFileAdapter(this, this, false);
        filesAdapter.setItems(files);
        binding.rvFileEdge.setAdapter(filesAdapter);
    }

    private void setUpRecentFilesAdapter() {
        reloadRecentFiles();
        recentFilesAdapter = new FileAdapter(this, this);
        recentFilesAdapter.setItems(recentFiles);
        binding.rvFile.setAdapter(recentFilesAdapter);
    }

    private void reloadFiles() {
        files = AppDatabase.getInstance(getApplicationContext()).getDatabase().fileDao().getAll();
        // The null check covers the first call from setUpFilesAdapter. Later calls pass the new
        // list to the existing adapter.
        if (filesAdapter != null) {
            filesAdapter.setItems(files);
        }
    }

    private void reloadRecentFiles() {
        recentFiles = AppDatabase.getInstance(getApplicationContext()).getDatabase().fileDao().getRecent();
        if (recentFilesAdapter != null) {
            recentFilesAdapter.setItems(recentFiles);
            // Unlike reloadFiles, this method calls notifyDataSetChanged itself after setItems.
            recentFilesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        // Both checks must pass. An extra that is present but false leaves openedFromMain false,
        // because the getBooleanExtra default is only used when the key is missing.
        if (getIntent().hasExtra(IntentExtras.EXTRA_OPEN_MAIN_ON_BACK) && getIntent().getBooleanExtra(IntentExtras.EXTRA_OPEN_MAIN_ON_BACK, false)) {
            BaseActivity.isFromNotification = false;
            openedFromMain = true;


        }
        // super.onResume runs after the flag is updated.
        super.onResume();
    }

    private void setClickListener() {
        binding.toolbarBinding.ivBack.setOnClickListener(view -> onBackPressed());
        binding.rlAddNewDocument.setOnClickListener(view -> onAddFileClick(view));
    }

    private void onAddFileClick(View view) {
        openFilePicker();
    }

    private void openFilePicker() {
        Intent Intent_file = new Intent();
        Intent_file.setType("*/*");
        Intent_file.setAction(Intent.ACTION_OPEN_DOCUMENT);
        Intent_file.addCategory(Intent.CATEGORY_OPENABLE);
        // Requesting a persistable grant is what allows takePersistableUriPermission in the result
        // callback.
        Intent_file.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        Intent_file.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent_file.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // EXTRA_INITIAL_URI is only honored from API 26. Older versions open the picker at its
        // default location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent_file.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse("content://com.android.externalstorage.documents/root/primary"));
        }
        filePickerLauncher.launch(Intent_file);
    }

    private void applyEdgeBackground() {
        // The cast assumes the view's background is a GradientDrawable; any other drawable throws
        // ClassCastException here.
        GradientDrawable gradientDrawable = (GradientDrawable) binding.rvFileEdge.getBackground();
        // mutate gives this view its own drawable state, so the color change does not carry over
        // to other views that share the same background resource.
        gradientDrawable.mutate();
        // "#E5EAF1" is used when the preference is unset. A stored value must also parse, or
        // Color.parseColor throws.
        gradientDrawable.setColor(Color.parseColor(AppPref.getInstance(this).getValue("BG_EDGE_COLOR", "#E5EAF1")));
    }

    private void setUpToolbar() {
        binding.toolbarBinding.ivBack.setVisibility(View.VISIBLE);
        binding.toolbarBinding.ivBack.setImageResource(R.drawable.ic_back);
        binding.toolbarBinding.tvTitle.setText(getString(R.string.files));
    }

    @Override
    public void onFileClick(FileItem fileItem) {
        // This sets the show flag, and onItemMore clears it. Both then run the same reload and
        // event sequence.
        AppDatabase.getInstance(getApplicationContext()).getDatabase().fileDao().updateShow(true, fileItem.getId());
        reloadFiles();
        reloadRecentFiles();
        notifyFileListUpdated();

    }


    @Override
    public void onFileMoreClick(FileItem fileItem) {
        this.selectedFile = fileItem;
        // The dialog lambda deletes the fileItem captured at this tap, not whatever selectedFile
        // holds when the dialog is confirmed.
        DialogHelper.showOptionDialog(this, view -> deleteFile(fileItem, view));
    }

    @Override
    public void onItemMore(FileItem fileItem) {
        this.selectedFile = fileItem;
        AppDatabase.getInstance(getApplicationContext()).getDatabase().fileDao().updateShow(false, fileItem.getId());
        reloadFiles();
        reloadRecentFiles();
        notifyFileListUpdated();
    }

    private void notifyFileListUpdated() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_FILE_LIST));
    }

    private void deleteFile(FileItem selectedFile, View v) {
        // After the row is removed, both lists are re-read and UPDATE_FILE_LIST is posted,
        // following the same steps as the show-flag handlers.
        AppDatabase.getInstance(getApplicationContext()).getDatabase().fileDao().delete(selectedFile);
        reloadFiles();
        reloadRecentFiles();
        notifyFileListUpdated();
    }


    @Override
    public void onItemClick(FileItem fileItem) {
        this.selectedFile = fileItem;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The MIME type comes from the content resolver for the stored URI. If the provider does
        // not report one, the type passed here is null.
        intent.setDataAndType(Uri.parse(fileItem.getPath()), getContentResolver().getType(Uri.parse(fileItem.getPath())));
        // The read grant passes access to this content URI on to the app that opens it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK combined with CLEAR_TASK starts the chosen viewer in a fresh task. The chooser
        // is titled "Open" and lists the apps that handle ACTION_VIEW for this data.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(Intent.createChooser(intent, "Open"));
    }


    @Override
    public void onBackPressed() {
        prepareForBack();
        // Without the extra, back behaves normally. With it, MainActivity is brought forward with
        // CLEAR_TOP, dropping activities above it, and the interstitial is shown after that start.
        // prepareForBack runs first in both cases.
        if (openedFromMain) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            AdManager.showInterstitial(this);
        } else {
            super.onBackPressed();
        }
    }
}

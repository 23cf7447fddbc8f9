/*
 * Shows the device's photos in a grid grouped into albums, lets the user pick one photo or
 * several, and hands the pick to the next screen according to a mode read from the launching
 * intent. onCreate reads the intent extras, builds the grid adapter and the album popup around one
 * shared album list, and calls loadPhotos to restart the background loader that fills it. In
 * single mode a tap stores photoPath and requests an interstitial with a close listener. In
 * multiple mode picks collect in the adapter's selectedPaths and a strip of thumbnails until Next
 * is pressed. deliverSelectedPhotos then either starts EditorPhotoActivity with the selection
 * string or returns it to the caller as a result, and each of its handlers finishes the picker.
 */
package com.privotra.photoeditor.remover.screen;

import app.photoeditor.callbacks.PermissionResultListener;
import app.photoeditor.callbacks.PickerAdCloseListener;
import app.photoeditor.callbacks.PickerClickListener;
import app.photoeditor.callbacks.PickerItemClickListener;
import app.photoeditor.callbacks.PickerResultCallback;
import app.photoeditor.callbacks.PopupDismissListener;

import app.splash.PermissionErrorListener;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import androidx.loader.app.LoaderManager;

import com.google.gson.Gson;

import app.remover.Logger;

import com.google.gson.reflect.TypeToken;

import app.camera.CameraIntentHelper;
import app.tasks.LoaderCallbackTask;

import actions.ActionRunnable;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.privotra.ads.loader.AppOpenAdLoader;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.remover.R;
import com.karumi.dexter.Dexter;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.core.EventDispatcher2;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import androidx.appcompat.widget.ListPopupWindow;

import app.tasks2.TaskDispatcher;




import app.mode.MainActivityMode;
import app.media.MediaType;

import app.album.AlbumGridAdapter;
import app.album.PhotoAlbumAdapter;

import u6.PhotoItem;

import w6.PhotoLoaderCallbacks;

import app.editor.UserOperationHandler;

public class PickerPhotoActivity extends app.photoeditor.callbacks.BaseActivity implements View.OnClickListener, app.picker.PhotoSelectListener {
    /**
     * Created in onCreate with code 19; the camera button asks it for the capture intent.
     */
    public CameraIntentHelper cameraIntentHelper;
    public PhotoAlbumAdapter photoAdapter;
    public AlbumGridAdapter popupAdapter;
    /**
     * The same list object is the grid adapter's albums and the popup adapter's albums, so the
     * loader filling it feeds both; onDestroy empties it and sets it to null.
     */
    public ArrayList photoDatas;
    /**
     * Preselected photos parsed from the ORIGINAL_PHOTOS extra, cut to at most maxCount, and
     * copied into the adapter's selectedPaths.
     */
    public List originalPhotos;
    public ListPopupWindow listPopupWindow;
    public RecyclerView recyclerViewPhoto;
    public TextView titleTextView;
    public LinearLayout selectedPhotosContainer;
    public HorizontalScrollView selectedScrollView;
    public LinearLayout selectedPhotosBar;
    public TextView nextButton;

    /**
     * Registered in the constructor; its results go to a PickerResultCallback.
     */
    public final ActivityResultLauncher pickPhotoLauncher;
    public final ActivityResultLauncher pickCameraLauncher;
    public LinearLayout permissionBar;

    /**
     * Defaults to 9 and is replaced by the MAX_COUNT extra; it caps multiple selection, the
     * preselected list and the title text.
     */
    public int maxCount = 9;
    /**
     * The single-mode pick; it stays null when nothing usable was chosen, and Next then refuses to
     * go on.
     */
    public String photoPath = null;
    /**
     * Minimum number of picks Next accepts in multiple mode; it is fixed at 1.
     */
    public final int selectLimit = 1;
    /**
     * Set in onCreate from MAIN_ACTIVITY, or from the select mode when that extra is absent;
     * deliverSelectedPhotos branches on it.
     */
    public MainActivityMode mainActivityMode = MainActivityMode.GO_EDIT;
    public boolean multipleSelect = false;
    public static final int PICKER_FLAG_NONE = 0;

    /**
     * registerForActivityResult has to run before the activity reaches STARTED, so both launchers
     * are registered while the activity is being constructed, not when a button is clicked.
     */
    public PickerPhotoActivity() {
        StartActivityForResult contract = new StartActivityForResult();

        PickerResultCallback callback = new PickerResultCallback(this);

        ActivityResultLauncher launcher = registerForActivityResult(contract, callback);
        this.pickPhotoLauncher = launcher;
        StartActivityForResult cameraContract =
                new StartActivityForResult();

        // Camera results are handled by this EventDispatcher2 with code 20, apart from the gallery
        // callback.
        EventDispatcher2 cameraCallback =
                new EventDispatcher2(this, 20);

        pickCameraLauncher =
                registerForActivityResult(cameraContract, cameraCallback);
    }

    // Hands the selected photos on according to the screen that opened the picker.
    public static void deliverSelectedPhotos(PickerPhotoActivity photoActivity, String inputResource) {
        MainActivityMode mode = photoActivity.mainActivityMode;

        // Modes not tested below, GO_TEMPLATE_CHANGE among them, fall through with no intent
        // started and no result set.
        if (mode == MainActivityMode.GO_EDIT) {
            handleEditMode(photoActivity, inputResource);
        } else if (mode == MainActivityMode.GO_PIP) {
            handlePIPMode(photoActivity, inputResource);
        } else if (mode == MainActivityMode.GO_FRAME_MAGIC) {
            handleFrameMagicMode(photoActivity, inputResource);
        } else if (mode == MainActivityMode.GO_EDIT_BEAUTY) {
            handleEditBeautyMode(photoActivity, inputResource);
        }else if (mode == MainActivityMode.GO_EDIT_BODY_TUNE) {
            handleEditBodyTuneMode(photoActivity, inputResource);
        } else if (mode == MainActivityMode.GO_EDIT_CHANGE_BG) {
            handleEditChangeBackgroundMode(photoActivity, inputResource);
        } else if (mode == MainActivityMode.GO_EDIT_SKY_BG) {
            handleEditSkyBackgroundMode(photoActivity, inputResource);
        } else if (mode == MainActivityMode.GO_EDIT_FRAME) {
            handleEditFrameMode(photoActivity, inputResource);
        }else if (mode == MainActivityMode.GO_EDIT_EFFECT) {
            handleEditEffectMode(photoActivity, inputResource);
        } else if (mode == MainActivityMode.GO_EDIT_SPIRAL) {
            handleEditSpiralMode(photoActivity, inputResource);
        }else if (mode == MainActivityMode.GO_EDIT_ART) {
            handleEditArtMode(photoActivity, inputResource);
        } else if (mode == MainActivityMode.GO_EDIT_DRIP) {
            handleEditDripMode(photoActivity, inputResource);
        } else if (mode == MainActivityMode.GO_EDIT_WING) {
            handleEditWingMode(photoActivity, inputResource);
        }else if (mode == MainActivityMode.GO_FRAME_MAGIC_RESULT) {
            handleFrameMagicResultMode(photoActivity, inputResource);
        }  else if (mode == MainActivityMode.GO_CHANGE_BG_RESULT) {
            handleChangeBackgroundResultMode(photoActivity, inputResource);
        } else if (mode == MainActivityMode.GO_CHANGE_BG_ADD_PERSON) {
            handleAddPersonResultMode(photoActivity, inputResource);
        } else if (mode == MainActivityMode.GO_CHANGE_SKY_RESULT) {
            handleChangeSkyResultMode(photoActivity, inputResource);
        } else if (mode == MainActivityMode.GO_CHANGE_FRAME_RESULT) {
            handleChangeFrameResultMode(photoActivity, inputResource);
        } else if (mode == MainActivityMode.GO_CHANGE_FILTER_RESULT) {
            handleChangeFilterResultMode(photoActivity, inputResource);
        } else if (mode == MainActivityMode.GO_TEMPLATE_REPLACE) {
            handleTemplateReplaceMode(photoActivity, inputResource);
        } else if (mode == MainActivityMode.GO_COLLAGE_REPLACE) {
            handleCollageReplaceMode(photoActivity, inputResource);
        } else if (mode == MainActivityMode.GO_COLLAGE_CHANGE_BG_RESULT) {
            handleCollageChangeBackgroundResultMode(photoActivity, inputResource);
        }
    }
    /**
     * Starts the editor with only SELECTED_PHOTOS and no MAIN_ACTIVITY extra. finish() takes the
     * picker off the back stack, so Back from the editor does not land here.
     */
    private static void handleEditMode(PickerPhotoActivity photoActivity, String inputResource) {
        Intent intent =
                new Intent(photoActivity.getApplicationContext(),
                        EditorPhotoActivity.class);

        intent.putExtra("SELECTED_PHOTOS", inputResource);

        photoActivity.startActivity(intent);
        photoActivity.finish();
    }
    /**
     * The incoming PIP extras are copied only when present: a null string or the -1 default leaves
     * its key out. The position is read under DATA_POSITION_PIP_MAGIC and written under
     * DATA_PIP_MAGIC_POS, so an incoming 2 arrives in the editor as DATA_PIP_MAGIC_POS 2.
     */
    private static void handlePIPMode(PickerPhotoActivity photoActivity, String inputResource) {
        Intent pipIntent = photoActivity.getIntent();

        String dataPipMagic = null;
        int positionPipMagic = -1;

        if (pipIntent != null) {
            dataPipMagic = pipIntent.getStringExtra("DATA_PIP_MAGIC");
            positionPipMagic = pipIntent.getIntExtra("DATA_POSITION_PIP_MAGIC", -1);
        }

        Intent intent =
                new Intent(photoActivity.getApplicationContext(),
                        EditorPhotoActivity.class);

        intent.putExtra("SELECTED_PHOTOS", inputResource);

        intent.putExtra(
                "MAIN_ACTIVITY",
                photoActivity.mainActivityMode.name());

        if (dataPipMagic != null) {
            intent.putExtra("DATA_PIP_MAGIC", dataPipMagic);
        }

        if (positionPipMagic != -1) {
            intent.putExtra(
                    "DATA_PIP_MAGIC_POS",
                    positionPipMagic);
        }

        photoActivity.startActivity(intent);
        photoActivity.finish();
    }
    /**
     * Same steps as handlePIPMode; only the mode name put under MAIN_ACTIVITY differs.
     */
    private static void handleFrameMagicMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent pipIntent = photoActivity.getIntent();

        String dataPipMagic = null;
        int positionPipMagic = -1;

        if (pipIntent != null) {
            dataPipMagic = pipIntent.getStringExtra("DATA_PIP_MAGIC");
            positionPipMagic = pipIntent.getIntExtra("DATA_POSITION_PIP_MAGIC", -1);
        }

        Intent intent =
                new Intent(photoActivity.getApplicationContext(), EditorPhotoActivity.class);

        intent.putExtra("SELECTED_PHOTOS", inputResource);

        intent.putExtra(
                "MAIN_ACTIVITY",
                photoActivity.mainActivityMode.name());

        if (dataPipMagic != null) {
            intent.putExtra("DATA_PIP_MAGIC", dataPipMagic);
        }

        if (positionPipMagic != -1) {
            intent.putExtra(
                    "DATA_PIP_MAGIC_POS",
                    positionPipMagic);
        }

        photoActivity.startActivity(intent);
        photoActivity.finish();
    }
    /**
     * Reuses the launching intent as the result data, so the caller gets back its own extras plus
     * SELECTED_PHOTOS under RESULT_OK. finish() then hands control to the caller's result
     * callback.
     */
    private static void handleFrameMagicResultMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent intent = photoActivity.getIntent();

        intent.putExtra("SELECTED_PHOTOS", inputResource);

        photoActivity.setResult(
                RESULT_OK,
                intent
        );

        photoActivity.finish();
    }
    /**
     * Unlike the other result handlers, this one also writes the mode name into the returned
     * intent.
     */
    private static void handleChangeBackgroundResultMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent intent = photoActivity.getIntent();

        intent.putExtra("SELECTED_PHOTOS", inputResource);

        intent.putExtra(
                "MAIN_ACTIVITY",
                photoActivity.mainActivityMode.name()
        );

        photoActivity.setResult(
                RESULT_OK,
                intent
        );

        photoActivity.finish();
    }
    /**
     * The edit handlers from here to handleEditFrameMode build the same intent, selection plus
     * mode name, and differ only in which mode value is passed on.
     */
    private static void handleEditBeautyMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent intent = new Intent(photoActivity.getApplicationContext(), EditorPhotoActivity.class);

        intent.putExtra("SELECTED_PHOTOS", inputResource);

        intent.putExtra(
                "MAIN_ACTIVITY",
                photoActivity.mainActivityMode.name());

        photoActivity.startActivity(intent);
        photoActivity.finish();
    }
    private static void handleEditBodyTuneMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent intent = new Intent(
                photoActivity.getApplicationContext(),
                EditorPhotoActivity.class);

        intent.putExtra("SELECTED_PHOTOS", inputResource);

        intent.putExtra(
                "MAIN_ACTIVITY",
                photoActivity.mainActivityMode.name());

        photoActivity.startActivity(intent);
        photoActivity.finish();
    }
    private static void handleEditChangeBackgroundMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent intent = new Intent(
                photoActivity.getApplicationContext(),
                EditorPhotoActivity.class);

        intent.putExtra("SELECTED_PHOTOS", inputResource);

        intent.putExtra(
                "MAIN_ACTIVITY",
                photoActivity.mainActivityMode.name());

        photoActivity.startActivity(intent);

        photoActivity.finish();
    }
    private static void handleEditSkyBackgroundMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent intent = new Intent(
                photoActivity.getApplicationContext(),
                EditorPhotoActivity.class
        );

        intent.putExtra("SELECTED_PHOTOS", inputResource);

        intent.putExtra(
                "MAIN_ACTIVITY",
                photoActivity.mainActivityMode.name()
        );

        photoActivity.startActivity(intent);

        photoActivity.finish();
    }
    private static void handleEditArtMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent intent = new Intent(
                photoActivity.getApplicationContext(),
                EditorPhotoActivity.class
        );

        intent.putExtra("SELECTED_PHOTOS", inputResource);

        intent.putExtra(
                "MAIN_ACTIVITY",
                photoActivity.mainActivityMode.name()
        );

        photoActivity.startActivity(intent);

        photoActivity.finish();
    }
    private static void handleEditDripMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent intent = new Intent(
                photoActivity.getApplicationContext(),
                EditorPhotoActivity.class
        );

        intent.putExtra("SELECTED_PHOTOS", inputResource);

        intent.putExtra(
                "MAIN_ACTIVITY",
                photoActivity.mainActivityMode.name()
        );

        photoActivity.startActivity(intent);

        photoActivity.finish();
    }
    private static void handleEditWingMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent intent = new Intent(
                photoActivity.getApplicationContext(),
                EditorPhotoActivity.class
        );

        intent.putExtra("SELECTED_PHOTOS", inputResource);

        intent.putExtra(
                "MAIN_ACTIVITY",
                photoActivity.mainActivityMode.name()
        );

        photoActivity.startActivity(intent);

        photoActivity.finish();
    }
    private static void handleEditEffectMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent intent = new Intent(
                photoActivity.getApplicationContext(),
                EditorPhotoActivity.class
        );

        intent.putExtra("SELECTED_PHOTOS", inputResource);

        intent.putExtra(
                "MAIN_ACTIVITY",
                photoActivity.mainActivityMode.name()
        );

        photoActivity.startActivity(intent);

        photoActivity.finish();
    }
    private static void handleEditSpiralMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent intent = new Intent(
                photoActivity.getApplicationContext(),
                EditorPhotoActivity.class);

        intent.putExtra("SELECTED_PHOTOS", inputResource);

        intent.putExtra(
                "MAIN_ACTIVITY",
                photoActivity.mainActivityMode.name());

        photoActivity.startActivity(intent);

        photoActivity.finish();
    }
    private static void handleEditFrameMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent intent = new Intent(
                photoActivity.getApplicationContext(),
                EditorPhotoActivity.class
        );

        intent.putExtra("SELECTED_PHOTOS", inputResource);

        intent.putExtra(
                "MAIN_ACTIVITY",
                photoActivity.mainActivityMode.name()
        );

        photoActivity.startActivity(intent);

        photoActivity.finish();
    }
    /**
     * Result handler: the selection goes back on the launching intent with RESULT_OK, the same as
     * the other result modes.
     */
    private static void handleAddPersonResultMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent intent = photoActivity.getIntent();

        intent.putExtra("SELECTED_PHOTOS", inputResource);

        photoActivity.setResult(RESULT_OK, intent);

        photoActivity.finish();
    }
    private static void handleChangeSkyResultMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent intent = photoActivity.getIntent();

        intent.putExtra("SELECTED_PHOTOS", inputResource);

        photoActivity.setResult(RESULT_OK, intent);

        photoActivity.finish();
    }
    private static void handleChangeFrameResultMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent intent =
                photoActivity.getIntent();

        intent.putExtra(
                "SELECTED_PHOTOS",
                inputResource);

        photoActivity.setResult(
                RESULT_OK,
                intent
        );

        photoActivity.finish();
    }
    private static void handleChangeFilterResultMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent intent =
                photoActivity.getIntent();

        intent.putExtra(
                "SELECTED_PHOTOS",
                inputResource);

        photoActivity.setResult(
                RESULT_OK,
                intent
        );

        photoActivity.finish();
    }
    /**
     * Template and collage replacement modes return the selection to the caller, the same way as
     * the other result handlers.
     */
    private static void handleTemplateReplaceMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent intent =
                photoActivity.getIntent();

        intent.putExtra(
                "SELECTED_PHOTOS",
                inputResource);

        photoActivity.setResult(
                RESULT_OK,
                intent
        );

        photoActivity.finish();
    }
    private static void handleCollageReplaceMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent intent =
                photoActivity.getIntent();

        intent.putExtra(
                "SELECTED_PHOTOS",
                inputResource);

        photoActivity.setResult(
                RESULT_OK,
                intent
        );

        photoActivity.finish();
    }
    private static void handleCollageChangeBackgroundResultMode(
            PickerPhotoActivity photoActivity,
            String inputResource) {

        Intent intent =
                photoActivity.getIntent();

        intent.putExtra(
                "SELECTED_PHOTOS",
                inputResource);

        photoActivity.setResult(
                RESULT_OK,
                intent
        );

        photoActivity.finish();
    }

    /**
     * Adds one thumbnail to the strip of selected photos. The remove button gets a
     * PickerClickListener with code 1 that holds both the photo and this view, and Glide shows the
     * placeholder until photo.path has loaded.
     */
    public final void addSelectedPhotoView(PhotoItem photo, boolean isShowDrawable) {
        View v = View.inflate(this, R.layout.item_image_adjust_picker, null);
        final ImageView imageView = (ImageView) v.findViewById(R.id.image_thumb);
        ImageView removeButton = (ImageView) v.findViewById(R.id.image_remove);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        removeButton.setOnClickListener(new PickerClickListener(this, photo, v, 1));
        RequestBuilder request = (RequestBuilder) Glide.with(this).load(
                photo.path
        ).placeholder(
                R.drawable.ic_place_holder_picker
        );
        request.into(
                imageView
        );
        // With true, the photo gets the list size before it is added as its position: with 2
        // already selected it gets position 2 and the list grows to 3. onCreate passes false
        // because preselected photos are already in selectedPaths, and true would add them twice.
        if (isShowDrawable) {
            photo.position = this.photoAdapter.selectedPaths.size();
            this.photoAdapter.selectedPaths.add(photo);
        }
        updateTitle();
        // new Handler() binds to the calling thread's looper, which lets the TaskDispatcher (code
        // 14) on the new thread post back to it.
        Handler handler = new Handler();
        new Thread(new TaskDispatcher(
                this,
                14,
                handler
        )).start();
        // Thumbnails are appended at the end of the strip, in the order they were picked.
        this.selectedPhotosContainer.addView(
                v
        );
        v.startAnimation(
                AnimationUtils.loadAnimation(
                        this, R.anim.list_item_enter
                )
        );
    }

    /**
     * Sizes the album popup to the current height of the photo grid. It does nothing until both
     * the popup adapter and the popup exist.
     */
    public final void updatePopupHeight() {
        if (this.popupAdapter == null) {
            return;
        }
        ListPopupWindow listPopupWindow = this.listPopupWindow;
        if (listPopupWindow != null) {
            int height = this.recyclerViewPhoto.getHeight();
            // Negative heights other than -1 and -2 are rejected with the same rule the exception
            // message states; a grid 1200 px tall gives a popup 1200 px tall.
            if (height < 0 && -2 != height && -1 != height) {
                throw new IllegalArgumentException("Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT.");
            }
            listPopupWindow.setHeight(height);
        }
    }

    // Restarts the photo loader (id 0) and attaches a fresh observer to it.
    public final void loadPhotos() {
        // GIFs are always left out here; the new PickerResultCallback goes into a
        // LoaderCallbackTask with code 19.
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_GIF",
                false);
        PickerResultCallback callback = new PickerResultCallback(this);
        LoaderCallbackTask task = new LoaderCallbackTask(
                this,
                19,
                callback
        );

        // Restarts loader id 0 on the main thread: an existing loader under that id is replaced.
        // The task creates the PhotoLoaderCallbacks loader from the bundle's SHOW_GIF flag.
        LoaderManager.getInstance(this).restartLoader(0, bundle, task);
    }

    /**
     * Returns false only when the tap is refused (a rapid click in single mode, or the cap in
     * multiple mode). A photo that fails to load still returns true after the message.
     */
    public final boolean onPhotoSelected(PhotoItem photo, int selectedCount, boolean isError) {
        if (!this.multipleSelect) {
            if (isRapidClick()) {
                return false;
            }
            // Cleared before the checks, so a failed pick also drops any earlier choice and Next
            // will refuse.
            this.photoPath = null;
            if (isError) {
                Logger.showMessage(
                        getApplicationContext(),
                        getString(R.string.can_not_load_photo)
                );
            } else if (photo == null) {
                Logger.showMessage(
                        getApplicationContext(),
                        getString(R.string.can_not_load_photo)
                );
            } else {
                this.photoPath = photo.path;
                // photoPath is set before the interstitial is requested, so it already holds this
                // photo when the close listener (code 1) runs; 90000 is passed on unchanged.
                showInterstitialIfAllowed(new PickerAdCloseListener(this, 1), 90000);
            }
        } else {
            // In multiple mode the first pick reveals the strip of selected photos.
            this.selectedPhotosBar.setVisibility(0);
            // Refused at or above the cap: with maxCount 9, a selectedCount of 9 shows string_over_max_count
            // and adds nothing.
            if (selectedCount >= this.maxCount) {
                Logger.showMessage(getApplicationContext(), getString(R.string.string_over_max_count, this.maxCount));
                return false;
            }
            // Passing true appends the photo to selectedPaths and gives it its position.
            addSelectedPhotoView(photo, true);
        }
        return true;
    }

    /**
     * Only on API 34 and above can the warning bar show. It stays visible just when hasPermissions
     * reports false for the media type's permissions and hasPartialMediaAccess reports true.
     */
    public final void updatePermissionBar() {
        if (Build.VERSION.SDK_INT < 34) {
            this.permissionBar.setVisibility(View.GONE);
            return;
        }
        MediaType media = this.mediaType;
        String[] permissions = media.getPermissions();
        String[] permissionsCopy = Arrays.copyOf(permissions, permissions.length);
        Intrinsics.checkNotNullParameter(permissionsCopy, "permissions");
        String[] requested = (String[])Arrays.copyOf(permissionsCopy, permissionsCopy.length);
        boolean onePermissionGranted = hasPermissions(requested);
        if (onePermissionGranted || !hasPartialMediaAccess()) {
            this.permissionBar.setVisibility(View.GONE);
        } else {
            this.permissionBar.setVisibility(View.VISIBLE);
        }

        // The click listener and the label text are set only on the API 34+ path, since older
        // versions return above.
        TextView selectPhotoLabel = findViewById(R.id.tv_warning_permission_photo);

        TextView manageAccessText = findViewById(R.id.tv_manager_access);

        selectPhotoLabel.setOnClickListener(
                new com.applovin.mediation.nativeAds.a_2(this, 25)
        );

        // The manage_access text is formatted with another string resource as its argument.
        manageAccessText.setText(getString(
                R.string.manage_access,
                getString(
                        R.string.face_book
                )
        ));
    }

    /**
     * Asks for the current media type's permissions through Dexter. The outcome goes to a
     * PermissionResultListener that wraps an ActionRunnable with code 14, and request errors go to
     * PermissionErrorListener.
     */
    public final void checkMediaPermissions() {
        ActionRunnable data = new ActionRunnable(this, 14);
        String[] permissions = this.mediaType.getPermissions();
        String[] requestedPermissions = Arrays.copyOf(
                permissions,
                permissions.length
        );
        Intrinsics.checkNotNullParameter(
                requestedPermissions,
                "permissions"
        );

        // onSameThread makes Dexter call the listeners on the thread that called check().
        Dexter.withContext(
                this
        ).withPermissions(Arrays.copyOf(
                requestedPermissions,
                requestedPermissions.length
        )).withListener(
                new PermissionResultListener(data, this)
        ).withErrorListener(
                new PermissionErrorListener()
        ).onSameThread(
        ).check();
    }

    /**
     * Chooses the plural format for more than one pick and the one-photo format for 0 or 1. Both
     * get the count and maxCount: 3 picks with a cap of 9 format string_picker_title with (3, 9).
     */
    public final void updateTitle() {
        if (this.photoAdapter.selectedPaths.size() > 1) {
            this.titleTextView.setText(String.format(
                    this.getResources().getString(R.string.string_picker_title),
                    this.photoAdapter.selectedPaths.size(),
                    this.maxCount
            ));
        } else {
            this.titleTextView.setText(String.format(
                    this.getResources().getString(R.string.string_picker_title_onephoto),
                    this.photoAdapter.selectedPaths.size(),
                    this.maxCount
            ));
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid taps on any of the buttons are ignored.
        if (isRapidClick()) {
            return;
        }
        // The three view ids are checked by separate ifs, not else-if. Delete clears both the
        // thumbnail strip and selectedPaths, then refreshes the title and starts the same
        // TaskDispatcher run used when a photo is added.
        if (view.getId() == R.id.iv_delete_selected) {
            if (this.selectedPhotosContainer != null && this.selectedPhotosContainer.getChildCount() > 0) {
                this.selectedPhotosContainer.removeAllViews();
            }
            this.photoAdapter.selectedPaths.clear();
            updateTitle();
            Handler handler = new Handler();
            new Thread(new TaskDispatcher(this, 14, handler)).start();
            }
        if (view.getId() == R.id.tv_next) {
            // Single mode relies on photoPath set by onPhotoSelected, and the interstitial close
            // listener here uses code 0.
            if (!this.multipleSelect) {
                if (this.photoPath == null) {
                    Logger.showMessage(getApplicationContext(), getString(R.string.can_not_load_photo));
                } else {
                    showInterstitialIfAllowed(new PickerAdCloseListener(this, 0), 90000);
                }
            } else {
                ArrayList selectedPaths = this.photoAdapter.selectedPaths;
                // With selectLimit 1, one or more picks show the loading dialog and request an
                // interstitial whose UserOperationHandler (code 25) holds the selected list. With
                // none picked, select_photo_one is shown, since selectLimit is not above 1.
                if (selectedPaths.size() >= this.selectLimit) {
                    showLoadingDialog();
                    showInterstitialIfAllowed(new UserOperationHandler(this, 25, selectedPaths), 40000);
                } else if (this.selectLimit > 1) {
                    Logger.showMessage(getApplicationContext(), getString(R.string.select_photo_min, this.selectLimit));
                } else {
                    Logger.showMessage(getApplicationContext(), getString(R.string.select_photo_one, this.selectLimit));
                }
            }
        }
        if (view.getId() == R.id.btn_camera) {
            // enableShowAds(false) runs before the intent is built. If createCameraIntent throws
            // IOException, ads are switched back on and a message shows.
            try {
                AppOpenAdLoader adLoader = AppOpenAdLoader.INSTANCE;
                adLoader.enableShowAds(
                        false
                );
                Intent intent = this.cameraIntentHelper.createCameraIntent();
                // The capture result arrives in the EventDispatcher2 registered in the
                // constructor.
                this.pickCameraLauncher.launch(
                        intent
                );
            } catch (IOException ignored) {
                AppOpenAdLoader.INSTANCE.enableShowAds(true);
                Logger.showMessage(getApplicationContext(), getString(R.string.can_not_load_photo));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate runs first; the views found below are looked up on the activity right
        // after it.
        super.onCreate(bundle);
        TextView next = (TextView) findViewById(R.id.tv_next);
        this.nextButton = next;
        next.setVisibility(View.VISIBLE);
        this.nextButton.setOnClickListener(this);

        View btnCamera = findViewById(R.id.btn_camera);
        btnCamera.setOnClickListener(this);

        permissionBar = findViewById(R.id.rl_permission);

        NativeLoader.INSTANCE.showNativeAds((ViewGroup) findViewById(R.id.layout_ad_container), R.layout.ad_bar, R.layout.ad_admob_native_medium, NativeLoader.STYLE.SMALL);

        CameraIntentHelper cameraIntentHelper = new CameraIntentHelper((Object) this, 19);
        this.cameraIntentHelper = cameraIntentHelper;

        Intent mainIntent = getIntent();
        // With no launching intent, setup ends after the ad and camera helper, and none of the
        // adapters, grid or popup below are created.
        if (mainIntent == null) {
            return;
        }

        // Extra defaults: SHOW_CAMERA true, MAX_COUNT 9, column 3 (the grid's span count),
        // MULTIPLE_SELECT false.
        boolean showPlaceOne = mainIntent.getBooleanExtra("SHOW_CAMERA", true);

        mainIntent.getBooleanExtra("SHOW_GIF", false);
        String modeActivity = mainIntent.getStringExtra("MAIN_ACTIVITY");
        this.maxCount = mainIntent.getIntExtra("MAX_COUNT", 9);
        int photoDataSize = mainIntent.getIntExtra("column", 3);
        String photoInfo = mainIntent.getStringExtra("ORIGINAL_PHOTOS");

        if (photoInfo != null) {
            // Gson needs the parameterized List<PhotoItem> type from TypeToken to build PhotoItem
            // elements rather than maps.
            Type photoDataType = TypeToken.getParameterized(List.class, u6.PhotoItem.class).getType();
            Intrinsics.checkNotNullExpressionValue(photoDataType, "getType(...)");
            originalPhotos = (ArrayList) new Gson().fromJson(photoInfo, photoDataType);

        }

        if (this.originalPhotos == null) {
            this.originalPhotos = new ArrayList();
        }

        // subList keeps the first maxCount photos as a view over the parsed list: 12 preselected
        // with MAX_COUNT 9 keeps items 0 to 8.
        if (this.originalPhotos.size() > this.maxCount) {
            List<u6.PhotoItem> photoDataList = this.originalPhotos;
            List<u6.PhotoItem> keptPhotos = photoDataList.subList(0, this.maxCount);
            this.originalPhotos = keptPhotos;
        }
        this.multipleSelect = mainIntent.getBooleanExtra("MULTIPLE_SELECT", false);
        // A MAIN_ACTIVITY value must be an exact constant name, since Enum.valueOf throws
        // IllegalArgumentException for any other string. Without it, multiple select means
        // GO_TEMPLATE_CHANGE and single select means GO_EDIT.
        if (modeActivity != null) {
            MainActivityMode modeValue = MainActivityMode.valueOf(
                    modeActivity
            );
            this.mainActivityMode = modeValue;
        } else if (this.multipleSelect) {
            this.mainActivityMode = MainActivityMode.GO_TEMPLATE_CHANGE;
        } else {
            this.mainActivityMode = MainActivityMode.GO_EDIT;
        }
        this.selectedPhotosContainer = findViewById(R.id.layout_selected_photos);
        this.selectedScrollView = findViewById(R.id.scroll_view);

        View deleteSelected = findViewById(R.id.iv_delete_selected);
        deleteSelected.setOnClickListener(this);

        this.titleTextView = findViewById(
                R.id.tv_title_bar
        );
        this.selectedPhotosBar = findViewById(
                R.id.layout_selected_bar
        );

        // Single mode hides Next, because a tap goes straight to the interstitial. Multiple mode
        // shows the strip at once only when there are preselected photos.
        if (!this.multipleSelect) {
            this.nextButton.setVisibility(View.GONE);
        } else {
            if (!this.originalPhotos.isEmpty()) {
                this.selectedPhotosBar.setVisibility(View.VISIBLE);
            }
            this.nextButton.setClickable(
                    true
            );
            this.nextButton.setBackgroundResource(
                    R.drawable.background_button
            );
        }
        // This one list becomes photoDatas, the grid adapter's albums and the popup adapter's
        // albums.
        ArrayList<u6.PhotoAlbum> albumList = new ArrayList<>();
        this.photoDatas = albumList;
        List<u6.PhotoItem> photoDataList1 = this.originalPhotos;
        PhotoAlbumAdapter adapter = new PhotoAlbumAdapter();
        adapter.selectedAlbumIndex = 0;
        adapter.albums = new ArrayList<>();
        adapter.selectedPaths = new ArrayList<>();
        adapter.clickListener = null;
        adapter.hasCameraItem = true;
        adapter.selectedIndex = -1;
        adapter.albums = albumList;
        ArrayList<u6.PhotoItem> selectedPhotos = new ArrayList<>();
        adapter.selectedPaths = selectedPhotos;
        // Preselected photos seed selectedPaths, so they count toward the cap and the title from
        // the start.
        if (photoDataList1 != null) {
            selectedPhotos.addAll(
                    photoDataList1
            );
        }
        this.photoAdapter = adapter;
        // SHOW_CAMERA decides whether the grid has a camera item.
        adapter.hasCameraItem = showPlaceOne;
        ArrayList<u6.PhotoAlbum> albums = this.photoDatas;
        AlbumGridAdapter popupAdapter = new AlbumGridAdapter();
        popupAdapter.albums = albums;
        popupAdapter.context = this;
        this.popupAdapter = popupAdapter;
        // The loader is restarted before the popup and grid exist; the adapters it feeds are
        // already in place.
        loadPhotos();
        updatePermissionBar();

        View layoutAlbumSelector = findViewById(R.id.layout_album_selector);
        ImageView imageViewAlbumArrow = findViewById(R.id.iv_arrow);
        TextView albumName = findViewById(R.id.tv_albums);
        View viewOverlay = findViewById(R.id.layout_overlay);
        this.listPopupWindow = new ListPopupWindow(
                this
        );

        PopupDismissListener dismissListener = new PopupDismissListener(
                imageViewAlbumArrow,
                viewOverlay
        );

        this.listPopupWindow.setOnDismissListener(
                dismissListener
        );

        this.listPopupWindow.setWidth(-1);
        this.listPopupWindow.setAnchorView(findViewById(
                R.id.recycler_group_grid
        ));
        this.listPopupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(this, R.drawable.white_round_rect)
        );
        this.listPopupWindow.setAdapter(
                this.popupAdapter
        );
        this.listPopupWindow.setModal(
                true
        );

        ListPopupWindow popupWindow = this.listPopupWindow;
        popupWindow.setDropDownGravity(80);
        // Choosing an album goes to PickerItemClickListener, which is also given the album name
        // label.
        popupWindow.setOnItemClickListener(new PickerItemClickListener(this, albumName));
        // The album selector opens the popup through a PickerClickListener with code 0 that holds
        // the arrow and the overlay; the popup's dismiss listener receives the same two views.
        layoutAlbumSelector.setOnClickListener(new PickerClickListener(this, imageViewAlbumArrow, viewOverlay, 0));

        PhotoAlbumAdapter gridAdapter = this.photoAdapter;
        // Taps on grid items come back to this activity as PhotoSelectListener.
        gridAdapter.clickListener = this;
        RecyclerView rv = findViewById(R.id.recycler_view_photos);
        this.recyclerViewPhoto = rv;

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(photoDataSize, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered grid from moving items between spans to fill gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(gridAdapter);
        rv.setItemAnimator(new DefaultItemAnimator());
        updateTitle();
        List<u6.PhotoItem> photoList = this.originalPhotos;
        if (photoList != null) {
            boolean isShowDrawable = false;
            if (photoList.size() > 0) {

                // Each preselected photo is drawn in the strip with false, because it is already
                // in selectedPaths.
                for (u6.PhotoItem photo : photoList) {
                    addSelectedPhotoView(photo, isShowDrawable);
                }
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Clears each album's two photo lists and then the album list itself. Both adapters hold that
     * same list, so they see it empty. The null check returns early when the list is already null.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ArrayList<u6.PhotoAlbum> albums = this.photoDatas;
        if (albums == null) {
            return;
        }
        Iterator<u6.PhotoAlbum> it = albums.iterator();
        while (it.hasNext()) {
            u6.PhotoAlbum album = it.next();
            album.getItems().clear();
            album.photos.clear();
        }
        this.photoDatas.clear();
        this.photoDatas = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // When the item id matches this constant, back navigation runs, and the item is still
        // passed to the superclass afterwards.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_picker_photos;
    }
}

/*
 * Shows an edited image and offers ways to open it, set it, or share it, plus a short list of
 * magic frame categories. onCreate reads the image path from the launching intent and finishes at
 * once if the extras or the path are missing, so the share listeners are only attached once
 * imageFile is set. Clicks on the preview, the back button and the share icons all go through
 * onClick. onClick hands the file to system intents through a FileProvider URI, or passes it to
 * Logger.shareToApp. Picking a frame category leads to openTemplate, which opens the template
 * screen and closes this one.
 */
package com.privotra.photoeditor.remover.screen;

import app.photoeditor.callbacks.BaseActivity;
import app.photoeditor.callbacks.FrameCategoryClickListener;
import app.photoeditor.callbacks.PreviewClickListener;

import app.splash.PermissionErrorListener;

import review.ReviewClient;

import app.billing.TaggedHolder;

import app.remover.Logger;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privotra.ads.UtilsAds;
import com.privotra.ads.loader.AppOpenAdLoader;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;

import androidx.activity.result.ActivityResultLauncher;

import timber.log.Timber;

import app.core.SizeSeekListener;

import ui.UndoClickListener;

import app.frame.CategoryAdapter;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.resource.PrefsWriter;

import app.keys.ExtraKeys;

import app.picker.dialog.ConfirmDialog;

public class PreviewActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Set once in onCreate from the image path extra and read by every sharing branch of onClick.
     */
    public File imageFile;
    /**
     * When true, the favorite button is hidden and the rating dialog is skipped.
     */
    public boolean isHideAds = false;
    public TaggedHolder taggedHolder;
    public PrefsWriter prefsStore;
    public LinearLayout frameListContainer;
    /**
     * Holds at most six categories shown in the frame list; onCreate clears it before refilling.
     */
    public final ArrayList frameMagicModels;
    public final ActivityResultLauncher shareLauncher;

    public PreviewActivity() {
        this.frameMagicModels = new ArrayList();
        // Registration happens during construction because the Activity Result API only accepts
        // registrations before the activity reaches the started state.
        this.shareLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new PermissionErrorListener());
    }

    /**
     * i is a category position, with -1 meaning no category; both branches start the template
     * screen and finish this one, while offline only a toast appears and this screen stays open.
     */
    public final void openTemplate(int i) {
        if (UtilsAds.isConnectionAvailable(this)) {
            if (i == -1) {
                // Without a category the template screen starts with no extra at all.
                startActivity(new Intent(this, (Class<?>) TemplateFrameMagicActivity.class));
                finish();
                return;
            } else {
                // The chosen category travels as its position under "DATA_FRAME_MAGIC", which the
                // template screen reads as an int.
                Intent intent = new Intent(this, (Class<?>) TemplateFrameMagicActivity.class);
                intent.putExtra("DATA_FRAME_MAGIC", i);
                startActivity(intent);
                finish();
                return;
            }
        }
        // Reached only when no connection is available.
        Logger.showToast(this, getString(R.string.not_net_connect_msg));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A null view or a click rejected by isRapidClick is dropped before any intent is built.
        if (view == null || isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnBack /* 2131362021 */:
                File file = this.imageFile;
                // App-open ads are switched off through enableShowAds(false) before control passes
                // to another app's activity.
                AppOpenAdLoader.INSTANCE.enableShowAds(false);
                // ATTACH_DATA lets the user pick an app that takes the image for its own use,
                // under the chooser title "Set as:".
                Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                intent.addCategory("android.intent.category.DEFAULT");
                // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
                // content URI without storage permission.
                intent.addFlags(1);
                intent.setDataAndType(FileProvider.getUriForFile(this, "com.privotra.photoeditor.remover.provider", file), "image/jpeg");
                intent.putExtra("mimeType", "image/jpeg");
                this.shareLauncher.launch(Intent.createChooser(intent, "Set as:"));
                return;
            case R.id.btnExport /* 2131362372 */:
                AppOpenAdLoader.INSTANCE.enableShowAds(false);
                String absolutePath = this.imageFile.getAbsolutePath();
                ActivityResultLauncher launcher = this.shareLauncher;
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured paths, and launch can throw when no app handles the view
                // intent; either way the exception is only logged and nothing opens.
                try {
                    Intent intent2 = new Intent();
                    // The authority is built from the package name here, so it equals the literal
                    // used by the other branches only while the package is
                    // com.privotra.photoeditor.remover.
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(absolutePath));
                    // The MIME type comes from the content resolver for the provider URI rather
                    // than from the file name, and flag 1 again grants read access.
                    intent2.setAction("android.intent.action.VIEW").addFlags(1).setDataAndType(uri, getContentResolver().getType(uri));
                    launcher.launch(intent2);
                    return;
                } catch (Exception e) {
                    // set an explicit tag on every planted tree before logging
                    Timber.tag("V1.c").e(e.toString());
                    return;
                }
            case R.id.iconFacebook /* 2131362482 */:
                // The Facebook, Instagram, Other, WhatsApp and Zalo branches pass the same path,
                // app name and store link; only the ExtraKeys target differs, and
                // Logger.shareToApp decides how to reach that app.
                Logger.shareToApp(this, this.imageFile.getAbsolutePath(), getString(R.string.app_name), "https://play.google.com/store/apps/details?id=" + getPackageName(), ExtraKeys.SHARE_FACEBOOK);
                return;
            case R.id.iconInstagram /* 2131362483 */:
                Logger.shareToApp(this, this.imageFile.getAbsolutePath(), getString(R.string.app_name), "https://play.google.com/store/apps/details?id=" + getPackageName(), ExtraKeys.SHARE_INSTAGRAM);
                return;
            case R.id.iconOther /* 2131362484 */:
                Logger.shareToApp(this, this.imageFile.getAbsolutePath(), getString(R.string.app_name), "https://play.google.com/store/apps/details?id=" + getPackageName(), ExtraKeys.SHARE_OTHER);
                return;
            case R.id.iconShare /* 2131362486 */:
                String absolutePath2 = this.imageFile.getAbsolutePath();
                String string = getString(R.string.app_name);
                String str = "Photo create by https://play.google.com/store/apps/details?id=" + getPackageName();
                try {
                    File file2 = new File(absolutePath2);
                    // The extension is the text after the last dot, so "edit_01.png" gives "png"
                    // and then "image/png"; a name without a dot makes lastIndexOf return -1, so
                    // the whole name is looked up as the extension.
                    String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file2.getName().substring(file2.getName().lastIndexOf(".") + 1));
                    Intent intent3 = new Intent("android.intent.action.SEND");
                    Uri shareUri = FileProvider.getUriForFile(this, "com.privotra.photoeditor.remover.provider", file2);
                    intent3.addFlags(1);
                    intent3.setDataAndType(shareUri, mimeTypeFromExtension);
                    // STREAM carries the URI for receivers that read the attachment from extras
                    // rather than from the intent data.
                    intent3.putExtra("android.intent.extra.STREAM", shareUri);
                    intent3.putExtra("android.intent.extra.STREAM", shareUri);
                    intent3.putExtra("android.intent.extra.SUBJECT", string);
                    intent3.putExtra("android.intent.extra.TEXT", str);
                    startActivity(Intent.createChooser(intent3, "Share using"));
                    return;
                } catch (Exception e) {
                    // Any failure here is only logged, and no chooser appears.
                    Timber.e(e.toString());
                    return;
                }
            case R.id.iconWhatsapp /* 2131362488 */:
                Logger.shareToApp(this, this.imageFile.getAbsolutePath(), getString(R.string.app_name), "https://play.google.com/store/apps/details?id=" + getPackageName(), ExtraKeys.SHARE_WHATSAPP);
                return;
            case R.id.iconZalo /* 2131362489 */:
                Logger.shareToApp(this, this.imageFile.getAbsolutePath(), getString(R.string.app_name), "https://play.google.com/store/apps/details?id=" + getPackageName(), ExtraKeys.SHARE_ZALO);
                return;
            default:
                return;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The prefs of this store later supply the cached frame JSON.
        this.prefsStore = new PrefsWriter(this, 0, "my_resource_shared_prefernces");
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when no application context is available.
        Context context = applicationContext == null ? this : applicationContext;
        this.taggedHolder = new TaggedHolder(new ReviewClient(context));
        this.frameListContainer = (LinearLayout) findViewById(R.id.llContainerReprocess);
        final ImageView imageView = (ImageView) findViewById(R.id.btnExport);
        findViewById(R.id.btnHome).setOnClickListener(new PreviewClickListener(this, 0));
        final ImageView imageView2 = (ImageView) findViewById(R.id.ivFavorite);
        findViewById(R.id.btnBack).setOnClickListener(this);
        Bundle extras = getIntent().getExtras();
        // A missing bundle or path ends the screen before imageFile is set or any share listener
        // is attached.
        if (extras == null) {
            finish();
            return;
        }
        final String string = extras.getString(ExtraKeys.KEY_IMAGE_PATH);
        if (string == null) {
            finish();
            return;
        }
        // The native ad is requested only after a valid path is known.
        showNativeAd((ViewGroup) findViewById(R.id.nativeAdHome), false, true);
        this.imageFile = new File(string);
        boolean hideAds = extras.getBoolean(ExtraKeys.KEY_HIDE_ADS, false);
        this.isHideAds = hideAds;
        if (hideAds) {
            // 4 is View.INVISIBLE, so the favorite button and its word keep their layout space.
            imageView2.setVisibility(4);
            findViewById(R.id.tvFavorite).setVisibility(4);
        }
        RequestManager requestManager = Glide.with(getApplicationContext());
        File file = this.imageFile;
        // Glide bound to the application context follows the application lifecycle instead of this
        // activity's.
        requestManager.load(file).into(imageView);
        imageView.setOnClickListener(this);
        findViewById(R.id.iconFacebook).setOnClickListener(this);
        findViewById(R.id.iconInstagram).setOnClickListener(this);
        findViewById(R.id.iconShare).setOnClickListener(this);
        findViewById(R.id.iconWhatsapp).setOnClickListener(this);
        findViewById(R.id.iconZalo).setOnClickListener(this);
        findViewById(R.id.iconOther).setOnClickListener(this);
        imageView2.setOnClickListener(new PreviewClickListener(this, 1));
        // The rating dialog appears only while "is_rated_2" is not yet true in the private
        // APP_EDITOR preferences and ads are not hidden.
        SharedPreferences shared_pref = getSharedPreferences("APP_EDITOR", 0);
        if (!shared_pref.getBoolean("is_rated_2", false) && !this.isHideAds) {
            SizeSeekListener dialogListener = new SizeSeekListener(this, 22);
            new ConfirmDialog(this, dialogListener).show();
        }
        // No cached JSON under key_Frame_Magic means no frame section is added.
        String framesJson = this.prefsStore.prefs.getString("key_Frame_Magic", null);
        if (framesJson != null) {
            // getParameterized builds List<FrameMagicCategoryHomeModel>, so Gson creates model
            // objects rather than maps, and its default ArrayList for a List keeps the cast valid.
            Type type = TypeToken.getParameterized(List.class, FrameMagicCategoryHomeModel.class).getType();
            ArrayList arrayList = (ArrayList) new Gson().fromJson(framesJson, type);
            if (arrayList != null && !arrayList.isEmpty()) {
                int size = arrayList.size();
                // count is the smaller of six and the list size: ten cached categories give 6,
                // four give 4.
                int count = 6;
                if (6 >= size) {
                    count = arrayList.size();
                }
                ArrayList arrayList2 = this.frameMagicModels;
                // Clearing first keeps a repeated run from appending duplicates.
                if (!arrayList2.isEmpty()) {
                    arrayList2.clear();
                }
                arrayList2.addAll(arrayList.subList(0, count));
                View inflate = LayoutInflater.from(this).inflate(R.layout.view_import_frame_magic, this.frameListContainer, false);
                ((TextView) inflate.findViewById(R.id.tvTitleMagicFrame)).setText(getString(R.string.magic_frame_title));
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rvFrameList);
                // The adapter starts empty and receives the trimmed list through updateItems.
                CategoryAdapter categoryAdapter = new CategoryAdapter(this, new ArrayList(), new FrameCategoryClickListener(this));
                recyclerView.setAdapter(categoryAdapter);
                categoryAdapter.updateItems(arrayList2);
                TextView textView = (TextView) inflate.findViewById(R.id.tvLoadmore);
                // 0 is View.VISIBLE, so the load-more link is shown whenever the section exists.
                textView.setVisibility(0);
                textView.setOnClickListener(new PreviewClickListener(this, 2));
                this.frameListContainer.addView(inflate);
            }
        }
        UndoClickListener onBackPressedCallback = new UndoClickListener(7, this, true);
        // Registering with this activity as LifecycleOwner removes the callback when the activity
        // is destroyed.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }
}

/*
 * Runs a full-screen dialog for choosing a photo frame; it dismisses itself when originalBitmap is
 * missing or recycled. The frame catalogue comes from JSON cached in shared preferences under
 * "key_Frame". When nothing is cached and a connection exists, it is requested over Retrofit
 * instead. showFrames turns the catalogue's groups into one horizontal item list plus a group list
 * that steers it. Picking a photo for the leading entry returns through onActivityResult, which
 * loads the chosen path into previewImage with Glide.
 */
package app.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.core.EventDispatcher2;
import app.editor.list.ItemAdapter;
import app.editor.list.TemplateListAdapter;
import app.model.ColorItem;
import network.RetrofitHelper;
import app.resource.Constants;
import app.resource.PrefsWriter;
import app.resource.ResourceApi;
import app.screen.ScreenInfo;
import app.helper.EditorHelper;
import app.tasks2.NextAttemptTask;
import app.touch.DripTouchListener;
import app.ui.AlertHelper;
import app.data.ItemData;
import app.common.Interpolation;

import com.applovin.impl.F1_2;
import com.bumptech.glide.Glide;
import com.privotra.ads.UtilsAds;
import com.privotra.ads.loader.DispatchRunnable;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.libs.resource.models.ResourceModel;
import com.privotra.libs.resource.models.ResourceStyle;
import com.privotra.photoeditor.remover.module.editor.PDripView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;

public class FrameDialogFragment extends BaseDialogFragment {
   public ConstraintLayout rootLayout;
   /**
    * Divides the screen width to give each item's span in showFrames.
    */
   public final int columnCount = 6;
   /**
    * Group names in catalogue order. The group list adapter reads this list, and showFrames
    * rebuilds it.
    */
   public final ArrayList frameNames;
   public Bitmap originalBitmap;
   public PDripView dripView;
   public RecyclerView itemList;
   public RecyclerView groupList;
   public ImageView previewImage;
   public RelativeLayout headerLayout;
   public ItemAdapter itemAdapter;
   public TemplateListAdapter groupAdapter;
   public PrefsWriter prefs;
   public EditorHelper analysisTask;
   public static final int ZERO = 0;


   public FrameDialogFragment() {
      this.frameNames = new ArrayList();
   }

   /**
    * Acts only on RESULT_OK (-1) with request code 2335. It reads the chosen path from the
    * "SELECTED_PHOTOS" extra and shows an alert when no extras arrive.
    */
   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (resultCode == -1 && requestCode == 2335) {
         if (data.getExtras() != null) {
            String selectedPath = data.getExtras().getString("SELECTED_PHOTOS");
            Glide.with(this.activity).load(selectedPath).into(this.previewImage);
         } else {
            AlertHelper.show(this.activity, 2131951910, this.activity);
         }
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
      if (getDialog() != null) {
         getDialog().getWindow().requestFeature(1);
         getDialog().getWindow().setFlags(1024, 1024);
      }

      View view = inflater.inflate(2131558506, container, false);
      // A missing or recycled bitmap dismisses the dialog, yet the view is still returned as
      // onCreateView requires.
      if (this.originalBitmap != null && !this.originalBitmap.isRecycled()) {
         ViewGroup rootLayout = (ViewGroup)view.findViewById(2131361977);
         NativeLoader.INSTANCE.showNativeAdsWithTag(rootLayout, 2131558567, 2131558641, NativeLoader.STYLE.BANNER, "BaseDialogFragment");
         this.prefs = new PrefsWriter(this.activity, 0, "my_resource_shared_prefernces");
         this.rootLayout = (ConstraintLayout)view.findViewById(2131362525);
         this.previewImage = (ImageView)view.findViewById(2131362167);
         this.dripView = (PDripView)view.findViewById(2131362162);
         this.itemList = (RecyclerView)view.findViewById(2131362713);
         this.groupList = (RecyclerView)view.findViewById(2131362698);
         this.headerLayout = (RelativeLayout)view.findViewById(2131362225);
         view.findViewById(2131362313).setOnClickListener(new FrameDismissClickListener(this));
         view.findViewById(2131362353).setOnClickListener(new FrameConfirmClickListener(this));
         Interpolation.setLayoutManager(0, this.itemList);
         this.dripView.post(new DispatchRunnable(this, 7));
         this.dripView.setOnTouchListenerCustom(new DripTouchListener());
         // A cached catalogue takes priority, and no network request is made while one exists.
         String resources = this.prefs.prefs.getString("key_Frame", null);

         if (resources != null) {
            // Cached frame list from a previous download
            Type type = com.google.gson.reflect.TypeToken.getParameterized(List.class, ResourceModel.class).getType();
            // Gson decodes into a List<ResourceModel>, and the result is cast to ArrayList. A null
            // result skips the list setup.
            ArrayList resourcesData = (ArrayList)new com.google.gson.Gson().fromJson(resources, type);
            if (resourcesData != null) {
               this.showFrames(resourcesData);
            }
         } else if (UtilsAds.isConnectionAvailable(this.activity)) {
            this.setLoadingState(true);
            // Sets a 5 s connect timeout and a 10 s write timeout. The 30 s value goes to
            // RetrofitHelper.buildClient.
            OkHttpClient.Builder clientBuilder = (new OkHttpClient.Builder()).connectTimeout(5L, TimeUnit.SECONDS);
            OkHttpClient.Builder clientBuilderWithTimeouts = clientBuilder.writeTimeout(10L, TimeUnit.SECONDS);
            TimeUnit duration = TimeUnit.SECONDS;
            OkHttpClient tag = RetrofitHelper.buildClient(clientBuilderWithTimeouts, 30L, duration, null);
            Retrofit.Builder retrofit = new Retrofit.Builder();
            Retrofit base = RetrofitHelper.buildRetrofit(
                    new StringBuilder("https://assets.example/PhotoEditor/"),
                    Constants.EMPTY, '/', retrofit, tag);
            ResourceApi api = (ResourceApi) RetrofitHelper.createService(base, ResourceApi.class, "create(...)");
            ResourceCallback callback = new ResourceCallback(this, true);
            ResourceStyle style = ResourceStyle.FRAME;
            Call call;
            // The style is fixed to FRAME, so this always issues api.getFrames().
            switch (style) {
               case BACKGROUND -> call = api.getBackgrounds();

               case FRAME -> call = api.getFrames();

               case SKY -> call = api.getSkies();
               default -> throw new kotlin.NoWhenBranchMatchedException();
            }

            call.enqueue(new Q_2(callback, 1));
         }

         return view;
      } else {
         this.dismissDialog();
         return view;
      }
   }

   /**
    * Flattens the groups into one list for itemList. For example, groups A (2 items) and B (1
    * item) give: placeholder, A0 (section start), A1, B0 (section start), and frameNames becomes
    * [A, B].
    */
   public final void showFrames(ArrayList items) {
      this.frameNames.clear();
      // Empty input returns after clearing frameNames, and any adapters already set up stay
      // unchanged.
      if (items.size() < 1) {
         return;
      }

      ArrayList template = new ArrayList();
      // This leading placeholder has empty strings, so every catalogue item sits one position
      // after its index.
      ItemData data = new ItemData("", "", "", 3);
      template.add(new ColorItem("", data, false));

      for(int groupIndex = 0; groupIndex < items.size(); ++groupIndex) {
         ResourceModel model = (ResourceModel)items.get(groupIndex);

         for(int i = 0; i < model.getItems().size(); ++i) {
            ResourceModel.ItemModel item = (ResourceModel.ItemModel)model.getItems().get(i);
            String name = model.getName();
            String value = item.getName();
            String thumb = item.getThumb();
            String itemPath = item.getData();
            ItemData itemData = new ItemData(value, thumb, itemPath, 3);
            item.getFolder();
            // The first item of each group starts a new section
            template.add(new ColorItem(name, itemData, i == 0));
         }

         this.frameNames.add(model.getName());
      }

      // Integer division, so a 1080-pixel width gives a span of 180.
      int itemSpan = ScreenInfo.width / this.columnCount;
      itemAdapter = new ItemAdapter(this.activity, itemSpan, new EventDispatcher2(this, 13), 2);
      // The leading entry's picked photo becomes the frame (onActivityResult).
      itemAdapter.leadingWord = com.privotra.photoeditor.remover.R.string.list_photo_as_frame;
      this.itemAdapter.setItems(template);
      // Position -1 means no item starts out selected.
      this.itemAdapter.selectPosition(-1);
      LinearLayoutManager manager = new LinearLayoutManager(getContext(), 0, false);
      this.itemList.setLayoutManager(manager);
      this.itemList.setHasFixedSize(true);
      this.itemList.setAdapter(this.itemAdapter);
      // The group list's click handler gets the item list's layout manager and the span, so it can
      // move itemList to a group.
      NextAttemptTask backgroundClickListener = new NextAttemptTask(this, manager, itemSpan, 5);
      this.groupAdapter = new TemplateListAdapter(this.frameNames, backgroundClickListener, 1);
      Interpolation.setLayoutManager(0, this.groupList);
      this.groupList.setAdapter(this.groupAdapter);
      this.itemList.addOnScrollListener(new com.google.android.material.datepicker.j_2(this, template, items, 1));
   }

   /**
    * Hops to the UI thread, so network callbacks on other threads can call it.
    */
   public final void setLoadingState(boolean isLoading) {
      this.activity.runOnUiThread(new F1_2(10, this, isLoading));
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      this.setLoadingState(false);
   }

}

/*
 * Runs a full-screen dialog that layers selectable art over a photo held in the static
 * sourceBitmap, and dismisses itself when that bitmap is missing or recycled. onCreateView wires
 * the views and fills a horizontal list with the names art_1 to art_27. Each tap on that list
 * reaches onItemClick, which loads the matching front and back assets into frontDrip and backDrip.
 * When an edit screen returns with request code 1024, editedBitmap replaces the mask image. Tab
 * listeners switch between the front and back panels.
 */
package app.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.SizeSeekListener;
import app.core.DispatchRunnable;
import app.editor.list.ImageListAdapter;
import app.editor.list.RatioAdapter;
import callbacks.ItemClickCallback;
import app.helper.EditorHelper;
import app.touch.DripTouchListener;
import assets.AssetBitmapLoader;

import com.applovin.impl.F1_2;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.remover.module.editor.PDripView;
import com.privotra.photoeditor.remover.views.DripFrameLayout;

import java.util.ArrayList;

public class ArtDialogFragment extends BaseDialogFragment implements ItemClickCallback {
   /**
    * frontDrip and backDrip show the chosen art's two layers. maskDrip receives DripTouchListener
    * gestures and shows editedBitmap after an edit returns.
    */
   public PDripView frontDrip;
   public PDripView backDrip;
   public PDripView maskDrip;
   public DripFrameLayout dripLayout;
   public PDripView overlayDrip;
   public Bitmap resultBitmap;
   /**
    * Holds the back layer of the current art, and is set to null when the "none" entry is picked.
    */
   public Bitmap backBitmap;
   /**
    * These are static, so they are shared by every instance, and a caller must set sourceBitmap
    * before the dialog is shown.
    */
   public static Bitmap sourceBitmap;
   public static Bitmap editedBitmap;
   public ConstraintLayout rootLayout;
   public ImageListAdapter frameAdapter;
   public RecyclerView artList;
   public RecyclerView frameList;
   public LinearLayout backPanel;
   public LinearLayout frontPanel;
   /**
    * Sets how many names onCreateView generates, here art_1 through art_27.
    */
   public final int artCount = 27;
   public final ArrayList artNames;
   public boolean loadingFlag;
   public EditorHelper adHelper;
   public final SizeSeekListener itemClick;


   public ArtDialogFragment() {
      this.backBitmap = null;
      this.artNames = new ArrayList();
      this.loadingFlag = false;
      // This listener is passed to the RatioAdapter as its item handler.
      this.itemClick = new SizeSeekListener(this, 10);
   }

   /**
    * Acts only on RESULT_OK (-1) for request 1024 with a non-null editedBitmap, and shows that
    * bitmap in maskDrip. The back art is then reloaded as a .webp file for the adapter's selected
    * position, whereas onItemClick loads .png files.
    */
   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (resultCode == -1 && requestCode == 1024 && editedBitmap != null) {
         Bitmap edited = editedBitmap;
         this.resultBitmap = edited;
         this.maskDrip.setImageBitmap(edited);
         AssetBitmapLoader.loadAsset(this.activity, "new_art/front/" + (String)frameAdapter.getItems().get(frameAdapter.selectedPosition) + "_front.webp");
         Bitmap backArt = AssetBitmapLoader.loadAsset(this.activity, "new_art/back/" + (String)frameAdapter.getItems().get(frameAdapter.selectedPosition) + "_back.webp");
         // The test reads entry 0, not the selected entry. With the names built in onCreateView,
         // entry 0 is "art_1", so backBitmap takes the reloaded back art.
         if (!"none".equals(frameAdapter.getItems().get(0))) {
            this.backBitmap = backArt;
         }
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
      // Requests FEATURE_NO_TITLE (1) and FLAG_FULLSCREEN (1024) before any content is set, as the
      // window requires.
      if (getDialog() != null) {
         getDialog().getWindow().requestFeature(1);
         getDialog().getWindow().setFlags(1024, 1024);
      }

      View view = inflater.inflate(2131558498, container, false);
      // A missing or recycled source bitmap dismisses the dialog, but the inflated view is still
      // returned, because onCreateView must return one.
      if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
         ViewGroup rootLayout = (ViewGroup)view.findViewById(2131361977);
         // BaseDialogFragment.onDestroyView removes the banner by this same tag.
         NativeLoader.INSTANCE.showNativeAdsWithTag(rootLayout, 2131558567, 2131558641, NativeLoader.STYLE.BANNER, "BaseDialogFragment");
         this.rootLayout = (ConstraintLayout)view.findViewById(2131362525);
         this.frontDrip = (PDripView)view.findViewById(2131362165);
         this.backDrip = (PDripView)view.findViewById(2131362162);
         this.maskDrip = (PDripView)view.findViewById(2131362166);
         this.overlayDrip = (PDripView)view.findViewById(2131362163);
         this.dripLayout = (DripFrameLayout)view.findViewById(2131362225);
         SeekBar seekBar = (SeekBar)view.findViewById(2131362855);
         this.frontPanel = (LinearLayout)view.findViewById(2131362477);
         // The front panel starts VISIBLE (0) and the back panel starts GONE (8).
         this.frontPanel.setVisibility(0);
         this.backPanel = (LinearLayout)view.findViewById(2131362466);
         this.backPanel.setVisibility(8);
         this.maskDrip.setOnTouchListenerCustom(new DripTouchListener());
         seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
         view.findViewById(2131362308).setOnClickListener(new CloseClickListener(this));
         view.findViewById(2131362348).setOnClickListener(new RunTaskClickListener(this));
         view.findViewById(2131362368).setOnClickListener(new OpenRemoverClickListener(this));
         ImageView tabAFront = (ImageView)view.findViewById(2131362355);
         ImageView tabBBack = (ImageView)view.findViewById(2131362316);
         view.findViewById(2131362355).setOnClickListener(new SwitchToPanelAListener(this, tabAFront, tabBBack));
         view.findViewById(2131362316).setOnClickListener(new SwitchToPanelBListener(this, tabBBack, tabAFront));
         view.findViewById(2131362322).setOnClickListener(new ArtResetListener(this));
         int index = 1;

         // Appends "art_" + index for each index from 1 to 27, so the list holds art_1 through
         // art_27.
         for(int count = this.artCount; index <= count; ++index) {
            this.artNames.add("art_" + index);
         }

         this.artList = (RecyclerView)view.findViewById(2131362714);
         // Both lists scroll horizontally, since orientation 0 is HORIZONTAL.
         this.artList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
         RatioAdapter ratioAdapter = new RatioAdapter(this.activity, this.itemClick, true);
         this.artList.setAdapter(ratioAdapter);
         this.artList.setVisibility(0);
         this.frameList = (RecyclerView)view.findViewById(2131362713);
         this.frameList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
         ImageListAdapter adapter = new ImageListAdapter(this.activity, 0);
         this.frameAdapter = adapter;
         // Every view type gets this fragment as its listener, so a tap on a frame always reaches
         // onItemClick.
         switch (adapter.viewType) {
            case 0:
               adapter.listener = this;
               break;
            case 1:
               adapter.listener = this;
               break;
            default:
               adapter.listener = this;
               break;
         }
         this.frameList.setAdapter(adapter);
         // The list positions match the positions that onItemClick and onActivityResult look up.
         this.frameAdapter.setItems(this.artNames);
         // Deferred until maskDrip is attached and the UI thread reaches it.
         this.maskDrip.post(new DispatchRunnable(this, 9));
         return view;
      } else {
         this.dismissDialog();
         return view;
      }
   }

   /**
    * Hops to the UI thread, so callers on other threads can use it.
    */
   public final void setLoadingState(boolean isLoading) {
      this.activity.runOnUiThread(new F1_2(4, this, isLoading));
   }

   /**
    * Builds the asset paths from the name at the position. For example, position 2 gives "art_3",
    * so "new_art/front/art_3_front.png" is loaded. Both images are loaded before the "none" check.
    */
   @Override
   public final void onItemClick(int position) {
      Bitmap frontArt = AssetBitmapLoader.loadAsset(this.activity, "new_art/front/" + (String)this.frameAdapter.getItems().get(position) + "_front.png");
      Bitmap backArt = AssetBitmapLoader.loadAsset(this.activity, "new_art/back/" + (String)this.frameAdapter.getItems().get(position) + "_back.png");
      if (!"none".equals(this.frameAdapter.getItems().get(position))) {
         this.backBitmap = backArt;
         this.frontDrip.setImageBitmap(frontArt);
         this.backDrip.setImageBitmap(this.backBitmap);
         return;
      }
      // Picking "none" clears only backBitmap, and both drip views keep the art they already show.
      this.backBitmap = null;
   }

   /**
    * Cancelling the dialog clears any loading indicator.
    */
   @Override
   public final void onCancel(DialogInterface dialog) {
      this.setLoadingState(false);
   }

}

/*
 * Runs a full-screen skin-smoothing dialog over originalBitmap; it dismisses itself when that
 * bitmap is missing or recycled. Each instance uses one shared smoothing engine. The preview shows
 * a mutable copy, so the original stays unchanged. Buttons, a seek bar and a touch listener are
 * wired in onCreateView.
 */
package app.editor;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.helper.EditorHelper;
import app.widget.TouchListener;

import com.applovin.impl.F1_2;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.skinsmoothness.AmniXSkinSmooth;

public class SmoothDialogFragment extends BaseDialogFragment {
   public Bitmap previewBitmap;
   public ImageView previewImage;
   public Bitmap originalBitmap;
   public Bitmap resultBitmap;
   public ConstraintLayout previewContainer;
   /**
    * Starts at 100, and the seek bar listener is wired to this fragment.
    */
   public int smoothStrength = 100;
   public final AmniXSkinSmooth skinSmoother;
   public static final int ZERO = 0;
   public EditorHelper cachedBitmap;
   public final TouchListener touchListener;

   public SmoothDialogFragment() {
      // Shared smoothing engine, created on first use
      if (AmniXSkinSmooth.instance == null) {
         AmniXSkinSmooth.instance = new AmniXSkinSmooth();
      }
      this.skinSmoother = AmniXSkinSmooth.instance;
      this.touchListener = new TouchListener(this, 2);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
      if (getDialog() != null) {
         getDialog().getWindow().requestFeature(1);
         getDialog().getWindow().setFlags(1024, 1024);
      }

      View view = inflater.inflate(2131558519, container, false);
      if (this.originalBitmap != null && !this.originalBitmap.isRecycled()) {
         ViewGroup rootLayout = (ViewGroup)view.findViewById(2131361977);
         NativeLoader.INSTANCE.showNativeAdsWithTag(rootLayout, 2131558567, 2131558641, NativeLoader.STYLE.BANNER, "BaseDialogFragment");
         // A mutable ARGB_8888 copy, so edits to the preview never write into originalBitmap.
         this.previewBitmap = this.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
         this.previewContainer = (ConstraintLayout)view.findViewById(2131362525);
         this.previewImage = (ImageView)view.findViewById(2131362176);
         this.previewImage.setImageBitmap(this.previewBitmap);
         // The two DialogButtonListener instances differ only by action code, 0 and 1.
         view.findViewById(2131362305).setOnClickListener(new DialogButtonListener(this, 0));
         view.findViewById(2131362345).setOnClickListener(new DialogButtonListener(this, 1));
         ((SeekBar)view.findViewById(2131362896)).setOnSeekBarChangeListener(new SeekBarListener(this, 9));
         ((ImageView)view.findViewById(2131362065)).setOnTouchListener(this.touchListener);
         return view;
      } else {
         this.dismissDialog();
         return view;
      }
   }

   /**
    * Runs on the UI thread with false, the same way setLoadingState does in the sibling dialogs.
    */
   @Override
   public final void onCancel(DialogInterface dialog) {
      this.activity.runOnUiThread(new F1_2(17, this, false));
   }
}

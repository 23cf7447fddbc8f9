/*
 * Handles global layout passes for many owners. Popups re-show or dismiss depending on their
 * anchor, a spinner and a color picker finish setup, and editor screens read their container's
 * measured size to size views, scale bitmaps, start image segmentation or build a collage canvas.
 * The popup branches (kinds 0, 1 and 3) stay registered and run on every layout pass. Every other
 * branch unregisters itself, so its work runs on the first pass that reaches it. Each branch casts
 * target to its own type, so kind and target must be constructed as a matching pair.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.privotra.colorpickerview.ColorPickerView;
import com.privotra.photoeditor.remover.functions.overlay.EffectPhotoView;
import com.privotra.photoeditor.remover.module.magic.CreativeFrameView;
import com.privotra.photoeditor.remover.module.pip.PipMagicView;
import com.privotra.photoeditor.remover.screen.CollageActivity;

import app.core.HardnessSeekListener;

import java.util.ArrayList;

import widgets.PopupListWindow;
import widgets.AnchoredPopup;
import widgets.AppSpinner;

import app.editor.MosaicDialogFragment;
import app.editor.ShadowDialogFragment;
import app.editor.EffectSelectorFragment;
import app.editor.OverlayEffectDialog;
import app.editor.FrameMagicFragment;
import app.editor.FrameMagicDialogFragment;

import app.colorpicker.ColorPickerRunnable;
import com.privotra.colorpickerview.PaletteDrawable;
import com.privotra.colorpickerview.PointMapper;
import views.MeasuredView;
import app.util.BitmapScaler;
import mosaic.MosaicItem;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.OnFailureListener;
import helpers.FontHelper;
import app.splash.ClickAction;
import app.photoeditor.callbacks.BaseActivity;
import app.photoeditor.callbacks.CollageLayoutTask;
import app.photoeditor.callbacks.ImageLoadTask;
import collage.CanvasSize;
import collage.CollageRenderer;
import segmentation.SegmentationFailureCallback;

// Runs the global layout work of one of several owners, chosen by kind.
public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
 public final int kind;
 public final Object target;

 public GlobalLayoutDispatcher(Object target, int kind) {
  this.kind = kind;
  this.target = target;
 }

 @Override  // android.view.ViewTreeObserver$OnGlobalLayoutListener
 public final void onGlobalLayout() {
  int kind = this.kind;
  Object target = this.target;
  switch(kind) {
    case 0: {
      MultiPopup multiPopup = (MultiPopup)target;
      if(multiPopup.isShowing()) {
        ArrayList showingMenus = multiPopup.showingMenus;
        // With no showing menus there is nothing to reposition.
        if(showingMenus.size() > 0) {
          // A modal first menu stops the repositioning. Otherwise every showing window is shown
          // again so it follows the anchor after layout, or the whole popup is dismissed once the
          // anchor is gone or hidden.
          if(((PopupEntry)showingMenus.get(0)).window.modal) {
            return;
          }
          View anchorView = multiPopup.shownAnchorView;
          if(anchorView != null && anchorView.isShown()) {
            for(int index = 0; index < showingMenus.size(); ++index) {
              ((PopupEntry)showingMenus.get(index)).window.show();
            }
          }
          else {
            multiPopup.dismiss();
          }
        }
        return;
      }
      return;
    }
    case 1: {
      SinglePopup singlePopup = (SinglePopup)target;
      if(singlePopup.isShowing()) {
        PopupListWindow popupWindow = singlePopup.popup;
        // Same rule as the multi-menu branch, applied to one window: a modal window is left alone,
        // a visible anchor re-shows it, and a missing or hidden anchor dismisses it.
        if(!popupWindow.modal) {
          View anchorView = singlePopup.shownAnchorView;
          if(anchorView != null && anchorView.isShown()) {
            popupWindow.show();
          }
          else {
            singlePopup.dismiss();
          }
        }
        return;
      }
      return;
    }
    case 2: {
      AppSpinner spinner = (AppSpinner)target;
      // Shows the popup only if it is not already showing, then removes this listener so the
      // branch runs once.
      if(!spinner.getInternalPopup().isShowing()) {
        spinner.popup.show(spinner.getTextDirection(), spinner.getTextAlignment());
      }
      ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
      if(viewTreeObserver != null) {
        viewTreeObserver.removeOnGlobalLayoutListener(this);
      }
      return;
    }
    case 3: {
      AnchoredPopup anchoredPopup = (AnchoredPopup)target;
      View ownerView = anchoredPopup.ownerView;
      // getGlobalVisibleRect fills visibleRect and returns false when the owner is entirely
      // clipped, so an attached but off-screen owner also dismisses the popup.
      if(ownerView.isAttachedToWindow() && ownerView.getGlobalVisibleRect(anchoredPopup.visibleRect)) {
        anchoredPopup.computeContentWidth();
        anchoredPopup.show();
      }
      else {
        anchoredPopup.dismiss();
      }
      return;
    }
    case 4: {
      ColorPickerView colorPickerView = (ColorPickerView)target;
      // Unregistered first, so the restore below runs only on the first layout.
      colorPickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      // Turning off clipping on the parent lets the picker draw outside its own bounds.
      if(colorPickerView.getParent() != null && colorPickerView.getParent() instanceof ViewGroup) {
        ((ViewGroup)colorPickerView.getParent()).setClipChildren(false);
      }
      if(colorPickerView.getPreferenceName() != null) {
        HardnessSeekListener preferenceManager = colorPickerView.preferenceManager;
        if(colorPickerView.getPreferenceName() != null) {
          String preferenceName = colorPickerView.getPreferenceName();
          // The saved color lives under the preference name plus "_COLOR", with -1 as the default
          // when nothing is stored.
          colorPickerView.setPureColor(((SharedPreferences)preferenceManager.preferences).getInt(preferenceName + "_COLOR", -1));
          // The center is half the width and half the measured height, so 400 by 300 gives (200,
          // 150). computeCenter maps it by preference name and is called once for x and once for
          // y.
          Point center = new Point(colorPickerView.getWidth() / 2, colorPickerView.getMeasuredHeight() / 2);
          int x = preferenceManager.computeCenter(preferenceName, center).x;
          int y = preferenceManager.computeCenter(preferenceName, center).y;
          colorPickerView.color = colorPickerView.pureColor = ((SharedPreferences)preferenceManager.preferences).getInt(preferenceName + "_COLOR", -1);
          colorPickerView.selectedPoint = new Point(x, y);
          colorPickerView.moveSelector(x, y);
          colorPickerView.notifyColorChanged(colorPickerView.getColor(), false);
          colorPickerView.updateFlagView(colorPickerView.selectedPoint);
        }
        int savedColor = ((SharedPreferences)preferenceManager.preferences).getInt(colorPickerView.getPreferenceName() + "_COLOR", -1);
        Drawable drawable = colorPickerView.paletteView.getDrawable();
        // Because -1 is also the default, a saved value of -1 counts as nothing saved and is not
        // posted; post runs the runnable after the current layout.
        if((drawable instanceof PaletteDrawable) && savedColor != -1) {
          colorPickerView.post(new ColorPickerRunnable(colorPickerView, savedColor, 1));
        }
      }
      else {
        // Without a preference name, the selector starts at the view's center and takes the color
        // found there.
        Point point = PointMapper.mapToView(colorPickerView, new Point(colorPickerView.getWidth() / 2, colorPickerView.getMeasuredHeight() / 2));
        colorPickerView.color = colorPickerView.pureColor = colorPickerView.colorAt(point.x, point.y);
        colorPickerView.selectedPoint = new Point(point.x, point.y);
        colorPickerView.moveSelector(point.x, point.y);
        colorPickerView.notifyColorChanged(colorPickerView.getColor(), false);
        colorPickerView.updateFlagView(colorPickerView.selectedPoint);
      }
      return;
    }
    case 5: {
      MeasuredView measuredView = (MeasuredView)target;
      // Removed before onLayoutReady, so the callback runs once even if it triggers another
      // layout.
      measuredView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      measuredView.onLayoutReady();
      return;
    }
    case 6: {
      EffectSelectorFragment effectSelectorFragment = (EffectSelectorFragment)target;
      // The tools layout's size drives the ratio, the display size and the bitmap scale, so 1080
      // by 1440 gives a ratio of 0.75. A height of 0 yields an infinite or NaN float rather than
      // an exception.
      effectSelectorFragment.viewWidth = effectSelectorFragment.toolsLayout.getWidth();
      int height = effectSelectorFragment.toolsLayout.getHeight();
      effectSelectorFragment.viewHeight = height;
      effectSelectorFragment.photoView.setRatio(((float)effectSelectorFragment.viewWidth) / ((float)height));
      EffectPhotoView effectView = effectSelectorFragment.photoView;
      float displayWidth = (float)effectSelectorFragment.viewWidth;
      float displayHeight = (float)effectSelectorFragment.viewHeight;
      effectView.displayWidth = displayWidth;
      effectView.displayHeight = displayHeight;
      effectView.requestLayout();
      Bitmap scaled = BitmapScaler.scaleToFit(effectSelectorFragment.originalBitmap, effectSelectorFragment.viewWidth, effectSelectorFragment.viewHeight);
      // The scaled copy replaces originalBitmap, so the origin and filter bitmaps set next are
      // both the scaled one.
      effectSelectorFragment.originalBitmap = scaled;
      effectSelectorFragment.photoView.setBitmapOrigin(scaled);
      effectSelectorFragment.photoView.setFilterBitmap(effectSelectorFragment.originalBitmap);
      effectSelectorFragment.photoView.setOpacityFilterBitmap(100);
      effectSelectorFragment.toolsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      return;
    }
    case 7: {
      OverlayEffectDialog overlayEffectDialog = (OverlayEffectDialog)target;
      overlayEffectDialog.screenWidth = overlayEffectDialog.controlsLayout.getWidth();
      int height = overlayEffectDialog.controlsLayout.getHeight();
      overlayEffectDialog.screenHeight = height;
      overlayEffectDialog.effectPhotoView.setRatio(((float)overlayEffectDialog.screenWidth) / ((float)height));
      EffectPhotoView effectView = overlayEffectDialog.effectPhotoView;
      float displayWidth = (float)overlayEffectDialog.screenWidth;
      float displayHeight = (float)overlayEffectDialog.screenHeight;
      effectView.displayWidth = displayWidth;
      effectView.displayHeight = displayHeight;
      effectView.requestLayout();
      Bitmap scaled = BitmapScaler.scaleToFit(overlayEffectDialog.overlayBitmap, overlayEffectDialog.screenWidth, overlayEffectDialog.screenHeight);
      overlayEffectDialog.overlayBitmap = scaled;
      overlayEffectDialog.effectPhotoView.setBitmapOrigin(scaled);
      overlayEffectDialog.effectPhotoView.setFilterBitmap(overlayEffectDialog.overlayBitmap);
      // Opacity follows the seek bar's current progress instead of a fixed value, so the first
      // filter matches the slider.
      overlayEffectDialog.effectPhotoView.setOpacityFilterBitmap(overlayEffectDialog.opacitySeekBar.getProgress());
      overlayEffectDialog.controlsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      return;
    }
    case 8: {
      FrameMagicFragment frameMagicFragment = (FrameMagicFragment)target;
      CreativeFrameView frameView = frameMagicFragment.frameView;
      // The overlay layout's size becomes the frame view's canvas size once, after which the
      // listener is removed.
      float width = (float)frameMagicFragment.overlayLayout.getWidth();
      float height = (float)frameMagicFragment.overlayLayout.getHeight();
      frameView.canvasWidth = width;
      frameView.canvasHeight = height;
      frameMagicFragment.overlayLayout.getWidth();
      frameMagicFragment.overlayLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      return;
    }
    case 9: {
      FrameMagicDialogFragment frameMagicDialogFragment = (FrameMagicDialogFragment)target;
      frameMagicDialogFragment.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      Bitmap bitmap = frameMagicDialogFragment.blurredBitmap;
      // The blurred bitmap is applied only when it exists, is not recycled and has positive
      // dimensions; the 0 passed to setVisibility is View.VISIBLE.
      if(bitmap != null && !bitmap.isRecycled() && bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
        frameMagicDialogFragment.pipView.setBitmapAbove(bitmap);
        frameMagicDialogFragment.pipView.setModeColor("COLOR_DEFAULT");
        frameMagicDialogFragment.seekBar.setVisibility(0);
      }
      PipMagicView pipView = frameMagicDialogFragment.pipView;
      float width = (float)frameMagicDialogFragment.container.getMeasuredWidth();
      float height = (float)frameMagicDialogFragment.container.getMeasuredHeight();
      pipView.availableWidth = width;
      pipView.maxHeight = height;
      // The ratio comes from the container's measured size, so 900 by 1200 gives 0.75. layoutDone
      // is reset to false before setRatio applies the same ratio.
      pipView.ratio = width / height;
      pipView.layoutDone = false;
      frameMagicDialogFragment.pipView.setRatio(((float)frameMagicDialogFragment.container.getMeasuredWidth()) / ((float)frameMagicDialogFragment.container.getMeasuredHeight()));
      return;
    }
    case 10: {
      MosaicDialogFragment mosaicDialogFragment = (MosaicDialogFragment)target;
      mosaicDialogFragment.canvasContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      int width = mosaicDialogFragment.canvasContainer.getWidth();
      int height = mosaicDialogFragment.canvasContainer.getHeight();
      // The bitmap is scaled to the container and kept as the new original, and the pixelated
      // preview is built from that scaled copy.
      Bitmap scaled = BitmapScaler.scaleToFit(mosaicDialogFragment.originalBitmap, width, height);
      mosaicDialogFragment.originalBitmap = scaled;
      mosaicDialogFragment.mosaicView.setImageBitmap(scaled);
      mosaicDialogFragment.mosaicView.setMosaicItem(new MosaicItem(null, 1));
      Bitmap preview = BitmapScaler.pixelate(mosaicDialogFragment.originalBitmap);
      mosaicDialogFragment.previewBitmap = preview;
      mosaicDialogFragment.previewImage.setImageBitmap(preview);
      return;
    }
    case 11: {
      ShadowDialogFragment shadowDialogFragment = (ShadowDialogFragment)target;
      shadowDialogFragment.motionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      Bitmap bitmap = shadowDialogFragment.sourceBitmap;
      // Loading is shown before the analyzer is created, and each early exit below turns it off
      // again.
      shadowDialogFragment.setLoading(true);
      // Declared outside the try so the catch block can stop any analyzer created before the
      // failure; it is still null if creation itself threw.
      MLImageSegmentationAnalyzer analyzer = null;
      try {
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory().setAnalyzerType(0).create();
        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        // A null bitmap skips analysis: the analyzer is stopped, a short toast is shown (duration
        // 0 is Toast.LENGTH_SHORT), and the dialog is dismissed.
        if(bitmap == null) {
          SegmentationFailureCallback.stopAnalyzer(analyzer);
          shadowDialogFragment.setLoading(false);
          Toast.makeText(shadowDialogFragment.activity, 2131952320, 0).show();
          shadowDialogFragment.dismissDialog();
        }
        else {
          MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
          // The analysis runs asynchronously, so this branch returns while it is in progress, with
          // the result and error listeners attached to the returned task.
          Task task = analyzer.asyncAnalyseFrame(frame);
          task.addOnSuccessListener(new FontHelper(shadowDialogFragment, 16, analyzer));
          task.addOnFailureListener(new ClickAction(shadowDialogFragment, 24));
          // Adds a second failure listener that stops the analyzer, alongside the one registered
          // just above.
          stopOnFailure(task, analyzer);
        }
      }
      catch(Exception ignored) {
        // Any exception during setup ends the same way as a null bitmap, but without the toast.
        SegmentationFailureCallback.stopAnalyzer(analyzer);
        shadowDialogFragment.setLoading(false);
        shadowDialogFragment.dismissDialog();
      }
      return;
    }
    default: {
      // The host is cast to CollageActivity, so this branch needs an ImageLoadTask whose host is
      // that activity.
      ImageLoadTask imageLoadTask = (ImageLoadTask)target;
      BaseActivity baseActivity = imageLoadTask.host;
      ((CollageActivity)baseActivity).screenWidth = ((CollageActivity)baseActivity).topLayout.getMeasuredWidth();
      // The top layout's measured size becomes the collage canvas size passed to the renderer.
      int measuredHeight = ((CollageActivity)baseActivity).topLayout.getMeasuredHeight();
      ((CollageActivity)baseActivity).screenHeight = measuredHeight;
      CanvasSize canvasSize = new CanvasSize(1, 1);
      ((CollageActivity)baseActivity).collageView = new CollageRenderer(((CollageActivity)baseActivity), ((CollageActivity)baseActivity).bitmaps, ((CollageActivity)baseActivity).collageAdapter.list, ((CollageActivity)baseActivity).screenWidth, ((CollageActivity)baseActivity).screenHeight, canvasSize, ((CollageActivity)baseActivity).stickerListener);
      ((CollageActivity)baseActivity).topLayout.addView(((CollageActivity)baseActivity).collageView);
      // A count of 1 hides two views (8 is View.GONE) and applies blur radius 45. It sets the seek
      // bar to the same 45 so slider and image agree, then shows the first page.
      if(imageLoadTask.count == 1) {
        ((CollageActivity)baseActivity).findViewById(2131362860).setVisibility(8);
        ((CollageActivity)baseActivity).findViewById(2131362866).setVisibility(8);
        ((CollageActivity)baseActivity).collageView.applyBlur(45, ((CollageActivity)baseActivity).collageView.blurSource);
        ProgressBar progressBar = ((CollageActivity)baseActivity).seekBar;
        if(progressBar != null) {
          progressBar.setProgress(45);
        }
        ((CollageActivity)baseActivity).collageView.setBlurBitmap(((CollageActivity)baseActivity).collageView.getBlurRadius());
        ((CollageActivity)baseActivity).showPage(0);
      }
      ((CollageActivity)baseActivity).topLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      ((CollageActivity)baseActivity).editorContainer.post(new CollageLayoutTask(((CollageActivity)baseActivity), 1));
    }
  }
 }

 /**
  * Registers a failure listener that stops the given analyzer; the parameter is final so the
  * lambda can capture it.
  */
 private static void stopOnFailure(Task task, final MLImageSegmentationAnalyzer analyzer) {
  task.addOnFailureListener(e -> SegmentationFailureCallback.stopAnalyzer(analyzer));
 }
}

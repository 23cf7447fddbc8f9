/*
 * Builds an AlertDialog around an inflated layout holding a ColorPickerView, alpha and brightness
 * slide bars, their frames and a spacer. The constructor finds each view, throws if one is
 * missing, links each slide bar to the picker in both directions and sets the layout as the dialog
 * view. setButton routes the positive button through ColorDialogClickListener. create() puts the
 * picker and its linked bars back into their frames and sizes the spacer before building the
 * dialog.
 */
package app.colorpicker;

import android.support.v4.media.b_2;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.appcompat.app.AlertDialog;
import com.privotra.colorpickerview.ColorPickerView;
import com.privotra.colorpickerview.sliders.AlphaSlideBar;
import com.privotra.colorpickerview.sliders.BrightnessSlideBar;

import assets.AssetBitmapLoader;

import app.device.DeviceInfo;


import app.editor.ValueHolder;
import app.photoeditor.callbacks.BaseActivity;

/**
 * Shows a color picker with alpha and brightness slide bars. Both show flags are fixed true, so
 * the hide branches in create() never run.
 */
public final class ColorPickerDialog extends AlertDialog.Builder {

  public final boolean showAlphaSlider = true;
  public final boolean showBrightnessSlider = true;
  public final ColorPickerView colorPickerView;
  
  /**
   * Field initializers run after the superclass constructor, so getContext() is read as that constructor left
   * it.
   */
  public final int spaceHeight = AssetBitmapLoader.toPixels(getContext(), 10);
  
  public final b_2 binding;

  public ColorPickerDialog(BaseActivity activity) {
    // The second argument is the dialog theme resource id, as taken by the
    // AlertDialog.Builder(Context, int) constructor.
    super(activity, 2132017482);
    // Inflated with a null parent and attachToRoot false, so the root view stays unattached until
    // setView hands it to the dialog.
    final View inflate =
        LayoutInflater.from(getContext()).inflate(2131558481, null, false);
    // Each lookup records its id so a missing view can be reported by name.
    int missingId = 2131361938;
    // The lookups are nested, so they stop at the first missing view, and missingId then holds
    // exactly that view's id for the error at the end.
    final AlphaSlideBar alphaSlider = (AlphaSlideBar) DeviceInfo.findChildViewById(2131361938, inflate);
    if (alphaSlider != null) {
      missingId = 2131361939;
      final FrameLayout alphaSlideBarFrame = (FrameLayout) DeviceInfo.findChildViewById(2131361939, inflate);
      if (alphaSlideBarFrame != null) {
        missingId = 2131362000;
        final BrightnessSlideBar brightnessSlider =
            (BrightnessSlideBar) DeviceInfo.findChildViewById(2131362000, inflate);
        if (brightnessSlider != null) {
          missingId = 2131362001;
          final FrameLayout brightnessSlideBarFrame =
              (FrameLayout) DeviceInfo.findChildViewById(2131362001, inflate);
          if (brightnessSlideBarFrame != null) {
            missingId = 2131362060;
            final ColorPickerView pickerView = (ColorPickerView) DeviceInfo.findChildViewById(2131362060, inflate);
            if (pickerView != null) {
              missingId = 2131362061;
              final FrameLayout colorPickerViewFrame =
                  (FrameLayout) DeviceInfo.findChildViewById(2131362061, inflate);
              if (colorPickerViewFrame != null) {
                missingId = 2131362907;
                final Space preferenceSpace = (Space) DeviceInfo.findChildViewById(2131362907, inflate);
                if (preferenceSpace != null) {
                  // Reached only when all seven lookups succeed; any failure skips this block and
                  // falls through to the throw below.
                  binding = new b_2((ScrollView) inflate, alphaSlider, alphaSlideBarFrame, brightnessSlider,
                      brightnessSlideBarFrame, pickerView, colorPickerViewFrame, preferenceSpace);
                  colorPickerView = pickerView;
                  // Picker and alpha slider reference each other before alphaSlider.d() runs, and
                  // the slider takes the picker's preference name only when one is set.
                  colorPickerView.k = alphaSlider;
                  alphaSlider.b = colorPickerView;
                  alphaSlider.d();
                  if (colorPickerView.getPreferenceName() != null) {
                    alphaSlider.setPreferenceName(colorPickerView.getPreferenceName());
                  }
                  final BrightnessSlideBar brightnessSlideBar = (BrightnessSlideBar) binding.d;
                  // The brightness bar gets the same two-way link and preference name handling as
                  // the alpha bar above.
                  colorPickerView.l = brightnessSlideBar;
                  brightnessSlideBar.b = colorPickerView;
                  brightnessSlideBar.d();
                  if (colorPickerView.getPreferenceName() != null) {
                    brightnessSlideBar.setPreferenceName(colorPickerView.getPreferenceName());
                  }
                  // EmptyColorListener adds no members of its own, so this listener carries no
                  // behavior defined in this package.
                  colorPickerView.setColorListener(new EmptyColorListener());
                  setView((ScrollView) binding.a);
                  // Returning here is the only way the constructor completes; every other path
                  // ends in the NullPointerException below.
                  return;
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the first missing view's id into its resource name, so the message
    // names the view rather than a bare number.
    final String resourceName = inflate.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Only a positive button is set; its clicks reach the given holder through a
   * ColorDialogClickListener bound to this dialog.
   */
  public void setButton(String title, ValueHolder listener) {
    var click = new ColorDialogClickListener(this, listener);
    setPositiveButton(title, click);
  }

  @Override
  public AlertDialog create() {
    if (colorPickerView != null) {
      ((FrameLayout) binding.g).removeAllViews();
      ((FrameLayout) binding.g).addView(colorPickerView);
      // Bars are read back from the picker, so a bar the picker no longer returns leaves its frame
      // as it was.
      final AlphaSlideBar alphaSlideBar = colorPickerView.getAlphaSlideBar();

      if (showAlphaSlider && alphaSlideBar != null) {
        ((FrameLayout) binding.c).removeAllViews();
        ((FrameLayout) binding.c).addView(alphaSlideBar);
        // Relinking repeats the constructor's steps, so a bar replaced on the picker since
        // construction is wired up the same way.
        colorPickerView.k = alphaSlideBar;
        alphaSlideBar.b = colorPickerView;
        alphaSlideBar.d();
        if (colorPickerView.getPreferenceName() != null) {
          alphaSlideBar.setPreferenceName(colorPickerView.getPreferenceName());
        }
      } else if (!showAlphaSlider) {
        ((FrameLayout) binding.c).removeAllViews();
      }

      final BrightnessSlideBar brightnessSlider = colorPickerView.getBrightnessSlider();

      if (showBrightnessSlider && brightnessSlider != null) {
        ((FrameLayout) binding.e).removeAllViews();
        ((FrameLayout) binding.e).addView(brightnessSlider);
        colorPickerView.l = brightnessSlider;
        brightnessSlider.b = colorPickerView;
        brightnessSlider.d();
        if (colorPickerView.getPreferenceName() != null) {
          brightnessSlider.setPreferenceName(colorPickerView.getPreferenceName());
        }
      } else if (!showBrightnessSlider) {
        ((FrameLayout) binding.e).removeAllViews();
      }

      // With both flags true the spacer is shown at spaceHeight, which is 10 converted to pixels
      // for this context by AssetBitmapLoader.toPixels.
      if (!showAlphaSlider && !showBrightnessSlider) {
        ((Space) binding.h).setVisibility(View.GONE);
      } else {
        ((Space) binding.h).setVisibility(View.VISIBLE);
        ((Space) binding.h).getLayoutParams().height = spaceHeight;
      }
    }
    setView((ScrollView) binding.a);
    return super.create();
  }
}

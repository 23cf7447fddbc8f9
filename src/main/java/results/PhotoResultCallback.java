package results;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.huawei.hmf.tasks.Task;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.TemplateActivity;

import app.mode.MainActivityMode;
import app.sticker.StickerDrawable;
import callbacks.BitmapCallback;
import segmentation.SegmentationFailureCallback;

/**
 * Receives the single photo picked on the template screen for a mode other than the template
 * change and replace ones. GO_CHANGE_BG_ADD_PERSON (the Background button) cuts the person out of
 * the photo and puts it on the sticker layer; any other mode puts the whole photo there, on top of
 * the stickers already placed. id is the role number the screen passes (always 0 here).
 */
public final class PhotoResultCallback implements BitmapCallback {
    public final TemplateActivity activity;
    public final String mode;
    public final int id;

    public PhotoResultCallback(TemplateActivity activity, String mode, int id) {
        this.activity = activity;
        this.mode = mode;
        this.id = id;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        TemplateActivity activity = this.activity;
        if (bitmap == null || bitmap.isRecycled()) {
            onFailure();
            return;
        }
        if (!MainActivityMode.GO_CHANGE_BG_ADD_PERSON.name().equals(this.mode)) {
            addSticker(bitmap);
            return;
        }
        // Body segmentation (scene 2, exact): its foreground is the person without the background.
        activity.showLoadingDialog();
        try {
            MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                    .setExact(true).setScene(2).setAnalyzerType(0).create();
            MLImageSegmentationAnalyzer analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
            MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
            Task task = analyzer.asyncAnalyseFrame(frame);
            task.addOnSuccessListener(result -> {
                activity.hideDialog();
                SegmentationFailureCallback.stopAnalyzer(analyzer);
                Bitmap person = result instanceof MLImageSegmentation ? ((MLImageSegmentation) result).getForeground() : null;
                if (person == null) {
                    Toast.makeText(activity, R.string.can_not_load_photo, Toast.LENGTH_SHORT).show();
                    return;
                }
                addSticker(person);
            });
            task.addOnFailureListener(e -> {
                activity.hideDialog();
                SegmentationFailureCallback.stopAnalyzer(analyzer);
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
            });
            task.addOnCanceledListener(() -> {
                activity.hideDialog();
                SegmentationFailureCallback.stopAnalyzer(analyzer);
            });
        } catch (Exception e) {
            activity.hideDialog();
            Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure() {
        Toast.makeText(this.activity, R.string.can_not_load_photo, Toast.LENGTH_SHORT).show();
    }

    private void addSticker(Bitmap bitmap) {
        TemplateActivity activity = this.activity;
        StickerDrawable sticker = new StickerDrawable(new BitmapDrawable(activity.getResources(), bitmap));
        activity.stickerView.addSticker(sticker, activity.stickerView.getStickerCount());
    }
}

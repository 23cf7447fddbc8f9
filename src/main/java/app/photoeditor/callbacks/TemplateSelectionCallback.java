package app.photoeditor.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.privotra.ads.listener.OnUserOperationCallBack;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;
import com.privotra.photoeditor.remover.module.template.frame.FrameArtCateTemplateItem;
import com.privotra.photoeditor.remover.screen.TemplateActivity;
import com.privotra.photoeditor.remover.screen.TemplateFrameArtAllActivity;
import com.privotra.photoeditor.remover.screen.TemplateFrameMagicActivity;
import com.privotra.photoeditor.remover.screen.TemplateFramePipActivity;

import app.picker.PickerController;
import app.util.BitmapScaler;

/**
 * Runs after an interstitial closes and carries the chosen template to its next screen, with
 * branch picking the route. Branch 0 serialises a FrameArtCateTemplateItem to JSON with Gson and
 * starts TemplateActivity. Other branches serialise a FrameMagicCategoryHomeModel, set up a
 * one-image picker with that JSON and index, and launch it toward "GO_FRAME_MAGIC" (1) or "GO_PIP"
 * (otherwise). Every route then finishes the caller, so host must be the activity type its branch
 * casts to.
 */
public final class TemplateSelectionCallback implements OnUserOperationCallBack {
    /**
     * Its type must match branch: FrameArtCateTemplateItem for 0, FrameMagicCategoryHomeModel
     * otherwise; a mismatch fails at the cast with ClassCastException.
     */
    public final Parcelable payload;
    public final BaseActivity host;
    public final int branch;
    /**
     * Index of the chosen template, sent on as POS_DATA_COLLAGE or DATA_POSITION_PIP_MAGIC.
     */
    public final int position;

    public TemplateSelectionCallback(BaseActivity baseActivity, Parcelable obj, int i, int i2) {
        this.branch = i2;
        this.host = baseActivity;
        this.payload = obj;
        this.position = i;
    }

    @Override
    public final void onCloseAds() {
        int i = this.branch;
        BaseActivity baseActivity = this.host;
        int i2 = this.position;
        Parcelable param = this.payload;
        switch (i) {
            case 0:
                FrameArtCateTemplateItem frameNetworkItem = (FrameArtCateTemplateItem) param;
                String dataCollage = new com.google.gson.Gson().toJson(frameNetworkItem, FrameArtCateTemplateItem.class);
                TemplateFrameArtAllActivity activityObj = (TemplateFrameArtAllActivity) baseActivity;
                Intent intent = new Intent(activityObj, TemplateActivity.class);
                // The template is passed as a JSON string extra alongside its index.
                intent.putExtra("DATA_COLLAGE", dataCollage);
                intent.putExtra("POS_DATA_COLLAGE", i2);
                activityObj.startActivity(intent);
                // Finishing after startActivity removes this list screen from the back stack.
                activityObj.finish();
                return;
            case 1:
                FrameMagicCategoryHomeModel frameMagicCateLocal = (FrameMagicCategoryHomeModel) param;
                String jsonData = new com.google.gson.Gson().toJson(frameMagicCateLocal, FrameMagicCategoryHomeModel.class);
                PickerController pbyScaler = BitmapScaler.createSizedQueue();
                // Picker limited to one image with preview and camera off; the JSON and index are
                // written into its holder, which the casts require to be a Bundle.
                pbyScaler.setMaxCount(1);
                pbyScaler.disablePreview();
                pbyScaler.hideCamera();
                Bundle localBundle = (Bundle) pbyScaler.holder;
                localBundle.putString("DATA_PIP_MAGIC", jsonData);
                Bundle localBundle2 = (Bundle) pbyScaler.holder;
                localBundle2.putInt("DATA_POSITION_PIP_MAGIC", i2);
                // GO_FRAME_MAGIC tags this route; the picker is launched from the magic activity,
                // which is then finished.
                pbyScaler.setMainActivity("GO_FRAME_MAGIC");
                TemplateFrameMagicActivity activityObj2 = (TemplateFrameMagicActivity) baseActivity;
                pbyScaler.launchPickerAndFinish(activityObj2);
                activityObj2.finish();
                return;
            default:
                FrameMagicCategoryHomeModel frameSaveLocal = (FrameMagicCategoryHomeModel) param;
                String json = new com.google.gson.Gson().toJson(frameSaveLocal, FrameMagicCategoryHomeModel.class);
                // Same picker setup as branch 1; only the GO_PIP tag and the
                // TemplateFramePipActivity cast differ.
                PickerController pickerController = BitmapScaler.createSizedQueue();
                pickerController.setMaxCount(1);
                pickerController.disablePreview();
                pickerController.hideCamera();
                Bundle dataHolder = (Bundle) pickerController.holder;
                dataHolder.putString("DATA_PIP_MAGIC", json);
                Bundle dataHolder2 = (Bundle) pickerController.holder;
                dataHolder2.putInt("DATA_POSITION_PIP_MAGIC", i2);
                pickerController.setMainActivity("GO_PIP");
                TemplateFramePipActivity activityPip = (TemplateFramePipActivity) baseActivity;
                pickerController.launchPickerAndFinish(activityPip);
                activityPip.finish();
                return;
        }
    }
}

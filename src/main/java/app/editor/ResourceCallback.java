/*
 * Bridges the resource loader's result callbacks to FrameDialogFragment. Both outcomes first clear
 * the loading state, so the dialog does not stay loading after a reply. Success converts the
 * response, optionally writes the cache and then displays the list. An error only shows a
 * load-failed toast.
 */
package app.editor;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privotra.libs.resource.models.DataResponse;
import com.privotra.libs.resource.models.GetDataListener;
import com.privotra.libs.resource.models.ResourceModel;
import com.privotra.photoeditor.remover.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives the frame catalogue for the frame dialog: the frames are shown and, when saveCache is
 * set, kept as JSON under "key_Frame" so the next opening needs no download.
 */
public final class ResourceCallback implements GetDataListener {
    public final FrameDialogFragment owner;
    /**
     * When false, the response is shown but the cached entry is left unchanged.
     */
    public final boolean saveCache;

    public ResourceCallback(FrameDialogFragment owner, boolean saveCache) {
        this.owner = owner;
        this.saveCache = saveCache;
    }

    @Override
    public void onSuccess(DataResponse response) {
        this.owner.setLoadingState(false);
        if (response == null) {
            // A null response leaves the current list and the cache untouched.
            return;
        }
        ArrayList<ResourceModel> items = ResourceModel.listConvertResource(response);
        if (this.saveCache) {
            // The parameterized List type lets Gson serialise each element as a ResourceModel.
            Type type = TypeToken.getParameterized(List.class, ResourceModel.class).getType();
            // The cache is written before showFrames, so it already holds the new list when it is
            // displayed.
            this.owner.prefs.saveString("key_Frame", new Gson().toJson(items, type));
        }
        this.owner.showFrames(items);
    }

    @Override
    public void onError(String message) {
        this.owner.setLoadingState(false);
        Toast.makeText(this.owner.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Turns the frame catalogue the server returns into category models for the magic frame fragment.
 * Both callbacks first clear the fragment's loading state; a failure then only shows a toast. On
 * success, one URL prefix is built from the response, and for each category a data URL and a
 * thumbnail URL are derived for each frame number. The result is written to the fragment's
 * preferences as JSON and passed to setupFrames.
 */
package remote;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privotra.libs.resource.models.frameart.GetFrameMagicListener;
import com.privotra.libs.resource.models.frameart.ListMagicFrameArt;
import com.privotra.libs.resource.models.frameart.MagicFrameResponse;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.magic.model.FrameArtModel;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.editor.FrameMagicFragment;

/**
 * Catalogue responses of the frame tools (one merged listener; id picks the role). 0: the magic
 * frame tool's catalogue: every category gets its frames numbered 1 to its total, each a zip of
 * the frame and a jpg thumbnail under the category's folder; the list is cached under
 * "key_Frame_Magic" and shown.
 */
public final class FramesResponseHandler implements GetFrameMagicListener {
    public final FrameMagicFragment owner;
    public final int id;

    public FramesResponseHandler(FrameMagicFragment owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onError(String message) {
        // Loading ends first, so the fragment stops showing progress even when only the toast
        // follows.
        this.owner.setLoading(false);
        Toast.makeText(this.owner.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(MagicFrameResponse response) {
        FrameMagicFragment fragment = this.owner;
        fragment.setLoading(false);
        // A null response or list returns here with nothing cached, which leaves any earlier saved
        // list in place.
        if (response == null || response.getListData() == null) {
            return;
        }
        // With link start A, root folder B, category folder C and thumb folder D, frame 3's
        // thumbnail is AB/C/D/3.jpg. No separator is added after the link start.
        String urlPrefix = response.getLinkStart() + response.getRootFolder() + "/";
        String dataFolder = response.getDataFolder() + "/";
        String thumbFolder = response.getThumbFolder() + "/";
        ArrayList<FrameMagicCategoryHomeModel> categories = new ArrayList<>();
        for (ListMagicFrameArt category : response.getListData()) {
            ArrayList<FrameArtModel> frames = new ArrayList<>();
            // A total of 0 or less gives the category an empty frame list, but the category is
            // still added.
            for (int number = 1; number <= category.getTotalImage(); number++) {
                String thumb = urlPrefix + category.getFolder() + "/" + thumbFolder + number + ".jpg";
                String data = urlPrefix + category.getFolder() + "/" + dataFolder + number + ".zip";
                frames.add(new FrameArtModel(category.getName(), number, data, thumb));
            }
            categories.add(new FrameMagicCategoryHomeModel(category.getName(), frames, category.getFolder()));
        }
        // An empty catalogue returns before saving, so it never overwrites a stored list.
        if (categories.isEmpty()) {
            return;
        }
        Type type = TypeToken.getParameterized(List.class, FrameMagicCategoryHomeModel.class).getType();
        // The list is cached before setupFrames shows it, so the saved copy matches what is on
        // screen.
        fragment.prefs.saveString("key_Frame_Magic", new Gson().toJson(categories, type));
        fragment.setupFrames(categories);
    }
}

/*
 * Turns a frame-magic server response into home-screen category models and caches them as JSON in
 * the activity's preferences. When refresh is set, it also shows them at once. Each category
 * expands into numbered items, whose thumbnail and zip URLs are built from the folder names in the
 * response.
 */
package app.photoeditor.callbacks;

import com.privotra.libs.resource.models.frameart.GetFrameMagicListener;
import com.privotra.libs.resource.models.frameart.ListMagicFrameArt;
import com.privotra.libs.resource.models.frameart.MagicFrameResponse;
import com.privotra.photoeditor.remover.module.magic.model.FrameArtModel;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;
import com.privotra.photoeditor.remover.screen.HomeNewActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class FrameMagicLoadListener implements GetFrameMagicListener {

    public final HomeNewActivity activity;
    public final boolean refresh;

    public FrameMagicLoadListener(HomeNewActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(MagicFrameResponse response) {
        // A null response leaves both the cache and the screen untouched.
        if (response == null) {
            return;
        }

        ArrayList<FrameMagicCategoryHomeModel> resultList = new ArrayList<>();
        ArrayList<ListMagicFrameArt> listMagicFrameArt = response.getListData();
        if (listMagicFrameArt != null && !listMagicFrameArt.isEmpty()) {
            resultList = new ArrayList<>();
            // Builds the shared URL prefix. With link start "A", root folder "B", category folder
            // "C" and thumb folder "D", item 1's thumbnail becomes "AB/C/D/1.jpg". Its zip link
            // uses the data folder and ".zip" instead.
            String linkStart = response.getLinkStart() + response.getRootFolder() + "/";
            String dataFolder = response.getDataFolder() + "/";
            String thumbFolder = response.getThumbFolder() + "/";

            for (int i = 0; i < listMagicFrameArt.size(); i++) {
                ListMagicFrameArt category = listMagicFrameArt.get(i);
                ArrayList<FrameArtModel> listItemModel = new ArrayList<>();
                // Items are numbered from 1 through totalImage inclusive. A total of zero gives a
                // category with an empty item list, and that category is still added.
                for (int j = 1; j <= category.getTotalImage(); j++) {
                    String linkThumb = linkStart + category.getFolder() + "/" + thumbFolder + j + ".jpg";
                    String linkZip = linkStart + category.getFolder() + "/" + dataFolder + j + ".zip";
                    listItemModel.add(new FrameArtModel(category.getName(), j, linkZip, linkThumb));
                }
                resultList.add(new FrameMagicCategoryHomeModel(category.getName(), listItemModel, category.getFolder()));
            }
        }

        // When there are no categories, nothing is saved, so any earlier list cached under the
        // same key survives.
        if (resultList.isEmpty()) {
            return;
        }
        // The parameterized List type lets Gson serialize each element as
        // FrameMagicCategoryHomeModel.
        Type type = TypeToken.getParameterized(List.class, FrameMagicCategoryHomeModel.class).getType();
        activity.prefs.saveString("key_Frame_Magic", new Gson().toJson(resultList, type));
        if (refresh) {
            activity.addMagicSection(resultList);
        }
    }

    @Override
    public void onError(String message) {
    }
}

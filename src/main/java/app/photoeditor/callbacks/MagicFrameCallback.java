/*
 * Turns a frame-art catalogue response into a list of categories, each holding numbered items with
 * a thumbnail address and a full download address. It caches that list as JSON in the intro
 * activity's preferences. Mode 0 stores the result under key_Frame_Magic and any other mode under
 * key_Frame_Pip; the two branches otherwise build the list the same way. Errors are ignored, and a
 * null or empty response saves nothing, so any earlier cached value stays.
 */
package app.photoeditor.callbacks;

import com.google.android.gms.internal.ads.yq;
import com.privotra.libs.resource.models.frameart.GetFrameMagicListener;
import com.privotra.libs.resource.models.frameart.ListMagicFrameArt;
import com.privotra.libs.resource.models.frameart.MagicFrameResponse;
import com.privotra.photoeditor.remover.module.magic.model.FrameArtModel;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;
import com.privotra.photoeditor.remover.screen.DirectIntroActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.common.Interpolation;
import app.resource.PrefsWriter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import kotlin.jvm.internal.Intrinsics;

public final class MagicFrameCallback implements GetFrameMagicListener {
    /**
     * Chooses the preference key: 0 for the magic list, any other value for the pip list.
     */
    public final int mode;
    public final DirectIntroActivity activity;

    /**
     * Failures are ignored: nothing is cached and no message is shown.
     */
    @Override
    public void onError(String errorMessage) {
    }


    public MagicFrameCallback(DirectIntroActivity directIntroActivity, int arg) {
        this.activity = directIntroActivity;
        this.mode = arg;
    }

    @Override
    public void onSuccess(MagicFrameResponse response){
        ArrayList listData;
        switch (this.mode){
            case 0:
                MagicFrameResponse resSticker;
                resSticker = response;
                // A null response is ignored entirely.
                if (resSticker != null) {
                    int i = DirectIntroActivity.defaultStep;
                    DirectIntroActivity directIntroActivity = this.activity;directIntroActivity.getClass();
                    ArrayList<ListMagicFrameArt> magicFrameArtCtsList = resSticker.getListData();
                    if (magicFrameArtCtsList != null && !magicFrameArtCtsList.isEmpty()) {

                        ArrayList listCategoryHome = new ArrayList();
                        // The same prefix and folder parts apply to every category in the
                        // response; only the category folder and the item number vary between
                        // addresses.
                        String urlPrefix = Interpolation.join(resSticker.getLinkStart(), resSticker.getRootFolder(), "/");
                        String dataFolder = yq.q(resSticker.getDataFolder(), "/");
                        String thumbFolder = yq.q(resSticker.getThumbFolder(), "/");

                        int sizeMagicFrameArtCts = magicFrameArtCtsList.size();
                        for (int idx = 0; idx < sizeMagicFrameArtCts; idx++) {
                            Object item = magicFrameArtCtsList.get(idx);
                            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                            ListMagicFrameArt magicFrameArtCt = (ListMagicFrameArt) item;
                            ArrayList<FrameArtModel> listMagicFrameArtModel= new ArrayList<>();

                            int totalImage = magicFrameArtCt.getTotalImage();
                            // Items are numbered from 1 to totalImage inclusive. Example: category
                            // folder f with totalImage 2 gives thumbnails made of prefix, f, a
                            // slash, the thumb part and 1.jpg or 2.jpg, and full files ending in
                            // 1.zip and 2.zip. A total of 0 or less gives a category with no
                            // items, which is still added.
                            for (int ol = 1; ol <= totalImage; ol++) {
                                String pathThumb = urlPrefix +
                                        magicFrameArtCt.getFolder() +
                                        "/" +
                                        thumbFolder + ol +
                                        ".jpg";
                                String pathFull = urlPrefix +
                                        magicFrameArtCt.getFolder() +
                                        "/" +
                                        dataFolder + ol +
                                        ".zip";
                                // Each item stores the category name and its number with the
                                // address pair, full download address first, then thumbnail.
                                listMagicFrameArtModel.add(new FrameArtModel(magicFrameArtCt.getName(), ol, pathFull, pathThumb));
                            }

                            listCategoryHome.add(new FrameMagicCategoryHomeModel(magicFrameArtCt.getName(), listMagicFrameArtModel,magicFrameArtCt.getFolder()));
                        }

                        listData = listCategoryHome;
                    } else {
                        listData = new ArrayList();
                    }
                    // Only a non-empty list is written, so an empty catalogue never overwrites the
                    // cached one.
                    if (!listData.isEmpty()) {
                        {
                            // The preferences field must already be set; if it is null, this
                            // throws the Kotlin uninitialised-property exception instead of
                            // skipping the save.
                            PrefsWriter g = directIntroActivity.resourceSharedPreferences;
                            if (g != null) {
                                // Serialised with the full List<FrameMagicCategoryHomeModel> type
                                // so the stored JSON can be read back with the same type.
                                Type t = TypeToken.getParameterized(List.class, FrameMagicCategoryHomeModel.class).getType();
                                Intrinsics.checkNotNullExpressionValue(t, "getType(...)");
                                g.saveString("key_Frame_Magic", new Gson().toJson(listData, t));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("resourceSharedPreferences");
                                throw null;
                            }
                        }
                    }
                }
                break;
            default:
                MagicFrameResponse resBorder = response;
                // Pip branch: the building steps are the same as above and differ only in the key
                // written.
                if (resBorder != null) {
                    int i = 0;
                    int i2 = DirectIntroActivity.defaultStep;
                    DirectIntroActivity directIntroActivity = this.activity;directIntroActivity.getClass();
                    ArrayList<ListMagicFrameArt> frameArts = resBorder.getListData();
                    if (frameArts != null && !frameArts.isEmpty()) {
                        ArrayList arrayList = new ArrayList();
                        String urlPrefix = Interpolation.join(resBorder.getLinkStart(), resBorder.getRootFolder(), "/");
                        String sb = yq.q(resBorder.getDataFolder(), "/");
                        String sb2 = yq.q(resBorder.getThumbFolder(), "/");
                        int dataSize = frameArts.size();
                        while (i < dataSize) {
                            Object item = frameArts.get(i);
                            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                            ListMagicFrameArt listMagicFrameArt2 = (ListMagicFrameArt) item;

                            ArrayList<FrameArtModel> list = new ArrayList<>();
                            int totalImage = listMagicFrameArt2.getTotalImage();
                            for (int ol = 1; ol <= totalImage; ol++) {
                                String stringBuilder2 = urlPrefix +
                                        listMagicFrameArt2.getFolder() +
                                        "/" +
                                        sb2 + ol +
                                        ".jpg";
                                String stringBuilder22 = urlPrefix +
                                        listMagicFrameArt2.getFolder() +
                                        "/" +
                                        sb + ol +
                                        ".zip";
                                list.add(new FrameArtModel(listMagicFrameArt2.getName(), ol, stringBuilder22, stringBuilder2));
                            }
                            arrayList.add(new FrameMagicCategoryHomeModel(listMagicFrameArt2.getName(), list,listMagicFrameArt2.getFolder()));
                            i++;
                        }

                        listData = arrayList;
                    } else {
                        listData = new ArrayList();
                    }

                    // Same rule as the magic branch: an empty result leaves the key_Frame_Pip
                    // value untouched.
                    if (!listData.isEmpty()) {
                        {
                            PrefsWriter f = directIntroActivity.resourceSharedPreferences;
                            if (f != null) {
                                Type t = TypeToken.getParameterized(List.class, FrameMagicCategoryHomeModel.class).getType();
                                Intrinsics.checkNotNullExpressionValue(t, "getType(...)");
                                f.saveString("key_Frame_Pip", new Gson().toJson(listData, t));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("resourceSharedPreferences");
                                throw null;
                            }
                        }
                    }
                }
                break;
        }
    }
}

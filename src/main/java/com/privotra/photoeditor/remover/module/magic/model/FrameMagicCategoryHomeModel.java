/*
 * Carries one category between screens as a Parcelable. The parcel holds the name, the typed frame
 * list, the folder and the row type's ordinal, in that order, and the Parcel constructor reads
 * them back in the same order. The row type is not a constructor argument: it starts as ITEM and
 * changes only through setType or when read from a parcel.
 */
package com.privotra.photoeditor.remover.module.magic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One magic/PIP frame category as built from the catalogue JSON and cached (as JSON) in the
 * resource preferences: its name, its frames and its folder on the resource server.
 */
public final class FrameMagicCategoryHomeModel implements Parcelable {
    private String name;
    private List<FrameArtModel> listFrameItem;
    private String folder;
    /**
     * Defaults to ITEM, so categories built from the constructor count as frame rows until setType
     * says otherwise.
     */
    private TypeTemPlateData type = TypeTemPlateData.ITEM;

    public FrameMagicCategoryHomeModel(String name, List<FrameArtModel> listFrameItem, String folder) {
        this.name = name;
        // A null list becomes an empty one, so a model built here never returns null from
        // getListFrameItem.
        this.listFrameItem = listFrameItem != null ? listFrameItem : new ArrayList<>();
        this.folder = folder;
    }

    FrameMagicCategoryHomeModel(Parcel in) {
        this.name = in.readString();
        // Each frame is rebuilt through FrameArtModel.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        this.listFrameItem = in.createTypedArrayList(FrameArtModel.CREATOR);
        this.folder = in.readString();
        // The type travels as its ordinal and is looked up by index in values(): for example, 1
        // reads back as ADS. Reordering the enum constants would change which kind a stored number
        // maps to.
        this.type = TypeTemPlateData.values()[in.readInt()];
    }

    public static final Creator<FrameMagicCategoryHomeModel> CREATOR = new Creator<FrameMagicCategoryHomeModel>() {
        @Override
        public FrameMagicCategoryHomeModel createFromParcel(Parcel in) {
            return new FrameMagicCategoryHomeModel(in);
        }

        @Override
        public FrameMagicCategoryHomeModel[] newArray(int size) {
            return new FrameMagicCategoryHomeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(listFrameItem);
        dest.writeString(folder);
        dest.writeInt(type.ordinal());
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this model.
     */
    public List<FrameArtModel> getListFrameItem() {
        return listFrameItem;
    }

    public String getFolder() {
        return folder;
    }

    public TypeTemPlateData getType() {
        return type;
    }

    public void setType(TypeTemPlateData type) {
        this.type = type;
    }
}

/*
 * Holds one frame-art category: a folder name, Vietnamese and English display names, optional
 * thumbnail, frame path and prefix strings, and the list of FrameTemplateItem entries in that
 * category. It implements Parcelable so a category can travel inside an Intent or Bundle. The
 * Parcel constructor and writeToParcel must handle the seven fields in the same order, and the
 * nested list is rebuilt through FrameTemplateItem.CREATOR.
 */
package com.privotra.photoeditor.remover.module.template.frame;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FrameArtCateTemplateItem implements Parcelable {

    String thumbPath;
    String framePath;
    String prefix;
    String folderName;
    String nameVi;
    String nameEn;
    List<FrameTemplateItem> listFrameItem;

    /**
     * This constructor leaves thumbPath, framePath and prefix null; Parcel.writeString accepts
     * null and readString returns null, so such an instance still round-trips through a Parcel.
     */
    public FrameArtCateTemplateItem(String folderName, String nameVi, String nameEn, List<FrameTemplateItem> listFrameItem) {
        this.folderName = folderName;
        this.nameVi = nameVi;
        this.nameEn = nameEn;
        this.listFrameItem = listFrameItem;
    }

    public FrameArtCateTemplateItem(String thumbPath, String framePath, String prefix, String folderName, String nameVi, String nameEn, List<FrameTemplateItem> listFrameItem) {
        this.thumbPath = thumbPath;
        this.framePath = framePath;
        this.prefix = prefix;
        this.folderName = folderName;
        this.nameVi = nameVi;
        this.nameEn = nameEn;
        this.listFrameItem = listFrameItem;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; reordering either side would
     * put each string into the wrong field, for example a folder name into prefix.
     */
    public FrameArtCateTemplateItem(Parcel in) {
        thumbPath = in.readString();
        framePath = in.readString();
        prefix = in.readString();
        folderName = in.readString();
        nameVi = in.readString();
        nameEn = in.readString();
        // Each element is rebuilt with FrameTemplateItem.CREATOR; a list written as null comes
        // back as null, not as an empty list.
        listFrameItem = in.createTypedArrayList(FrameTemplateItem.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<FrameArtCateTemplateItem> CREATOR = new Creator<FrameArtCateTemplateItem>() {
        @Override
        public FrameArtCateTemplateItem createFromParcel(Parcel in) {
            return new FrameArtCateTemplateItem(in);
        }

        @Override
        public FrameArtCateTemplateItem[] newArray(int size) {
            return new FrameArtCateTemplateItem[size];
        }
    };

    public String getFolderName() {
        return folderName;
    }

    public String getFramePath() {
        return framePath;
    }

    /**
     * Returns the stored list reference itself, so changes made by the caller affect this item.
     */
    public List<FrameTemplateItem> getListFrameItem() {
        return listFrameItem;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameVi() {
        return nameVi;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setFramePath(String framePath) {
        this.framePath = framePath;
    }

    public void setListFrameItem(List<FrameTemplateItem> listFrameItem) {
        this.listFrameItem = listFrameItem;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNameVi(String nameVi) {
        this.nameVi = nameVi;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(thumbPath);
        parcel.writeString(framePath);
        parcel.writeString(prefix);
        parcel.writeString(folderName);
        parcel.writeString(nameVi);
        parcel.writeString(nameEn);
        // writeTypedList writes the size and then calls each element's writeToParcel, which the
        // createTypedArrayList call in the Parcel constructor reverses.
        parcel.writeTypedList(listFrameItem);
    }
}

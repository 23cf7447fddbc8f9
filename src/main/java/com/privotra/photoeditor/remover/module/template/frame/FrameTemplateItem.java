/*
 * Describes one frame template: a thumbnail string plus a list of mask strings and a list of frame
 * strings. It is Parcelable so it can be nested inside FrameArtCateTemplateItem's typed list. The
 * Parcel constructor reads back the three fields in the order writeToParcel writes them.
 */
package com.privotra.photoeditor.remover.module.template.frame;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FrameTemplateItem implements Parcelable {

    String thumb;
    List<String> listMask;
    List<String> listFrame;

    public FrameTemplateItem(String thumb, List<String> listMask, List<String> listFrame) {
        this.thumb = thumb;
        this.listMask = listMask;
        this.listFrame = listFrame;
    }

    /**
     * The read order thumb, masks, frames has to match writeToParcel; a mismatch would swap the
     * mask and frame lists.
     */
    public FrameTemplateItem(Parcel in) {
        thumb = in.readString();
        // A list written as null is read back as null, so callers of getListMask or getListFrame
        // may need a null check.
        listMask = in.createStringArrayList();
        listFrame = in.createStringArrayList();
    }

    public List<String> getListFrame() {
        return listFrame;
    }

    public List<String> getListMask() {
        return listMask;
    }

    public String getThumb() {
        return thumb;
    }

    public void setListFrame(List<String> listFrame) {
        this.listFrame = listFrame;
    }

    public void setListMask(List<String> listMask) {
        this.listMask = listMask;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public static final Creator<FrameTemplateItem> CREATOR = new Creator<FrameTemplateItem>() {
        @Override
        public FrameTemplateItem createFromParcel(Parcel in) {
            return new FrameTemplateItem(in);
        }

        @Override
        public FrameTemplateItem[] newArray(int size) {
            return new FrameTemplateItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The two lists are written after the thumb in this fixed order, which the Parcel
        // constructor depends on.
        parcel.writeString(thumb);
        parcel.writeStringList(listMask);
        parcel.writeStringList(listFrame);
    }
}

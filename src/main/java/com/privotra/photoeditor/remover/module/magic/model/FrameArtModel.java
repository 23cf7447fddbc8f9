/*
 * Carries one frame's four values between screens as a Parcelable. The Parcel constructor rebuilds
 * an instance by reading the fields in exactly the order writeToParcel writes them: name,
 * position, data, thumb. CREATOR is the entry point the framework uses to do that.
 */
package com.privotra.photoeditor.remover.module.magic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One downloadable magic/PIP frame: its category name, its number inside the category (1-based,
 * also the zip's file name), the zip URL (data) and the thumbnail URL.
 */
public final class FrameArtModel implements Parcelable {
    private String name;
    private int position;
    private String data;
    private String thumb;

    public FrameArtModel(String name, int position, String data, String thumb) {
        this.name = name;
        this.position = position;
        this.data = data;
        this.thumb = thumb;
    }

    /**
     * Reads must follow the write order in writeToParcel; swapping two reads would put one string
     * into the wrong field.
     */
    FrameArtModel(Parcel in) {
        this.name = in.readString();
        this.position = in.readInt();
        this.data = in.readString();
        this.thumb = in.readString();
    }

    /**
     * The Parcelable framework looks up this static CREATOR field to rebuild objects from a
     * Parcel.
     */
    public static final Creator<FrameArtModel> CREATOR = new Creator<FrameArtModel>() {
        @Override
        public FrameArtModel createFromParcel(Parcel in) {
            return new FrameArtModel(in);
        }

        @Override
        public FrameArtModel[] newArray(int size) {
            return new FrameArtModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and an int, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(position);
        dest.writeString(data);
        dest.writeString(thumb);
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public String getData() {
        return data;
    }

    public String getThumb() {
        return thumb;
    }
}

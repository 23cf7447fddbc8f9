/*
 * Holds one Pixlab entry as Gson maps it from snake_case JSON keys: names in two languages, a
 * thumbnail folder, a content folder and a file count. Unlike DataResponse and ResourceModel, it
 * null-checks no field, so every string here may be null.
 */
package com.privotra.libs.resource.models.pixlab;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class PixlabItem {

    @SerializedName("name_en")
    private String nameEn;

    @SerializedName("name_folder")
    private String nameFolder;

    @SerializedName("name_vi")
    private String nameVi;

    @SerializedName("thumb_folder")
    private String thumbFolder;

    @SerializedName("total_file")
    private int totalFile;

    /**
     * Stores the arguments as given, null strings included.
     */
    public PixlabItem(String nameVi, String nameEn, String thumbFolder, String nameFolder, int totalFile) {
        this.nameVi = nameVi;
        this.nameEn = nameEn;
        this.thumbFolder = thumbFolder;
        this.nameFolder = nameFolder;
        this.totalFile = totalFile;
    }

    /**
     * Default-argument form: mask bits 1, 2, 4 and 8 replace nameVi, nameEn, thumbFolder and
     * nameFolder with null. For example, mask 5 nulls nameVi and thumbFolder. totalFile is always
     * passed through unchanged.
     */
    public /* synthetic */ PixlabItem(String nameVi, String nameEn, String thumbFolder, String nameFolder, int totalFile, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : nameVi, (mask & 2) != 0 ? null : nameEn, (mask & 4) != 0 ? null : thumbFolder, (mask & 8) != 0 ? null : nameFolder, totalFile);
    }

    public final String getNameEn() {
        return this.nameEn;
    }

    public final String getNameFolder() {
        return this.nameFolder;
    }

    public final String getNameVi() {
        return this.nameVi;
    }

    public final String getThumbFolder() {
        return this.thumbFolder;
    }

    public final int getTotalFile() {
        return this.totalFile;
    }

    public final void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public final void setNameFolder(String nameFolder) {
        this.nameFolder = nameFolder;
    }

    public final void setNameVi(String nameVi) {
        this.nameVi = nameVi;
    }

    public final void setThumbFolder(String thumbFolder) {
        this.thumbFolder = thumbFolder;
    }

    public final void setTotalFile(int totalFile) {
        this.totalFile = totalFile;
    }
}

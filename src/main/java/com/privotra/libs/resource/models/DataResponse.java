/*
 * Holds a parsed resource listing. Gson fills the annotated fields from JSON keys, giving one base
 * link, a folder and a list of DataModel entries, each describing a numbered run of files.
 * getStartLinkFolder joins the base link and folder into one prefix. DataModel.getDataLink and
 * getThumbLink extend that prefix with the entry's folder, an optional thumb segment, the prefix,
 * a file number and the style to build a full link. ResourceModel.Companion.listConvertResource
 * reads this object in that order to expand each entry into one item per file number.
 */
package com.privotra.libs.resource.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class DataResponse {

    /**
     * Base link that every built link begins with. It is final, so unlike folder and listData it
     * has no setter.
     */
    @SerializedName("start_link")
    private final String startLink;

    @SerializedName("folder")
    private String folder;

    /**
     * Entries in the order they are expanded into ResourceModel groups; an empty list yields no
     * groups.
     */
    @SerializedName("listData")
    private ArrayList<DataModel> listData;

    /**
     * Intrinsics.checkNotNullParameter throws on a null argument, so none of the three fields
     * starts out null through this constructor.
     */
    public DataResponse(String startLink, String folder, ArrayList<DataModel> listData) {
        Intrinsics.checkNotNullParameter(startLink, "startLink");
        Intrinsics.checkNotNullParameter(folder, "folder");
        Intrinsics.checkNotNullParameter(listData, "listData");
        this.startLink = startLink;
        this.folder = folder;
        this.listData = listData;
    }

    /**
     * Default-argument form: when bit 4 of i is set, the passed listData is ignored and a new
     * empty list is used, so a caller can omit the entries. startLink and folder are still
     * null-checked by the main constructor.
     */
    public /* synthetic */ DataResponse(String startLink, String folder, ArrayList listData, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(startLink, folder, (i & 4) != 0 ? new ArrayList() : listData);
    }

    public final String getFolder() {
        return this.folder;
    }

    public final ArrayList<DataModel> getListData() {
        return this.listData;
    }

    public final String getStartLink() {
        return this.startLink;
    }

    /**
     * Plain concatenation with no separator added: startLink "a/" and folder "b/" give "a/b/".
     * Callers pass this as the startLink argument of DataModel's link builders, so a missing
     * trailing slash joins the two names directly.
     */
    public final String getStartLinkFolder() {
        return this.startLink + this.folder;
    }

    public final void setFolder(String folder) {
        Intrinsics.checkNotNullParameter(folder, "<set-?>");
        this.folder = folder;
    }

    public final void setListData(ArrayList<DataModel> listData) {
        Intrinsics.checkNotNullParameter(listData, "<set-?>");
        this.listData = listData;
    }

    /**
     * One entry of the listing: a named group of files whose names are built as prefix + number +
     * style.
     */
    public static final class DataModel {

        @SerializedName("data")
        private String data;

        @SerializedName("describe")
        private String describe;

        @SerializedName("name")
        private String name;

        @SerializedName("nameFolder")
        private String nameFolder;

        @SerializedName("prefix")
        private String prefix;

        /**
         * Read here only through getStart; listConvertResource numbers files from 1 whatever this
         * value is.
         */
        @SerializedName("start")
        private int start;

        @SerializedName("style")
        private String style;

        @SerializedName("thumb")
        private String thumb;

        /**
         * Count of files in the group. listConvertResource creates items numbered 1 to total, and
         * none when total is below 1.
         */
        @SerializedName("total")
        private int total;

        /**
         * Only total and start may be zero or negative; every string argument is null-checked and
         * throws if null.
         */
        public DataModel(String nameFolder, int total, int start, String name, String thumb, String prefix, String style, String describe, String data) {
            Intrinsics.checkNotNullParameter(nameFolder, "nameFolder");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(thumb, "thumb");
            Intrinsics.checkNotNullParameter(prefix, "prefix");
            Intrinsics.checkNotNullParameter(style, "style");
            Intrinsics.checkNotNullParameter(describe, "describe");
            Intrinsics.checkNotNullParameter(data, "data");
            this.nameFolder = nameFolder;
            this.total = total;
            this.start = start;
            this.name = name;
            this.thumb = thumb;
            this.prefix = prefix;
            this.style = style;
            this.describe = describe;
            this.data = data;
        }

        public final String getData() {
            return this.data;
        }

        /**
         * Builds the full file link as startLink + nameFolder + prefix + i + style. For example,
         * "a/b/" + "c/" + "p" + 3 + ".png" gives "a/b/c/p3.png". No separators are inserted, so
         * each part must carry its own slashes.
         */
        public final String getDataLink(String startLink, int i) {
            Intrinsics.checkNotNullParameter(startLink, "startLink");
            return startLink + this.nameFolder + this.prefix + i + this.style;
        }

        public final String getDescribe() {
            return this.describe;
        }

        public final String getName() {
            return this.name;
        }

        /**
         * The same name that ends getDataLink, without the folder path: prefix "p", i 3 and style
         * ".png" give "p3.png".
         */
        public final String getNameFile(int i) {
            return this.prefix + i + this.style;
        }

        public final String getNameFolder() {
            return this.nameFolder;
        }

        public final String getPrefix() {
            return this.prefix;
        }

        public final int getStart() {
            return this.start;
        }

        public final String getStyle() {
            return this.style;
        }

        public final String getThumb() {
            return this.thumb;
        }

        /**
         * Like getDataLink but with thumb inserted after nameFolder, so thumb "t/" turns
         * "a/b/c/p3.png" into "a/b/c/t/p3.png".
         */
        public final String getThumbLink(String startLink, int i) {
            Intrinsics.checkNotNullParameter(startLink, "startLink");
            return startLink + this.nameFolder + this.thumb + this.prefix + i + this.style;
        }

        public final int getTotal() {
            return this.total;
        }

        public final void setData(String data) {
            Intrinsics.checkNotNullParameter(data, "<set-?>");
            this.data = data;
        }

        public final void setDescribe(String describe) {
            Intrinsics.checkNotNullParameter(describe, "<set-?>");
            this.describe = describe;
        }

        public final void setName(String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

        public final void setNameFolder(String nameFolder) {
            Intrinsics.checkNotNullParameter(nameFolder, "<set-?>");
            this.nameFolder = nameFolder;
        }

        public final void setPrefix(String prefix) {
            Intrinsics.checkNotNullParameter(prefix, "<set-?>");
            this.prefix = prefix;
        }

        public final void setStart(int start) {
            this.start = start;
        }

        public final void setStyle(String style) {
            Intrinsics.checkNotNullParameter(style, "<set-?>");
            this.style = style;
        }

        public final void setThumb(String thumb) {
            Intrinsics.checkNotNullParameter(thumb, "<set-?>");
            this.thumb = thumb;
        }

        public final void setTotal(int total) {
            this.total = total;
        }
    }
}

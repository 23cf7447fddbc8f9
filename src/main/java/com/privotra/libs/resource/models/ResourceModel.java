/*
 * Turns a DataResponse into display groups. listConvertResource walks each DataModel in order and
 * expands it into a ResourceModel holding one ItemModel per file number, from 1 to total. Each
 * item gets a file name, a thumbnail link and a data link built from the response's start link and
 * folder, and keeps the entry's folder name. The static listConvertResource on ResourceModel
 * forwards to the Companion instance.
 */
package com.privotra.libs.resource.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ResourceModel {
    /**
     * Single shared instance through which the static listConvertResource is served.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private String describe;
    private List<ItemModel> items;
    private String name;

    public ResourceModel(String name, String describe, List<ItemModel> items) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(describe, "describe");
        Intrinsics.checkNotNullParameter(items, "items");
        this.name = name;
        this.describe = describe;
        this.items = items;
    }

    public static final ArrayList<ResourceModel> listConvertResource(DataResponse dataResponse) {
        return Companion.listConvertResource(dataResponse);
    }

    public final String getDescribe() {
        return this.describe;
    }

    public final List<ItemModel> getItems() {
        return this.items;
    }

    public final String getName() {
        return this.name;
    }

    public final void setDescribe(String describe) {
        Intrinsics.checkNotNullParameter(describe, "<set-?>");
        this.describe = describe;
    }

    public final void setItems(List<ItemModel> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.items = list;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A null response returns an empty list rather than throwing, and so does a response with
         * no entries.
         */
        public final ArrayList<ResourceModel> listConvertResource(DataResponse dataResponse) {
            if (dataResponse == null) {
                return new ArrayList<>();
            }
            // File counter. It starts at 1 and is reset after each entry, so every group numbers
            // its files from 1.
            int i = 1;
            // Computed once and shared by every entry, since all links in one response start with
            // the same start link and folder.
            String startLinkFolder = dataResponse.getStartLinkFolder();
            ArrayList<DataResponse.DataModel> listData = dataResponse.getListData();
            ArrayList<ResourceModel> arrayList = new ArrayList<>();
            if (dataResponse.getListData().size() > 0) {
                for (DataResponse.DataModel dataModel : listData) {
                    List itemList = new ArrayList();
                    int total = dataModel.getTotal();
                    // file numbers run from 1 to total inclusive
                    if (i <= total) {
                        // Adds items for i = 1, 2, ... and stops after adding i == total, so total
                        // 3 gives items 1, 2 and 3. The i <= total guard above keeps a total of 0
                        // or less out of the loop, so such an entry gets an empty item list.
                        while (true) {
                            itemList.add(new ItemModel(dataModel.getNameFile(i), dataModel.getThumbLink(startLinkFolder, i), dataModel.getDataLink(startLinkFolder, i), dataModel.getNameFolder()));
                            if (i == total) {
                                break;
                            }
                            i++;
                        }
                    }
                    // Every entry yields a group even when it has no items, so the result holds
                    // one ResourceModel per DataModel, in the same order.
                    arrayList.add(new ResourceModel(dataModel.getName(), dataModel.getDescribe(), itemList));
                    i = 1;
                }
            }
            return arrayList;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * One file of a group: display name, thumbnail link, data link and the entry's folder name,
     * all null-checked by the constructor.
     */
    public static final class ItemModel {
        private String data;
        private String folder;
        private String name;
        private String thumb;

        public ItemModel(String name, String thumb, String data, String folder) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(thumb, "thumb");
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(folder, "folder");
            this.name = name;
            this.thumb = thumb;
            this.data = data;
            this.folder = folder;
        }

        public final String getData() {
            return this.data;
        }

        public final String getFolder() {
            return this.folder;
        }

        public final String getName() {
            return this.name;
        }

        public final String getThumb() {
            return this.thumb;
        }

        public final void setData(String data) {
            Intrinsics.checkNotNullParameter(data, "<set-?>");
            this.data = data;
        }

        public final void setFolder(String folder) {
            Intrinsics.checkNotNullParameter(folder, "<set-?>");
            this.folder = folder;
        }

        public final void setName(String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

        public final void setThumb(String thumb) {
            Intrinsics.checkNotNullParameter(thumb, "<set-?>");
            this.thumb = thumb;
        }
    }
}

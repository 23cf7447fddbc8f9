package com.privotra.photoeditor.remover.module.magic.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One magic/PIP frame category as built from the catalogue JSON and cached (as JSON) in the
 * resource preferences: its name, its frames and its folder on the resource server.
 */
public final class FrameMagicCategoryHomeModel {
    private String name;
    private List<FrameArtModel> listFrameItem;
    private String folder;
    private TypeTemPlateData type = TypeTemPlateData.ITEM;

    public FrameMagicCategoryHomeModel(String name, List<FrameArtModel> listFrameItem, String folder) {
        this.name = name;
        this.listFrameItem = listFrameItem != null ? listFrameItem : new ArrayList<>();
        this.folder = folder;
    }

    public String getName() {
        return name;
    }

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

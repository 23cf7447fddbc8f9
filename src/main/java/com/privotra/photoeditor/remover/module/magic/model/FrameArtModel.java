package com.privotra.photoeditor.remover.module.magic.model;

/**
 * One downloadable magic/PIP frame: its category name, its number inside the category (1-based,
 * also the zip's file name), the zip URL (data) and the thumbnail URL.
 */
public final class FrameArtModel {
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

package com.privotra.libs.resource.models;

import enums.EnumEntries;

import util.AssetBitmapLoader;

public enum ResourceStyle {
    BACKGROUND,
    FRAME,
    SKY;

    /**
     * Built once from values() when the class is first loaded.
     */
    private static final EnumEntries ENTRIES = AssetBitmapLoader.entriesOf(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

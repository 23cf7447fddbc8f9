/*
 * Lists the three resource styles and exposes them as a cached, read-only EnumEntries list through
 * getEntries.
 */
package com.privotra.libs.resource.models;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ResourceStyle {
    BACKGROUND,
    FRAME,
    SKY;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

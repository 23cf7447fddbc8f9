package com.privotra.photoeditor.remover.module.magic.model;

/**
 * Row kind of the template/frame lists: ITEM rows show a frame, ADS rows are the placeholder
 * rows the adapters keep hidden (native ad slots).
 */
public enum TypeTemPlateData {
    ITEM,
    ADS
}

package app.mode;

/**
 * What the photo picker was opened for; its name travels as the MAIN_ACTIVITY intent extra and
 * decides where the picked photos go (editor tool, collage, template, or back to the caller).
 */
public enum MainActivityMode {
    GO_CHANGE_BG_ADD_PERSON,
    GO_CHANGE_BG_RESULT,
    GO_CHANGE_FILTER_RESULT,
    GO_CHANGE_FRAME_RESULT,
    GO_CHANGE_SKY_RESULT,
    GO_COLLAGE,
    GO_COLLAGE_CHANGE_BG_RESULT,
    GO_COLLAGE_REPLACE,
    GO_EDIT,
    GO_EDIT_ART,
    GO_EDIT_BEAUTY,
    GO_EDIT_BODY_TUNE,
    GO_EDIT_CHANGE_BG,
    GO_EDIT_DRIP,
    GO_EDIT_EFFECT,
    GO_EDIT_FRAME,
    GO_EDIT_SKY_BG,
    GO_EDIT_SPIRAL,
    GO_EDIT_WING,
    GO_FRAME_MAGIC,
    GO_FRAME_MAGIC_RESULT,
    GO_FREE_STYLE,
    GO_PIP,
    GO_TEMPLATE_CHANGE,
    GO_TEMPLATE_REPLACE;
}

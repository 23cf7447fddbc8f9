package app.photoeditor.callbacks;

import com.privotra.photoeditor.remover.screen.TemplateFrameArtAllActivity;

/**
 * Holds a TemplateFrameArtAllActivity reference in one final field, set once by the constructor.
 */
public final class TemplateFrameArtAllActivityHolder {
    public final TemplateFrameArtAllActivity activity;

    public TemplateFrameArtAllActivityHolder(TemplateFrameArtAllActivity templateFrameArtAllActivity) {
        this.activity = templateFrameArtAllActivity;
    }
}

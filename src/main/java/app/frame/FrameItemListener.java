package app.frame;

import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;

/**
 * Told when a frame of a magic/PIP category page is tapped: the category and the frame's index
 * in it.
 */
public interface FrameItemListener {
    void onFrameSelected(FrameMagicCategoryHomeModel category, int position);
}

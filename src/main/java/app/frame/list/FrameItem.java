/*
 * Plain holder pairing a frame template with its row type and its index in the source list.
 */
package app.frame.list;

import com.privotra.photoeditor.remover.module.magic.model.TypeTemPlateData;
import com.privotra.photoeditor.remover.module.template.frame.FrameTemplateItem;

public final class FrameItem {
    public TypeTemPlateData type;
    public FrameTemplateItem template;
    public int position;
}

/*
 * Mutable entry for variant 0 of FrameTemplateAdapter: a frame model and a row type, plus an
 * index.
 */
package app.frame;

import com.privotra.photoeditor.remover.module.magic.model.FrameArtModel;
import com.privotra.photoeditor.remover.module.magic.model.TypeTemPlateData;

public final class TemplateItem {
  public FrameArtModel model;
  public TypeTemPlateData type;
  public int index;
}

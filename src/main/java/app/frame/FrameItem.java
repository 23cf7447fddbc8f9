/*
 * Immutable entry for FrameArtAdapter: a frame model with its title, category and locked flag,
 * where locked shows the badge.
 */
package app.frame;

import com.privotra.photoeditor.remover.module.magic.model.FrameArtModel;

public final class FrameItem {
  public final String category;
  public final boolean locked;
  public final FrameArtModel model;
  public final String title;

  public FrameItem(String title, FrameArtModel model, String category, boolean locked) {
    this.title = title;
    this.model = model;
    this.locked = locked;
    this.category = category;
  }
}

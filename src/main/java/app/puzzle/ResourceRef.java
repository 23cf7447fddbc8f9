package app.puzzle;

/**
 * Immutable pair; tile groups built by CollageShapeSet.create use kind 0.
 */
public final class ResourceRef {
  public final int kind;
  public final int resourceId;

  public ResourceRef(int kind, int resourceId) {
    this.kind = kind;
    this.resourceId = resourceId;
  }
}

package spiral;

/** The wings dialog as owner of a MultiTypeAdapter of spiral stickers. */
public interface SpiralSource {
}

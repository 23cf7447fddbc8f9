package dripeditor;

/** The drip dialog as owner of a MultiTypeAdapter of drip backgrounds (mode 0). */
public interface DripSource {
}

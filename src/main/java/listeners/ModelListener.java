package listeners;

/** The drip dialog as receiver of the background models picked in its MultiTypeAdapter. */
public interface ModelListener {
}

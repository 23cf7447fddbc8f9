// Stand-in for androidx.core's font file entry (named font.ResourceEntry): size is its weight and
// loaded whether it is italic.
package font;

public class ResourceEntry {
    public final int size;
    public final boolean loaded;

    public ResourceEntry(int size, boolean loaded) {
        this.size = size;
        this.loaded = loaded;
    }
}

// Stand-in for androidx.core's typeface style extractor (named typeface.BaseDialogFragment): reads a
// font entry's weight (sizeOf) and whether it is italic (isLoaded).
package typeface;

public interface BaseDialogFragment {
    int sizeOf(Object entry);

    boolean isLoaded(Object entry);
}

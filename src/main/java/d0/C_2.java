package d0;

import android.util.SparseArray;

/**
 * A node of the emoji code point trie (androidx.emoji2's MetadataRepo.Node, package-private in the
 * library): children by code point, and the emoji that ends here. a(metadata, start, end) puts the
 * emoji's code points start..end under this node.
 */
public class C_2 {
    public final SparseArray<C_2> children;
    public F_2 data;

    public C_2() {
        this(1);
    }

    public C_2(int defaultChildrenSize) {
        this.children = new SparseArray<>(defaultChildrenSize);
    }

    public void a(F_2 metadata, int start, int end) {
        int codepoint = metadata.codepointAt(start);
        C_2 node = children.get(codepoint);
        if (node == null) {
            node = new C_2();
            children.put(codepoint, node);
        }
        if (end > start) {
            node.a(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}

package d0;

import app.splash.DualPurposeHolder;

/**
 * The metadata of one emoji (androidx.emoji2's EmojiMetadata, which the library does not let other
 * packages build): the index-th item of the repo's metadata list. c() = the item's table, b() =
 * how many code points the emoji spans, codepointAt(i) = its i-th code point.
 */
public class F_2 {
    public final DualPurposeHolder repo;
    public final int index;

    public F_2(DualPurposeHolder repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public e0.c_2 c() {
        return ((e0.b_2) repo.primary).item(index);
    }

    public int b() {
        e0.c_2 item = c();
        int field = item.a(16);
        return field != 0 ? item.vectorLength(field) : 0;
    }

    public int codepointAt(int i) {
        e0.c_2 item = c();
        int field = item.a(16);
        return field != 0 ? item.d.getInt(item.vector(field) + i * 4) : 0;
    }
}

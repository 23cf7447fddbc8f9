package e0;

/**
 * The emoji metadata list of the flatbuffer (androidx.emoji2's MetadataList): field 6 is the
 * vector of metadata items; item(i) is the table of the i-th one.
 */
public class b_2 extends c_2 {
    public c_2 item(int index) {
        int field = a(6);
        if (field == 0) {
            return null;
        }
        int position = vector(field) + index * 4;
        return new c_2().assign(position + d.getInt(position), d);
    }
}

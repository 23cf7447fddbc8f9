package e0;

import java.nio.ByteBuffer;

/**
 * A table of the emoji metadata flatbuffer (androidx.emoji2's flatbuffer Table, whose members are
 * not public in the library): d = the buffer, a = the table's position in it, a(field) = the
 * offset of a field from the table, 0 when the field is absent.
 */
public class c_2 {
    public int a;
    public ByteBuffer d;

    public c_2 assign(int position, ByteBuffer buffer) {
        this.d = buffer;
        this.a = position;
        return this;
    }

    public int a(int vtableOffset) {
        int vtable = a - d.getInt(a);
        return vtableOffset < d.getShort(vtable) ? d.getShort(vtable + vtableOffset) : 0;
    }

    /** The position of the first element of the vector in the given field. */
    public int vector(int fieldOffset) {
        int position = fieldOffset + a;
        return position + d.getInt(position) + 4;
    }

    /** The length of the vector in the given field. */
    public int vectorLength(int fieldOffset) {
        int position = fieldOffset + a;
        position += d.getInt(position);
        return d.getInt(position);
    }
}

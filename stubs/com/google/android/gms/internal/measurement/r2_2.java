package com.google.android.gms.internal.measurement;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The protocol buffer output of the measurement records, writing the wire format into memory:
 * v(field, wireType) a tag, b a raw byte, p an int32 field, y a uint32 field, q a uint64 field,
 * d a fixed32 field, e a fixed64 field, g a length-delimited byte field, u a bare uint32 varint.
 * c is the field writer that message schemas write nested messages through.
 */
public class r2_2 {
    public Object c;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void v(int fieldNumber, int wireType) {
        u((fieldNumber << 3) | wireType);
    }

    public void b(byte value) {
        out.write(value);
    }

    public void p(int fieldNumber, int value) {
        v(fieldNumber, 0);
        if (value >= 0) {
            u(value);
        } else {
            // Negative int32 values take ten bytes, as sign-extended 64-bit varints.
            writeVarint64(value);
        }
    }

    public void y(int fieldNumber, int value) {
        v(fieldNumber, 0);
        u(value);
    }

    public void q(int fieldNumber, long value) {
        v(fieldNumber, 0);
        writeVarint64(value);
    }

    public void d(int fieldNumber, int value) {
        v(fieldNumber, 5);
        for (int i = 0; i < 4; i++) {
            out.write((value >>> (8 * i)) & 0xFF);
        }
    }

    public void e(int fieldNumber, long value) {
        v(fieldNumber, 1);
        for (int i = 0; i < 8; i++) {
            out.write((int) ((value >>> (8 * i)) & 0xFF));
        }
    }

    public void g(p2_2 bytes) {
        u(bytes.size());
        out.write(bytes.a, 0, bytes.a.length);
    }

    public void u(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    private void writeVarint64(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}

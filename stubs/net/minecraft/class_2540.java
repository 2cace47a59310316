// Stand-in for Minecraft 1.20.1's PacketByteBuf (class_2540): VarInts and UTF-8 strings in a byte buffer.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private byte[] bytes = new byte[0];
    private int readerIndex;

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            written.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        written.write(value);
        return this;
    }

    /**
     * No length limit is checked here; Minecraft's writeString and readString reject strings over
     * 32767 characters.
     */
    public class_2540 method_10814(String value) {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        method_10804(utf8.length);
        written.write(utf8, 0, utf8.length);
        return this;
    }

    public int method_10816() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = next();
            value |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) {
                throw new IllegalStateException("VarInt too big");
            }
        } while ((b & 0x80) != 0);
        return value;
    }

    public String method_19772() {
        int length = method_10816();
        String value = new String(sync(), readerIndex, length, StandardCharsets.UTF_8);
        readerIndex += length;
        return value;
    }

    public int readableBytes() {
        return sync().length - readerIndex;
    }

    private byte next() {
        if (readerIndex >= sync().length) {
            throw new IndexOutOfBoundsException("No bytes left to read");
        }
        return bytes[readerIndex++];
    }

    private byte[] sync() {
        if (bytes.length != written.size()) {
            bytes = written.toByteArray();
        }
        return bytes;
    }
}

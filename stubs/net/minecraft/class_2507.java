// Stand-in for Minecraft 1.20.1's NbtIo (class_2507): writes and reads a compound as gzipped binary NBT.
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class class_2507 {
    private class_2507() {
    }

    public static void method_30614(class_2487 compound, File file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) {
            out.writeByte(10);
            out.writeUTF("");
            write(out, compound);
        }
    }

    public static class_2487 method_30613(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(file)))) {
            if (in.readByte() != 10) {
                throw new IOException("Root tag must be a compound");
            }
            in.readUTF();
            return (class_2487) read(in, (byte) 10);
        }
    }

    private static void write(DataOutputStream out, Object value) throws IOException {
        if (value instanceof Integer i) {
            out.writeInt(i);
        } else if (value instanceof Long l) {
            out.writeLong(l);
        } else if (value instanceof String s) {
            out.writeUTF(s);
        } else if (value instanceof class_2519 s) {
            out.writeUTF(s.value());
        } else if (value instanceof long[] a) {
            out.writeInt(a.length);
            for (long l : a) {
                out.writeLong(l);
            }
        } else if (value instanceof class_2499 list) {
            out.writeByte(list.elementType());
            out.writeInt(list.size());
            for (class_2520 element : list) {
                write(out, element);
            }
        } else {
            // Any value not matched above is cast to a compound, so a byte, double or other tag
            // fails with ClassCastException, where Minecraft writes every tag type.
            for (Map.Entry<String, Object> e : ((class_2487) value).values.entrySet()) {
                out.writeByte(class_2487.typeOf(e.getValue()));
                out.writeUTF(e.getKey());
                write(out, e.getValue());
            }
            out.writeByte(0);
        }
    }

    /**
     * Only int, long, string, list, compound and long-array tags are read here; any other type id
     * throws, while Minecraft reads every tag type.
     */
    private static Object read(DataInputStream in, byte type) throws IOException {
        switch (type) {
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 8: return in.readUTF();
            case 12: {
                long[] a = new long[in.readInt()];
                for (int i = 0; i < a.length; i++) {
                    a[i] = in.readLong();
                }
                return a;
            }
            case 9: {
                byte elementType = in.readByte();
                int size = in.readInt();
                class_2499 list = new class_2499();
                for (int i = 0; i < size; i++) {
                    Object element = read(in, elementType);
                    list.add(element instanceof String s ? class_2519.method_23256(s) : (class_2520) element);
                }
                return list;
            }
            case 10: {
                class_2487 compound = new class_2487();
                for (byte t = in.readByte(); t != 0; t = in.readByte()) {
                    String key = in.readUTF();
                    compound.values.put(key, read(in, t));
                }
                return compound;
            }
            default: throw new IOException("Unknown NBT type " + type);
        }
    }
}

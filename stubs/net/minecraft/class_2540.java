// Stand-in for Minecraft's packet buffer: real bytes, an enum as its ordinal and a boolean as a byte.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_2540 {
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);

    public class_2540 method_10817(Enum<?> value) { bytes.putInt(value.ordinal()); return this; }
    public <T extends Enum<T>> T method_10818(Class<T> type) { return type.getEnumConstants()[bytes.getInt()]; }
    public class_2540 method_52964(boolean value) { bytes.put((byte) (value ? 1 : 0)); return this; }
    public boolean readBoolean() { return bytes.get() != 0; }

    public class_2540 flip() { bytes.flip(); return this; }
}

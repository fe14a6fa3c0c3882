// Stand-in for Minecraft's saved-data writer, over the player's key-value data.
package net.minecraft;

import java.util.Properties;

public record class_11372(Properties data) {
    public void method_71469(String key, String value) { data.setProperty(key, value); }
    public void method_71472(String key, boolean value) { data.setProperty(key, String.valueOf(value)); }
}

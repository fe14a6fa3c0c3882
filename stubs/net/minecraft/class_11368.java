// Stand-in for Minecraft's saved-data reader, over the player's key-value data.
package net.minecraft;

import java.util.Optional;
import java.util.Properties;

public record class_11368(Properties data) {
    public boolean method_71433(String key, boolean fallback) {
        String value = data.getProperty(key);
        return value == null ? fallback : Boolean.parseBoolean(value);
    }

    public Optional<String> method_71441(String key) { return Optional.ofNullable(data.getProperty(key)); }
}

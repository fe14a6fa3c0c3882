// Stand-in for Minecraft's entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    protected final class_3218 world;
    protected UUID uuid = UUID.randomUUID();
    protected String name = "entity";
    public double x, y, z;
    public class_243 velocity = new class_243(0, 0, 0);
    public boolean invisible, removed;
    public int field_6012;

    public class_1297(class_3218 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public UUID method_5667() { return uuid; }
    /**
     * Every entity gets a fixed 0.6 by 1.8 box around its position, whatever its type; Minecraft
     * sizes the box by entity type.
     */
    public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public boolean method_5805() { return !removed; }
    public boolean method_5767() { return invisible; }
    public double method_5858(class_1297 o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }
    public class_2561 method_5477() { return class_2561.method_43470(name); }
    public class_243 method_18798() { return velocity; }

    public void tick() { field_6012++; }
}

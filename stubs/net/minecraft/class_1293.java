// Stand-in for Minecraft's status effect instance.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> effect;
    private final int amplifier;
    private final boolean ambient;
    int duration;

    /**
     * showParticles is dropped and cannot be read back, unlike Minecraft's instance, which keeps
     * it.
     */
    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
    }

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }

    public class_6880<class_1291> method_5579() { return effect; }
    public boolean method_5591() { return ambient; }
    public int method_5578() { return amplifier; }
    public int method_5584() { return duration; }
}

// Stand-in for Minecraft's living entity: health, status effects, damage and death.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    public float health, maxHealth;

    public class_1309(class_3218 world, String name, double x, double y, double z, float health, float maxHealth) {
        super(world, x, y, z);
        this.name = name;
        this.health = health;
        this.maxHealth = maxHealth;
    }

    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.method_5579());
        if (old != null && (old.method_5578() > effect.method_5578()
                || old.method_5578() == effect.method_5578() && old.duration >= effect.duration)) return false;
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }
    public class_1293 method_6112(class_6880<class_1291> effect) { return effects.get(effect); }
    public boolean method_6016(class_6880<class_1291> effect) { return effects.remove(effect) != null; }
    public Collection<class_1293> method_6026() { return effects.values(); }
    public float method_6032() { return health; }
    public float method_6063() { return maxHealth; }
    public void method_6025(float amount) { health = Math.min(maxHealth, health + amount); }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    /**
     * The amount is subtracted as is, with no armor, resistance effect or hurt cooldown, all of
     * which Minecraft applies.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805() || amount <= 0) return false;
        health = Math.max(0, health - amount);
        if (health == 0) method_6078(source);
        return true;
    }

    public void method_6078(class_1282 source) {
        removed = true;
        world.entities.remove(this);
    }

    @Override
    public void tick() {
        super.tick();
        // Effects only count down here; regeneration, poison and the like never change health,
        // unlike in Minecraft.
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }
}

// Stand-in for Minecraft's command source: a player, or the console (no entity); its replies go to their output.
package net.minecraft;

import java.util.List;
import java.util.function.Supplier;

public record class_2168(class_1297 method_9228, List<String> output) {
    /**
     * The broadcast flag is ignored here; Minecraft also sends broadcast feedback to operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcast) { output.add(feedback.get().getString()); }
    public void method_9213(class_2561 error) { output.add("§c" + error.getString()); }
}

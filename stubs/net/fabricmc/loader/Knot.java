// Stand-in for Fabric Loader: reads fabric.mod.json, applies the mods' mixins with the real Mixin library, then runs their entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Knot {
    private static final Pattern UNTRANSFORMED = Pattern.compile(
        "(java|javax|jdk|sun|com/sun|org/spongepowered|org/objectweb|com/google|org/junit|org/opentest4j|org/apiguardian|org/apache|net/bytebuddy|net/fabricmc/loader)/");
    private static final List<Throwable> errors = new ArrayList<>();
    private static boolean launched;

    public static void main(String[] args) throws Exception {
        launch();
        Class.forName("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    public static synchronized void launch() throws Exception {
        if (launched) return;
        launched = true;
        ClassLoader loader = Knot.class.getClassLoader();
        JsonObject mod;
        // Only a single fabric.mod.json on the class path is read, so one mod loads; Fabric Loader
        // discovers every mod it finds.
        try (var in = new InputStreamReader(loader.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = new JsonParser().parse(in).getAsJsonObject();
        }
        MixinBootstrap.init();
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((KnotMixinService) MixinService.getService()).createTransformer();
        // Mixins are applied by a Java agent as classes are defined, not by a dedicated class
        // loader as in Fabric Loader, so any class loaded before this line stays untransformed.
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader classLoader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (classLoader == null || name == null || UNTRANSFORMED.matcher(name).lookingAt()) return null;
                try {
                    String className = name.replace('/', '.');
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable e) {
                    errors.add(e);
                    return null;
                }
            }
        });
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        List<Class<?>> main = load(loader, entrypoints, "main"), client = load(loader, entrypoints, "client");
        transformer.audit(MixinEnvironment.getCurrentEnvironment());
        if (!errors.isEmpty()) throw new IllegalStateException("A mixin failed to apply", errors.get(0));
        for (Class<?> type : main) ((ModInitializer) type.getConstructor().newInstance()).onInitialize();
        for (Class<?> type : client) ((ClientModInitializer) type.getConstructor().newInstance()).onInitializeClient();
    }

    private static List<Class<?>> load(ClassLoader loader, JsonObject entrypoints, String kind) throws ClassNotFoundException {
        List<Class<?>> types = new ArrayList<>();
        for (JsonElement name : entrypoints.getAsJsonArray(kind)) types.add(Class.forName(name.getAsString(), false, loader));
        return types;
    }
}

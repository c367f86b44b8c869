// Stand-in for the mod loader: reads modId from META-INF/neoforge.mods.toml, scans that classes root for the
// mod's @Mod and @EventBusSubscriber classes, registers the subscribers on their buses (this process is the
// client), constructs the @Mod class with the mod bus, then posts the registration events.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";

    static {
        // The event bus logs through log4j; the game ships a logger for it, this host uses log4j's simple one.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }
    /** The game bus (NeoForge.EVENT_BUS in the game). */
    public static final IEventBus GAME_BUS = BusBuilder.builder().build();
    private static String modId;

    /** Loads the mod once per process and returns its id. */
    public static synchronized String load() {
        if (modId != null) {
            return modId;
        }
        Bootstrap.bootStrap();
        try {
            URL toml = Thread.currentThread().getContextClassLoader().getResource(MODS_TOML);
            if (toml == null) {
                throw new IllegalStateException("No " + MODS_TOML + " on the classpath");
            }
            // Only the first modId in the file is read, so one mod loads, unlike FML, which loads
            // every mod listed in every mods.toml it finds.
            Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"")
                    .matcher(new String(readAll(toml), StandardCharsets.UTF_8));
            if (!matcher.find()) {
                throw new IllegalStateException("No modId in " + toml);
            }
            String id = matcher.group(1);
            IEventBus modBus = BusBuilder.builder().build();
            Class<?> modClass = null;
            for (Class<?> type : scan(Path.of(toml.toURI()).getParent().getParent())) {
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                // Subscribers register only if they list CLIENT, since this process always counts
                // as the client, whereas the real loader filters by the side it actually runs on.
                if (subscriber != null && subscriber.modid().equals(id) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : GAME_BUS).register(type);
                }
                Mod annotation = type.getAnnotation(Mod.class);
                if (annotation != null && annotation.value().equals(id)) {
                    modClass = type;
                }
            }
            if (modClass == null) {
                throw new IllegalStateException("No @Mod(\"" + id + "\") class found");
            }
            // Only a public constructor taking exactly the mod bus is tried, while NeoForge also
            // accepts constructors taking the mod container or the dist.
            modClass.getConstructor(IEventBus.class).newInstance(modBus);
            BuiltInRegistries.REGISTRIES.forEach(registry -> modBus.post(new RegisterEvent(registry)));
            modBus.post(new EntityAttributeCreationEvent());
            modBus.post(new RegisterSpawnPlacementsEvent());
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            modId = id;
            return id;
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private static byte[] readAll(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        }
    }

    private static List<Class<?>> scan(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false,
                        Thread.currentThread().getContextClassLoader()));
            }
        }
        return classes;
    }
}

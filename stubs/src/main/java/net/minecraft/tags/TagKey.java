// Stand-in for Minecraft's tag key; the members are read from data/<ns>/tags/<registry>/<path>.json on the classpath.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<String, Set<ResourceLocation>> LOADED = new ConcurrentHashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public boolean contains(ResourceLocation id) {
        return read(registry.location().getPath(), location).contains(id);
    }

    /** Reads a tag file; entries starting with '#' include another tag of the same registry. */
    private static Set<ResourceLocation> read(String dir, ResourceLocation tag) {
        String path = "data/" + tag.getNamespace() + "/tags/" + dir + "/" + tag.getPath() + ".json";
        // Only the first classpath file with this path is read, and it is cached for good, while
        // the game merges same-named tag files from all data packs and reloads them.
        return LOADED.computeIfAbsent(path, p -> {
            Set<ResourceLocation> values = new HashSet<>();
            try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(p)) {
                if (in == null) {
                    return values;
                }
                for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                    String id = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                    if (id.startsWith("#")) {
                        values.addAll(read(dir, ResourceLocation.parse(id.substring(1))));
                    } else {
                        values.add(ResourceLocation.parse(id));
                    }
                }
            } catch (java.io.IOException ex) {
                throw new IllegalStateException("Unreadable tag " + p, ex);
            }
            return values;
        });
    }
}

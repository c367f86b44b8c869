// Stand-in for a Minecraft registry: entries by id, in registration order, each with its holder.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        registry.registerHolder(id, value);
        return value;
    }

    /**
     * Registration stays open here, unlike the game, which freezes its registries after loading.
     */
    @SuppressWarnings("unchecked")
    public Holder.Reference<T> registerHolder(ResourceLocation id, Object value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key);
        }
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), (T) value);
        byId.put(id, holder);
        ids.put((T) value, id);
        return holder;
    }

    /**
     * A missing id gives null even for items and blocks, where the game's defaulted registries
     * give their default entry.
     */
    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        return holder == null ? null : holder.value();
    }

    public ResourceLocation getKey(T value) {
        return ids.get(value);
    }

    public Stream<Holder.Reference<T>> holders() {
        return byId.values().stream();
    }

    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> entryKey) {
        Holder.Reference<T> holder = byId.get(entryKey.location());
        if (holder == null) {
            throw new IllegalStateException("Missing key in " + key + ": " + entryKey);
        }
        return holder;
    }
}

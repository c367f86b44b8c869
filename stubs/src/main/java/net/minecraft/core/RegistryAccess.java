// Stand-in for a level's registry access: looks the registries up by key.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<T>> key) {
        return BuiltInRegistries.byKey(key);
    }
}

// Stand-in for Minecraft's Holder: a value, with its registry key and tags when it is a registry entry.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    boolean is(TagKey<T> tag);

    static <T> Holder<T> direct(T value) {
        return new Reference<>(null, value);
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        /** Tags given in code (vanilla data this host does not ship); tag files on the classpath count too. */
        public final Set<TagKey<T>> boundTags = new HashSet<>();

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() {
            return key;
        }

        @Override
        public T value() {
            return value;
        }

        @Override
        public boolean is(TagKey<T> tag) {
            return boundTags.contains(tag) || key != null && tag.contains(key.location());
        }

        @Override
        public String toString() {
            return key != null ? key.toString() : String.valueOf(value);
        }
    }
}

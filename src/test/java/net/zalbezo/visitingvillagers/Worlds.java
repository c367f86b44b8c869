package net.zalbezo.visitingvillagers;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import java.util.List;

/**
 * Test helpers: a fresh stand-in server (the loader runs once per test JVM), and entities loaded from
 * saved data, which is how a test picks a visitor's variant.
 */
public final class Worlds {
    private Worlds() {
    }

    public static MinecraftServer server() {
        return new MinecraftServer(42L);
    }

    /** Loads an entity of the type at x 64 z from NBT with the given int tags (name, value, ...) and adds it. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> T load(MinecraftServer server, String type, double x, double z, Object... intTags) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", type);
        tag.put("Pos", List.of(x, 64.0, z));
        for (int i = 0; i < intTags.length; i += 2) {
            tag.putInt((String) intTags[i], (Integer) intTags[i + 1]);
        }
        T entity = (T) EntityType.create(tag, server.level).orElseThrow();
        server.level.addFreshEntity(entity);
        return entity;
    }

    /** Runs the console lines and returns all they printed. */
    public static String run(MinecraftServer server, String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            out.append(server.run(line));
        }
        return out.toString();
    }
}

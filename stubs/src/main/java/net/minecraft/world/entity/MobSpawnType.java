// Stand-in for the reasons a mob is spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, SPAWNER, EVENT, COMMAND, SPAWN_EGG
}

// Stand-in for where a type may be placed (on the ground, in water...).
package net.minecraft.world.entity;

public interface SpawnPlacementType {
}

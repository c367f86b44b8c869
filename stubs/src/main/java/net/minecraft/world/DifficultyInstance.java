// Stand-in for the local difficulty handed to finalizeSpawn; nothing here reads it.
package net.minecraft.world;

public class DifficultyInstance {
}

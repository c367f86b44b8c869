// Stand-in for the vanilla blocks the flat world and the console's setblock use.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Blocks {
    public static final Block AIR = register("air", false);
    public static final Block STONE = register("stone", true);
    public static final Block GRASS_BLOCK = register("grass_block", true);
    public static final Block DIRT = register("dirt", true);
    public static final Block COARSE_DIRT = register("coarse_dirt", true);
    public static final Block PODZOL = register("podzol", true);
    public static final Block DIRT_PATH = register("dirt_path", true);
    public static final Block SAND = register("sand", true);
    public static final Block GRAVEL = register("gravel", true);
    public static final Block COBBLESTONE = register("cobblestone", true);
    public static final Block OAK_PLANKS = register("oak_planks", true);
    public static final Block BELL = register("bell", false);

    /**
     * Blocks here carry only a solid flag, unlike vanilla, whose blocks are built from full
     * behaviour properties such as strength and sound.
     */
    private static Block register(String name, boolean solid) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), new Block(solid));
    }
}

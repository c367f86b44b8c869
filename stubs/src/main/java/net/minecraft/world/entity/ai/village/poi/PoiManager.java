// Stand-in for the POI manager: a bell placed in the level is a minecraft:meeting point of interest.
package net.minecraft.world.entity.ai.village.poi;

import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;

public class PoiManager {
    public static final Holder<PoiType> MEETING = new Holder.Reference<>(
            ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, ResourceLocation.withDefaultNamespace("meeting")), new PoiType());
    private final ServerLevel level;

    public PoiManager(ServerLevel level) {
        this.level = level;
    }

    /** Positions of matching POIs within the radius (a sphere) around the centre. */
    public Stream<BlockPos> findAll(Predicate<Holder<PoiType>> typePredicate, Predicate<BlockPos> posPredicate,
                                    BlockPos center, int radius, Occupancy occupancy) {
        // The occupancy argument is ignored and only placed bells count, each as a meeting point,
        // unlike Minecraft, which tracks every POI type and filters by occupancy.
        return level.placedBlocks().entrySet().stream()
                .filter(e -> e.getValue().is(Blocks.BELL) && typePredicate.test(MEETING))
                .map(java.util.Map.Entry::getKey)
                .filter(pos -> distSqr(pos, center) <= (double) radius * radius && posPredicate.test(pos));
    }

    private static double distSqr(BlockPos a, BlockPos b) {
        double dx = a.getX() - b.getX(), dy = a.getY() - b.getY(), dz = a.getZ() - b.getZ();
        return dx * dx + dy * dy + dz * dz;
    }

    public enum Occupancy {
        HAS_SPACE, IS_OCCUPIED, ANY
    }
}

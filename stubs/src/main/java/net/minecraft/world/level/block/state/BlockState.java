// Stand-in for a block state: one per block; tags come from data/<ns>/tags/block/.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block getBlock) {
    public boolean isAir() {
        return getBlock == Blocks.AIR;
    }

    public boolean is(Block block) {
        return getBlock == block;
    }

    public boolean is(TagKey<Block> tag) {
        return tag.contains(BuiltInRegistries.BLOCK.getKey(getBlock));
    }

    /** Solid blocks are full cubes here, so every face is sturdy. */
    public boolean isFaceSturdy(LevelAccessor level, BlockPos pos, Direction direction) {
        return getBlock.isSolid();
    }

    @Override
    public String toString() {
        return getBlock.toString();
    }
}

// Stand-in for the game's bootstrap: fills the vanilla registries before anything looks them up.
package net.minecraft.server;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    public static void bootStrap() {
        java.util.Objects.requireNonNull(Blocks.AIR);
        java.util.Objects.requireNonNull(Items.AIR);
        java.util.Objects.requireNonNull(SoundEvents.GENERIC_HURT);
        java.util.Objects.requireNonNull(EntityType.PLAYER);
        java.util.Objects.requireNonNull(Enchantments.SOUL_SPEED);
    }
}

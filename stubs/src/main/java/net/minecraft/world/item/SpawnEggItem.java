// Stand-in for the spawn egg: used on a block, it spawns its entity type above that block.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;

public abstract class SpawnEggItem extends Item {
    protected SpawnEggItem(Properties properties) {
        super(properties);
    }

    public abstract EntityType<? extends Mob> getType(ItemStack stack);

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // Always spawns above the clicked block and never shrinks the stack, unlike Minecraft.
        Object spawned = getType(context.getItemInHand())
                .spawn((ServerLevel) context.getLevel(), context.getClickedPos().above(), MobSpawnType.SPAWN_EGG);
        return spawned != null ? InteractionResult.CONSUME : InteractionResult.PASS;
    }
}

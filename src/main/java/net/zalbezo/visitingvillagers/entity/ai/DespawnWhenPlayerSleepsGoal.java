package net.zalbezo.visitingvillagers.entity.ai;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.zalbezo.visitingvillagers.entity.custom.WanderingVisitorEntity;

/**
 * AI Goal that forces a mob to despawn when any player is sleeping
 * within a certain radius.
 */
public class DespawnWhenPlayerSleepsGoal extends Goal {

    private final Mob mob;
    /**
     * 24 blocks squared is 576.
     */
    private static final double DESPAWN_RADIUS_SQUARED = 24.0D * 24.0D; // Square of 24 blocks

    public DespawnWhenPlayerSleepsGoal(Mob mob) {
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        // Don't despawn while a player is trading with the mob.
        if (this.mob instanceof AbstractVillager villager && villager.getTradingPlayer() != null) {
            // The trade check comes first, so a trading mob stays even while players sleep nearby.
            return false;
        }

        return !this.mob.isPersistenceRequired() && !this.mob.level().isClientSide() &&
                this.mob.level().players().stream()
                        .anyMatch(player -> player.isSleeping() && this.mob.distanceToSqr(player) < DESPAWN_RADIUS_SQUARED);
    }

    @Override
    public void start() {
        // Unlike the day and night goals, leashed animals are always removed here, with no option
        // to keep them.
        if (this.mob instanceof WanderingVisitorEntity wanderer) {
            wanderer.removeLeashedAnimals();
        }

        // Discard the mob directly
        this.mob.discard();
        super.start();
    }
}

package net.zalbezo.visitingvillagers.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.zalbezo.visitingvillagers.entity.custom.WanderingVisitorEntity;

public class DespawnAtNightGoal extends Goal {

    private final Mob mob;
    private final Level level;
    private final double despawnDistance;
    private final boolean removeLeashedAnimals;
    private int checkCooldown; // Ticks until the next check

    public DespawnAtNightGoal(Mob mob, double despawnDistance, boolean removeLeashedAnimals) {
        this.mob = mob;
        this.level = mob.level();
        // For example, a distance of 32 is stored as 1024.
        this.despawnDistance = despawnDistance * despawnDistance; // Store as squared to compare with distanceToSqr
        this.removeLeashedAnimals = removeLeashedAnimals;
        // Empty flags keep this goal from competing with movement or look goals.
        this.setFlags(EnumSet.noneOf(Flag.class));
    }

    @Override
    public boolean canUse() {
        // Check the cooldown before any other logic runs
        if (this.checkCooldown-- > 0) {
            return false;
        }
        this.checkCooldown = 40; // Reset cooldown to wait 2 seconds before next check

        // This differs from DespawnAtDayGoal only in testing isNight.
        return this.level.isNight() && !this.mob.isPersistenceRequired() && this.isPlayerTooFar();
    }

    @Override
    public void start() {
        // Remove leashed animals before despawning
        if (this.removeLeashedAnimals && this.mob instanceof WanderingVisitorEntity wanderer) {
            wanderer.removeLeashedAnimals();
        }
        // Despawn
        this.mob.discard();
    }

    private boolean isPlayerTooFar() {
        // A range of -1 means no distance limit. With no player at all, the mob despawns.
        return this.level.getNearestPlayer(this.mob, -1) == null || this.level.getNearestPlayer(this.mob, -1).distanceToSqr(this.mob) > this.despawnDistance;
    }
}

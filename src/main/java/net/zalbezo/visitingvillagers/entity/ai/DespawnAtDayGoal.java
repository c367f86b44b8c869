/*
 * Discards a mob during daytime when no player is within a given distance and the mob is not
 * persistence-required. A wandering visitor's leashed animals can be removed first. canUse
 * throttles itself with a countdown, so the world query runs once and then skips the next 40
 * calls. start despawns immediately. Having no flags, the goal never blocks other goals.
 */
package net.zalbezo.visitingvillagers.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.zalbezo.visitingvillagers.entity.custom.WanderingVisitorEntity;

public class DespawnAtDayGoal extends Goal {

    private final Mob mob;
    private final Level level;
    private final double despawnDistance;
    private final boolean removeLeashedAnimals;
    private int checkCooldown;

    public DespawnAtDayGoal(Mob mob, double despawnDistance, boolean removeLeashedAnimals) {
        this.mob = mob;
        this.level = mob.level();
        // For example, a distance of 48 is stored as 2304.
        this.despawnDistance = despawnDistance * despawnDistance; // Store as squared to compare with distanceToSqr
        this.removeLeashedAnimals = removeLeashedAnimals;
        this.setFlags(EnumSet.noneOf(Flag.class));
    }

    @Override
    public boolean canUse() {
        // Check the cooldown before any other logic runs
        if (this.checkCooldown-- > 0) {
            return false;
        }
        this.checkCooldown = 40; // Reset cooldown to wait 2 seconds before next check

        return this.level.isDay() && !this.mob.isPersistenceRequired() && this.isPlayerTooFar();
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
        // A range of -1 puts no limit on the player search, and having no player at all also
        // counts as too far.
        return this.level.getNearestPlayer(this.mob, -1) == null || this.level.getNearestPlayer(this.mob, -1).distanceToSqr(this.mob) > this.despawnDistance;
    }
}

package net.zalbezo.visitingvillagers.entity.ai;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.phys.Vec3;

public class GoToPoiGoal extends Goal {

    /**
     * 4.0 squared is a horizontal reach of 2 blocks.
     */
    private static final double HORIZONTAL_REACH_DISTANCE_SQUARED = 4.0D;
    private static final double VERTICAL_REACH_DISTANCE = 2.0D;

    protected final PathfinderMob mob;
    private final Predicate<Holder<PoiType>> poiTypePredicate;
    private final int searchRadius;
    private final double speed;
    /**
     * The value must be at least 1, because nextInt throws on 0.
     */
    private final int chance; // The "1 in X" chance

    private Optional<BlockPos> targetPos = Optional.empty();
    private boolean hasReached;

    public GoToPoiGoal(PathfinderMob mob, double speed, Predicate<Holder<PoiType>> poiTypePredicate, int searchRadius, int chance) {
        this.mob = mob;
        this.speed = speed;
        this.poiTypePredicate = poiTypePredicate;
        this.searchRadius = searchRadius;
        this.chance = chance;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        // Don't try to start a new goal if the mob is already moving somewhere.
        if (!this.mob.getNavigation().isDone()) {
            return false;
        }
        // The mob has a 1-in-'chance' chance on each check to start this task
        if (this.mob.getRandom().nextInt(this.chance) != 0) {
            return false;
        }

        findTarget();
        return this.targetPos.isPresent();
    }

    private void findTarget() {
        // The cast assumes this goal only runs on the server.
        ServerLevel world = (ServerLevel) this.mob.level();
        PoiManager poiManager = world.getPoiManager();

        // Find all POIs in range and collect their positions.
        List<BlockPos> possibleTargets = poiManager.findAll(this.poiTypePredicate, pos -> true, this.mob.blockPosition(), this.searchRadius, PoiManager.Occupancy.ANY)
                .map(BlockPos::immutable) // Use immutable to avoid issues with pooled BlockPos.Mutable objects
                .collect(Collectors.toList());

        if (!possibleTargets.isEmpty()) {
            // Any POI in range is equally likely, whatever its distance.
            this.targetPos = Optional.of(possibleTargets.get(this.mob.getRandom().nextInt(possibleTargets.size())));
        } else {
            this.targetPos = Optional.empty();
        }
    }

    @Override
    public void start() {
        this.hasReached = false;
        this.targetPos.ifPresent(target -> {
            this.mob.getNavigation().moveTo(target.getX() + 0.5, target.getY(), target.getZ() + 0.5, this.speed);
        });
    }

    @Override
    public boolean canContinueToUse() {
        // hasReached stays true after arrival, so the goal ends instead of continuing.
        if (this.targetPos.isEmpty() || this.hasReached) {
            return false;
        }

        // Stop as soon as the mob is close enough to the target.
        if (isCloseEnough(this.mob, this.targetPos.get())) {
            // This flag is set before returning false so stop() can tell arrival apart from a
            // failed path.
            this.hasReached = true;
            return false;
        }

        // If the mob stops pathfinding for any other reason, stop the goal.
        return !this.mob.getNavigation().isDone();
    }

    private boolean isCloseEnough(PathfinderMob mob, BlockPos target) {
        Vec3 mobPos = mob.position();
        // The target centre is at Y + 0.5, so feet count as close between Y - 1.5 and Y + 2.5.
        Vec3 targetCenter = Vec3.atCenterOf(target);

        // --- Horizontal Check (X and Z) ---
        double xDist = mobPos.x - targetCenter.x;
        double zDist = mobPos.z - targetCenter.z;
        double horizontalDistanceSq = xDist * xDist + zDist * zDist;

        // The check is strict, so a mob exactly 2 blocks away horizontally has not arrived.
        if (horizontalDistanceSq >= HORIZONTAL_REACH_DISTANCE_SQUARED) {
            return false; // Fail if not close enough horizontally
        }

        // --- Vertical Check (Y) ---
        // We check if the vertical distance is within a reasonable range.
        // The mob's feet (position().y) must be close to the POI's Y level.
        double verticalDistance = Math.abs(mobPos.y - targetCenter.y);
        return verticalDistance < VERTICAL_REACH_DISTANCE;
    }

    @Override public void stop() {
        // If the mob reached the target, play an animation!
        if (this.mob.level() instanceof ServerLevel serverWorld) {
            if (this.hasReached) {
                // Spawn HAPPY_VILLAGER particles for success!
                serverWorld.sendParticles(ParticleTypes.HAPPY_VILLAGER, this.mob.getX(), this.mob.getY() + this.mob.getBbHeight() + 0.5, this.mob.getZ(), 5, 0.3, 0.3, 0.3, 0.0);
            }
            // Poof ANGRY_VILLAGER smoke to show that the villager sometimes refuses to go to a POI.
            else if (this.targetPos.isPresent() && this.mob.getRandom().nextFloat() < 0.5F) {
                serverWorld.sendParticles(ParticleTypes.ANGRY_VILLAGER, this.mob.getX(), this.mob.getY() + this.mob.getBbHeight() + 0.5, this.mob.getZ(), 1, 0.3, 0.3, 0.3, 0.0);
            }
        }
        // This clears the fields so the next canUse starts from scratch.
        this.mob.getNavigation().stop();
        this.targetPos = Optional.empty();
        this.hasReached = false;
    }
}

package net.zalbezo.visitingvillagers.entity.ai;

import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.world.entity.ai.goal.Goal;
import net.zalbezo.visitingvillagers.entity.custom.BabyVisitorEntity;

/**
 * Makes a baby visitor walk toward and look at another nearby baby visitor for a fixed time, then
 * give up.
 */
public class PlayWithOthersGoal extends Goal {

    private final BabyVisitorEntity mob;
    private final double speed;
    private BabyVisitorEntity target;
    private int playTicks;

    // 1 in 400 chance per check to start playing
    private static final int START_CHANCE = 400;
    // Play for 10 seconds once started
    private static final int PLAY_DURATION_TICKS = 200;
    // Stop playing once the playmate is 16 blocks or more away
    private static final double MAX_DISTANCE_SQUARED = 16 * 16;

    public PlayWithOthersGoal(BabyVisitorEntity mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        // MOVE and LOOK keep other goals that steer or turn the head from running while this one
        // plays.
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // Only babies play
        if (!mob.isBaby()) return false;

        // Random chance check
        if (mob.getRandom().nextInt(START_CHANCE) != 0) return false;

        // Find a nearby baby to play with
        findPlaymate();
        // Only a true result lets the goal selector call start(), which sets playTicks.
        return target != null;
    }

    @Override
    public boolean canContinueToUse() {
        // Stop if target is gone, time is up or target is too far away
        if (target == null || !target.isAlive()) return false;
        if (playTicks <= 0) return false;
        // The search box reaches 16 blocks on each horizontal axis, so a playmate near its corners
        // can already be 16 or more away and end play on the first check.
        if (mob.distanceToSqr(target) >= MAX_DISTANCE_SQUARED) return false;
        return true;
    }

    @Override
    public void start() {
        playTicks = PLAY_DURATION_TICKS;
    }

    @Override
    public void tick() {
        // At 20 ticks per second, 200 ticks is 10 seconds of play.
        playTicks--;
        mob.getLookControl().setLookAt(this.target, 10.0F, this.mob.getMaxHeadXRot());
        // Called every tick so the path follows a playmate that keeps moving.
        mob.getNavigation().moveTo(this.target, this.speed);
    }

    @Override
    public void stop() {
        // Cleared so the next canUse() cannot reuse a playmate from a finished session.
        this.target = null;
        mob.getNavigation().stop();
    }

    /**
     * Leaves target unchanged when nobody is found. Candidates are not checked with isBaby(), only
     * by class.
     */
    private void findPlaymate() {
        List<BabyVisitorEntity> list = mob.level().getEntitiesOfClass(
                BabyVisitorEntity.class,
                mob.getBoundingBox().inflate(16.0, 4.0, 16.0)
        );
        if (!list.isEmpty()) {
            // Filter out itself
            List<BabyVisitorEntity> others = list.stream()
                    .filter(entity -> entity != mob)
                    .collect(Collectors.toList());
            if (!others.isEmpty()) {
                // Uniform pick among the others, so with 3 candidates each has a 1 in 3 chance.
                target = others.get(this.mob.getRandom().nextInt(others.size()));
            }
        }
    }

    public BabyVisitorEntity getTarget() {
        return target;
    }
}

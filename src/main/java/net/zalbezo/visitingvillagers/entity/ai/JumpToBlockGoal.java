package net.zalbezo.visitingvillagers.entity.ai;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class JumpToBlockGoal extends Goal {

    private final Mob mob;
    private final int maxJumpHeight;
    private final int horizontalRange;
    private BlockPos targetPos;
    private int prepareToJumpTicks;

    /**
     * The roll happens only while the mob is on the ground, so it is 1 in 150 per grounded poll.
     */
    private static final int START_CHANCE = 150; // 1 in 150 chance per check
    private static final int PREPARE_TIME = 20; // Time to look at the target before jumping

    public JumpToBlockGoal(Mob mob, int maxJumpHeight, int horizontalRange) {
        this.mob = mob;
        this.maxJumpHeight = maxJumpHeight;
        this.horizontalRange = horizontalRange;
        // Claiming MOVE, JUMP and LOOK keeps other goals from steering the mob during the wind-up.
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (!this.mob.onGround()) {
            return false;
        }
        // 1 in START_CHANCE chance to start jumping each tick
        if (this.mob.getRandom().nextInt(START_CHANCE) != 0) {
            return false;
        }
        findTargetBlock();
        return this.targetPos != null;
    }

    @Override
    public boolean canContinueToUse() {
        // The goal ends on the tick the counter reaches 0, right after the jump is applied.
        return this.prepareToJumpTicks > 0 && this.targetPos != null;
    }

    @Override
    public void start() {
        // The mob stands still and faces the target for 20 ticks before jumping.
        this.prepareToJumpTicks = PREPARE_TIME;
        this.mob.getNavigation().stop();
    }

    @Override
    public void stop() {
        this.prepareToJumpTicks = 0;
        this.targetPos = null;
    }

    @Override
    public void tick() {
        this.mob.getLookControl().setLookAt(targetPos.getX(), targetPos.getY(), targetPos.getZ());
        // The jump fires once, exactly when the counter reaches 0.
        this.prepareToJumpTicks--;

        if (this.prepareToJumpTicks == 0) {
            Vec3 targetVec = Vec3.atBottomCenterOf(this.targetPos);
            Vec3 mobPos = this.mob.position();

            // Calculate the horizontal direction vector.
            Vec3 jumpVec = new Vec3(targetVec.x - mobPos.x, 0, targetVec.z - mobPos.z);

            // Normalize the vector to make it a pure direction (length of 1.0).
            if (jumpVec.lengthSqr() > 1.0E-7D) { // Check to prevent length() from being ~0
                // Horizontal speed is always 0.8, whatever the distance. When the target is
                // straight above or below, the vector stays near zero and the mob jumps straight
                // up.
                jumpVec = jumpVec.normalize().scale(0.8); // We still scale it, but from a "safe" 1.0 length.
            }

            // Set the vertical component with our desired force.
            double jumpForceY = 0.6D;

            // Create the final velocity vector.
            this.mob.setDeltaMovement(jumpVec.x, jumpForceY, jumpVec.z);

            this.mob.playSound(SoundEvents.GOAT_STEP, 1.0f, 1.0f);
        }
    }

    private void findTargetBlock() {
        Level level = this.mob.level();
        BlockPos mobPos = this.mob.blockPosition();
        List<BlockPos> possibleTargets = new ArrayList<>();

        // Scan for potential landing spots
        for (int y = 0; y <= this.maxJumpHeight; y++) {
            for (int x = -this.horizontalRange; x <= this.horizontalRange; x++) {
                for (int z = -this.horizontalRange; z <= this.horizontalRange; z++) {
                    // The target is the floor block itself. At y = 0 that floor is level with the
                    // mob's feet, so landing on it means going one block up.
                    BlockPos currentPos = mobPos.offset(x, y, z);

                    // Find a solid block to land on (the floor)
                    // A valid spot is a sturdy block with 2 empty blocks of space above it.
                    if (level.getBlockState(currentPos).isFaceSturdy(level, currentPos, Direction.UP)) {
                        if (level.isEmptyBlock(currentPos.above()) && level.isEmptyBlock(currentPos.above(2))) {
                            possibleTargets.add(currentPos);
                        }
                    }
                }
            }
        }

        // If we found any valid spots, randomly select one.
        if (!possibleTargets.isEmpty()) {
            // Any valid floor is equally likely, including one directly under the mob.
            this.targetPos = possibleTargets.get(this.mob.getRandom().nextInt(possibleTargets.size()));
        } else {
            this.targetPos = null;
        }
    }
}

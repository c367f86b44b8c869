// Stand-in for the vanilla panic goal: inert in the selector, but start() runs the mob to a random spot
// within 5 blocks.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;

    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.setFlags(java.util.EnumSet.of(Flag.MOVE));
    }

    @Override
    public void start() {
        double x = mob.getX() + mob.getRandom().nextInt(11) - 5;
        double z = mob.getZ() + mob.getRandom().nextInt(11) - 5;
        mob.getNavigation().moveTo(x, mob.getY(), z, speedModifier);
    }
}

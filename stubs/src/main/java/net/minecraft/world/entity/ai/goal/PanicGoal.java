// Stand-in for the vanilla panic goal: inert in the selector; findRandomPosition picks a flee target within
// 5 blocks, and start() runs the mob to the target last picked.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private double posX;
    private double posY;
    private double posZ;

    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.setFlags(java.util.EnumSet.of(Flag.MOVE));
    }

    protected boolean findRandomPosition() {
        posX = mob.getX() + mob.getRandom().nextInt(11) - 5;
        posY = mob.getY();
        posZ = mob.getZ() + mob.getRandom().nextInt(11) - 5;
        return true;
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(posX, posY, posZ, speedModifier);
    }
}

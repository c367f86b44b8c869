// Stand-in for the vanilla water-avoiding stroll goal; inert on this host.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
    }
}

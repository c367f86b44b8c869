// Stand-in for the vanilla open-door goal; inert on this host.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class OpenDoorGoal extends Goal {
    public OpenDoorGoal(Mob mob, boolean closeDoor) {
    }
}

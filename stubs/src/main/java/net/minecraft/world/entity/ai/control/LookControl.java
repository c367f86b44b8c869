// Stand-in for a mob's look control: turns the head (yaw and pitch) toward the point at once.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void setLookAt(Entity entity, float maxYRotChange, float maxXRotChange) {
        setLookAt(entity.getX(), entity.getY() + entity.getBbHeight() * 0.85, entity.getZ());
    }

    public void setLookAt(double x, double y, double z) {
        double dx = x - mob.getX(), dy = y - (mob.getY() + mob.getBbHeight() * 0.85), dz = z - mob.getZ();
        mob.yHeadRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        mob.setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }
}

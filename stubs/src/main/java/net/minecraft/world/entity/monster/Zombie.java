// Stand-in for the zombie class the visitors avoid; no zombie is spawned on this host.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class Zombie extends PathfinderMob {
    protected Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }
}

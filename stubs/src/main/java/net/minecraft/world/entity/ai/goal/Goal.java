// Stand-in for a mob goal: can it start, can it go on, start, tick, stop, and the controls (flags) it holds.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    /** The vanilla goals on this host are inert: they never start by themselves. */
    public boolean canUse() {
        return false;
    }

    public boolean canContinueToUse() {
        return canUse();
    }

    public void start() {
    }

    public void stop() {
    }

    public void tick() {
    }

    public void setFlags(EnumSet<Flag> flags) {
        this.flags = flags;
    }

    public EnumSet<Flag> getFlags() {
        return flags;
    }

    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }
}

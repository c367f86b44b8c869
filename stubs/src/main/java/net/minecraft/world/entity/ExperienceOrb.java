// Stand-in for an experience orb: an entity carrying an amount of experience.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    private int value;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(EntityType.EXPERIENCE_ORB, level);
        // Unlike vanilla, the orb gets no random facing or starting motion.
        setPos(x, y, z);
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putInt("Value", value);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        value = tag.getInt("Value");
    }
}

// Stand-in for the vanilla effects the stews carry.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/**
 * Direct holders, so none of these effects is in a registry here.
 */
public class MobEffects {
    public static final Holder<MobEffect> REGENERATION = Holder.direct(new MobEffect("regeneration"));
    public static final Holder<MobEffect> JUMP = Holder.direct(new MobEffect("jump_boost"));
    public static final Holder<MobEffect> FIRE_RESISTANCE = Holder.direct(new MobEffect("fire_resistance"));
    public static final Holder<MobEffect> SATURATION = Holder.direct(new MobEffect("saturation"));
    public static final Holder<MobEffect> NIGHT_VISION = Holder.direct(new MobEffect("night_vision"));
    public static final Holder<MobEffect> MOVEMENT_SPEED = Holder.direct(new MobEffect("speed"));
}

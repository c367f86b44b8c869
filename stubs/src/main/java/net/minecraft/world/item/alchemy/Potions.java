// Stand-in for the vanilla potions the trades sell.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;

public class Potions {
    /**
     * Direct holders, unlike Minecraft, whose potions are registry references with keys.
     */
    public static final Holder<Potion> SWIFTNESS = Holder.direct(new Potion("swiftness"));
    public static final Holder<Potion> LEAPING = Holder.direct(new Potion("leaping"));
    public static final Holder<Potion> NIGHT_VISION = Holder.direct(new Potion("night_vision"));
    public static final Holder<Potion> SLOW_FALLING = Holder.direct(new Potion("slow_falling"));
    public static final Holder<Potion> HEALING = Holder.direct(new Potion("healing"));
    public static final Holder<Potion> FIRE_RESISTANCE = Holder.direct(new Potion("fire_resistance"));
}

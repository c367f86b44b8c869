// Stand-in for the item data components the trades set; a component type is known by its name.
package net.minecraft.core.component;

import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.FireworkExplosion;
import net.minecraft.world.item.component.Fireworks;
import net.minecraft.world.item.component.SuspiciousStewEffects;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class DataComponents {
    public static final Type<ItemEnchantments> ENCHANTMENTS = new Type<>("enchantments");
    public static final Type<ItemEnchantments> STORED_ENCHANTMENTS = new Type<>("stored_enchantments");
    public static final Type<PotionContents> POTION_CONTENTS = new Type<>("potion_contents");
    public static final Type<FireworkExplosion> FIREWORK_EXPLOSION = new Type<>("firework_explosion");
    public static final Type<Fireworks> FIREWORKS = new Type<>("fireworks");
    public static final Type<SuspiciousStewEffects> SUSPICIOUS_STEW_EFFECTS = new Type<>("suspicious_stew_effects");

    /**
     * A type carries only its name, unlike the game's, which also carries codecs and is
     * registered.
     */
    public record Type<T>(String name) {
        @Override
        public String toString() {
            return name;
        }
    }
}

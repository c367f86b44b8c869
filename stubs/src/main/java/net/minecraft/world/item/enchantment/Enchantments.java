// Stand-in for a few vanilla enchantments: registers them with their max levels and their
// tradeable / double-trade-price tags (vanilla data this host does not ship).
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.EnchantmentTags;

public class Enchantments {
    public static final ResourceKey<Enchantment> PROTECTION = register("protection", 4, true, false);
    public static final ResourceKey<Enchantment> SHARPNESS = register("sharpness", 5, true, false);
    public static final ResourceKey<Enchantment> EFFICIENCY = register("efficiency", 5, true, false);
    public static final ResourceKey<Enchantment> UNBREAKING = register("unbreaking", 3, true, false);
    public static final ResourceKey<Enchantment> FORTUNE = register("fortune", 3, true, false);
    public static final ResourceKey<Enchantment> MENDING = register("mending", 1, true, true);
    public static final ResourceKey<Enchantment> FROST_WALKER = register("frost_walker", 2, true, true);
    public static final ResourceKey<Enchantment> SOUL_SPEED = register("soul_speed", 3, false, true);

    private static ResourceKey<Enchantment> register(String name, int maxLevel, boolean tradeable, boolean doublePrice) {
        // Registering happens when this class loads; in Minecraft these constants are only keys,
        // and the registry and its tags are filled from data.
        Holder.Reference<Enchantment> holder = BuiltInRegistries.ENCHANTMENT.registerHolder(ResourceLocation.withDefaultNamespace(name), new Enchantment(maxLevel));
        if (tradeable) {
            holder.boundTags.add(EnchantmentTags.TRADEABLE);
        }
        if (doublePrice) {
            holder.boundTags.add(EnchantmentTags.DOUBLE_TRADE_PRICE);
        }
        return ResourceKey.create(Registries.ENCHANTMENT, holder.key().location());
    }
}

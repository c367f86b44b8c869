// Stand-in for the vanilla enchantment tags the trades ask for.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Only two vanilla enchantment tags exist here.
 */
public class EnchantmentTags {
    public static final TagKey<Enchantment> TRADEABLE = TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("tradeable"));
    public static final TagKey<Enchantment> DOUBLE_TRADE_PRICE = TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("double_trade_price"));
}

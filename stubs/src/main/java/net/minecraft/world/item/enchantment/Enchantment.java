// Stand-in for an enchantment definition: only its maximum level.
package net.minecraft.world.item.enchantment;

public record Enchantment(int getMaxLevel) {
}

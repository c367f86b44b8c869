// Stand-in for a potion type, known by its name.
package net.minecraft.world.item.alchemy;

public record Potion(String name) {
    @Override
    public String toString() {
        return name;
    }
}

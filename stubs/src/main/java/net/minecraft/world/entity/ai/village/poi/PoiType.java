// Stand-in for a point-of-interest type, known by its holder's key.
package net.minecraft.world.entity.ai.village.poi;

public class PoiType {
}

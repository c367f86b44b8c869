/*
 * Builds tag keys for blocks and point-of-interest types in the "visitingvillagers" namespace. A
 * key is only an identifier, so which blocks or POI types belong to it is decided by data-pack tag
 * files, not here.
 */
package net.zalbezo.visitingvillagers.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {

    /**
     * Each nested class has its own createTag, because the registry key passed to TagKey.create
     * differs per kind of tag.
     */
    public static class Blocks {
        /**
         * Gives the key visitingvillagers:visitors_spawnable_on in the block registry.
         */
        public static final TagKey<Block> VISITORS_SPAWNABLE_ON = createTag("visitors_spawnable_on");
        public static final TagKey<Block> VISITOR_PREFERRED_BLOCKS = createTag("visitor_preferred_blocks");

        private static TagKey<Block> createTag(String name) {
            return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("visitingvillagers", name));
        }
    }

    public static class Items {

        /**
         * Works like the block helper but keys into the item registry.
         */
        private static TagKey<Item> createTag(String name) {
            return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("visitingvillagers", name));
        }
    }

    public static class PointOfInterestTypes {
        /**
         * Gives the key visitingvillagers:visitor_preferred_pois in the point-of-interest type
         * registry.
         */
        public static final TagKey<PoiType> VISITOR_PREFERRED_POIS = createTag("visitor_preferred_pois");

        private static TagKey<PoiType> createTag(String name) {
            return TagKey.create(Registries.POINT_OF_INTEREST_TYPE, ResourceLocation.fromNamespaceAndPath("visitingvillagers", name));
        }

    }
}

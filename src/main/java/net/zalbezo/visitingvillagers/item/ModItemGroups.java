/*
 * Builds and registers one creative item group under the id visitingvillagers:visitor, which lists
 * the three visitor spawn eggs.
 */
package net.zalbezo.visitingvillagers.item;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.zalbezo.visitingvillagers.VisitingVillagers;

public class ModItemGroups {
    /**
     * The icon supplier builds a new stack each time it is asked.
     */
    public static final class_1761 VISITOR_GROUP = class_2378.method_10230(class_7923.field_44687,
            new class_2960("visitingvillagers", "visitor"),
            FabricItemGroup.builder().method_47321(class_2561.method_43471("itemgroup.visitingvillagers"))
                    .method_47320(() -> new class_1799(class_1802.field_8086))
                    .method_47317((displayContext, entries) -> {
                        // The eggs appear in the tab in the order of these calls.
                        entries.method_45421(ModItems.VISITOR_SPAWN_EGG);
                        entries.method_45421(ModItems.BABY_VISITOR_SPAWN_EGG);
                        entries.method_45421(ModItems.WANDERING_VISITOR_SPAWN_EGG);
                    }).method_47324());

    /**
     * Only logs. Calling it makes this class initialize, and that static initialization is what
     * registers VISITOR_GROUP.
     */
    public static void registerItemGroups() {
        VisitingVillagers.LOGGER.info("Registering Item Groups for visitingvillagers");
    }
}

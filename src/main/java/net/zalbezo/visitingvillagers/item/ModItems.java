/*
 * Declares three spawn egg items in the "visitingvillagers" namespace, each bound to an entity
 * type supplier from ModEntities. DeferredSpawnEggItem takes the entity supplier rather than the
 * type itself, so the entities do not need to be registered before these items are created.
 */
package net.zalbezo.visitingvillagers.item;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.zalbezo.visitingvillagers.entity.ModEntities;

public class ModItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("visitingvillagers");

    /**
     * The two hex values are the egg's background and highlight RGB colors.
     */
    public static final DeferredItem<Item> VISITOR_SPAWN_EGG = ITEMS.register("visitor_spawn_egg",
            () -> new DeferredSpawnEggItem(ModEntities.VISITOR, 0xB52121, 0x591818, new Item.Properties()));

    public static final DeferredItem<Item> BABY_VISITOR_SPAWN_EGG = ITEMS.register("baby_visitor_spawn_egg",
            () -> new DeferredSpawnEggItem(ModEntities.BABY_VISITOR, 0x6D87D1, 0xBFD0E0, new Item.Properties()));

    public static final DeferredItem<Item> WANDERING_VISITOR_SPAWN_EGG = ITEMS.register("wandering_visitor_spawn_egg",
            () -> new DeferredSpawnEggItem(ModEntities.WANDERING_VISITOR, 0x8A2BE2, 0x4B0082, new Item.Properties()));

    /**
     * Must be called with the mod event bus, or none of the eggs is registered.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}

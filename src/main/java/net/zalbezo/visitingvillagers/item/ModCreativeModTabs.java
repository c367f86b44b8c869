/*
 * Registers one creative-mode inventory tab under the "visitingvillagers" namespace that lists the
 * three spawn eggs and uses the visitor egg as its icon; the tab is created only once register
 * attaches the deferred register to an event bus.
 */
package net.zalbezo.visitingvillagers.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "visitingvillagers");

    /**
     * The tab is built inside a supplier, so the ModItems entries are looked up when the registry
     * builds the tab, not when this class loads.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> VISITING_VILLAGERS_TAB = CREATIVE_MODE_TABS.register("visiting_villagers_tab", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(ModItems.VISITOR_SPAWN_EGG.get()))
            .title(Component.translatable("creativetab.visiting_villagers_tab"))
            .displayItems((parameters, output) -> {
                // Items appear in the tab in the order they are accepted.
                output.accept(ModItems.VISITOR_SPAWN_EGG.get());
                output.accept(ModItems.BABY_VISITOR_SPAWN_EGG.get());
                output.accept(ModItems.WANDERING_VISITOR_SPAWN_EGG.get());
            }).build());

    /**
     * Call this with the mod event bus, or the tab is never registered.
     */
    public static void register(IEventBus eventBus) {

        CREATIVE_MODE_TABS.register(eventBus);

    }

}

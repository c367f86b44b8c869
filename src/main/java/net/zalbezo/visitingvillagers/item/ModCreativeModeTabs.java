/*
 * Registers one creative-mode inventory tab in the "visitingvillagers" namespace that shows the
 * three spawn eggs from ModItems and uses the adult visitor egg as its icon. The egg items are
 * read through their deferred holders inside lambdas, so they are looked up when the tab is built
 * and displayed, not when this class loads.
 */
package net.zalbezo.visitingvillagers.item;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "visitingvillagers");

    /**
     * The outer lambda runs only when the deferred register fires, so the tab exists once register
     * has been called with the mod event bus.
     */
    public static final Supplier<CreativeModeTab> VISITING_VILLAGERS_TAB = CREATIVE_MODE_TABS.register("visiting_villagers_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModItems.VISITOR_SPAWN_EGG.get()))
                    .title(Component.translatable("creativetab.visiting_villagers_tab"))
                    .displayItems((displayParameters, output) -> {
                        // Eggs appear in the tab in the order they are passed to output here.
                        output.accept(ModItems.VISITOR_SPAWN_EGG.get());
                        output.accept(ModItems.BABY_VISITOR_SPAWN_EGG.get());
                        output.accept(ModItems.WANDERING_VISITOR_SPAWN_EGG.get());
                    }).build());

    /**
     * Must be called with the mod event bus during mod setup, or the tab is never added to the
     * registry.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}

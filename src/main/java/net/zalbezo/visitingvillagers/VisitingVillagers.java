package net.zalbezo.visitingvillagers;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.zalbezo.visitingvillagers.config.ModConfigs;
import net.zalbezo.visitingvillagers.entity.ModEntities;
import net.zalbezo.visitingvillagers.item.ModCreativeModeTabs;
import net.zalbezo.visitingvillagers.item.ModItems;
import net.zalbezo.visitingvillagers.sound.ModSounds;

/**
 * The mod's entry point. The loader constructs it with the mod event bus; the @EventBusSubscriber
 * classes are found by the loader itself.
 */
@Mod("visitingvillagers")
public class VisitingVillagers {

    public VisitingVillagers(IEventBus modEventBus) {
        ModEntities.register(modEventBus);
        ModItems.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        ModSounds.register(modEventBus);
        ModConfigs.load();
    }
}

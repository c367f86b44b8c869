/*
 * On the mod event bus, gives each of the three visitor entity types its attribute set. It also
 * registers the placement rule that decides where wandering visitors may be placed.
 */
package net.zalbezo.visitingvillagers.event;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.zalbezo.visitingvillagers.entity.ModEntities;
import net.zalbezo.visitingvillagers.entity.custom.BabyVisitorEntity;
import net.zalbezo.visitingvillagers.entity.custom.VisitorEntity;
import net.zalbezo.visitingvillagers.entity.custom.WanderingVisitorEntity;

@EventBusSubscriber(modid = "visitingvillagers", bus = EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Each entity type is paired with the attribute set built from its own class's
        // createAttributes. A type left out here gets no entry in this event.
        event.put(ModEntities.VISITOR.get(), VisitorEntity.createAttributes().build());
        event.put(ModEntities.BABY_VISITOR.get(), BabyVisitorEntity.createAttributes().build());
        event.put(ModEntities.WANDERING_VISITOR.get(), WanderingVisitorEntity.createAttributes().build());
    }

    /**
     * The game asks WanderingVisitorEntity.checkSpawnRules before it places a wandering visitor.
     */
    @SubscribeEvent
    public static void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // Placement is on the ground, measured at the top motion-blocking block that isn't leaves.
        // REPLACE overrides any placement already registered for this type instead of combining
        // with it.
        event.register(ModEntities.WANDERING_VISITOR.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WanderingVisitorEntity::checkSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }
}

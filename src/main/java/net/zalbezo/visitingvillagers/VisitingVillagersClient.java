/*
 * Hooks the mod's three visitor entity types into client rendering. One static handler pairs each
 * entity type with its renderer, and the other registers a model layer for each type. The event
 * bus calls both handlers; nothing calls them directly.
 */
package net.zalbezo.visitingvillagers;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.zalbezo.visitingvillagers.entity.ModEntities;
import net.zalbezo.visitingvillagers.entity.client.BabyVisitorRenderer;
import net.zalbezo.visitingvillagers.entity.client.ModModelLayers;
import net.zalbezo.visitingvillagers.entity.client.VisitorModel;
import net.zalbezo.visitingvillagers.entity.client.VisitorRenderer;
import net.zalbezo.visitingvillagers.entity.client.WanderingVisitorRenderer;

/**
 * The class is only loaded on the client distribution, and its static handlers are subscribed to
 * the mod event bus rather than the game bus.
 */
@EventBusSubscriber(modid = "visitingvillagers", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VisitingVillagersClient {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.VISITOR.get(), VisitorRenderer::new);
        event.registerEntityRenderer(ModEntities.BABY_VISITOR.get(), BabyVisitorRenderer::new);
        event.registerEntityRenderer(ModEntities.WANDERING_VISITOR.get(), WanderingVisitorRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ModModelLayers.VISITOR, VisitorModel::getTexturedModelData);
        // All three layers use the same definition method, so baby and wandering visitors get the
        // same part layout as the adult.
        event.registerLayerDefinition(ModModelLayers.BABY_VISITOR, VisitorModel::getTexturedModelData);
        event.registerLayerDefinition(ModModelLayers.WANDERING_VISITOR, VisitorModel::getTexturedModelData);
    }
}

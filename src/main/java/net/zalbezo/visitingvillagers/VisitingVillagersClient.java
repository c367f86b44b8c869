package net.zalbezo.visitingvillagers;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.zalbezo.visitingvillagers.entity.ModEntities;
import net.zalbezo.visitingvillagers.entity.client.BabyVisitorRenderer;
import net.zalbezo.visitingvillagers.entity.client.ModModelLayers;
import net.zalbezo.visitingvillagers.entity.client.VisitorModel;
import net.zalbezo.visitingvillagers.entity.client.VisitorRenderer;
import net.zalbezo.visitingvillagers.entity.client.WanderingVisitorRenderer;

/**
 * Registers a renderer and a model layer for each of the three visitor entity types.
 */
public class VisitingVillagersClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.VISITOR, VisitorRenderer::new);
        EntityRendererRegistry.register(ModEntities.BABY_VISITOR, BabyVisitorRenderer::new);
        EntityRendererRegistry.register(ModEntities.WANDERING_VISITOR, WanderingVisitorRenderer::new);

        // All three layers are built from the same VisitorModel::getTexturedModelData, so a change
        // to that geometry reaches the adult, baby and wandering visitors alike.
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.VISITOR, VisitorModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.BABY_VISITOR, VisitorModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.WANDERING_VISITOR, VisitorModel::getTexturedModelData);
    }
}

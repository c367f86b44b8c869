/*
 * Draws wandering visitors with VisitorModel baked from the WANDERING_VISITOR layer, choosing a
 * texture by direct lookup of the entity's variant in a fixed enum map. Unlike the other two
 * renderers it keeps the inherited render method, so the model is drawn at full scale.
 */
package net.zalbezo.visitingvillagers.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.zalbezo.visitingvillagers.entity.custom.WanderingVisitorEntity;
import net.zalbezo.visitingvillagers.entity.variant.WanderingVisitorVariant;

public class WanderingVisitorRenderer extends MobRenderer<WanderingVisitorEntity, VisitorModel<WanderingVisitorEntity>> {

    /**
     * Eight entries, DEFAULT plus TEXTURE1 to TEXTURE7; since getTextureLocation has no fallback,
     * a WanderingVisitorVariant constant left out here resolves to a null texture.
     */
    private static final Map<WanderingVisitorVariant, ResourceLocation> LOCATION_BY_VARIANT =
            Util.make(Maps.newEnumMap(WanderingVisitorVariant.class), map -> {
                map.put(WanderingVisitorVariant.DEFAULT, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/wandering_visitor/wandering_trader_plains.png"));

                map.put(WanderingVisitorVariant.TEXTURE1, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/wandering_visitor/wandering_trader_forest.png"));
                map.put(WanderingVisitorVariant.TEXTURE2, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/wandering_visitor/wandering_trader_cave.png"));
                map.put(WanderingVisitorVariant.TEXTURE3, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/wandering_visitor/wandering_trader_mountain.png"));
                map.put(WanderingVisitorVariant.TEXTURE4, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/wandering_visitor/wandering_trader_snow.png"));
                map.put(WanderingVisitorVariant.TEXTURE5, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/wandering_visitor/wandering_trader_swamp.png"));
                map.put(WanderingVisitorVariant.TEXTURE6, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/wandering_visitor/wandering_trader_desert.png"));
                map.put(WanderingVisitorVariant.TEXTURE7, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/wandering_visitor/wandering_trader_plus.png"));

            });

    public WanderingVisitorRenderer(EntityRendererProvider.Context pContext) {
        // Same 0.5f shadow radius as the adult VisitorRenderer, fitting the unscaled model.
        super(pContext, new VisitorModel<>(pContext.bakeLayer(ModModelLayers.WANDERING_VISITOR)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(WanderingVisitorEntity pEntity) {
        // DEFAULT gets no special case here, unlike VisitorRenderer: it reads its plains texture
        // from the map like every numbered variant.
        return LOCATION_BY_VARIANT.get(pEntity.getVariant());
    }

}

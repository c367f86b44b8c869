/*
 * Draws adult visitors with VisitorModel baked from the VISITOR layer, scaled to 15/16 size.
 * Texture choice takes one of two paths: the DEFAULT variant gets one of seven generic textures
 * picked from the entity id, while every other variant maps to its own texture through an enum
 * map. The id-based pick keeps one entity's look steady from frame to frame without storing a
 * texture on the entity.
 */
package net.zalbezo.visitingvillagers.entity.client;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.zalbezo.visitingvillagers.entity.custom.VisitorEntity;
import net.zalbezo.visitingvillagers.entity.variant.VisitorVariant;

public class VisitorRenderer extends MobRenderer<VisitorEntity, VisitorModel<VisitorEntity>> {

    /**
     * Entries are selected by position from the id-derived index, so inserting, removing or
     * reordering them changes which generic texture existing DEFAULT entities show.
     */
    private static final List<ResourceLocation> GENERIC_TEXTURES = Arrays.asList(
            ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/red_npc.png"),
            ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/red_npc1.png"),
            ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/red_npc2.png"),
            ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/red_npc3.png"),
            ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/red_npc4.png"),
            ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/red_npc6.png"),
            ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/red_npc7.png")
    );

    /**
     * DEFAULT has no entry because getTextureLocation handles it before reaching this map; any
     * other VisitorVariant constant without a put here makes the lookup return null.
     */
    private static final Map<VisitorVariant, ResourceLocation> LOCATION_BY_VARIANT =
        Util.make(Maps.newEnumMap(VisitorVariant.class), map -> {
            map.put(VisitorVariant.TEXTURE0, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/miner.png"));
            map.put(VisitorVariant.TEXTURE1, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/beekeeper.png"));
            map.put(VisitorVariant.TEXTURE2, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/lumberjack.png"));
            map.put(VisitorVariant.TEXTURE3, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/pillager.png"));
            map.put(VisitorVariant.TEXTURE4, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/glassworker.png"));
            map.put(VisitorVariant.TEXTURE5, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/railwright.png"));
            map.put(VisitorVariant.TEXTURE6, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/relic.png"));
            map.put(VisitorVariant.TEXTURE7, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/piglin_trader.png"));
            map.put(VisitorVariant.TEXTURE8, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/beach.png"));
            map.put(VisitorVariant.TEXTURE9, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/enchantsmith.png"));
            map.put(VisitorVariant.TEXTURE10, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/redstoneer.png"));
            map.put(VisitorVariant.TEXTURE11, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/firework.png"));
            map.put(VisitorVariant.TEXTURE12, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/visitor/mushroom.png"));
        });

    public VisitorRenderer(EntityRendererProvider.Context pContext) {
        // 0.5f is the shadow radius passed to MobRenderer, twice that of the baby renderer.
        super(pContext, new VisitorModel<>(pContext.bakeLayer(ModModelLayers.VISITOR)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(VisitorEntity entity) {
        // Only DEFAULT takes the generic path; all other variants, including ones the map lacks,
        // fall through to the map lookup.
        if (entity.getVariant() == VisitorVariant.DEFAULT) {
            // Pick a texture based on entity ID (consistent per entity)
            int size = GENERIC_TEXTURES.size();
            // Worked example with the seven textures: id 12 gives 12 % 7 = 5, so the entity shows
            // red_npc6.png, the sixth list entry; id 23 gives 23 % 7 = 2 and red_npc2.png. The
            // result depends only on the id, so it stays fixed while the id does.
            int index = Math.abs(entity.getId()) % size;
            return GENERIC_TEXTURES.get(index);
        }
        return LOCATION_BY_VARIANT.get(entity.getVariant());
    }

    @Override
    public void render(VisitorEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack,
                       MultiBufferSource pBuffer, int pPackedLight) {
        pPoseStack.pushPose();
        // 0.9375 is 15/16, so 16 units of model geometry come out as 15; the surrounding push and
        // pop keep the shrink from reaching whatever is drawn after this entity.
        pPoseStack.scale(0.9375f, 0.9375f, 0.9375f);
        super.render(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
        pPoseStack.popPose();
    }
}

/*
 * Draws baby visitors with the shared VisitorModel baked from the baby layer, choosing a texture
 * from the entity's baby variant through a fixed enum-to-texture map and shrinking the whole model
 * to half size around the inherited render pass. The render pass asks getTextureLocation for the
 * texture, so texture choice and scaling stay independent of each other.
 */
package net.zalbezo.visitingvillagers.entity.client;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.zalbezo.visitingvillagers.entity.custom.BabyVisitorEntity;
import net.zalbezo.visitingvillagers.entity.variant.BabyVisitorVariant;

public class BabyVisitorRenderer extends MobRenderer<BabyVisitorEntity, VisitorModel<BabyVisitorEntity>> {

    /**
     * Public, so code outside this renderer can read the mapping by variant. EnumMap.get returns
     * null for a key with no entry, so each BabyVisitorVariant constant that can reach
     * getTextureLocation needs a put below, DEFAULT included.
     */
    public static final Map<BabyVisitorVariant, ResourceLocation> LOCATION_BY_VARIANT =
            Util.make(Maps.newEnumMap(BabyVisitorVariant.class), map -> {
                map.put(BabyVisitorVariant.DEFAULT, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/babyvisitor/without-clothes.png"));

                map.put(BabyVisitorVariant.TEXTURE1, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/babyvisitor/naked1.png"));
                map.put(BabyVisitorVariant.TEXTURE2, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/babyvisitor/naked2.png"));
                map.put(BabyVisitorVariant.TEXTURE3, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/babyvisitor/naked3.png"));
                map.put(BabyVisitorVariant.TEXTURE4, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/babyvisitor/naked4.png"));
                map.put(BabyVisitorVariant.TEXTURE5, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/babyvisitor/naked5.png"));
                map.put(BabyVisitorVariant.TEXTURE6, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/babyvisitor/coveralls.png"));
                map.put(BabyVisitorVariant.TEXTURE7, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/babyvisitor/coveralls2.png"));
                map.put(BabyVisitorVariant.TEXTURE8, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/babyvisitor/coveralls3.png"));
                map.put(BabyVisitorVariant.TEXTURE9, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/babyvisitor/coveralls4.png"));
                map.put(BabyVisitorVariant.TEXTURE10, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/babyvisitor/pillager.png"));
                map.put(BabyVisitorVariant.TEXTURE11, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/babyvisitor/luffy2.png"));
                map.put(BabyVisitorVariant.TEXTURE12, ResourceLocation.fromNamespaceAndPath("visitingvillagers", "textures/entity/babyvisitor/questgiver.png"));
            });

    public BabyVisitorRenderer(EntityRendererProvider.Context pContext) {
        // The third argument is the shadow radius MobRenderer draws under the entity: 0.25 here,
        // half the 0.5 used by the adult visitor renderers.
        super(pContext, new VisitorModel<>(pContext.bakeLayer(ModModelLayers.BABY_VISITOR)), 0.25f);
    }

    @Override
    public ResourceLocation getTextureLocation(BabyVisitorEntity pEntity) {
        // Reads getBabyVariant rather than getVariant, and passes the map result straight back
        // with no fallback texture.
        return LOCATION_BY_VARIANT.get(pEntity.getBabyVariant());
    }

    @Override
    public void render(BabyVisitorEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack,
                       MultiBufferSource pBuffer, int pPackedLight) {
        // Scales a pushed pose around super.render, so the whole model, including any layers, is
        // drawn at half size, and what the caller draws after it is not.
        pPoseStack.pushPose();
        pPoseStack.scale(0.5F, 0.5F, 0.5F);
        super.render(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
        pPoseStack.popPose();
    }
}

// Stand-in for the mob renderer: poses the model from the mob's state and records its texture and scale.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected final M model;
    protected final float shadowRadius;

    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    @Override
    public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        // Limb swing is only 0 or 1, from whether the mob is pathing, unlike the game, which takes
        // it from the walk animation.
        float limbSwingAmount = entity.getNavigation().isDone() ? 0.0F : 1.0F;
        model.setupAnim(entity, entity.walkDist, limbSwingAmount, entity.tickCount + partialTicks,
                entity.yHeadRot - entity.yBodyRot, entity.getXRot());
        renderedTexture = getTextureLocation(entity);
        renderedScale = poseStack.currentScale();
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}

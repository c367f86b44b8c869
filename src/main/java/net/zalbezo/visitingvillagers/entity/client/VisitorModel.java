package net.zalbezo.visitingvillagers.entity.client;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Villager-shaped humanoid shared by the adult, baby and wandering visitors: a head with a nose, a
 * body, two arms and two legs on a 64x64 texture.
 */
public class VisitorModel<T extends Entity> extends EntityModel<T> {

    private static final float DEGREES_TO_RADIANS = (float) Math.PI / 180.0F;

    private final ModelPart head;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public VisitorModel(ModelPart root) {
        this.head = root.getChild("head");
        this.rightLeg = root.getChild("right_leg");
        this.leftLeg = root.getChild("left_leg");
    }

    /**
     * Model space has y pointing down with the feet at y = 24, so legs (12..24), body and arms
     * (0..12) and head (-10..0) make the model 34 pixels tall; the adult renderer's 15/16 scale
     * brings that to about 2 blocks.
     */
    public static LayerDefinition getTexturedModelData() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // The head pivots at the neck, so looking around turns it about the top of the body.
        PartDefinition head = root.addOrReplaceChild("head",
                CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -10.0F, -4.0F, 8, 10, 8),
                PartPose.ZERO);
        // The face is at z = -4; the nose sticks out in front of it, a little below eye level.
        head.addOrReplaceChild("nose",
                CubeListBuilder.create().texOffs(32, 0).addBox(-1.0F, -1.0F, -2.0F, 2, 4, 2),
                PartPose.offset(0.0F, -3.0F, -4.0F));

        root.addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(16, 20).addBox(-4.0F, 0.0F, -3.0F, 8, 12, 6),
                PartPose.ZERO);

        // Arms hang from the shoulders on either side of the 8-wide body.
        root.addOrReplaceChild("right_arm",
                CubeListBuilder.create().texOffs(44, 22).addBox(-2.0F, -2.0F, -2.0F, 4, 12, 4),
                PartPose.offset(-6.0F, 2.0F, 0.0F));
        root.addOrReplaceChild("left_arm",
                CubeListBuilder.create().texOffs(44, 22).addBox(-2.0F, -2.0F, -2.0F, 4, 12, 4),
                PartPose.offset(6.0F, 2.0F, 0.0F));

        // Legs pivot at the hips so the walk swing turns them about their top.
        root.addOrReplaceChild("right_leg",
                CubeListBuilder.create().texOffs(0, 22).addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4),
                PartPose.offset(-2.0F, 12.0F, 0.0F));
        root.addOrReplaceChild("left_leg",
                CubeListBuilder.create().texOffs(0, 22).addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4),
                PartPose.offset(2.0F, 12.0F, 0.0F));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                          float netHeadYaw, float headPitch) {
        this.head.yRot = netHeadYaw * DEGREES_TO_RADIANS;
        this.head.xRot = headPitch * DEGREES_TO_RADIANS;

        // The legs swing half a cycle apart, and stay still when limbSwingAmount is 0.
        float swing = limbSwing * 0.6662F;
        this.rightLeg.xRot = (float) Math.cos(swing) * 1.4F * limbSwingAmount * 0.5F;
        this.leftLeg.xRot = (float) Math.cos(swing + (float) Math.PI) * 1.4F * limbSwingAmount * 0.5F;
    }
}

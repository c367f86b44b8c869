/*
 * Holds the model layer keys the three visitor renderers bake their models from; each names its
 * own layer under the mod namespace with the part name "main", so the renderers share the
 * VisitorModel class but not its baked geometry.
 */
package net.zalbezo.visitingvillagers.entity.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {

    public static final ModelLayerLocation VISITOR = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("visitingvillagers", "visitor_layer"), "main");

    public static final ModelLayerLocation BABY_VISITOR = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("visitingvillagers", "baby_visitor_layer"), "main");

    public static final ModelLayerLocation WANDERING_VISITOR = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("visitingvillagers", "wandering_visitor_layer"), "main");
}

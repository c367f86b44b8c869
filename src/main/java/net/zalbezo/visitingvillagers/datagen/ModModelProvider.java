/*
 * Registers as a Fabric data-generation model provider, but both generation hooks have empty
 * bodies, so running it adds no block state or item models.
 */
package net.zalbezo.visitingvillagers.datagen;

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_4910;
import net.minecraft.class_4915;

public class ModModelProvider extends FabricModelProvider {

    public ModModelProvider(FabricDataOutput output) {
        // Hands the data output to the Fabric base provider, which handles where generated files
        // go.
        super(output);
    }

    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
    }

    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
    }
}

/*
 * Registers the data-generation entry point: Fabric calls it during data generation, and it
 * creates one pack and adds the model provider, so generated models land there.
 */
package net.zalbezo.visitingvillagers;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.zalbezo.visitingvillagers.datagen.ModModelProvider;

public class VisitingVillagersDataGenerator implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

        pack.addProvider(ModModelProvider::new);
    }
}

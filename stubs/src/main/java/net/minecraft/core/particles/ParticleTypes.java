// Stand-in for the vanilla particle types the mod sends; a type is known by its id.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
    public static final SimpleParticleType HAPPY_VILLAGER = new SimpleParticleType(ResourceLocation.withDefaultNamespace("happy_villager"));
    public static final SimpleParticleType ANGRY_VILLAGER = new SimpleParticleType(ResourceLocation.withDefaultNamespace("angry_villager"));

    public record SimpleParticleType(ResourceLocation id) {
        @Override
        public String toString() {
            return id.toString();
        }
    }
}

// Stand-in for NeoForge's renderer registration events: both feed EntityRenderDispatcher's maps.
package net.neoforged.neoforge.client.event;

import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.Event;

/**
 * Unlike NeoForge, whose renderer events implement IModBusEvent, this stub extends Event alone.
 */
public abstract class EntityRenderersEvent extends Event {
    protected EntityRenderersEvent() {
    }

    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        public RegisterLayerDefinitions() {
        }

        public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
            EntityRenderDispatcher.registerLayerDefinition(layerLocation, supplier);
        }
    }

    public static class RegisterRenderers extends EntityRenderersEvent {
        public RegisterRenderers() {
        }

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType,
                                                              EntityRendererProvider<T> provider) {
            EntityRenderDispatcher.registerRenderer(entityType, provider);
        }
    }
}

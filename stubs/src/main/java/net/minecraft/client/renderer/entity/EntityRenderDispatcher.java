// Stand-in for the render dispatcher: holds registered renderers and layers, and renders an entity into a line of text.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYER_DEFINITIONS = new HashMap<>();
    private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();
    private static final MultiBufferSource BUFFER = new MultiBufferSource() {
    };

    public static <T extends Entity> void registerRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
        RENDERERS.remove(type);
    }

    public static void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
        LAYER_DEFINITIONS.put(location, definition);
        // Renderers bake their models when made, so any made before this must be made again.
        RENDERERS.clear();
    }

    /** Returns "<Renderer> texture <ns:path> (found|MISSING) scale <scale>", or "no renderer for <type>". */
    @SuppressWarnings("unchecked")
    public static String render(Entity entity) {
        EntityType<?> type = entity.getType();
        EntityRendererProvider<?> provider = PROVIDERS.get(type);
        if (provider == null) {
            return "no renderer for " + type;
        }
        // Renderers are made on first render and cached per type, unlike the game, which makes
        // them all on resource reload.
        EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) RENDERERS.computeIfAbsent(type,
                t -> provider.create(new EntityRendererProvider.Context(LAYER_DEFINITIONS)));
        renderer.renderedTexture = null;
        renderer.renderedScale = Float.NaN;
        renderer.render(entity, 0.0F, 0.0F, new PoseStack(), BUFFER, 0xF000F0);
        ResourceLocation texture = renderer.renderedTexture;
        return renderer.getClass().getSimpleName() + " texture " + texture
                + (textureExists(texture) ? " found" : " MISSING") + " scale " + Float.toString(renderer.renderedScale);
    }

    private static boolean textureExists(ResourceLocation texture) {
        if (texture == null) {
            return false;
        }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = EntityRenderDispatcher.class.getClassLoader();
        }
        // Textures are found on the classpath here, not through the game's resource manager, so
        // resource packs are not seen.
        return loader.getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) != null;
    }
}

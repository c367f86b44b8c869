// Stand-in for the vertex buffer source: nothing is drawn here, so it only travels through render calls.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}

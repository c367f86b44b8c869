/*
 * Runs the render console command on entities loaded with chosen variants and compares its
 * one-line report: renderer class, texture path, whether the texture was found, and scale. The
 * last test bakes VisitorModel directly and checks its head turn and leg swing without any
 * renderer.
 */
package net.zalbezo.visitingvillagers.entity.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.zalbezo.visitingvillagers.Worlds;
import net.zalbezo.visitingvillagers.entity.custom.VisitorEntity;
import net.zalbezo.visitingvillagers.entity.variant.BabyVisitorVariant;
import net.zalbezo.visitingvillagers.entity.variant.VisitorVariant;
import net.zalbezo.visitingvillagers.entity.variant.WanderingVisitorVariant;
import org.junit.jupiter.api.Test;

/** Job 14: each type has its renderer, texture by variant, its scale, every texture present, and the VisitorModel. */
class RenderTest {
    private static final String TEXTURES = "visitingvillagers:textures/entity/";
    /**
     * These are the textures a variant 13 visitor can get. The entity id modulo 7 selects the
     * entry.
     */
    private static final List<String> RED_NPC = List.of("red_npc", "red_npc1", "red_npc2", "red_npc3", "red_npc4", "red_npc6", "red_npc7");
    private final MinecraftServer server = Worlds.server();

    private String render(Entity entity) {
        return server.run("render " + entity.getId()).trim();
    }

    @Test
    void eachTypeIsDrawnWithItsVariantsTextureAtItsScale() {
        Entity miner = Worlds.load(server, "visitingvillagers:visitor", 3, 3, "Variant", 0);
        // The adult visitor is drawn at 0.9375, which is 15/16. The baby is drawn at half size and
        // the wanderer at full size.
        assertEquals("VisitorRenderer texture " + TEXTURES + "visitor/miner.png found scale 0.9375", render(miner));
        // Seven visitors are loaded in a row. For each one, the texture expected is recomputed
        // from its own id, so whichever ids are handed out, the check holds.
        for (int i = 0; i < 7; i++) {
            Entity plain = Worlds.load(server, "visitingvillagers:visitor", 3, 4 + i, "Variant", 13);
            String texture = RED_NPC.get(plain.getId() % 7);
            assertEquals("VisitorRenderer texture " + TEXTURES + "visitor/" + texture + ".png found scale 0.9375", render(plain));
        }
        Entity baby = Worlds.load(server, "visitingvillagers:baby_visitor", 4, 3, "Variant", 0, "BabyVariant", 11);
        assertEquals("BabyVisitorRenderer texture " + TEXTURES + "babyvisitor/luffy2.png found scale 0.5", render(baby));
        Entity wanderer = Worlds.load(server, "visitingvillagers:wandering_visitor", 5, 3, "Variant", 6);
        assertEquals("WanderingVisitorRenderer texture " + TEXTURES + "wandering_visitor/wandering_trader_desert.png found scale 1.0", render(wanderer));
    }

    @Test
    void everyTextureOfEveryVariantIsFound() {
        // The lines go into a set, so the size check passes only if no two variants across all
        // three types render the same line.
        Set<String> lines = new HashSet<>();
        for (VisitorVariant variant : VisitorVariant.values()) {
            lines.add(render(Worlds.load(server, "visitingvillagers:visitor", 3, 3, "Variant", variant.getId())));
        }
        for (BabyVisitorVariant variant : BabyVisitorVariant.values()) {
            lines.add(render(Worlds.load(server, "visitingvillagers:baby_visitor", 4, 3, "BabyVariant", variant.getId())));
        }
        for (WanderingVisitorVariant variant : WanderingVisitorVariant.values()) {
            lines.add(render(Worlds.load(server, "visitingvillagers:wandering_visitor", 5, 3, "Variant", variant.getId())));
        }
        assertEquals(VisitorVariant.values().length + BabyVisitorVariant.values().length + WanderingVisitorVariant.values().length,
                lines.size(), "a texture of its own per variant: " + lines);
        lines.forEach(line -> assertTrue(line.contains(" found "), line));
    }

    @Test
    void theModelTurnsItsHeadAndSwingsItsLegsInOppositePhases() {
        ModelPart root = VisitorModel.getTexturedModelData().bakeRoot();
        VisitorModel<VisitorEntity> model = new VisitorModel<>(root);
        VisitorEntity visitor = Worlds.load(server, "visitingvillagers:visitor", 3, 3, "Variant", 0);
        // A head yaw of 90 and a pitch of -30 degrees become pi/2 and -pi/6 radians. A limb swing
        // of 1 and an amount of 1 give the right leg cos(0.6662) times 0.7, about 0.55. The left
        // leg's extra half cycle flips the sign.
        model.setupAnim(visitor, 1.0F, 1.0F, 0.0F, 90.0F, -30.0F);
        assertEquals(Math.PI / 2, root.getChild("head").yRot, 1e-5);
        assertEquals(-Math.PI / 6, root.getChild("head").xRot, 1e-5);
        float right = root.getChild("right_leg").xRot;
        assertTrue(Math.abs(right) > 0.1, "the legs swing while walking");
        assertEquals(-right, root.getChild("left_leg").xRot, 1e-5);

        // An amount of 0 zeroes the leg angle whatever limbSwing is.
        model.setupAnim(visitor, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        assertEquals(0.0F, root.getChild("right_leg").xRot, 1e-6, "still when not walking");
    }
}

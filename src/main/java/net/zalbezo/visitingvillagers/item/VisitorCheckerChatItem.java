/*
 * Makes an item that, when used, sends the using player one chat line with the counts returned by
 * VisitorChecker and plays a sound.
 */
package net.zalbezo.visitingvillagers.item;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.zalbezo.visitingvillagers.util.VisitorChecker;

public class VisitorCheckerChatItem extends class_1792 {
    public VisitorCheckerChatItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Server-side logic only
        if (!world.method_8608()) {
            // This cast is reached only on the server side, where the using player is taken as a
            // class_3222 so the chat line can be sent.
            class_3222 player = (class_3222) user;
            // The five counts go into a single line, with labels and numbers colored by §
            // formatting codes.
            VisitorChecker.VisitorCounts counts = VisitorChecker.getCounts(player);

            // Build and send the chat message
            player.method_43496(class_2561.method_43470(
                    " §bVisitor: §e" + counts.adultVisitors +
                            "§f - §aVillager: §e" + counts.villagers +
                            "§f - §bBaby: §e" + counts.babyVisitors +
                            "§f - §aGolem: §e" + counts.golems +
                            "§f - §bWander: §e" + counts.wanderingVisitors + "§f"
            ));
        }

        // Play sound and return success
        user.method_5783(class_3417.field_17481, 1.0F, 1.0F);
        // The sound and the result run on both sides. The held stack is returned untouched, so
        // using the item never consumes it.
        return class_1271.method_22427(user.method_5998(hand));
    }
}

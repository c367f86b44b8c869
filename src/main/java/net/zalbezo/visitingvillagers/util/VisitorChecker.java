/*
 * Counts five kinds of entity in a box around a server player and renders the totals as a chat
 * line or as book text. getCounts runs the world queries and packs the numbers into an immutable
 * VisitorCounts. Each report method calls it once per call, so every report reflects the world at
 * that moment and costs five queries.
 */
package net.zalbezo.visitingvillagers.util;

import java.util.List;

import net.minecraft.class_1439;
import net.minecraft.class_1646;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.zalbezo.visitingvillagers.entity.custom.BabyVisitorEntity;
import net.zalbezo.visitingvillagers.entity.custom.VisitorEntity;
import net.zalbezo.visitingvillagers.entity.custom.WanderingVisitorEntity;

public class VisitorChecker {

    /**
     * Snapshot of the five totals; the fields are final and only the constructor sets them.
     */
    public static class VisitorCounts {
        public final int golems;
        public final int villagers;
        public final int adultVisitors;
        public final int babyVisitors;
        public final int wanderingVisitors;

        public VisitorCounts(int golems, int villagers, int adultVisitors, int babyVisitors, int wanderingVisitors) {
            this.golems = golems;
            this.villagers = villagers;
            this.adultVisitors = adultVisitors;
            this.babyVisitors = babyVisitors;
            this.wanderingVisitors = wanderingVisitors;
        }
    }

    public static VisitorCounts getCounts(class_3222 player) {
        class_3218 world = player.method_51469();
        // All five queries share this box, built from the player's position and grown by 128.0
        // through method_1014.
        class_238 searchBox = new class_238(player.method_24515()).method_1014(128.0D);

        // Each query passes e -> true so no match is filtered out, and only the size of the
        // returned list is kept.
        int golems = world.method_8390(class_1439.class, searchBox, e -> true).size();
        int villagers = world.method_8390(class_1646.class, searchBox, e -> true).size();

        List<VisitorEntity> allVisitors = world.method_8390(VisitorEntity.class, searchBox, e -> true);
        // Wandering visitors come from their own query, so the loop below splits only the
        // VisitorEntity list.
        int wanderingVisitors = world.method_8390(WanderingVisitorEntity.class, searchBox, e -> true).size();

        int adultVisitors = 0;
        int babyVisitors = 0;

        // Any visitor that is not a BabyVisitorEntity counts as an adult; an empty list leaves
        // both totals at 0.
        for (VisitorEntity v : allVisitors) {
            if (v instanceof BabyVisitorEntity) {
                babyVisitors++;
            } else {
                adultVisitors++;
            }
        }

        return new VisitorCounts(golems, villagers, adultVisitors, babyVisitors, wanderingVisitors);
    }

    public static class_2561 getCheckReportForChat(class_3222 player) {
        VisitorCounts c = getCounts(player);
        String message = "\u00A7e[Check]\u00A7f Golems: " + c.golems +
                ( " | Villagers: " + c.villagers) +
                ( " | Visitors: " + c.adultVisitors) +
                ( " | Baby Visitors: " + c.babyVisitors) +
                ( " | Wandering Visitors: " + c.wanderingVisitors);
        return class_2561.method_43470(message);
    }

    public static String getCheckReportForBook(class_3222 player) {
        VisitorCounts c = getCounts(player);
        // Villagers come before golems here, unlike in the chat line. §l bolds headings, §c marks
        // each number, and §r follows every number so its formatting stops before the next label.
        return "§lVisitor Check§r\n\n" +
                "§lVillage:§r\n" +
                "§7----§r\n" +
                "Villagers: §c" + c.villagers + "§r\n" +
                "Golems: §c" + c.golems + "§r\n" +
                "§7------------------§r\n" +
                "§lVisitors:§r\n" +
                "§7----§r\n" +
                "Adult Visitors: §c" + c.adultVisitors + "§r\n" +
                "Baby Visitors: §c" + c.babyVisitors + "§r\n" +
                "Wanderings: §c" + c.wanderingVisitors + "§r\n" +
                "§7------------------§r";
    }
}

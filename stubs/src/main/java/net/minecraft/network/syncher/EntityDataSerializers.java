// Stand-in for the synched-data value types the mod uses.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final Serializer<Integer> INT = new Serializer<>("int");

    public record Serializer<T>(String name) {
    }
}

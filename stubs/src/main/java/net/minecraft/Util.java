// Stand-in for Minecraft's Util: only make(), which hands a new object to an initialiser and returns it.
package net.minecraft;

import java.util.function.Consumer;

public class Util {
    public static <T> T make(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }
}

// Stand-in for the server's player: a name, a permission level (op 4, deop 0) and the messages sent to them.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final String name;
    private int permissionLevel;

    public ServerPlayer(ServerLevel level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, permissionLevel);
    }

    /**
     * Only logged as a chat line; nothing is sent over a network.
     */
    public void sendSystemMessage(Component message) {
        level().log.add("chat to " + name + ": " + message.getString());
    }

    @Override
    public Component getName() {
        return Component.literal(name);
    }

    @Override
    public String toString() {
        return super.toString() + " " + name;
    }
}

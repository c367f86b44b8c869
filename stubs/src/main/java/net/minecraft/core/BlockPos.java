// Stand-in for Minecraft's immutable block position.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(getX + dx, getY + dy, getZ + dz);
    }

    public BlockPos above() {
        return above(1);
    }

    public BlockPos above(int n) {
        return offset(0, n, 0);
    }

    public BlockPos below() {
        return offset(0, -1, 0);
    }

    public BlockPos immutable() {
        return this;
    }

    @Override
    public String toString() {
        // Prints a bare "x y z", unlike the game's BlockPos{x=…, y=…, z=…} form.
        return getX + " " + getY + " " + getZ;
    }
}

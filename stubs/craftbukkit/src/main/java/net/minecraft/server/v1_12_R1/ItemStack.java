// Stand-in for the Minecraft 1.12 server internals (CraftBukkit and NMS v1_12_R1, not served): only the members this project calls.
package net.minecraft.server.v1_12_R1;

/** The server's item: id, count, damage and its tag. */
public final class ItemStack {
    final String id;
    int count;
    final int damage;
    NBTTagCompound tag;

    public ItemStack(String id, int count, int damage, NBTTagCompound tag) {
        this.id = id;
        this.count = count;
        this.damage = damage;
        this.tag = tag;
    }

    /** The item a saved compound describes. */
    public ItemStack(NBTTagCompound saved) {
        this(saved.getString("id"), saved.getInt("Count"), saved.getInt("Damage"), saved.hasKey("tag") ? saved.getCompound("tag") : null);
    }

    public NBTTagCompound save(NBTTagCompound into) {
        into.setString("id", id);
        into.setInt("Count", count);
        into.setInt("Damage", damage);
        if (tag != null) {
            into.set("tag", tag.copy());
        }
        return into;
    }

    public boolean hasTag() {
        return tag != null;
    }

    public NBTTagCompound getTag() {
        return tag;
    }

    public void setTag(NBTTagCompound tag) {
        this.tag = tag;
    }
}

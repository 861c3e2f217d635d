// Stand-in for Minecraft and the Forge mod loader (not served): only the members this project calls.
package net.minecraftforge.registries;

public class IForgeRegistryEntry<V> {
    private String registryName;

    @SuppressWarnings("unchecked")
    public V setRegistryName(String modId, String name) {
        registryName = modId + ":" + name;
        return (V) this;
    }

    public String getRegistryName() {
        return registryName;
    }
}

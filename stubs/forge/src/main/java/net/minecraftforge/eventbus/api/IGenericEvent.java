// Stand-in for Minecraft and the Forge mod loader (not served): only the members this project calls.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

/** An event for one type argument: a handler gets it when its parameter names that type. */
public interface IGenericEvent<T> {
    Type getGenericType();
}

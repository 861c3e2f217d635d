// Stand-in for Minecraft and the Forge mod loader (not served): only the members this project calls.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands posted events to the @SubscribeEvent methods of what was registered: a class gives its
 * static methods, an object its instance methods.
 */
public class IEventBus {
    private record Handler(Object target, Method method) {
    }

    private final List<Handler> handlers = new ArrayList<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
                && Modifier.isStatic(method.getModifiers()) == isClass) {
                handlers.add(new Handler(isClass ? null : target, method));
            }
        }
    }

    public boolean post(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (!handler.method().getParameterTypes()[0].isInstance(event) || !takesGenericType(handler.method(), event)) {
                continue;
            }
            try {
                handler.method().invoke(handler.target(), event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    private static boolean takesGenericType(Method method, Event event) {
        if (!(event instanceof IGenericEvent)) {
            return true;
        }
        Type parameter = method.getGenericParameterTypes()[0];
        return parameter instanceof ParameterizedType
            && ((ParameterizedType) parameter).getActualTypeArguments()[0].equals(((IGenericEvent<?>) event).getGenericType());
    }
}

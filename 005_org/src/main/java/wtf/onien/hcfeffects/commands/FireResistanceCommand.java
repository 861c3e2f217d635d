/*
 * Handles a player command that builds a fire-resistance PotionEffect and hands it, with the
 * player, to a helper. It then sends the player each line of a string list read through the
 * plugin's config. Every plugin and library call goes through a private static helper. On first
 * use, each helper links a CallSite through a static bootstrap method on qProtect and caches it in
 * its own Linkage slot, so later calls reuse the cached target. A failed link is cached too, so
 * each later call to that helper rethrows the same error instead of linking again.
 */
package wtf.onien.hcfeffects.commands;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import unnamed.qProtect;

import wtf.onien.hcfeffects.HCFEffects;
import wtf.onien.hcfeffects.utilities.Config;

/**
 * Bukkit command executor; it keeps no per-call state, so one instance can serve every invocation.
 */
public class FireResistanceCommand implements CommandExecutor {

    private HCFEffects HCFEffects;
    public static boolean flagOne;
    public static boolean flagTwo;

    /**
     * Non-players are turned away before any call site is linked; every path through this method
     * returns false.
     */
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        if (!(sender instanceof Player)) {
            return false;
        }
        final Player player = (Player)sender;
        if (!checkPermission(player, resolveText(""))) {
            return false;
        }
        // The amplifier is an int XORed with itself, which is 0, the effect's first level.
        addPotionEffect(player, new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 0x399FB42F ^ 0x3990F66F, 0xEDF8B4EC ^ 0xEDF8B4EC));
        final HCFEffects effects = this.HCFEffects;
        // Data flows inside out: the plugin instance gives a Config, the Config gives a List for
        // the resolved path, and collect passes that List through its own call site.
        final List<String> fireresistance = collect(toList(getConfig(getPlugin()), resolveName("")));
        // This resolves to the private static getClass(Object) helper below (slot 9), not
        // Object.getClass(), and its return value is dropped.
        this.getClass(player);
        // The lambda casts each element to String, so a non-String entry in the list throws
        // ClassCastException partway through sending.
        forEach(fireresistance, line -> player.sendMessage((String) line));
        return false;
    }

    /**
     * Template for every helper below: it reads its slot, links and caches a CallSite there if the
     * slot is empty, then invokes the cached target with exactly its own parameter types.
     */
    private static boolean checkPermission(final Object target, final String permission) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // The bootstrap receives 13 arguments: the lookup, a name, the expected
                // MethodType, an int and nine strings, which matches the 13 Object parameters in
                // bootstrapType.
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", permissionType(), 1, "", "", "", "", "", "", "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                // A link failure is stored in the slot in place of a call site, so linked.get()
                // below rethrows it on this and every later call.
                linked = Linkage.keep(0, null, linkageError);
            }
        }
        try {
            // invokeExact needs the call's static type to be exactly (Object, String)boolean;
            // dropping the (boolean) cast or changing the argument types would throw
            // WrongMethodTypeException.
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(target, permission);
        }
        catch (Throwable t) {
            // Any Throwable, checked ones included, is rethrown unchanged; the throw keyword only
            // tells the compiler the method ends here.
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    /**
     * Slot 1 holds the bootstrap handle that every other helper uses, so it is looked up once and
     * shared.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                MethodHandle bootstrap = MethodHandles.lookup().findStatic(qProtect.class, "", bootstrapType());
                linked = Linkage.keep(1, bootstrap, null);
            }
            catch (ReflectiveOperationException cause) {
                // Reflective lookup exceptions are turned into the matching LinkageError so the
                // slot can cache them like any other link failure.
                linked = Linkage.keep(1, null, Linkage.failure(cause));
            }
            catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle)linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameterTypes = new Class<?>[] { Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class };
        return MethodType.methodType(Object.class, parameterTypes);
    }

    /**
     * Each of these type factories must equal the linked target's type exactly, because
     * Linkage.site rejects a mismatch.
     */
    private static MethodType permissionType() {
        Class<?>[] parameterTypes = new Class<?>[] { Object.class, String.class };
        return MethodType.methodType(Boolean.TYPE, parameterTypes);
    }

    /**
     * Same pattern as checkPermission, on slot 2, with type (String)String.
     */
    private static String resolveText(final String text) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), 0, "", "", "", "", "", "", "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(2, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(text);
        }
        catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    private static MethodType stringType() {
        Class<?>[] parameterTypes = new Class<?>[] { String.class };
        return MethodType.methodType(String.class, parameterTypes);
    }

    /**
     * Slot 3, type (Object, PotionEffect)boolean; the boolean result is discarded by onCommand.
     */
    private static boolean addPotionEffect(final Object target, final PotionEffect effect) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", potionType(), 1, "", "", "", "", "", "", "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(3, null, linkageError);
            }
        }
        try {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(target, effect);
        }
        catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    private static MethodType potionType() {
        Class<?>[] parameterTypes = new Class<?>[] { Object.class, PotionEffect.class };
        return MethodType.methodType(Boolean.TYPE, parameterTypes);
    }

    /**
     * Slot 4, type (List)List.
     */
    private static List collect(final List source) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listToListType(), 0, "", "", "", "", "", "", "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(4, null, linkageError);
            }
        }
        try {
            return (List)((CallSite)linked.get()).getTarget().invokeExact(source);
        }
        catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    private static MethodType listToListType() {
        Class<?>[] parameterTypes = new Class<?>[] { List.class };
        return MethodType.methodType(List.class, parameterTypes);
    }

    /**
     * Slot 5, type (Object, String)List.
     */
    private static List toList(final Object config, final String path) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listType(), 1, "", "", "", "", "", "", "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(5, null, linkageError);
            }
        }
        try {
            return (List)((CallSite)linked.get()).getTarget().invokeExact(config, path);
        }
        catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    private static MethodType listType() {
        Class<?>[] parameterTypes = new Class<?>[] { Object.class, String.class };
        return MethodType.methodType(List.class, parameterTypes);
    }

    /**
     * Slot 6, type (Object)Config.
     */
    private static Config getConfig(final Object plugin) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", configType(), 1, "", "", "", "", "", "", "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(6, null, linkageError);
            }
        }
        try {
            return (Config)((CallSite)linked.get()).getTarget().invokeExact(plugin);
        }
        catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    private static MethodType configType() {
        Class<?>[] parameterTypes = new Class<?>[] { Object.class };
        return MethodType.methodType(Config.class, parameterTypes);
    }

    /**
     * Slot 7 takes no arguments, so invokeExact below is called with an empty argument list.
     */
    private static HCFEffects getPlugin() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pluginType(), 0, "", "", "", "", "", "", "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(7, null, linkageError);
            }
        }
        try {
            return (HCFEffects)((CallSite)linked.get()).getTarget().invokeExact();
        }
        catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    private static MethodType pluginType() {
        Class<?>[] parameterTypes = new Class<?>[0];
        return MethodType.methodType(HCFEffects.class, parameterTypes);
    }

    /**
     * This has the same (String)String type as resolveText but its own slot 8, so it links and
     * caches a separate call site.
     */
    private static String resolveName(final String text) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), 0, "", "", "", "", "", "", "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(8, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(text);
        }
        catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    /**
     * Slot 9, type (Object)Class; being static, it overloads rather than overrides the final
     * Object.getClass().
     */
    private static Class getClass(final Object target) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classType(), 1, "", "", "", "", "", "", "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(9, null, linkageError);
            }
        }
        try {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(target);
        }
        catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    private static MethodType classType() {
        Class<?>[] parameterTypes = new Class<?>[] { Object.class };
        return MethodType.methodType(Class.class, parameterTypes);
    }

    /**
     * Slot 10; the void return type lets invokeExact below stand as a statement with no cast.
     */
    private static void forEach(final Object items, final Consumer action) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", forEachType(), 1, "", "", "", "", "", "", "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(10, null, linkageError);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(items, action);
        }
        catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    private static MethodType forEachType() {
        Class<?>[] parameterTypes = new Class<?>[] { Object.class, Consumer.class };
        return MethodType.methodType(Void.TYPE, parameterTypes);
    }

    // Lazily bootstraps the call sites above and caches the result (or the linkage error) per slot.
    private static final class Linkage
    {
        /**
         * This array has one entry per helper slot, indexes 0 to 10. An empty entry means that
         * slot has not been linked yet.
         */
        static final AtomicReferenceArray<Linkage> cells;
        final Object value;
        final LinkageError error;
        
        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        /**
         * compareAndSet keeps whichever result is stored first. When two threads link the same
         * slot at once, both return the stored winner and the other result is discarded.
         */
        static Linkage keep(final int slot, final Object value, final LinkageError error) {
            Linkage.cells.compareAndSet(slot, null, new Linkage(value, error));
            return Linkage.cells.get(slot);
        }
        
        /**
         * If the slot holds an error, this throws it; otherwise it returns the cached value.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
        
        /**
         * args[2] is the MethodType the caller expects, so the returned CallSite's target must
         * have exactly that type.
         */
        static Object site(final MethodHandle bootstrap, final Object... args) {
            try {
                final Object made = bootstrap.invokeWithArguments(args);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)made).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch (Error e) {
                throw e;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        /**
         * The bootstrap must take at least two parameters with a Lookup first. Its result is
         * passed through identity on the class in args[2], which casts it to that type.
         */
        static Object constant(final MethodHandle bootstrap, final Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
            }
            catch (Error e) {
                throw e;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        /**
         * A cause that already is a LinkageError is returned as it is. Otherwise a matching
         * subclass is chosen; for example, NoSuchMethodException becomes NoSuchMethodError
         * carrying the same message.
         */
        static LinkageError failure(final ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError)cause.getCause();
            }
            LinkageError replacement = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
                replacement = new IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof NoSuchMethodException) {
                replacement = new NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof NoSuchFieldException) {
                replacement = new NoSuchFieldError(cause.getMessage());
            }
            // The new error's cause is the exception's own cause when it has one, otherwise the
            // exception itself.
            replacement.initCause((cause.getCause() != null) ? cause.getCause() : cause);
            return replacement;
        }
        
        /**
         * T is erased, so the cast is never checked at runtime. This lets a checked Throwable
         * escape without being declared, and the RuntimeException return type lets callers write
         * throw.
         */
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            throw (T)t;
        }
        
        static {
            // Eleven slots, one for each linking helper above, slot 0 through slot 10.
            cells = new AtomicReferenceArray<Linkage>(11);
        }
    }
}

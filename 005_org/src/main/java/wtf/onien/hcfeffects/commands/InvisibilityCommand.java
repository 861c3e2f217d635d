/*
 * Runs a command that, for a player sender who passes a linked boolean check, applies an
 * invisibility effect and sends the player each string handed to a consumer. Every outside call
 * goes through a private static helper that, on first use, builds a CallSite through a bootstrap
 * handle on qProtect and invokes its target with invokeExact. Linked sites and linking errors are
 * cached in the shared Linkage.cells array, one fixed slot per helper, and slot 1 holds the
 * bootstrap handle itself. Whichever helper runs first resolves that handle, so no call order is
 * needed.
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

public class InvisibilityCommand implements CommandExecutor {

    private HCFEffects ManifestCore;
    public static boolean firstMarker;
    public static boolean secondMarker;

    /**
     * Non-player senders, and players who fail the check, get nothing. The result is false on
     * every path, and Bukkit treats false as a failed command and may show its usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player)
        {
            Player player = (Player) sender;
            // permissionName (slot 2) runs before the slot-0 check, because arguments are
            // evaluated before the call.
            if (hasPermission(player, permissionName("")))
            {
                // The duration is in ticks: 1000000 ticks at 20 per second is 50000 seconds, about
                // 13.9 hours. Amplifier 0 means level I.
                PotionEffect potionEffect = new PotionEffect(PotionEffectType.INVISIBILITY, 1000000, 0);
                addPotionEffect(player, potionEffect);
                // Calls run innermost first and left to right: getPlugin (slot 7), getConfig (6),
                // formatMessage (8), getNodes (5), copyList (4), then forEachMessage (10). The
                // consumer casts each value it receives to String, so a non-String value throws
                // ClassCastException.
                forEachMessage(copyList(getNodes(getConfig(getPlugin()), formatMessage(""))),
                        message -> player.sendMessage((String) message));
            }
        }
        return false;
    }

    private static boolean hasPermission(Object target, String permission) {
        // A null slot means no thread has linked this site yet. Otherwise the slot holds either
        // the site or the error raised while linking it.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // site gets thirteen values (lookup, name, expected type, an int and nine strings)
                // to match bootstrapType0, and checks the returned target against bootstrapType1.
                linked = Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "", bootstrapType1(), 1, "", "", "", "", "", "", "", "", ""), null);
            }
            catch (LinkageError error) {
                // A linking failure is cached as well, so every later call rethrows the same error
                // from get() instead of linking again.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the static call type to equal the target type exactly, here
            // (Object, String) returning boolean. The cast and the parameter types supply that
            // type, and changing either one throws WrongMethodTypeException.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, permission);
        }
        catch (Throwable thrown) {
            // pass rethrows whatever the target threw, unchanged and undeclared.
            throw Linkage.pass(thrown);
        }
    }

    // Resolves the shared bootstrap method used to link every call site below.
    private static MethodHandle bootstrap() {
        // Each other helper fetches this handle inside its own linking try. A failure here is
        // therefore caught as a LinkageError and cached again in that helper's slot.
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic needs an exact match on name and type, thirteen Object parameters
                // returning Object.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(qProtect.class, "", bootstrapType0()), null);
            }
            catch (ReflectiveOperationException error) {
                // failure turns reflective exceptions into a LinkageError so the slot can hold
                // them. For example, a NoSuchMethodException with no cause becomes a
                // NoSuchMethodError whose cause is that exception.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType0() {
        // The thirteen parameters match the thirteen values every helper passes to site.
        Class[] array = new Class[13];
        array[0] = Object.class;
        array[1] = Object.class;
        array[2] = Object.class;
        array[3] = Object.class;
        array[4] = Object.class;
        array[5] = Object.class;
        array[6] = Object.class;
        array[7] = Object.class;
        array[8] = Object.class;
        array[9] = Object.class;
        array[10] = Object.class;
        array[11] = Object.class;
        array[12] = Object.class;
        return MethodType.methodType(Object.class, array);
    }

    private static MethodType bootstrapType1()
    {
        Class[] array = new Class[2];
        array[0] = Object.class;
        array[1] = String.class;
        // Boolean.TYPE is primitive boolean. It matches the (boolean) casts at the invokeExact
        // calls in hasPermission and addPotionEffect.
        return MethodType.methodType(Boolean.TYPE, array);
    }

    private static String permissionName(String value) {
        // Slot 2 follows the same lazy link-then-cache pattern as slot 0.
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrap(), MethodHandles.lookup(), "", permissionNameType(), 0, "", "", "", "", "", "", "", "", ""), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            // The (String) cast and the String argument give the exact call type (String)String.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType permissionNameType()
    {
        // Both permissionName and formatMessage use this type.
        Class[] array = new Class[1];
        array[0] = String.class;
        return MethodType.methodType(String.class, array);
    }

    private static boolean addPotionEffect(Object target, PotionEffect effect) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrap(), MethodHandles.lookup(), "", addPotionEffectType(), 1, "", "", "", "", "", "", "", "", ""), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            // The boolean result is cast only so the call type matches. onCommand ignores the
            // result.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, effect);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType addPotionEffectType() {
        Class[] array = new Class[2];
        array[0] = Object.class;
        array[1] = PotionEffect.class;
        return MethodType.methodType(Boolean.TYPE, array);
    }

    private static List copyList(List list) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                // The int passed here is 0, where hasPermission passes 1. site forwards the int to
                // the bootstrap untouched.
                linked = Linkage.keep(4, Linkage.site(bootstrap(), MethodHandles.lookup(), "", copyListType(), 0, "", "", "", "", "", "", "", "", ""), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(list);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType copyListType()
    {
        Class[] array = new Class[1];
        array[0] = List.class;
        return MethodType.methodType(List.class, array);
    }

    private static List getNodes(Object obj, String path) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getNodesType(), 1, "", "", "", "", "", "", "", "", ""), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            // The call type is (Object, String) returning List, exactly as getNodesType declares.
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(obj, path);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType getNodesType() {
        Class[] array = new Class[2];
        array[0] = Object.class;
        array[1] = String.class;
        return MethodType.methodType(List.class, array);
    }

    private static Config getConfig(Object plugin) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getConfigType(), 1, "", "", "", "", "", "", "", "", ""), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            // The cast to Config fixes the return type, so it must stay Config to match
            // getConfigType.
            return (Config) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType getConfigType()
    {
        Class[] array = new Class[1];
        array[0] = Object.class;
        return MethodType.methodType(Config.class, array);
    }

    private static HCFEffects getPlugin() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getPluginType(), 0, "", "", "", "", "", "", "", "", ""), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            // A target with no parameters, called with no arguments.
            return (HCFEffects) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType getPluginType()
    {
        // An empty parameter array gives the type ()HCFEffects.
        Class[] array = new Class[0];
        return MethodType.methodType(HCFEffects.class, array);
    }

    private static String formatMessage(String value) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                // formatMessage reuses permissionNameType because its type is also (String)String.
                // It still links its own site in slot 8, so it never shares a target with slot 2.
                linked = Linkage.keep(8, Linkage.site(bootstrap(), MethodHandles.lookup(), "", permissionNameType(), 0, "", "", "", "", "", "", "", "", ""), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void forEachMessage(Object obj, Consumer action) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrap(), MethodHandles.lookup(), "", forEachMessageType(), 1, "", "", "", "", "", "", "", "", ""), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        // With no cast, this invokeExact call has return type void, which matches
        // forEachMessageType. Adding a cast would change the call type and fail.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(obj, action);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType forEachMessageType()
    {
        Class[] array = new Class[2];
        array[0] = Object.class;
        array[1] = Consumer.class;
        return MethodType.methodType(Void.TYPE, array);
    }

    // Per-slot cache holding either a linked value or the error raised while linking it.
    private static final class Linkage {
        /**
         * Eleven slots, indexed by helper. Each slot goes from null to a Linkage entry at most
         * once.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(11);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet from null lets only the first writer win. A thread that loses the race
            // drops its own entry and returns the winner's, so all callers see one entry per slot.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * get either returns the cached value or throws the cached error. It never returns a value
         * for a failed link.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the expected MethodType. A mismatch raises
                // WrongMethodTypeException, which is not an Error, so the last catch wraps it in
                // BootstrapMethodError, a LinkageError the helpers cache.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch (Error error) {
                // Errors pass through unwrapped. A LinkageError from the bootstrap therefore
                // reaches the caller's cache as it is.
                throw error;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                // The bootstrap must take at least two parameters, and the first must be a Lookup.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // identity over the class in arguments[2] casts the bootstrap result to that
                // class. A mismatch throws ClassCastException, which is then wrapped in
                // BootstrapMethodError.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException reflectiveOperationException) {
            // An existing LinkageError cause is returned as it is, without a new wrapper.
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError) reflectiveOperationException.getCause();
            }
            // IncompatibleClassChangeError is the fallback for any other reflective exception. The
            // checks below swap in a more specific error.
            LinkageError error = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
            if (reflectiveOperationException instanceof IllegalAccessException) {
                error = new IllegalAccessError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(reflectiveOperationException.getMessage());
            }
            // The new error's cause is the original cause when there is one, and otherwise the
            // reflective exception itself.
            error.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
            return error;
        }

        // Rethrows any throwable without declaring it.
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            // The RuntimeException return type lets callers write throw pass(...), so the compiler
            // sees the path end. The method never returns normally.
            throw (T) throwable;
        }
    }

}

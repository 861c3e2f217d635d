/*
 * Handles a command by giving a player sender a Speed potion effect and then sending that player
 * each line of a list of strings. Every call except the effect constructor and sendMessage goes
 * through a private static helper that lazily links a CallSite by invoking a bootstrap handle on
 * qProtect. The result is cached in one of eleven shared atomic cells. A linkage failure is cached
 * in the same way, so each later call to that helper rethrows the same error instead of trying
 * again.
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

public class SpeedCommand implements CommandExecutor {

    private HCFEffects HCFEffects;
    public static boolean flagA;
    public static boolean flagB;

    /**
     * Player senders whose cell-0 check returns true get the effect and the messages, and any
     * other sender is ignored. Linkage or target errors from the helpers escape this method
     * unchanged.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player)sender;
            // The player and a string are passed to the boolean target linked in cell 0, and the
            // block runs only when that target returns true.
            if (hasPermission(player,colorize(""))) {
                // Amplifier 1 is level II, because Bukkit counts amplifiers from 0. The duration
                // is in ticks, so 1000000 ticks at 20 ticks per second is about 13.9 hours.
                addEffect(player,new PotionEffect(PotionEffectType.SPEED, 1000000, 1));
                HCFEffects effects = HCFEffects;
                // The calls run from the innermost out: cell 7 yields the plugin object, cell 6
                // turns it into a Config, cell 8 produces a path string, cell 5 reads a List from
                // the Config at that path, and cell 4 maps that List to the list that is sent.
                List list = colorLines(getStringList(getConfig(getEffects()), configPath("")));
                classOf(player);
                // Each element is cast to String before sendMessage, so an element of any other
                // type ends the loop with a ClassCastException.
                forEachLine(list, line -> player.sendMessage((java.lang.String) line));
            }

        }
        return false;
    }

    /**
     * Every helper below follows the same shape: read its cell, link a call site once if the cell
     * is empty, then invokeExact its target. The argument types and the result cast must match its
     * siteType exactly, or invokeExact throws WrongMethodTypeException.
     */
    private static boolean hasPermission(Object p0, java.lang.String p1) {
        Linkage linked0 = Linkage.cells.get(0);
        if (linked0 == null) {
            try {
                // The thirteen arguments (lookup, name, site type, an int and nine strings) match
                // the thirteen Object parameters of bootstrapType. Any LinkageError from linking,
                // including one rethrown by bootstrapHandle, is stored so this cell fails the same
                // way on every call.
                linked0 = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", SpeedCommand.siteType1(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked0 = Linkage.keep(0, null, error);
            }

        }

        try {
            // Checked throwables from the target pass through unwrapped by way of Linkage.pass.
            return (boolean) ((CallSite) linked0.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 1 holds the bootstrap MethodHandle that every other cell links through. If its lookup
     * fails, every helper's linking step rethrows that stored error.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic needs a static method on qProtect whose type is exactly
                // bootstrapType. Otherwise it throws NoSuchMethodException or
                // IllegalAccessException.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(qProtect.class, "", SpeedCommand.bootstrapType()), null);
            }
            catch(ReflectiveOperationException error) {
                // Reflective exceptions are checked, so they are converted to a LinkageError
                // before being cached. Callers can then treat this cell like the others.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            }
            catch(LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }

        }

        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class<?>[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * The type requested from the call site in cell 0, and the type that Linkage.site checks the
     * linked target against.
     */
    private static MethodType siteType1() {
        Class<?>[] parameters = new Class<?>[]{Object.class, java.lang.String.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static java.lang.String colorize(java.lang.String p0) {
        Linkage linked0 = Linkage.cells.get(2);
        if (linked0 == null) {
            try {
                linked0 = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", SpeedCommand.siteType2(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked0 = Linkage.keep(2, null, error);
            }

        }

        try {
            return (java.lang.String) ((CallSite) linked0.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by cells 2 and 8. Each cell still links and caches its own call site.
     */
    private static MethodType siteType2() {
        Class<?>[] parameters = new Class<?>[]{java.lang.String.class};
        return MethodType.methodType(java.lang.String.class, parameters);
    }

    private static boolean addEffect(Object p0, PotionEffect p1) {
        Linkage linked0 = Linkage.cells.get(3);
        if (linked0 == null) {
            try {
                linked0 = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", SpeedCommand.siteType3(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked0 = Linkage.keep(3, null, error);
            }

        }

        try {
            return (boolean) ((CallSite) linked0.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Boolean.TYPE is the same Class as boolean.class, which is what the (boolean) cast in
     * addEffect needs.
     */
    private static MethodType siteType3() {
        Class<?>[] parameters = new Class<?>[]{Object.class, PotionEffect.class};
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    private static List colorLines(List p0) {
        Linkage linked0 = Linkage.cells.get(4);
        if (linked0 == null) {
            try {
                linked0 = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", SpeedCommand.siteType4(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked0 = Linkage.keep(4, null, error);
            }

        }

        try {
            return (List) ((CallSite) linked0.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType siteType4() {
        Class<?>[] parameters = new Class<?>[]{List.class};
        return MethodType.methodType(List.class, parameters);
    }

    private static List getStringList(Object p0, java.lang.String p1) {
        Linkage linked0 = Linkage.cells.get(5);
        if (linked0 == null) {
            try {
                linked0 = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", SpeedCommand.siteType5(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked0 = Linkage.keep(5, null, error);
            }

        }

        try {
            return (List) ((CallSite) linked0.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType siteType5() {
        Class<?>[] parameters = new Class<?>[]{Object.class, java.lang.String.class};
        return MethodType.methodType(List.class, parameters);
    }

    private static Config getConfig(Object p0) {
        Linkage linked0 = Linkage.cells.get(6);
        if (linked0 == null) {
            try {
                linked0 = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", SpeedCommand.siteType6(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked0 = Linkage.keep(6, null, error);
            }

        }

        try {
            return (Config) ((CallSite) linked0.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType siteType6() {
        Class<?>[] parameters = new Class<?>[]{Object.class};
        return MethodType.methodType(Config.class, parameters);
    }

    private static HCFEffects getEffects() {
        Linkage linked0 = Linkage.cells.get(7);
        if (linked0 == null) {
            try {
                linked0 = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", SpeedCommand.siteType7(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked0 = Linkage.keep(7, null, error);
            }

        }

        try {
            return (HCFEffects) ((CallSite) linked0.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType siteType7() {
        Class<?>[] parameters = new Class<?>[0];
        return MethodType.methodType(HCFEffects.class, parameters);
    }

    private static java.lang.String configPath(java.lang.String p0) {
        Linkage linked0 = Linkage.cells.get(8);
        if (linked0 == null) {
            try {
                linked0 = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", SpeedCommand.siteType2(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked0 = Linkage.keep(8, null, error);
            }

        }

        try {
            return (java.lang.String) ((CallSite) linked0.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The returned Class is ignored by onCommand, so only the target's side effects or exceptions
     * matter there.
     */
    private static Class classOf(Object p0) {
        Linkage linked0 = Linkage.cells.get(9);
        if (linked0 == null) {
            try {
                linked0 = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", SpeedCommand.siteType8(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked0 = Linkage.keep(9, null, error);
            }

        }

        try {
            return (Class) ((CallSite) linked0.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType siteType8() {
        Class<?>[] parameters = new Class<?>[]{Object.class};
        return MethodType.methodType(Class.class, parameters);
    }

    /**
     * Void return, so invokeExact is used as a statement with no cast, matching siteType9.
     */
    private static void forEachLine(Object p0, Consumer p1) {
        Linkage linked0 = Linkage.cells.get(10);
        if (linked0 == null) {
            try {
                linked0 = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", SpeedCommand.siteType9(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked0 = Linkage.keep(10, null, error);
            }

        }

        try {
            ((CallSite) linked0.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType siteType9() {
        Class<?>[] parameters = new Class<?>[]{Object.class, Consumer.class};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * A write-once slot that holds either a linked value or the LinkageError from trying to link
     * it.
     */
    private static final class Linkage {
        /**
         * Indexes 0 to 10 are each used by exactly one helper. Adding a helper needs a new index
         * and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(11);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet lets the first result stored win when threads race. The loser's
            // freshly linked value is dropped, and it returns the value that is already stored.
            Linkage.cells.compareAndSet(cell, null, new Linkage(value, error));
            return Linkage.cells.get(cell);
        }

        /**
         * A stored error is thrown again on every call. A cell that failed once never relinks for
         * the life of the class.
         */
        Object get() {
            if(this.error != null) {
                throw this.error;
            }

            return this.value;
        }

        /**
         * arguments[2] must be the MethodType the caller will use with invokeExact. The check
         * below rejects a CallSite whose target type differs, even when the two types are only
         * convertible.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if(!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }

                // Throwing here inside the try means the catch for Throwable below wraps it in
                // BootstrapMethodError. Callers catching LinkageError therefore cache it.
                if(!((CallSite)made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch(Error error) {
                throw error;
            }
            catch(Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if(bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }

                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
            catch(Error error) {
                throw error;
            }
            catch(Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * If the reflective exception wraps a LinkageError, that cause is returned as it is.
         * Otherwise it builds the matching error, for example NoSuchMethodException becomes
         * NoSuchMethodError.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if(thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }

            // IncompatibleClassChangeError is the default for reflective exceptions other than the
            // three types checked below.
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if(thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }

            if(thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }

            if(thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }

            // The new error's cause is the wrapped cause when there is one, otherwise the
            // reflective exception itself. A NoSuchMethodException with no cause therefore ends up
            // as the cause of the NoSuchMethodError.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable unchecked.
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The unchecked cast to T is erased at runtime, so the original throwable is thrown
            // with its own type. The RuntimeException return type only lets callers write throw
            // Linkage.pass(...), and that return never happens.
            throw (T) thrown;
        }
    }

}

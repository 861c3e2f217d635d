/*
 * Implements a Bukkit command that, for a player sender passing the hasPermission helper, applies
 * a long FAST_DIGGING (Haste) effect and then sends that player each element of a list built
 * through the getPlugin, configOf, getStringList and filterList helpers. Every operation in
 * onCommand goes through a private static helper that links a CallSite on first use by calling a
 * bootstrap method on the qProtect class, caches the link in one slot of Linkage.cells, and calls
 * its target with invokeExact. The slots are static, so each call site is linked once for the
 * class, and a failed link is cached and rethrown on every later call.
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

public class HasteCommand implements CommandExecutor {

    private HCFEffects HCFEffects;

    @Override
    public boolean onCommand(CommandSender sender, Command s, String label, String[] args)  {

        // Senders that are not players, such as the console, get no effect or message and fall
        // through to return false.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            
            // The permission argument is itself produced by the translate call site, so both links
            // must succeed before anything is applied; a link failure surfaces here as the cached
            // LinkageError.
            if (hasPermission(player, translate(""))) {
            	// Duration is in ticks and the amplifier is zero-based: 1000000 ticks at 20 per
            	// second is 50000 seconds, about 13.9 hours, and amplifier 1 shows in game as
            	// level II.
            	addPotionEffect(player, new PotionEffect(PotionEffectType.FAST_DIGGING, 1000000, 1));
                // In expression position the simple name HCFEffects resolves to the instance
                // field, while in the declaration it names the type.
                HCFEffects effects = HCFEffects;
                // The calls run inside-out: getPlugin feeds configOf, whose result is queried by
                // getStringList with the translated key, and that list goes through filterList.
                List list = filterList(getStringList(configOf(getPlugin()), translateKey("")));
            	// Each element handed to the consumer is cast to String, so a non-String element
            	// would throw ClassCastException.
            	forEach(list, message -> player.sendMessage((String) message));

            }
        }
        return false;
    }

	public static boolean unusedFlag;

	public static boolean unusedFlagTwo;

	private static boolean hasPermission(Object $qprotect$arg, String $qprotect$arg2) {
		// A null slot means no link is stored yet; concurrent first calls may each bootstrap, but
		// keep lets only the first stored result stick.
		Linkage $qprotect$linkage = Linkage.cells.get(0);
		if ($qprotect$linkage == null) {
			try {
				// The 13 bootstrap arguments are the lookup, a name, the expected method type, an
				// int and nine strings, matching the 13 Object parameters of bootstrapType (3 + 1
				// + 9 = 13).
				$qprotect$linkage = Linkage.keep(0,
						Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", hasPermissionType(), 1, "", "",
								"", "", "", "", "", "", ""), null);
			} catch (LinkageError $qprotect$e) {
				// Storing the error means later calls rethrow it from get() instead of retrying
				// the bootstrap.
				$qprotect$linkage = Linkage.keep(0, null, $qprotect$e);
			}
		}
		try {
			// invokeExact needs the call's static type to equal the target's; the boolean cast
			// makes it (Object,String)boolean, the type bootstrap already checked.
			return (boolean) ((CallSite) $qprotect$linkage.get()).getTarget().invokeExact($qprotect$arg, $qprotect$arg2);
		} catch (Throwable $qprotect$e) {
			// pass rethrows the exception unchanged, checked ones included, without wrapping.
			throw Linkage.pass($qprotect$e);
		}
	}

	private static MethodHandle bootstrapHandle() {
		// Slot 1 holds the shared bootstrap handle that every other helper's first call depends
		// on.
		Linkage $qprotect$linkage = Linkage.cells.get(1);
		if ($qprotect$linkage == null) {
			try {
				$qprotect$linkage = Linkage.keep(1,
						MethodHandles.lookup().findStatic(qProtect.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException $qprotect$e) {
				// Reflective lookup failures are turned into the matching LinkageError so they can
				// be cached like any other link failure.
				$qprotect$linkage = Linkage.keep(1, null, Linkage.failure($qprotect$e));
			} catch (LinkageError $qprotect$e) {
				$qprotect$linkage = Linkage.keep(1, null, $qprotect$e);
			}
		}
		return (MethodHandle) $qprotect$linkage.get();
	}

	private static MethodType bootstrapType() {
		Class<?>[] $qprotect$arg = new Class<?>[] { Object.class, Object.class, Object.class, Object.class, Object.class,
				Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class,
				Object.class };
		return MethodType.methodType(Object.class, $qprotect$arg);
	}

	private static MethodType hasPermissionType() {
		Class<?>[] $qprotect$arg = new Class<?>[] { Object.class, String.class };
		return MethodType.methodType(boolean.class, $qprotect$arg);
	}

	private static String translate(String $qprotect$arg) {
		// translate and translateKey share translateType but use separate slots, 2 and 8, so each
		// links its own call site.
		Linkage $qprotect$linkage = Linkage.cells.get(2);
		if ($qprotect$linkage == null) {
			try {
				$qprotect$linkage = Linkage.keep(2,
						Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", translateType(), 0, "", "", "",
								"", "", "", "", "", ""), null);
			} catch (LinkageError $qprotect$e) {
				$qprotect$linkage = Linkage.keep(2, null, $qprotect$e);
			}
		}
		try {
			return (String) ((CallSite) $qprotect$linkage.get()).getTarget().invokeExact($qprotect$arg);
		} catch (Throwable $qprotect$e) {
			throw Linkage.pass($qprotect$e);
		}
	}

	private static MethodType translateType() {
		Class<?>[] $qprotect$arg = new Class<?>[] { String.class };
		return MethodType.methodType(String.class, $qprotect$arg);
	}

	private static boolean addPotionEffect(Object $qprotect$arg, PotionEffect $qprotect$arg2) {
		Linkage $qprotect$linkage = Linkage.cells.get(3);
		if ($qprotect$linkage == null) {
			try {
				$qprotect$linkage = Linkage.keep(3,
						Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", addPotionEffectType(), 1, "",
								"", "", "", "", "", "", "", ""), null);
			} catch (LinkageError $qprotect$e) {
				$qprotect$linkage = Linkage.keep(3, null, $qprotect$e);
			}
		}
		try {
			return (boolean) ((CallSite) $qprotect$linkage.get()).getTarget().invokeExact($qprotect$arg, $qprotect$arg2);
		} catch (Throwable $qprotect$e) {
			throw Linkage.pass($qprotect$e);
		}
	}

	private static MethodType addPotionEffectType() {
		Class<?>[] $qprotect$arg = new Class<?>[] { Object.class, PotionEffect.class };
		return MethodType.methodType(boolean.class, $qprotect$arg);
	}

	private static List filterList(List $qprotect$arg) {
		Linkage $qprotect$linkage = Linkage.cells.get(4);
		if ($qprotect$linkage == null) {
			try {
				$qprotect$linkage = Linkage.keep(4,
						Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", filterListType(), 0, "", "",
								"", "", "", "", "", "", ""), null);
			} catch (LinkageError $qprotect$e) {
				$qprotect$linkage = Linkage.keep(4, null, $qprotect$e);
			}
		}
		try {
			return (List) ((CallSite) $qprotect$linkage.get()).getTarget().invokeExact($qprotect$arg);
		} catch (Throwable $qprotect$e) {
			throw Linkage.pass($qprotect$e);
		}
	}

	private static MethodType filterListType() {
		Class<?>[] $qprotect$arg = new Class<?>[] { List.class };
		return MethodType.methodType(List.class, $qprotect$arg);
	}

	private static List getStringList(Object $qprotect$arg, String $qprotect$arg2) {
		Linkage $qprotect$linkage = Linkage.cells.get(5);
		if ($qprotect$linkage == null) {
			try {
				$qprotect$linkage = Linkage.keep(5,
						Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", getStringListType(), 1, "", "",
								"", "", "", "", "", "", ""), null);
			} catch (LinkageError $qprotect$e) {
				$qprotect$linkage = Linkage.keep(5, null, $qprotect$e);
			}
		}
		try {
			return (List) ((CallSite) $qprotect$linkage.get()).getTarget().invokeExact($qprotect$arg, $qprotect$arg2);
		} catch (Throwable $qprotect$e) {
			throw Linkage.pass($qprotect$e);
		}
	}

	private static MethodType getStringListType() {
		Class<?>[] $qprotect$arg = new Class<?>[] { Object.class, String.class };
		return MethodType.methodType(List.class, $qprotect$arg);
	}

	private static Config configOf(Object $qprotect$arg) {
		Linkage $qprotect$linkage = Linkage.cells.get(6);
		if ($qprotect$linkage == null) {
			try {
				$qprotect$linkage = Linkage.keep(6,
						Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", configOfType(), 1, "", "", "",
								"", "", "", "", "", ""), null);
			} catch (LinkageError $qprotect$e) {
				$qprotect$linkage = Linkage.keep(6, null, $qprotect$e);
			}
		}
		try {
			// The single argument matches configOfType's (Object)Config, so the Config cast keeps
			// invokeExact's type exact.
			return (Config) ((CallSite) $qprotect$linkage.get()).getTarget().invokeExact($qprotect$arg);
		} catch (Throwable $qprotect$e) {
			throw Linkage.pass($qprotect$e);
		}
	}

	private static MethodType configOfType() {
		Class<?>[] $qprotect$arg = new Class<?>[] { Object.class };
		return MethodType.methodType(Config.class, $qprotect$arg);
	}

	private static HCFEffects getPlugin() {
		Linkage $qprotect$linkage = Linkage.cells.get(7);
		if ($qprotect$linkage == null) {
			try {
				$qprotect$linkage = Linkage.keep(7,
						Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", getPluginType(), 0, "", "", "",
								"", "", "", "", "", ""), null);
			} catch (LinkageError $qprotect$e) {
				$qprotect$linkage = Linkage.keep(7, null, $qprotect$e);
			}
		}
		try {
			// The empty argument list matches getPluginType, which takes no parameters.
			return (HCFEffects) ((CallSite) $qprotect$linkage.get()).getTarget().invokeExact();
		} catch (Throwable $qprotect$e) {
			throw Linkage.pass($qprotect$e);
		}
	}

	private static MethodType getPluginType() {
		Class<?>[] $qprotect$arg = new Class<?>[] {};
		return MethodType.methodType(HCFEffects.class, $qprotect$arg);
	}

	private static String translateKey(String $qprotect$arg) {
		Linkage $qprotect$linkage = Linkage.cells.get(8);
		if ($qprotect$linkage == null) {
			try {
				$qprotect$linkage = Linkage.keep(8,
						Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", translateType(), 0, "", "", "",
								"", "", "", "", "", ""), null);
			} catch (LinkageError $qprotect$e) {
				$qprotect$linkage = Linkage.keep(8, null, $qprotect$e);
			}
		}
		try {
			return (String) ((CallSite) $qprotect$linkage.get()).getTarget().invokeExact($qprotect$arg);
		} catch (Throwable $qprotect$e) {
			throw Linkage.pass($qprotect$e);
		}
	}

	private static void forEach(Object $qprotect$arg, Consumer $qprotect$arg2) {
		Linkage $qprotect$linkage = Linkage.cells.get(10);
		// Slot 10 belongs to this helper; the call below has no cast because forEachType returns
		// void.
		if ($qprotect$linkage == null) {
			try {
				$qprotect$linkage = Linkage.keep(10,
						Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", forEachType(), 1, "", "", "",
								"", "", "", "", "", ""), null);
			} catch (LinkageError $qprotect$e) {
				$qprotect$linkage = Linkage.keep(10, null, $qprotect$e);
			}
		}
		try {
			((CallSite) $qprotect$linkage.get()).getTarget().invokeExact($qprotect$arg, $qprotect$arg2);
		} catch (Throwable $qprotect$e) {
			throw Linkage.pass($qprotect$e);
		}
	}

	private static MethodType forEachType() {
		Class<?>[] $qprotect$arg = new Class<?>[] { Object.class, Consumer.class };
		return MethodType.methodType(void.class, $qprotect$arg);
	}

	private static final class Linkage {
		/**
		 * Eleven slots, indexed by the constant each helper passes to cells.get and keep.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(11);

		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error) {
			// compareAndSet only writes into an empty slot, and reading the slot back hands every
			// racing caller the same winning Linkage.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get() {
			// A failed link holds an error and no value, so get either throws that error or
			// returns the linked object.
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * Errors from the bootstrap pass through unchanged; any other throwable is wrapped in
		 * BootstrapMethodError.
		 */
		static Object bootstrap(MethodHandle b, Object... a) {
			try {
				Object r = b.invokeWithArguments(a);
				if (!(r instanceof CallSite)) {
					throw new ClassCastException();
				}
				// a[2] is the expected MethodType; checking it here lets the helpers' invokeExact
				// calls rely on the target matching.
				if (!((CallSite) r).getTarget().type().equals(a[2])) {
					throw new WrongMethodTypeException();
				}
				return r;
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		static Object constant(MethodHandle b, Object... a) {
			try {
				// The handle must take at least two parameters with a Lookup first; otherwise
				// BootstrapMethodError is thrown before invoking it.
				if (b.type().parameterCount() < 2 || b.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				// The identity handle for the class in a[2] checks and converts the bootstrap
				// result to that type through invoke.
				return MethodHandles.identity((Class<?>) a[2]).invoke(b.invokeWithArguments(a));
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		static LinkageError failure(ReflectiveOperationException e) {
			// A cause that is already a LinkageError is returned as is; otherwise the error type
			// follows the exception, with IncompatibleClassChangeError as the default.
			if (e.getCause() instanceof LinkageError) {
				return (LinkageError) e.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException) {
				error = new IllegalAccessError(e.getMessage());
			}
			if (e instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(e.getMessage());
			}
			if (e instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(e.getMessage());
			}
			// For example, a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
			// cause is that exception.
			error.initCause(e.getCause() == null ? e : e.getCause());
			return error;
		}

		/**
		 * The cast to T is erased, so any throwable leaves unchecked; the RuntimeException return
		 * type only lets callers write throw pass(e), and no value is ever returned.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
			throw (T) e;
		}
	}
}

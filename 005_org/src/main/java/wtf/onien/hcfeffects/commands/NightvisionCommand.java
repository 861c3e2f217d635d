/*
 * Handles a player command by applying night vision and then sending the player a list of chat
 * messages, provided a check on the player against a string passes. Every step (the check, adding
 * the effect, fetching the plugin, its config, a list from that config, and iterating it) goes
 * through a private static helper. On its first use, each helper links a call site produced by one
 * shared static bootstrap handle. It stores that call site, or the linkage error, in its own slot
 * of `Linkage.cells`, and every later call reuses the stored entry.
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
 * Command executor whose behaviour lives entirely in the slot-backed helper methods below; the
 * instance field is read but not used for any call.
 */
public class NightvisionCommand implements CommandExecutor {
  private HCFEffects HCFEffects;
  public static boolean firstFlag;
  public static boolean secondFlag;

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    // Senders that are not players, such as the console, skip all the work and go straight to the
    // return value.
    if (sender instanceof Player) {
      Player player = (Player) sender;
      // The helper resolves the check through slot 0, and `text("")` resolves the string through
      // slot 2, so both targets are fixed by whatever the bootstrap links.
      if (hasPermission(player, text(""))) {
        // The duration is in ticks, so 1000000 ticks at 20 ticks per second is 50000 seconds,
        // about 13.9 hours; amplifier 0 means level I.
        addEffect(player, new PotionEffect(PotionEffectType.NIGHT_VISION, 1000000, 0));
        HCFEffects effects = this.HCFEffects;

        // Java evaluates the arguments innermost first: `getPlugin()`, then `getConfig(plugin)`,
        // then `key("")`, then `getList(config, key)`, and finally `toList` on the result.
        List list = toList(getList(getConfig(getPlugin()), key("")));
        // Null check on the receiver before the messages are sent
        classOf(player);
        // Each element the call site hands to the consumer is cast to String, so a non-String
        // element throws ClassCastException from inside the lambda.
        forEach(list, message -> player.sendMessage((String) message));
      }
    }
    // A value XORed with itself is 0, so this expression is always false, and that is the result
    // Bukkit receives.
    return (0x41b5a81f ^ 0x41b5a81f) != 0;
  }

  /**
   * Every call-site helper follows this pattern. It reads its slot, links on the first call, and
   * then invokes the target with `invokeExact`. That needs the argument types to match the
   * call-site type (Object, String)boolean exactly, which is why `key` is cast to String.
   */
  private static boolean hasPermission(Object target, String key) {
    Linkage linked = (Linkage) Linkage.cells.get(0);
    // Two threads may both see null and both try to link, but `keep` stores only the first entry,
    // and both threads then use that one.
    if (linked == null){
      try {
        // The call passes 13 arguments to the bootstrap: the lookup, a name, the MethodType, a
        // flag (1 here and wherever the first parameter is typed Object, 0 otherwise) and nine
        // strings.
        linked = Linkage.keep(0, Linkage.callSite(bootstrap(), MethodHandles.lookup(), "" , hasPermissionType(), 1, "", "", "", "", "", "", "", "", ""), null);
      } catch(LinkageError error){
        // A linkage failure is cached too, so every later call to this helper rethrows the same
        // error instead of retrying.
        linked = Linkage.keep(0, null, error);
      }
    }

    try {
        return (boolean)((CallSite)linked.get()).getTarget().invokeExact(target,(String) key);
    } catch(Throwable thrown){
      // Any throwable from the target, checked or not, leaves this method unchanged.
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Slot 1 holds the shared static bootstrap handle, which is looked up once and then reused by
   * every call-site slot.
   */
  private static MethodHandle bootstrap(){
    Linkage linked = (Linkage) Linkage.cells.get(1);
    if (linked == null){
      try {
        linked = Linkage.keep(1, MethodHandles.lookup().findStatic(qProtect.class, "", bootstrapType()), null);
      } catch(ReflectiveOperationException error){
        // Reflective lookup failures are turned into the matching LinkageError before caching, so
        // `get()` can throw them unchecked.
        linked = Linkage.keep(1, null, Linkage.failure(error));
      } catch(LinkageError error){
        linked = Linkage.keep(1, null, error);
      }
    }

    return (MethodHandle)linked.get();
  }

  private static MethodType bootstrapType(){
    // The 13 Object parameters match the 13 arguments that each helper hands to
    // `Linkage.callSite`.
    Class[] parameters = new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class};

    return (MethodType)MethodType.methodType(Object.class, parameters);
  }

  private static MethodType hasPermissionType(){
    Class[] parameters = new Class[]{Object.class, String.class};

    return (MethodType)MethodType.methodType(boolean.class, parameters);
  }

  /**
   * Uses slot 2; `key` uses slot 8 with the same (String)String type, but the two are linked
   * separately and may resolve to different targets.
   */
  private static String text(String key){
    Linkage linked = (Linkage) Linkage.cells.get(2);
    if (linked == null){
      try {
        linked = Linkage.keep(2, Linkage.callSite(bootstrap(), MethodHandles.lookup(), "" , stringType(), 0, "", "", "", "", "", "", "", "", ""), null);
      } catch(LinkageError error){
        linked = Linkage.keep(2, null, error);
      }
    }

    try {
        // The `(String)` cast on the result is part of the exact-type match that `invokeExact`
        // needs.
        return (String)((CallSite)linked.get()).getTarget().invokeExact(key);
    } catch(Throwable thrown){
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType stringType(){
    Class[] parameters = new Class[]{String.class};

    return (MethodType)MethodType.methodType(String.class, parameters);
  }

  /**
   * Slot 3, typed (Object, PotionEffect)boolean; the boolean result is ignored by `onCommand`.
   */
  private static boolean addEffect(Object target, PotionEffect effect){
    Linkage linked = (Linkage) Linkage.cells.get(3);
    if (linked == null){
      try {
        linked = Linkage.keep(3, Linkage.callSite(bootstrap(), MethodHandles.lookup(), "" , addEffectType(), 1, "", "", "", "", "", "", "", "", ""), null);
      } catch(LinkageError error){
        linked = Linkage.keep(3, null, error);
      }
    }

    try {
        return (boolean)((CallSite)linked.get()).getTarget().invokeExact(target,(PotionEffect) effect);
    } catch(Throwable thrown){
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType addEffectType(){
    Class[] parameters = new Class[]{Object.class, PotionEffect.class};

    return (MethodType)MethodType.methodType(boolean.class, parameters);
  }

  /**
   * Slot 4, typed (List)List, with link flag 0 even though it takes an argument.
   */
  private static List toList(List list){
    Linkage linked = (Linkage) Linkage.cells.get(4);
    if (linked == null){
      try {
        linked = Linkage.keep(4, Linkage.callSite(bootstrap(), MethodHandles.lookup(), "" , toListType(), 0, "", "", "", "", "", "", "", "", ""), null);
      } catch(LinkageError error){
        linked = Linkage.keep(4, null, error);
      }
    }

    try {
        return (List)((CallSite)linked.get()).getTarget().invokeExact(list);
    } catch(Throwable thrown){
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType toListType(){
    Class[] parameters = new Class[]{List.class};

    return (MethodType)MethodType.methodType(List.class, parameters);
  }

  /**
   * Slot 5 takes the config object as an untyped receiver and the key string.
   */
  private static List getList(Object target, String key){
    Linkage linked = (Linkage) Linkage.cells.get(5);
    if (linked == null){
      try {
        linked = Linkage.keep(5, Linkage.callSite(bootstrap(), MethodHandles.lookup(), "" , getListType(), 1, "", "", "", "", "", "", "", "", ""), null);
      } catch(LinkageError error){
        linked = Linkage.keep(5, null, error);
      }
    }

    try {
        return (List)((CallSite)linked.get()).getTarget().invokeExact(target,(String) key);
    } catch(Throwable thrown){
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType getListType(){
    Class[] parameters = new Class[]{Object.class, String.class};

    return (MethodType)MethodType.methodType(List.class, parameters);
  }

  /**
   * Slot 6 returns a Config from any object; `onCommand` passes the plugin instance.
   */
  private static Config getConfig(Object target){
    Linkage linked = (Linkage) Linkage.cells.get(6);
    if (linked == null){
      try {
        linked = Linkage.keep(6, Linkage.callSite(bootstrap(), MethodHandles.lookup(), "" , getConfigType(), 1, "", "", "", "", "", "", "", "", ""), null);
      } catch(LinkageError error){
        linked = Linkage.keep(6, null, error);
      }
    }

    try {
        return (Config)((CallSite)linked.get()).getTarget().invokeExact(target);
    } catch(Throwable thrown){
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType getConfigType(){
    Class[] parameters = new Class[]{Object.class};

    return (MethodType)MethodType.methodType(Config.class, parameters);
  }

  /**
   * Slot 7 takes no arguments, so its call-site type is ()HCFEffects.
   */
  private static HCFEffects getPlugin(){
    Linkage linked = (Linkage) Linkage.cells.get(7);
    if (linked == null){
      try {
        linked = Linkage.keep(7, Linkage.callSite(bootstrap(), MethodHandles.lookup(), "" , getPluginType(), 0, "", "", "", "", "", "", "", "", ""), null);
      } catch(LinkageError error){
        linked = Linkage.keep(7, null, error);
      }
    }

    try {
        return (HCFEffects)((CallSite)linked.get()).getTarget().invokeExact();
    } catch(Throwable thrown){
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType getPluginType(){
    Class[] parameters = new Class[]{};

    return (MethodType)MethodType.methodType(HCFEffects.class, parameters);
  }

  private static String key(String key){
    Linkage linked = (Linkage) Linkage.cells.get(8);
    if (linked == null){
      try {
        linked = Linkage.keep(8, Linkage.callSite(bootstrap(), MethodHandles.lookup(), "" , stringType(), 0, "", "", "", "", "", "", "", "", ""), null);
      } catch(LinkageError error){
        linked = Linkage.keep(8, null, error);
      }
    }

    try {
        return (String)((CallSite)linked.get()).getTarget().invokeExact(key);
    } catch(Throwable thrown){
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Slot 9's Class result is discarded by its only caller.
   */
  private static Class classOf(Object target){
    Linkage linked = (Linkage) Linkage.cells.get(9);
    if (linked == null){
      try {
        linked = Linkage.keep(9, Linkage.callSite(bootstrap(), MethodHandles.lookup(), "" , classOfType(), 1, "", "", "", "", "", "", "", "", ""), null);
      } catch(LinkageError error){
        linked = Linkage.keep(9, null, error);
      }
    }

    try {
        return (Class)((CallSite)linked.get()).getTarget().invokeExact(target);
    } catch(Throwable thrown){
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType classOfType(){
    Class[] parameters = new Class[]{Object.class};

    return (MethodType)MethodType.methodType(Class.class, parameters);
  }

  /**
   * Slot 10 has a void type, so the result of `invokeExact` is used as a bare statement with no
   * cast.
   */
  private static void forEach(Object target, Consumer action){
    Linkage linked = (Linkage) Linkage.cells.get(10);
    if (linked == null){
      try {
        linked = Linkage.keep(10, Linkage.callSite(bootstrap(), MethodHandles.lookup(), "" , forEachType(), 1, "", "", "", "", "", "", "", "", ""), null);
      } catch(LinkageError error){
        linked = Linkage.keep(10, null, error);
      }
    }

    try {
        ((CallSite)linked.get()).getTarget().invokeExact(target,(Consumer) action);

    } catch(Throwable thrown){
      throw Linkage.pass(thrown);
    }
  }

  /**
   * A void return is required because a bare `invokeExact` statement is typed as returning void,
   * and the call-site type must match it.
   */
  private static MethodType forEachType(){
    Class[] parameters = new Class[]{Object.class, Consumer.class};

    return (MethodType)MethodType.methodType(void.class, parameters);
  }

  // Caches each resolved call site or bootstrap handle, or the error from resolving it, per slot
  private static final class Linkage {
    /**
     * There are 11 slots, indices 0 to 10, one for each helper above.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(11);
    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error){
      this.value = value;
      this.error = error;
    }

    static Linkage keep(int cell, Object value, LinkageError error){
        // `compareAndSet` only fills an empty slot, so the first entry wins and the value read
        // back may come from another thread.
        cells.compareAndSet(cell, null, new Linkage(value, error));
      return (Linkage)cells.get(cell);
    }

    /**
     * Returns the cached value, or rethrows the cached error on every call.
     */
    Object get(){
      if (this.error != null){
        throw this.error;
      }
      return this.value;
    }

    /**
     * The target type is checked against `arguments[2]` because index 0 is the lookup and index 1
     * is the name, so index 2 is the expected MethodType.
     */
    static Object callSite(MethodHandle bootstrap, Object... arguments){
      try{
        Object made = bootstrap.invokeWithArguments(arguments);
        if (!(made instanceof CallSite)){
          throw new ClassCastException();
        }
        if (!((CallSite)made).getTarget().type().equals((MethodType)arguments[2])){
          throw new WrongMethodTypeException();
        }
        return made;
      } catch(Error error){
        throw error;
      } catch(Throwable thrown){
        throw new BootstrapMethodError(thrown);
      }
    }

    static Object constant(MethodHandle bootstrap, Object... arguments){
      try{
        if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class){
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
      } catch(Error error){
        throw error;
      }catch(Throwable thrown){
        throw new BootstrapMethodError(thrown);
      }
    }

    static LinkageError failure(ReflectiveOperationException thrown){
      // If the reflective exception already wraps a LinkageError, that error is reused as is.
      if (thrown.getCause() instanceof LinkageError){
        return (LinkageError)thrown.getCause();
      }
      // Starts from IncompatibleClassChangeError and narrows it, so a NoSuchMethodException with
      // no cause becomes a NoSuchMethodError whose cause is that exception.
      LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
      if (thrown instanceof IllegalAccessException){
        error = new IllegalAccessError(thrown.getMessage());
      }
      if (thrown instanceof NoSuchMethodException){
        error = new NoSuchMethodError(thrown.getMessage());
      }
      if (thrown instanceof NoSuchFieldException){
        error = new NoSuchFieldError(thrown.getMessage());
      }
      error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
      return error;
    }

    // Rethrows any throwable without wrapping it
    static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T{
        throw (T) thrown;
    }
  }
}

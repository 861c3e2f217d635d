/*
 * Runs a Callable as the background initializer's initialize step, and checks the callable in each
 * constructor before storing it; the second constructor also hands an ExecutorService to the
 * superclass. Neither the check nor the call runs directly: each goes through a CallSite whose
 * target is invoked with invokeExact. A bootstrap handle, found as a static method of qProtect,
 * builds each site on first use. The nested Linkage class caches each site, or the LinkageError
 * from building it, in a fixed slot of a shared atomic array, so later calls reuse or rethrow that
 * same outcome. Slot 1 holds the bootstrap handle that slots 0, 2 and 3 depend on.
 */
package org.apache.commons.lang3.concurrent;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReferenceArray;

import unnamed.qProtect;

public class CallableBackgroundInitializer<T> extends BackgroundInitializer<T> {
   public static boolean flagA = false;
   public static boolean flagB = false;
   public static boolean flagC = false;
   public static boolean flagD = false;
   /**
    * The task that initialize runs. Each constructor sets it only after checkCallable returns, so
    * an argument that fails the check is never stored.
    */
   private final Callable<T> callable;

   public CallableBackgroundInitializer(Callable<T> call) {
      this.checkCallable(call);
      this.callable = call;
   }

   public CallableBackgroundInitializer(Callable<T> call, ExecutorService exec) {
      super(exec);
      this.checkCallable(call);
      this.callable = call;
   }

   @Override
   protected T initialize() throws Exception {
      // Passes the callable to the slot-0 call site. The cast to T is unchecked, so a result of
      // the wrong type only fails where the caller uses it.
      return (T) callCallable(this.callable);
   }

   /**
    * Turns the null test into 1 or 0 and passes valid != 0 to check, with the describe("") message
    * and an empty argument array; what follows a false flag depends on the target that check's
    * site links to.
    */
   private void checkCallable(Callable<T> call) {
      int valid;
      if (call != null) {
         valid = 1;
         if (flagD) {
            throw null;
         }
      } else {
         valid = 0;
      }
      check(valid != 0, describe(""), new Object[0]);
   }

   /**
    * Links slot 0 on first use, then invokes its (Object)Object target with the given object and
    * returns its result.
    */
   private static Object callCallable(Object target) {
      Linkage linked = Linkage.cells.get(0);
      // If two threads both see an empty slot, both build a site, but keep's compareAndSet stores
      // only the first and returns it to both.
      if (linked == null) {
         try {
            // Thirteen arguments follow the bootstrap handle (lookup, empty name, type, int 1,
            // nine empty strings), matching qProtectType's thirteen Object parameters; the type
            // sits at index 2, where site checks it.
            linked = Linkage.keep(0,
                  Linkage.site(lookupHandle(), MethodHandles.lookup(), "", objectToObjectType(), 1, "", "", "", "", "", "", "", "", ""), null);
         } catch (LinkageError error) {
            // The cached error makes every later call rethrow it through get, without trying to
            // link again.
            linked = Linkage.keep(0, null, error);
         }
      }
      try {
         return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         // The callable's checked exceptions reach initialize's caller unwrapped, because pass
         // rethrows the same object.
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Finds the bootstrap handle once and caches it in slot 1; a lookup failure is cached too and
    * rethrown by get on every call.
    */
   private static MethodHandle lookupHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(qProtect.class, "", qProtectType()), null);
         } catch (ReflectiveOperationException error) {
            // failure turns the reflective exception into a LinkageError, so the slot only ever
            // holds that error type.
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }
      return (MethodHandle) linked.get();
   }

   private static MethodType qProtectType() {
      return MethodType.methodType(Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class);
   }

   private static MethodType objectToObjectType() {
      return MethodType.methodType(Object.class, Object.class);
   }

   /**
    * Links slot 2 with the (boolean, String, Object[])void type and int 0, then invokes it with
    * the three arguments, discarding no result since the type is void.
    */
   private static void check(boolean flag, String s1, Object[] aobj) {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2,
                  Linkage.site(lookupHandle(), MethodHandles.lookup(), "", checkType(), 0, "", "", "", "", "", "", "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(flag, s1, aobj);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType checkType() {
      return MethodType.methodType(void.class, boolean.class, String.class, Object[].class);
   }

   /**
    * Links slot 3 with the (String)String type and returns what its target gives for the string.
    */
   private static String describe(String s1) {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3,
                  Linkage.site(lookupHandle(), MethodHandles.lookup(), "", stringType(), 0, "", "", "", "", "", "", "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(s1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType stringType() {
      return MethodType.methodType(String.class, String.class);
   }

   // Lazily linked call sites and handles, one slot each; a linkage failure is cached and rethrown.
   private static final class Linkage {
      /**
       * Slots: 0 callCallable, 1 bootstrap handle, 2 check, 3 describe.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(4);
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static Linkage keep(int cell, Object value, LinkageError error) {
         // The first writer wins; a losing Linkage is dropped and the stored one returned, so all
         // threads see one outcome per slot.
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return cells.get(cell);
      }

      Object get() {
         if (error != null) {
            throw error;
         }
         return value;
      }

      /**
       * Calls the bootstrap with the arguments and accepts the result only if it is a CallSite
       * whose target type equals arguments[2].
       */
      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            } else if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            } else {
               return made;
            }
         } catch (Error error) {
            // Errors pass through as they are; any other throwable becomes a BootstrapMethodError,
            // which is a LinkageError and so is cached by the callers' catch blocks.
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } else {
               throw new BootstrapMethodError();
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Maps a reflective failure to the matching error, e.g. a NoSuchMethodException with no
       * cause becomes a NoSuchMethodError whose cause is that exception; an existing LinkageError
       * cause is returned as is.
       */
      static LinkageError failure(ReflectiveOperationException cause) {
         if (cause.getCause() instanceof LinkageError) {
            return (LinkageError)cause.getCause();
         } else {
            LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
               error = new IllegalAccessError(cause.getMessage());
            }

            if (cause instanceof NoSuchMethodException) {
               error = new NoSuchMethodError(cause.getMessage());
            }

            if (cause instanceof NoSuchFieldException) {
               error = new NoSuchFieldError(cause.getMessage());
            }

            // These errors were made from a message alone, so their cause is still unset and
            // initCause can set it.
            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
         }
      }

      // Rethrows any throwable without declaring it.
      static <E extends Throwable> RuntimeException pass(Throwable thrown) throws E {
         // At the call sites E is inferred as RuntimeException, so no throws clause is needed; the
         // erased cast does nothing, and the original throwable is thrown.
         throw (E) thrown;
      }
   }
}

/*
 * A checked exception whose two public constructors pass the cause through a call site before
 * handing it to Exception. The cause-only constructor uses slot 0 and the message-and-cause one
 * uses slot 2. Both get their bootstrap handle from slot 1. Sites and failures are cached in the
 * nested Linkage class, as in the initializer above. The protected no-argument constructor skips
 * this and leaves message and cause unset.
 */
package org.apache.commons.lang3.concurrent;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import unnamed.qProtect;

public class ConcurrentException extends Exception {
   public static boolean flagA = false;
   public static boolean flagB = false;
   public static boolean flagC = false;
   private static final long serialVersionUID = 6622707671812226130L;

   protected ConcurrentException() {
   }

   public ConcurrentException(Throwable cause) {
      // The static call runs before super, so what the slot-0 target returns, not the argument
      // itself, becomes the cause.
      super(checkedCause(cause));
   }

   public ConcurrentException(String msg, Throwable cause) {
      super(msg, wrappedCause(cause));
   }

   /**
    * Links slot 0 on first use with the (Throwable)Throwable type and int 0, then returns its
    * target's result for the throwable.
    */
   private static Throwable checkedCause(Throwable throwable) {
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            linked = Linkage.keep(0,
                  Linkage.site(lookupHandle(), MethodHandles.lookup(), "", throwableType(), 0, "", "", "", "", "", "", "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }
      try {
         return (Throwable) ((CallSite) linked.get()).getTarget().invokeExact(throwable);
      } catch (Throwable thrown) {
         // Anything the target throws, checked or not, leaves the constructor unchanged.
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Finds and caches the bootstrap handle in slot 1; any failure is cached and rethrown on every
    * later call.
    */
   private static MethodHandle lookupHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(qProtect.class, "", qProtectType()), null);
         } catch (ReflectiveOperationException error) {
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

   private static MethodType throwableType() {
      return MethodType.methodType(Throwable.class, Throwable.class);
   }

   /**
    * Uses the same type and arguments as checkedCause but a separate slot, so each constructor
    * links and caches its own site.
    */
   private static Throwable wrappedCause(Throwable throwable) {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2,
                  Linkage.site(lookupHandle(), MethodHandles.lookup(), "", throwableType(), 0, "", "", "", "", "", "", "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }
      try {
         return (Throwable) ((CallSite) linked.get()).getTarget().invokeExact(throwable);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   // Lazily linked call sites and handles, one slot each; a linkage failure is cached and rethrown.
   private static final class Linkage {
      /**
       * Slots: 0 checkedCause, 1 bootstrap handle, 2 wrappedCause.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(3);
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static Linkage keep(int cell, Object value, LinkageError error) {
         // Only the first Linkage stored in a slot survives; later ones are discarded.
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return cells.get(cell);
      }

      Object get() {
         if (error != null) {
            throw error;
         }
         return value;
      }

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
            throw error;
         } catch (Throwable thrown) {
            // Wrapping non-Error failures in BootstrapMethodError lets callers catch a single
            // LinkageError type and cache it.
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
       * A LinkageError cause is returned directly; otherwise the matching error is built from the
       * message, with IncompatibleClassChangeError as the fallback.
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

            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
         }
      }

      // Rethrows any throwable without declaring it.
      static <E extends Throwable> RuntimeException pass(Throwable thrown) throws E {
         // The return type only lets callers write throw; the cast is erased, so the original
         // throwable propagates.
         throw (E) thrown;
      }
   }
}

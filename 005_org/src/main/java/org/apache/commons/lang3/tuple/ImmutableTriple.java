/*
 * Holds three values in public final fields with no setters, so a triple never changes after
 * construction. A single shared triple of three nulls is built during class initialization by
 * createNull, which invokes the target of a call site made by a bootstrap method looked up on the
 * qProtect class. The nested Linkage class caches, in two atomic cells, the bootstrap handle and
 * the call site, or the error raised while obtaining either, so each is obtained once and a
 * failure repeats identically on later calls.
 */
package org.apache.commons.lang3.tuple;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import unnamed.qProtect;

public final class ImmutableTriple<L, M, R> extends Triple<L, M, R>
{
  public static boolean FLAG_1 = false;
  public static boolean FLAG_2 = false;
  public static boolean FLAG_3 = false;
  public static boolean FLAG_4 = false;
  public static boolean FLAG_5 = false;
  public static boolean FLAG_6 = false;
  public static boolean FLAG_7 = false;
  /**
   * Built while the class initializes, so a linking failure inside createNull is thrown out of
   * class initialization.
   */
  private static final ImmutableTriple NULL = 
    createNull(
    null, 
    null, 
    null);
  private static final long serialVersionUID = 1L;
  public final L left;
  public final M middle;
  public final R right;
  
  /**
   * Returns the one shared instance on every call; the raw NULL is unchecked-converted to the
   * caller's type arguments.
   */
  public static <L, M, R> ImmutableTriple<L, M, R> nullTriple()
  {
    return NULL;
  }
  

  /**
   * Always makes a new instance; null values in any position are stored as given.
   */
  public static <L, M, R> ImmutableTriple<L, M, R> of(L left, M middle, R right)
  {
return new ImmutableTriple(left, middle, right);
  }
  
  public ImmutableTriple(L left, M middle, R right) {
    this.left = left;
    this.middle = middle;
    this.right = right;
  }
  
  @Override
  public L getLeft() { return this.left; }
  

  @Override
  public M getMiddle()
  {
    return this.middle;
  }
  

  @Override
  public R getRight()
  {
    return this.right;
  }
  
  // The instance comes from a call site produced by the qProtect bootstrap method, linked once on first use.
  private static ImmutableTriple createNull(Object arg0, Object arg1, Object arg2)
  {
    // Cell 0 caches the linked call site or its linking error; a null cell means no attempt has
    // been stored yet.
    Linkage linked = Linkage.cells.get(0);
    if (linked == null) {
      try {
        // Arguments follow the invokedynamic bootstrap order: lookup, name, expected type, then
        // the integer and nine strings, 13 in all, matching bootstrapType; site checks the target
        // against tripleType, the third argument.
        linked = Linkage.keep(0,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", tripleType(), 0,
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          ""), null);
      } catch (LinkageError error) {
        // The error is stored rather than thrown here, so this call and each later one throws the
        // stored outcome from linked.get().
        linked = Linkage.keep(0, null, error);
      }
    }
    try {
      // invokeExact needs the call's static type to match the target exactly, (Object, Object,
      // Object) returning ImmutableTriple, which the cast and the three Object parameters supply.
      return (ImmutableTriple)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
    } catch (Throwable thrown) {
      // pass rethrows the original throwable unchanged, checked ones included, without wrapping.
      throw Linkage.pass(thrown);
    }
  }
  
  private static MethodHandle bootstrapHandle()
  {
    // Cell 1 caches the bootstrap MethodHandle, or its lookup error, the same way cell 0 caches
    // the call site.
    Linkage linked = Linkage.cells.get(1);
    if (linked == null) {
      try {
        linked = Linkage.keep(1, MethodHandles.lookup().findStatic(qProtect.class, "", bootstrapType()),
          null);
      } catch (ReflectiveOperationException error) {
        // Reflective lookup failures are converted to the matching LinkageError, since a cell
        // holds errors only of that type.
        linked = Linkage.keep(1, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(1, null, error);
      }
    }
    return (MethodHandle)linked.get();
  }
  
  private static MethodType bootstrapType() {
    // Thirteen Object parameters: lookup, name, type, the integer and the nine strings passed in
    // createNull.
    Class<?>[] parameters = { Object.class, Object.class, Object.class, Object.class, Object.class, Object.class,
      Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class };
    return MethodType.methodType(Object.class, parameters);
  }
  
  private static MethodType tripleType() {
    return 
    
      MethodType.methodType(
      ImmutableTriple.class, 
      Object.class, 
      Object.class, 
      Object.class);
  }
  
  // Holds a linked value or the error raised while linking it, per cell.
  private static final class Linkage
  {
    /**
     * Index 0 holds the call site and index 1 the bootstrap handle; keep writes each at most once.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);
    final Object value;
    final LinkageError error;
    
    Linkage(Object value, LinkageError error)
    {
      this.value = value;
      this.error = error;
    }
    
    static Linkage keep(int cell, Object value, LinkageError error)
    {
      // compareAndSet keeps the first stored result; when two threads race, the later result is
      // dropped and both return the stored one, so every caller sees the same outcome.
      cells.compareAndSet(cell, null, new Linkage(value, error));
      return cells.get(cell);
    }
    
    Object get()
    {
      // A stored error is thrown on each call, so a failed link fails the same way every time.
      if (error != null) {
        throw error;
      }
      return value;
    }
    
    static Object site(MethodHandle bootstrap, Object... arguments)
    {
      try {
        Object made = bootstrap.invokeWithArguments(arguments);
        if (!(made instanceof CallSite)) {
          throw new ClassCastException();
        }
        // The target must have exactly the type passed as the third argument; a call site of any
        // other type is rejected.
        if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
          throw new WrongMethodTypeException();
        }
        return made;
      } catch (Error error) {
        // Errors pass through unchanged; any other throwable from the bootstrap is wrapped in
        // BootstrapMethodError, as the JVM does for failing bootstrap methods.
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }
    
    static Object constant(MethodHandle bootstrap, Object... arguments)
    {
      try {
        if (bootstrap.type().parameterCount() < 2
          || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }
    
    static LinkageError failure(ReflectiveOperationException thrown)
    {
      // A cause that is already a LinkageError is returned as it is.
      if (thrown.getCause() instanceof LinkageError) {
        return (LinkageError)thrown.getCause();
      }
      // IncompatibleClassChangeError is the fallback; the checks below replace it with the
      // specific error, for example an IllegalAccessException becomes an IllegalAccessError.
      LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
      if (thrown instanceof IllegalAccessException) {
        error = new IllegalAccessError(thrown.getMessage());
      }
      if (thrown instanceof NoSuchMethodException) {
        error = new NoSuchMethodError(thrown.getMessage());
      }
      if (thrown instanceof NoSuchFieldException) {
        error = new NoSuchFieldError(thrown.getMessage());
      }
      // The cause becomes the exception's own cause when it has one, otherwise the exception
      // itself.
      error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
      return error;
    }
    
    // Rethrows any throwable without declaring it.
    static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
    {
      // The cast to T is erased at run time, so any throwable escapes unchecked; the
      // RuntimeException return type only lets callers write throw pass(...) to end a block.
      throw (T)thrown;
    }
  }
}

/*
 * Creates objects reflectively by finding a constructor for the given argument types and calling
 * it with the arguments. The one-argument and array overloads take each argument's runtime class
 * as its parameter type and delegate to the three-argument forms, which turn null arrays into
 * empty ones. The invokeConstructor path uses findConstructor, which accepts an exact public match
 * or else a public constructor whose parameters accept the given types. The invokeExactConstructor
 * path accepts only a public constructor of a public class with the identical signature. Both
 * throw NoSuchMethodException with the class name when nothing is found.
 */
package zr.zrpower.common.webgui.beanutil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

public class ConstructorUtils
{
  /**
   * Zero-length arrays that replace null argument or type arrays, so a null request means the
   * no-argument constructor.
   */
  private static final Class[] EMPTY_CLASSES = new Class[0];
  private static final Object[] EMPTY_OBJECTS = new Object[0];

  /**
   * The argument must be non-null, because the array overload reads its runtime class.
   */
  public static Object invokeConstructor(Class clazz, Object arg)
    throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException
  {
    return invokeConstructor(clazz, new Object[] { arg });
  }

  public static Object invokeConstructor(Class clazz, Object[] args)
    throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException
  {
    if (args == null)
    {
      args = EMPTY_OBJECTS;
    }
    // Types come from runtime classes, so a String argument searches for a (String) constructor
    // first, and a null element throws NullPointerException here.
    int i = args.length;
    Class argTypes[] = new Class[i];

    for (int j = 0; j < i; j++)
    {
      argTypes[j] = args[j].getClass();
    }

    return invokeConstructor(clazz, args, argTypes);
  }

  public static Object invokeConstructor(Class clazz, Object[] args, Class[] argTypes)
    throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException
  {
    if (argTypes == null)
    {
      argTypes = EMPTY_CLASSES;
    }
    if (args == null)
    {
      args = EMPTY_OBJECTS;
    }
    // This lookup may return a constructor whose declared parameter types only accept argTypes
    // rather than equal them.
    Constructor constructor = findConstructor(clazz, argTypes);

    if (constructor == null)
    {
      throw new NoSuchMethodException(unscramble("") + clazz.getName());
    }
    // Exceptions thrown inside the constructor itself arrive wrapped in InvocationTargetException.
    return constructor.newInstance(args);
  }

  public static Object invokeExactConstructor(Class clazz, Object arg)
    throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException
  {
    return invokeExactConstructor(clazz, new Object[] { arg });
  }

  public static Object invokeExactConstructor(Class clazz, Object[] args)
    throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException
  {
    if (args == null)
    {
      args = EMPTY_OBJECTS;
    }
    int i = args.length;
    // Same runtime-class derivation as the loose path, so each element must be non-null.
    Class argTypes[] = new Class[i];

    for (int j = 0; j < i; j++)
    {
      argTypes[j] = args[j].getClass();
    }

    return invokeExactConstructor(clazz, args, argTypes);
  }

  public static Object invokeExactConstructor(Class clazz, Object[] args, Class[] argTypes)
    throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException
  {
    if (args == null)
    {
      args = EMPTY_OBJECTS;
    }
    if (argTypes == null)
    {
      argTypes = EMPTY_CLASSES;
    }
    // Only the identical signature is accepted here, with no assignability fallback.
    Constructor constructor = getAccessibleConstructor(clazz, argTypes);

    if (constructor == null)
    {
      throw new NoSuchMethodException(unscramble("") + clazz.getName());
    }
    return constructor.newInstance(args);
  }

  public static Constructor getAccessibleConstructor(Class clazz, Class parameterType)
  {
    return getAccessibleConstructor(clazz, new Class[] { parameterType });
  }

  /**
   * getConstructor sees only public constructors, and its NoSuchMethodException is swallowed, so
   * callers get null instead.
   */
  public static Constructor getAccessibleConstructor(Class clazz, Class[] parameterTypes)
  {
    try
    {
      return getAccessibleConstructor(clazz.getConstructor(parameterTypes));
    }
    catch (NoSuchMethodException e)
    {
    }

    return null;
  }

  /**
   * Both the constructor and its declaring class must be public; a public constructor of a
   * package-private class still yields null.
   */
  public static Constructor getAccessibleConstructor(Constructor constructor)
  {
    if (constructor == null)
    {
      return null;
    }
    if (!(Modifier.isPublic(constructor.getModifiers())))
    {
      return null;
    }

    if (Modifier.isPublic(constructor.getDeclaringClass().getModifiers()))
    {
      return constructor;
    }
    return null;
  }

  // Tries the exact constructor first, then the first public one whose parameters accept the given types.
  private static Constructor findConstructor(Class clazz, Class[] parameterTypes)
  {
    // When this flag is set and there is no exact match, the scan breaks on its first candidate
    // and the method returns null.
    boolean skip = PropertyUtilFactory.skipChecks;
    try
    {
      Constructor exact = clazz.getConstructor(parameterTypes);
      try
      {
        // A SecurityException from setAccessible is ignored and the constructor is returned
        // unchanged.
        exact.setAccessible(true);
      }
      catch (SecurityException ignored)
      {
      }
      return exact;
    }
    catch (NoSuchMethodException e)
    {
      int i = parameterTypes.length;
      Constructor[] constructors = clazz.getConstructors();

      for (int j = 0; j < constructors.length; j++)
      {
        Class[] candidateTypes = constructors[j].getParameterTypes();
        int k = candidateTypes.length;
        if (skip)
          break;
        // Candidates with a different parameter count are skipped; a zero-parameter candidate
        // keeps matches true without entering the inner loop.
        if (k != i)
          continue;
        boolean matches = true;
        for (int l = 0; l < k; l++)
        {
          // The first parameter that does not accept the given type ends the inner loop with
          // matches false.
          matches = MethodUtils.isAssignmentCompatible(candidateTypes[l], parameterTypes[l]);

          if (skip)
            break;
          if (!(matches))
            break;
          if (skip)
          {
            break;
          }
        }
        if (matches)
        {
          // A matching constructor that fails the public checks is passed over and the scan moves
          // to the next one.
          Constructor accessible = getAccessibleConstructor(constructors[j]);

          if (skip)
            break;
          if (accessible != null)
          {
            try
            {
              accessible.setAccessible(true);
            }
            catch (SecurityException ignored)
            {
            }
            // The first accepted candidate wins, even if a later one fits the given types more
            // closely.
            return accessible;
          }

          if (skip)
            break;
        }
      }
    }

    // Null tells invokeConstructor to throw NoSuchMethodException.
    return null;
  }

  // Decodes a string scrambled with a repeating five-value XOR key.
  private static String unscramble(String scrambled) {
    int i = 0;
    char[] chars = scrambled.toCharArray();
    int length = chars.length;
    // The pending flag alternates a bounds check with one transform step, so the loop returns once
    // the index reaches the length.
    int pending = (length <= 1) ? 0 : 1;
    while (true) {
      if (pending != 0) {
        if (i >= length)
          return new String(chars);
        pending = 0;
        continue;
      }
      do {
        int key;
        switch (i % 5) {
        case 0:
          key = 58;
          break;
        case 1:
          key = 84;
          break;
        case 2:
          key = 57;
          break;
        case 3:
          key = 16;
          break;
        default:
          key = 125;
        }
        // XOR is its own inverse, so running the same key sequence over the result again restores
        // the input.
        chars[i] = (char)(chars[i] ^ key);
        i++; } while (length == 0);
      pending = 1;
    }
  }
}

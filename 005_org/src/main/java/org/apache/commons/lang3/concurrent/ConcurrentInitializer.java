/*
 * Supplies an object of type T, reporting failure to produce it as a ConcurrentException.
 */
package org.apache.commons.lang3.concurrent;

public interface ConcurrentInitializer<T> {
   boolean flag = false;

   T get() throws ConcurrentException;
}

package org.branovio.api.utilities;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.branovio.api.methods.filter.Filter;
import org.branovio.api.utilities.impl.Transform;

/**
 * Utilities for arrays
 */
public class ArrayTools {

    /**
     * Gather items from the array matching a filter
     *
     * @param array the array
     * @param filters the filters
     * @param <T> parameter
     * @return a list
     */
    @SafeVarargs
    public static <T> List<T> filter(T[] array, Filter<T>... filters) {
        List<T> list = new ArrayList<>();
        for (T t : array) {

            // every filter is evaluated, even after one has failed
            boolean matches = true;
            for (Filter<T> filter : filters) {
                if (!filter.match(t)) matches = false;
            }

            if (matches) list.add(t);
        }

        return list;
    }

    /**
     * Count items matching filter
     *
     * @param array the array
     * @param filters the list
     * @param <T> parameter
     * @return a count
     */
    public static <T> int count(T[] array, Filter<T>... filters) {
        return ArrayTools.filter(array, filters).size();
    }

    /**
     * Loop through array and check a filter matches
     *
     * @param array the array
     * @param filters the filter
     * @param <T> parameter
     * @return true if exists
     */
    public static <T> boolean contains(T[] array, Filter<T>... filters) {
        return count(array, filters) > 0;
    }

    /**
     * Transforms an array into another array
     *
     * @param array the array
     * @param transform the transformation
     * @param <F> first
     * @param <T> second
     * @return a list of T
     */
    public static <F, T> List<T> map(F[] array, Transform<F, T> transform) {
        List<T> list = new ArrayList<>();
        for (F item : array) {
            T transformed = transform.transform(item);
            if (transformed != null) {
                list.add(transformed);
            }
        }
        return list;
    }

    /**
     * Safely check inbounds array access on a multidimensional array
     *
     * @param array the array
     * @param indexes the indexes to check
     * @return true if in bounds
     */
    public static boolean checkInBounds(Object array, int... indexes) {
        Object a = array;

        for (int i = 0; i < indexes.length; i++) {
            if (i > 0) {
                a = Array.get(a, indexes[i - 1]);
            }

            if (!a.getClass().isArray()) return false;
            if (indexes[i] < 0 || indexes[i] >= Array.getLength(a)) return false;
        }

        return true;
    }
}

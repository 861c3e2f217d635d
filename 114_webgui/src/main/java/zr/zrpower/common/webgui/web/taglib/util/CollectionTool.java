/*
 * Normalises the container shapes a tag attribute may hold into one Iterator. When ResponseUtils.c
 * is false, it tests for an array, Collection, Iterator, Map and Enumeration in that order.
 */
package zr.zrpower.common.webgui.web.taglib.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

public final class CollectionTool {


    private CollectionTool() {
        super();
    }

    /**
     * Returns an iterator over an array, collection, iterator, map entries or enumeration,
     * or null for any other object.
     */
    public static Iterator toIterator(final Object anObject) {
        boolean c = ResponseUtils.c;
        Object ret;
        ret = anObject;
        boolean flag;
        // anObject must not be null, since getClass is called on it first.
        flag = ret.getClass().isArray();
        if (!c) {
            if (flag) {
                ret = Arrays.asList((Object[])ret);
            }
            flag = ret instanceof Collection;
        }
        if (!c) {
            if (flag) {
                return ((Collection)ret).iterator();
            }
            flag = ret instanceof Iterator;
        }
        if (!c) {
            if (flag) {
                return (Iterator)ret;
            }
            flag = ret instanceof Map;
        }
        if (!c) {
            if (flag) {
                // A Map is walked by its entries, so callers receive Map.Entry objects rather than
                // values.
                return ((Map)ret).entrySet().iterator();
            }
            if (c) {
                return (Iterator)ret;
            }
            flag = ret instanceof Enumeration;
        }
        // An Enumeration is copied into a list first, and any other type yields null.
        return (flag ? Collections.list((Enumeration)ret).iterator() : null);
    }


}

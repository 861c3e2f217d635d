/*
 * Yields the keys of the map that OurAbstractMap$3.getMap returns, by walking that map's entry set
 * and handing back each entry's key.
 */
package zr.zrpower.common.webgui.util;

import java.util.Iterator;
import java.util.Map;

class KeyIterator implements Iterator {
    /**
     * Despite its name, this walks the entry set, not the key set.
     */
    private Iterator keySetIterator;
    private final OurAbstractMap$3 outer;

    KeyIterator(OurAbstractMap$3 owner) {
        super();
        outer = owner;
        keySetIterator = OurAbstractMap$3.getMap(outer).entrySet().iterator();
    }

    public boolean hasNext() {
        return keySetIterator.hasNext();
    }

    public Object next() {
        Map.Entry e = (Map.Entry)keySetIterator.next();
        return e.getKey();
    }

    public void remove() {
        keySetIterator.remove();
    }
}

/*
 * Yields the values of the map that OurAbstractMap$4.getMap returns, by walking that map's entry
 * set and handing back each entry's value.
 */
package zr.zrpower.common.webgui.util;

import java.util.Iterator;
import java.util.Map;

class ValueIterator implements Iterator {
    private Iterator entrySetIterator;
    private final OurAbstractMap$4 outer;

    ValueIterator(OurAbstractMap$4 owner) {
        super();
        outer = owner;
        entrySetIterator = OurAbstractMap$4.getMap(outer).entrySet().iterator();
    }

    public boolean hasNext() {
        return entrySetIterator.hasNext();
    }

    public Object next() {
        Map.Entry e = (Map.Entry) entrySetIterator.next();
        return e.getValue();
    }

    public void remove() {
        // Removes the entry last returned by next through the entry-set iterator, so that
        // iterator's rules on call order apply.
        entrySetIterator.remove();
    }
}

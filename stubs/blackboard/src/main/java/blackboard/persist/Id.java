// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.persist;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/** The id of an object in Learn's database; its external form is "_<key>_1". */
public final class Id {

    private static final Pattern EXTERNAL = Pattern.compile("_\\d+_\\d+");
    private static final AtomicInteger NEXT = new AtomicInteger(100);

    private final String external;

    private Id(String external) {
        this.external = external;
    }

    /** @return a new id for an object of the given kind */
    public static Id newId(Class<?> type) {
        return new Id("_" + NEXT.incrementAndGet() + "_1");
    }

    static Id parse(String external) throws PersistenceException {
        if (external == null || !EXTERNAL.matcher(external).matches()) {
            throw new PersistenceException("Invalid id: " + external);
        }
        return new Id(external);
    }

    public String toExternalString() {
        return external;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Id && ((Id) o).external.equals(external);
    }

    @Override
    public int hashCode() {
        return external.hashCode();
    }

    @Override
    public String toString() {
        return external;
    }
}

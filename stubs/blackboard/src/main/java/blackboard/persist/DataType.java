// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.persist;

/** The kind of object an id names. */
public final class DataType {

    private final Class<?> type;

    public DataType(Class<?> type) {
        this.type = type;
    }

    public Class<?> getType() {
        return type;
    }
}

// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.persist;

/** Loads objects of one kind. */
public interface Loader {
}

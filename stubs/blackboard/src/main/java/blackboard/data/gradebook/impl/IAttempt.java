// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.data.gradebook.impl;

/** A student's attempt at a graded item. */
public interface IAttempt {

    enum Status { NOT_ATTEMPTED, IN_PROGRESS, NEEDS_GRADING, COMPLETED }
}

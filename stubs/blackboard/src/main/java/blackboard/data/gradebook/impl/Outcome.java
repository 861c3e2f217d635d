// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.data.gradebook.impl;

import java.util.ArrayList;
import java.util.List;

import blackboard.data.BbObject;
import blackboard.persist.Id;

/** A student's outcome for a grade center column: the attempts made. */
public class Outcome extends BbObject {

    private final List<Attempt> attempts = new ArrayList<Attempt>();

    public int getAttemptCount() {
        return attempts.size();
    }

    public Attempt getAttempt(int index) {
        return attempts.get(index);
    }

    /** @return a new attempt with its own id, not yet part of the outcome */
    public Attempt createAttempt() {
        Attempt a = new Attempt();
        a.setId(Id.newId(Attempt.class));
        return a;
    }

    /** Puts the attempt at the index, after the last one when the index is the count. */
    public void setAttempt(int index, Attempt attempt) {
        if (index == attempts.size()) {
            attempts.add(attempt);
        } else {
            attempts.set(index, attempt);
        }
    }

    @Override
    public Id getId() {
        if (super.getId() == null) {
            setId(Id.newId(Outcome.class));
        }
        return super.getId();
    }
}

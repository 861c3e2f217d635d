// Stand-in for the Boomi Atom's process component (not served): only the members this project calls.
package com.boomi.process;

import java.util.List;

/** A deployed process with the components its steps reference. */
public class ProcessComponent {

    /** The references of a process. */
    public static class References {
        private final List<String> refs;

        References(List<String> refs) {
            this.refs = refs;
        }

        public List<String> getRefs() {
            return refs;
        }
    }

    private final References references;

    public ProcessComponent(List<String> refs) {
        this.references = new References(refs);
    }

    public References getReferences() {
        return references;
    }
}

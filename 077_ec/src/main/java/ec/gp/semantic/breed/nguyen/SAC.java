/*
 * Breeds children by swapping subtrees between two parents drawn from the two sources. Each pass
 * lists every node of each parent's first tree. It then draws node pairs until their semantics are
 * not equivalent or tries runs out, and clones each parent with its chosen node replaced by the
 * other's. It borrows SSM's node listing and wrapping helpers, and produce relies on setup having
 * filled tries and sensitivity.
 */
package ec.gp.semantic.breed.nguyen;

import ec.BreedingPipeline;
import ec.EvolutionState;
import ec.Individual;
import ec.gp.GPIndividual;
import ec.gp.GPNode;
import ec.gp.breed.GPBreedDefaults;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.SimpleNodeBase;
import ec.util.Parameter;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Semantics aware crossover: two parents swap random subtrees whose semantics are not equivalent,
 * that is, lie at least sensitivity apart. It tries up to tries times; the last try is kept
 * whatever its distance. Each call makes two children.
 *
 */
@SuppressWarnings("serial")
public class SAC extends BreedingPipeline {

    private final static Parameter DEFAULT_BASE = GPBreedDefaults.base().push("SAC");
    protected static final String TRIES = "tries";
    protected static final String SENSITIVITY = "sensitivity";

    protected int tries;
    protected double sensitivity;

    @Override
    public Parameter defaultBase() {
        return DEFAULT_BASE;
    }

    public void setup(EvolutionState state, Parameter base) {
        setup(state, base, 2);
        Parameter def = defaultBase();
        // getInt with minimum 1 gives less than 1 for a missing or smaller entry, which the check
        // turns into an exception.
        tries = state.parameters.getInt(base.push(TRIES), def.push(TRIES), 1);
        if (tries < 1)
            throw new IllegalArgumentException("Crossover needs at least one try: " + base.push(TRIES));
        // With no entry, sensitivity stays 0.0, so only a distance below 0 counts as equivalent.
        if (state.parameters.getString(base.push(SENSITIVITY), def.push(SENSITIVITY)) != null)
            sensitivity = state.parameters.getDouble(base.push(SENSITIVITY), def.push(SENSITIVITY));
    }

    protected boolean isEquivalent(ISemantics semantics1, ISemantics semantics2) {
        return semantics1.distanceTo(semantics2) < sensitivity;
    }

    @Override
    public int produce(int min, int max, int start, int subpopulation, Individual[] inds, EvolutionState state,
            int thread) {
        // At least two children, capped at max: min 1 and max 5 give 2, min 3 and max 5 give 3,
        // min 1 and max 1 give 1.
        int n = Math.min(Math.max(min, 2), max);
        for (int q = start; q < start + n; q += 2) {
            Individual[] pop = state.population.subpops[subpopulation].individuals;
            GPNode root1 = ((GPIndividual) pop[sources[0].produce(subpopulation, state, thread)]).trees[0].child;
            GPNode root2 = ((GPIndividual) pop[sources[1].produce(subpopulation, state, thread)]).trees[0].child;
            List<GPNode> nodes1 = SSM.nodesOf(root1, new ArrayList<>());
            List<GPNode> nodes2 = SSM.nodesOf(root2, new ArrayList<>());
            GPNode node1 = null;
            GPNode node2 = null;
            // Since tries is at least 1, node1 and node2 are always set on exit; with no break the
            // last pair drawn stands.
            for (int t = 0; t < tries; t++) {
                node1 = nodes1.get(state.random[thread].nextInt(nodes1.size()));
                node2 = nodes2.get(state.random[thread].nextInt(nodes2.size()));
                if (!isEquivalent(((SimpleNodeBase<?>) node1).getSemantics(), ((SimpleNodeBase<?>) node2).getSemantics()))
                    break;
            }
            // cloneReplacing deep-copies the parent and puts a copy of the other node in place of
            // the chosen one, so the parents stay unchanged; when n is odd the last pass skips the
            // second child.
            inds[q] = SSM.individual(root1.cloneReplacing(node2, node1));
            if (q + 1 < start + n)
                inds[q + 1] = SSM.individual(root2.cloneReplacing(node1, node2));
        }
        return n;
    }
}

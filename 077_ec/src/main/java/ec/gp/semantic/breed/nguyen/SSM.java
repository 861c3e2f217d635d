/*
 * Mutates one parent per child. It lists every node of the parent's first tree, and on each try
 * draws a node to replace and a fresh tree from the configured builder until their semantics lie
 * strictly between the two sensitivity bounds. The child is a deep copy of the parent with that
 * node swapped for the new tree. The static helpers nodesOf and individual are shared with SAC.
 */
package ec.gp.semantic.breed.nguyen;

import ec.BreedingPipeline;
import ec.EvolutionState;
import ec.Individual;
import ec.gp.GPIndividual;
import ec.gp.GPNode;
import ec.gp.GPNodeBuilder;
import ec.gp.GPTree;
import ec.gp.breed.GPBreedDefaults;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.SimpleNodeBase;
import ec.util.Parameter;
import ec.util.ParameterDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Semantic similarity-based mutation: a random subtree of the parent is replaced by a new random
 * tree whose semantics lies in the sensitivity range of the old one's, sensitivityLow < distance <
 * sensitivityHigh. It tries up to tries times; the last try is kept whatever its distance.
 *
 */
@SuppressWarnings("serial")
public class SSM extends BreedingPipeline {

    private final static Parameter DEFAULT_BASE = GPBreedDefaults.base().push("SSM");
    protected static final String BUILDER = "build";
    protected static final String TRIES = "tries";
    protected static final String SENSITIVITY_LOW = "sensitivityLow";
    protected static final String SENSITIVITY_HIGH = "sensitivityHigh";

    protected GPNodeBuilder builder;
    protected int tries;
    protected double sensitivityLow;
    protected double sensitivityHigh;

    @Override
    public Parameter defaultBase() {
        return DEFAULT_BASE;
    }

    public void setup(EvolutionState state, Parameter base) {
        setup(state, base, 1);
        ParameterDatabase db = state.parameters;
        Parameter def = defaultBase();
        builder = (GPNodeBuilder) db.getInstanceForParameter(base.push(BUILDER), def.push(BUILDER), GPNodeBuilder.class);
        builder.setup(state, base.push(BUILDER));
        // getInt with minimum 1 returns less than 1 when the entry is missing or smaller, so the
        // check rejects both.
        tries = db.getInt(base.push(TRIES), def.push(TRIES), 1);
        if (tries < 1)
            throw new IllegalArgumentException("Mutation needs at least one try: " + base.push(TRIES));
        // Both bounds stay 0.0 without a low entry; then no distance satisfies 0 < d < 0, every
        // try runs and the last one is kept.
        if (db.getString(base.push(SENSITIVITY_LOW), def.push(SENSITIVITY_LOW)) != null) {
            sensitivityLow = db.getDouble(base.push(SENSITIVITY_LOW), def.push(SENSITIVITY_LOW));
            sensitivityHigh = db.getDouble(base.push(SENSITIVITY_HIGH), def.push(SENSITIVITY_HIGH));
        }
    }

    protected boolean isInSensitivityRange(ISemantics semantics1, ISemantics semantics2) {
        double diff = semantics1.distanceTo(semantics2);
        return sensitivityLow < diff && diff < sensitivityHigh;
    }

    @Override
    public int produce(int min, int max, int start, int subpopulation, Individual[] inds, EvolutionState state,
            int thread) {
        // Makes exactly min children and ignores max, returning min.
        for (int q = start; q < start + min; q++) {
            int parent = sources[0].produce(subpopulation, state, thread);
            GPNode root = ((GPIndividual) state.population.subpops[subpopulation].individuals[parent]).trees[0].child;
            List<GPNode> nodes = nodesOf(root, new ArrayList<>());
            GPNode old = null;
            GPNode fresh = null;
            for (int t = 0; t < tries; t++) {
                // Both the replaced node and the new tree are drawn anew on each try, so the kept
                // pair is either the first one in range or the one from the last try.
                old = nodes.get(state.random[thread].nextInt(nodes.size()));
                fresh = builder.newRootedTree(state, null, thread, null, null, 0, -1);
                if (isInSensitivityRange(((SimpleNodeBase<?>) old).getSemantics(),
                        ((SimpleNodeBase<?>) fresh).getSemantics()))
                    break;
            }
            // The parent's tree is deep-copied, and a copy of fresh takes the chosen node's place.
            inds[q] = individual(root.cloneReplacing(fresh, old));
        }
        return min;
    }

    /** The nodes of the tree, root first. */
    static List<GPNode> nodesOf(GPNode node, List<GPNode> nodes) {
        // Pre-order: Sum(Mul(a, b), c) gives Sum, Mul, a, b, c, so index 0 is always the root.
        nodes.add(node);
        for (GPNode child : node.children)
            nodesOf(child, nodes);
        return nodes;
    }

    static GPIndividual individual(GPNode root) {
        GPIndividual ind = new GPIndividual();
        ind.trees = new GPTree[] { new GPTree() };
        ind.trees[0].child = root;
        // Links the root back to its new tree, so parent pointers in the copied tree lead up to
        // this individual's tree.
        root.parent = ind.trees[0];
        return ind;
    }
}

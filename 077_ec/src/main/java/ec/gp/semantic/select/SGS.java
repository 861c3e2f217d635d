/*
 * Picks a group of individuals whose semantics enclose the target semantics in their convex hull,
 * and hands them out one per call. A depth-first search over a shuffled index order grows subsets,
 * skipping any candidate already inside the hull of the current subset. It stops by throwing
 * BreakException once a subset of typicalIndsProduced members contains the target. The found
 * indices are queued in nextIndividuals and returned by later produce calls until finishProducing
 * clears them. All hull tests go through one shared detector that each evaluate call fills and
 * then clears.
 */
package ec.gp.semantic.select;

import ec.EvolutionState;
import ec.Individual;
import ec.SelectionMethod;
import ec.Subpopulation;
import ec.gp.GPIndividual;
import ec.gp.semantic.ISemanticProblem;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.SimpleNodeBase;
import ec.gp.semantic.geometry.IConvexHullDetector;
import ec.util.MersenneTwisterFast;
import ec.util.Parameter;
import ec.util.ParameterDatabase;

import gnu.trove.iterator.TIntIterator;
import gnu.trove.set.hash.TIntHashSet;

import java.util.LinkedList;
import java.util.Queue;

public class SGS extends SelectionMethod {
	
	private static final Parameter DEFAULT_BASE = new Parameter("SGS");
	private static final String CONVEX_HULL_DETECTOR = "detector"; // $NON-NLS-1$
	
	@SuppressWarnings("all")
	private EvolutionState state;
	
	private IConvexHullDetector convexHullDetector;
	
	private ISemantics target;
	
	private int typicalIndsProduced = 0;
	
	private Queue<Integer> nextIndividuals = new LinkedList<Integer>();
	
	@Override
	public Parameter defaultBase() { return DEFAULT_BASE; }
	
	@SuppressWarnings("unchecked")
	@Override
	public void setup(final EvolutionState state, final Parameter base) {
		super.setup(state, base);
		
		final ParameterDatabase db = state.parameters;
		final ISemanticProblem<?> problem = (ISemanticProblem<?>) state.evaluator.p_problem;
		
		this.state = state;
		
		convexHullDetector = (IConvexHullDetector) db.getInstanceForParameter(base.push(CONVEX_HULL_DETECTOR),
				  defaultBase().push(CONVEX_HULL_DETECTOR), IConvexHullDetector.class);
		
		target = problem.getTargetSemantics();
		
		// Group size is one more than target.size(), so a target of size 3 yields groups of 4
		// individuals.
		typicalIndsProduced = target.size() + 1;
	}
	
	@Override
	public int typicalIndsProduced() {
		return typicalIndsProduced;
	}
	
	@Override
	public void finishProducing(final EvolutionState s, final int subpopulation, final int thread) {
		// Drops the indices still pending, so they are not handed out in the next round.
		nextIndividuals.clear();
	}
	
	@Override
	public int produce(final int subpopulation, final EvolutionState state, final int thread) {
		// Indices queued by an earlier search are served first, so a new search runs only once the
		// previous group is used up.
		if (!nextIndividuals.isEmpty()) {
			return nextIndividuals.poll();
		} 
		
		final MersenneTwisterFast random = state.random[thread];
		final Subpopulation pop = state.population.subpops[subpopulation];
		final Individual[] individuals = pop.individuals;
		final TIntHashSet selected = new TIntHashSet(typicalIndsProduced);
		
		// Randomly shuffle
        final int[] mask = new int[individuals.length];
        for (int i = 0; i < mask.length; i++) {
        	mask[i] = i;
        }
        // Fisher-Yates shuffle of all indices; its order decides which subsets the search tries
        // first.
        for (int i = mask.length - 1; i > 0; i--) {
        	final int r = random.nextInt(i + 1);
        	final int tmp = mask[i];
        	mask[i] = mask[r];
        	mask[r] = tmp;
        }
		
        try {
        	// Returning normally from the search means no subset of the required size enclosed the
        	// target.
        	BBLevel0(selected, individuals, mask);
        	state.output.message("Cannot find proper subset of individuals, using random selection instead");
        	return random.nextInt(individuals.length);
        } catch (final BreakException e) {
        	// The thrown exception skips the removals on the way back up, so selected still holds
        	// the winning subset; its hash order, not insertion order, sets the order of later
        	// returns.
        	assert selected.size() == typicalIndsProduced;
        	final TIntIterator it = selected.iterator();
        	while (it.hasNext()) {
        		final int id = it.next();
        		nextIndividuals.add(id);
        	}
        	return nextIndividuals.poll();
        }
	}
	
	private void BBLevel0(final TIntHashSet ids, final Individual[] individuals, final int[] mask) throws BreakException {
		for (int i = 0; i < individuals.length; i++) {
        	ids.add(mask[i]);
        	BB(ids, individuals, mask, i+1);
        	ids.remove(mask[i]);
        	// Reports the fraction of first members tried so far, e.g. 0.020 after the first of 50
        	// individuals.
        	state.output.message(String.format("SGS progress: %.3f", (((double)(i+1))/((double)individuals.length))));
        }
	}
	
	/**
	 * curr keeps the chosen positions increasing along the mask, so each subset is visited at most
	 * once.
	 */
	private void BB(final TIntHashSet ids, final Individual[] individuals, final int[] mask, final int curr) throws BreakException {
		if (ids.size() == typicalIndsProduced) {
			if (evaluate(ids, individuals, target)) {
				throw new BreakException();
			} else {
				return;
			}
		}
		
		for (int i = curr; i < individuals.length; i++) {
			final GPIndividual newInd = (GPIndividual) individuals[mask[i]];
			final ISemantics semantics = ((SimpleNodeBase<?>) newInd.trees[0].child).getSemantics();
			// A candidate already inside the hull of the current members is not added, since it
			// cannot widen that hull.
			if (!evaluate(ids, individuals, semantics)) {
				ids.add(mask[i]);
				BB(ids, individuals, mask, i+1);
				ids.remove(mask[i]);
			}
		}
	}
	
	private boolean evaluate(final TIntHashSet ids, final Individual[] individuals, final ISemantics target) {
		// The detector must start empty; each call adds the members' semantics as support points,
		// tests the given point, then clears the detector for the next call.
		assert convexHullDetector.isEmpty();
		
		final TIntIterator it = ids.iterator();
		
		while (it.hasNext()) {
			final int id = it.next();
			final GPIndividual ind = (GPIndividual) individuals[id];
			final SimpleNodeBase<?> root = (SimpleNodeBase<?>) ind.trees[0].child;
			final ISemantics indSemantics = root.getSemantics();
			convexHullDetector.addSupportPoint(indSemantics);
		}
		
		final boolean output = convexHullDetector.isInConvexHull(target);
		convexHullDetector.clear();
		
		return output;
	}
	
	final class BreakException extends Exception { }
}

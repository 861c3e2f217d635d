/*
 * Picks a group of individuals whose semantics enclose the target semantics in their convex hull,
 * and hands them out one per call. Each search starts from the whole subpopulation and shrinks it
 * one member at a time. A removal is kept only if the target stays inside the hull, and shrinking
 * goes on until typicalIndsProduced members remain. The group is queued in nextIndividuals for the
 * following produce calls and cleared by finishProducing. Hull tests share one detector that
 * evaluate fills and then empties.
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

/**
 * SGS 2 version
 */
public class SGS2 extends SelectionMethod {
	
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
		
		// One more than target.size(), e.g. 4 members for a target of size 3; shrink stops at the
		// same count.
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
		// Indices queued by the last search are served before a new search starts.
		if (!nextIndividuals.isEmpty()) {
			return nextIndividuals.poll();
		} 
		
		final MersenneTwisterFast random = state.random[thread];
		final Subpopulation pop = state.population.subpops[subpopulation];
		final Individual[] individuals = pop.individuals;
		final TIntHashSet selected = new TIntHashSet(typicalIndsProduced);
		
		// Starting from every index begins the search from the largest possible hull.
		selectAll(selected, individuals);
		shrink(selected, individuals);
		
		// shrink leaves k members when it starts with more than k; hash-set iteration order sets
		// the order of later returns.
		assert selected.size() == typicalIndsProduced;
    	final TIntIterator it = selected.iterator();
    	while (it.hasNext()) {
    		final int id = it.next();
    		nextIndividuals.add(id);
    	}
    	return nextIndividuals.poll();
	}
	
	private void selectAll(final TIntHashSet ids, final Individual[] individuals) {
		for (int i = 0; i < individuals.length; i++) {
			ids.add(i);
        }
	}
	
	private void expand(final TIntHashSet ids, final Individual[] individuals, final MersenneTwisterFast random) {
		final int k = target.size() + 1;
		int max = individuals.length;
		final int[] numbers = new int[individuals.length];
        for (int i = 0; i < numbers.length; i++) {
        	numbers[i] = i;
        }
		
        while (ids.size() < k || !evaluate(ids, individuals)) {
        	final int r = random.nextInt(max--);
        	ids.add(numbers[r]);
        	
        	if (max < 0) {
        		break;
        	}
        	numbers[r] = numbers[max];
        }
	}
	
	private void shrink(final TIntHashSet ids, final Individual[] individuals) {
		final int k = target.size() + 1;
		// Each pass tries removing members in array order and keeps the first removal after which
		// the target is still inside; a failed removal is undone before the next try.
		while (ids.size() > k) {
			// A snapshot is taken because ids is changed inside the loop.
			final int[] candidates = ids.toArray();
			boolean fullLoop = true;
			for (int i = 0; i < candidates.length; i++) {
				ids.remove(candidates[i]);
				if (evaluate(ids, individuals)) {
					fullLoop = false;
					break;
				}
				ids.add(candidates[i]);
			}
			
			// No single removal kept the target enclosed, so members are dropped in iterator order
			// until k remain and the search stops; the resulting group then need not enclose the
			// target.
			if (fullLoop) {
				final TIntIterator iter = ids.iterator();
				while (ids.size() > k) {
					iter.next();
					iter.remove();
				}
				break;
			}
		}
	}
	
	private boolean evaluate(final TIntHashSet ids, final Individual[] individuals) {
		// The detector must be empty on entry; it is cleared after the test so the next call
		// starts fresh.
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

package ec.gp.semantic.select;

import ec.EvolutionState;
import ec.Individual;
import ec.gp.GPIndividual;
import ec.gp.semantic.ISemanticProblem;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.SimpleNodeBase;
import ec.select.TournamentSelection;
import ec.util.Parameter;

/**
 * Implementation of Geometric Semantic Tournament 2
 */
public class GST2 extends TournamentSelection {

    private static final Parameter DEFAULT_BASE = new Parameter("GST2"); //$NON-NLS-1$
    private static final String SENSITIVITY = "sensitivity"; //$NON-NLS-1$

    protected EvolutionState state;
    protected double sensitivity = 1e-6;
    protected ISemantics target;
    private int nextChosenInd = -1;

    @Override
    public Parameter defaultBase() {
        return DEFAULT_BASE;
    }

    @Override
    public void setup(final EvolutionState state, final Parameter base) {
        super.setup(state, base);

        this.state = state;
        target = ((ISemanticProblem) state.evaluator.p_problem).getTargetSemantics();

        sensitivity = state.parameters.getDouble(base.push(SENSITIVITY), defaultBase().push(SENSITIVITY));
    }

    @Override
    public int typicalIndsProduced() {
        return 2;
    }

    @Override
    public int produce(final int subpopulation, final EvolutionState state, final int thread) {
        // A tournament yields a pair; the second member is remembered here and returned on the
        // following call without running a new tournament. Reset to -1 so the call after that
        // starts fresh.
        if (nextChosenInd >= 0) {
            final int id = nextChosenInd;
            nextChosenInd = -1;
            return id;
        }

        final Individual[] oldinds = state.population.subpops[subpopulation].individuals;
        final int s = getTournamentSizeToUse(state.random[thread]);
        // Start values let any real pair win: with pickWorst every distance exceeds 0, otherwise
        // every capped distance is below Double.MAX_VALUE.
        double bestDistance = this.pickWorst ? 0.0 : Double.MAX_VALUE;
        double bestNormalizedDistance = this.pickWorst ? 0.0 : Double.MAX_VALUE;
        int bestI = -1;
        int bestJ = -1;
        final double[] distances = new double[s];

        // Candidates are drawn without repetition, so the tournament cannot be larger than the
        // subpopulation.
        assert s < oldinds.length;

        // It does the following:
        // 1. Draw the candidates without repetition
        // 2. Iterate through all pairs of them
        // 3. Always keep track of the best distance of the pair's midpoint to target
        // 4. In tie breaking, use the sum of the pair's distances to target

        // Randomly shuffle an array as playing cards
        final int[] randoms = new int[oldinds.length];
        for (int i = 0; i < randoms.length; i++) {
            randoms[i] = i;
        }

        final int[] ids = new int[s];
        for (int i = 0; i < s; i++) {
            // Partial shuffle: draw only from the first length-i unused slots, then park the drawn
            // index in the last free slot. E.g. length 5: i=0 draws from 0..4 and parks in slot 4;
            // i=1 draws from 0..3.
            final int r = state.random[thread].nextInt(randoms.length - i);
            ids[i] = randoms[r];

            // Move the last card to current position
            randoms[r] = randoms[randoms.length - i - 1];
            randoms[randoms.length - i - 1] = ids[i];

            final ISemantics iSem = ((SimpleNodeBase) ((GPIndividual) oldinds[ids[i]]).trees[0].child).getSemantics();
            distances[i] = this.target.distanceTo(iSem);

            for (int j = 0; j < i; j++) {
                final ISemantics jSem = ((SimpleNodeBase) ((GPIndividual) oldinds[ids[j]]).trees[0].child).getSemantics();
                final double distanceBetweenCandidates = iSem.distanceTo(jSem);

                // If the candidates have enough significant difference
                if (distanceBetweenCandidates >= this.sensitivity) {
                    double distance = distances[i] + distances[j];
                    double normalizedDistance = iSem.getMidpointBetweenMeAnd(jSem).distanceTo(this.target);

                    // NaN, so skip
                    if (Double.isNaN(normalizedDistance) || Double.isNaN(distance)) {
                        continue;
                    }

                    // Replace infinite distances with a large finite value
                    if (Double.isInfinite(normalizedDistance)) {
                        // 1e308 is below Double.MAX_VALUE, so a pair with infinite distance still
                        // replaces the start value when no finite pair exists.
                        normalizedDistance = 1e308;
                    }
                    if (Double.isInfinite(distance)) {
                        distance = 1e308;
                    }

                    // The midpoint distance to the target decides first and the summed distances
                    // break ties. On a full tie the earlier pair is kept.
                    final boolean accept = (
                            this.pickWorst
                                    && (normalizedDistance > bestNormalizedDistance
                                    || (normalizedDistance == bestNormalizedDistance && distance > bestDistance))
                    ) || (
                            !this.pickWorst
                                    && (normalizedDistance < bestNormalizedDistance
                                    || (normalizedDistance == bestNormalizedDistance && distance < bestDistance))
                    );

                    if (accept) {
                        bestNormalizedDistance = normalizedDistance;
                        bestDistance = distance;
                        bestI = i;
                        bestJ = j;
                    }
                }
            }
        }

        // j < i always holds, so the two returned indices differ.
        if (bestJ >= 0) {
            // The second individual of the best pair is returned on the next call
            this.nextChosenInd = ids[bestJ];
        }

        if (bestI < 0) {
            // No usable pair was found, so fall back to the plain tournament
            return super.produce(subpopulation, state, thread);
        }

        return ids[bestI];
    }

    @Override
    public void finishProducing(EvolutionState s, int subpopulation, int thread) {
        // A partner still pending when breeding ends is dropped, so it is not handed to the next
        // round.
        this.nextChosenInd = -1;
    }

}

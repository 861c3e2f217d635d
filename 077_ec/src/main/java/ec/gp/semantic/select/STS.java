/*
 * Selects two crossover parents with semantic diversity. The first is chosen by an ordinary
 * tournament. The second comes from a tournament in which a competitor counts only if its
 * semantics lie at least the sensitivity away from the first parent's. produce returns the first
 * parent and stores the second in nextChosenInd for the next call, and finishProducing clears that
 * slot. Setup also records the tournament size and sensitivity in the experiment data set held by
 * ExtendedStatistics.
 */
package ec.gp.semantic.select;

import ec.EvolutionState;
import ec.Individual;
import ec.gp.GPIndividual;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.SimpleNodeBase;
import ec.gp.semantic.statistics.ExtendedStatistics;
import ec.select.TournamentSelection;
import ec.util.Parameter;

import experimentdatabase.DataSet;

/**
 * Implementation of Semantic Tournament Selection
 */
public class STS extends TournamentSelection {

    private static final Parameter DEFAULT_BASE = new Parameter("STS"); //$NON-NLS-1$
    private static final String SENSITIVITY = "sensitivity"; //$NON-NLS-1$

    protected EvolutionState state;
    protected double sensitivity = Double.longBitsToDouble(4372995238176751616L);

    /**
     * -1 means no second parent is pending; otherwise it is the index the next produce call
     * returns.
     */
    private int nextChosenInd = -1;

    @Override
    public Parameter defaultBase() {
        return DEFAULT_BASE;
    }

    @Override
    public void setup(final EvolutionState state, final Parameter base) {
        super.setup(state, base);
        this.state = state;

        // The configured value replaces the initializer, looked up under the given base first and
        // then under the STS default base.
        sensitivity = state.parameters.getDouble(base.push(SENSITIVITY), defaultBase().push(SENSITIVITY));

        // The size is drawn once, with the first thread's generator, only for recording; produce
        // draws its own size for each tournament. state.statistics must be an ExtendedStatistics.
        final int size = getTournamentSizeToUse(state.random[0]);
        final ExtendedStatistics statistics = (ExtendedStatistics)state.statistics;
        final DataSet experiment = statistics.getExperiment();
        experiment.put("in_tournamentSize", size); //$NON-NLS-1$
        experiment.put("in_selectionSensitivity", sensitivity); //$NON-NLS-1$
    }

    @Override
    public int typicalIndsProduced() {
        return 2;
    }

    @Override
    public int produce(final int subpopulation, final EvolutionState state, final int thread) {
        if (nextChosenInd >= 0) {
            final int id = nextChosenInd;
            nextChosenInd = -1;
            return id;
        }

        // The inherited tournament picks the first parent, honoring pickWorst.
        final int firstParent = super.produce(subpopulation, state, thread);
        final GPIndividual firstParentInd = (GPIndividual) state.population.subpops[subpopulation].individuals[firstParent];
        final ISemantics firstParentSem = ((SimpleNodeBase<?>) firstParentInd.trees[0].child).getSemantics();

        // Tournament like TournamentSelection, restricted to competitors semantically distinct from the first parent
        final Individual[] oldinds = state.population.subpops[subpopulation].individuals;
        final int s = getTournamentSizeToUse(state.random[thread]);
        // The initial holder skips the distance check, so it stays the winner when no competitor
        // passes, even if it is semantically close to the first parent.
        int best = getRandomIndividual(0, subpopulation, state, thread);
        // i runs from 1 to s, so s further competitors are drawn after the initial holder.
        for (int i = 1; i <= s; i++) {
            final int competitor = getRandomIndividual(i, subpopulation, state, thread);
            final GPIndividual competitorInd = (GPIndividual) state.population.subpops[subpopulation].individuals[competitor];
            final ISemantics competitorSem = ((SimpleNodeBase<?>) competitorInd.trees[0].child).getSemantics();

            // Competitors closer than sensitivity to the first parent are ignored rather than
            // compared.
            if (firstParentSem.distanceTo(competitorSem) >= sensitivity) {
                if (this.pickWorst) {
                    // With pickWorst, a competitor replaces best when best is fitter, so the less
                    // fit one is kept.
                    if (betterThan(oldinds[best], oldinds[competitor], subpopulation, state, thread)) {
                        best = competitor;
                    }
                } else if (betterThan(oldinds[competitor], oldinds[best], subpopulation, state, thread)) {
                    best = competitor;
                }
            }
        }

        nextChosenInd = best;
        return firstParent;
    }

    @Override
    public void finishProducing(final EvolutionState s, final int subpopulation, final int thread) {
        nextChosenInd = -1;
    }

}

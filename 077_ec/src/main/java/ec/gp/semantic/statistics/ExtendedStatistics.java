package ec.gp.semantic.statistics;

import ec.Statistics;

import experimentdatabase.DataSet;

/**
 * Statistics that also keep the run's experiment record, where components note their settings.
 */
public class ExtendedStatistics extends Statistics
{
    private final DataSet experiment = new DataSet();

    public DataSet getExperiment()
    {
        return experiment;
    }
}

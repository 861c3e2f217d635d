/*
 * Holds a DataSet together with two double accumulators, both starting at zero.
 */
package ec.gp.semantic.geometry;

import experimentdatabase.DataSet;

class CrossoverContainer {
	final DataSet set;
	double sumChildToParentsNodes;
	double sumSqChildToParentsNodes;

	CrossoverContainer(DataSet set)
	{
		this.set = set;
	}
}

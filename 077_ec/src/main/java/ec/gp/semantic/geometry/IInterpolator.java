package ec.gp.semantic.geometry;

import ec.EvolutionState;
import ec.gp.semantic.func.SimpleNodeBase;

import java.util.List;

import library.semantics.TestCase;

/**
 * Builds a program that gives the desired output on every given fitness case.
 */
public interface IInterpolator<T> {
	SimpleNodeBase<T> getProgram(EvolutionState state, List<TestCase<T>> points);
}

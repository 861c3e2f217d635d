package ec.gp.semantic;

import java.util.List;

import library.semantics.TestCase;

/**
 * A problem given by fitness cases, whose target is the vector of their desired outputs.
 */
public interface ISemanticProblem<T>
{
    /** The cases of the current evaluation mode. */
    List<TestCase<T>> getFitnessCases();

    ISemantics getTargetSemantics();
}

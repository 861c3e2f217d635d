/*
 * Hands out basis programs for byte-valued problems, one per call, ignoring the type, function set
 * and requested size. When its queue is empty, it asks the interpolator for the base programs of
 * the current problem's fitness cases. It returns the first of these and keeps the rest for later
 * calls. The evaluator's problem is cast to a semantic problem over bytes, so it must be one.
 */
package ec.gp.semantic.geometry;

import ec.EvolutionState;
import ec.gp.GPFunctionSet;
import ec.gp.GPNode;
import ec.gp.GPNodeBuilder;
import ec.gp.GPNodeParent;
import ec.gp.GPType;
import ec.gp.semantic.ISemanticProblem;
import ec.gp.semantic.func.SimpleNodeBase;
import ec.util.Parameter;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import library.semantics.TestCase;

@SuppressWarnings("serial")
public class ClassifierBasisConstructor extends GPNodeBuilder {

    private final static Parameter DEFAULT_BASE = new Parameter("LC");
    private final ClassifierInterpolator interpolator = new ClassifierInterpolator();
    private Queue<SimpleNodeBase<?>> programs = new LinkedList<>();

    @Override
    public Parameter defaultBase() {
        return DEFAULT_BASE;
    }

    @Override
    public GPNode newRootedTree(EvolutionState state, GPType type, int thread, GPNodeParent parent,
            GPFunctionSet set, int argposition, int requestedSize) {
        if (programs.size() > 0) {
            return programs.poll();
        }
        @SuppressWarnings("unchecked") ISemanticProblem<Byte> problem = (ISemanticProblem<Byte>) state.evaluator.p_problem;
        List<TestCase<Byte>> fitnessCases = problem.getFitnessCases();
        programs.addAll(interpolator.getBasePrograms(state, fitnessCases));
        return programs.poll();
    }

}

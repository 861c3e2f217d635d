/*
 * Builds Boolean programs that reproduce given test cases. Each chosen case becomes a conjunction
 * of input literals, with an input negated where the case's argument is false. getProgram ORs
 * together the minterms of the cases whose target is true, giving a disjunctive normal form.
 */
package ec.gp.semantic.geometry;

import ec.EvolutionState;
import ec.app.semanticGP.func.logic.And;
import ec.app.semanticGP.func.logic.Constant;
import ec.app.semanticGP.func.logic.InputN;
import ec.app.semanticGP.func.logic.Inv;
import ec.app.semanticGP.func.logic.Or;
import ec.gp.GPNode;
import ec.gp.semantic.func.SimpleNodeBase;
import ec.gp.semantic.utils.InstructionJoiner;
import ec.util.Parameter;

import java.util.ArrayList;
import java.util.List;

import library.semantics.TestCase;

public class BooleanInterpolator implements IInterpolator<Boolean> {

    private static final Parameter DEFAULT_BASE = new Parameter("BooleanInterpolator");

    protected Parameter defaultBase() {
        return DEFAULT_BASE;
    }

    public List<SimpleNodeBase<?>> getBasePrograms(EvolutionState state, List<TestCase<Boolean>> points) {
        return getBasePrograms(state, points, false);
    }

    public List<SimpleNodeBase<?>> getBasePrograms(EvolutionState state, List<TestCase<Boolean>> points,
            boolean addNegative) {

        List<SimpleNodeBase<?>> programs = new ArrayList<>(points.size());
        for (TestCase<Boolean> tc : points) {
            // By default only cases with a true target get a minterm. addNegative keeps every
            // case, giving one program per case in input order.
            if (!addNegative && !tc.getValue())
                continue;

            // conjunction of inputs, negated where the argument is false
            Boolean[] arguments = tc.getArguments();
            List<SimpleNodeBase<?>> toJoin = new ArrayList<>();
            SimpleNodeBase<Boolean> newTerm = null;
            for (int i = 0; i < arguments.length; i++) {
                newTerm = InputN.get((byte) i);
                // For example, arguments (true, false) give the conjunction of input 0 and the
                // inverse of input 1.
                if (!arguments[i]) {
                    Inv inv = new Inv();
                    inv.children = new GPNode[1];
                    inv.children[0] = newTerm;
                    newTerm = inv;
                }
                toJoin.add(newTerm);
            }

            programs.add(InstructionJoiner.join(toJoin, And.class, 2));
        }

        // With no selected cases, the list holds only the constant false, so it is never empty.
        if (programs.isEmpty())
            programs.add(Constant.get(false));

        return programs;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SimpleNodeBase<Boolean> getProgram(EvolutionState state, List<TestCase<Boolean>> points) {
        List<SimpleNodeBase<?>> programs = getBasePrograms(state, points);
        SimpleNodeBase<?> program = InstructionJoiner.join(programs, Or.class, 2);
        return (SimpleNodeBase<Boolean>) program;
    }
}

package ec.gp.semantic;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ec.EvolutionState;
import ec.Individual;
import ec.app.semanticGP.func.classification.An;
import ec.app.semanticGP.func.classification.Cn;
import ec.app.semanticGP.func.classification.Eq;
import ec.app.semanticGP.func.classification.If;
import ec.app.semanticGP.func.logic.And;
import ec.app.semanticGP.func.logic.InputN;
import ec.app.semanticGP.func.logic.Inv;
import ec.app.semanticGP.func.logic.Nand;
import ec.app.semanticGP.func.logic.Or;
import ec.app.semanticGP.func.numeric.Constant;
import ec.app.semanticGP.func.numeric.Div;
import ec.app.semanticGP.func.numeric.Exp;
import ec.app.semanticGP.func.numeric.Mul;
import ec.app.semanticGP.func.numeric.Sub;
import ec.app.semanticGP.func.numeric.Sum;
import ec.app.semanticGP.func.numeric.Xn;
import ec.gp.GPIndividual;
import ec.gp.GPNode;
import ec.gp.semantic.breed.nguyen.SAM;
import ec.gp.semantic.breed.nguyen.SSC;
import ec.gp.semantic.func.SimpleNodeBase;
import ec.gp.semantic.geometry.BooleanGeometryProvider;
import ec.gp.semantic.geometry.ClassifierBallBuilder;
import ec.gp.semantic.geometry.BooleanInterpolator;
import ec.gp.semantic.geometry.ClassifierInterpolator;
import ec.gp.semantic.geometry.DoubleBallBuilder;
import ec.gp.semantic.geometry.DoubleBasisConstructor;
import ec.gp.semantic.geometry.DoubleBasisProcessor;
import ec.gp.semantic.geometry.DoubleGeometryProvider;
import ec.gp.semantic.select.GST2;
import ec.gp.semantic.select.SGS;
import ec.gp.semantic.select.STS;
import ec.gp.semantic.statistics.ExtendedStatistics;
import ec.util.Parameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import library.semantics.BitSet;
import library.semantics.TestCase;

import org.junit.jupiter.api.Test;

class SemanticGPTest {

	/** y = x0 * x1 + 1 on three cases. */
	private static EvolutionState numeric() {
		List<TestCase<Double>> cases = List.of(new TestCase<>(new Double[] { 1.0, 2.0 }, 3.0),
				new TestCase<>(new Double[] { 2.0, 3.0 }, 7.0), new TestCase<>(new Double[] { 0.0, 5.0 }, 1.0));
		return Runs.state(cases, new DoubleSemantics(new double[] { 3, 7, 1 }));
	}

	private static GPNode node(GPNode node, GPNode... children) {
		node.children = children;
		return node;
	}

	/** x0 xor x1 over the four cases. */
	private static EvolutionState xor() {
		List<TestCase<Boolean>> cases = new ArrayList<>();
		BitSet target = new BitSet(4);
		for (int i = 0; i < 4; i++) {
			boolean a = (i & 1) != 0, b = (i & 2) != 0;
			cases.add(new TestCase<>(new Boolean[] { a, b }, a ^ b));
			target.set(i, a ^ b);
		}
		return Runs.state(cases, new BooleanSemantics(target));
	}

	@Test
	void primitivesEvaluateAndInvert() {
		numeric();
		GPNode program = node(new Sum(), node(new Mul(), Xn.get((byte) 0), Xn.get((byte) 1)), Constant.ONE);
		assertArrayEquals(new double[] { 3, 7, 1 }, Runs.values(program));
		assertArrayEquals(new double[] { 0, 1, -1 }, Runs.values(node(new Div(), Constant.ONE, node(new Sub(), Xn.get((byte) 0), Constant.ONE))),
				"division by zero gives 0");
		assertEquals("((X0 * X1) + 1.0)", program.makeCTree(false, true, true));

		assertArrayEquals(new Double[] { 6.0 }, new Div().invert(3.0, 0, 2.0));
		assertArrayEquals(new Double[] { 2.0 }, new Div().invert(3.0, 1, 6.0));
		assertEquals(0, new Mul().invert(0.0, 0, 0.0).length, "0 * anything is 0");
		assertArrayEquals(new Double[] { null }, new Mul().invert(5.0, 1, 0.0), "nothing times 0 gives 5");
		assertArrayEquals(new Double[] { 4.0 }, new Sum().invert(7.0, 1, 3.0));
		assertArrayEquals(new Double[] { 10.0 }, new Sub().invert(7.0, 0, 3.0));
		assertArrayEquals(new Double[] { -4.0 }, new Sub().invert(7.0, 1, 3.0));

		xor();
		GPNode x0 = InputN.get((byte) 0), x1 = InputN.get((byte) 1);
		GPNode xorProgram = node(new And(), node(new Or(), x0, x1), node(new Nand(), x0, x1));
		assertEquals("0110", ((SimpleNodeBase<?>) xorProgram).getSemantics().getValue().toString());
		assertArrayEquals(new Boolean[] { true }, new And().invert(true, 0, true));
		assertEquals(0, new And().invert(false, 0, false).length);
		assertArrayEquals(new Boolean[] { null }, new Or().invert(false, 1, true));
		assertArrayEquals(new Boolean[] { false }, new Inv().invert(true, 0));
	}

	@Test
	void classifierProgramsPickLabels() {
		List<TestCase<Byte>> cases = List.of(new TestCase<>(new Byte[] { 1, 0 }, (byte) 5),
				new TestCase<>(new Byte[] { 2, 0 }, (byte) 6), new TestCase<>(new Byte[] { 2, 1 }, (byte) 7));
		EvolutionState state = Runs.state(cases, new ByteSemantics(new byte[] { 5, 6, 7 }));
		GPNode program = node(new If(), node(new Eq(), An.get((byte) 0), Cn.get((byte) 1)), Cn.get((byte) 5), Cn.get((byte) 9));
		assertArrayEquals(new byte[] { 5, 9, 9 }, (byte[]) ((SimpleNodeBase<?>) program).getSemantics().getValue());
		SimpleNodeBase<Byte> interpolated = new ClassifierInterpolator().getProgram(state, cases);
		assertArrayEquals(new byte[] { 5, 6, 7 }, (byte[]) interpolated.getSemantics().getValue());
		assertArrayEquals(new byte[] { 2, 0 }, (byte[]) new ByteSemantics(new byte[] { 1, 2 }).counterpointTo(new ByteSemantics(new byte[] { 0, 4 })).getValue());
	}

	@Test
	void geometricOperatorsStayBetweenParents() {
		EvolutionState state = numeric();
		GPNode p1 = Xn.get((byte) 0), p2 = Xn.get((byte) 1), r = Constant.ZERO;
		// the random tree squashed to 1 / (1 + e^0) = 0.5 gives the midpoint
		assertArrayEquals(new double[] { 1.5, 2.5, 2.5 }, Runs.values(new DoubleGeometryProvider().combine(state, p1, p2, r)), 1e-12);

		List<SimpleNodeBase<?>> basis = new ArrayList<>();
		DoubleBasisConstructor constructor = new DoubleBasisConstructor();
		for (int i = 0; i < 3; i++)
			basis.add((SimpleNodeBase<?>) constructor.newRootedTree(state, null, 0, null, null, 0, 1));
		DoubleBasisProcessor processor = new DoubleBasisProcessor();
		processor.setup(state, null);
		ISemantics target = new DoubleSemantics(new double[] { 3, 7, 1 });
		assertArrayEquals(new double[] { 3, 7, 1 }, Runs.values(processor.makeLinearCombination(target, basis)), 1e-9);
		List<SimpleNodeBase<?>> programs = new ArrayList<>(List.of(Xn.get((byte) 0), Xn.get((byte) 1), Constant.ONE, Constant.TWO));
		processor.extractBasis(programs);
		assertEquals(3, programs.size(), "four programs over three cases hold at most three independent ones");

		EvolutionState boolState = xor();
		@SuppressWarnings({ "unchecked", "rawtypes" })
		List<TestCase<Boolean>> cases = ((ISemanticProblem) boolState.evaluator.p_problem).getFitnessCases();
		assertEquals("0110", new BooleanInterpolator().getProgram(boolState, cases).getSemantics().getValue().toString());
		GPNode mixed = new BooleanGeometryProvider().combine(boolState, InputN.get((byte) 0), InputN.get((byte) 1), InputN.get((byte) 0));
		assertEquals("0001", ((SimpleNodeBase<?>) mixed).getSemantics().getValue().toString(),
				"where the random tree is 1 the second parent, else the first");
	}

	private static int distinctPoints(Iterator<ISemantics> points, int count) {
		Set<ISemantics> seen = new HashSet<>();
		for (int i = 0; i < count; i++)
			seen.add(points.next());
		assertFalse(points.hasNext());
		return seen.size();
	}

	@Test
	void ballBuildersVisitEachNeighbourOnce() {
		// each of the 3^4 - 1 ways to move some of the four components one step either way
		assertEquals(80, distinctPoints(new DoubleBallBuilder().getPointsAround(new DoubleSemantics(new double[4]), 1), 80));
		assertEquals(80, distinctPoints(new ClassifierBallBuilder().getPointsAround(new ByteSemantics(new byte[4]), 1), 80));
	}

	@Test
	void selectionsFindSemanticallyUsefulParents() {
		List<TestCase<Double>> cases = List.of(new TestCase<>(new Double[] { 1.0, 2.0 }, 7.0),
				new TestCase<>(new Double[] { 2.0, 3.0 }, 10.5), new TestCase<>(new Double[] { 0.0, 5.0 }, 7.5));
		DoubleSemantics target = new DoubleSemantics(new double[] { 7, 10.5, 7.5 });
		EvolutionState state = Runs.state(cases, target);
		// the target is the mean of 0, 10 * x0, 4 * x1 and 10; 100 and x0 are no help
		Runs.population(state, new Constant(100), Constant.ZERO, node(new Mul(), new Constant(10), Xn.get((byte) 0)),
				Xn.get((byte) 0), node(new Mul(), Constant.FOUR, Xn.get((byte) 1)), new Constant(10));
		state.parameters.set(new Parameter("SGS.detector"), "ec.gp.semantic.geometry.ConvexHullDetector");
		SGS sgs = new SGS();
		sgs.setup(state, new Parameter("select.sgs"));
		Set<Integer> picked = new HashSet<>();
		for (int i = 0; i < sgs.typicalIndsProduced(); i++)
			picked.add(sgs.produce(0, state, 0));
		assertEquals(4, picked.size());
		ec.gp.semantic.geometry.ConvexHullDetector hull = new ec.gp.semantic.geometry.ConvexHullDetector();
		for (int id : picked)
			hull.addSupportPoint(((SimpleNodeBase<?>) ((GPIndividual) state.population.subpops[0].individuals[id]).trees[0].child).getSemantics());
		assertTrue(hull.isInConvexHull(target));
		assertFalse(hull.isInConvexHull(new DoubleSemantics(new double[] { 100, 7, 1 })));

		state.parameters.set(new Parameter("GST2.size"), "5");
		state.parameters.set(new Parameter("GST2.sensitivity"), "1e-6");
		GST2 gst = new GST2();
		gst.setup(state, new Parameter("select.gst2"));
		int first = gst.produce(0, state, 0), second = gst.produce(0, state, 0);
		assertNotEquals(first, second, "two semantically distinct parents");
		Runs.population(state, Constant.ONE, Constant.ONE, Constant.ONE, Constant.ONE, Constant.ONE, Constant.ONE);
		int any = gst.produce(0, state, 0);
		assertTrue(any >= 0 && any < 6, "without a distinct pair a plain tournament picks");

		state.parameters.set(new Parameter("STS.size"), "3");
		state.parameters.set(new Parameter("STS.sensitivity"), "0.5");
		STS sts = new STS();
		sts.setup(state, new Parameter("select.sts"));
		assertEquals(3, ((ExtendedStatistics) state.statistics).getExperiment().get("in_tournamentSize"));
		assertEquals(0.5, ((ExtendedStatistics) state.statistics).getExperiment().get("in_selectionSensitivity"));
	}

	@Test
	void nguyenOperatorsBreedChildren() {
		EvolutionState state = numeric();
		Runs.population(state, node(new Sum(), Xn.get((byte) 0), Constant.ONE), node(new Mul(), Xn.get((byte) 1), Constant.TWO));
		state.parameters.set(new Parameter("gp.breed.SAM.source.0"), "ec.select.TournamentSelection");
		state.parameters.set(new Parameter("select.tournament.size"), "1");
		state.parameters.set(new Parameter("gp.breed.SAM.build"), "ec.gp.semantic.geometry.DoubleBasisConstructor");
		state.parameters.set(new Parameter("gp.breed.SAM.tries"), "5");
		state.parameters.set(new Parameter("gp.breed.SAM.sensitivity"), "0.001");
		SAM sam = new SAM();
		sam.setup(state, new Parameter("pipe"));
		Individual[] children = new Individual[1];
		assertEquals(1, sam.produce(1, 1, 0, 0, children, state, 0));
		double[] mutant = Runs.values(((GPIndividual) children[0]).trees[0].child);
		for (Individual parent : state.population.subpops[0].individuals)
			assertFalse(Arrays.equals(mutant, Runs.values(((GPIndividual) parent).trees[0].child)), "a subtree was replaced");

		state.parameters.set(new Parameter("gp.breed.SSC.source.0"), "ec.select.TournamentSelection");
		state.parameters.set(new Parameter("gp.breed.SSC.source.1"), "ec.select.TournamentSelection");
		state.parameters.set(new Parameter("gp.breed.SSC.tries"), "20");
		state.parameters.set(new Parameter("gp.breed.SSC.sensitivityLow"), "0.5");
		state.parameters.set(new Parameter("gp.breed.SSC.sensitivityHigh"), "100");
		SSC ssc = new SSC();
		ssc.setup(state, new Parameter("pipe"));
		Individual[] pair = new Individual[2];
		assertEquals(2, ssc.produce(2, 2, 0, 0, pair, state, 0));
		double[] parent1 = Runs.values(((GPIndividual) state.population.subpops[0].individuals[0]).trees[0].child);
		double[] parent2 = Runs.values(((GPIndividual) state.population.subpops[0].individuals[1]).trees[0].child);
		double[] child = Runs.values(((GPIndividual) pair[0]).trees[0].child);
		assertFalse(Arrays.equals(child, parent1) && Arrays.equals(child, parent2));
	}
}

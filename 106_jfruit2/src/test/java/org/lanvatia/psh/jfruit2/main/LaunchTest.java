package org.lanvatia.psh.jfruit2.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.configuration2.ex.ConfigurationException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lanvatia.psh.jfruit2.config.ParametersFactory;
import org.lanvatia.psh.jfruit2.data.Input;
import org.rosuda.REngine.REXP;
import org.rosuda.REngine.REXPReference;
import org.rosuda.REngine.REXPString;
import org.rosuda.REngine.REngine;

/** Runs the sugar model over 24 hours at 20 °C: 10 degree-days a day above the 10 °C base. */
class LaunchTest {

	static String resource(String name) throws Exception {
		return new File(LaunchTest.class.getResource("/" + name).toURI()).getPath();
	}

	@Test
	void commandLineRunsTheModelOverTheInputFile(@TempDir Path dir) throws Exception {
		Path out = dir.resolve("result.csv");
		Launch.main(new String[] { "-p", resource("sugar.xml"), "-i", resource("sugar.csv"), "-o", out.toString() });
		List<String> lines = Files.readAllLines(out);
		assertEquals("age;dD;mSol;mSta;mSyn;cSolDM;cStaDM;cSolFM;cStaFM", lines.get(0));
		assertEquals(26, lines.size());
		String[] first = lines.get(1).split(";"), last = lines.get(25).split(";");
		assertEquals(100.0, Double.parseDouble(first[1]), 1e-9);
		assertEquals(24.0, Double.parseDouble(last[0]), 1e-9);
		assertEquals(110.0, Double.parseDouble(last[1]), 1e-6);
		assertTrue(Double.parseDouble(last[4]) > Double.parseDouble(first[4]), "synthesized sugar grows");
	}

	/** Sucrose alone splits, at 20 °C against a reference of 25 °C, with 50 kJ/mol. */
	@Test
	void sugar2TakesTheArrheniusFactorInKelvin(@TempDir Path dir) throws Exception {
		Path param = Files.writeString(dir.resolve("sugar2.xml"),
				"<parameters><jfruit2><active>3</active><age2Minute>60</age2Minute><exitOnError>false</exitOnError></jfruit2>"
				+ "<sugar2><odeMethod>4</odeMethod><s0>1</s0><cSuc0>10</cSuc0><cSor0>10</cSor0><cGlu0>10</cGlu0><cFru0>10</cFru0>"
				+ "<cSta0>10</cSta0><sigmaDM>0.5</sigmaDM><ka>0.1,0,0,0,0,0,0,0,0</ka><kb>0,0,0,0,0,0,0,0,0</kb>"
				+ "<kc>50000,0,0,0,0,0,0,0,0</kc><lambdaS>0.5</lambdaS><tRef>25</tRef></sugar2></parameters>");
		Path in = Files.writeString(dir.resolve("sugar2.csv"), "age;temp;us;rF\n0;20;0;0\n1;20;0;0\n");
		Path out = dir.resolve("result.csv");
		Launch.main(new String[] { "-p", param.toString(), "-i", in.toString(), "-o", out.toString() });
		List<String> lines = Files.readAllLines(out);
		double k = 0.1 * Math.exp(-50000 / 8.314 * (1 / 293.15 - 1 / 298.15));
		assertEquals(0.0421 * Math.exp(-k), Double.parseDouble(lines.get(2).split(";")[1]), 1e-6);
	}

	/** An R engine stand-in that only keeps what is assigned to it. */
	static class Assigned extends REngine {
		final Map<String, REXP> vars = new HashMap<>();
		REXPReference ref(String value) { return new REXPReference(this, new REXPString(value)); }
		@Override public void assign(String name, REXP value, REXP env) { vars.put(name, value); }
		@Override public REXP resolveReference(REXP ref) { return (REXP) ((REXPReference) ref).getHandle(); }
		@Override public REXP parse(String text, boolean resolve) { throw new IllegalStateException(); }
		@Override public REXP eval(REXP what, REXP where, boolean resolve) { throw new IllegalStateException(); }
		@Override public REXP get(String symbol, REXP env, boolean resolve) { throw new IllegalStateException(); }
		@Override public REXP createReference(REXP value) { throw new IllegalStateException(); }
		@Override public void finalizeReference(REXP ref) { }
		@Override public REXP getParentEnvironment(REXP env, boolean resolve) { throw new IllegalStateException(); }
		@Override public REXP newEnvironment(REXP parent, boolean resolve) { throw new IllegalStateException(); }
	}

	@Test
	void rLaunchReturnsParametersAndResultsToR() throws Exception {
		Assigned r = new Assigned();
		RLaunch launch = new RLaunch();
		launch.paramFromFile(r.ref(resource("sugar.xml")));
		launch.inputFromFile(1, 13, r.ref(resource("sugar.csv")));
		launch.run(r.ref("res"));

		assertEquals(List.of("res", "sugar"), r.vars.keySet().stream().sorted().toList());
		double[] dD = r.vars.get("res").asList().at("dD").asDoubles();
		assertEquals(13, dD.length);
		assertEquals(105.0, dD[12], 1e-6);
		assertEquals("sugar.odeMethod", r.vars.get("sugar").asList().at("name").asStrings()[3]);
	}

	@Test
	void rLaunchRefusesToRunBeforeItsParameters() {
		Assigned r = new Assigned();
		PrintStream console = System.err;
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		System.setErr(new PrintStream(text));
		try {
			new RLaunch().run(r.ref("res"));
		} finally {
			System.setErr(console);
		}
		assertTrue(text.toString().contains("Parameters must be read before calling \"run\" method"));
		assertTrue(r.vars.isEmpty());
	}

	@Test
	void rejectsMissingParametersAndUnevenInput(@TempDir Path dir) throws Exception {
		Path param = Files.writeString(dir.resolve("p.xml"),
				"<parameters><jfruit2><active>4</active><age2Minute>60</age2Minute><exitOnError>true</exitOnError></jfruit2>"
				+ "<citrate><odeMethod>3</odeMethod></citrate></parameters>");
		ParametersFactory pf = new ParametersFactory();
		pf.load(param.toFile(), null);
		ConfigurationException wrong = assertThrows(ConfigurationException.class, pf::writeAndCheck);
		assertTrue(wrong.getMessage().contains("citrate.cit0 missing"));
		assertTrue(wrong.getMessage().contains("citrate.odeMethod must be 1, 2 or 4"));

		ParametersFactory sugar = new ParametersFactory();
		sugar.load(new File(resource("sugar.xml")), null);
		sugar.writeAndCheck();
		Path uneven = Files.writeString(dir.resolve("in.csv"), "age temp w s us rF\n0 20 90 10 .5 .1\n1 20 90 10 .5 .1\n3 20 90 10 .5 .1\n");
		assertThrows(IllegalArgumentException.class, () -> new Input(sugar).fromFile(uneven.toFile(), 1, 0));
		Input input = new Input(sugar);
		input.fromFile(new File(resource("sugar.csv")), 1, 0);
		assertEquals(60.0, input.getDelta());
	}
}

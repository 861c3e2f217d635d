package pl.prirolio.put.qjunit.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.weaver.loadtime.WeavingURLClassLoader;
import org.eclipse.jdt.internal.junit.runner.IClassifiesThrowables;
import org.eclipse.jdt.internal.junit.runner.IListensToTestExecutions;
import org.eclipse.jdt.internal.junit.runner.ITestIdentifier;
import org.eclipse.jdt.internal.junit.runner.TestExecution;
import org.eclipse.jdt.internal.junit.runner.TestReferenceFailure;
import org.junit.jupiter.api.Test;

import pl.prirolio.put.qjunit.runtime.interceptor.Interceptor;

class QJUnitTestReferenceTest {

	/**
	 * Loads the example test woven with the interceptor aspect, as the weaving agent does when the
	 * tool launches the tests; the tool's own classes stay shared with this test.
	 */
	static junit.framework.Test wovenExample() throws Exception {
		String example = CartExample.class.getName();
		ClassLoader shared = new ClassLoader(QJUnitTestReferenceTest.class.getClassLoader()) {
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (name.startsWith(example))
					throw new ClassNotFoundException(name);
				return super.loadClass(name, resolve);
			}
		};
		URL tests = CartExample.class.getProtectionDomain().getCodeSource().getLocation();
		URL aspects = Interceptor.class.getProtectionDomain().getCodeSource().getLocation();
		ClassLoader weaving = new WeavingURLClassLoader(new URL[] {tests, aspects}, new URL[] {aspects}, shared);
		return (junit.framework.Test) weaving.loadClass(example).getConstructor(String.class).newInstance("testTotal");
	}

	@Test
	void learnsTheCallSitesThenRunsAndReportsEachMutant() throws Exception {
		List<String> ide = new ArrayList<>();
		List<String> mutations = new ArrayList<>();
		IListensToTestExecutions listener = new IListensToTestExecutions() {
			public void notifyTestFailed(TestReferenceFailure failure) {
				ide.add("failed " + failure.getTest().getName());
			}

			public void notifyTestStarted(ITestIdentifier test) {
				ide.add("started " + test.getName());
			}

			public void notifyTestEnded(ITestIdentifier test) {
				ide.add("ended " + test.getName());
			}
		};
		IClassifiesThrowables classifier = new IClassifiesThrowables() {
			public boolean isComparisonFailure(Throwable throwable) {
				return false;
			}

			public String getTrace(Throwable throwable) {
				return String.valueOf(throwable);
			}
		};
		// the IDE's end of the channel, on the port the launch names
		try (ServerSocket view = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			System.setProperty(MutationMessageSender.PORT, Integer.toString(view.getLocalPort()));
			// the JDT runner hands a plain execution
			new QJUnitTestReference(wovenExample()).run(new TestExecution(listener, classifier));
			try (Socket run = view.accept();
					BufferedReader lines = new BufferedReader(new InputStreamReader(run.getInputStream(), "UTF-8"))) {
				run.setSoTimeout(10_000);
				for (int i = 0; i < 3; i++)
					mutations.add(lines.readLine());
			}
		} finally {
			System.clearProperty(MutationMessageSender.PORT);
		}

		// the learning run is reported to the IDE as a normal passing test
		assertEquals(List.of("started testTotal(pl.prirolio.put.qjunit.runtime.CartExample)",
				"ended testTotal(pl.prirolio.put.qjunit.runtime.CartExample)"), ide);
		mutations.sort(null);
		assertEquals(3, mutations.size(), mutations.toString());
		String total = mutations.get(0);
		assertTrue(total.startsWith("pl.prirolio.put.qjunit.runtime.CartExample;testTotal;CartExample.java;"), total);
		// learned 5; the int provider answers 0, 1, -1: 0 and -1 fail the sign check, 1 survives
		assertTrue(total.endsWith(";int pl.prirolio.put.qjunit.runtime.CartExample.Cart.total();3;3 1 5;4 SIRP4 SIRP4 SIRP;"
				+ "3 1 03 1 14 2 -1;7 failure2 ok7 failure;36 junit.framework.AssertionFailedError1  36 junit.framework.AssertionFailedError;1 01 01 0"), total);
		String owner = mutations.get(1);
		// learned "ann"; null fails assertNotNull
		assertTrue(owner.endsWith(";String pl.prirolio.put.qjunit.runtime.CartExample.Cart.owner();8;5 3 ann;4 SORP;6 4 null;7 failure;"
				+ "36 junit.framework.AssertionFailedError;1 0"), owner);
		String items = mutations.get(2);
		// learned [tea] (a JDK list, which is written as UNAVAILABLE); null errs, the emptied list
		// fails, the list with an element added and the proxy answering false survive
		assertTrue(items.endsWith(";List pl.prirolio.put.qjunit.runtime.CartExample.Cart.items();8;14 11 UNAVAILABLE;"
				+ "4 SORP2 EC4 AETL4 NAMP;6 4 null14 11 UNAVAILABLE14 11 UNAVAILABLE14 11 UNAVAILABLE;5 error7 failure2 ok2 ok;"
				+ "71 Cannot invoke \"java.util.List.isEmpty()\" because \"<parameter2>\" is null36 junit.framework.AssertionFailedError1  1  ;"
				+ "1 01 01 01 0"), items);
	}
}

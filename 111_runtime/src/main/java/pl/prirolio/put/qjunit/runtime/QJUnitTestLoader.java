package pl.prirolio.put.qjunit.runtime;

import org.eclipse.jdt.internal.junit.runner.ITestReference;
import org.eclipse.jdt.internal.junit.runner.RemoteTestRunner;
import org.eclipse.jdt.internal.junit.runner.junit3.JUnit3TestLoader;
import org.eclipse.jdt.internal.junit.runner.junit3.JUnit3TestReference;

/**
 * The test loader of a mutation run, named by the launch's -testLoaderClass: the JUnit 3 tests
 * load as usual and run as QJUnitTestReference.
 */
public class QJUnitTestLoader extends JUnit3TestLoader {
	public ITestReference[] loadTests(Class<?>[] testClasses, String testName, String[] failureNames,
			String[] packages, String[][] includeExcludeTags, String uniqueId, RemoteTestRunner listener) {
		ITestReference[] tests = super.loadTests(testClasses, testName, failureNames, packages, includeExcludeTags,
				uniqueId, listener);
		for (int i = 0; i < tests.length; i++)
			tests[i] = new QJUnitTestReference(((JUnit3TestReference) tests[i]).getTest());
		return tests;
	}
}

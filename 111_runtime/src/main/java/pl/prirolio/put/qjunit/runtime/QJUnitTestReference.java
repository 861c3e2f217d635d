package pl.prirolio.put.qjunit.runtime;

import junit.framework.Test;

import org.eclipse.jdt.internal.junit.runner.FailedComparison;
import org.eclipse.jdt.internal.junit.runner.IClassifiesThrowables;
import org.eclipse.jdt.internal.junit.runner.IListensToTestExecutions;
import org.eclipse.jdt.internal.junit.runner.IStopListener;
import org.eclipse.jdt.internal.junit.runner.TestExecution;
import org.eclipse.jdt.internal.junit.runner.TestReferenceFailure;
import org.eclipse.jdt.internal.junit.runner.junit3.JUnit3TestReference;

import pl.prirolio.put.qjunit.runtime.interceptor.InterceptorUtil;

/**
 * A JUnit 3 test run for mutation: each test case is learned, then rerun per mutant, and the
 * outcome reported through a MutationTestListener.
 */
public class QJUnitTestReference extends JUnit3TestReference {

	public QJUnitTestReference(Test test) {
		super(test);
	}

	public void run(TestExecution execution) {
		InterceptorUtil.INSTANCE.setResponseProviderFactory(new QJUnitResponseProviderFactory());
		final NextGenTestResult testResult = new NextGenTestResult();
		testResult.addListener(new MutationTestListener(execution));
		execution.addStopListener(new IStopListener() {
			public void stop() {
				testResult.stop();
			}
		});
		getTest().run(testResult);
	}

	public void sendFailure(Throwable throwable, IClassifiesThrowables classifier, String status,
			IListensToTestExecutions notified) {
		TestReferenceFailure failure = new TestReferenceFailure(getIdentifier(), status, classifier.getTrace(throwable));
		if (classifier.isComparisonFailure(throwable)) {
			failure.setComparison(new FailedComparison((String) getField(throwable, "fExpected"),
					(String) getField(throwable, "fActual")));
		}
		notified.notifyTestFailed(failure);
	}
}

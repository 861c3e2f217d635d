package pl.prirolio.put.qjunit.runtime;

import junit.framework.Test;

import org.eclipse.jdt.internal.junit.runner.FailedComparison;
import org.eclipse.jdt.internal.junit.runner.IClassifiesThrowables;
import org.eclipse.jdt.internal.junit.runner.IListensToTestExecutions;
import org.eclipse.jdt.internal.junit.runner.IStopListener;
import org.eclipse.jdt.internal.junit.runner.MessageSender;
import org.eclipse.jdt.internal.junit.runner.TestExecution;
import org.eclipse.jdt.internal.junit.runner.TestReferenceFailure;
import org.eclipse.jdt.internal.junit.runner.junit3.JUnit3TestReference;

import pl.prirolio.put.qjunit.runtime.interceptor.InterceptorUtil;

/**
 * A JUnit 3 test run for mutation: each test case is learned, then rerun per mutant, and the
 * outcome reported through a MutationTestListener.
 */
public class QJUnitTestReference extends JUnit3TestReference {
	/** One channel to the IDE for the whole test run. */
	private static MessageSender ideSender;

	public QJUnitTestReference(Test test) {
		super(test);
	}

	public void run(TestExecution execution) {
		InterceptorUtil.INSTANCE.setResponseProviderFactory(new QJUnitResponseProviderFactory());
		final NextGenTestResult testResult = new NextGenTestResult();
		testResult.addListener(new MutationTestListener(mutationExecution(execution)));
		execution.addStopListener(new IStopListener() {
			public void stop() {
				testResult.stop();
			}
		});
		getTest().run(testResult);
	}

	/**
	 * The JDT runner hands a plain execution: when the launch names the IDE's port, the results go
	 * there.
	 */
	private static synchronized TestExecution mutationExecution(TestExecution execution) {
		Integer port = Integer.getInteger(MutationMessageSender.PORT);
		if (execution instanceof MutationTestExecution || port == null)
			return execution;
		if (ideSender == null)
			ideSender = new MutationMessageSender(port.intValue());
		return new MutationTestExecution(execution.getListener(), execution.getClassifier(), ideSender);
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

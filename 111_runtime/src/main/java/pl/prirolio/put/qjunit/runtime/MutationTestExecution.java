/*
 * Extends the JDT runner's TestExecution with a second MessageSender, so code holding the
 * execution can reach the mutation-results channel through getMutationSender while the listener
 * and classifier work as in the base class.
 */
package pl.prirolio.put.qjunit.runtime;

import org.eclipse.jdt.internal.junit.runner.IClassifiesThrowables;
import org.eclipse.jdt.internal.junit.runner.IListensToTestExecutions;
import org.eclipse.jdt.internal.junit.runner.MessageSender;
import org.eclipse.jdt.internal.junit.runner.TestExecution;

/**
 * A test execution that also carries the channel the mutation results go to.
 */
public class MutationTestExecution extends TestExecution {
	private final MessageSender mutationSender;

	public MutationTestExecution(IListensToTestExecutions listener, IClassifiesThrowables classifier,
			MessageSender mutationSender) {
		super(listener, classifier);
		this.mutationSender = mutationSender;
	}

	public MessageSender getMutationSender() {
		return mutationSender;
	}
}

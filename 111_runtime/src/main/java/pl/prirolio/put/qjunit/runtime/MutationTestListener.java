/*
 * Reports JUnit 3 test events in one of two modes. Normally each start, end, error and failure
 * goes to the runner's IListensToTestExecutions, with an identifier built from a
 * QJUnitTestReference. Between startMutations and endMutations it instead records one result and
 * one message per finished run in two parallel lists. endMutations then hands these, in recorded
 * order, to each MutationInfo and sends one line per info through the mutation sender.
 */
package pl.prirolio.put.qjunit.runtime;

import java.util.ArrayList;
import java.util.List;

import junit.framework.AssertionFailedError;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestListener;

import org.eclipse.jdt.internal.junit.runner.IClassifiesThrowables;
import org.eclipse.jdt.internal.junit.runner.IListensToTestExecutions;
import org.eclipse.jdt.internal.junit.runner.ITestIdentifier;
import org.eclipse.jdt.internal.junit.runner.MessageSender;
import org.eclipse.jdt.internal.junit.runner.TestExecution;

public class MutationTestListener implements TestListener {
	/**
	 * Queues filled by endTest in mutation mode and drained from the front by endMutations; entry
	 * k of results belongs with entry k of messages.
	 */
	private List results= new ArrayList();
	/**
	 * Result of the run in progress, null until an error or failure is reported.
	 */
	private String result= null;
	
	private List messages= new ArrayList();
	private String message= null;
	
	private boolean fMutationMode= false;
	private MessageSender mutationSender;

	private final IListensToTestExecutions fNotified;

	private final IClassifiesThrowables fClassifier;
	
	public MutationTestListener(TestExecution execution) {
		fNotified= execution.getListener();
	    fClassifier= execution.getClassifier();
		// Only a MutationTestExecution supplies a sender; otherwise mutationSender stays null and
		// endMutations sends nothing.
		if (execution instanceof MutationTestExecution)
			mutationSender= ((MutationTestExecution)execution).getMutationSender();
	}

	/* (non-Javadoc)
	 * @see junit.framework.TestListener#addError(junit.framework.Test, java.lang.Throwable)
	 */
	public void addError(Test test, Throwable t) {
		if (fMutationMode) {
			this.result= "error";
			this.message= t.getMessage();
			// A throwable with no text falls back to its class name, so a bare
			// NullPointerException records "java.lang.NullPointerException".
			if (this.message == null || this.message.equals(""))
				this.message= t.getClass().getName();
		} else
			newReference(test).sendFailure(t, fClassifier, "%ERROR  ", fNotified);
	}

	/* (non-Javadoc)
	 * @see junit.framework.TestListener#addFailure(junit.framework.Test, junit.framework.AssertionFailedError)
	 */
	public void addFailure(Test test, AssertionFailedError t) {
		if (fMutationMode) {
			this.result= "failure";
			this.message= t.getMessage();
			if (this.message == null || this.message.equals(""))
				this.message= t.getClass().getName();
		} else
			newReference(test).sendFailure(t, fClassifier, "%FAILED ", fNotified);
	}

	/* (non-Javadoc)
	 * @see junit.framework.TestListener#endTest(junit.framework.Test)
	 */
	public void endTest(Test test) {
		if (fMutationMode) {
			// A run that reported neither error nor failure counts as "ok" with message " ". Other
			// messages are escaped so they cannot contain ';' or line breaks.
			this.result= (this.result == null) ? "ok" : this.result;
			this.message= (this.message == null) ? " " : ObjectSerializer.escape(this.message);
			
			this.results.add(this.result);
			this.messages.add(this.message);
			
			// Cleared so the next run starts as "ok" unless it reports a problem.
			this.result= null;
			this.message= null;
		} else {
			fNotified.notifyTestEnded(id(test));
		}
	}

	/* (non-Javadoc)
	 * @see junit.framework.TestListener#startTest(junit.framework.Test)
	 */
	public void startTest(Test test) {
		if (! fMutationMode) {
			fNotified.notifyTestStarted(id(test));
		}
	}

	public void startMutations(Test test) {
		fMutationMode= true;
	}
	
	public void endMutations(Test test, MutationInfo[] infos) {
		fMutationMode= false;
		
		TestCase tc= (TestCase)test;
		
		if (mutationSender == null)
			return;
		
		for (int i= 0; i < infos.length; i++) {
			MutationInfo info= infos[i];
			String[] infoResults= new String[info.getGenerated().length];
			String[] infoMessages= new String[info.getGenerated().length];
			long[] infoTimings= new long[info.getGenerated().length];
			for (int j= 0; j < infoResults.length; j++) {
				// Takes as many queued entries as this info has generated responses. With infos of
				// 2 and 3 responses, the first gets runs 1-2 and the second runs 3-5. This relies
				// on exactly one endTest per generated response.
				infoResults[j]= (String)this.results.remove(0);
				infoMessages[j]= (String)this.messages.remove(0);
				// timing is not measured
				infoTimings[j]= 0;
			}
			
			info.setResults(infoResults);
			info.setMessages(infoMessages);
			info.setTiming(infoTimings);
			
			
			// Fields are joined with ';', which is why messages were escaped.
			String message= tc.getClass().getName()+";"+tc.getName()+";"+info.toString();
			
			mutationSender.sendMessage(message);
			mutationSender.flush();
		}
	}
	
	private ITestIdentifier id(Test test) {
		QJUnitTestReference reference= newReference(test);
		return reference.getIdentifier();
	}
	private QJUnitTestReference newReference(Test test) {
		return new QJUnitTestReference(test);
	}

}

/*
 * Runs each TestCase once normally, then repeatedly with substituted responses, to report how the
 * test reacts to each. The first run happens after InterceptorUtil.learn() and is reported to
 * listeners as usual. After mock(), listeners are switched to mutation mode, and every response
 * provider that still has responses is made current while the test is rerun once per response.
 * Each such provider yields a MutationInfo, and the collected infos go to endMutations.
 */
package pl.prirolio.put.qjunit.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestResult;

import pl.prirolio.put.qjunit.response.DecoratedResponseProvider;
import pl.prirolio.put.qjunit.runtime.interceptor.InterceptorUtil;
import pl.prirolio.put.qjunit.runtime.interceptor.ResponseProvider;

public class NextGenTestResult extends TestResult {
	
	protected void run(TestCase test) {
		InterceptorUtil.INSTANCE.learn();
		super.run(test);
		
		InterceptorUtil.INSTANCE.mock();
		// mutation mode
		startMutations(test);

		ResponseProvider[] rps= InterceptorUtil.INSTANCE.getResponseProviders();
		List infos= new ArrayList(rps.length);
		for (int i= 0; i < rps.length; i++) {
			DecoratedResponseProvider rp= (DecoratedResponseProvider)rps[i];
			if (rp.hasNextResponse()) {
				MutationInfo info= createInfo(rp);

				InterceptorUtil.INSTANCE.setCurrentProvider(rp);
				
				// Each pass advances the provider, records it as generated and reruns the test.
				// Any Throwable is discarded, so one failing response does not stop the rest.
				while(rp.hasNextResponse()) {
					try {
						rp.next();
						info.addGenerator(rp.getName());
						info.addGenerated(rp);
						
						super.run(test);
					}
					catch (Throwable e) {}
				}

				// Failures in dispose are ignored so later providers still run.
				try {
					rp.dispose();
				}
				catch (Throwable e) { }
				
				infos.add(info);
			}
		}

		endMutations(test, (MutationInfo[])infos.toArray(new MutationInfo[infos.size()]));
	}

	protected MutationInfo createInfo(DecoratedResponseProvider rp) {
		MutationInfo info= new MutationInfo();
		info.setResponseType(rp.getType());

		InterceptorUtil.JoinPointInfo location= InterceptorUtil.INSTANCE.getJoinPointInfo(rp);
		info.setFileName(location.fileName);
		info.setLine(location.line);
		info.setSignature(location.signature);
		info.setLearned(rp.getLearnedResponses());
		return info;
	}
	
	protected void startMutations(Test test) {
		// Only MutationTestListener instances are switched. Other registered listeners still get
		// the start and end events of every rerun through super.run.
		Enumeration e= Collections.enumeration(fListeners);
		while (e.hasMoreElements()) {
			Object listener= e.nextElement();
			if (listener instanceof MutationTestListener) {
				((MutationTestListener)listener).startMutations(test);
			}
		}
	}

	protected void endMutations(Test test, MutationInfo[] info) {
		Enumeration e= Collections.enumeration(fListeners);
		while (e.hasMoreElements()) {
			Object listener= e.nextElement();
			if (listener instanceof MutationTestListener) {
				((MutationTestListener)listener).endMutations(test, info);
			}
		}
	}
	
}

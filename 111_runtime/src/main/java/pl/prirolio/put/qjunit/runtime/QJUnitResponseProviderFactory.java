/*
 * Answers the interceptor's per-site requests for response providers, one method per return type,
 * each returning a new provider for the call site named by the join point. Only the object method
 * reads the join point, taking the called Method and its declared return type for the operators
 * that need them. QJUnitTestReference installs an instance at the start of each run, so these
 * choices decide which mutants every test sees.
 */
package pl.prirolio.put.qjunit.runtime;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.lang.reflect.MethodSignature;

import pl.prirolio.put.qjunit.response.providers.EmptyResponseProvider;
import pl.prirolio.put.qjunit.response.providers.OperatorsResponseProvider;
import pl.prirolio.put.qjunit.response.providers.StaticIntResponseProvider;
import pl.prirolio.put.qjunit.response.providers.operators.AddElementToList;
import pl.prirolio.put.qjunit.response.providers.operators.EmptyCollection;
import pl.prirolio.put.qjunit.response.providers.operators.IteratorSkip;
import pl.prirolio.put.qjunit.response.providers.operators.NullAllMethodsProxy;
import pl.prirolio.put.qjunit.response.providers.operators.ObjectInsteadOfNull;
import pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator;
import pl.prirolio.put.qjunit.response.providers.operators.ZeroAllPrimitiveFields;
import pl.prirolio.put.qjunit.runtime.interceptor.ResponseProvider;
import pl.prirolio.put.qjunit.runtime.interceptor.ResponseProviderFactory;

/**
 * The providers the runner mutates with: int sites answer 0, 1 and -1; object sites answer null,
 * then the learned object emptied, grown, advanced, zeroed, built in place of null or proxied; the
 * other types get no alternative responses.
 */
public class QJUnitResponseProviderFactory implements ResponseProviderFactory {

	public ResponseProvider createIntResponseProvider(StaticPart joinPoint) {
		// A new array per site, so no two providers share one; the test expects the responses
		// generated in this order.
		return new StaticIntResponseProvider(new int[] {0, 1, -1});
	}

	public ResponseProvider createObjectResponseProvider(StaticPart joinPoint) {
		// The cast holds only when the join point's signature is a method's; any other kind throws
		// ClassCastException before a provider exists.
		MethodSignature call = (MethodSignature) joinPoint.getSignature();
		Method method = call.getMethod();
		Class type = call.getReturnType();
		// null is a fixed first response and the operators follow in this order. The test shows a
		// String site getting only null and a List site only some operators, so not every operator
		// yields a response for every return type.
		return new OperatorsResponseProvider(new Object[] {null}, new ObjectMutationOperator[] {new EmptyCollection(method),
				new AddElementToList(method), new IteratorSkip(method), new ZeroAllPrimitiveFields(),
				new ObjectInsteadOfNull(type), new NullAllMethodsProxy(type)});
	}

	public ResponseProvider createBooleanResponseProvider(StaticPart joinPoint) {
		return new EmptyResponseProvider();
	}

	public ResponseProvider createCharResponseProvider(StaticPart joinPoint) {
		return new EmptyResponseProvider();
	}

	public ResponseProvider createByteResponseProvider(StaticPart joinPoint) {
		return new EmptyResponseProvider();
	}

	public ResponseProvider createFloatResponseProvider(StaticPart joinPoint) {
		return new EmptyResponseProvider();
	}

	public ResponseProvider createDoubleResponseProvider(StaticPart joinPoint) {
		return new EmptyResponseProvider();
	}

	public ResponseProvider createLongResponseProvider(StaticPart joinPoint) {
		return new EmptyResponseProvider();
	}

	public ResponseProvider createShortResponseProvider(StaticPart joinPoint) {
		return new EmptyResponseProvider();
	}
}

package pl.prirolio.put.qjunit.runtime;

import org.aspectj.lang.JoinPoint.StaticPart;

import pl.prirolio.put.qjunit.response.providers.EmptyResponseProvider;
import pl.prirolio.put.qjunit.response.providers.StaticIntResponseProvider;
import pl.prirolio.put.qjunit.response.providers.StaticObjectResponseProvider;
import pl.prirolio.put.qjunit.runtime.interceptor.ResponseProvider;
import pl.prirolio.put.qjunit.runtime.interceptor.ResponseProviderFactory;

/**
 * The providers the runner mutates with: int sites answer 0, 1 and -1, object sites null; the
 * other types get no alternative responses.
 */
public class QJUnitResponseProviderFactory implements ResponseProviderFactory {

	public ResponseProvider createIntResponseProvider(StaticPart joinPoint) {
		return new StaticIntResponseProvider(new int[] {0, 1, -1});
	}

	public ResponseProvider createObjectResponseProvider(StaticPart joinPoint) {
		return new StaticObjectResponseProvider(new Object[] {null});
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

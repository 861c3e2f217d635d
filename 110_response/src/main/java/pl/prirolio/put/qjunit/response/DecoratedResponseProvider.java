package pl.prirolio.put.qjunit.response;

import pl.prirolio.put.qjunit.runtime.interceptor.ResponseProvider;

/**
 * A response provider that also reports the short name of its mutation operator.
 */
public interface DecoratedResponseProvider extends ResponseProvider {
	/**
	 * Get the name of the mutating operator, strategy is using.
	 * @return name (short form) of operator 
	 */
	public String getName();
	
}

/*
 * Contract for reading and writing job execution state; implementations are AutoCloseable and take
 * untyped runtime, context and document objects.
 */
package com.alvero.contracts.boomi;

import java.util.Map;
import java.util.Properties;

public interface IBoomiExecution extends AutoCloseable {
	public void initialize(Object runtime) throws Exception;

	public Map<String, String> getDocumentMetaData(Object context, int tracked, int inputs) throws Exception;

	public Properties getDocumentProperties(Object context, int tracked, int inputs);

	/**
	 * Builds a BoomiExecution from the five untyped platform objects passed in.
	 */
	public BoomiExecution parseExecution(Object context, Object service, Object runtime,
			Object document, Object message) throws Exception;

	public void setProcessProperty(String key, String value);

	public String getProcessProperty(String key);

	public Properties getTaskProperties(int tracked);
}

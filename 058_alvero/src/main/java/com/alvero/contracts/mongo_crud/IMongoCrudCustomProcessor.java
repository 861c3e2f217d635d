/*
 * Callback that runs a custom CRUD request with the given processor.
 */
package com.alvero.contracts.mongo_crud;

public interface IMongoCrudCustomProcessor {
	public void processCustomRequest(IMongoCrudProcessor processor, MongoCrudCustomRequest msg) throws Exception;
}

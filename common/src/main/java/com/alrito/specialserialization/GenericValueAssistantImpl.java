/*
 * Forwards each call to the one provider fixed at construction. Reads and writes that throw the
 * checked IOException rethrow it as UncheckedIOException with the original as cause, so callers
 * need not declare it. The class lookup, toJSON and the two login-info calls pass straight
 * through.
 */
package com.alrito.specialserialization;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import com.alrito.common.flatobjects.IServiceRequest;
import com.alrito.common.flatobjects.JSONAndDTOProvider;

/** JSON and DTO services for the framework, through the provider that the running layer hands in. */
public class GenericValueAssistantImpl {

	/**
	 * Final and not checked for null: a null provider fails with NullPointerException at the first
	 * call.
	 */
	private final JSONAndDTOProvider provider;

	public GenericValueAssistantImpl(JSONAndDTOProvider provider) {
		this.provider = provider;
	}

	public Class getDTOClassFor(String entityType) {
		return provider.getDTOClassFor(entityType);
	}

	@SuppressWarnings("unchecked")
	public <T> T readJSON(String json, Class<T> klass) {
		try {
			// Unchecked cast: the type is not verified here, so a mismatch shows up as
			// ClassCastException where the caller uses the value; the same holds for the list and
			// file reads below.
			return (T) provider.readJSON(json, klass);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> readListJSON(String json, Class<T> elementClass) {
		try {
			return (List<T>) provider.readListJSON(json, elementClass);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T readAsJSONFromFile(String fileName, Class<T> klass) {
		try {
			return (T) provider.readJSONFromFile(fileName, klass);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String toJSON(Object o) {
		return provider.toJSON(o);
	}

	public void writeAsJSONToFile(Object o, String fileName) {
		try {
			// new File resolves a relative name against the process's working directory, whereas
			// the file read passes the name to the provider as a String.
			provider.writeAsJSONToFile(o, new File(fileName));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void writeAsPrettyJSONToFile(Object o, String fileName) {
		try {
			provider.writeAsPrettyJSONToFile(o, new File(fileName));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void setCurrentLoginInfoFromRequest(IServiceRequest request) {
		provider.setCurrentLoginInfoFromRequest(request);
	}

	public void cleanupCurrentLoginInfo() {
		provider.cleanupCurrentLoginInfo();
	}
}

/*
 * Unchecked exception carrying only a message, for an import record that already exists.
 */
package com.alrito.baseimporter.importer;

public class ImportRecordAlreadyExistsException extends RuntimeException {

	public ImportRecordAlreadyExistsException(String message) {
		super(message);
	}

}

/*
 * Unchecked exception carrying only a message, for an import record that is not found.
 */
package com.alrito.baseimporter.importer;

public class ImportRecordNotFoundException extends RuntimeException {

	public ImportRecordNotFoundException(String message) {
		super(message);
	}

}

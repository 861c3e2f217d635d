package com.alrito.common.flatobjects;

import java.io.File;
import java.io.IOException;

/** What the running layer supplies for JSON and DTO classes; the layer hands in its own at start. */
public interface JSONAndDTOProvider {

	Class getDTOClassFor(String entityType);

	Object readJSON(String jsonData, Class klass) throws IOException;

	Object readJSONFromFile(String fileName, Class klass) throws IOException;

	String toJSON(Object o);

	Object readListJSON(String jsonData, Class listElementsClass) throws IOException;

	void writeAsJSONToFile(Object o, File file) throws IOException;

	void writeAsPrettyJSONToFile(Object o, File file) throws IOException;

	void setCurrentLoginInfoFromRequest(IServiceRequest request);

	void cleanupCurrentLoginInfo();
}

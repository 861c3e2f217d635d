package com.alrito.common.utils.importer.parser;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipFile;

import com.alrito.common.Pair;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.utils.importer.data.DataRecord;

/**
 * What an importer needs from the layer it imports into: finding, creating and saving records,
 * metadata, files, the import's options, and the result it ends with (T).
 */
public interface RecordImportHelper<T> {

	Object findByID(String entityType, String id);

	Object findByBusinessCode(String entityType, String code);

	Object findRefByBusinessCode(String entityType, String code);

	Object createNew(String entityType);

	String saveDraft(FlatObject object);

	String saveAndCommit(FlatObject object);

	NaMaMetaData getEntityMetada(String entityType);

	Object getFile(Pair<File, String> file);

	Pair<File, String> findUploadedFile(String uploadId);

	ZipFile getAttachments();

	String evaluateValue(String value);

	boolean isAdd();

	/** Whether a record that is not found is added; the import's option unless a helper decides per record. */
	default boolean isAdd(DataRecord record) {
		return isAdd();
	}

	boolean isUpdate();

	default boolean isUpdate(DataRecord record) {
		return isUpdate();
	}

	boolean isAddToCurrentLines();

	boolean isIgnoreUnfoundRefs();

	boolean isContinueOnErrors();

	boolean isSaveAsDraft();

	default boolean isSaveAsDraft(DataRecord record) {
		return isSaveAsDraft();
	}

	boolean shouldReceiveException(Exception e);

	/** Whether a record's errors from an exception join the list of all errors. */
	default boolean shouldAddExceptionErrorsToList(Exception e) {
		return true;
	}

	Set<String> checkWriteAccess(DataRecord record, FlatObject target, boolean isNewObject);

	void fieldsLeftUnchanged(DataRecord record, Set<String> fieldIds);

	T success();

	T failure(List<NaMaError> errors);

	T finish(T result);

	T finish(List<NaMaError> errors);
}

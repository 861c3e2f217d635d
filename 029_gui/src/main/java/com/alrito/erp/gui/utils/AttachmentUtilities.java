/*
 * Walks a FlatObject tree and, for each updated, not removed DTOFileAttachmentInfo value, loads
 * the temp file's bytes and length into the "data" and "dataLength" fields of the object holding
 * it. It returns the dotted paths of the refreshed fields, such as "order.doc" for key "doc" under
 * "order". A thread-local list gathers these paths during recursion, so the private overloads only
 * work when reached from the public entry.
 */
package com.alrito.erp.gui.utils;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOLargeData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AttachmentUtilities {

	/**
	 * Set by the public entry and removed in its finally block, so the list never outlives one
	 * call.
	 */
	private static final ThreadLocal<List<String>> updatedFieldIds = new ThreadLocal<List<String>>();

	public static List<String> updateFileAttachmentData(FlatObject fobj) {
		ArrayList<String> lst = new ArrayList<String>();
		updatedFieldIds.set(lst);
		try {
			updateFileAttachmentData(fobj, "");
		} finally {
			updatedFieldIds.remove();
		}
		return lst;
	}

	private static void updateFileAttachmentData(FlatObject fobj, String prefix) {
		if (ObjectChecker.isEmptyOrNull(fobj))
			return;
		// The entries are copied first so that the loop does not walk the live map while
		// setFieldValue writes to the same object.
		Object[] array = fobj.getValuesMap().entrySet().toArray();
		for (int i = 0; i < array.length; i++) {
			Map.Entry<String, Object> ve = (Map.Entry<String, Object>) array[i];
			Object value = ve.getValue();
			String fieldId = prefix + ve.getKey();
			processObject(fobj, value, fieldId);
		}
	}

	private static void processObject(FlatObject fobj, Object value, String fieldId) {
		if (value instanceof FlatObjectList) {
			updateFileAttachmentData((FlatObjectList) value, fieldId + ".");
		} else if (value instanceof FlatObject) {
			updateFileAttachmentData((FlatObject) value, fieldId + ".");
		} else if (value instanceof DTOFileAttachmentInfo) {
			if (fobj == null) {
				return;
			}
			if (updateFileAttachmentData(fobj, (DTOFileAttachmentInfo) value)) {
				updatedFieldIds.get().add(fieldId);
			}
		}
	}

	/**
	 * Only an object with no actual class name, or one of class DTOLargeData, gets updated.
	 */
	private static boolean updateFileAttachmentData(FlatObject fobj, DTOFileAttachmentInfo value) {
		if (ObjectChecker.isNotEmptyOrNull(fobj.getActualClassName())
				&& !DTOLargeData.class.getName().equals(fobj.getActualClassName())) {
			return false;
		}
		if (value != null && !value.isRemoved() && value.isUpdated()) {
			fobj.setFieldValue("data", TempFilesUtils.readFileDataById(value.getFileId()));
			fobj.setFieldValue("dataLength", TempFilesUtils.getAttachmentLength(value.getFileId()));
			return true;
		}
		return false;
	}

	private static void updateFileAttachmentData(FlatObjectList value, String string) {
		if (value != null && value.getList() != null) {			
			for (Object o : value.getList()) {
				// List items get a null parent, so an attachment sitting directly in a list is
				// skipped, and nested objects reuse the list's prefix with no index.
				processObject(null, o, string);
			}
			return;
		}
	}

}

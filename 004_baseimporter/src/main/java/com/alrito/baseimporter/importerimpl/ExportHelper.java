/*
 * Hooks an exporter calls: addAttachment takes attachment info and returns a string. The default
 * methods decide which entity types are masters, turn reference names on and turn field reordering
 * off.
 */
package com.alrito.baseimporter.importerimpl;

import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.common.utilities.CommonDTOClassCalculator;

public interface ExportHelper {
	String addAttachment(DTOFileAttachmentInfo info);

	default boolean isMaster(String entityType) {
		return CommonDTOClassCalculator.isMaster(entityType);
	}

	default boolean shouldAddReferenceName() {
		return true;
	}

	default boolean shouldReorderRecordFields() {
		return false;
	}
}

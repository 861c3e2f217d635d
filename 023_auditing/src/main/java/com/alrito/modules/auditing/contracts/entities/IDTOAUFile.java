/*
 * Contract for attaching an auditing file reference through doSetAudingFile.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

public interface IDTOAUFile {
	void doSetAudingFile(EntityReferenceData auditingFile);
}

/*
 * Service proxy typed to DTOAUAuditingFile and EntityReferenceData; its no-argument constructor
 * passes the entity name "AUAuditingFile" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUAuditingFile;

public class AUAuditingFileWS extends BaseEntityServiceProxy<DTOAUAuditingFile, EntityReferenceData> {
	public AUAuditingFileWS() {
		super("AUAuditingFile");
	}
}

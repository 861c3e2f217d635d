package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.basic.contracts.entities.DTORecordImportList;

/**
 * Client proxy for RecordImportList; the base receives the DTO name without its prefix.
 */
public class RecordImportListWS extends BaseEntityServiceProxy<DTORecordImportList, EntityReferenceData> {
	public RecordImportListWS() {
		super("RecordImportList");
	}
}

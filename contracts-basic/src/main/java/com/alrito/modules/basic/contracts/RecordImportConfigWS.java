package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.basic.contracts.entities.DTORecordImportConfig;

/**
 * Client proxy for RecordImportConfig; the base receives the DTO name without its prefix.
 */
public class RecordImportConfigWS extends BaseEntityServiceProxy<DTORecordImportConfig, EntityReferenceData> {
	public RecordImportConfigWS() {
		super("RecordImportConfig");
	}
}

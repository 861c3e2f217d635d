package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.util.List;

public interface IDTOQualityDoc {

	List fetchDetails();

	Integer getOperationSeq();

	EntityReferenceData getQualityEngineer();

	EntityReferenceData getFromDoc();

	// Only a document made for a production order has one.
	default EntityReferenceData fetchProductionOrder() {
		return null;
	}
}

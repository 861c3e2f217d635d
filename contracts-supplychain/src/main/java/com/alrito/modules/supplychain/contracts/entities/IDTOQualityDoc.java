package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.util.List;

public interface IDTOQualityDoc {

	List fetchDetails();

	Integer getOperationSeq();

	EntityReferenceData getQualityEngineer();
}

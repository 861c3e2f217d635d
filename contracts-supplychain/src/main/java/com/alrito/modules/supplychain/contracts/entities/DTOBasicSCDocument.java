package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOBasicSCDocument extends DocumentFileDTO implements Serializable {

	private Integer asyncErrorsCount;
	private Integer asyncRemainingCount;
	private Boolean hasAsyncErrors;
	private BaseEntityDTO subsidiary;
	private EntityReferenceData warehouse;

	public Integer getAsyncErrorsCount() {
		return asyncErrorsCount;
	}

	public void setAsyncErrorsCount(Integer asyncErrorsCount) {
		this.asyncErrorsCount = asyncErrorsCount;
	}

	public Integer getAsyncRemainingCount() {
		return asyncRemainingCount;
	}

	public void setAsyncRemainingCount(Integer asyncRemainingCount) {
		this.asyncRemainingCount = asyncRemainingCount;
	}

	public Boolean getHasAsyncErrors() {
		return hasAsyncErrors;
	}

	public void setHasAsyncErrors(Boolean hasAsyncErrors) {
		this.hasAsyncErrors = hasAsyncErrors;
	}

	public BaseEntityDTO getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(BaseEntityDTO subsidiary) {
		this.subsidiary = subsidiary;
	}

	public EntityReferenceData getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}

	public List<DTOBasicSCDocumentLine> fetchLines() {
		return null;
	}
}

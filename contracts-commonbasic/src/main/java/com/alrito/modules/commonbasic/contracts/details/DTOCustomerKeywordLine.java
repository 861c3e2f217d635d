package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCustomerKeywordLine extends DTODetailLineWithAdditional implements Serializable {

	private Boolean deleteWithSave;

	public Boolean getDeleteWithSave() {
		return deleteWithSave;
	}

	public void setDeleteWithSave(Boolean deleteWithSave) {
		this.deleteWithSave = deleteWithSave;
	}
}

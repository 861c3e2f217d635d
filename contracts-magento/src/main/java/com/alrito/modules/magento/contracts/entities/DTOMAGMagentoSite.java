package com.alrito.modules.magento.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOMAGMagentoSite extends MasterFileDTO implements Serializable {

	private EntityReferenceData syncSysFields;

	public EntityReferenceData getSyncSysFields() {
		return syncSysFields;
	}

	public void setSyncSysFields(EntityReferenceData syncSysFields) {
		this.syncSysFields = syncSysFields;
	}
}

/*
 * Serializable, JAXB-bound master-file transfer object that links a record to two entity
 * references, a driver and a technician, exposed through property-mode get/set pairs.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODeliveryCar extends MasterFileDTO implements Serializable {

	/**
	 * Both references start null and stay null until set; nothing here requires them to point to
	 * different entities.
	 */
	private EntityReferenceData driver;
	private EntityReferenceData technician;

	public EntityReferenceData getDriver() {
		return driver;
	}

	public void setDriver(EntityReferenceData driver) {
		this.driver = driver;
	}

	public EntityReferenceData getTechnician() {
		return technician;
	}

	public void setTechnician(EntityReferenceData technician) {
		this.technician = technician;
	}
}

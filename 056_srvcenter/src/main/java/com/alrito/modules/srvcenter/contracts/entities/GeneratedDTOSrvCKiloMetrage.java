/*
 * Carries a batch of kilometrage lines as a document-file record, together with a Boolean flag,
 * both behind plain JAXB property accessors.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCKiloMetrageLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCKiloMetrage extends DocumentFileDTO implements Serializable {

	/**
	 * Starts empty and is returned live. setLines stores the caller's list by reference.
	 */
	private List<DTOSrvCKiloMetrageLine> lines = new ArrayList<DTOSrvCKiloMetrageLine>();
	/**
	 * A Boolean wrapper, so null is a third state beside true and false. Unboxing null throws
	 * NullPointerException.
	 */
	private Boolean updateOdometerRegardlessDate;


	public GeneratedDTOSrvCKiloMetrage() {
	}	


	public List<DTOSrvCKiloMetrageLine> getLines() {
		return this.lines;
	}

	public Boolean getUpdateOdometerRegardlessDate() {
		return this.updateOdometerRegardlessDate;
	}






	public void setLines(List<DTOSrvCKiloMetrageLine> lines) {
		this.lines = lines;
	}

	public void setUpdateOdometerRegardlessDate(Boolean updateOdometerRegardlessDate) {
		this.updateOdometerRegardlessDate = updateOdometerRegardlessDate;
	}


}

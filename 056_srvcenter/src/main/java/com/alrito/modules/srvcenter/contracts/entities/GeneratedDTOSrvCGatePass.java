/*
 * Extends the DTOAbstractSrvCenterJob base with one list of gate-pass lines named multiGates. JAXB
 * property access binds it through getMultiGates and setMultiGates.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSrvCGatePassLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCGatePass extends DTOAbstractSrvCenterJob implements Serializable {

	/**
	 * Starts as an empty ArrayList. The setter later replaces it by reference, so passing null
	 * leaves getMultiGates returning null.
	 */
	private List<DTOSrvCGatePassLine> multiGates = new ArrayList<DTOSrvCGatePassLine>();

	public GeneratedDTOSrvCGatePass() {
		super();   
	}

	public List<DTOSrvCGatePassLine> getMultiGates(){
		return this.multiGates;
	}

	public void setMultiGates(List<DTOSrvCGatePassLine> entities){
		this.multiGates = entities;
	}



}

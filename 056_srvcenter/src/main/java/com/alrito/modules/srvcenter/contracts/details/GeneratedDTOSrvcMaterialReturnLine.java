/*
 * Adds one string id to the inherited raw material line and exposes it through a getter/setter
 * pair. XML binding maps that pair as a property. The setter stores any value, null included.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvcMaterialReturnLine extends DTOAbsSrvcRawMaterialLine
		implements java.io.Serializable {

	private java.lang.String srvCRawMaterialReturn_id;




	public java.lang.String getSrvCRawMaterialReturn_id(){
		return this.srvCRawMaterialReturn_id;
	}
	public void setSrvCRawMaterialReturn_id(java.lang.String  val){
		this.srvCRawMaterialReturn_id = val;
	}


}

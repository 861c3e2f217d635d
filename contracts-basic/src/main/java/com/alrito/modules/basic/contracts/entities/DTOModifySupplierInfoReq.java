/*
 * Serializable, JAXB-bound master-file transfer object for a request to change supplier
 * information, carrying a list of supplier contact entries.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.details.DTOAbsSupplierContactInfo;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOModifySupplierInfoReq extends MasterFileDTO implements Serializable {

	/**
	 * Starts empty so callers can append at once. The getter returns this same list, and a setter
	 * call replaces it entirely.
	 */
	private List<DTOAbsSupplierContactInfo> contacts = new ArrayList<>();

	public List<DTOAbsSupplierContactInfo> getContacts() {
		return contacts;
	}

	public void setContacts(List<DTOAbsSupplierContactInfo> contacts) {
		this.contacts = contacts;
	}
}

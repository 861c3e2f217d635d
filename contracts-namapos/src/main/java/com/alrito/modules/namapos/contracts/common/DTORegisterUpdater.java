/*
 * Payload for the three register-update operations of POSUtilityWS; changes here alter the
 * contract of each.
 */
package com.alrito.modules.namapos.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTORegisterUpdater implements Serializable {

	/**
	 * No-argument constructor that JAXB uses during unmarshalling.
	 */
	public DTORegisterUpdater() {
	}

	public DTORegisterUpdater(String arg0, Boolean arg1) {
	}
}

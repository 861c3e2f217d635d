package com.alrito.modules.humanresource.requests;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHRCandidateReq implements java.io.Serializable {

	public static com.alrito.modules.humanresource.requests.DTOHRCandidateReq byCandidateId(java.lang.String arg0, java.util.Date arg1) {
		throw new UnsupportedOperationException("TODO");
	}

	public static com.alrito.modules.humanresource.requests.DTOHRCandidateReq byJobOfferId(java.lang.String arg0, java.util.Date arg1) {
		throw new UnsupportedOperationException("TODO");
	}
}

/*
 * Carries a revision document: a list of DTORevisionDocLine details plus a revision type string,
 * both bound to XML through their getter and setter pairs.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.basic.contracts.details.DTORevisionDocLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTORevisionDoc extends MasterFileDTO implements Serializable {

	private List<DTORevisionDocLine> details = new ArrayList<>();
	/**
	 * Held as plain text; the setter accepts any string, including null, and does not check it
	 * against RevisionType.
	 */
	private String revisionType;

	public List<DTORevisionDocLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTORevisionDocLine> details) {
		this.details = details;
	}

	public String getRevisionType() {
		return revisionType;
	}

	public void setRevisionType(String revisionType) {
		this.revisionType = revisionType;
	}
}

/*
 * Carries a remark record with two DTOLargeData attachment slots and one related-entity reference
 * on top of the inherited master-file data; all three are bound to XML through their getter and
 * setter pairs.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTORemark extends MasterFileDTO implements Serializable {

	/**
	 * Each slot starts null and is independent of the others, so attachment2 can be set while
	 * attachment1 stays empty.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private EntityReferenceData relatedEntity1;

	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public EntityReferenceData getRelatedEntity1() {
		return relatedEntity1;
	}

	public void setRelatedEntity1(EntityReferenceData relatedEntity1) {
		this.relatedEntity1 = relatedEntity1;
	}
}

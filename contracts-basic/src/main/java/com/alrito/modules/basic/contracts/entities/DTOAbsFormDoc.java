/*
 * Master record holding four entity references in numbered remark-type slots. Each slot is a
 * separate JAXB property and may be null independently of the others.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or removing a
 * slot changes that value and breaks reading of older serialized forms.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsFormDoc extends MasterFileDTO implements Serializable {

	/**
	 * The unnumbered slot maps to the element remarkType and the others to remarkType2 through
	 * remarkType4, so renaming any accessor renames its XML element.
	 */
	private EntityReferenceData remarkType;
	private EntityReferenceData remarkType2;
	private EntityReferenceData remarkType3;
	private EntityReferenceData remarkType4;

	public EntityReferenceData getRemarkType() {
		return remarkType;
	}

	public void setRemarkType(EntityReferenceData remarkType) {
		this.remarkType = remarkType;
	}

	public EntityReferenceData getRemarkType2() {
		return remarkType2;
	}

	public void setRemarkType2(EntityReferenceData remarkType2) {
		this.remarkType2 = remarkType2;
	}

	public EntityReferenceData getRemarkType3() {
		return remarkType3;
	}

	public void setRemarkType3(EntityReferenceData remarkType3) {
		this.remarkType3 = remarkType3;
	}

	public EntityReferenceData getRemarkType4() {
		return remarkType4;
	}

	public void setRemarkType4(EntityReferenceData remarkType4) {
		this.remarkType4 = remarkType4;
	}
}

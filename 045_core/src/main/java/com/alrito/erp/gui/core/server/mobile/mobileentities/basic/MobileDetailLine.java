/*
 * Base class for mobile detail lines. It keeps the line id as namaId, writes that id back in
 * copyToDTOLine, and offers two helpers that turn a generic reference or a mobile entity into
 * EntityReferenceData.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.basic;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class MobileDetailLine<T extends DTODetailLine> implements Serializable {

	private String namaId;

	public MobileDetailLine() {
	}

	public MobileDetailLine(T line) {
		if (line != null) {
			this.namaId = line.getId();
		}
	}

	public String getNamaId() {
		return namaId;
	}

	public void setNamaId(String namaId) {
		this.namaId = namaId;
	}

	/**
	 * Subclasses call this first so the id is set before their own fields.
	 */
	public void copyToDTOLine(T line) {
		line.setId(this.namaId);
	}

	/**
	 * Returns null for a null reference; otherwise builds a reference from only the entity type
	 * and id.
	 */
	public EntityReferenceData toEntityRef(MobileGenericReference reference) {
		if (reference == null) {
			return null;
		}
		return EntityReferenceData.id(reference.getEntityType(), reference.getId());
	}

	/**
	 * Returns null for a null entity. Unlike the generic overload, the result also carries the
	 * entity's code.
	 */
	public EntityReferenceData toEntityRef(MobileBaseEntity entity) {
		if (entity == null) {
			return null;
		}
		EntityReferenceData ref = EntityReferenceData.id(entity.getEntityType(), entity.getNamaId());
		ref.setCode(entity.getCode());
		return ref;
	}
}

/*
 * Master record for a DMS document made up only of entity references: a copy source, a parent, an
 * owner and three location references. It stores them as given, and JAXB binds each accessor pair.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODMSDocument extends MasterFileDTO implements Serializable {

	private EntityReferenceData copyOf;
	/**
	 * Held as entity references here, while GeneratedDTODMSLocationLine carries detailedLocation
	 * and subLocation as plain strings; nothing in this code converts between the two.
	 */
	private EntityReferenceData detailedLocation;
	private EntityReferenceData location;
	/**
	 * Each reference may be null independently, and no field here depends on another being set.
	 */
	private EntityReferenceData owner;
	private EntityReferenceData parent;
	private EntityReferenceData subLocation;

	public EntityReferenceData getCopyOf() {
		return copyOf;
	}

	public void setCopyOf(EntityReferenceData copyOf) {
		this.copyOf = copyOf;
	}

	public EntityReferenceData getDetailedLocation() {
		return detailedLocation;
	}

	public void setDetailedLocation(EntityReferenceData detailedLocation) {
		this.detailedLocation = detailedLocation;
	}

	public EntityReferenceData getLocation() {
		return location;
	}

	public void setLocation(EntityReferenceData location) {
		this.location = location;
	}

	public EntityReferenceData getOwner() {
		return owner;
	}

	public void setOwner(EntityReferenceData owner) {
		this.owner = owner;
	}

	public EntityReferenceData getParent() {
		return parent;
	}

	public void setParent(EntityReferenceData parent) {
		this.parent = parent;
	}

	public EntityReferenceData getSubLocation() {
		return subLocation;
	}

	public void setSubLocation(EntityReferenceData subLocation) {
		this.subLocation = subLocation;
	}
}

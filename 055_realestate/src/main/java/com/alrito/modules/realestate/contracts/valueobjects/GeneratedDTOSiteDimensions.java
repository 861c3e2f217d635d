/*
 * Holds a site's dimensions and surroundings for XML binding and Java serialization: a length, a
 * width and a free-text description for each of the four neighbouring sides, an address, and
 * references to the project, land, block, building, floor, square and unit it belongs to. Every
 * value is a plain field read and written through a getter/setter pair with no validation or
 * derived state, so any field can be null and the setters can run in any order. The class is
 * abstract, so instances come from subclasses.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOAddress;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * PROPERTY access makes JAXB bind through the getter/setter pairs rather than the fields, so each
 * element name follows its property name and renaming a pair renames the element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSiteDimensions implements Serializable {

	/**
	 * The eight BigDecimal fields hold one length and one width per compass side. BigDecimal keeps
	 * the exact decimal scale it is given, and null means no value was set.
	 */
	private BigDecimal easternNeighborLength;

	private BigDecimal easternNeighborWidth;

	private BigDecimal northernNeighborLength;

	private BigDecimal northernNeighborWidth;

	private BigDecimal southernNeighborLength;

	private BigDecimal southernNeighborWidth;

	private BigDecimal westernNeighborLength;

	private BigDecimal westernNeighborWidth;

	private DTOAddress address;

	/**
	 * Each reference below is set on its own, and nothing here checks that, for example, the unit
	 * actually belongs to the building or project held alongside it.
	 */
	private EntityReferenceData block;

	private EntityReferenceData building;

	private EntityReferenceData floor;

	private EntityReferenceData land;

	private EntityReferenceData project;

	private EntityReferenceData square;

	private EntityReferenceData unit;

	/**
	 * The neighbour descriptions pair by side with the length and width fields above, e.g.
	 * easternNeighbor goes with easternNeighborLength and easternNeighborWidth.
	 */
	private String easternNeighbor;

	private String northernNeighbor;

	private String southernNeighbor;

	private String westernNeighbor;

	/**
	 * Getters hand back the held instance itself, so changing a returned address or reference also
	 * changes this object.
	 */
	public DTOAddress getAddress() {
		return address;
	}

	public EntityReferenceData getBlock() {
		return block;
	}

	public EntityReferenceData getBuilding() {
		return building;
	}

	public EntityReferenceData getFloor() {
		return floor;
	}

	public EntityReferenceData getLand() {
		return land;
	}

	public EntityReferenceData getProject() {
		return project;
	}

	public EntityReferenceData getSquare() {
		return square;
	}

	public EntityReferenceData getUnit() {
		return unit;
	}

	public String getEasternNeighbor() {
		return easternNeighbor;
	}

	public String getNorthernNeighbor() {
		return northernNeighbor;
	}

	public String getSouthernNeighbor() {
		return southernNeighbor;
	}

	public String getWesternNeighbor() {
		return westernNeighbor;
	}

	/**
	 * Setters store the argument as given, and passing null clears the value.
	 */
	public void setAddress(DTOAddress address) {
		this.address = address;
	}

	public void setBlock(EntityReferenceData block) {
		this.block = block;
	}

	public void setBuilding(EntityReferenceData building) {
		this.building = building;
	}

	public void setEasternNeighbor(String easternNeighbor) {
		this.easternNeighbor = easternNeighbor;
	}

	public void setEasternNeighborLength(BigDecimal easternNeighborLength) {
		this.easternNeighborLength = easternNeighborLength;
	}

	public void setEasternNeighborWidth(BigDecimal easternNeighborWidth) {
		this.easternNeighborWidth = easternNeighborWidth;
	}

	public void setFloor(EntityReferenceData floor) {
		this.floor = floor;
	}

	public void setLand(EntityReferenceData land) {
		this.land = land;
	}

	public void setNorthernNeighbor(String northernNeighbor) {
		this.northernNeighbor = northernNeighbor;
	}

	public void setNorthernNeighborLength(BigDecimal northernNeighborLength) {
		this.northernNeighborLength = northernNeighborLength;
	}

	public void setNorthernNeighborWidth(BigDecimal northernNeighborWidth) {
		this.northernNeighborWidth = northernNeighborWidth;
	}

	public void setProject(EntityReferenceData project) {
		this.project = project;
	}

	public void setSouthernNeighbor(String southernNeighbor) {
		this.southernNeighbor = southernNeighbor;
	}

	public void setSouthernNeighborLength(BigDecimal southernNeighborLength) {
		this.southernNeighborLength = southernNeighborLength;
	}

	public void setSouthernNeighborWidth(BigDecimal southernNeighborWidth) {
		this.southernNeighborWidth = southernNeighborWidth;
	}

	public void setSquare(EntityReferenceData square) {
		this.square = square;
	}

	public void setUnit(EntityReferenceData unit) {
		this.unit = unit;
	}

	public void setWesternNeighbor(String westernNeighbor) {
		this.westernNeighbor = westernNeighbor;
	}

	public void setWesternNeighborLength(BigDecimal westernNeighborLength) {
		this.westernNeighborLength = westernNeighborLength;
	}

	public void setWesternNeighborWidth(BigDecimal westernNeighborWidth) {
		this.westernNeighborWidth = westernNeighborWidth;
	}

	/**
	 * Measurement getters return the stored value unchanged, with no rounding or unit conversion,
	 * and return null if it was never set.
	 */
	public BigDecimal getEasternNeighborLength() {
        return easternNeighborLength;
    }

	public BigDecimal getEasternNeighborWidth() {
        return easternNeighborWidth;
    }

	public BigDecimal getNorthernNeighborLength() {
        return northernNeighborLength;
    }

	public BigDecimal getNorthernNeighborWidth() {
        return northernNeighborWidth;
    }

	public BigDecimal getSouthernNeighborLength() {
        return southernNeighborLength;
    }

	public BigDecimal getSouthernNeighborWidth() {
        return southernNeighborWidth;
    }

	public BigDecimal getWesternNeighborLength() {
        return westernNeighborLength;
    }

	public BigDecimal getWesternNeighborWidth() {
        return westernNeighborWidth;
    }

}

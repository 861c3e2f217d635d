/*
 * Adds eleven "use only with" filter properties to DTODetailLineWithAdditional: six Boolean flags
 * and five strings. All are plain JAXB-bound properties with no defaults, so every one starts as
 * null. DTOAssemblyBOMLine extends this type, so the same filters appear on each of its lines. The
 * class stores the filters only; it never evaluates them against an item, and no member here reads
 * one filter to decide another.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbstractAssemblyBOMLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Boolean flags are boxed, so each has three states: null, true and false. Using one directly
	 * in an if statement or a negation unboxes it and throws NullPointerException while it is
	 * unset; compare with Boolean.TRUE.equals(...) to treat null as false.
	 */
	private Boolean useOnlyWithActivePerc;
	private Boolean useOnlyWithBox;
	private Boolean useOnlyWithColor;
	private Boolean useOnlyWithInactivePerc;
	/**
	 * useOnlyWithLotId and useOnlyWithRevisionId each hold a single text value, unlike the Boolean
	 * flags around them.
	 */
	private String useOnlyWithLotId;
	/**
	 * Despite their plural names, these three MainItem fields are single String values, not
	 * collections, so any multi-value content has to be encoded in the text by whoever sets it.
	 */
	private String useOnlyWithMainItemColors;
	private String useOnlyWithMainItemRevisionIds;
	private String useOnlyWithMainItemSizes;
	private String useOnlyWithRevisionId;
	private Boolean useOnlyWithSize;
	private Boolean useOnlyWithUOM;

	public Boolean getUseOnlyWithActivePerc() {
		return useOnlyWithActivePerc;
	}

	public void setUseOnlyWithActivePerc(Boolean useOnlyWithActivePerc) {
		this.useOnlyWithActivePerc = useOnlyWithActivePerc;
	}

	public Boolean getUseOnlyWithBox() {
		return useOnlyWithBox;
	}

	public void setUseOnlyWithBox(Boolean useOnlyWithBox) {
		this.useOnlyWithBox = useOnlyWithBox;
	}

	public Boolean getUseOnlyWithColor() {
		return useOnlyWithColor;
	}

	public void setUseOnlyWithColor(Boolean useOnlyWithColor) {
		this.useOnlyWithColor = useOnlyWithColor;
	}

	public Boolean getUseOnlyWithInactivePerc() {
		return useOnlyWithInactivePerc;
	}

	public void setUseOnlyWithInactivePerc(Boolean useOnlyWithInactivePerc) {
		this.useOnlyWithInactivePerc = useOnlyWithInactivePerc;
	}

	public String getUseOnlyWithLotId() {
		return useOnlyWithLotId;
	}

	public void setUseOnlyWithLotId(String useOnlyWithLotId) {
		this.useOnlyWithLotId = useOnlyWithLotId;
	}

	public String getUseOnlyWithMainItemColors() {
		return useOnlyWithMainItemColors;
	}

	public void setUseOnlyWithMainItemColors(String useOnlyWithMainItemColors) {
		this.useOnlyWithMainItemColors = useOnlyWithMainItemColors;
	}

	public String getUseOnlyWithMainItemRevisionIds() {
		return useOnlyWithMainItemRevisionIds;
	}

	public void setUseOnlyWithMainItemRevisionIds(String useOnlyWithMainItemRevisionIds) {
		this.useOnlyWithMainItemRevisionIds = useOnlyWithMainItemRevisionIds;
	}

	public String getUseOnlyWithMainItemSizes() {
		return useOnlyWithMainItemSizes;
	}

	public void setUseOnlyWithMainItemSizes(String useOnlyWithMainItemSizes) {
		this.useOnlyWithMainItemSizes = useOnlyWithMainItemSizes;
	}

	public String getUseOnlyWithRevisionId() {
		return useOnlyWithRevisionId;
	}

	public void setUseOnlyWithRevisionId(String useOnlyWithRevisionId) {
		this.useOnlyWithRevisionId = useOnlyWithRevisionId;
	}

	public Boolean getUseOnlyWithSize() {
		return useOnlyWithSize;
	}

	public void setUseOnlyWithSize(Boolean useOnlyWithSize) {
		this.useOnlyWithSize = useOnlyWithSize;
	}

	public Boolean getUseOnlyWithUOM() {
		return useOnlyWithUOM;
	}

	public void setUseOnlyWithUOM(Boolean useOnlyWithUOM) {
		this.useOnlyWithUOM = useOnlyWithUOM;
	}
}

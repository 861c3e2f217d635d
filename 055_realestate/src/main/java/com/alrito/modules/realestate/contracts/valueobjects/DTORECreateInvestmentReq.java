/*
 * Request value object carrying a list of asset strings, a group reference and a type string,
 * JAXB-bound through its getter and setter pairs.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORECreateInvestmentReq implements Serializable {

	/**
	 * Asset entries are plain strings in an initially empty list; duplicates and empty strings are
	 * accepted as given.
	 */
	private List<String> assets = new ArrayList<>();
	private EntityReferenceData reGroup;
	private String reType;

	public DTORECreateInvestmentReq() {
	}

	public List<String> getAssets() {
		return assets;
	}

	public void setAssets(List<String> assets) {
		this.assets = assets;
	}

	public EntityReferenceData getReGroup() {
		return reGroup;
	}

	public void setReGroup(EntityReferenceData reGroup) {
		this.reGroup = reGroup;
	}

	public String getReType() {
		return reType;
	}

	public void setReType(String reType) {
		this.reType = reType;
	}

}

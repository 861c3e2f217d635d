/*
 * Holds one row of a code table on top of the detail-line fields inherited from
 * DTODetailLineWithAdditional. Each row has a record reference (namaRecord), an mcsCode, two
 * descriptions (mcsDescriptionAr and mcsDescriptionEn) and a namaValue string. JAXB binds each
 * field through its public getter and setter under property access.
 */
package com.alrito.modules.integrations.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEltezamCodeLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * namaRecord is stored and returned as the same object, so changes made to it through the
	 * getter show up in this line.
	 */
	private EntityReferenceData namaRecord;
	private String mcsCode;
	private String mcsDescriptionAr;
	private String mcsDescriptionEn;
	private String namaValue;
	
	/**
	 * No-argument constructor for JAXB; it sets nothing, so every field, including namaRecord,
	 * starts null.
	 */
	public GeneratedDTOEltezamCodeLine() {
	}
	
	public EntityReferenceData getNamaRecord() {
		return namaRecord;
	}
	
	public String getMcsCode() {
		return mcsCode;
	}
	
	public String getMcsDescriptionAr() {
		return mcsDescriptionAr;
	}
	
	public String getMcsDescriptionEn() {
		return mcsDescriptionEn;
	}
	
	public String getNamaValue() {
		return namaValue;
	}
	
	public void setMcsCode(String mcsCode) {
		this.mcsCode=mcsCode;
	}
	
	public void setMcsDescriptionAr(String mcsDescriptionAr) {
		this.mcsDescriptionAr=mcsDescriptionAr;
	}
	
	public void setMcsDescriptionEn(String mcsDescriptionEn) {
		this.mcsDescriptionEn=mcsDescriptionEn;
	}
	
	public void setNamaRecord(EntityReferenceData namaRecord) {
		this.namaRecord=namaRecord;
	}
	
	public void setNamaValue(String namaValue) {
		this.namaValue=namaValue;
	}
}

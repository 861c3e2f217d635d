/*
 * Holds an inspection template as a JAXB-bindable master-file record: five optional attachment
 * slots and a list of template line DTOs, all exposed through plain accessors.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCInspectionTemplateLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCInspectionTemplate extends MasterFileDTO implements Serializable {

	/**
	 * Each attachment slot is independent and may be null.
	 */
	private DTOLargeData attachment;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	/**
	 * Starts as an empty list, so getLines never returns null on a fresh object. The getter
	 * returns this same list, so callers add lines in place. setLines swaps in the caller's list
	 * reference, which may be null.
	 */
	private List<DTOSrvCInspectionTemplateLine> lines = new ArrayList<DTOSrvCInspectionTemplateLine>();


	/**
	 * JAXB needs this no-argument constructor to create concrete subclasses during unmarshalling.
	 */
	public GeneratedDTOSrvCInspectionTemplate() {
	}	


	public DTOLargeData getAttachment() {
		return this.attachment;
	}

	public DTOLargeData getAttachment2() {
		return this.attachment2;
	}

	public DTOLargeData getAttachment3() {
		return this.attachment3;
	}

	public DTOLargeData getAttachment4() {
		return this.attachment4;
	}

	public DTOLargeData getAttachment5() {
		return this.attachment5;
	}

	public List<DTOSrvCInspectionTemplateLine> getLines() {
		return this.lines;
	}





	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setLines(List<DTOSrvCInspectionTemplateLine> lines) {
		this.lines = lines;
	}


}

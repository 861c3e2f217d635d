/*
 * Holds two DTOLargeData values, attachment and file, as separate properties of a detail line;
 * setting one never touches the other.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOImportedFilesLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Both fields keep whatever instance is passed in, without copying it, and start out null
	 * until their setters run.
	 */
	private DTOLargeData attachment;
	private DTOLargeData file;

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public DTOLargeData getFile() {
		return file;
	}

	public void setFile(DTOLargeData file) {
		this.file = file;
	}
}

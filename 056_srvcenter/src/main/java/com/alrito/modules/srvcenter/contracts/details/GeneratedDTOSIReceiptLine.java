/*
 * Abstract receipt line that extends DTOAbsSubItemPurchaseDocsLine with eight large-data
 * attachment slots, numbered 3 through 10, each a plain field with a getter and a setter. Under
 * PROPERTY access, JAXB binds each slot through its accessor pair, so the accessor names, not the
 * field names, define the bound properties.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIReceiptLine extends DTOAbsSubItemPurchaseDocsLine implements Serializable {

	/**
	 * Every slot starts null and stays null until set; each setter keeps the caller's object
	 * reference rather than a copy.
	 */
	private DTOLargeData attachment5;
	private DTOLargeData attachment6;
	private DTOLargeData attachment7;
	private DTOLargeData attachment8;
	private DTOLargeData attachment9;
	private DTOLargeData attachment10;

	public GeneratedDTOSIReceiptLine() {
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public DTOLargeData getAttachment6() {
		return attachment6;
	}

	public void setAttachment6(DTOLargeData attachment6) {
		this.attachment6 = attachment6;
	}

	public DTOLargeData getAttachment7() {
		return attachment7;
	}

	public void setAttachment7(DTOLargeData attachment7) {
		this.attachment7 = attachment7;
	}

	public DTOLargeData getAttachment8() {
		return attachment8;
	}

	public void setAttachment8(DTOLargeData attachment8) {
		this.attachment8 = attachment8;
	}

	public DTOLargeData getAttachment9() {
		return attachment9;
	}

	public void setAttachment9(DTOLargeData attachment9) {
		this.attachment9 = attachment9;
	}

	public DTOLargeData getAttachment10() {
		return attachment10;
	}

	public void setAttachment10(DTOLargeData attachment10) {
		this.attachment10 = attachment10;
	}

	/**
	 * Declared with the fully qualified name, but this is the same DTOLargeData type imported
	 * above, so slots 3 and 4 behave exactly like slots 5 to 10.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment4;

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
		return attachment3;
	}

	public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4() {
		return attachment4;
	}

	public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}
}

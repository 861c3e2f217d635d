/*
 * Extends the shared remarks line with ten separate attachment slots, each a DTOLargeData held in
 * its own field with its own getter and setter. Because access is by property, each pair becomes
 * its own XML element, attachment1 through attachment10, rather than one repeated element. The
 * slots do not interact: nothing fills them in order, counts them or moves content between them.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMTroubleTicketRemarksLine extends DTOAbstractRemarksLine implements java.io.Serializable {
	/**
	 * Ten fixed slots rather than a collection means an eleventh attachment has nowhere to go, and
	 * gaps are kept: attachment3 may be null while attachment4 is set, and no getter shifts
	 * entries to close the gap.
	 */
	private DTOLargeData attachment1 ;
	private DTOLargeData attachment10 ;
	private DTOLargeData attachment2 ;
	private DTOLargeData attachment3 ;
	private DTOLargeData attachment4 ;
	private DTOLargeData attachment5 ;
	private DTOLargeData attachment6 ;
	private DTOLargeData attachment7 ;
	private DTOLargeData attachment8 ;
	private DTOLargeData attachment9 ;
	public DTOLargeData getAttachment1() {
		return attachment1;
	}
	public DTOLargeData getAttachment10() {
		return attachment10;
	}
	public DTOLargeData getAttachment2() {
		return attachment2;
	}
	public DTOLargeData getAttachment3() {
		return attachment3;
	}
	public DTOLargeData getAttachment4() {
		return attachment4;
	}
	public DTOLargeData getAttachment5() {
		return attachment5;
	}
	public DTOLargeData getAttachment6() {
		return attachment6;
	}
	public DTOLargeData getAttachment7() {
		return attachment7;
	}
	public DTOLargeData getAttachment8() {
		return attachment8;
	}
	public DTOLargeData getAttachment9() {
		return attachment9;
	}
	public void setAttachment1(DTOLargeData v){
		attachment1 = v;
	}
	public void setAttachment10(DTOLargeData v){
		attachment10 = v;
	}
	public void setAttachment2(DTOLargeData v){
		attachment2 = v;
	}
	public void setAttachment3(DTOLargeData v){
		attachment3 = v;
	}
	public void setAttachment4(DTOLargeData v){
		attachment4 = v;
	}
	public void setAttachment5(DTOLargeData v){
		attachment5 = v;
	}
	public void setAttachment6(DTOLargeData v){
		attachment6 = v;
	}
	public void setAttachment7(DTOLargeData v){
		attachment7 = v;
	}
	public void setAttachment8(DTOLargeData v){
		attachment8 = v;
	}
	public void setAttachment9(DTOLargeData v){
		attachment9 = v;
	}
}

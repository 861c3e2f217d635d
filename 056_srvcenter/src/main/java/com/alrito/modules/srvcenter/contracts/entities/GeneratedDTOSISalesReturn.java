/*
 * Gathers what a sales return carries beyond the DTOAbsActualSalesReturnDoc header it extends.
 * That means the returned item lines, payment and external payment lines, installment schedule
 * lines with one installment info object, the stock receipts and the documents generated from the
 * return. Each list starts empty, and each value is read and replaced only by its getter and
 * setter, which JAXB property access pairs into XML properties. With no declared constructor, the
 * implicit one runs the parent's no-argument constructor.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSISalesRetGeneratedDocsLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesReturnExternalPayLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesReturnLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesReturnPaymentLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesReturnReceipt;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesReturnScheduleLine;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSIInstallmentInfo;
import com.alrito.modules.supplychain.contracts.entities.DTOAbsActualSalesReturnDoc;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSISalesReturn extends DTOAbsActualSalesReturnDoc implements Serializable {

	/**
	 * All six lists are created empty with the object, so a list getter returns null only if its
	 * setter was passed null.
	 */
	private List<DTOSISalesRetGeneratedDocsLine> generatedDocs = new ArrayList<DTOSISalesRetGeneratedDocsLine>();	
	private List<DTOSISalesReturnExternalPayLine> externalPaymentLines = new ArrayList<DTOSISalesReturnExternalPayLine>();	
	private List<DTOSISalesReturnLine> details = new ArrayList<DTOSISalesReturnLine>();	
	private List<DTOSISalesReturnPaymentLine> paymentLines = new ArrayList<DTOSISalesReturnPaymentLine>();	
	private List<DTOSISalesReturnReceipt> stockDocs = new ArrayList<DTOSISalesReturnReceipt>();	
	private List<DTOSISalesReturnScheduleLine> installmentLines = new ArrayList<DTOSISalesReturnScheduleLine>();	
	/**
	 * Unlike the lists, this starts as null and stays so until setInstallmentInfo is called.
	 */
	private DTOSIInstallmentInfo installmentInfo;

	// getters ------------------------------------------------
		public DTOSIInstallmentInfo getInstallmentInfo(){
		return this.installmentInfo;
		}

		/**
		 * Each list getter hands back the stored list itself, so a caller that adds lines through
		 * it changes this return in place.
		 */
		public List<DTOSISalesRetGeneratedDocsLine> getGeneratedDocs(){
			return this.generatedDocs;
		}
		public List<DTOSISalesReturnExternalPayLine> getExternalPaymentLines(){
			return this.externalPaymentLines;
		}
		public List<DTOSISalesReturnLine> getDetails(){
			return this.details;
		}
		public List<DTOSISalesReturnPaymentLine> getPaymentLines(){
			return this.paymentLines;
		}
		public List<DTOSISalesReturnReceipt> getStockDocs(){
			return this.stockDocs;
		}
		public List<DTOSISalesReturnScheduleLine> getInstallmentLines(){
			return this.installmentLines;
		}

	//setters -------------------------------------------
		public void setDetails(List<DTOSISalesReturnLine> entities){
			this.details = entities;
		}
		public void setExternalPaymentLines(List<DTOSISalesReturnExternalPayLine> entities){
			this.externalPaymentLines = entities;
		}
		public void setGeneratedDocs(List<DTOSISalesRetGeneratedDocsLine> entities){
			this.generatedDocs = entities;
		}
		public void setInstallmentInfo(DTOSIInstallmentInfo installmentInfo) {
			this.installmentInfo = installmentInfo;
		}
		public void setInstallmentLines(List<DTOSISalesReturnScheduleLine> entities){
			this.installmentLines = entities;
		}
		public void setPaymentLines(List<DTOSISalesReturnPaymentLine> entities){
			this.paymentLines = entities;
		}
		public void setStockDocs(List<DTOSISalesReturnReceipt> entities){
			this.stockDocs = entities;
		}








}

/*
 * Contractor advance payment document that fulfils the condition-document contract by presenting
 * itself as exactly one condition line. Each line getter forwards to the document when it is
 * called, so the line always reflects the document's current payment, term and money values.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOConditionDoc;
import com.alrito.common.flatobjects.IDTOConditionLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorAdvancePayment extends GeneratedDTOContractorAdvancePayment implements Serializable,IDTOConditionDoc{
	
	public DTOContractorAdvancePayment() {
		super();
	}
	
	/**
	 * The cast is unchecked because the only element is an anonymous IDTOConditionLine. Reading it
	 * as any narrower T throws ClassCastException at the caller.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IDTOConditionLine> List<T> conditionLines() {
		// The anonymous line holds this reference rather than copied values, so any change to the
		// document shows through the line.
		DTOContractorAdvancePayment doc = this;
		// Each call builds a new line inside an immutable one-element list, and add or remove on
		// that list throw UnsupportedOperationException.
		return  (List<T>) Collections.singletonList(new IDTOConditionLine(){

			public String getPaymentMethod() {
				return doc.getPaymentMethod();
			}

			public EntityReferenceData getContractingCondition() {
				return doc.getContractingCondition();
			}

			public BigDecimal getRemainingValue() {
				return doc.getRemainingValue();
			}

			public BigDecimal getPaymentValue() {
				return doc.getPaymentValue();
			}

			public BigDecimal getPaymentPercent() {
				return doc.getPaymentPercent();
			}

			public String getTermCode() {
				return doc.getTermCode();
			}

			// Due value is the document's money amount; a document with no money has none.
			public BigDecimal getDueValue() {
				return doc.getMoney() == null ? null : doc.getMoney().getAmount();
			}
			
		});
	}

}

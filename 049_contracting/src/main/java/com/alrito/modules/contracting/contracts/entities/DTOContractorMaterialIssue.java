/*
 * A JAXB-bound contractor material issue that serves both supply-chain line code and
 * payment-condition code. fetchLines retypes the detail list for the supply-chain side.
 * conditionLines groups the detail lines by term code and builds one condition line per group,
 * combining the document's payment settings with values computed from that group.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOConditionDoc;
import com.alrito.common.flatobjects.IDTOConditionLine;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.contracting.contracts.details.DTOContractorIssueLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTOAbsContractorMaterialLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Represents Contractor Material Issue object.
 **/

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorMaterialIssue extends GeneratedDTOContractorMaterialIssue implements Serializable,
	IDTOConditionDoc {

    /**
     * The raw cast returns the same list reference with a new element type and is unchecked, so
     * reading elements works only while every detail line is a DTOBasicSCDocumentLine.
     */
    public List<? extends DTOBasicSCDocumentLine> fetchLines() {
	return (List<? extends DTOBasicSCDocumentLine>) (List) getDetails();
    }

    public <T extends IDTOConditionLine> List<T> conditionLines() {
	List<T> lines = new ArrayList<>();
	// one condition line per term code of the issue lines
	Map<String, List<DTOContractorIssueLine>> map = CollectionsUtility.mapList(getDetails(), GeneratedDTOAbsContractorMaterialLine::getTermCode);
	// The anonymous lines below capture this reference, so their getters read the document's
	// current values on each call rather than a snapshot.
	DTOContractorMaterialIssue doc = this;
	for (Map.Entry<String, ? extends List<? extends DTOContractorIssueLine>> entry : map.entrySet()) {
	    ((List) lines).add(new IDTOConditionLine() { 
		public String getPaymentMethod() {
		    return doc.getPaymentMethod();
		}

		public EntityReferenceData getContractingCondition() {
		    return doc.getContractingCondition();
		}

		// The remaining value comes only from the group's first line, or zero when the group is
		// empty.
		public BigDecimal getRemainingValue() {
		    if (ObjectChecker.isEmptyOrNull(entry.getValue()))
			return BigDecimal.ZERO;
		    return entry.getValue().get(0).getRemainingValue();
		}

		public BigDecimal getPaymentValue() {
		    return doc.getPaymentValue();
		}

		public BigDecimal getPaymentPercent() {
		    return doc.getPaymentPercent();
		}

		public String getTermCode() {
		    return entry.getKey();
		}

		// Adds up the net price of each line in the group, recomputed on every call; for example,
		// two lines of one term code with net values 100 and 50 give 150.
		public BigDecimal getDueValue() {
		    return entry.getValue().stream().map((l) -> l.getPrice().getNetValue()).reduce(BigDecimal.ZERO, (x, y) -> x.add(y));
		}
	    });
	}
	return lines;

    }

}

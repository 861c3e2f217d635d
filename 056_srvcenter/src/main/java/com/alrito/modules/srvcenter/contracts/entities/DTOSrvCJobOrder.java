/*
 * Builds the execution detail for one operation of this job order: a single new line that takes
 * the given job order, operation and technician references, the order's product and work center
 * and an UnderProcessing status, then resource and remarks from the resource line for that
 * operation.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvExecutionDetailLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvJobOrderResLine;
import com.alrito.modules.srvcenter.enums.SrvCJobOrderStatus;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCJobOrder extends GeneratedDTOSrvCJobOrder implements Serializable {
	
	public List<DTOSrvExecutionDetailLine> fetchOperationDetails(EntityReferenceData operationRef, EntityReferenceData jobOrderRef, EntityReferenceData nextTechnician) {
		List<DTOSrvExecutionDetailLine> operationDetails = new ArrayList<>();
		DTOSrvExecutionDetailLine resourceExecutionLine = new DTOSrvExecutionDetailLine();
		resourceExecutionLine.setJobOrder(jobOrderRef);
		resourceExecutionLine.setProduct(getProduct());
		resourceExecutionLine.setTask(operationRef);
		resourceExecutionLine.setWorkCenter(getWorkCenter());
		resourceExecutionLine.setStatus(SrvCJobOrderStatus.UnderProcessing.toString());
		resourceExecutionLine.setTechnician(nextTechnician);
		
		// Start time and date each get their own new Date only when still empty.
		if(ObjectChecker.isEmptyOrNull(resourceExecutionLine.getFromTime()))
			resourceExecutionLine.setFromTime(new Date());
		if(ObjectChecker.isEmptyOrNull(resourceExecutionLine.getFromDate()))
			resourceExecutionLine.setFromDate(new Date());
		
		operationDetails.add(resourceExecutionLine);

		// Every resource line whose task equals operationRef overwrites resource and remarks, so
		// the last match wins; with none, both stay as built. Example: tasks A, B, A with
		// operationRef A keep the third line's values.
		for (DTOSrvJobOrderResLine operationResource : getResources()) {
			if (ObjectChecker.areEqual(operationResource.getTask(), operationRef)) {
				resourceExecutionLine.setResource(operationResource.getResource());
				resourceExecutionLine.setRemarks(operationResource.getRemarks());
			}
		}

		return operationDetails;
	}
	
}

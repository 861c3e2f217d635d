/*
 * A work plan bound for XML through its getters and setters; it inherits all its state and
 * overrides only fetchMachinesOrServices, which returns what getSrvServices returns.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOMnSrvWorkPlan extends GeneratedDTOMnSrvWorkPlan implements Serializable {

	@Override
	public List<? extends DTOMnSrvAbsLine> fetchMachinesOrServices() {
		return getSrvServices();
	}

}

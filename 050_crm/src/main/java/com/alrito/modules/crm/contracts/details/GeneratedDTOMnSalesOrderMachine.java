/*
 * Stores the machine-specific values of a sales-order machine line on top of the inherited
 * machine-line data. Each getter returns its field as stored, and each setter stores its argument
 * unchanged, including null. With PROPERTY access, JAXB binds these values through the
 * getter/setter pairs, so renaming a getter changes the XML element name.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSalesOrderMachine extends DTOMnAbsMachineLine implements Serializable {
	private DTOGenericDimensions dimensions;
	private EntityReferenceData machineGroup;
	private String machineName;

	public GeneratedDTOMnSalesOrderMachine() {
		super();
	}

	@Override
    public DTOGenericDimensions getDimensions() {
		return this.dimensions;
	}

	public EntityReferenceData getMachineGroup() {
		return this.machineGroup;
	}

	public String getMachineName() {
		return this.machineName;
	}

	@Override
    public void setDimensions(final DTOGenericDimensions parameter) {
		this.dimensions = parameter;
	}

	public void setMachineGroup(final EntityReferenceData parameter) {
		this.machineGroup = parameter;
	}

	public void setMachineName(final String parameter) {
		this.machineName = parameter;
	}
}

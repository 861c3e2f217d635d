/*
 * Is an abstract line base whose copyFrom extends the generated copy, so lines that have a machine
 * also carry their machine and order execution document across.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOMnAbsMachineLine extends GeneratedDTOMnAbsMachineLine
		implements Serializable {

	@Override
	public void copyFrom(DTOMnSrvAbstractLine line) {
		super.copyFrom(line);
		// Only a source of this same abstract type has these getters; any other
		// DTOMnSrvAbstractLine gets just the base copy done by super.
		if (line instanceof DTOMnAbsMachineLine) {
			this.setMachine(((DTOMnAbsMachineLine) line).getMachine());
			this.setOrderExecutionDoc(((DTOMnAbsMachineLine) line).getOrderExecutionDoc());
		}
	}
}

/*
 * Line DTO that adds one helper, which gathers its seven inherited risk values into a list.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAUFSALine extends GeneratedDTOAUFSALine implements Serializable {
	/**
	 * The order is fixed as C, A, V, E, O, H, St; Arrays.asList returns a fixed-size list, so add
	 * or remove throws, and a getter that returns null leaves a null entry.
	 */
	public List<DTOAURiskData> assertionsAsList() {
		return Arrays.asList(getCRisk(), getARisk(), getVRisk(), getERisk(), getORisk(), getHRisk(), getStRisk());
	}
}

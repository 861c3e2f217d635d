/*
 * Binds rental asset working hours to XML as a root element through inherited getter/setter pairs
 * and makes them serializable for transfer.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORentalAssetWorkingHours extends GeneratedDTORentalAssetWorkingHours implements Serializable {

}

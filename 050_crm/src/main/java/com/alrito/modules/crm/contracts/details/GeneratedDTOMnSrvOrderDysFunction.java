/*
 * Abstract dysfunction line with an empty body. Its bound properties all come from
 * DTOMnSrvAbsDysFunctionLine and are mapped through accessor pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvOrderDysFunction extends DTOMnSrvAbsDysFunctionLine implements Serializable {

}

/*
 * Abstract expense-line layer adding nothing to its generated base; instances exist only as
 * concrete subclasses.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbstractExpenseLine extends GeneratedDTOAbstractExpenseLine implements Serializable {

}

/*
 * Empty JAXB root element with property access and an explicit public no-argument constructor,
 * which JAXB requires for unmarshalling.
 */
package com.alrito.modules.crm.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class KitNetUpdateSalesOrderStatusRequest implements Serializable {

	public KitNetUpdateSalesOrderStatusRequest() {
	}

}

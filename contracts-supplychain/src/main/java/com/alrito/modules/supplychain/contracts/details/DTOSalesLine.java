package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.utilities.ObjectCreator;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOSalesLine extends DTOInvoiceLine implements Serializable {

	public static <T extends DTOSalesLine> T createNewDetailLine(String id, ObjectCreator<T> creator) {
		// A new line of the creator's kind, with the given id.
		T line = creator.create();
		line.setId(id);
		return line;
	}
}

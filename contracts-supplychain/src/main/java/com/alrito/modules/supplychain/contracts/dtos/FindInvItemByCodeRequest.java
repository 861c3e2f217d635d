package com.alrito.modules.supplychain.contracts.dtos;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class FindInvItemByCodeRequest implements Serializable {

	public static FindInvItemByCodeRequest createRequest(String arg0, String arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
		return new FindInvItemByCodeRequest();
	}
}

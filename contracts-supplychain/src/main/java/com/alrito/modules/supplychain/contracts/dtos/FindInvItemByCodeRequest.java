package com.alrito.modules.supplychain.contracts.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class FindInvItemByCodeRequest implements Serializable {

	public static FindInvItemByCodeRequest createRequest(String arg0, String arg1, EntityReferenceData arg2, EntityReferenceData arg3, EntityReferenceData arg4, Date arg5, String arg6) {
		return new FindInvItemByCodeRequest();
	}
}

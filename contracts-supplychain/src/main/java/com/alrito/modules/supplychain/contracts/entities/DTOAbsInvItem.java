package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsInvItem extends DocumentFileDTO implements Serializable {

	public Object setBrand() {
		return null;
	}

	public Object setItemClass1() {
		return null;
	}

	public Object setItemClass10() {
		return null;
	}

	public Object setItemClass2() {
		return null;
	}

	public Object setItemClass3() {
		return null;
	}

	public Object setItemClass4() {
		return null;
	}

	public Object setItemClass5() {
		return null;
	}

	public Object setItemClass6() {
		return null;
	}

	public Object setItemClass7() {
		return null;
	}

	public Object setItemClass8() {
		return null;
	}

	public Object setItemClass9() {
		return null;
	}

	public Object setSection() {
		return null;
	}
}

package com.alrito.modules.commonbasic.contracts.requests.inv;

import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOMeasures implements Serializable {

	private BigDecimal height;
	private BigDecimal length;
	private String text;
	private BigDecimal width;

	public BigDecimal getHeight() {
		return height;
	}

	public void setHeight(BigDecimal height) {
		this.height = height;
	}

	public BigDecimal getLength() {
		return length;
	}

	public void setLength(BigDecimal length) {
		this.length = length;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public BigDecimal getWidth() {
		return width;
	}

	public void setWidth(BigDecimal width) {
		this.width = width;
	}

	public static DTOMeasures parseMeasures(String arg0, DTOGlobalConfig arg1) {
		return new DTOMeasures();
	}
}

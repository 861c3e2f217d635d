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

	public BigDecimal fetchClippedHeight1() {
		return null;
	}

	public BigDecimal fetchClippedHeight2() {
		return null;
	}

	public BigDecimal fetchClippedLength1() {
		return null;
	}

	public BigDecimal fetchClippedLength2() {
		return null;
	}

	public BigDecimal fetchClippedWidth1() {
		return null;
	}

	public BigDecimal fetchClippedWidth2() {
		return null;
	}

	public static DTOMeasures parseMeasures(String arg0, DTOGlobalConfig arg1) {
		// The text gives length, width and height in that order, split by x or *, e.g. "120x80x2".
		DTOMeasures measures = new DTOMeasures();
		measures.setText(arg0);
		if (arg0 == null || arg0.isBlank())
			return measures;
		String[] parts = arg0.trim().split("\\s*[xX*\u00d7]\\s*");
		BigDecimal[] values = new BigDecimal[3];
		for (int i = 0; i < parts.length && i < 3; i++)
			try {
				values[i] = new BigDecimal(parts[i].trim());
			} catch (NumberFormatException e) {
				// a part that is no number leaves that measure empty
			}
		measures.setLength(values[0]);
		measures.setWidth(values[1]);
		measures.setHeight(values[2]);
		return measures;
	}
}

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

	private BigDecimal clippedHeight1;
	private BigDecimal clippedHeight2;
	private BigDecimal clippedLength1;
	private BigDecimal clippedLength2;
	private BigDecimal clippedWidth1;
	private BigDecimal clippedWidth2;
	private BigDecimal height;
	private BigDecimal length;
	private String text;
	private BigDecimal width;

	public BigDecimal getClippedHeight1() {
		return clippedHeight1;
	}

	public void setClippedHeight1(BigDecimal clippedHeight1) {
		this.clippedHeight1 = clippedHeight1;
	}

	public BigDecimal getClippedHeight2() {
		return clippedHeight2;
	}

	public void setClippedHeight2(BigDecimal clippedHeight2) {
		this.clippedHeight2 = clippedHeight2;
	}

	public BigDecimal getClippedLength1() {
		return clippedLength1;
	}

	public void setClippedLength1(BigDecimal clippedLength1) {
		this.clippedLength1 = clippedLength1;
	}

	public BigDecimal getClippedLength2() {
		return clippedLength2;
	}

	public void setClippedLength2(BigDecimal clippedLength2) {
		this.clippedLength2 = clippedLength2;
	}

	public BigDecimal getClippedWidth1() {
		return clippedWidth1;
	}

	public void setClippedWidth1(BigDecimal clippedWidth1) {
		this.clippedWidth1 = clippedWidth1;
	}

	public BigDecimal getClippedWidth2() {
		return clippedWidth2;
	}

	public void setClippedWidth2(BigDecimal clippedWidth2) {
		this.clippedWidth2 = clippedWidth2;
	}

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
		return clippedHeight1;
	}

	public BigDecimal fetchClippedHeight2() {
		return clippedHeight2;
	}

	public BigDecimal fetchClippedLength1() {
		return clippedLength1;
	}

	public BigDecimal fetchClippedLength2() {
		return clippedLength2;
	}

	public BigDecimal fetchClippedWidth1() {
		return clippedWidth1;
	}

	public BigDecimal fetchClippedWidth2() {
		return clippedWidth2;
	}

	public static DTOMeasures parseMeasures(String text, DTOGlobalConfig globalConfig) {
		// The text gives length, width and height in that order, split by x or *, e.g. "120x80x2".
		DTOMeasures measures = new DTOMeasures();
		measures.setText(text);
		if (text == null || text.isBlank())
			return measures;
		String[] parts = text.trim().split("\\s*[xX*\u00d7]\\s*");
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

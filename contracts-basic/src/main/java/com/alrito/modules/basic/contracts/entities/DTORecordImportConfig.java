/*
 * Describes a record import as a header part and up to five detail parts, each naming a workbook
 * by id. collectFileIds walks these six slots to gather the workbook ids that are filled in.
 * Because that method has no get prefix, JAXB property access leaves it out of the XML, while the
 * Part getters and setters are bound.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTORecordImportConfig extends MasterFileDTO implements Serializable {

	/**
	 * Any slot may be null; collectFileIds skips a null part, and also a part whose workbook id is
	 * null or empty.
	 */
	private Part header;
	private Part detail1;
	private Part detail2;
	private Part detail3;
	private Part detail4;
	private Part detail5;

	/** The header's and each detail's workbook (the import list's file id) that is set, in that order. */
	public List<String> collectFileIds() {
		List<String> ids = new ArrayList<>();
		// Example: header "a", detail1 null, detail2 "", detail3 "b" and detail4 "a" give [a, b,
		// a]; duplicates are kept, and a config with nothing filled in gives an empty list, never
		// null.
		for (Part part : new Part[] { header, detail1, detail2, detail3, detail4, detail5 })
			if (part != null && part.getWorkbookId() != null && !part.getWorkbookId().isEmpty())
				ids.add(part.getWorkbookId());
		return ids;
	}

	public Part getHeader() {
		return header;
	}

	public void setHeader(Part header) {
		this.header = header;
	}

	public Part getDetail1() {
		return detail1;
	}

	public void setDetail1(Part detail1) {
		this.detail1 = detail1;
	}

	public Part getDetail2() {
		return detail2;
	}

	public void setDetail2(Part detail2) {
		this.detail2 = detail2;
	}

	public Part getDetail3() {
		return detail3;
	}

	public void setDetail3(Part detail3) {
		this.detail3 = detail3;
	}

	public Part getDetail4() {
		return detail4;
	}

	public void setDetail4(Part detail4) {
		this.detail4 = detail4;
	}

	public Part getDetail5() {
		return detail5;
	}

	public void setDetail5(Part detail5) {
		this.detail5 = detail5;
	}

	/** The header or a detail of the import: the workbook it reads from. */
	public static class Part implements Serializable {
		private String workbookId;

		public String getWorkbookId() {
			return workbookId;
		}

		public void setWorkbookId(String workbookId) {
			this.workbookId = workbookId;
		}
	}
}

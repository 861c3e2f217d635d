package com.alrito.specialserialization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;

class FlatObjectUtiliesTest {

	public static class Doc {
		private String code;
		private EntityReferenceData customer;
		private WidgetState state;
		private List<Line> details = new ArrayList<>();

		public String getCode() { return code; }
		public void setCode(String code) { this.code = code; }
		public EntityReferenceData getCustomer() { return customer; }
		public void setCustomer(EntityReferenceData customer) { this.customer = customer; }
		public WidgetState getState() { return state; }
		public void setState(WidgetState state) { this.state = state; }
		public List<Line> getDetails() { return details; }
		public void setDetails(List<Line> details) { this.details = details; }
	}

	public static class Line {
		private BigDecimal qty;
		private int row;

		public BigDecimal getQty() { return qty; }
		public void setQty(BigDecimal qty) { this.qty = qty; }
		public int getRow() { return row; }
		public void setRow(int row) { this.row = row; }
	}

	@Test
	void documentWithDetailListGoesFlatAndBack() {
		Doc doc = new Doc();
		doc.setCode("D1");
		doc.setCustomer(new EntityReferenceData("Customer", "9", "C9"));
		doc.setState(WidgetState.Disabled);
		for (int i = 1; i <= 2; i++) {
			Line line = new Line();
			line.setQty(BigDecimal.valueOf(i * 5));
			line.setRow(i);
			doc.getDetails().add(line);
		}

		FlatObject flat = FlatObjectUtilies.createFlatObject(doc);
		assertEquals(Doc.class.getName(), flat.getActualClassName());
		assertEquals("Disabled", flat.getFieldValue("state"));
		assertEquals("9", flat.getFieldValue("customer.id"));
		FlatObjectList details = assertInstanceOf(FlatObjectList.class, flat.getFieldValue("details"));
		assertEquals(2, details.size());
		assertEquals(BigDecimal.TEN, flat.getFieldValue("details.qty", 1));

		flat.setFieldValue("details.qty", new BigDecimal("7"), 0);
		Doc back = FlatObjectUtilies.toRealObject(flat);
		assertEquals("D1", back.getCode());
		assertEquals(WidgetState.Disabled, back.getState());
		assertEquals("C9", back.getCustomer().getCode());
		assertEquals(new BigDecimal("7"), back.getDetails().get(0).getQty());
		assertEquals(2, back.getDetails().get(1).getRow());
	}

	@Test
	void cloneIsDeepAndTryParseIgnoresUnknownNames() {
		Doc doc = new Doc();
		Line line = new Line();
		line.setQty(BigDecimal.ONE);
		doc.getDetails().add(line);
		Doc copy = FlatObjectUtilies.cloneObject(doc);
		assertNotSame(doc.getDetails().get(0), copy.getDetails().get(0));
		assertEquals(BigDecimal.ONE, copy.getDetails().get(0).getQty());
		assertEquals(WidgetState.Invisible, FlatObjectUtilies.tryParse(WidgetState.class, "Invisible"));
		assertEquals(null, FlatObjectUtilies.tryParse(WidgetState.class, "Hidden"));
	}
}

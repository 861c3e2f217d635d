package com.alrito.contracts.common.dtos;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.GenericValue;

/** The labels to print: one line per item with the number of labels. */
public class PrintBarcodeData implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Line> lines = new ArrayList<>();

	public static class Line implements Serializable {
		private static final long serialVersionUID = 1L;
		private EntityReferenceData item;
		private BigDecimal quantity;

		public Line() {
		}

		public Line(EntityReferenceData item, BigDecimal quantity) {
			this.item = item;
			this.quantity = quantity;
		}

		public EntityReferenceData getItem() {
			return item;
		}

		public BigDecimal getQuantity() {
			return quantity;
		}
	}

	/**
	 * Pairs the items with the quantities of the same lines, by position; lines without an item are
	 * left out, a missing quantity stays empty.
	 */
	public static PrintBarcodeData createFromGenericValues(List<GenericValue> items, List<GenericValue> quantities) {
		PrintBarcodeData data = new PrintBarcodeData();
		if (items == null)
			return data;
		for (int i = 0; i < items.size(); i++) {
			EntityReferenceData item = items.get(i) == null ? null : items.get(i).getReferenceData();
			if (item == null)
				continue;
			Object quantity = quantities != null && i < quantities.size() && quantities.get(i) != null
					? quantities.get(i).calcFieldValue() : null;
			data.lines.add(new Line(item, quantity instanceof BigDecimal q ? q
					: quantity instanceof Number n ? new BigDecimal(n.toString()) : null));
		}
		return data;
	}

	public List<Line> getLines() {
		return lines;
	}
}

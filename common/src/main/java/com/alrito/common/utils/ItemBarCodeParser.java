/*
 * Reads scanned item barcodes in two ways. CommonItemBarcodeParser tries the configured layouts in
 * order, cuts the code into pieces and converts each by the kind of its PROPERTIES target.
 * GS1DataMatrixParser walks application identifiers into a GTIN and line values. Both fill
 * GenericValue lists keyed by line field ids, and reference parts go to a caller-supplied
 * CommonReferencePropertyValueParser.
 */
package com.alrito.common.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.alrito.common.flatobjects.GenericValue;

/**
 * Reads the values that a scanned item barcode carries: GS1 DataMatrix element strings, or barcodes laid
 * out by the item barcode specs of the settings (a prefix, then parts of fixed length or up to a separator).
 * Parsed values are line fields under "details."; the item code part is handed back for the item lookup.
 */
public class ItemBarCodeParser {

	/** Where each part property goes on the line, and how its text is read. */
	private enum Kind {
		TEXT, NUMBER, DATE, REFERENCE
	}

	/**
	 * fieldId is the line field written; entityType is set only for REFERENCE targets and handed
	 * to the reference parser.
	 */
	private record Target(String fieldId, Kind kind, String entityType) {
	}

	/**
	 * Part property names with a known target; any other name is read as text into "details." plus
	 * the name, and ItemCode is handled apart.
	 */
	private static final Map<String, Target> PROPERTIES = Map.ofEntries(
			Map.entry("Quantity", new Target("details.quantity.quantity.primeQty.value", Kind.NUMBER, null)),
			Map.entry("MeasureQty", new Target("details.quantity.measureQty", Kind.NUMBER, null)),
			Map.entry("Length", new Target("details.quantity.measures.length", Kind.NUMBER, null)),
			Map.entry("Width", new Target("details.quantity.measures.width", Kind.NUMBER, null)),
			Map.entry("Height", new Target("details.quantity.measures.height", Kind.NUMBER, null)),
			Map.entry("Price", new Target("details.price.price", Kind.NUMBER, null)),
			Map.entry("UnitPrice", new Target("details.price.unitPrice", Kind.NUMBER, null)),
			Map.entry("LotId", new Target("details.specificDimensions.lotId", Kind.TEXT, null)),
			Map.entry("SerialNumber", new Target("details.specificDimensions.serialNumber", Kind.TEXT, null)),
			Map.entry("ExpiryDate", new Target("details.expiryDate", Kind.DATE, null)),
			Map.entry("ProductionDate", new Target("details.productionDate", Kind.DATE, null)),
			Map.entry("Warehouse", new Target("details.specificDimensions.warehouse", Kind.REFERENCE, "Warehouse")),
			Map.entry("Locator", new Target("details.specificDimensions.locator", Kind.REFERENCE, "Locator")));

	private static final String ITEM_CODE = "ItemCode";

	/** One part of a barcode layout. */
	public static class DTOCommonItemBarcodePart {
		private String property;
		/**
		 * A positive length cuts exactly that many characters; null or non-positive means the part
		 * ends at a separator or the code's end.
		 */
		private Integer length;
		/**
		 * When non-empty, used instead of the layout's separator for this part.
		 */
		private String separator;
		/**
		 * SimpleDateFormat pattern for date parts; "yyMMdd" when empty.
		 */
		private String format;
		/**
		 * Applied before multiplyBy; null or zero skips the division.
		 */
		private BigDecimal divideOn;
		private BigDecimal multiplyBy;

		public String getProperty() {
			return property;
		}

		public void setProperty(String property) {
			this.property = property;
		}

		public Integer getLength() {
			return length;
		}

		public void setLength(Integer length) {
			this.length = length;
		}

		public String getSeparator() {
			return separator;
		}

		public void setSeparator(String separator) {
			this.separator = separator;
		}

		public String getFormat() {
			return format;
		}

		public void setFormat(String format) {
			this.format = format;
		}

		public BigDecimal getDivideOn() {
			return divideOn;
		}

		public void setDivideOn(BigDecimal divideOn) {
			this.divideOn = divideOn;
		}

		public BigDecimal getMultiplyBy() {
			return multiplyBy;
		}

		public void setMultiplyBy(BigDecimal multiplyBy) {
			this.multiplyBy = multiplyBy;
		}
	}

	/** A barcode layout: the codes it takes (prefix, length bounds) and its parts in order. */
	public static class DTOCommonItemBarcodeSpecs {
		private String prefix;
		/**
		 * Bounds on the whole code's length, prefix included; either may be null to leave that
		 * side open.
		 */
		private Integer minCodeLength;
		private Integer maxCodeLength;
		private String separator;
		/**
		 * When true the prefix is still required, but it stays in the text, so the first part's
		 * piece begins with it.
		 */
		private Boolean treatPrefixAsPartOfFirstProperty;
		private List<DTOCommonItemBarcodePart> parts = new ArrayList<>();

		public String getPrefix() {
			return prefix;
		}

		public void setPrefix(String prefix) {
			this.prefix = prefix;
		}

		public Integer getMinCodeLength() {
			return minCodeLength;
		}

		public void setMinCodeLength(Integer minCodeLength) {
			this.minCodeLength = minCodeLength;
		}

		public Integer getMaxCodeLength() {
			return maxCodeLength;
		}

		public void setMaxCodeLength(Integer maxCodeLength) {
			this.maxCodeLength = maxCodeLength;
		}

		public String getSeparator() {
			return separator;
		}

		public void setSeparator(String separator) {
			this.separator = separator;
		}

		public Boolean getTreatPrefixAsPartOfFirstProperty() {
			return treatPrefixAsPartOfFirstProperty;
		}

		public void setTreatPrefixAsPartOfFirstProperty(Boolean treatPrefixAsPartOfFirstProperty) {
			this.treatPrefixAsPartOfFirstProperty = treatPrefixAsPartOfFirstProperty;
		}

		public List<DTOCommonItemBarcodePart> getParts() {
			return parts;
		}

		public void setParts(List<DTOCommonItemBarcodePart> parts) {
			this.parts = parts;
		}
	}

	/** Turns the code of a reference part into the reference (the caller looks it up). */
	public abstract static class CommonReferencePropertyValueParser {
		protected String entityType;
		protected String propertyId;

		/**
		 * Sets the target before each reference part and returns this, so one instance serves
		 * every part.
		 */
		public CommonReferencePropertyValueParser instance(String entityType, String propertyId) {
			this.entityType = entityType;
			this.propertyId = propertyId;
			return this;
		}

		public abstract Object parse(String s, DTOCommonItemBarcodePart part);
	}

	/** Reads a barcode by the first of the layouts that takes it. */
	public static class CommonItemBarcodeParser {
		private final CommonReferencePropertyValueParser referenceParser;

		public CommonItemBarcodeParser(CommonReferencePropertyValueParser referenceParser) {
			this.referenceParser = referenceParser;
		}

		/**
		 * Adds the parsed values to values and gives the item code part; a code that no layout takes is
		 * given back unchanged and adds nothing.
		 */
		public String parseBarcode(String code, List<GenericValue> values, List<DTOCommonItemBarcodeSpecs> specs) {
			if (code == null || specs == null)
				return code;
			for (DTOCommonItemBarcodeSpecs spec : specs) {
				// Each layout parses into its own list, so values from a layout that fails partway
				// never reach values.
				List<GenericValue> parsed = new ArrayList<>();
				String itemCode = parse(code, spec, parsed);
				if (itemCode != null) {
					values.addAll(parsed);
					return itemCode;
				}
			}
			return code;
		}

		private String parse(String code, DTOCommonItemBarcodeSpecs spec, List<GenericValue> parsed) {
			// A null prefix matches every code.
			String prefix = spec.getPrefix() == null ? "" : spec.getPrefix();
			if (!code.startsWith(prefix) || spec.getParts() == null)
				return null;
			if (spec.getMinCodeLength() != null && code.length() < spec.getMinCodeLength()
					|| spec.getMaxCodeLength() != null && code.length() > spec.getMaxCodeLength())
				return null;
			String rest = Boolean.TRUE.equals(spec.getTreatPrefixAsPartOfFirstProperty()) ? code
					: code.substring(prefix.length());
			String itemCode = null;
			for (DTOCommonItemBarcodePart part : spec.getParts()) {
				String separator = isEmpty(part.getSeparator()) ? spec.getSeparator() : part.getSeparator();
				String piece;
				// Example: prefix "21", parts ItemCode length 5 and Quantity length 5 with
				// divideOn 1000; "21ABCDE01250" gives item code "ABCDE" and quantity 1.25.
				if (part.getLength() != null && part.getLength() > 0) {
					if (rest.length() < part.getLength())
						return null;
					piece = rest.substring(0, part.getLength());
					rest = rest.substring(part.getLength());
					// A separator right after a fixed piece is skipped; when none is there, the
					// next part starts at once.
					if (!isEmpty(separator) && rest.startsWith(separator))
						rest = rest.substring(separator.length());
				} else if (!isEmpty(separator)) {
					// The piece runs to the next separator, or takes the rest of the text when
					// none follows.
					int at = rest.indexOf(separator);
					piece = at < 0 ? rest : rest.substring(0, at);
					rest = at < 0 ? "" : rest.substring(at + separator.length());
				} else {
					// With neither length nor separator the part takes everything left, so later
					// parts get "".
					piece = rest;
					rest = "";
				}
				String property = part.getProperty();
				// A part without a property still uses up its text, which lets a layout skip
				// filler.
				if (isEmpty(property))
					continue;
				if (ITEM_CODE.equals(property)) {
					itemCode = piece;
					continue;
				}
				try {
					Target target = PROPERTIES.getOrDefault(property, new Target("details." + property, Kind.TEXT, null));
					Object value = value(piece, part, target);
					if (value != null)
						parsed.add(new GenericValue(target.fieldId(), value));
				} catch (NumberFormatException | ParseException e) {
					return null;
				}
			}
			// A layout matches only with a non-empty item code; text left after the last part is
			// ignored.
			return isEmpty(itemCode) ? null : itemCode;
		}

		private Object value(String piece, DTOCommonItemBarcodePart part, Target target) throws ParseException {
			// An empty piece adds no value instead of failing.
			if (piece.isEmpty())
				return null;
			switch (target.kind()) {
			case NUMBER:
				BigDecimal number = new BigDecimal(piece);
				if (part.getDivideOn() != null && part.getDivideOn().signum() != 0)
					number = number.divide(part.getDivideOn(), MathContext.DECIMAL64);
				if (part.getMultiplyBy() != null)
					number = number.multiply(part.getMultiplyBy());
				// Drops zeros the division or multiplication left, e.g. 2.500 becomes 2.5.
				return number.stripTrailingZeros();
			case DATE:
				SimpleDateFormat format = new SimpleDateFormat(isEmpty(part.getFormat()) ? "yyMMdd" : part.getFormat());
				// Non-lenient, so month 13 throws ParseException instead of rolling into the next
				// year.
				format.setLenient(false);
				return format.parse(piece);
			case REFERENCE:
				// Without a reference parser the part yields no value.
				return referenceParser == null ? null
						: referenceParser.instance(target.entityType(), target.fieldId()).parse(piece, part);
			default:
				return piece;
			}
		}
	}

	/**
	 * GS1 element strings (DataMatrix, GS1-128): "]d2" or "]C1" symbology prefix or none, application
	 * identifiers with their data, a variable-length field ended by the group separator (or written as
	 * "(01)...(10)..." in plain text).
	 */
	public static class GS1DataMatrixParser {
		private static final char GS = '\u001D';
		/**
		 * A code starting with any of these counts as GS1, and elementString strips the identifier
		 * before parsing.
		 */
		private static final String[] SYMBOLOGY_IDS = { "]d2", "]C1", "]Q3", "]e0" };

		/**
		 * An empty Result, with matched false and gtin null, is what every failure returns.
		 */
		public static class Result {
			public boolean matched;
			public String gtin;
			public List<GenericValue> values = new ArrayList<>();
		}

		public static boolean looksLikeGS1(String code) {
			if (code == null || code.isEmpty())
				return false;
			for (String id : SYMBOLOGY_IDS)
				if (code.startsWith(id))
					return true;
			// Without a symbology identifier it takes a group separator anywhere, a "(01)" start,
			// or "01" with fourteen digits followed by one of the listed identifiers and data,
			// e.g. "01" + 14 digits + "10ABC".
			return code.indexOf(GS) >= 0 || code.startsWith("(01)") || code.matches("01\\d{14}(10|11|17|21|30).+");
		}

		/** Reads the element string; it matches when every identifier is known and a GTIN (01) is there. */
		public static Result parse(String code) {
			Result result = new Result();
			String data = elementString(code);
			int at = 0;
			while (at < data.length()) {
				// Group separators between fields, including a leading one made from the plain
				// text form, are skipped.
				if (data.charAt(at) == GS) {
					at++;
					continue;
				}
				String ai = identifier(data, at);
				if (ai == null)
					return new Result();
				at += ai.length();
				int fixed = fixedLength(ai);
				int end;
				if (fixed > 0) {
					// Fixed fields take a set count, e.g. "17" takes six digits; data too short
					// fails the parse.
					end = at + fixed;
					if (end > data.length())
						return new Result();
				} else {
					// Variable fields end at the next group separator, or at the end of the data.
					end = data.indexOf(GS, at);
					if (end < 0)
						end = data.length();
				}
				String value = data.substring(at, end);
				at = end;
				try {
					take(result, ai, value);
				} catch (RuntimeException e) {
					// take throws on a bad date or number; that also yields an empty Result.
					return new Result();
				}
			}
			// Known identifiers alone do not match; a (01) field must be present.
			result.matched = result.gtin != null;
			return result;
		}

		/**
		 * In plain text "(01)" + 14 digits + "(10)ABC" becomes GS "01" + 14 digits + GS "10ABC",
		 * so field 10 ends where the next parenthesis stood.
		 */
		private static String elementString(String code) {
			String data = code;
			for (String id : SYMBOLOGY_IDS)
				if (data.startsWith(id))
					data = data.substring(id.length());
			// plain text form: each "(ai)" starts a field; a variable field ends where the next begins
			if (data.startsWith("("))
				data = data.replaceAll("\\((\\d{2,4})\\)", GS + "$1");
			return data;
		}

		private static String identifier(String data, int at) {
			// Tries two, three, then four digits and takes the first known one: for "3103" data
			// "31" and "310" are unknown and "3103" is fixed at 6. A non-digit within the tried
			// length returns null.
			for (int length = 2; length <= 4 && at + length <= data.length(); length++) {
				String ai = data.substring(at, at + length);
				if (!ai.chars().allMatch(Character::isDigit))
					return null;
				if (known(ai))
					return ai;
			}
			return null;
		}

		private static boolean known(String ai) {
			return fixedLength(ai) > 0 || variable(ai);
		}

		/** The length of a fixed-length identifier's data, or 0. */
		private static int fixedLength(String ai) {
			// Data length after a fixed identifier; 0 means variable or unknown, which known()
			// sorts out with variable().
			switch (ai) {
			case "00":
				return 18;
			case "01":
			case "02":
			case "03":
				return 14;
			case "11":
			case "12":
			case "13":
			case "15":
			case "16":
			case "17":
				return 6;
			case "20":
				return 2;
			default:
				// 310n-369n: measures with n decimals
				return ai.length() == 4 && ai.charAt(0) == '3' && ai.charAt(1) >= '1' && ai.charAt(1) <= '6' ? 6 : 0;
			}
		}

		private static boolean variable(String ai) {
			// Variable identifiers: 10, 21, 22, 30, 37, 240, 241, 250 and any two-digit one
			// starting with 9.
			return ai.equals("10") || ai.equals("21") || ai.equals("22") || ai.equals("30") || ai.equals("37")
					|| ai.length() == 3 && (ai.equals("240") || ai.equals("241") || ai.equals("250"))
					|| ai.length() == 2 && ai.charAt(0) == '9';
		}

		private static void take(Result result, String ai, String value) {
			// Only 01, 10, 21, 17, 11 and 30 produce output; other known identifiers, e.g. 00 or
			// 3103, are read past and dropped.
			switch (ai) {
			case "01":
				result.gtin = value;
				break;
			case "10":
				result.values.add(new GenericValue("details.specificDimensions.lotId", value));
				break;
			case "21":
				result.values.add(new GenericValue("details.specificDimensions.serialNumber", value));
				break;
			case "17":
				result.values.add(new GenericValue("details.expiryDate", date(value)));
				break;
			case "11":
				result.values.add(new GenericValue("details.productionDate", date(value)));
				break;
			case "30":
				// A non-numeric count throws NumberFormatException, which fails the parse.
				result.values.add(new GenericValue("details.quantity.quantity.primeQty.value", new BigDecimal(value)));
				break;
			default:
				// known but not taken onto the line
			}
		}

		/** YYMMDD in this century; day 00 is the last day of the month. */
		private static Date date(String value) {
			// Anything but six digits throws, failing the whole parse.
			if (!value.matches("\\d{6}"))
				throw new IllegalArgumentException("Not a GS1 date: " + value);
			Calendar c = Calendar.getInstance();
			// clear() zeroes the time fields, so the date falls at midnight in the default time
			// zone; non-lenient makes a bad month or day throw when the calendar is computed.
			c.clear();
			c.setLenient(false);
			int day = Integer.parseInt(value.substring(4, 6));
			// The day is first set to 1 so getActualMaximum works on the right month; day 00 in
			// February then gives 28 or 29.
			c.set(2000 + Integer.parseInt(value.substring(0, 2)), Integer.parseInt(value.substring(2, 4)) - 1, 1);
			c.set(Calendar.DAY_OF_MONTH, day == 0 ? c.getActualMaximum(Calendar.DAY_OF_MONTH) : day);
			return c.getTime();
		}
	}

	/**
	 * Treats null and "" alike.
	 */
	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}
}

/*
 * Holds one grid column reference given as a single name, which setName splits into a table part
 * and a column part. The full name also serves as the SQL and HQL expression. A message bundle
 * shared by all instances, loaded once at class initialisation, supplies the error text when the
 * name is rejected.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.model;

import java.util.StringTokenizer;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.WbBaseRuntimeException;

public class Column {

	/** Counter that the head and sum cells read and raise. */
	public static int flag = 0;

	private static final String emptyKey = "";

	private static MessageResources messageResources = MessageResources
			.getMessageResources(decryptString(""));

	private String colName;

	private String name;

	private String tableName;


	public String getColName() {
		return colName;
	}

	/**
	 * Both query forms return the whole qualified name, not just colName.
	 */
	protected String getHql() {
		return name;
	}

	public String getName() {
		return name;
	}

	protected String getSql() {
		return name;
	}

	public String getTableName() {
		return tableName;
	}

	protected void setColName(String colName) {
		this.colName = colName;
	}

	public void setName(String name) {
		// name is stored before validation, so a rejected name stays set when the exception is
		// thrown. A null name fails with NullPointerException on indexOf.
		this.name = name;

		if (this.name.indexOf(emptyKey) == -1)
			throw new WbBaseRuntimeException(messageResources.getMessage(
					decryptString(""), this.name));

		// The first token becomes the table name and the second becomes the column name. Tokens
		// after the second are ignored, and fewer than two tokens make nextToken throw
		// NoSuchElementException.
		StringTokenizer tokenizer = new StringTokenizer(this.name, emptyKey);
		setTableName(tokenizer.nextToken());
		setColName(tokenizer.nextToken());
	}

	protected void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * Produces a debug listing of colName, name and tableName in that order.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append(decryptString(""));
		buffer.append(colName).append(decryptString(""));
		buffer.append(name).append(decryptString(""));
		buffer.append(tableName);
		return buffer.toString();
	}

	// XOR-decodes a string constant with a rotating five-value key.
	private static String decryptString(String str) {
		char[] array = str.toCharArray();
		int len = array.length, flag = len <= 1 ? 0 : 0x1, i = 0;
		while (true)
			if (flag != 0) {
				if (i >= len)
					return new String(array);
				flag = 0x0;
			} else {
				// The key is chosen by index modulo 5. For example, index 9 gives 9 % 5 = 4 and
				// XORs with 0x30.
				array[i] = (char) (array[i] ^ (i % 5 == 0 ? 0x75
						: i % 5 == 1 ? 0x4b : i % 5 == 2 ? 0x32 : i % 5 == 3 ? 0x10 : 0x30));
				i++;
				flag = 0x1;
			}

	}


}

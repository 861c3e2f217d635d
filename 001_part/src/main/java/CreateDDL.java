/*
 * Generates CREATE TABLE text, plus a matching DROP TABLE statement, for one table. The column
 * details come either from a query's ResultSetMetaData or from the database catalog through
 * DatabaseMetaData. Both builders remap some vendor types: VARCHAR2 becomes VARCHAR, NUMBER
 * becomes DECIMAL, and CHAR(255) becomes CHAR(254). Each builder then emits one line per column.
 * Each build also writes the drop text into a shared field, so call getDropStmt after the build it
 * belongs to. SQL failures return an empty string instead of throwing.
 */
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

class CreateDDL {
	/**
	 * Written by both builders so that it names the most recently generated table, and read back
	 * through getDropStmt.
	 */
	private String DropStmt = "";// Holds the Drop Table statement

	String CreateTBLDDL(ResultSetMetaData md, String TbNm, String TbSc) {
		String CreateStmt = "";
		DropStmt = "";
		String ColStmt = "";
		Vector<Object> v = new Vector<>();

		try {
			int Col = md.getColumnCount();
			int EmptyCnt=0;int DupCnt=0;
			// The first pass settles the column names. Blank names and names that start with a
			// digit both become COLn, sharing one counter, and a repeated name gets _DUPn
			// appended. For example, the names "", "1X", "A", "A" become COL1, COL2, A, A_DUP1.
			for (int i = 1; i <= Col; i++) {
				String Co = md.getColumnName(i);
				if (Co.trim().equals("")) {
					EmptyCnt++;
					Co = "COL"+EmptyCnt;
                    }
				if (Character.isDigit(Co.substring(0, 1).charAt(0))) {
					EmptyCnt++;
					Co = "COL"+EmptyCnt;
					}
//				v.contains(Co) will allow Duplicate columns only with different case 
				if (v.contains(Co) ) {
					DupCnt++;
					Co = Co+"_DUP".concat(String.valueOf(DupCnt));
				    }
				v.add(Co);
			    }

			// The second pass reads name i from v at index i-1, so it stays aligned with metadata
			// column i.
			for (int i = 1; i <= md.getColumnCount(); i++) {
				String ColNm = (String) v.get(i-1);
				String ColType = md.getColumnTypeName(i).toUpperCase();
				String NullClause;
				int Nullable = md.isNullable(i);
				// Only columnNullable leaves a column nullable; columnNoNulls and
				// columnNullableUnknown both produce NOT NULL.
				if (Nullable == ResultSetMetaData.columnNullable) {
					NullClause = " ";
				} else {
					NullClause = " NOT NULL";
				}
				int ColPrec = md.getPrecision(i);
				int ColScale = md.getScale(i);
				String ColClause;
				
				if (ColType.equals("CHAR") && ColPrec==255) 
				{
					ColPrec=254;
				}
				if (ColType.equals("VARCHAR2")) {
					ColType = "VARCHAR";
				}
				if (ColType.equals("NUMBER")) {
					// A reported precision of 0 is replaced by precision 21 and scale 6, which
					// yields DECIMAL(21,6).
					if (ColPrec==0)
				       {
				           ColPrec=21;
				           ColScale=6;
				       }
					ColType = "DECIMAL";
				}

				// The types in this list, and any type containing FOR BIT DATA, are written
				// without a size. Every other type except DECIMAL gets its precision, so a VARCHAR
				// with precision 30 becomes " VARCHAR(30)".
				if (ColType.equals("SMALLINT") 
				  ||ColType.equals("BIGINT")
				  ||ColType.equals("INTEGER") 	|| ColType.equals("DATE")
			      || ColType.equals("TIME") 	|| ColType.equals("TIMESTAMP") 
			      || ColType.equals("BLOB") 	|| ColType.equals("REAL") 
			      || ColType.contains("FOR BIT DATA")) {
					ColClause = " ".concat(ColType);
				} else if (ColType.equals("DECIMAL")) {
					ColClause = " ".concat(ColType).concat("(").concat(String.valueOf(ColPrec)).concat(",")
							.concat(String.valueOf(ColScale)).concat(")");
				} else {
					ColClause = " ".concat(ColType).concat("(").concat(String.valueOf(ColPrec)).concat(")");
				}
				String Komma = " ";
				// The first column gets a leading space instead of a comma, so separators open
				// each following line as ",B ...".
				if (i > 1) {
					Komma = ",";
				}
				ColStmt = ColStmt.concat(Komma).concat(ColNm).concat(" ").concat(ColClause).concat(" ")
						.concat(NullClause).concat("\n");

			}
			// The schema prefixes the name only when it is non-empty; TbSc must not be null,
			// because isEmpty is called on it.
			DropStmt = "Drop Table ".concat((TbSc.isEmpty() ? TbNm
					: TbSc.concat(".").concat(TbNm)));
			CreateStmt = "Create Table "
					.concat((TbSc.isEmpty() ? TbNm : TbSc.concat(".").concat(TbNm))).concat("\n(")
					.concat(ColStmt).concat("\n)");
		} catch (SQLException sqle) {
		}
		return CreateStmt;
	}

	String getDropStmt() {
		return DropStmt;
	}

	// ── Builds the table DDL from the JDBC DatabaseMetaData instead of
		// ResultSetMetaData, taking types, sizes, defaults and nullability
		// from getColumns().
		//
		// PK info is fetched separately with getPrimaryKeys(). When a PK is
		// present a table-level CONSTRAINT clause is emitted.
		String CreateTBLDDLFromMeta(Connection conn, String catalog, String schema, String table) {
			// Cleared first, so an empty or failed lookup here leaves no drop text behind from an
			// earlier call.
			DropStmt = "";
			StringBuilder ddl = new StringBuilder();
			try {
				DatabaseMetaData meta = conn.getMetaData();

				// ── 1. Primary key columns (for the CONSTRAINT clause) ─────────────
				List<String> pkCols = new ArrayList<>();
				// A failed primary-key lookup is swallowed, so the table is still built without a
				// constraint.
				try (ResultSet pkRs = meta.getPrimaryKeys(catalog, schema, table)) {
					// Use a TreeMap keyed by KEY_SEQ to order the key columns
					Map<Integer, String> pkMap = new TreeMap<>();
					while (pkRs.next()) {
						int seq = pkRs.getInt("KEY_SEQ");
						pkMap.put(seq, pkRs.getString("COLUMN_NAME"));
					}
					// The values come out in ascending KEY_SEQ order, so a composite key lists its
					// columns in key order.
					pkCols.addAll(pkMap.values());
				} catch (SQLException ignored) {
					// Non-fatal: continue without a PK constraint
				}

				// ── 2. Column definitions ──────────────────────────────────────────
				List<String> colLines = new ArrayList<>();
				try (ResultSet colRs = meta.getColumns(catalog, schema, table, null)) {
					while (colRs.next()) {
						String colName  = colRs.getString("COLUMN_NAME");
						String typeName = colRs.getString("TYPE_NAME").toUpperCase();
						int    colSize  = colRs.getInt("COLUMN_SIZE");
						int    decimals = colRs.getInt("DECIMAL_DIGITS");
						int    nullable = colRs.getInt("NULLABLE");
						String defVal   = colRs.getString("COLUMN_DEF");

						String typeClause = buildTypeClause(typeName, colSize, decimals);
						// Unlike CreateTBLDDL, only columnNoNulls produces NOT NULL here; an
						// unknown nullability stays nullable.
						String nullClause = (nullable == DatabaseMetaData.columnNoNulls) ? " NOT NULL" : "";
						String defaultClause = "";
						if (defVal != null && !defVal.trim().isEmpty()) {
							defaultClause = " DEFAULT " + defVal.trim();
						}
						// The default comes before NOT NULL, for example "  QTY INTEGER DEFAULT 0
						// NOT NULL".
						colLines.add("  " + colName + " " + typeClause + defaultClause + nullClause);
					}
				}

				// When getColumns returns no rows, the result is "" and DropStmt stays empty.
				if (colLines.isEmpty()) return "";

				String qualTable = (schema != null && !schema.isEmpty()) ? schema + "." + table : table;
				DropStmt = "DROP TABLE " + qualTable;

				ddl.append("CREATE TABLE ").append(qualTable).append("\n(\n");
				for (int i = 0; i < colLines.size(); i++) {
					ddl.append(colLines.get(i));
					// Add comma after every column except the last (unless a PK constraint follows)
					boolean lastCol = (i == colLines.size() - 1) && pkCols.isEmpty();
					ddl.append(lastCol ? "\n" : ",\n");
				}
				// Table-level PK constraint — only emitted when we have PK column names
				if (!pkCols.isEmpty()) {
					// The constraint name uses the unqualified table name, for example PK_ORDERS.
					ddl.append("  CONSTRAINT PK_").append(table)
					   .append(" PRIMARY KEY (");
					for (int i = 0; i < pkCols.size(); i++) {
						if (i > 0) ddl.append(", ");
						ddl.append(pkCols.get(i));
					}
					ddl.append(")\n");
				}
				ddl.append(")");
			} catch (SQLException ignored) {
				return "";
			}
			return ddl.toString();
		}

		/** Builds the type+width portion of a column DDL clause from JDBC metadata. */
		private static String buildTypeClause(String typeName, int colSize, int decimals) {
			// Types that never carry a size/scale suffix
			switch (typeName) {
				// These types are returned unchanged even when size metadata is present, so
				// INTEGER never becomes INTEGER(10).
				case "SMALLINT","INTEGER","INT","BIGINT","REAL","FLOAT","DOUBLE",
				     "DATE","TIME","TIMESTAMP","BLOB","CLOB","TEXT","BOOLEAN",
				     "BIT","TINYINT","MEDIUMINT":
					return typeName;
			}
			// Map type aliases to canonical forms
			if ("NUMBER".equals(typeName))     { typeName = "DECIMAL"; if (colSize == 0){colSize = 21;decimals=6;} }
			if ("VARCHAR2".equals(typeName) || "NVARCHAR2".equals(typeName)) typeName = "VARCHAR";
			if ("CHAR".equals(typeName) && colSize == 255) colSize = 254;
			// Types with precision,scale, e.g. DECIMAL(p,s) / NUMERIC(p,s)
			if ("DECIMAL".equals(typeName) || "NUMERIC".equals(typeName)) {
				// A scale above zero gives (p,s); otherwise a positive size gives (p). For
				// example, NUMBER with size 10 and 0 decimals becomes DECIMAL(10), and NUMBER with
				// size 0 becomes DECIMAL(21,6).
				if (decimals > 0) return typeName + "(" + colSize + "," + decimals + ")";
				if (colSize  > 0) return typeName + "(" + colSize + ")";
				return typeName;
			}
			// Types with precision only, e.g. VARCHAR(n), CHAR(n)
			if (colSize > 0) return typeName + "(" + colSize + ")";
			return typeName;
		}
	}

	// class CreateDDL

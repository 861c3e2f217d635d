/*
 * Rewrites SQL text between DB2 and BigQuery, mostly with regex and string replacement rather than
 * parsing; only applySchema parses, using JSqlParser, to re-qualify table names. convert clears
 * the shared warnings list and dispatches to db2ToBq or bqToDb2. Each of those passes one working
 * string through a fixed sequence of rewrites, so every step sees the output of the steps before
 * it and the order matters. Most function rewrites go through transformFunction, which finds NAME(
 * calls, splits their top-level arguments with splitArgs and lets a lambda return a replacement,
 * or null to keep the call. Constructs that are detected but not rewritten only add a message to
 * warnings, which the caller reads after convert returns.
 */
import java.util.ArrayList;
import java.util.List;

/**
 * Converts SQL between DB2 and BigQuery dialects, mostly through regex-based rewrites
 * of common clauses and scalar functions. Constructs without a safe rewrite are
 * reported through {@link #getWarnings()}.
 */
class SqlDialectConverter {

    /**
     * convert compares these identifiers with case-sensitive equals, so a value such as "db2" or
     * "bigquery" matches neither pair and the input comes back unchanged.
     */
    static final String DIALECT_DB2 = "DB2";
    static final String DIALECT_BQ  = "BigQuery";

    /**
     * Holds messages for the most recent convert on this instance. convert clears it first, and
     * applySchema neither clears nor adds to it, so a caller must read it before converting again
     * with the same instance.
     */
    private final List<String> warnings = new ArrayList<>();

    /**
     * The live list is returned, not a copy, so a reference kept by the caller is emptied and
     * refilled by the next convert.
     */
    List<String> getWarnings() { return warnings; }

    /**
     * Convert SQL from fromDialect to toDialect.
     * Returns sql unchanged if dialects are the same.
     */
    String convert(String sql, String fromDialect, String toDialect) {
        // Clearing comes before the same-dialect shortcut, so even a no-op conversion drops the
        // warnings of an earlier call.
        warnings.clear();
        if (fromDialect.equals(toDialect)) return sql;
        // Only the two exact directional pairs are handled; any other combination falls through to
        // the final return with no rewrite and no warning.
        if (fromDialect.equals(DIALECT_DB2) && toDialect.equals(DIALECT_BQ)) {
            return db2ToBq(sql);
        }
        if (fromDialect.equals(DIALECT_BQ) && toDialect.equals(DIALECT_DB2)) {
            return bqToDb2(sql);
        }
        return sql;
    }

    // ── Multi-level naming ────────────────────────────────────────────────────

    /**
     * Sets the schema of every table reference to {@code newSchema}, except references
     * to names defined in the WITH clause, and re-emits the whole statement.
     * Returns the SQL unchanged if it cannot be parsed.
     */
    String applySchema(String sql, String newSchema) {
        // The whole statement is re-emitted from the parse tree, so spacing and layout of the
        // result come from the deparser rather than from the input text.
        try {
            // Parsing one statement either yields a tree or throws JSQLParserException, and the
            // catch below turns that into returning the input unchanged.
            net.sf.jsqlparser.statement.Statement stmt =
                    net.sf.jsqlparser.parser.CCJSqlParserUtil.parse(sql);

            // Names defined by the WITH clause are transient, not base tables.
            java.util.Set<String> cteNames = new java.util.HashSet<>();
            // Only a Select carries a WITH list here; for other statement kinds cteNames stays
            // empty and no table is exempt.
            if (stmt instanceof net.sf.jsqlparser.statement.select.Select) {
                java.util.List<net.sf.jsqlparser.statement.select.WithItem> wis =
                        ((net.sf.jsqlparser.statement.select.Select) stmt).getWithItemsList();
                if (wis != null) {
                    for (net.sf.jsqlparser.statement.select.WithItem wi : wis) {
                        if (wi.getAlias() != null) {
                            // Names are stored upper-cased, and the lookup in the override
                            // upper-cases too, so WITH recent AS (...) SELECT * FROM RECENT leaves
                            // RECENT unqualified.
                            cteNames.add(wi.getAlias().getName().toUpperCase());
                        }
                    }
                }
            }

            // sb is the one output buffer shared by the expression, select and statement
            // deparsers, so all three append to the same text in visiting order.
            StringBuilder sb = new StringBuilder();
            net.sf.jsqlparser.util.deparser.ExpressionDeParser ed =
                    new net.sf.jsqlparser.util.deparser.ExpressionDeParser();
            // For Table refs our override handles the schema; for everything else
            // fall through to the standard recursive deparse.
            net.sf.jsqlparser.util.deparser.SelectDeParser sd =
                    new net.sf.jsqlparser.util.deparser.SelectDeParser(ed, sb) {
                        // The override changes the parsed Table object in place before the
                        // standard visit prints it. A reference already written as OLD.ORDERS with
                        // newSchema SALES therefore prints as SALES.ORDERS.
                        @Override
                        public void visit(net.sf.jsqlparser.schema.Table table) {
                            // Only the bare table name is compared, so a base table whose name
                            // equals a CTE name is also left without the new schema.
                            if (!cteNames.contains(table.getName().toUpperCase())) {
                                table.setSchemaName(newSchema);
                            }
                            // super.visit must run after the schema change, because it prints
                            // whatever schema the Table holds at that moment.
                            super.visit(table);
                        }
                    };
            // Wiring the select deparser back into the expression deparser lets subqueries met
            // while printing expressions go through sd and its override too.
            ed.setSelectVisitor(sd);
            // ed was built without a buffer argument, so this makes its output land in sb
            // alongside the select text.
            ed.setBuffer(sb);
            net.sf.jsqlparser.util.deparser.StatementDeParser sdp =
                    new net.sf.jsqlparser.util.deparser.StatementDeParser(ed, sd, sb);
            // Visiting starts at the statement level; the StatementDeParser hands SELECT parts to
            // sd and expressions to ed, all writing into sb.
            stmt.accept(sdp);
            return sb.toString();
        } catch (net.sf.jsqlparser.JSQLParserException e) {
            // Unparseable — leave the SQL untouched.
            return sql;
        }
    }

    // ── DB2 → BigQuery ───────────────────────────────────────────────────────

    private String db2ToBq(String sql) {
        // Applies every DB2-to-BigQuery rewrite to one working string in a fixed order. The regex
        // steps treat the whole text alike, including string literals and comments. The function
        // steps only match the NAME( call form.
        String s = sql;

        // Operators
        s = s.replace("!!", "||");  // DB2 concat operator !!

        // CURRENT TIMESTAMP/DATE/TIME + n DAYS/MONTHS/YEARS arithmetic
        s = convertCurrentDtArithmetic(s);

        // Remove DB2 isolation clause: WITH UR | CS | RR | RS
        s = s.replaceAll("(?i)\\bWITH\\s+(UR|CS|RR|RS)\\b", "");

        // CURRENT TIMESTAMP → CURRENT_TIMESTAMP()
        s = s.replaceAll("(?i)\\bCURRENT\\s+TIMESTAMP\\b", "CURRENT_TIMESTAMP()");
        // These run after convertCurrentDtArithmetic, so registers already folded into DATE_ADD
        // and similar calls are untouched; each remaining bare register becomes a BigQuery
        // function call.
        s = s.replaceAll("(?i)\\bCURRENT\\s+DATE\\b",      "CURRENT_DATE()");
        // The trailing word boundary keeps this from matching CURRENT TIMESTAMP, which by this
        // point has already become CURRENT_TIMESTAMP() anyway.
        s = s.replaceAll("(?i)\\bCURRENT\\s+TIME\\b",      "CURRENT_TIME()");

        // Strip DB2 dummy source tables
        s = s.replaceAll("(?i)\\bFROM\\s+SYSIBM\\.SYSDUMMY1\\b",  "");
        // Dropping FROM and the dummy table leaves a FROM-less query, e.g. SELECT CURRENT_DATE()
        // FROM SYSIBM.SYSDUMMY1 becomes SELECT CURRENT_DATE() followed by a space.
        s = s.replaceAll("(?i)\\bFROM\\s+SYSIBM\\.DUAL\\b",       "");
        // Any table reference written exactly as FROM DUAL is removed, whatever schema or purpose
        // it has.
        s = s.replaceAll("(?i)\\bFROM\\s+DUAL\\b",                "");   // Oracle dual
        s = s.replaceAll("(?i)\\bFROM\\s+SYSTEM\\.ONEROW\\b",     "");

        // Row-limiting clauses
        // FETCH FIRST n ROWS ONLY / FETCH NEXT n ROWS ONLY → LIMIT n
        s = s.replaceAll("(?i)\\bOFFSET\\s+(\\d+)\\s+ROWS?\\s+FETCH\\s+(?:FIRST|NEXT)\\s+(\\d+)\\s+ROWS?\\s+ONLY\\b",
                         "LIMIT $2 OFFSET $1");
        // The combined OFFSET ... FETCH rule runs before this one. Otherwise OFFSET 10 ROWS FETCH
        // FIRST 5 ROWS ONLY would first become OFFSET 10 ROWS LIMIT 5, placing LIMIT after OFFSET.
        s = s.replaceAll("(?i)\\bFETCH\\s+(?:FIRST|NEXT)\\s+(\\d+)\\s+ROWS?\\s+ONLY\\b", "LIMIT $1");
        // The singular ROW form has no count and means one row, hence the fixed LIMIT 1.
        s = s.replaceAll("(?i)\\bFETCH\\s+(?:FIRST|NEXT)\\s+ROW\\s+ONLY\\b", "LIMIT 1");
        // OFFSET n ROWS (standalone) → OFFSET n
        s = s.replaceAll("(?i)\\bOFFSET\\s+(\\d+)\\s+ROWS?\\b", "OFFSET $1");
        // FOR FETCH ONLY / FOR READ ONLY (cursor hints — strip)
        s = s.replaceAll("(?i)\\bFOR\\s+(FETCH|READ)\\s+ONLY\\b", "");
        // OPTIMIZE FOR n ROWS (DB2-specific optimizer hint — strip)
        s = s.replaceAll("(?i)\\bOPTIMIZE\\s+FOR\\s+\\d+\\s+ROWS?\\b", "");
        // WITH NC / WITHOUT NC — strip
        s = s.replaceAll("(?i)\\bWITH\\s+NC\\b",    "");
        // NC clauses are stripped separately from the isolation clause above, which covers only
        // UR, CS, RR and RS.
        s = s.replaceAll("(?i)\\bWITHOUT\\s+NC\\b", "");
        // SELECTIVITY hint (DB2 optimizer — unsupported in BQ; strip)
        s = s.replaceAll("(?i)\\bSELECTIVITY\\s+[0-9.e+-]+\\b", "");

        // CALL procedure — no BQ DML equivalent
        if (s.toUpperCase().contains("CALL "))
            warnings.add("CALL statement detected - no BigQuery equivalent.");

        // EXCEPTION JOIN (anti-join)
        if (s.toUpperCase().contains("EXCEPTION JOIN"))
            warnings.add("EXCEPTION JOIN detected - use LEFT JOIN ... WHERE ... IS NULL in BigQuery.");

        // RAISE_ERROR – no BQ equivalent; flag for manual handling
        if (java.util.regex.Pattern.compile("(?i)\\bRAISE_ERROR\\s*\\(").matcher(s).find())
            warnings.add("RAISE_ERROR() has no BigQuery equivalent - manual conversion needed.");

        // TRANSLATE – argument order flips between dialects
        if (java.util.regex.Pattern.compile("(?i)\\bTRANSLATE\\s*\\(").matcher(s).find())
            warnings.add("TRANSLATE() argument order differs in BigQuery (to/from are swapped) - verify manually.");

        // TIMESTAMP_FORMAT – format codes differ between DB2 and BigQuery
        if (java.util.regex.Pattern.compile("(?i)\\bTIMESTAMP_FORMAT\\s*\\(").matcher(s).find())
            warnings.add("TIMESTAMP_FORMAT() format codes differ in BigQuery - use PARSE_TIMESTAMP() with adjusted format string.");

        // XMLTABLE / XMLELEMENT / XMLAGG – no BQ equivalent
        if (java.util.regex.Pattern.compile("(?i)\\b(XMLTABLE|XMLELEMENT|XMLAGG|XMLQUERY|XMLPARSE)\\s*\\(").matcher(s).find())
            warnings.add("XML function(s) detected - no BigQuery equivalent.");

        // MERGE INTO → BigQuery MERGE  (Oracle/DB2 syntax)
        //   1. Drop the INTO keyword:        MERGE INTO → MERGE
        //   2. Strip target-alias qualifier: alias.col = val → col = val
        if (java.util.regex.Pattern.compile("(?i)\\bMERGE\\s+INTO\\b").matcher(s).find()) {
            // INTO must be gone before convertMergeSetAlias runs. Its header pattern expects the
            // table name directly after MERGE; with INTO still present it would find no alias and
            // change nothing.
            s = s.replaceAll("(?i)\\bMERGE\\s+INTO\\b", "MERGE");
            s = convertMergeSetAlias(s);
            // This warning is added whenever MERGE INTO was present, even when no target alias was
            // found or stripped.
            warnings.add("MERGE INTO: converted to BigQuery MERGE (INTO removed, target alias stripped from UPDATE SET left-hand side). Verify manually if columns are ambiguous.");
        }

        // CAST(x AS DATA_TYPE) — convert type names that differ
        s = convertCastTypes(s, /* db2ToBq= */ true);

        // Date/time functions — YEAR/MONTH/DAY/HOUR/MINUTE/SECOND → EXTRACT(PART FROM expr)
        for (String fn : new String[]{"YEAR","MONTH","DAY","HOUR","MINUTE","SECOND"}) {
            // Each part name is rewritten in its own pass, and a call with any other argument
            // count is left as written.
            final String part = fn;
            // For example, YEAR(hire_date) becomes EXTRACT(YEAR FROM hire_date), while YEAR(a, b)
            // returns null and stays as it was.
            s = transformFunction(s, fn, a -> a.size() == 1
               ? "EXTRACT(" + part + " FROM " + a.get(0) + ")" : null);
        }
        // DAYOFWEEK                        → EXTRACT(DAYOFWEEK FROM ...)
        s = transformFunction(s, "DAYOFWEEK", a -> a.size() == 1 ? "EXTRACT(DAYOFWEEK FROM " + a.get(0) + ")" : null);
        // DAYOFYEAR → EXTRACT(DAYOFYEAR FROM ...)
        s = transformFunction(s, "DAYOFYEAR", a -> a.size() == 1 ? "EXTRACT(DAYOFYEAR FROM " + a.get(0) + ")" : null);
        // WEEK(expr)                 → EXTRACT(WEEK FROM expr)
        s = transformFunction(s, "WEEK", a -> a.size() == 1 ? "EXTRACT(WEEK FROM " + a.get(0) + ")" : null);
        // WEEKOFYEAR(expr)           → EXTRACT(WEEK FROM expr)
        s = transformFunction(s, "WEEKOFYEAR", a -> a.size() == 1 ? "EXTRACT(WEEK FROM " + a.get(0) + ")" : null);
        // QUARTER(expr)              → EXTRACT(QUARTER FROM expr)
        s = transformFunction(s, "QUARTER", a -> a.size() == 1 ? "EXTRACT(QUARTER FROM " + a.get(0) + ")" : null);

        // CHAR(x) / VARCHAR(x)           → CAST(x AS STRING); a length argument is dropped with a warning
        for (String fn : new String[]{"CHAR","VARCHAR"}) {
            // CHAR and VARCHAR share one lambda: one argument gives a cast; two with a numeric
            // length give the same cast plus a warning. Two with a date-format keyword only warn
            // and keep the call; anything else is kept. For example, VARCHAR(name, 20) becomes
            // CAST(name AS STRING), and CHAR(d, ISO) stays as written with a warning.
            final String f = fn;
            s = transformFunction(s, fn, a -> {
                if (a.size() == 1) return "CAST(" + a.get(0) + " AS STRING)";
                if (a.size() == 2) {
                    // Unquoting and upper-casing let '20', "20" or iso be compared in one form.
                    String a2 = unquote(a.get(1)).trim().toUpperCase();
                    if (a2.matches("\\d+")) {
                        warnings.add(f + "(expr, length): length dropped - BigQuery STRING is unbounded; CAST(... AS STRING) used.");
                        return "CAST(" + a.get(0) + " AS STRING)";
                    }
                    if (a2.matches("ISO|USA|EUR|JIS|LOCAL"))
                        warnings.add(f + "(date, " + a2 + "): date-format keyword has no direct BigQuery form - use FORMAT_DATE()/FORMAT_TIMESTAMP() with the matching pattern.");
                }
                // Null keeps the original call text, including the date-format forms that only
                // produced a warning.
                return null;
            });
        }
        // INTEGER/INT/BIGINT/SMALLINT(x) → CAST(x AS INT64)
        for (String fn : new String[]{"INTEGER","INT","BIGINT","SMALLINT"}) {
            // The word boundary before each name and the required '(' after it keep INT( from
            // matching inside INTEGER( or INT64, so the order of names in this list has no effect.
            s = transformFunction(s, fn, a -> a.size() == 1 ? "CAST(" + a.get(0) + " AS INT64)" : null);
        }
        // FLOAT/DOUBLE/REAL(x)           → CAST(x AS FLOAT64)
        for (String fn : new String[]{"FLOAT","DOUBLE","REAL"}) {
            s = transformFunction(s, fn, a -> a.size() == 1 ? "CAST(" + a.get(0) + " AS FLOAT64)" : null);
        }
        // DATE/TIMESTAMP/TIME(x)         → CAST(x AS DATE/TIMESTAMP/TIME)
        s = transformFunction(s, "DATE",      a -> a.size() == 1 ? "CAST(" + a.get(0) + " AS DATE)" : null);
        s = transformFunction(s, "TIMESTAMP", a -> a.size() == 1 ? "CAST(" + a.get(0) + " AS TIMESTAMP)" : null);
        s = transformFunction(s, "TIME",      a -> a.size() == 1 ? "CAST(" + a.get(0) + " AS TIME)" : null);
        // STRIP(...)                     → TRIM(...)
        s = transformFunction(s, "STRIP", a -> "TRIM(" + String.join(", ", a) + ")");
        // UCASE / LCASE                  → UPPER / LOWER
        s = transformFunction(s, "UCASE", a -> a.size() == 1 ? "UPPER(" + a.get(0) + ")" : null);
        s = transformFunction(s, "LCASE", a -> a.size() == 1 ? "LOWER(" + a.get(0) + ")" : null);
        // CHR(n)                         → CODE_POINTS_TO_STRING([n])
        s = transformFunction(s, "CHR", a -> a.size() == 1 ? "CODE_POINTS_TO_STRING([" + a.get(0) + "])" : null);
        // ASCII(s)                       → TO_CODE_POINTS(s)[OFFSET(0)]
        s = transformFunction(s, "ASCII", a -> a.size() == 1 ? "TO_CODE_POINTS(" + a.get(0) + ")[OFFSET(0)]" : null);
        // TRUNCATE(...)                  → TRUNC(...)
        s = transformFunction(s, "TRUNCATE", a -> a.size() >= 1 ? "TRUNC(" + String.join(", ", a) + ")" : null);
        // DECIMAL/DEC(x [, p [, s]])     → CAST(x AS NUMERIC), rounded to s when a scale is given
        java.util.function.Function<List<String>, String> decimalFn = a -> {
            // DECIMAL and DEC share this function. With three arguments the scale becomes a ROUND,
            // e.g. DECIMAL(price, 9, 2) gives ROUND(CAST(price AS NUMERIC), 2) plus a warning
            // naming precision 9. Two arguments give a plain cast plus a warning, and an empty
            // argument list returns null, leaving DECIMAL() unchanged.
            if (a.isEmpty()) return null;
            String expr = a.get(0);
            if (a.size() >= 3) {
                warnings.add("DECIMAL(expr,p,s): precision " + a.get(1).trim()
                             + " cannot be enforced in BigQuery NUMERIC - converted to ROUND(CAST(... AS NUMERIC), "
                             + a.get(2).trim() + ").");
                return "ROUND(CAST(" + expr + " AS NUMERIC), " + a.get(2).trim() + ")";
            }
            if (a.size() == 2) {
                warnings.add("DECIMAL(expr,p): precision " + a.get(1).trim()
                             + " cannot be enforced in BigQuery NUMERIC - converted to CAST(... AS NUMERIC).");
                return "CAST(" + expr + " AS NUMERIC)";
            }
            return "CAST(" + expr + " AS NUMERIC)";
        };
        // DECIMAL calls are rewritten first, and the word boundary keeps DEC( from matching inside
        // DECIMAL( in any case.
        s = transformFunction(s, "DECIMAL", decimalFn);
        s = transformFunction(s, "DEC",     decimalFn);

        // String functions
        s = transformFunction(s, "LOCATE",   a -> {
            // LOCATE takes the search string first, STRPOS takes the source first, so the two
            // swap: LOCATE('a', name) becomes STRPOS(name, 'a'). A third start argument is dropped
            // with a warning.
            if (a.size() < 2) return null;
            if (a.size() > 2)
                warnings.add("LOCATE with start-position argument - start position dropped in STRPOS conversion.");
            return "STRPOS(" + a.get(1) + ", " + a.get(0) + ")";
        });
        // POSSTR already takes the source first, so the arguments keep their order: POSSTR(name,
        // 'a') becomes STRPOS(name, 'a').
        s = transformFunction(s, "POSSTR",   a -> a.size() == 2 ? "STRPOS(" + a.get(0) + ", " + a.get(1) + ")" : null);

        // VARCHAR_FORMAT(value, fmt)       → FORMAT_DATE/TIMESTAMP('fmt', value)
        s = transformFunction(s, "VARCHAR_FORMAT", a -> {
            // The format is unquoted, translated by convertDb2DateFmt and re-quoted in single
            // quotes, and the translated text picks the function. For example, 'YYYY-MM-DD
            // HH24:MI' becomes '%Y-%m-%d %H:%M'; it contains %H, so the result is FORMAT_TIMESTAMP
            // plus a timezone warning. A format with no hour, minute or second code gives
            // FORMAT_DATE.
            if (a.size() != 2) return null;
            String expr  = a.get(0);
            String bqFmt = convertDb2DateFmt(unquote(a.get(1)));
            boolean hasTime = bqFmt.contains("%H") || bqFmt.contains("%I")
                           || bqFmt.contains("%M") || bqFmt.contains("%S");
            String fn = hasTime ? "FORMAT_TIMESTAMP" : "FORMAT_DATE";
            if (hasTime)
                warnings.add("VARCHAR_FORMAT converted to FORMAT_TIMESTAMP - add a timezone argument if needed, e.g. FORMAT_TIMESTAMP('" + bqFmt + "', expr, 'UTC').");
            return fn + "('" + bqFmt + "', " + expr + ")";
        });

        // TO_CHAR(x) / TO_CHAR(x, fmt)     → CAST(x AS STRING) / FORMAT_DATE('fmt', x)
        s = transformFunction(s, "TO_CHAR", a -> {
            // A single argument becomes a string cast. Two arguments use the same time-code test
            // as VARCHAR_FORMAT, e.g. TO_CHAR(d, 'DD.MM.YYYY') gives FORMAT_DATE('%d.%m.%Y', d).
            // Three or more are left unchanged.
            if (a.size() == 1) return "CAST(" + a.get(0) + " AS STRING)";
            if (a.size() == 2) {
                String bqFmt = convertDb2DateFmt(unquote(a.get(1)));
                boolean hasTime = bqFmt.contains("%H") || bqFmt.contains("%I")
                               || bqFmt.contains("%M") || bqFmt.contains("%S");
                if (hasTime)
                    warnings.add("TO_CHAR converted to FORMAT_TIMESTAMP - add a timezone argument if needed.");
                String fn2 = hasTime ? "FORMAT_TIMESTAMP" : "FORMAT_DATE";
                return fn2 + "('" + bqFmt + "', " + a.get(0) + ")";
            }
            return null;
        });
        // TO_DATE(str, fmt)                → PARSE_DATE('fmt', str)/CAST(x AS DATE)
        s = transformFunction(s, "TO_DATE", a -> {
            // PARSE_DATE takes the format first, so the order flips: TO_DATE(s, 'YYYYMMDD')
            // becomes PARSE_DATE('%Y%m%d', s).
            if (a.size() == 2) return "PARSE_DATE('" + convertDb2DateFmt(unquote(a.get(1))) + "', " + a.get(0) + ")";
            if (a.size() == 1) return "CAST(" + a.get(0) + " AS DATE)";
            return null;
        });
        // TO_TIMESTAMP(str, fmt)           → PARSE_TIMESTAMP('fmt', str)/CAST(x AS TIMESTAMP)
        s = transformFunction(s, "TO_TIMESTAMP", a -> {
            // Same layout as TO_DATE, producing PARSE_TIMESTAMP or a TIMESTAMP cast.
            if (a.size() == 2) return "PARSE_TIMESTAMP('" + convertDb2DateFmt(unquote(a.get(1))) + "', " + a.get(0) + ")";
            if (a.size() == 1) return "CAST(" + a.get(0) + " AS TIMESTAMP)";
            return null;
        });
        // TO_NUMBER(str [, fmt])           → CAST(str AS NUMERIC)
        s = transformFunction(s, "TO_NUMBER", a -> {
            if (a.size() == 1) return "CAST(" + a.get(0) + " AS NUMERIC)";
            // Any number of extra arguments is dropped under one warning; only the first argument
            // is kept.
            if (a.size() >= 2) {
                warnings.add("TO_NUMBER with a format string - format dropped; CAST(... AS NUMERIC) used.");
                return "CAST(" + a.get(0) + " AS NUMERIC)";
            }
            return null;
        });
        // SUBSTRING(s FROM i [FOR n])      → SUBSTR(s, i [, n])
        s = transformFunction(s, "SUBSTRING", a -> {
            // SUBSTRING(s FROM i FOR n) has no commas, so it arrives as one argument; joining the
            // list and splitting on FROM and an optional FOR gives SUBSTR(name, 2, 3) for
            // SUBSTRING(name FROM 2 FOR 3).
            String inner = String.join(", ", a).trim();
            java.util.regex.Matcher mm = java.util.regex.Pattern
                    .compile("(?is)^(.*?)\\s+FROM\\s+(.*?)(?:\\s+FOR\\s+(.*))?$").matcher(inner);
            if (mm.matches()) {
                String len = mm.group(3);
                return len != null
                    ? "SUBSTR(" + mm.group(1).trim() + ", " + mm.group(2).trim() + ", " + len.trim() + ")"
                    : "SUBSTR(" + mm.group(1).trim() + ", " + mm.group(2).trim() + ")";
            }
            // A comma form such as SUBSTRING(name, 2, 3) does not match the FROM pattern and
            // becomes SUBSTR with its arguments kept; an empty call is left as is.
            return a.isEmpty() ? null : "SUBSTR(" + String.join(", ", a) + ")";
        });
        // REGEXP_LIKE(s, pat)            → REGEXP_CONTAINS(s, pat)  (optional flags dropped)
        s = transformFunction(s, "REGEXP_LIKE", a -> {
            // Fewer than two arguments leaves the call unchanged; more than two keeps only source
            // and pattern and adds a warning.
            if (a.size() < 2) return null;
            if (a.size() > 2) warnings.add("REGEXP_LIKE: extra start/flags arguments dropped in REGEXP_CONTAINS conversion.");
            return "REGEXP_CONTAINS(" + a.get(0) + ", " + a.get(1) + ")";
        });
        // REGEXP_SUBSTR(s, pat, ...)     → REGEXP_EXTRACT(s, pat)  (optional args dropped)
        s = transformFunction(s, "REGEXP_SUBSTR", a -> {
            if (a.size() < 2) return null;
            if (a.size() > 2) warnings.add("REGEXP_SUBSTR: only source/pattern kept; start/occurrence/flags/group dropped in REGEXP_EXTRACT conversion.");
            return "REGEXP_EXTRACT(" + a.get(0) + ", " + a.get(1) + ")";
        });
        // REGEXP_REPLACE(...) — BigQuery only supports 3-arg form REGEXP_REPLACE(value, regexp, replacement).
        if (java.util.regex.Pattern.compile("(?i)\\bREGEXP_REPLACE\\s*\\(").matcher(s).find())
            warnings.add("REGEXP_REPLACE: BigQuery supports REGEXP_REPLACE(value, regexp, replacement) only - remove any position/occurrence/flag arguments.");
        // POSITION(sub IN s)               → STRPOS(s, sub)
        s = transformFunction(s, "POSITION", a -> {
            // POSITION(sub IN s) also arrives as one argument. The lazy first group splits at the
            // first IN, so POSITION('x' IN name) becomes STRPOS(name, 'x'), and a comma form
            // returns null and stays.
            String inner = String.join(", ", a).trim();
            java.util.regex.Matcher mm = java.util.regex.Pattern
                    .compile("(?is)^(.*?)\\s+IN\\s+(.*)$").matcher(inner);
            if (mm.matches()) return "STRPOS(" + mm.group(2).trim() + ", " + mm.group(1).trim() + ")";
            return null;
        });

        // DAYNAME(expr)              → FORMAT_DATE('%A', expr)
        s = transformFunction(s, "DAYNAME", a -> a.size() == 1 ? "FORMAT_DATE('%A', " + a.get(0) + ")" : null);
        // MONTHNAME(expr)            → FORMAT_DATE('%B', expr)
        s = transformFunction(s, "MONTHNAME", a -> a.size() == 1 ? "FORMAT_DATE('%B', " + a.get(0) + ")" : null);
        // WEEK_ISO(expr)             → EXTRACT(ISOWEEK FROM expr)
        s = transformFunction(s, "WEEK_ISO", a -> a.size() == 1 ? "EXTRACT(ISOWEEK FROM " + a.get(0) + ")" : null);

        // SPACE(n)                   → REPEAT(' ', n)
        s = transformFunction(s, "SPACE", a -> a.size() == 1 ? "REPEAT(' ', " + a.get(0) + ")" : null);
        // CEILING(...)               → CEIL(...)
        s = transformFunction(s, "CEILING", a -> a.isEmpty() ? null : "CEIL(" + String.join(", ", a) + ")");
        // LOG(x)                     → LN(x)
        s = transformFunction(s, "LOG", a -> a.size() == 1 ? "LN(" + a.get(0) + ")" : null);
        // Bit functions              → bitwise operators (BITANDNOT before BITAND)
        s = transformFunction(s, "BITANDNOT", a -> a.size() == 2 ? "(" + a.get(0) + " & ~" + a.get(1) + ")" : null);
        // Each bit function becomes an operator expression in parentheses, e.g. BITAND(flags, 4)
        // gives (flags & 4). The parentheses keep precedence when the result sits inside a larger
        // expression.
        s = transformFunction(s, "BITAND",    a -> a.size() == 2 ? "(" + a.get(0) + " & " + a.get(1) + ")" : null);
        s = transformFunction(s, "BITOR",     a -> a.size() == 2 ? "(" + a.get(0) + " | " + a.get(1) + ")" : null);
        s = transformFunction(s, "BITXOR",    a -> a.size() == 2 ? "(" + a.get(0) + " ^ " + a.get(1) + ")" : null);
        // BITNOT takes one argument and becomes a unary complement in parentheses.
        s = transformFunction(s, "BITNOT",    a -> a.size() == 1 ? "(~ " + a.get(0) + ")" : null);
        // Null handling
        s = transformFunction(s, "NVL",  a -> a.size() == 2 ? "IFNULL(" + a.get(0) + ", " + a.get(1) + ")" : null);
        // NVL( has already been handled; the word boundary plus '(' keeps it from matching NVL2(.
        // NVL2(phone, 'Y', 'N') becomes IF(phone IS NOT NULL, 'Y', 'N').
        s = transformFunction(s, "NVL2", a -> a.size() == 3
            ? "IF(" + a.get(0) + " IS NOT NULL, " + a.get(1) + ", " + a.get(2) + ")" : null);
        // ZEROIFNULL and NULLIFZERO are inverses: one replaces NULL with 0, the other replaces 0
        // with NULL.
        s = transformFunction(s, "ZEROIFNULL", a -> a.size() == 1 ? "IFNULL(" + a.get(0) + ", 0)" : null);
        s = transformFunction(s, "NULLIFZERO", a -> a.size() == 1 ? "NULLIF(" + a.get(0) + ", 0)" : null);
        // VALUE(a, b, ...)           → COALESCE(a, b, ...)
        s = transformFunction(s, "VALUE", a -> a.size() >= 2 ? "COALESCE(" + String.join(", ", a) + ")" : null);
        // DECODE(x, v1, r1, ... [, default]) → CASE WHEN x = v1 THEN r1 ... [ELSE default] END
        s = transformFunction(s, "DECODE", a -> {
            // Arguments after the first are read in value/result pairs. For DECODE(s, 1, 'A', 2,
            // 'B', 'X'), i=1 adds WHEN s = 1 THEN 'A' and i=3 adds WHEN s = 2 THEN 'B'. At i=5 the
            // loop stops because 6 is not below 6, and the leftover 'X' becomes ELSE.
            if (a.size() < 3) return null;
            StringBuilder cs = new StringBuilder("CASE ");
            int i = 1;
            for (; i + 1 < a.size(); i += 2) {
                cs.append("WHEN ").append(a.get(0)).append(" = ").append(a.get(i))
                  .append(" THEN ").append(a.get(i + 1)).append(" ");
            }
            // An even argument count leaves one unpaired argument, which becomes ELSE. With five
            // arguments, i ends at 5, equal to the size, so there is no ELSE.
            if (i < a.size()) cs.append("ELSE ").append(a.get(i)).append(" ");
            cs.append("END");
            return cs.toString();
        });
        // ADD_MONTHS(d, n)           → DATE_ADD(d, INTERVAL n MONTH)
        s = transformFunction(s, "ADD_MONTHS", a -> a.size() == 2
            ? "DATE_ADD(" + a.get(0) + ", INTERVAL " + a.get(1) + " MONTH)" : null);
        // MONTHS_BETWEEN is only reported; the call itself is left in place.
        if (java.util.regex.Pattern.compile("(?i)\\bMONTHS_BETWEEN\\s*\\(").matcher(s).find())
            warnings.add("MONTHS_BETWEEN(): use DATE_DIFF(d1, d2, MONTH) in BigQuery - rounding behaviour differs.");

        // Special registers
        s = s.replaceAll("(?i)\\bCURRENT\\s+USER\\b", "SESSION_USER()");
        // CURRENT USER is rewritten before this check; the other registers named here stay in the
        // text and are only reported.
        if (java.util.regex.Pattern.compile("(?i)\\bCURRENT\\s+(SCHEMA|SERVER|PATH|TIMEZONE)\\b").matcher(s).find())
            warnings.add("CURRENT SCHEMA/SERVER/PATH/TIMEZONE: no direct BigQuery equivalent - manual conversion needed.");

        // Sequences — BigQuery has none
        if (java.util.regex.Pattern.compile("(?i)\\b(?:NEXTVAL|PREVVAL)\\s+FOR\\b").matcher(s).find()
                || java.util.regex.Pattern.compile("(?i)\\bNEXT\\s+VALUE\\s+FOR\\b").matcher(s).find())
            warnings.add("Sequence value (NEXT VALUE FOR / NEXTVAL / PREVVAL): BigQuery has no sequences - use GENERATE_UUID() or another key strategy.");
        if (java.util.regex.Pattern.compile("(?i)\\bNEXT_DAY\\s*\\(").matcher(s).find())
            warnings.add("NEXT_DAY(): no BigQuery equivalent - compute with DATE_ADD and EXTRACT(DAYOFWEEK ...).");

        // DAYOFWEEK_ISO(expr) — numbering differs from BigQuery DAYOFWEEK; warn only
        if (java.util.regex.Pattern.compile("(?i)\\bDAYOFWEEK_ISO\\s*\\(").matcher(s).find())
            warnings.add("DAYOFWEEK_ISO(): BigQuery EXTRACT(DAYOFWEEK ...) is 1=Sunday..7=Saturday; ISO is 1=Monday..7=Sunday - adjust manually.");

        // One pattern covers HASH( and its _MD5, _SHA1 and _SHA256 variants; all are only
        // reported.
        if (java.util.regex.Pattern.compile("(?i)\\bHASH(?:_MD5|_SHA1|_SHA256)?\\s*\\(").matcher(s).find())
            warnings.add("HASH function: use BigQuery MD5()/SHA256()/FARM_FINGERPRINT() - output type and encoding differ.");
        // Only the keyword form is detected. TRIM calls produced from STRIP above have plain comma
        // arguments and do not match.
        if (java.util.regex.Pattern.compile("(?i)\\bTRIM\\s*\\(\\s*(?:LEADING|TRAILING|BOTH)\\b").matcher(s).find())
            warnings.add("TRIM(LEADING/TRAILING/BOTH x FROM y): use LTRIM/RTRIM/TRIM(y, x) in BigQuery - syntax differs.");

        // MINUS [ALL]                → EXCEPT [ALL]
        s = s.replaceAll("(?i)\\bMINUS\\s+ALL\\b", "EXCEPT ALL");
        // The EXCEPT produced here is given an explicit qualifier later by addSetOpQualifiers, so
        // a plain MINUS ends up as EXCEPT DISTINCT and MINUS ALL stays EXCEPT ALL.
        s = s.replaceAll("(?i)\\bMINUS\\b", "EXCEPT");

        if (java.util.regex.Pattern.compile("(?i)\\bGENERATE_UNIQUE\\s*\\(").matcher(s).find())
            warnings.add("GENERATE_UNIQUE(): no BigQuery equivalent - consider GENERATE_UUID().");
        if (java.util.regex.Pattern.compile("(?i)\\b(STDDEV|VARIANCE)\\s*\\(").matcher(s).find())
            warnings.add("STDDEV/VARIANCE: DB2 defaults to population; BigQuery STDDEV/VARIANCE use sample - use STDDEV_POP/VAR_POP if needed.");

        // DAYS(date) — no direct equivalent; warn only
        if (java.util.regex.Pattern.compile("(?i)\\bDAYS\\s*\\(").matcher(s).find())
            warnings.add("DAYS(): returns days since year 0001 - no direct BigQuery equivalent.");
        // MIDNIGHT_SECONDS(ts) — no direct equivalent; warn only
        if (java.util.regex.Pattern.compile("(?i)\\bMIDNIGHT_SECONDS\\s*\\(").matcher(s).find())
            warnings.add("MIDNIGHT_SECONDS(): no BigQuery equivalent.");
        // SOUNDEX(str) — BigQuery has no SOUNDEX; flag for manual handling
        if (java.util.regex.Pattern.compile("(?i)\\bSOUNDEX\\s*\\(").matcher(s).find())
            warnings.add("SOUNDEX(): no BigQuery equivalent.");
        // TIMESTAMPDIFF(unit, ts1, ts2) — arg order and unit encoding differ; warn only
        if (java.util.regex.Pattern.compile("(?i)\\bTIMESTAMPDIFF\\s*\\(").matcher(s).find())
            warnings.add("TIMESTAMPDIFF(): use TIMESTAMP_DIFF(ts1, ts2, unit) in BigQuery - arg order and unit encoding differ.");

        // LISTAGG(col, sep)              → STRING_AGG(col, sep)
        // LISTAGG(col, sep) WITHIN GROUP(ORDER BY col) → STRING_AGG(col, sep ORDER BY col)
        s = convertListagg(s);

        // DIGITS / HEX — no BigQuery equivalent; flag for manual handling
        if (java.util.regex.Pattern.compile("(?i)\\bDIGITS\\s*\\(").matcher(s).find())
            warnings.add("DIGITS() has no direct BigQuery equivalent - manual conversion needed.");
        // The word boundary keeps TO_HEX( from matching, so only a bare HEX( call is reported.
        if (java.util.regex.Pattern.compile("(?i)\\bHEX\\s*\\(").matcher(s).find())
            warnings.add("HEX() has no direct BigQuery equivalent - consider TO_HEX().");

        // DB2 uses bare WITH clause with column aliases:
        //   WITH cte(col1, col2) AS (SELECT a, b FROM t WHERE ...)
        // BigQuery requires AS on every projection inside the CTE body when a column list is used.
        s = pushCteColumnsToBq(s);

        // Set operators — BigQuery requires an explicit ALL or DISTINCT qualifier.
        s = addSetOpQualifiers(s);

        // CTE aliasing and set-operator qualifiers come last, so they see the text after every
        // function rewrite, including the MINUS replacement.
        return s;
    }

    /**
     * Adds DISTINCT to each UNION, INTERSECT or EXCEPT not already followed by ALL or DISTINCT,
     * which keeps the set meaning of a bare operator: a UNION b becomes a UNION DISTINCT b. It
     * then warns if any INTERSECT ALL or EXCEPT ALL remains.
     */
    private String addSetOpQualifiers(String s) {
        s = s.replaceAll("(?i)\\bUNION(?!\\s+(?:ALL|DISTINCT))\\b", "UNION DISTINCT");
        s = s.replaceAll("(?i)\\bINTERSECT(?!\\s+(?:ALL|DISTINCT))\\b", "INTERSECT DISTINCT");
        s = s.replaceAll("(?i)\\bEXCEPT(?!\\s+(?:ALL|DISTINCT))\\b", "EXCEPT DISTINCT");
        if (java.util.regex.Pattern.compile("(?i)\\b(INTERSECT|EXCEPT)\\s+ALL\\b").matcher(s).find())
            warnings.add("INTERSECT ALL / EXCEPT ALL: older BigQuery only supports the DISTINCT form - verify your project supports the ALL variant.");
        return s;
    }

    // ── BigQuery → DB2 ───────────────────────────────────────────────────────

    private String bqToDb2(String sql) {
        // Backticks are turned into double-quoted identifiers first, so later patterns see
        // DB2-style names. Only the listed functions are rewritten; everything else passes
        // through.
        String s = sql;

        // `p.d.t` → "p"."d"."t"
        s = replaceBqBackticks(s);
        // CURRENT_TIMESTAMP() etc → DB2 special registers (drop parens)
        s = s.replaceAll("(?i)\\bCURRENT_TIMESTAMP\\s*\\(\\s*\\)", "CURRENT TIMESTAMP");
        // Only the parenthesised BigQuery forms are matched; a bare CURRENT_DATE without
        // parentheses is left as is.
        s = s.replaceAll("(?i)\\bCURRENT_DATE\\s*\\(\\s*\\)",      "CURRENT DATE");
        s = s.replaceAll("(?i)\\bCURRENT_TIME\\s*\\(\\s*\\)",      "CURRENT TIME");

        // String functions
        s = transformFunction(s, "STRPOS", a -> a.size() == 2 ? "LOCATE(" + a.get(1) + ", " + a.get(0) + ")" : null);

        // Conditional
        // IF(cond, x, y)  → CASE WHEN cond THEN x ELSE y END
        s = transformFunction(s, "IF", a -> a.size() == 3
            ? "CASE WHEN " + a.get(0) + " THEN " + a.get(1) + " ELSE " + a.get(2) + " END" : null);
        // IFNULL(x, y)    → COALESCE(x, y)
        s = transformFunction(s, "IFNULL", a -> a.size() == 2 ? "COALESCE(" + a.get(0) + ", " + a.get(1) + ")" : null);
        // TO_HEX(x)       → HEX(x)
        s = transformFunction(s, "TO_HEX", a -> a.size() == 1 ? "HEX(" + a.get(0) + ")" : null);

        // SAFE_CAST → CAST  (DB2 has no TRY_CAST; leave as CAST with a warning)
        if (java.util.regex.Pattern.compile("(?i)\\bSAFE_CAST\\s*\\(").matcher(s).find()) {
            warnings.add("SAFE_CAST converted to CAST - exceptions will not return NULL in DB2.");
            // SAFE_CAST is renamed before convertCastTypes runs, so these casts also get their
            // type names mapped back to DB2.
            s = s.replaceAll("(?i)\\bSAFE_CAST\\s*\\(", "CAST(");
        }

        // CAST(x AS BQ_TYPE) — convert type names back to DB2
        s = convertCastTypes(s, /* db2ToBq= */ false);

        // Flag ARRAY_AGG/ARRAY_LENGTH/ARRAY_TO_STRING/GENERATE_ARRAY — no DB2 equivalent
        for (String fn : new String[]{"ARRAY_AGG","ARRAY_LENGTH","ARRAY_TO_STRING","GENERATE_ARRAY"}) {
            // The pattern is built from plain function names without quoting. Each name found adds
            // one warning, however often it appears.
            if (java.util.regex.Pattern.compile("(?i)\\b" + fn + "\\s*\\(").matcher(s).find())
                warnings.add(fn + "() is a BigQuery array function with no direct DB2 equivalent - manual conversion required.");
        }

        return s;
    }

    // ── CTE column-list hoisting ──────────────────────────────────────────────

    /**
     * DB2 syntax:   WITH cte(a, b) AS ( SELECT x, y FROM t )
     * BQ syntax:    WITH cte AS ( SELECT x AS a, y AS b FROM t )
     *
     * Finds a CTE header of the form:  name ( col1, col2, ... ) AS (
     * Injects the column list as explicit aliases into the CTE's top-level SELECT
     * via a balanced-paren scan (handles nested expressions, subqueries, strings).
     */
    private String pushCteColumnsToBq(String sql) {
        // Fast guard: must have at least one WITH keyword to bother scanning
        if (!java.util.regex.Pattern.compile("(?i)\\bWITH\\b").matcher(sql).find()) return sql;

        // CTE column-list header: <name> ( <col-list> ) AS (
        java.util.regex.Pattern header = java.util.regex.Pattern.compile(
            "(?is)(\\w+)\\s*\\(\\s*([\\w\\s,\"]+?)\\s*\\)\\s+AS\\s*\\("
        );
        // The header pattern is not tied to WITH, so any name(list) AS ( text is a candidate; the
        // column-list check below and the body rewrite decide whether it is used.
        java.util.regex.Matcher m = header.matcher(sql);
        StringBuilder out = new StringBuilder();
        // last marks how much of sql has been copied to out; searchFrom is where the next header
        // search starts. Both move past each handled body, so a header nested inside that body is
        // not processed again.
        int last = 0;
        int searchFrom = 0;

        while (m.find(searchFrom)) {
            // Validate the parenthesised group looks like a flat column-name list
            List<String> cols = new ArrayList<>();
            boolean isColList = true;
            // Each comma-separated part must be one identifier, optionally in double quotes. "a,
            // b" passes, while "a b" or "1x" rejects the group and the search resumes after this
            // match.
            for (String c : m.group(2).split(",")) {
                String cc = c.trim();
                if (!cc.matches("\"?[A-Za-z_][\\w]*\"?")) { isColList = false; break; }
                cols.add(cc);
            }
            if (!isColList || cols.isEmpty()) { searchFrom = m.end(); continue; }

            String cteName  = m.group(1);
            // The header pattern ends with AS\s*\(, so m.end() - 1 is exactly the body's opening
            // parenthesis.
            int bodyOpen    = m.end() - 1;          // index of the body '('
            int bodyClose   = findMatchingParen(sql, bodyOpen);
            // An unbalanced body is skipped, and its text is later copied unchanged as part of the
            // untouched stretch.
            if (bodyClose < 0) { searchFrom = m.end(); continue; }

            String body    = sql.substring(bodyOpen + 1, bodyClose);
            String newBody = aliasCteBody(body, cols, cteName);

            // Text up to this header is copied, then either "name AS (newBody)", which drops the
            // column list, or the original text through the closing parenthesis when aliasCteBody
            // declined.
            out.append(sql, last, m.start());
            if (newBody != null) {
                out.append(cteName).append(" AS (").append(newBody).append(")");
            } else {
                out.append(sql, m.start(), bodyClose + 1);  // copy original untouched
            }
            last       = bodyClose + 1;
            searchFrom = bodyClose + 1;
        }
        // Whatever follows the last handled body, or the whole input if nothing matched, is
        // appended unchanged.
        out.append(sql.substring(last));
        return out.toString();
    }

    /**
     * Adds an explicit AS alias to each top-level projection item of a CTE body's main SELECT.
     * Returns the rewritten body, or null if the body cannot be safely rewritten.
     */
    private String aliasCteBody(String body, List<String> cols, String cteName) {
        // Unwrap any number of balanced outer parentheses
        body = body.trim();
        // Outer parentheses are removed only when the first '(' closes at the very end. "((SELECT
        // a FROM t))" becomes "SELECT a FROM t", while "(SELECT a) UNION (SELECT b)" stays because
        // its first parenthesis closes early. The rebuilt body omits the removed parentheses.
        while (body.startsWith("(") && findMatchingParen(body, 0) == body.length() - 1) {
            body = body.substring(1, body.length() - 1).trim();
        }

        // proj holds absolute start and end offsets of the projection list within the unwrapped
        // body.
        int[] proj = scanProjection(body);
        if (proj == null) {
            // No top-level SELECT list (e.g. VALUES body) — can't alias; flag and skip.
            warnings.add("CTE '" + cteName + "': column list " + cols
                         + " not converted - could not locate a SELECT list (e.g. VALUES body); add aliases manually.");
            return null;
        }

        // Only the first SELECT's top-level list is split. Items keep their surrounding whitespace
        // and comments, which aliasItem preserves.
        List<String> items = splitTopLevel(body.substring(proj[0], proj[1]));

        // SELECT * can't carry column aliases safely — leave the column list in place.
        for (String it : items) {
            String t = it.trim();
            // A bare * or a qualified form such as t.* or "t".* counts as a star item.
            if (t.equals("*") || t.matches("(?s)[\\w\"]+\\.\\*")) {
                warnings.add("CTE '" + cteName + "': SELECT * prevents adding column aliases - replace it with explicit columns; column list left in place.");
                return null;
            }
        }

        // Names are matched to items by position, so counts must agree. cte(a, b) over SELECT x,
        // y, z is left unconverted with a warning.
        if (items.size() != cols.size()) {
            warnings.add("CTE '" + cteName + "': column list has " + cols.size()
                         + " names but the SELECT has " + items.size() + " items - not converted.");
            return null;
        }

        StringBuilder nb = new StringBuilder();
        // The prefix up to the projection (SELECT, any ALL/DISTINCT and whitespace) is copied as
        // is. The aliased items are rejoined with bare commas, since each item still carries its
        // original spacing, and then the rest of the body follows from the clause keyword on.
        nb.append(body, 0, proj[0]);
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) nb.append(",");
            nb.append(aliasItem(items.get(i), cols.get(i)));
        }
        nb.append(body.substring(proj[1]));
        return nb.toString();
    }

    /**
     * Appends "AS colname" to a single projection item, replacing a trailing
     * "AS name" if the item already has one.
     */
    private static String aliasItem(String item, String col) {
        // Preserve leading/trailing whitespace so the final rewritten SQL keeps all newlines
        int lead = 0;
        while (lead < item.length() && Character.isWhitespace(item.charAt(lead))) lead++;
        // lead and tail bracket the non-whitespace core, so " x\n" gives ws " ", expr "x" and
        // trail "\n", and the alias is inserted before the newline.
        int tail = item.length();
        while (tail > lead && Character.isWhitespace(item.charAt(tail - 1))) tail--;
        String ws    = item.substring(0, lead);
        String trail = item.substring(tail);
        String expr  = item.substring(lead, tail);

        // Strip a trailing "AS alias" so we don't end up with "expr AS existing AS new"
        java.util.regex.Matcher am = java.util.regex.Pattern.compile(
            "(?is)^(.*)\\s+AS\\s+\"?[A-Za-z_][\\w]*\"?$"
        ).matcher(expr);
        // Only an explicit trailing AS alias is removed, e.g. "y AS old" with column b becomes "y
        // AS b"; the greedy first group makes the last AS the one that is split off.
        if (am.matches()) expr = am.group(1).trim();

        return ws + expr + " AS " + col + trail;
    }

    // ── CTE scanner helpers ───────────────────────────────────────────────────

    /**
     * Returns {start, end} indices (absolute into {@code body}) of the main SELECT's projection
     * list (the items between SELECT [ALL|DISTINCT] and the top-level FROM/etc.), or null if
     * the body does not start with SELECT (e.g. a VALUES body).
     */
    private static int[] scanProjection(String body) {
        // Leading whitespace and comments are skipped, SELECT is required, and an ALL or DISTINCT
        // keyword is stepped over. The scan then tracks depth, literals and comments until a
        // clause keyword appears at depth 0.
        final int n = body.length();
        int i = skipWsComments(body, 0);
        if (!matchKeyword(body, i, "SELECT")) return null;
        // The offsets 6, 3 and 8 are the lengths of SELECT, ALL and DISTINCT.
        i = skipWsComments(body, i + 6);
        if (matchKeyword(body, i, "ALL")) {
            i = skipWsComments(body, i + 3);
        } else if (matchKeyword(body, i, "DISTINCT")) {
            i = skipWsComments(body, i + 8);
        }
        int projStart = i;

        int depth = 0;
        boolean inStr = false, inLine = false, inBlock = false;
        for (; i < n; i++) {
            char c = body.charAt(i), nx = (i + 1 < n) ? body.charAt(i + 1) : '\0';
            if (inLine)       { if (c == '\n') inLine = false; }
            else if (inBlock) {
                if (c == '*' && nx == '/') { inBlock = false; i++; }
            } else if (inStr) {
                // A doubled quote inside a literal is an escaped quote, so both characters are
                // consumed and the literal continues, as in 'it''s'.
                if (c == '\'') { if (nx == '\'') i++; else inStr = false; }
            } else if (c == '\'')             inStr = true;
            else if (c == '-' && nx == '-')   { inLine  = true; i++; }
            else if (c == '/' && nx == '*')   { inBlock = true; i++; }
            else if (c == '(')                depth++;
            else if (c == ')')                depth--;
            else if (depth == 0 && (matchKeyword(body, i, "FROM")      // top-level: end of SELECT list
                                 || matchKeyword(body, i, "WHERE")
                                 || matchKeyword(body, i, "GROUP")
                                 || matchKeyword(body, i, "HAVING")
                                 || matchKeyword(body, i, "ORDER")
                                 || matchKeyword(body, i, "WINDOW")
                                 || matchKeyword(body, i, "QUALIFY")
                                 || matchKeyword(body, i, "LIMIT")
                                 || matchKeyword(body, i, "UNION")
                                 || matchKeyword(body, i, "INTERSECT")
                                 || matchKeyword(body, i, "EXCEPT"))) {
                return new int[] { projStart, i };
            }
        }
        // With no terminating keyword, the list runs to the end of the body, e.g. for "SELECT 1,
        // 2".
        return new int[] { projStart, n };
    }

    /**
     * Returns the index of the ')' that balances the '(' at {@code openIdx}, ignoring
     * parentheses inside string literals and comments.  Returns -1 if unbalanced.
     */
    private static int findMatchingParen(String s, int openIdx) {
        // Depth starts at 0 and the '(' at openIdx raises it to 1; the first ')' that brings it
        // back to 0 is returned. For "(a(b)c)" from index 0 the result is 6. Only single-quoted
        // literals are treated as strings.
        int depth = 0;
        boolean inStr = false, inLine = false, inBlock = false;
        for (int i = openIdx; i < s.length(); i++) {
            char c = s.charAt(i), nx = (i + 1 < s.length()) ? s.charAt(i + 1) : '\0';
            if (inLine) { if (c == '\n') inLine = false; }
            else if (inBlock) { if (c == '*' && nx == '/') { inBlock = false; i++; } }
            else if (inStr) { if (c == '\'') { if (nx == '\'') i++; else inStr = false; } }
            else if (c == '\'')           inStr   = true;
            else if (c == '-' && nx == '-') { inLine  = true; i++; }
            else if (c == '/' && nx == '*') { inBlock = true; i++; }
            else if (c == '(') depth++;
            else if (c == ')') { depth--; if (depth == 0) return i; }
        }
        return -1;
    }

    /** Splits {@code s} at top-level commas (depth 0, outside string literals and comments). */
    private static List<String> splitTopLevel(String s) {
        // Unlike splitArgs, pieces are neither trimmed nor stripped of comments, so aliasItem can
        // keep the layout. "a, f(b, c)" gives ["a", " f(b, c)"], and the result always has at
        // least one element.
        List<String> out = new ArrayList<>();
        int depth = 0;
        boolean inStr = false, inLine = false, inBlock = false;
        StringBuilder cur = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i), nx = (i + 1 < s.length()) ? s.charAt(i + 1) : '\0';
            if (inLine) { cur.append(c); if (c == '\n') inLine = false; }
            else if (inBlock) {
                cur.append(c);
                if (c == '*' && nx == '/') { cur.append(nx); inBlock = false; i++; }
            } else if (inStr) {
                cur.append(c);
                if (c == '\'') { if (nx == '\'') { cur.append(nx); i++; } else inStr = false; }
            } else if (c == '\'')             { inStr   = true; cur.append(c); }
            else if (c == '-' && nx == '-')   { inLine  = true; cur.append(c); }
            else if (c == '/' && nx == '*')   { inBlock = true; cur.append(c); }
            else if (c == '(')                { depth++; cur.append(c); }
            else if (c == ')')                { depth--; cur.append(c); }
            else if (c == ',' && depth == 0)  { out.add(cur.toString()); cur = new StringBuilder(); }
            else                              { cur.append(c); }
        }
        out.add(cur.toString());
        return out;
    }

    /** Skips whitespace and SQL comments starting at {@code i}; returns the next significant index. */
    private static int skipWsComments(String s, int i) {
        final int n = s.length();
        while (i < n) {
            char c = s.charAt(i), nx = (i + 1 < n) ? s.charAt(i + 1) : '\0';
            if (Character.isWhitespace(c)) { i++; continue; }
            if (c == '-' && nx == '-') { i += 2; while (i < n && s.charAt(i) != '\n') i++; continue; }
            if (c == '/' && nx == '*') { i += 2; while (i + 1 < n && !(s.charAt(i) == '*' && s.charAt(i + 1) == '/')) i++; i += 2; continue; }
            break;
        }
        return i;
    }

    /** True if {@code kw} appears (case-insensitive) at position {@code pos} with word-boundary edges. */
    private static boolean matchKeyword(String s, int pos, String kw) {
        // The bounds check comes first so regionMatches and the neighbour checks stay within the
        // string. "FROMAGE" at the same position fails because 'A' follows, and "xFROM" fails
        // because 'x' precedes.
        int L = kw.length();
        if (pos < 0 || pos + L > s.length()) return false;
        if (!s.regionMatches(true, pos, kw, 0, L)) return false;
        if (pos > 0 && isWordChar(s.charAt(pos - 1))) return false;
        if (pos + L < s.length() && isWordChar(s.charAt(pos + L))) return false;
        return true;
    }

    /**
     * Letters, digits and underscore count as word characters, so FROM_DATE is not read as the
     * keyword FROM.
     */
    private static boolean isWordChar(char c) { return Character.isLetterOrDigit(c) || c == '_'; }

    /**
     * Rewrite BigQuery-style qualified names using backticks ({@code `p.d.c`}) into DB2
     * double-quoted form ({@code "p"."d"."c"}), quoting each dot-separated component
     * separately. Backticks inside string literals are left alone.
     */
    private static String replaceBqBackticks(String sql) {
        // Quote state flips on each quote character outside the other kind. A doubled '' flips
        // twice, so the state is the same after it. `proj.ds.tbl` becomes "proj"."ds"."tbl", and a
        // backtick name with no dot becomes a single quoted identifier.
        StringBuilder out = new StringBuilder();
        boolean inSingleQuote = false, inDoubleQuote = false;
        int i = 0;
        while (i < sql.length()) {
            char c = sql.charAt(i);
            // A single quote inside a double-quoted identifier does not open a literal, and the
            // same holds the other way round.
            if (c == '\'' && !inDoubleQuote) {
                inSingleQuote = !inSingleQuote;
                out.append(c);
                i++;
                continue;
            }
            if (c == '"' && !inSingleQuote) {
                inDoubleQuote = !inDoubleQuote;
                out.append(c);
                i++;
                continue;
            }
            if (c == '`' && !inSingleQuote && !inDoubleQuote) {
                int end = sql.indexOf('`', i + 1);
                // An opening backtick with no closing one is copied as an ordinary character, and
                // scanning continues after it.
                if (end < 0) {
                    out.append(c);
                    i++;
                    continue; // unmatched, treat as literal
                }
                String inner = sql.substring(i + 1, end);
                // Splitting on literal dots quotes each component separately. Embedded double
                // quotes are doubled so they stay part of the identifier.
                String[] parts = inner.split("\\.");
                StringBuilder dq = new StringBuilder();
                for (int j = 0; j < parts.length; j++) {
                    if (j > 0) dq.append('.');
                    dq.append('"')
                            .append(parts[j].replace("\"", "\"\""))
                            .append('"');
                }
                out.append(dq);
                i = end + 1;
                continue;
            }
            out.append(c);
            i++;
        }
        return out.toString();
    }


    // Find FUNC( ... ), parse top-level comma args, call transform(args).
    // transform returns null to leave the expression unchanged.
    private String transformFunction(String sql, String funcName,
                                     java.util.function.Function<List<String>, String> transform) {
        // Pattern.quote makes the name match literally, and \b stops matches inside longer words
        // such as CURRENT_DATE(. For each match, the loop scans forward from depth 1 until the
        // call closes, skipping text inside ' or ", converts calls nested in the arguments first,
        // hands the argument list to transform, and keeps the call with those arguments when
        // transform returns null. A match inside a call already consumed is skipped.
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(
                "(?i)\\b" + java.util.regex.Pattern.quote(funcName) + "\\s*\\(");
        java.util.regex.Matcher m = p.matcher(sql);
        StringBuilder sb = new StringBuilder();
        int last = 0;
        while (m.find()) {
            if (m.start() < last) continue;
            int argsStart = m.end();
            int depth = 1;
            int i = argsStart;
            boolean inStr = false;
            char strChar = 0;

            while (i < sql.length() && depth > 0) {
                char c = sql.charAt(i);
                if (inStr) {
                    if (c == strChar) inStr = false;
                } else if (c == '\'' || c == '"') {
                    inStr = true;
                    strChar = c;
                } else if (c == '(') {
                    depth++;
                } else if (c == ')') {
                    depth--;
                }
                i++;
            }
            // An unclosed call copies only "NAME(" and moves on, so the next find continues inside
            // the unclosed text.
            if (depth != 0) {
                // Unmatched paren — leave in output unchanged
                sb.append(sql, last, m.end());
                last = m.end();
                continue;
            }
            // i is one past the closing parenthesis, so i - 1 excludes it: for "UCASE(a)" argsStr
            // is "a".
            String argsStr = transformFunction(sql.substring(argsStart, i - 1), funcName, transform);
            List<String> args = splitArgs(argsStr);
            String replacement = transform.apply(args);

            sb.append(sql, last, m.start());
            if (replacement != null) {
                sb.append(replacement);
            } else {
                sb.append(sql, m.start(), argsStart).append(argsStr).append(')'); // unchanged
            }
            // The next copy starts after the consumed call, so text between matches is carried
            // over exactly once.
            last = i;
        }
        sb.append(sql.substring(last));
        return sb.toString();
    }

    /**
     * Splits at depth-0 commas outside ' or " quotes and trims each piece, so "a, (b, c)" gives
     * ["a", "(b, c)"]. A doubled '' closes and reopens the literal, which leaves the state where
     * it was.
     */
    private static List<String> splitArgs(String argsStr) {
        List<String> result = new ArrayList<>();
        int depth = 0;
        boolean inStr = false;
        char strChar = 0;
        StringBuilder cur = new StringBuilder();
        for (int i = 0; i < argsStr.length(); i++) {
            char c = argsStr.charAt(i);
            if (inStr) {
                cur.append(c);
                if (c == strChar) inStr = false;
            } else if (c == '\'' || c == '"') {
                inStr = true; strChar = c; cur.append(c);
            } else if (c == '(') {
                depth++; cur.append(c);
            } else if (c == ')') {
                depth--; cur.append(c);
            } else if (c == ',' && depth == 0) {
                result.add(cur.toString().trim());
                cur = new StringBuilder();
            } else {
                cur.append(c);
            }
        }
        // An empty argument string gives an empty list, so NAME() has size 0, while "a," gives
        // ["a", ""] with a trailing empty argument.
        if (cur.length() > 0 || !argsStr.isEmpty()) result.add(cur.toString().trim());
        return result;
    }

    // Convert CAST(expr AS TYPE) type names between dialects
    private String convertCastTypes(String sql, boolean db2ToBq) {
        // For each CAST( the content is found by the same depth scan as transformFunction, CASTs
        // nested in it are converted first, and a trailing AS type is mapped with the direction's
        // table. CAST(x AS VARCHAR(20)) becomes CAST(x AS STRING), and in the other direction
        // CAST(x AS STRING) becomes CAST(x AS VARCHAR(255)).
        java.util.regex.Pattern p = java.util.regex.Pattern.compile("(?i)\\bCAST\\s*\\(");
        java.util.regex.Matcher m = p.matcher(sql);
        StringBuilder sb = new StringBuilder();
        int last = 0;
        while (m.find()) {
            if (m.start() < last) continue;
            sb.append(sql, last, m.start());
            int argsStart = m.end();
            int depth = 1, i = argsStart;
            boolean inStr = false; char strChar = 0;
            while (i < sql.length() && depth > 0) {
                char c = sql.charAt(i);
                if (inStr) { if (c == strChar) inStr = false; }
                else if (c == '\'' || c == '"') { inStr = true; strChar = c; }
                else if (c == '(') depth++;
                else if (c == ')') depth--;
                i++;
            }
            // With no closing parenthesis, the rest of the input is copied verbatim and no further
            // CASTs are processed.
            if (depth != 0) { sb.append("CAST(").append(sql, argsStart, sql.length()); last = sql.length(); break; }
            String content = convertCastTypes(sql.substring(argsStart, i - 1), db2ToBq);
            // Match a trailing "AS <type>[(...)]" in content
            java.util.regex.Pattern asType = java.util.regex.Pattern.compile(
                    "(?i)\\bAS\\s+(DECIMAL|NUMERIC|BIGINT|INTEGER|INT|SMALLINT|TINYINT"
                  + "|FLOAT|DOUBLE PRECISION|DOUBLE|REAL|CHAR|VARCHAR|NCHAR|NVARCHAR|CHARACTER VARYING|CHARACTER|CLOB|BLOB"
                  + "|BOOLEAN|STRING|INT64|FLOAT64|BYTES|BOOL)\\s*(?:\\([^)]*\\))?\\s*$");
            // The type must be the last thing in the content, optionally followed by parameters
            // such as (9,2); [^)]* lets commas through, so DECIMAL(9,2) matches as one type.
            java.util.regex.Matcher atm = asType.matcher(content);
            if (atm.find()) {
                // Inner whitespace is collapsed, so DOUBLE followed by several spaces and
                // PRECISION still hits the "DOUBLE PRECISION" case in the map.
                String typeName = atm.group(1).toUpperCase().trim().replaceAll("\\s+", " ");
                String newType  = db2ToBq ? mapTypeDb2ToBq(typeName) : mapTypeBqToDb2(typeName);
                if (newType != null) {
                    // The content before AS, including its trailing space, is kept. Any type
                    // parameters are dropped, e.g. "x AS DECIMAL(9,2)" becomes "x AS NUMERIC".
                    sb.append("CAST(").append(content, 0, atm.start()).append("AS ").append(newType).append(")");
                } else {
                    // A type the map does not know in this direction, such as STRING when going to
                    // BigQuery, is copied unchanged.
                    sb.append("CAST(").append(content).append(")");
                }
            } else {
                sb.append("CAST(").append(content).append(")");
            }
            last = i;
        }
        sb.append(sql.substring(last));
        return sb.toString();
    }

    /**
     * A null result means "keep the type as written", which is what convertCastTypes does with it;
     * BigQuery names such as INT64 fall into that case.
     */
    private static String mapTypeDb2ToBq(String t) {
        switch (t) {
            case "DECIMAL": case "NUMERIC":          return "NUMERIC";
            case "BIGINT":                            return "INT64";
            case "INTEGER": case "INT": case "SMALLINT": case "TINYINT": return "INT64";
            case "FLOAT": case "DOUBLE": case "DOUBLE PRECISION": case "REAL": return "FLOAT64";
            // BigQuery STRING is unbounded, so any source length maps to plain STRING.
            case "CHAR": case "VARCHAR": case "NCHAR": case "NVARCHAR": case "CHARACTER": case "CHARACTER VARYING": case "CLOB": return "STRING";
            case "BLOB":                              return "BYTES";
            case "BOOLEAN":                           return "BOOL";
            default:                                  return null;
        }
    }

    /**
     * STRING always becomes VARCHAR(255) with that fixed length; the other mappings carry no
     * parameters.
     */
    private static String mapTypeBqToDb2(String t) {
        switch (t) {
            case "STRING":                            return "VARCHAR(255)";
            case "INT64":                             return "BIGINT";
            case "FLOAT64":                           return "FLOAT";
            case "NUMERIC":                           return "DECIMAL";
            case "BOOL":                              return "BOOLEAN";
            case "BYTES":                             return "BLOB";
            default:                                  return null;
        }
    }

    // LISTAGG(col, sep) WITHIN GROUP(ORDER BY col) → STRING_AGG(col, sep ORDER BY col)
    private String convertListagg(String sql) {
        // Each LISTAGG call becomes STRING_AGG with only its first two arguments, and the
        // separator defaults to '' when absent. LISTAGG(name, ', ') WITHIN GROUP (ORDER BY name)
        // becomes STRING_AGG(name, ', ' ORDER BY name).
        java.util.regex.Pattern p = java.util.regex.Pattern.compile("(?i)\\bLISTAGG\\s*\\(");
        java.util.regex.Matcher m = p.matcher(sql);
        StringBuilder sb = new StringBuilder();
        int last = 0;
        while (m.find()) {
            sb.append(sql, last, m.start());
            // Parse args of LISTAGG
            int argsStart = m.end();
            int depth = 1, i = argsStart;
            boolean inStr = false; char strChar = 0;
            while (i < sql.length() && depth > 0) {
                char c = sql.charAt(i);
                if (inStr) { if (c == strChar) inStr = false; }
                else if (c == '\'' || c == '"') { inStr = true; strChar = c; }
                else if (c == '(') depth++;
                else if (c == ')') depth--;
                i++;
            }
            // An unclosed call copies the rest verbatim and stops the scan.
            if (depth != 0) { sb.append("LISTAGG(").append(sql.substring(argsStart)); last = sql.length(); break; }
            String argsStr = sql.substring(argsStart, i - 1);
            List<String> args = splitArgs(argsStr);
            String col = args.size() >= 1 ? args.get(0) : "";
            String sep = args.size() >= 2 ? args.get(1) : "''";

            // Scan for WITHIN GROUP (ORDER BY ...) immediately after
            String orderByClause = "";
            String rest = sql.substring(i);
            // The clause must follow the closing parenthesis directly, apart from whitespace; the
            // ORDER BY text is everything up to the next ')'.
            java.util.regex.Matcher wg = java.util.regex.Pattern.compile(
                    "(?i)^\\s*WITHIN\\s+GROUP\\s*\\(\\s*ORDER\\s+BY\\s+([^)]+)\\)").matcher(rest);
            if (wg.find()) {
                orderByClause = " ORDER BY " + wg.group(1).trim();
                // Advancing i past the WITHIN GROUP clause means it is consumed and not copied
                // again after STRING_AGG.
                i += wg.end();
            }
            sb.append("STRING_AGG(").append(col).append(", ").append(sep).append(orderByClause).append(")");
            last = i;
        }
        sb.append(sql.substring(last));
        return sb.toString();
    }

    /**
     * Trims, then removes one pair of matching outer quotes: '  YYYY ' gives "YYYY" after the trim
     * and the quote removal. Mismatched ends such as 'x" are only trimmed, and doubled inner
     * quotes are left as they are.
     */
    private static String unquote(String s) {
        if (s == null) return null;
        String t = s.trim();
        if (t.length() >= 2
                && ((t.charAt(0)=='\'' && t.charAt(t.length()-1)=='\'')
                 || (t.charAt(0)=='"'  && t.charAt(t.length()-1)=='"'))) {
            return t.substring(1, t.length()-1);
        }
        return t;
    }

    /**
     * Plain case-sensitive replace, so lowercase tokens pass through unchanged, and each step sees
     * the output of the steps before it.
     */
    private static String convertDb2DateFmt(String fmt) {
        // Longer tokens are replaced before the shorter tokens they contain
        fmt = fmt.replace("HH24", "%H");
        fmt = fmt.replace("HH12", "%I");
        fmt = fmt.replace("SSSSSS", "%f");
        // MONTH goes before MON and DDD before DD, so the longer token is consumed whole rather
        // than leaving a stray letter behind.
        fmt = fmt.replace("MONTH", "%B");
        fmt = fmt.replace("YYYY", "%Y");
        fmt = fmt.replace("MON",  "%b");
        fmt = fmt.replace("DAY",  "%A");
        fmt = fmt.replace("DDD",  "%j");
        fmt = fmt.replace("IW",   "%V");
        fmt = fmt.replace("WW",   "%U");
        // MM runs after MONTH and MON, so a remaining MM can only be the numeric month.
        fmt = fmt.replace("MM",   "%m");
        fmt = fmt.replace("DD",   "%d");
        // HH runs after HH24 and HH12, so only a bare HH is left to become %I.
        fmt = fmt.replace("HH",   "%I");
        fmt = fmt.replace("MI",   "%M");
        fmt = fmt.replace("SS",   "%S");
        fmt = fmt.replace("YY",   "%y");
        // AM and PM both become %p.
        fmt = fmt.replace("AM",   "%p");
        fmt = fmt.replace("PM",   "%p");
        // DY comes last; any DAY has already become %A.
        fmt = fmt.replace("DY",   "%a");
        return fmt;
    }

    /**
     * In a MERGE statement, strip the target-table alias qualifier from the left-hand side
     * of UPDATE SET assignments.  DB2/Oracle syntax:   SET t.col = s.col
     * BigQuery syntax:                                  SET col = s.col
     *
     * Only the LHS is stripped — references to the source alias on the right-hand side
     * (e.g. src.col) are left untouched.
     */
    private static String convertMergeSetAlias(String sql) {
        // Extract the alias the target table was given in "MERGE <table> [AS] <alias> USING"
        java.util.regex.Matcher hdr = java.util.regex.Pattern
            .compile("(?i)\\bMERGE\\s+\\S+\\s+(?:AS\\s+)?(\\w+)\\s+USING\\b")
            .matcher(sql);
        // Without an alias the header does not match: "MERGE tgt USING" would need USING itself to
        // be the alias followed by another USING. The SQL is then returned unchanged.
        if (!hdr.find()) return sql;
        String alias = hdr.group(1);

        // Locate each UPDATE SET … WHEN boundary and strip <alias>. from the LHS of assignments.
        // Assignments look like:  word.word =  (single = only, not ==, >=, <=, !=)
        java.util.regex.Pattern setStart = java.util.regex.Pattern.compile("(?i)\\bUPDATE\\s+SET\\b");
        java.util.regex.Pattern setEnd   = java.util.regex.Pattern.compile("(?i)\\bWHEN\\b");
        // The alias is quoted literally, and (?!=) rejects ==. Because '=' must directly follow
        // the column name apart from spaces, comparisons such as >= are not matched.
        java.util.regex.Pattern lhs      = java.util.regex.Pattern.compile(
            "(?i)\\b" + java.util.regex.Pattern.quote(alias) + "\\.(\\w+)(\\s*=(?!=))");

        StringBuilder sb = new StringBuilder();
        int last = 0;
        java.util.regex.Matcher sm = setStart.matcher(sql);
        while (sm.find()) {
            // Everything up to the end of UPDATE SET is copied unchanged, so alias qualifiers in
            // ON and WHEN conditions stay in place.
            sb.append(sql, last, sm.end());
            int start = sm.end();

            // Find where this UPDATE SET block ends (next WHEN, or end of string)
            java.util.regex.Matcher em = setEnd.matcher(sql);
            // The region makes the WHEN search start after this SET clause. The block ends at the
            // next WHEN or at the end of the text.
            em.region(start, sql.length());
            int end = em.find() ? em.start() : sql.length();

            // Only alias-qualified left-hand sides in the block change. With alias t, "SET t.qty =
            // s.qty" becomes "SET qty = s.qty", while a right-hand t.x is not followed by '=' and
            // stays.
            String block = lhs.matcher(sql.substring(start, end)).replaceAll("$1$2");
            sb.append(block);
            last = end;
        }
        sb.append(sql.substring(last));
        return sb.toString();
    }

    /**
     * Convert arithmetic on CURRENT TIMESTAMP / CURRENT DATE / CURRENT TIME.
     *
     * DB2 syntax:
     *   CURRENT TIMESTAMP + 1 DAY  →  TIMESTAMP_ADD(CURRENT_TIMESTAMP(), INTERVAL 1 DAY)
     *   CURRENT TIMESTAMP - 7 DAYS →  TIMESTAMP_SUB(CURRENT_TIMESTAMP(), INTERVAL 7 DAY)
     *   CURRENT DATE + 3 MONTHS    →  DATE_ADD(CURRENT_DATE(), INTERVAL 3 MONTH)
     *   CURRENT TIMESTAMP - 2 HOURS → TIMESTAMP_SUB(CURRENT_TIMESTAMP(), INTERVAL 2 HOUR)
     */
    private static String convertCurrentDtArithmetic(String s) {
        // Only an integer literal count with a unit keyword is matched. CURRENT DATE - 7 DAYS
        // becomes DATE_SUB(CURRENT_DATE(), INTERVAL 7 DAY).
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(
            "(?i)\\bCURRENT\\s+(TIMESTAMP|DATE|TIME)\\s*([+\\-])\\s*(\\d+)\\s*(YEARS?|MONTHS?|DAYS?|HOURS?|MINUTES?|SECONDS?)\\b");
        java.util.regex.Matcher m = p.matcher(s);
        // appendReplacement and appendTail copy the unmatched text between and after matches into
        // sb.
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String dtType = m.group(1).toUpperCase();
            String op     = m.group(2);
            String count  = m.group(3);
            // Only one trailing S is removed, so HOURS becomes HOUR and DAY stays DAY.
            String unit   = m.group(4).toUpperCase().replaceAll("S$", "");

            String fn, bqDt;
            if (dtType.equals("TIMESTAMP")) {
                fn   = op.equals("+") ? "TIMESTAMP_ADD" : "TIMESTAMP_SUB";
                bqDt = "CURRENT_TIMESTAMP()";
            } else if (dtType.equals("DATE")) {
                fn   = op.equals("+") ? "DATE_ADD" : "DATE_SUB";
                bqDt = "CURRENT_DATE()";
            } else {
                // The remaining case is TIME, which uses the TIME_ADD/TIME_SUB pair.
                fn   = op.equals("+") ? "TIME_ADD" : "TIME_SUB";
                bqDt = "CURRENT_TIME()";
            }
            // quoteReplacement keeps the built text literal, so appendReplacement does not read
            // any character in it as a group reference.
            m.appendReplacement(sb,
                java.util.regex.Matcher.quoteReplacement(
                    fn + "(" + bqDt + ", INTERVAL " + count + " " + unit + ")"));
        }
        m.appendTail(sb);
        return sb.toString();
    }

}

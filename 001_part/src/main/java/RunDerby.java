/*
 * Copies the result set of one query into a table in another database, or in DDL mode only builds
 * and shows the CREATE statement for it. The constructor reads the DER* temporary properties.
 * run() connects, checks that there is a single query, optionally substitutes symbolic variables
 * and executes it. It then calls Setup, BuildDDL and cpTable in that order: Setup sets the mode
 * flags and target url the other two read, and BuildDDL fills CreateStmt and DropStmt for cpTable.
 * The Row count kept by cpTable and the value Sui.ConcQueries returns into x feed the final
 * messages and the kill check.
 */
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class RunDerby implements Runnable  {
	private Connection conn;
	private ResultSet result;
	/**
	 * Target-side connection and statement opened in cpTable; the SQLException handler in run()
	 * also rolls back and closes them, and any failure there (for example when cpTable never ran)
	 * is only printed.
	 */
	private Connection ConnDerby = null;
	private Statement DerbyStmt = null;
	private int x = 0;
	private final String query;
	private String emsg;
	private Statement stmt;
	private final QryMon qm;
	private ConnDB cDB;
	private ConnDB cd;
	/**
	 * Rows read from the source, incremented once per copied row in cpTable and reported in the
	 * completion messages.
	 */
	private int Row;
	private String TbNm;
	private String DBNm;
	private String TbSc;
	/**
	 * Parsed as an int wherever it is used; a non-numeric value throws NumberFormatException,
	 * which ends up in run()'s general catch, and zero or less disables both setMaxRows and the
	 * row-limit message.
	 */
	private final String MxRo;
	private final String ReTb;
	private String Uid;
	private String Pw;
	private String url = null;
	private String App;
	private final String DDLS;
	private String CreateStmt = "";
	private String DropStmt = "";
	/**
	 * The four mode flags are always overwritten by Setup before BuildDDL and cpTable read them.
	 */
	private Boolean Create = false;
	private Boolean DDL = false;
	private Boolean Drop = false;
	private Boolean Copy = true;

	/**
	 * Captures all DER* settings at construction, with defaults such as table "DefTab" in schema
	 * "APP" and a 1000-row limit; only App is re-read later, in Setup.
	 */
	RunDerby(String qry) {
		emsg = "";
		qm = Sui.Getqm();
		query = qry;
		TbNm = Sui.GetTmpProp("DERTB", "DefTab");
		DBNm = Sui.GetTmpProp("DERDB", "DefaultDB");
		TbSc = Sui.GetTmpProp("DERSC", "APP");
		MxRo = Sui.GetTmpProp("DERMR", "1000");
		ReTb = Sui.GetTmpProp("DERRE", "N");
		App = Sui.GetTmpProp("DERAPP", "N");
		DDLS = Sui.GetTmpProp("DERDDL", "N");
	}

	private void SetUpDerby() {
		Uid = "";
		Pw = "";
		// With the default name this gives "jdbc:derby:DefaultDB;create=true", so Derby creates
		// the embedded database on first use, and Create asks cpTable to create the table as well.
		url = "jdbc:derby:".concat(DBNm).concat(";create=true");
		Create = true;
		// Dropping only happens when DERRE is exactly "Y" and cpTable's CREATE fails because the
		// table already exists.
		Drop = ReTb.equals("Y");
		DDL = false;
		Copy = true;
	}

	private void SetUpApp() {
		url = Sui.GetTmpProp("DERURL", "");
		Uid = Sui.GetTmpProp("DERUSER", "");
		Pw = Sui.GetTmpProp("DERPW", "");
		// The app target uses its own URL, so the Derby database name is replaced for the
		// messages; Create false means rows are inserted into an existing table.
		DBNm = " (Not Applicable)";
		Create = false;
		Drop = false;
		DDL = false;
		Copy = true;
	}

	private void SetUpDDL() {
		Create = false;
		Drop = false;
		DDL = true;
		// Copy false keeps run() from calling cpTable, so no target connection is opened in this
		// mode.
		Copy = false;
		TbNm = "?";
		TbSc = "?";
	}

	@Override
	public void run()  {
		try {
			// The source connection comes from the main URL and credentials; a
			// NullPointerException or SQLException reports a message and ends the run.
			cDB = new ConnDB(Sui.Geturl(), Sui.GetUid(), Sui.GetPw());
			conn =  cDB.getConn(); 
		} catch (NullPointerException q ) {
			emsg = q.toString();
			Sui.SetMsg("run failed in Copy data function" + emsg, "E", "E" );
			q.printStackTrace();
			return;
		} catch (SQLException z) {
			emsg = z.toString();
			Sui.SetMsg("SQLException " + emsg, "E", "E");
			return;
		} catch (UnsupportedClassVersionError e) {
			e.printStackTrace();
			emsg = e.toString();
			Sui.SetMsg("run failed in Copy data function" + emsg, "E", "E" );
			return;
		}
		try {
			int tmp;
			try {
				// The isolation level falls back to READ_UNCOMMITTED only when Sui.getIsoLev
				// throws NullPointerException; a driver refusing the level is just logged.
				tmp = Sui.getIsoLev();
			} catch (NullPointerException a) {
				tmp = Connection.TRANSACTION_READ_UNCOMMITTED;
			}
			try {
				conn.setTransactionIsolation(tmp);
			} catch (SQLException e) { 
				System.out.println("Running default Isolation");
			}

			String StmtDel = Sui.getSQLEndStmt();
			int i = 0;
			ParseSQL ps = new ParseSQL();
			String[] qry = ps.SqlSplit(query, StmtDel);
			// Rejected when the first piece is null or blank, or when a second piece has more than
			// five characters after trimming. A lone "select 1" passes, while an empty text with
			// one piece gives "Empty Query Ignored". Both are thrown as NullPointerException and
			// reported by the outer catch.
			if (qry[i] == null 
					|| "".equals(qry[i].trim()) 
					|| qry.length > 1 && qry[1].trim().length() > 5) {
				if (qry.length > 1) {
					throw new NullPointerException("Multiple queries not supported in this function");	
				} else {
					throw new NullPointerException("Empty Query Ignored");
				}
			}
			// When SymbRes finds variables, its window is shown and this worker thread polls every
			// 200 ms until it closes, then takes the substituted text.
			if (Sui.GetSymbRes()) {
				SymbRes Sr = new SymbRes(qry[i]);
				if (Sr.getVars() > 0) {
					Sr.setLocation(130, 130);
					Sr.show();
					while (Sr.Open()) {
						try {
							Thread.sleep(200);
						} catch (InterruptedException e) {
							System.out.println("Thread Sleep failed");
						}
					}
					qry[i] = Sr.getString();
				}	
			}		
			stmt = conn.createStatement(); 
			if (qry[i] != null) {
				// The value returned here keys the QryMon calls and qm.GetKilled(x) in cpTable, so
				// it must be set before copying starts.
				x = Sui.ConcQueries("I", 0);
				QryMon.QryString(query, x);
				QryMon.SqlStmt(stmt, x);
			}
			// A positive MxRo caps the source rows fetched, e.g. "1000" copies at most 1000 rows.
			if (Integer.valueOf(MxRo) > 0 ) {
				stmt.setMaxRows(Integer.valueOf(MxRo));	
			}
			// execute returns false for update counts, so only a statement producing a result set
			// can be copied; this SQLException is outside the inner try and reaches the outer
			// catch.
			boolean more_rs = stmt.execute(qry[i]);
			if (more_rs != true) {
				throw new SQLException("Copy data function must return a resultset");
			} 
			result = stmt.getResultSet();
			try {
				long l1 = System.currentTimeMillis( );
				Setup();
				boolean Cancel = false;
				try {
					// Marks the source connection read-only while copying; drivers that reject
					// this are ignored.
					conn.setReadOnly(true);
				} catch (SQLException e) {} 
				if (DDL) {
					conn.setAutoCommit(true);
				}
				// Copy modes need the CREATE and DROP texts for cpTable; DDL mode needs only
				// CreateStmt, which it shows at the end.
				if (DDL || Copy) {
					BuildDDL(result);
				}	
				if (!DDL) {
					Cancel = cpTable(result); 
				}
				long l2 = System.currentTimeMillis();
				try {
					// A user kill rolls back the source, but cpTable has already committed the
					// inserted rows in the target, which is why the cancel message calls the table
					// state unknown.
					if (Cancel) {
						conn.rollback();
					} else if (!conn.getAutoCommit()) {
						conn.commit();
					}
					try {
						stmt.close();
					} catch (SQLException o) {
						o.printStackTrace();
					}
					result.close();
					cDB.closeConn();
				} catch (Exception eClos) {
					System.out.println(eClos.getMessage());
					eClos.printStackTrace();
				}
				// Success reports to Sui.ConcQueries in the order F, R, then C; the failure paths
				// use F, R, then E.
				x = Sui.ConcQueries("F", x);
				x = Sui.ConcQueries("R", x);
				x = Sui.ConcQueries("C", x);
				if (!DDL) {
					if (Cancel) {
						Sui.SetMsg("Query canceled by user, Derby table is in an unknown state   Table " 
								+ (TbSc.isEmpty() ? TbNm : TbSc + "." + TbNm) + " in Database " 
								+ DBNm + " Number of rows=" + Row + " Elapsed time in Ms= " + (l2 - l1), "E", "E");
					} else if (Row >= Integer.parseInt(MxRo) && Integer.valueOf(MxRo) > 0) {
						Sui.SetMsg(" Table " + (TbSc.isEmpty() ? TbNm : TbSc + "." + TbNm) + " in Database " + DBNm 
								+ " Number of rows=" + Row + " Rows in the DB is limited by the current setting of" 
								+ " Maxrows (" + MxRo + " ) Elapsed time in Ms= " + (l2 - l1), "E", "I");
					} else {
						Sui.SetMsg("Table " + (TbSc.isEmpty() ? TbNm : TbSc + "." + TbNm) + " in Database " 
							+ DBNm + " Number of rows=" + Row + " Elapsed time in Ms= " + (l2 - l1), "E", "I");
					}
				} else {
					new ShowSQL(CreateStmt, true);
				}
			}  catch  (SQLException e) {
				String Emsg = "";
				boolean MoreExceptions = true;
				e.printStackTrace();
				SQLException current = e;
				int ix = 0;
				while ( MoreExceptions ) {
					try {
						current.printStackTrace();
						String AddErr;
						DB2SQLCA Ds = new DB2SQLCA();
						try {
							if (Ds.GetErroMsg( current) != null) {
								AddErr = Ds.GetErroMsg( current);	
							} else {
								AddErr =  current.getMessage();
							}
						} catch (Exception cc){
							AddErr =  current.getMessage();
							cc.printStackTrace();
						}
						Emsg = Emsg.concat(AddErr).concat("\n");
						current = current.getNextException();
					} catch (NullPointerException zz){
						MoreExceptions = false;
					}
					if (ix > 5) {
						MoreExceptions = false; // Avoid to many executions
					}
					ix++;
				}		  
				Sui.SetMsg(Emsg, "E", "E");
				x = Sui.ConcQueries("F", x);
				x = Sui.ConcQueries("R", x);
				x = Sui.ConcQueries("E", x);
				conn.rollback();  
				result.close();	
				cDB.closeConn();
				try {
					ConnDerby.rollback();
					DerbyStmt.close(); 
					cd.closeConn();
				} catch (Exception f){
					f.printStackTrace();
				}
			}
		} catch (Exception y){
			emsg = y.toString();
			y.printStackTrace();
			DB2SQLCA Ds = new DB2SQLCA();
			String AddErr;
			try {
				AddErr = Ds.GetErroMsg( (SQLException) y);
			} catch (ClassCastException cc){
				AddErr = null;
				cc.printStackTrace();
			}
			if (AddErr != null) {
				emsg = AddErr;
			}
			QryMon.ErrString(emsg, x);
			try {
				try {
					conn.rollback();
				} catch (Exception y1){
					System.out.println("Comm failed");
				}
				try {
					result.close();
				} catch (Exception y2){
					System.out.println("Result Close failed");
				}
				cDB.closeConn();
				x = Sui.ConcQueries("F", x);
				x = Sui.ConcQueries("R", x);
				x = Sui.ConcQueries("E", x);
			} catch (Exception y3){
				System.out.println("Close Conn Failed");
				x = Sui.ConcQueries("F", x);
				x = Sui.ConcQueries("R", x);
				x = Sui.ConcQueries("E", x);
			}	
			Sui.SetMsg("Exception " + emsg, "E", "E");
			return;
		}
	}

	/**
	 * App "Y" selects the configured JDBC target, and a URL starting with "jdbc:sqlite:" (any
	 * case) also gets table creation and optional drop. Otherwise DDLS "N" selects embedded Derby,
	 * and any other DDLS value selects DDL-only mode.
	 */
	private void Setup() {
		App = Sui.GetTmpProp("DERAPP", "N");
		if (App.equals("Y")) {
			SetUpApp();
			if (url.toLowerCase().startsWith("jdbc:sqlite:")) {
				Create = true;
				Drop = ReTb.equals("Y");
			}
		} else if (DDLS.equals("N")) {
			SetUpDerby();
		} else {
			SetUpDDL();
		}
	}

	/**
	 * An empty CREATE text becomes an SQLException, handled by run()'s SQLException handler.
	 * DropStmt is read from the same CreateDDL object afterwards.
	 */
	private void BuildDDL(ResultSet rs) throws SQLException, NullPointerException {
		ResultSetMetaData md = rs.getMetaData();
		CreateDDL cDDL = new CreateDDL();
		CreateStmt = cDDL.CreateTBLDDL(md, TbNm, TbSc);
		if (CreateStmt.equals("") ) {
			throw new SQLException("Create Statement can not be built for this SQL");
		}
		DropStmt = cDDL.getDropStmt();
	}

	private boolean cpTable(ResultSet rs) throws SQLException, NullPointerException {
		boolean Cancel, killed = false;
		ResultSetMetaData md = rs.getMetaData();
		String Dmsg = "";
		cd = new ConnDB(url, Uid, Pw);
		ConnDerby = cd.getConn();
		DerbyStmt = ConnDerby.createStatement();
		// If CREATE fails with "already exists" and Drop is set, the table is dropped and
		// recreated. Any other error rolls back and throws. An existing table without Drop is
		// kept, and rows are appended to it.
		if (Create) {
			try {  
				DerbyStmt.execute(CreateStmt);
			} catch (SQLException  DerEx) {
				Dmsg = DerEx.toString();
				System.out.println(Dmsg);
				System.out.println(CreateStmt);
			}
			if (Dmsg.contains("already exists") && Drop) {
				try {
					DerbyStmt.execute(DropStmt);
					DerbyStmt.execute(CreateStmt);
				} catch (SQLException DerEx) {
					Dmsg = DerEx.toString();
					throw new SQLException("Error occured when creating the table" + Dmsg);
				}
			} else if (!Dmsg.equals("") && !Dmsg.toLowerCase().contains("already exist")) {
				ConnDerby.rollback();
				throw new SQLException("Error occured when creating the table" + Dmsg);
			}
			ConnDerby.commit();
			DerbyStmt.close();  
		}
		if (Copy) {
			// For columns A and B in APP.T this builds "Insert into APP.T" followed by " ( A,B)
			// Values  ( ?,?) ", with column names taken from the source metadata.
			String InsP1 = "Insert into ".concat(TbSc.isEmpty() ? TbNm : (TbSc.concat(".").concat(TbNm))).concat(" \n");
			int col = md.getColumnCount(); 
			String InsStmt = "";
			String ColNames = "";
			for (int i = 1; i <= md.getColumnCount(); i++) {
				String Komma;
				if (i > 1) {
					Komma = ",";
				} else {
					Komma = " ";
				}
				InsStmt = InsStmt.concat(Komma).concat("?"); 
				ColNames = ColNames.concat(Komma).concat(md.getColumnName(i));
			}
			ColNames = " (".concat(ColNames).concat(") ");
			InsStmt = " (".concat(InsStmt).concat(") ");
			InsStmt = InsP1 + ColNames + " Values " + InsStmt; 
			int BatchCnt = 0;
			PreparedStatement DerbyInsStmt = ConnDerby.prepareStatement(InsStmt); 
			// rs.next() is evaluated before killed, so after a kill one more source row is fetched
			// but not inserted.
			while ( rs.next() && !killed ) { 
				Row++;
				Object dta;
				for (int i = 1; i <= col; i++) {  
					dta = rs.getObject(i);
					DerbyInsStmt.setObject(i, dta);
				}
				DerbyInsStmt.addBatch();
				BatchCnt++;
				// Rows are sent in batches of 7000; for 15000 rows batches run at 7000 and 14000,
				// and the check below sends the last 1000. With zero rows no batch is sent.
				if (BatchCnt % 7000 == 0) { 
					DerbyInsStmt.executeBatch();
				} 
				Cancel = qm.GetKilled(x);
				if (Cancel) {
					killed = true;
				}
			} // next row
			System.out.println(" about to insert: " + BatchCnt);
			if (BatchCnt % 7000 != 0) { 
				DerbyInsStmt.executeBatch();  
				System.out.println(BatchCnt + " Rows Inserted");
			}
			// The commit happens even after a kill, so rows batched before the kill stay in the
			// target.
			ConnDerby.commit();
			ConnDerby.close();
		} 
		return killed;
	}
}

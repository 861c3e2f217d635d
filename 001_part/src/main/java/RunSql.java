/**
 * Starts a minimum-priority worker thread in Sui's thread group for a query: type "J" runs
 * RunDerby, any other type runs RunIt with the PANEL value and the unaltered text as history key.
 * An empty "S" query is only reported.
 */
public class RunSql {

	public RunSql(String qry, String typ) {
		ThreadGroup tg = Sui.GetTg();
		if ( qry == null) {
			qry = "";
		}
		String histKey = qry; // original query text, before case conversion and comment removal
		if (Sui.getSQLToUcase().equals("Y")) {
			qry = qry.toUpperCase();
		}
		RemComm rc = new RemComm();	 
		// Case conversion runs first, so comment removal and the PANEL value see the uppercased
		// text.
		qry = rc.Remove(qry, Sui.getCommentString());
		String pan = rc.getVal("PANEL");	 
		if (typ.equals("S") && qry.trim().length() <= 0) {
			Sui.SetMsg("Ignoring empty query", "E", "E" ); 
		} else if (typ.equals("J")) {
			Thread Thd = new Thread(tg, new RunDerby(qry)); 
			Thd.setPriority(Thread.MIN_PRIORITY);
			Thd.start();
		} else {
			Thread Thd = new Thread(tg, new RunIt(qry, pan, typ, histKey)); 
			Thd.setPriority(Thread.MIN_PRIORITY);
			Thd.start();
		}

	}
}

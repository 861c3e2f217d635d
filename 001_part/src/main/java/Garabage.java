/*
 * Background loop that wakes every Mil milliseconds until Cancel is set or the thread is
 * interrupted. Each tick it requests garbage collection, evicts stale ConnDB connections, counts
 * running queries in QryMon's 100 slots to drive the stop lamp and a ten-minute warning, saves the
 * query lists every 30th tick, and copies .pro files into the SuiBup backup directory every 61st
 * tick.
 */
import java.io.File;

	public class Garabage implements Runnable {


	final int Mil;
	/**
	 * Checked only at the top of each loop, so setting it stops the thread after the current sleep
	 * and tick finish.
	 */
	volatile boolean Cancel=false;
	public Garabage(int Millis) {
		Mil=Millis;
	}

	public void run() {
		int i=0; // tick counter for saving the .pro files
		int k=0; // tick counter for the SuiBup directory backup
		while (!Cancel){
			try {
				Thread.sleep(Mil);
			} catch (InterruptedException e) {
				System.out.println("Utility thread is being interrupted");
				Cancel=true;
				break;
			}
			System.gc();
			i++;
			k++;
			// Evict stale BigQuery connections
			ConnDB.evictStaleBigQueryConnections();
			// Save the .pro files every 30th tick
			if(i%30==0) {
				Sui.StoreQueryList();
				System.out.println(".pro files saved");
				System.gc();
            }
			// Long running query Warning
			boolean running = false;
			Sui.Getqm();
			int runq=0;
			for (int q=0;q<100;q++) {
				// A slot counts as running when it has a start time and status F or I; 600000 ms
				// is the ten-minute threshold.
				if ((QryMon.GetStartTmL(q)>0) && (QryMon.GetQueryStatus(q).equals("F")||QryMon.GetQueryStatus(q).equals("I"))){
					if(QryMon.GetExexTmL(q)>600000) running = true;
					runq++;
				}
			}
			Sui.SetStopLamp(runq > 0);

			if (running && Sui.GetAppProp("SUI.LONGQRYWARN", "Y").trim().equals("Y")){
				Sui.SetMsg("You have a query that have been executed for more than 10 minutes, please consider canceling your query using the cancel query button"
				        , "E"
				        , "W"
				        );
			}


			// Back up the .pro files to the SuiBup dir every 61st tick
			if(k%61==0) {
				File Folder = new File(Sui.GetSuiHome().concat("/SuiBup"));
                if (!Folder.exists()) {
                	System.out.println("Backup Directory dont Exist");
                	if (Folder.mkdir()) {
                		System.out.println("Backup Folder created");
                	}
                }
				new CopyDir(Sui.GetSuiHome(),Sui.GetSuiHome().concat("SuiBup"), ".pro");
				k=0;
            }
		}
		System.out.println("Utility thread Gracefully dies, Cancel =true");
	}
}

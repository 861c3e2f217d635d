/*
 * Reloads the configuration, then sets up and updates the MySQL tables, logs the enabled modules
 * and reloads the periodic save task, in that order.
 */
package net.ralmeza.data.bridge.commands.handlers;

import net.ralmeza.data.bridge.PD;

public class ReloadCmd {
	
	private PD pd;
	
	public ReloadCmd(PD pd) {
		this.pd = pd;
	}
	
	public void reloadCMD() {
		PD.log.info("Reloading plugin config...");
		pd.getConfigHandler().loadConfig();
		//Update Tables
		pd.getMysqlSetup().setupTables();
		pd.getMysqlSetup().updateTables();
		//Log info
    	pd.getConfigHandler().logEnabledModules();
    	pd.getDataSaveTask().reloadTask();
		PD.log.info("Config reload complete!");
	}

}

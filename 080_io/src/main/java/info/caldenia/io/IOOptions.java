package info.caldenia.io;

import info.caldenia.base.Network;

import java.io.File;

import org.apache.commons.configuration2.Configuration;
import org.graphdrawing.graphml.M.N;

/**
 * Common interface for options for io handlers.
 * 
 */
public interface IOOptions {

	/**
	 * Returns an option handler wrapping this io options  
	 * in order to display GUI and settings mechanism. 
	 */
	public N getOptionHandler();
	
	/**
	 * Sets the file involved. The underlying io options will be written/read to/from the same file 
	 * as the network if implemented properly. 
	 */
	public void setFile(File f);
	
	/**
	 * Apply called by the option handler.
	 * Developer is responsible for required internal settings.
	 */
	public void doApply(Object[] params);

	/**
	 * Reset called by the option handler.
	 * Use to reset whatever is necessary when changing network.
	 */
	public void doReset();
		
	/**
	 * The dialog id registered for this IOOptions at the options manager in caldenia. 
	 */
	public String getDialogID();
	
	/**
	 * Sets the network that the I/O options are associated with. While being a network
	 * specific setting the implementor is responsable to check whether the network
	 * changed and, for example, show a dialog that applies this settings to all networks.
	 */
	public void setNetwork(Network net);
	
	/**
	 * Store configuration to some previously introduced config object.
	 */
	public void storeConfiguration(Configuration conf); 
	
	/**
	 * Boundary to read back in from a config object.
	 */
	public void retrieveConfiguration(Configuration conf);


}

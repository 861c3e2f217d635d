/*
 * Loads the ini file named by ConfigConsts into memory once, at construction, and then reads or
 * rewrites the -Xmx heap setting inside it. The constructor fills the buffer through
 * getJavaHeapSpaceBuffer. Both public methods rethrow any error saved from that load before they
 * touch the buffer. Setting a value edits the buffer in place and writes the whole buffer back to
 * disk, so later reads on the same instance see the new value.
 */
package com.sollalio.bookit.client.config.controller;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import com.sollalio.bookit.client.config.consts.ConfigConsts;

public class ConfigIniController {
	
	/**
	 * Holds every line of the file, each ending in '\n' whatever break the file used; stays null
	 * if the file was missing or unreadable.
	 */
	private StringBuilder contentBuffer;

	private IOException loadError;


	public ConfigIniController() {
		// A missing or unreadable file is recorded here and reported by the later calls.
		try {
			getJavaHeapSpaceBuffer(ConfigConsts.BOOKIT_INI);
		} catch (IOException x) {
			loadError = x;
		}
	}
	
	/**
	 * Reads java heap space 
	 * 
	 * @return java heap space
	 * @throws IOException 
	 */
	public String getJavaHeapSpace() throws IOException {
		
		if (loadError != null) {
			throw loadError;
		}
		int startindex = contentBuffer.toString().indexOf("-Xmx");
		String javaHeapSpace = "";
		if(startindex != -1){
			
			int stopindex = contentBuffer.toString().indexOf("\"",startindex);
			if(stopindex != -1){
				// Takes the text from just after the four characters of "-Xmx" up to one character
				// before the next double quote, which drops the unit letter: -Xmx512m" yields
				// "512"; an empty string is returned if either marker is absent.
				javaHeapSpace = contentBuffer.toString().substring(startindex +4,stopindex -1);
			}
		}
		return javaHeapSpace;
	}

	/**
	 * write java heap space
	 * 
	 * @param javaHeapSpace
	 * @throws IOException 
	 */
	public void setJavaHeapSpace(int javaHeapSpace) throws IOException {
		
		File f = new File(ConfigConsts.BOOKIT_INI);
		
		if (f.exists()){
			if(f.canWrite()) {
				
				if (loadError != null) {
					throw loadError;
				}
				int startindex = contentBuffer.toString().indexOf("-Xmx");
				if(startindex != -1){
					int stopindex = contentBuffer.toString().indexOf("\"",startindex);
					
					if(stopindex != -1){
						
						// Zero is treated as unset and becomes 128, so -Xmx128m is written.
						if(javaHeapSpace == 0){
							javaHeapSpace = 128;
						}
						
						// The replaced range ends just before the quote, so the quote is kept:
						// -Xmx512m" set to 1024 becomes -Xmx1024m".
						contentBuffer = contentBuffer.replace(startindex,stopindex, "-Xmx"+javaHeapSpace+"m");
						
						BufferedWriter writer = null;
						try {
							writer = new BufferedWriter(new FileWriter(f));
							char[] contentArray = contentBuffer.toString().toCharArray();
							for (int i = 0; i < contentArray.length; i++){
								// Each stored '\n' is written as the platform line separator.
								if(contentArray[i] == '\n'){
									writer.newLine();
								}else {
									writer.write(contentArray[i]);
								}
								
							}
							writer.flush();
						} finally {
							if (null != writer) {
								try {
									writer.close();
								} catch (IOException x) {
									// eat
								}
							}
						}					
						
					}else {
						String message = "-Dbookit.offline.root not properly ended";
						throw new IOException(message);
					}
					
				}else{
					String message = "Can not find -Xmx";
					throw new IOException(message);
				}
			}else{
				String message = "Can\ufffdt write to "+ConfigConsts.BOOKIT_INI +" !!!";
				throw new IOException(message);
			}
		}else{
			String message = "Can\ufffdt find "+ConfigConsts.BOOKIT_INI+"!!!";
			throw new IOException(message);
		}
	}	


	/**
	 * Reads bookit.ini and put content into StringBuilder
	 * 
	 * @throws IOException 
	 */
	private void getJavaHeapSpaceBuffer(String bookit_ini_file) throws IOException {
		
		File f = new File(bookit_ini_file);

		if (f.exists()) {
			if(f.canRead()) {
				BufferedReader reader = null;
				contentBuffer = new StringBuilder();
				try {
					reader = new BufferedReader(new FileReader(f));

					String rowStr = "";
					
					// rowStr starts non-null so the loop runs at least once; readLine returns null
					// at end of file, which ends the loop without appending.
					while (rowStr != null) {	
						rowStr = reader.readLine();
						if(rowStr != null){

							contentBuffer.append(rowStr);
							contentBuffer.append("\n");
							
						}
					}
				
				} finally {
					if (null != reader) {
						try {
							reader.close();
						} catch (IOException x) {
							// eat
						}
					}
				}
			}else{
				String message = "Can\ufffdt read bookit.ini !!!";
				throw new IOException(message);
			}
		}else{
			String message = "Can\ufffdt find bookit.ini!!!";
			throw new IOException(message);
		}
	}	

}

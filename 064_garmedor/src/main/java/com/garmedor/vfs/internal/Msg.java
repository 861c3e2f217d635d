/*
 * Eclipse NLS holder for the remote resource dialog, the passphrase dialog and the resource
 * factory. Its static initializer loads com.garmedor.vfs.internal.messages and assigns each public
 * static String field from the bundle key with the same name, so renaming a field means renaming
 * its key as well.
 */
package com.garmedor.vfs.internal;

import org.eclipse.osgi.util.NLS;

public class Msg extends NLS {
	private static final String BUNDLE_NAME = "com.garmedor.vfs.internal.messages"; //$NON-NLS-1$

	/**
	 * Labels, tooltips, titles and error texts of the remote resource dialog.
	 */
	public static String RemoteResourceDialog_anonymous;
	public static String RemoteResourceDialog_clearSettings;
	public static String RemoteResourceDialog_connectSuccess;
	public static String RemoteResourceDialog_connecting;
	public static String RemoteResourceDialog_file;
	public static String RemoteResourceDialog_folder;
	public static String RemoteResourceDialog_hostTooltip;
	public static String RemoteResourceDialog_initialPath;
	public static String RemoteResourceDialog_invalidUri;
	public static String RemoteResourceDialog_options;
	public static String RemoteResourceDialog_optionsTooltip;
	public static String RemoteResourceDialog_passive;
	public static String RemoteResourceDialog_password;
	public static String RemoteResourceDialog_pathTooltip;
	public static String RemoteResourceDialog_port;
	public static String RemoteResourceDialog_portNumberOutOfRange;
	public static String RemoteResourceDialog_recent;
	public static String RemoteResourceDialog_saveTitle;
	public static String RemoteResourceDialog_scheme;
	/**
	 * One display name for each protocol scheme the remote dialog offers.
	 */
	public static String RemoteResourceDialog_scheme_ftp;
	public static String RemoteResourceDialog_scheme_ftps;
	public static String RemoteResourceDialog_scheme_http;
	public static String RemoteResourceDialog_scheme_https;
	public static String RemoteResourceDialog_scheme_sftp;
	public static String RemoteResourceDialog_scheme_webdav;
	public static String RemoteResourceDialog_selectKey;
	public static String RemoteResourceDialog_selectTitle;
	public static String RemoteResourceDialog_server;
	/**
	 * PassphraseDialog also uses this as its window title.
	 */
	public static String RemoteResourceDialog_specifyPassphrase;
	public static String RemoteResourceDialog_ssh;
	public static String RemoteResourceDialog_sshTooltip;
	public static String RemoteResourceDialog_testConnection;
	public static String RemoteResourceDialog_unknownHost;
	public static String RemoteResourceDialog_userDir;
	public static String RemoteResourceDialog_username;
	/**
	 * Label of the passphrase field in PassphraseDialog.
	 */
	public static String PassphraseDialog_passphrase;
	/**
	 * Error texts of the VFS resource factory.
	 */
	public static String VfsResourceFactory_errNoResource;
	public static String VfsResourceFactory_errNoUsername;

	static {
		// Runs once, when the class is first loaded; every field is filled before any code can
		// read it.
		NLS.initializeMessages(BUNDLE_NAME, Msg.class);
	}

	private Msg() {
	}
}

/*
 * Lets the user build a remote file or folder location from a scheme, host, port, credentials and
 * path, or pick one from recent locations, and returns it as a UriInfo. The constructor fills the
 * scheme map, and the caller's setters store the most recent location, charset, locale and
 * delimiter before open. createDialogArea then builds the controls, installs listeners, fills both
 * combos and applies the most recent location through uriInfoChanged. Every edit re-renders the
 * URI preview through showUri and constructUri, which also keep the shared props map in step with
 * the credential fields. okPressed builds the final UriInfo and stores passwords and passphrases
 * with SecurePrefsUtil. The connection test does a DNS lookup on the UI thread, then resolves the
 * location with Commons VFS on a daemon thread that posts results back through syncExec.
 */
package com.garmedor.vfs.internal.ui.dialogs;

import com.garmedor.App;
import com.garmedor.Role;
import com.garmedor.UriInfo;
import com.garmedor.ui.Alerts;
import com.garmedor.ui.CharsetChooser;
import com.garmedor.ui.ControlUtil;
import com.garmedor.ui.DelimiterChooser;
import com.garmedor.ui.IAlert;
import com.garmedor.ui.UIMsg;
import com.garmedor.ui.UIUtil;
import com.garmedor.ui.dialogs.AlertTrayDialog;
import com.garmedor.ui.dialogs.IResourceDialog;
import com.garmedor.vfs.internal.Msg;
import com.garmedor.vfs.internal.SecurePrefsUtil;
import com.garmedor.vfs.internal.VfsContextId;
import com.garmedor.vfs.internal.VfsResourceFactory;
import com.norvabex.ObjectUtil;
import com.norvabex.StringUtil;
import com.norvabex.io.FileType;
import com.norvabex.io.FileUtil;
import com.norvabex.io.UriInfoKey;
import com.norvabex.io.UriUtil;
import com.norvabex.io.VfsUtil;
import com.norvabex.ui.DialogUtil;
import com.norvabex.util.OS;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.provider.UriParser;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The filter getters return null and the filter, title and line-delimiter setters have empty
 * bodies, so the only result callers get is the UriInfo returned by show.
 */
public class RemoteResourceDialog extends AlertTrayDialog implements IResourceDialog {

	private static final Logger LOG = LoggerFactory.getLogger(RemoteResourceDialog.class.getName());

	private static final int HOST_WIDTH_HINT = 160;

	/**
	 * Kept index-aligned with the items of cbRecent. addRecentUri and selectMruUriInRecentCombo
	 * always change both together, and the recent-combo listener maps a selection index straight
	 * into this list.
	 */
	private final List<UriInfo> recentUris = new ArrayList<UriInfo>();
	private final IPreferenceStore prefs;
	private final boolean fileDialog;
	/**
	 * Created lazily by props(). It collects credentials, charset or locale, line ending, FTP and
	 * SSH options, and is handed to the UriInfo built in constructUriInfo. setMruUriInfo replaces
	 * it with a copy, while uriInfoChanged merges into it.
	 */
	private Map<UriInfoKey, Object> props;
	/**
	 * Maps each localized combo label to its scheme id. A LinkedHashMap keeps insertion order,
	 * which is also the combo item order, so getSchemeIndex can return a combo index.
	 */
	Map<String, String> schemes = new LinkedHashMap<String, String>();
	/**
	 * Set through setMruUriInfo before the dialog opens. createDialogArea reads it to prefill the
	 * fields and to put it at the top of the recent combo.
	 */
	private UriInfo mruUriInfo;
	/**
	 * Holds the most recently applied or constructed location. constructUriInfo overwrites it on
	 * OK, and show returns it.
	 */
	private UriInfo uriInfo;
	private int labelWidthHint;
	/**
	 * Parsed from the applied recent location, or null if none was applied. getPort reads its port
	 * and scheme.
	 */
	private URI uri;

	private Combo cbScheme;
	private Combo cbRecent;
	private Text txtHost;
	private Text txtPort;
	private Text txtUsername;
	private Text txtPassword;
	private StyledText txtUri;
	private Text txtPath;
	private Button btnAnonym;
	private ToolBar tbSsh;
	private ToolBar tbOptions;
	private CharsetChooser csChooser;
	private DelimiterChooser leChooser;

	private Composite cmpHost;
	private Composite cmpPwd;

	/**
	 * The running connection-test worker. Access is synchronized on the dialog, and the worker
	 * clears it only while it is still the current one.
	 */
	private Thread thread;
	/**
	 * These three preselections are stored before open and applied only in file mode. A locale
	 * takes precedence over a charset.
	 */
	private String charset;
	private String lineDelimiter;
	private Locale locale;
	private final boolean open;
	private final Role role;
	/**
	 * Records, for each text field, whether the select-all done on focus gain selected non-blank
	 * text. The first mouse down then uses and resets the flag.
	 */
	private Map<Control, Boolean> selections = new HashMap<Control, Boolean>();

	private Map<Control, Label> indicators = new LinkedHashMap<Control, Label>();

	/**
	 * fillSchemeList reads open and fileDialog, so it has to run after those fields are assigned.
	 */
	public RemoteResourceDialog(Role role, boolean fileDialog, boolean open, IPreferenceStore prefs) {
		super(UIUtil.getActiveWindowShell());
		this.role = role;
		this.fileDialog = fileDialog;
		this.open = open;
		this.prefs = prefs;
		fillSchemeList();
	}

	@Override
	public void addProperty(UriInfoKey key, Object value) {
		props().put(key, value);
	}

	/**
	 * Accepts only remote URIs whose scheme is in the scheme map. For example, an http entry is
	 * dropped from a folder dialog because http is added only for open file dialogs. The combo and
	 * the list always grow together.
	 */
	private void addRecentUri(UriInfo uriInfo) {
		String uri = uriInfo.uri();
		if (VfsUtil.hasRemoteScheme(uri) && getSchemeIndex(UriParser.extractScheme(uri)) != -1) {
			cbRecent.add(uri);
			recentUris.add(uriInfo);
		}
	}

	/**
	 * Calculates the width hint used for all labels from the text of the
	 * initial path label.
	 * 
	 * @param label
	 *            The control used to measure the text.
	 */
	private void calculateLabelWidthHint(Control label) {
		// The width comes from the initial path label's text whatever label is passed, so every
		// label gets the width of that longest caption.
		String path = NLS.bind(Msg.RemoteResourceDialog_initialPath,
				fileDialog ? Msg.RemoteResourceDialog_file : Msg.RemoteResourceDialog_folder);
		labelWidthHint = UIUtil.stringExtent(path, label);
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	private void clearIndicators() {
		for (Control indicator : indicators.values()) {
			Composite parent = indicator.getParent();
			((GridLayout) parent.getLayout()).numColumns--;
			indicator.dispose();
			parent.layout();
		}
		indicators.clear();
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		UIUtil.setHelpContextId(newShell, VfsContextId.REMOTE_RESOURCE_DIALOG);
	}

	/**
	 * Constructs a path from a given path by adding the leading slash if
	 * necessary, escaping invalid characters, cleaning it and removing the
	 * trailing slash if the current instance is a file dialog or adding it when
	 * it's not.
	 * 
	 * @param path
	 *            the path to process
	 * @return the constructed path
	 */
	private String constructPath(String path) {
		// remove leading/trailing whitespace and replace backslashes
		path = path.replace('\\', '/').trim();
		// remove any duplicate separators
		path = path.replaceAll("/{2,}", "/");
		// add root at the beginning
		path = (path.startsWith("/")) ? path : "/" + path;
		// Example: " data\logs\ " becomes "data/logs/" after replacement and trim, then
		// "/data/logs/". A file dialog strips this to "/data/logs", and a folder dialog keeps it.
		// An empty path becomes "/" in a folder dialog but "" in a file dialog, because there the
		// root slash is stripped too.
		if (fileDialog) {
			if (path.endsWith("/")) {
				path = path.substring(0, path.length() - 1);
			}
		} else {
			path = (path.endsWith("/")) ? path : path + "/";
		}
		// the slash is allowed and therefore not escaped
		return UriUtil.escapeUriComponent(path, "/"); //$NON-NLS-1$
	}

	/**
	 * Constructs an URI from the input fields of the dialog.
	 */
	private String constructUri(boolean forDisplay) {
		// add the properties while we have them here
		removeProperty(UriInfoKey.USERNAME);
		removeProperty(UriInfoKey.PASSWORD);
		// Credentials are removed first so a cleared field or the anonymous checkbox takes them
		// out of props. showUri calls this on every keystroke, so props follow the fields.
		if (!isAnonymous()) {
			String username = txtUsername.getText().trim();
			if (!username.isEmpty()) {
				addProperty(UriInfoKey.USERNAME, username);
			}
			// Unlike the user name, the password is not trimmed, because surrounding spaces can be
			// part of it.
			String password = txtPassword.getText();
			if (!password.isEmpty()) {
				addProperty(UriInfoKey.PASSWORD, password);
			}
		}
		String scheme = getSelectedScheme() + "://";
		String strPort = txtPort.getText();
		// if port number is invalid or empty use the default port for the scheme
		int port = verifyPort(strPort) ? Integer.parseInt(strPort) : VfsUtil.getDefaultPort(scheme);
		// only add the port if it's not the default port
		strPort = (port == VfsUtil.getDefaultPort(scheme)) ? "" : ':' + new Integer(port).toString();
		// concatenate host and port to authority
		String uri = getHost() + strPort;
		// construct a path from the path field
		String path = constructPath(txtPath.getText());
		// uri is the concatenation of everything
		// treat this special case to not produce an unnecessary final slash when the scheme is root
		uri = (uri.length() == 0 && path.equals("/")) ? scheme : scheme + uri + path;
		return uri;
	}

	private UriInfo constructUriInfo() {
		String strUri = constructUri(false);
		FileType fType = FileType.FOLDER;
		// Only file dialogs record a charset or a locale (which one depends on the chooser state)
		// and a line ending; a folder location stays of type FOLDER.
		if (fileDialog) {
			// find out the charset or locale and add it as property
			Locale locale = null;
			String charset = null;
			if (csChooser.isCharsetSelected()) {
				charset = csChooser.getSelectedCharset(false);
				if (!StringUtil.isEmpty(charset)) {
					props().put(UriInfoKey.CHARSET, charset);
				}
			} else {
				locale = csChooser.getSelectedLocale();
				if (locale != null) {
					props().put(UriInfoKey.LOCALE, locale);
				}
			}
			// add the line ending as property
			String ending = leChooser.getSelectedLineDelimiter();
			if (!StringUtil.isEmpty(ending)) {
				props().put(UriInfoKey.LINE_ENDING, ending);
			}
			fType = FileType.FILE;
		}
		// Overwrites the field so that show returns this instance after OK.
		uriInfo = new UriInfo(strUri, fType, null, null, props());
		// save the credentials
		String username = uriInfo.username();
		String password = uriInfo.password();
		String passphrase = uriInfo.sshPassphrase();
		if (!passphrase.isEmpty()) {
			String key = UriUtil.constructSshPassphrasePrefKey(strUri, username);
			SecurePrefsUtil.put(key, passphrase);
		}
		if (!password.isEmpty()) {
			String key = UriUtil.constructUriPasswordPrefKey(strUri, username);
			SecurePrefsUtil.put(key, password);
		}
		return uriInfo;
	}

	/**
	 * Creates the user name and password controls.
	 */
	private void createAuthenticationControls(Composite parent) {
		// Each row is its own composite. The anonymous checkbox spans all three columns of its
		// row.
		Composite indentArea = DialogUtil.createComposite(parent, 3, 769, false);
		// indentation area to allow the checkbox to look indented
		Button btnAnonym = new Button(indentArea, SWT.CHECK);
		btnAnonym.setText(Msg.RemoteResourceDialog_anonymous);
		this.btnAnonym = btnAnonym;
		btnAnonym.setSelection(false);
		// span all columns
		GridData data = new GridData(SWT.FILL, SWT.CENTER, false, false);
		data.horizontalSpan = 3;
		btnAnonym.setLayoutData(data);
		Composite cmpUsername = DialogUtil.createComposite(parent, 3, 769, false);
		// user name
		Label label = new Label(cmpUsername, SWT.NONE);
		label.setText(Msg.RemoteResourceDialog_username);
		setLabelWidthHint(label);
		txtUsername = new Text(cmpUsername, SWT.BORDER);
		data = new GridData(SWT.FILL, SWT.NONE, true, false);
		data.horizontalSpan = 2;
		txtUsername.setLayoutData(data);
		// The password row has three columns, with the last one for the SSH toolbar.
		// updateSshToolbarVisibility drops it to two when the toolbar is excluded.
		cmpPwd = DialogUtil.createComposite(parent, 3, 769, false);
		// password
		label = new Label(cmpPwd, SWT.NONE);
		label.setText(Msg.RemoteResourceDialog_password);
		setLabelWidthHint(label);
		txtPassword = new Text(cmpPwd, SWT.PASSWORD | SWT.BORDER);
		data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		txtPassword.setLayoutData(data);
		// create ssh toolbar
		createSshToolbar(cmpPwd);
		updateSshToolbarVisibility();
		cmpPwd.layout();
	}

	/**
	 * Create this dialog's buttons.
	 * <p>
	 * Subclasses may override if desired.
	 * </p>
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// add the buttons depending on platform
		if (OS.OSX) {
			// On macOS, Cancel is created first so that OK comes last in the button bar. OK is the
			// default button in both orders.
			createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		} else {
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
			createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		}
	}

	private void createCharsetChooser(Composite parent, IPreferenceStore prefs) {
		// Two columns, so each row pairs a top-aligned label with its chooser.
		Composite indentArea = DialogUtil.createComposite(parent, 2, 769, false);
		createEncodingControls(indentArea, prefs);
		createDelimiterControls(indentArea, prefs);
	}

	@Override
	protected Control createContents(Composite parent) {
		// Called after the base class has created the contents, so the minimum size is based on a
		// complete shell.
		Control contents = super.createContents(parent);
		UIUtil.enforceMinDialogSize(getShell());
		return contents;
	}

	private void createDelimiterControls(Composite parent, IPreferenceStore prefs) {
		GridData gridData = new GridData();
		gridData.verticalAlignment = SWT.TOP;
		Label lblDelimiter = new Label(parent, SWT.NONE);
		lblDelimiter.setLayoutData(gridData);
		lblDelimiter.setText(UIMsg.FileDialog_delimiter);
		leChooser = new DelimiterChooser(parent, SWT.READ_ONLY | SWT.DROP_DOWN, false, true, prefs);
		leChooser.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// The order matters: every control must exist before the listeners are installed, and both
		// combos must be filled before uriInfoChanged selects a scheme and before initializePort
		// asks for the selected scheme's default port.
		Composite cmpDialog = (Composite) super.createDialogArea(parent);
		String resource = (fileDialog) ? Msg.RemoteResourceDialog_file : Msg.RemoteResourceDialog_folder;
		String title = (open) ? Msg.RemoteResourceDialog_selectTitle : Msg.RemoteResourceDialog_saveTitle;
		getShell().setText(NLS.bind(title, role.displayName(), resource));
		createUriControl(cmpDialog);
		createRecentControl(cmpDialog);
		// spacer
		DialogUtil.insertSpace(cmpDialog, true);
		createHostControls(cmpDialog);
		// spacer
		DialogUtil.insertSpace(cmpDialog, true);
		createAuthenticationControls(cmpDialog);
		if (fileDialog) {
			// spacer
			DialogUtil.insertSpace(cmpDialog, true);
			createCharsetChooser(cmpDialog, prefs);
			// A stored locale wins over a stored charset; only one of them is applied to the
			// chooser.
			if (locale != null) {
				csChooser.setSelectedLocale(locale);
			} else if (!StringUtil.isEmpty(charset)) {
				csChooser.setSelectedCharset(charset);
			}
			if (!StringUtil.isEmpty(lineDelimiter)) {
				leChooser.setSelectedDelimiter(lineDelimiter);
			}
		}
		createTestControl(cmpDialog);
		installListeners();
		fillSchemeCombo();
		fillRecentCombo();
		// Selecting the MRU entry in the recent combo programmatically fires no SWT Selection
		// event, so the fields are filled by this explicit call.
		if (mruUriInfo != null) {
			uriInfoChanged(mruUriInfo);
		}
		// ensure password and username is disabled according to anonymous
		// checkbox
		toggleAnonymousUser();
		// Without an applied recent location, uri is null and the port field gets the default port
		// of the first scheme, which fillSchemeCombo selected.
		initializePort();
		// remove the uri control from the tab order
		DialogUtil.removeControlFromTabOrder(txtUri, cmpDialog);
		// set text font
		applyDialogFont(cmpDialog);
		// set focus
		txtHost.setFocus();
		return cmpDialog;
	}

	private void createEncodingControls(Composite parent, IPreferenceStore prefs) {
		GridData gridData = new GridData();
		gridData.verticalAlignment = SWT.TOP;
		Label label = new Label(parent, SWT.NONE);
		label.setLayoutData(gridData);
		label.setText(UIMsg.FileDialog_encoding);
		csChooser = new CharsetChooser(parent, SWT.READ_ONLY | SWT.DROP_DOWN, false, open, prefs);
		csChooser.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
	}

	/**
	 * Creates protocol scheme, server, port and initial path controls.
	 */
	private void createHostControls(Composite parent) {
		// The first row has four columns: scheme label, scheme combo, port label and port text.
		// The port text is sized to five digits, enough for the largest port, 65535.
		Composite cmpScheme = DialogUtil.createComposite(parent, 4, 769, false);
		// scheme
		Label label = new Label(cmpScheme, SWT.NONE);
		label.setText(Msg.RemoteResourceDialog_scheme);
		setLabelWidthHint(label);
		cbScheme = new Combo(cmpScheme, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		cbScheme.setLayoutData(data);
		// port
		label = new Label(cmpScheme, SWT.NONE);
		label.setText(Msg.RemoteResourceDialog_port);
		txtPort = new Text(cmpScheme, SWT.BORDER);
		data = new GridData(SWT.FILL, SWT.CENTER, false, false);
		data.widthHint = UIUtil.stringExtent("99999", txtPort);
		txtPort.setLayoutData(data);
		// The host row has three columns with the options toolbar last; schemeChanged switches it
		// to two when the toolbar is excluded.
		cmpHost = DialogUtil.createComposite(parent, 3, 769, false);
		// server
		label = new Label(cmpHost, SWT.NONE);
		label.setText(Msg.RemoteResourceDialog_server);
		setLabelWidthHint(label);
		data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		// HOST_WIDTH_HINT is given in dialog units and converted here, so the field width follows
		// the dialog font.
		data.widthHint = convertHorizontalDLUsToPixels(HOST_WIDTH_HINT);
		txtHost = new Text(cmpHost, SWT.BORDER);
		txtHost.setLayoutData(data);
		createOptionsToolbar(cmpHost);
		cmpHost.layout();
		Composite cmpPath = DialogUtil.createComposite(parent, 4, 769, false);
		label = new Label(cmpPath, SWT.NONE);
		String resource = (fileDialog) ? Msg.RemoteResourceDialog_file : Msg.RemoteResourceDialog_folder;
		label.setText(NLS.bind(Msg.RemoteResourceDialog_initialPath, resource));
		setLabelWidthHint(label);
		txtPath = new Text(cmpPath, SWT.BORDER);
		// The path text spans the remaining three of the row's four columns.
		data = new GridData(SWT.FILL, SWT.NONE, true, false);
		data.horizontalSpan = 3;
		txtPath.setLayoutData(data);
		txtPath.setToolTipText(NLS.bind(Msg.RemoteResourceDialog_pathTooltip, resource.toLowerCase()));
	}

	/**
	 * A new menu is built on each toolbar click, so its items reflect the current scheme and the
	 * current props values.
	 */
	private Menu createOptionsMenu(final Composite parent) {
		assert parent != null;
		Menu menu = new Menu(parent);
		String scheme = getSelectedScheme();
		// ftp passive/active mode
		if ("ftp".equals(scheme)) {
			final MenuItem miPassive = new MenuItem(menu, SWT.CHECK);
			miPassive.setText(Msg.RemoteResourceDialog_passive);
			// With no stored PASSIVE_MODE property, passive mode is shown as on. Toggling the item
			// writes a Boolean into props, so the choice goes into the UriInfo.
			boolean passive = true;
			Boolean prop = (Boolean) getProperty(UriInfoKey.PASSIVE_MODE);
			if (prop != null) {
				passive = prop.booleanValue();
			}
			miPassive.setSelection(passive);
			miPassive.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					addProperty(UriInfoKey.PASSIVE_MODE, miPassive.getSelection());
				}
			});
		}
		assert "ftp".equals(scheme) || "sftp".equals(scheme) || "ftps".equals(scheme);
		// user dir root
		final MenuItem miUserRoot = new MenuItem(menu, SWT.CHECK);
		miUserRoot.setText(Msg.RemoteResourceDialog_userDir);
		// USER_DIR_ROOT works like passive mode: it defaults to on when absent and is written back
		// on every toggle.
		boolean userRoot = true;
		Boolean prop = (Boolean) getProperty(UriInfoKey.USER_DIR_ROOT);
		if (prop != null) {
			userRoot = prop.booleanValue();
		}
		miUserRoot.setSelection(userRoot);
		miUserRoot.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				addProperty(UriInfoKey.USER_DIR_ROOT, miUserRoot.getSelection());
			}
		});
		return menu;
	}

	private void createOptionsToolbar(final Composite parent) {
		assert parent != null;
		tbOptions = new ToolBar(parent, SWT.NONE);
		tbOptions.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		final ToolItem ti = new ToolItem(tbOptions, SWT.DROP_DOWN);
		ti.setText(Msg.RemoteResourceDialog_options);
		ti.setToolTipText(Msg.RemoteResourceDialog_optionsTooltip);
		ti.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				// The bottom-left corner of the tool item is converted to display coordinates so
				// the menu drops down directly below the item.
				Rectangle rcItem = ti.getBounds();
				Point pt = new Point(rcItem.x, rcItem.y + rcItem.height);
				pt = tbOptions.toDisplay(pt);
				Menu menu = createOptionsMenu(parent);
				menu.setLocation(pt.x, pt.y);
				menu.setVisible(true);
			}
		});
		tbOptions.pack();
	}

	/**
	 * Create the controls for {@link #recentUris} management.
	 */
	private void createRecentControl(Composite parent) {
		Composite cmp = DialogUtil.createComposite(parent, 2, 769, false);
		Label label = new Label(cmp, SWT.NONE);
		label.setText(Msg.RemoteResourceDialog_recent);
		cbRecent = new Combo(cmp, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
		cbRecent.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
	}

	/**
	 * Create the Toolbar for the key stuff.
	 */
	private void createSshToolbar(Composite parent) {
		tbSsh = new ToolBar(parent, SWT.NONE);
		tbSsh.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		// Unlike the options menu, this menu is created once and reused for every click.
		final Menu menu = new Menu(parent);
		final MenuItem miKey = new MenuItem(menu, SWT.PUSH);
		miKey.setText(Msg.RemoteResourceDialog_selectKey);
		miKey.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				String home = System.getProperty("user.home");
				String path = home + "/.ssh"; //$NON-NLS-1$
				// The file dialog starts in ~/.ssh when it exists, otherwise in the home
				// directory, with id_rsa suggested. Anything other than an existing regular file
				// clears SSH_KEY.
				path = (FileUtil.absolutelyExists(path)) ? path : home;
				FileDialog dialog = new FileDialog(getShell(), SWT.SHEET | SWT.OPEN);
				if (FileUtil.absolutelyExists(path)) {
					dialog.setFilterPath(path);
					dialog.setFileName("id_rsa"); //$NON-NLS-1$
				}
				path = dialog.open();
				if (FileUtil.absolutelyExists(path) && new File(path).isFile()) {
					addProperty(UriInfoKey.SSH_KEY, path);
				} else {
					removeProperty(UriInfoKey.SSH_KEY);
				}
			}
		});
		final MenuItem miPassphrase = new MenuItem(menu, SWT.PUSH);
		miPassphrase.setText(Msg.RemoteResourceDialog_specifyPassphrase);
		miPassphrase.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				// The passphrase is prefilled from the most recent location, not from the current
				// props. If the dialog is not confirmed with OK, SSH_PASSPHRASE is left unchanged.
				PassphraseDialog dlg = new PassphraseDialog(getShell());
				String passphrase = "";
				if (mruUriInfo != null) {
					passphrase = mruUriInfo.sshPassphrase();
					if (!passphrase.isEmpty()) {
						dlg.setPassphrase(passphrase);
					}
				}
				if (dlg.open() == OK) {
					passphrase = dlg.getPassphrase();
					addProperty(UriInfoKey.SSH_PASSPHRASE, passphrase);
				}
			}
		});
		// The item is created before the clear entry because that entry's listener captures it to
		// reset the tooltip, which uriInfoChanged may have set to a key path.
		final ToolItem ti = new ToolItem(tbSsh, SWT.DROP_DOWN);
		MenuItem miClear = new MenuItem(menu, SWT.PUSH);
		miClear.setText(Msg.RemoteResourceDialog_clearSettings);
		miClear.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				removeProperty(UriInfoKey.SSH_KEY);
				removeProperty(UriInfoKey.SSH_PASSPHRASE);
				ti.setToolTipText(Msg.RemoteResourceDialog_sshTooltip);
			}
		});
		ti.setText(Msg.RemoteResourceDialog_ssh);
		ti.setToolTipText(Msg.RemoteResourceDialog_sshTooltip);
		ti.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				Rectangle rcItem = ti.getBounds();
				Point pt = new Point(rcItem.x, rcItem.y + rcItem.height);
				pt = tbSsh.toDisplay(pt);
				menu.setLocation(pt.x, pt.y);
				menu.setVisible(true);
			}
		});
		tbSsh.pack();
	}

	private void createTestControl(Composite parent) {
		Composite cmp = DialogUtil.createComposite(parent, 1, 769, false);
		Button btnTest = new Button(cmp, SWT.NONE);
		btnTest.setText(Msg.RemoteResourceDialog_testConnection);
		btnTest.setLayoutData(new GridData(SWT.END, SWT.NONE, true, false));
		btnTest.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				testConnection();
			}
		});
	}

	private void createUriControl(Composite cmpDialog) {
		// Read-only, wrapping text with the parent's background, so it looks like a label. showUri
		// fills it and makes the whole text bold.
		txtUri = new StyledText(cmpDialog, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP);
		txtUri.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// like a label
		txtUri.setBackground(cmpDialog.getBackground());
	}

	private void fillRecentCombo() {
		// Recent locations come from the session for this role and for the FILE or FOLDER type,
		// and addRecentUri filters them. When nothing passes the filter, the MRU entry is not
		// added to the combo, although createDialogArea still applies it to the fields.
		List<UriInfo> uris = App.instance().sessionBoss().recentUriInfos((fileDialog) ? FileType.FILE : FileType.FOLDER,
				role);
		for (UriInfo uriInfo : uris) {
			addRecentUri(uriInfo);
		}
		int itemCount = cbRecent.getItemCount();
		if (itemCount > 0) {
			selectMruUriInRecentCombo();
		}
	}

	private void fillSchemeCombo() {
		// Labels keep the scheme map's insertion order, so combo index and getSchemeIndex agree.
		// Item 0 is selected first, and the visible count shows every scheme without scrolling.
		cbScheme.setItems(schemes.keySet().toArray(new String[schemes.size()]));
		cbScheme.select(0);
		cbScheme.setVisibleItemCount(cbScheme.getItemCount());
	}

	// add the supported remote schemes
	private void fillSchemeList() {
		// Four schemes are always offered; open file dialogs add http and https, making six.
		schemes.put(Msg.RemoteResourceDialog_scheme_ftp, "ftp");
		schemes.put(Msg.RemoteResourceDialog_scheme_sftp, "sftp");
		schemes.put(Msg.RemoteResourceDialog_scheme_ftps, "ftps");
		if (open && fileDialog) {
			schemes.put(Msg.RemoteResourceDialog_scheme_http, "http");
			schemes.put(Msg.RemoteResourceDialog_scheme_https, "https");
		}
		schemes.put(Msg.RemoteResourceDialog_scheme_webdav, "webdav");
	}

	@Override
	public String[] getFilterExtensions() {
		return null;
	}

	@Override
	public String[] getFilterNames() {
		return null;
	}

	@Override
	public String getFilterPath() {
		return null;
	}

	private String getHost() {
		String scheme = getSelectedScheme() + "://";
		String host = txtHost.getText().trim();
		if (host.startsWith(scheme)) {
			host = host.substring(scheme.length(), host.length());
		}
		if (host.endsWith("/")) {
			host = host.substring(0, host.length() - 1);
		}
		return host;
	}

	private String getMruUriInfo() {
		return (mruUriInfo != null) ? mruUriInfo.uri() : "";
	}

	private int getPort(URI uri) {
		int port = (uri != null) ? uri.getPort() : -1;
		if (port != -1) {
			return port;
		}
		String scheme = (uri != null) ? uri.getScheme() : getSelectedScheme();
		return VfsUtil.getDefaultPort(scheme);
	}

	public Object getProperty(UriInfoKey key) {
		return props().get(key);
	}

	private int getSchemeIndex(String scheme) {
		// The lookup is null-safe and case-insensitive on the input. Example: "SFTP" gives index
		// 1. A scheme missing from the map, such as http in a folder dialog, gives -1.
		String _scheme = StringUtil.getSafeString(scheme).toLowerCase();
		int index = 0;
		for (Map.Entry<String, String> entry : schemes.entrySet()) {
			if (entry.getValue().equals(_scheme)) {
				return index;
			}
			index++;
		}
		return -1;
	}

	private String getSelectedScheme() {
		// The combo shows localized labels, so the text is mapped back to the scheme id.
		return schemes.get(cbScheme.getText());
	}

	@Override
	protected int getShellStyle() {
		return super.getShellStyle() | SWT.RESIZE | SWT.SHEET;
	}

	@Override
	protected void initializeBounds() {
		// The URI text is filled and the shell laid out before the base class computes the initial
		// size, so the wrapped preview's height is counted.
		showUri();
		getShell().layout(true, true);
		super.initializeBounds();
	}

	private void initializePort() {
		txtPort.setText(Integer.toString(getPort(uri)));
	}

	private void installListeners() {
		// Because of the index alignment between the combo and recentUris, the selection index can
		// be used directly.
		cbRecent.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				int selIx = cbRecent.getSelectionIndex();
				uriInfoChanged((selIx == -1) ? null : recentUris.get(selIx));
			}
		});
		cbScheme.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// A null URI makes schemeChanged reset the port to the new scheme's default.
				schemeChanged(null);
			}
		});
		btnAnonym.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				toggleAnonymousUser();
			}
		});
		// Key listeners run before the text widget has taken the keystroke, so showUri is deferred
		// through asyncExec in onKey to see the updated text.
		txtHost.addKeyListener(onKey);
		txtPath.addKeyListener(onKey);
		txtPort.addKeyListener(onKey);
		txtUsername.addKeyListener(onKey);
		// The focus and mouse listeners together select a field's whole text on entry, and that
		// selection survives the first click.
		txtHost.addFocusListener(onFocus);
		txtHost.addMouseListener(onMouse);
		txtPort.addFocusListener(onFocus);
		txtPort.addMouseListener(onMouse);
		txtPath.addFocusListener(onFocus);
		txtPath.addMouseListener(onMouse);
		txtUsername.addFocusListener(onFocus);
		txtUsername.addMouseListener(onMouse);
		txtPassword.addFocusListener(onFocus);
		txtPassword.addMouseListener(onMouse);
	}

	private boolean isAnonymous() {
		return btnAnonym.getSelection();
	}

	@Override
	protected void okPressed() {
		// The UriInfo must be built before super.okPressed closes the dialog, because show returns
		// the field afterwards. This call also stores the credentials.
		constructUriInfo();
		super.okPressed();
	}

	/**
	 * Returns the properties map. The map is created if it's not present.
	 * 
	 * @return The properties map.
	 */
	private Map<UriInfoKey, Object> props() {
		if (props == null) {
			// A small initial capacity is used, since often only a few properties are set.
			props = new HashMap<UriInfoKey, Object>(2);
		}
		return props;
	}

	public void removeProperty(UriInfoKey key) {
		props().remove(key);
	}

	private void schemeChanged(URI uri) {
		// With a null URI this replaces any typed port with the selected scheme's default, so
		// switching schemes discards a custom port.
		txtPort.setText(Integer.toString(getPort(uri)));
		// update uri text
		showUri();
		// ssh toolbar is only shown for sftp
		updateSshToolbarVisibility();
		String scheme = getSelectedScheme();
		txtHost.setToolTipText(NLS.bind(Msg.RemoteResourceDialog_hostTooltip, scheme + "://"));
		// options toolbar is only shown for sftp, ftp and ftps
		boolean showOptionsTB = "sftp".equals(scheme) || "ftp".equals(scheme) || "ftps".equals(scheme);
		((GridData) tbOptions.getLayoutData()).exclude = !showOptionsTB;
		((GridLayout) cmpHost.getLayout()).numColumns = (showOptionsTB) ? 3 : 2;
		// layout the shell
		getShell().layout(true, true);
	}

	private void selectMruUriInRecentCombo() {
		if (mruUriInfo == null) {
			return;
		}
		// The entry is inserted at the top of both the combo and recentUris unless it is already
		// first, so their indices stay aligned and it becomes the selection.
		String uri = getMruUriInfo();
		assert uri.isEmpty() == false;
		int uriIx = recentUris.indexOf(mruUriInfo);
		if (uriIx == 0) {
			cbRecent.select(0);
		} else {
			cbRecent.add(uri, 0);
			// keep the list in step with the combo items
			recentUris.add(0, mruUriInfo);
			cbRecent.select(0);
			cbRecent.setVisibleItemCount(cbRecent.getItemCount());
		}
	}

	private void setAnonymous(boolean anonymous) {
		// toggleAnonymousUser runs after the checkbox is set so the fields' enabled state and the
		// preview follow it.
		btnAnonym.setSelection(anonymous);
		toggleAnonymousUser();
	}

	@Override
	public void setFilterExtensions(String[] extensions) {
	}

	@Override
	public void setFilterNames(String[] names) {
	}

	@Override
	public void setFilterPath(String path) {
	}

	private void setLabelWidthHint(Control label) {
		// The first label to arrive triggers the measurement. Every label then gets the same width
		// hint so fields line up across the separate row composites.
		if (labelWidthHint == 0) {
			calculateLabelWidthHint(label);
		}
		GridData data = new GridData();
		data.widthHint = labelWidthHint;
		label.setLayoutData(data);
	}

	public void setMruUriInfo(UriInfo uriInfo) {
		// Must be called before open. A URI that is not remote, or whose scheme is not offered
		// here, is ignored. Non-empty properties are copied into a new map, so edits in the dialog
		// do not change the map of the given info.
		String uri = uriInfo.uri();
		if (VfsUtil.hasRemoteScheme(uri) && getSchemeIndex(UriParser.extractScheme(uri)) != -1) {
			mruUriInfo = uriInfo;
			Map<UriInfoKey, Object> props = mruUriInfo.properties();
			if (!props.isEmpty()) {
				this.props = new HashMap<UriInfoKey, Object>(props);
			}
		}
	}

	public void setSelectedCharset(String charset) {
		this.charset = charset;
	}

	public void setSelectedLineDelimiter(String lineDelimiter) {
		this.lineDelimiter = lineDelimiter;
	}

	public void setSelectedLocale(Locale locale) {
		this.locale = locale;
	}

	@Override
	public void setShowLineDelimiter(boolean showLineDelimiter) {
	}

	@Override
	public void setTitle(String title) {
	}

	public UriInfo show() {
		// Returns the UriInfo built in okPressed, or null when the dialog ends any other way.
		return open() == OK ? uriInfo : null;
	}

	/**
	 * Shows an indicator indicating a recently found and fixable error at the
	 * label of a control.
	 */
	private void showIndicator(Control control) {
	}

	/**
	 * Shows the result of the connection test.
	 * 
	 * @param shell
	 *            The dialog's shell.
	 * @param showAlert
	 *            If an alert should be shown.
	 * @param alertText
	 *            The alert's text.
	 * @param alertIcon
	 *            The alert's icon.
	 * @param control
	 *            The control for which an indicator should be shown or
	 *            <code>null</code> if no indicator should be shown.
	 */
	private void showTestResult(final Shell shell, final boolean showAlert, final String alertText,
			final int alertIcon, final Control control) {
		// The worker thread calls this too. Off the display thread, syncExec makes the worker wait
		// until the alert is shown, and the disposal check is repeated inside the runnable because
		// the dialog may close while the worker is waiting.
		if (shell.isDisposed()) {
			return;
		}
		if (Thread.currentThread().equals(shell.getDisplay().getThread())) {
			showAlert(showAlert, alertText, alertIcon);
			if (control != null) {
				showIndicator(control);
			}
		} else {
			shell.getDisplay().syncExec(new Runnable() {
				public void run() {
					if (!shell.isDisposed()) {
						showAlert(showAlert, alertText, alertIcon);
						if (control != null) {
							showIndicator(control);
						}
					}
				}
			});
		}
	}

	private void showUnknownHostError() {
		// The message uses the raw host text as typed, not the value cleaned by getHost.
		String alertText = NLS.bind(Msg.RemoteResourceDialog_unknownHost, txtHost.getText());
		showTestResult(getShell(), true, alertText, 1, txtHost);
	}

	/**
	 * Displays the current uri from the scheme, host fields and optional port,
	 * password, path and username.
	 */
	private void showUri() {
		// Besides rendering the preview, constructUri refreshes the credential properties, so
		// every preview update also syncs props.
		String uriString = constructUri(true);
		txtUri.setText(uriString);
		StyleRange styleRange = new StyleRange();
		styleRange.start = 0;
		styleRange.length = uriString.length();
		styleRange.fontStyle = SWT.BOLD;
		txtUri.setStyleRange(styleRange);
	}

	/**
	 * Tests the connection using the current settings and shows the result.
	 */
	private void testConnection() {
		// host must be set
		if (StringUtil.isEmpty(txtHost.getText())) {
			// With an empty host field the test does nothing and shows no alert.
			return;
		}
		final Shell shell = getShell();
		// The connecting alert and the cleared indicators are shown before any network work
		// starts.
		showAlert(true, NLS.bind(Msg.RemoteResourceDialog_connecting, cbScheme.getText()), 2);
		clearIndicators();
		final String scheme = getSelectedScheme();
		// now try to establish a connection
		synchronized (this) {
			// construct the uri from the host field and port
			constructUriInfo();
			// do a quick dns lookup if the host is a name and not an ip
			try {
				// The DNS lookup runs on the UI thread before the worker starts. A URI that cannot
				// be parsed is reported as an unknown host.
				URI uri = new URI(uriInfo.uri(), true);
				String host = uri.getHost();
				InetAddress.getByName(host);
			} catch (UnknownHostException ex) {
				showUnknownHostError();
				return;
			} catch (URIException ex) {
				showUnknownHostError();
				return;
			}
			thread = new Thread() {
				@Override
				public void run() {
					try {
						// test if root can be resolved
						try {
							FileObject fileObject = VfsResourceFactory.staticResolveFile(uriInfo);
							// An IMAGINARY root means the resolved location does not exist, so the
							// error is reported at the path field.
							if (fileObject.getType() == org.apache.commons.vfs2.FileType.IMAGINARY) {
								String alertText = Msg.RemoteResourceDialog_invalidUri;
								showTestResult(shell, true, alertText, 1, txtPath);
								return;
							}
						} catch (IOException ex) {
							String alertText = Alerts.fetchErrorMessage(ex);
							// unknown user shall be indicated at the username
							// field
							if (alertText.indexOf(" as user ") != -1) {
								showTestResult(shell, true, alertText, 1, txtUsername);
								showTestResult(shell, true, alertText, 1, txtPassword);
								return;
							} else {
								showTestResult(shell, true, alertText, 1, null);
								return;
							}
						} catch (Exception ex) {
							System.err.println(ex);
							showTestResult(shell, true, ex.toString(), 1, null);
							return;
						}
						// Reached only when the location resolved to an existing object; the
						// message names the scheme id.
						String alertText = NLS.bind(Msg.RemoteResourceDialog_connectSuccess, scheme);
						showTestResult(shell, true, alertText, 2, null);
					} finally {
						synchronized (RemoteResourceDialog.this) {
							// A newer test may already have replaced the field, so only the thread
							// still stored there clears it.
							if (thread == currentThread()) {
								thread = null;
							}
						}
					}
				}
			};
			// As a daemon thread, a hanging connection test does not keep the JVM from exiting.
			thread.setDaemon(true);
			thread.start();
		}
	}

	/**
	 * Enables or disables the username and password fields according to the
	 * state of the "anonymous" checkbox.
	 */
	private void toggleAnonymousUser() {
		// Refreshing the preview also takes credentials out of props while anonymous, because
		// constructUri skips the fields then.
		ControlUtil.enableControls(new Control[] { txtUsername, txtPassword }, !btnAnonym.getSelection());
		showUri();
	}

	/**
	 * Shows or hides the ssh toolbar according to the selected scheme.
	 */
	private void updateSshToolbarVisibility() {
		// Only sftp shows the SSH toolbar. Both the exclude flag and the column count change
		// together, and the caller must lay out the composite afterwards.
		String scheme = getSelectedScheme();
		boolean showSshTB = "sftp".equals(scheme);
		((GridData) tbSsh.getLayoutData()).exclude = !showSshTB;
		((GridLayout) cmpPwd.getLayout()).numColumns = (showSshTB) ? 3 : 2;
	}

	/**
	 * Called when a new uri info is selected from the recent combo or when it's
	 * the most recent uri info.
	 * 
	 * @param uriInfo
	 *            The uri info
	 */
	private void uriInfoChanged(UriInfo uriInfo) {
		assert uriInfo != null;
		// Properties are merged, not replaced, so keys from earlier selections that the new info
		// lacks are kept.
		this.uriInfo = uriInfo;
		// merge the properties map if it's present
		Map<UriInfoKey, Object> props = uriInfo.properties();
		if (!props.isEmpty()) {
			this.props = props();
			this.props.putAll(props);
		}
		String strUri = uriInfo.uri();
		if (StringUtil.isEmpty(strUri)) {
			return;
		}
		try {
			// The escaped flag tells the URI parser whether the string is already escaped, so
			// escaped text is not escaped again.
			uri = new URI(strUri, UriUtil.isEscaped(strUri));
			String username = uriInfo.username();
			String password = "";
			if (!username.isEmpty()) {
				String pwdKey = UriUtil.constructUriPasswordPrefKey(strUri, username);
				password = SecurePrefsUtil.get(pwdKey, "");
			}
			// An empty user name, or "anonymous" in any case, turns on the anonymous checkbox and
			// leaves the credential fields untouched.
			boolean anonymous = StringUtil.isEmpty(username) || username.equalsIgnoreCase("anonymous");
			// set username and password
			String path = StringUtil.getSafeString(uri.getPath());
			if (anonymous) {
				setAnonymous(true);
			} else {
				// The fields are filled before setAnonymous, so the preview rendered by
				// toggleAnonymousUser already includes them.
				txtUsername.setText(username);
				txtPassword.setText(password);
				setAnonymous(false);
			}
			txtPath.setText(path);
			txtHost.setText(StringUtil.getSafeString(uri.getHost()));
			int schemeIx = getSchemeIndex(uri.getScheme());
			if (schemeIx != -1) {
				cbScheme.select(schemeIx);
			}
			// Runs after the host, path and scheme are set, so the port from the URI and the
			// refreshed preview match the new location.
			schemeChanged(uri);
			// set ssh properties
			final ToolItem tiSshKey = tbSsh.getItem(0);
			String sshKey = (String) uriInfo.property(UriInfoKey.SSH_KEY, "");
			if (!sshKey.isEmpty()) {
				tiSshKey.setToolTipText(sshKey);
			}
			txtHost.setToolTipText(NLS.bind(Msg.RemoteResourceDialog_hostTooltip, uri.getScheme() + "://"));
		} catch (URIException ex) {
			LOG.error("Couldn't create URI for " + uri, ex);
			return;
		}
	}

	/**
	 * Verifies the given string to be a valid port number and shows an alert if
	 * appropriate.
	 * 
	 * @param strPort
	 *            The string to be a port number.
	 * @return <code>true</code> If the port is valid, <code>false</code>
	 *         otherwise.
	 */
	private boolean verifyPort(String strPort) {
		// An empty text returns false without an alert, and constructUri then falls back to the
		// default port. Example: "70000" shows the out-of-range alert and returns false, while
		// "8080" returns true.
		if (StringUtil.isEmpty(strPort)) {
			return false;
		}
		try {
			int newPort = Integer.parseInt(txtPort.getText());
			if (newPort < 0 || newPort > 65535) {
				throw new NumberFormatException();
			}
			IAlert alert = alert();
			// The alert is cleared only when it is the port message, so other alerts stay visible.
			if (ObjectUtil.areEqual(((alert != null) ? alert.getText() : null), Msg.RemoteResourceDialog_portNumberOutOfRange)) {
				showAlert(false, "", 0);
			}
			return true;
		} catch (NumberFormatException ex) {
			showAlert(true, Msg.RemoteResourceDialog_portNumberOutOfRange, 1);
			LOG.error(null, ex);
			return false;
		}
	}

	private final FocusListener onFocus = new FocusListener() {

		@Override
		public void focusGained(FocusEvent event) {
			// Selects all text on focus and records whether that selection is non-blank, for
			// onMouse to use.
			final Text textControl = (Text) event.widget;
			if (textControl.getEditable()) {
				textControl.selectAll();
				Boolean hasSelection = textControl.getSelectionText().trim().length() != 0;
				selections.put(textControl, hasSelection);
			}
		}

		@Override
		public void focusLost(FocusEvent event) {
			((Text) event.widget).setSelection(0, 0);
		}
	};

	private KeyListener onKey = new KeyAdapter() {
		@Override
		public void keyPressed(KeyEvent event) {
			// Deferred because the key event arrives before the widget's text changes; the
			// runnable reads the new text.
			event.widget.getDisplay().asyncExec(new Runnable() {
				@Override
				public void run() {
					showUri();
				}
			});
		}
	};

	private final MouseAdapter onMouse = new MouseAdapter() {
		@Override
		public void mouseDoubleClick(MouseEvent event) {
			((Text) event.widget).selectAll();
		}

		@Override
		public void mouseDown(MouseEvent event) {
			final Text textControl = (Text) event.widget;
			Boolean selected = selections.get(textControl);
			// Re-selects all text once after the focus gain and clears the flag, so later clicks
			// place the caret normally.
			if (selected != null && selected) {
				textControl.selectAll();
				selections.put(textControl, false);
			}
		}
	};
}

/*
 * Uploads items as multipart HTTP POST requests, one request per block of
 * settings.getFilesPerPackage() slots, on a thread started by startUpload. run calls doSend, which
 * resets state, counts the blocks and loops over sendNextBlock, retrying a failed block after a
 * delay and reporting a final failure once through fireErrorDetailed. sendNextBlock resolves the
 * URL, configures a new HttpClient, builds and sends the parts and maps the status to exceptions;
 * on success its fireError call advances blockOffset and blockIndex. The abort flags, retryCount,
 * progress fields and postMethod are shared by the upload thread, onPartProgress and retryHandler.
 * Static methods check hosts against trusted lists and license keys.
 */
package com.lannefen.imageuploader.upload;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.errorhandling.AccessDeniedException;
import com.lannefen.imageuploader.errorhandling.BlockedHostException;
import com.lannefen.imageuploader.errorhandling.ConnectionAbortException;
import com.lannefen.imageuploader.errorhandling.ConnectionResetException;
import com.lannefen.imageuploader.errorhandling.HostException;
import com.lannefen.imageuploader.errorhandling.HttpStatusException;
import com.lannefen.imageuploader.errorhandling.OperationAbortedException;
import com.lannefen.imageuploader.errorhandling.UploadException;
import com.lannefen.imageuploader.interfaces.UploadListener;
import com.lannefen.imageuploader.interfaces.UploadUpdate;
import com.lannefen.imageuploader.itemholdermanagement.NestedItemHolder;
import com.lannefen.imageuploader.propertymanagement.Formats;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.HostAccessChecker;
import com.lannefen.imageuploader.tools.HostSource;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.tools.LicenseChecker;
import com.lannefen.imageuploader.tools.ProxySettings;
import com.lannefen.imageuploader.tools.ValueHolder;
import com.lannefen.imageuploader.upload.httpclient.FormField;
import com.lannefen.imageuploader.upload.httpclient.MultipartUploadPart;
import com.lannefen.imageuploader.upload.httpclient.TempUploadFile;
import com.lannefen.imageuploader.windows.CredentialsDialog;

import java.awt.Component;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NTCredentials;
import org.apache.commons.httpclient.NoHttpResponseException;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScheme;
import org.apache.commons.httpclient.auth.CredentialsNotAvailableException;
import org.apache.commons.httpclient.auth.CredentialsProvider;
import org.apache.commons.httpclient.auth.NTLMScheme;
import org.apache.commons.httpclient.auth.RFC2617Scheme;
import org.apache.commons.httpclient.cookie.CookiePolicy;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.ProtocolSocketFactory;
import org.apache.commons.httpclient.protocol.SSLProtocolSocketFactory;

/**
 * Registers itself as transfer listener on every multipart part it sends, so onPartProgress gets
 * byte progress and can abort the request in flight; as a Runnable it runs doSend on the thread
 * created by startUpload.
 */
public final class BlockUploader extends UploadEventSource implements Runnable, UploadListener{
    /**
     * Must be set through setSettings before run; most methods read it without a null check, and
     * only addExtraFields tests it.
     */
    protected PropertySet settings = null;
    public final PropertySet getSettings() {
        return settings;
    }
    public final void setSettings(PropertySet value) {
        settings = value;
    }
    /**
     * Installed on each block's HttpClient under CredentialsProvider.PROVIDER, so HttpClient calls
     * getCredentials when the server or a proxy sends an authentication challenge during
     * executeMethod.
     */
    protected CredentialsProvider credentialsProvider = new CredentialsProvider() {
        {
            new BufferedReader(new InputStreamReader(System.in));
        }
        /** Returns the credentials for the given authentication scheme, either the
         *   stored ones or the ones entered by the user in a dialog.
         *
         * @param scheme The authentication scheme
         * @param host The host for which the credentials are requested
         * @param port The port for which the credentials are requested
         * @param proxy <tt>true</tt> if credentials for a proxy server are
         *   requested, <tt>false</tt> if credentials for the actual origin
         *   server are requested
         *
         * @return the credentials, or <tt>null</tt> if no scheme is given
         * @throws CredentialsNotAvailableException if the user closed the dialog
         *   or the scheme is not supported
         */
        public final Credentials getCredentials(final AuthScheme scheme, final String host, final int port, final boolean proxy) throws CredentialsNotAvailableException {
            System.out.println("Authorization request received. Host:" + host + "; Port:" + port + "; AuthScheme:" +
                               scheme + "; Proxy:" + proxy);
            if (scheme == null) {
                return null;
            }
            // Left empty when the dialog is cancelled, so the length checks below fail and the
            // stored flag is cleared.
            String user = "";
            String password = "";
            String domain = "";
            CredentialsDialog dlg;
            boolean isConfirmed = false;
            try {
                if (scheme instanceof NTLMScheme) {
                    // Stored credentials are reused without a dialog unless
                    // FeatureFlags.alwaysAskCredentials is set; the dialog gets 1 here and 2 in
                    // the RFC 2617 branch as its third argument.
                    if (!FeatureFlags.alwaysAskCredentials && settings.getCredentialStore().isStored()) {
                        isConfirmed = true;
                        user = settings.getCredentialStore().getUser();
                        password = settings.getCredentialStore().getPassword();
                        domain = settings.getCredentialStore().getDomain();
                    } else {
                        dlg = new CredentialsDialog(settings.getContainer().getOwnerFrame(), settings, 1, host);
                        // Modal so that setVisible blocks until the user closes the dialog;
                        // isConfirmed and the entered values are read only after that.
                        dlg.setModal(true);
                        dlg.setVisible(true);
                        isConfirmed = dlg.isConfirmed();
                        if (isConfirmed) {
                            user = dlg.getLogin();
                            domain = dlg.getEnteredName();
                            password = dlg.getPassword();
                        }
                    }
                    // Credentials are kept only when confirmed with user, domain and password all
                    // non-empty; any other outcome clears the stored flag so the next challenge
                    // shows the dialog again. Confirming with an empty domain still returns
                    // NTCredentials below, but nothing is stored.
                    if (isConfirmed && user.length() > 0 && domain.length() > 0 && password.length() > 0) {
                        settings.getCredentialStore().setUser(user);
                        settings.getCredentialStore().setPassword(password);
                        settings.getCredentialStore().setDomain(domain);
                        settings.getCredentialStore().setStored(true);
                    } else {
                        settings.getCredentialStore().setStored(false);
                    }
                    // Throwing leaves the challenge unanswered, so HttpClient returns the 401 or
                    // 407 response to sendNextBlock, which turns it into an HttpStatusException
                    // that doSend does not retry.
                    if (!isConfirmed) {
                        throw new CredentialsNotAvailableException("The user has closed the NTLMScheme authorization dialog.");
                    }
                    // The challenged host is passed as the NTCredentials host argument, and the
                    // value from getEnteredName or the store as the domain.
                    return (Credentials) (new NTCredentials(user, password, host, domain));
                } else if (scheme instanceof RFC2617Scheme) {
                    if (!FeatureFlags.alwaysAskCredentials && settings.getCredentialStore().isStored()) {
                        isConfirmed = true;
                        user = settings.getCredentialStore().getUser();
                        password = settings.getCredentialStore().getPassword();
                    } else {
                        dlg = new CredentialsDialog(settings.getContainer().getOwnerFrame(), settings, 2, host);
                        dlg.setModal(true);
                        dlg.setVisible(true);
                        isConfirmed = dlg.isConfirmed();
                        if (isConfirmed) {
                            user = dlg.getLogin();
                            password = dlg.getPassword();
                        }
                    }
                    if (isConfirmed && user.length() > 0 && password.length() > 0) {
                        settings.getCredentialStore().setStored(true);
                        settings.getCredentialStore().setUser(user);
                        settings.getCredentialStore().setPassword(password);
                    } else {
                        settings.getCredentialStore().setStored(false);
                    }
                    if (!isConfirmed) {
                        throw new CredentialsNotAvailableException("The user has closed the RFC2617Scheme authorization dialog.");
                    }
                    return (Credentials) (new UsernamePasswordCredentials(user, password));
                } else {
                    throw new CredentialsNotAvailableException("Unsupported authentication scheme: " +
                            scheme.getSchemeName());
                }
            } catch (IOException e) {
                throw new CredentialsNotAvailableException(e.getMessage(), e);
            }
        }

    };
    /**
     * Shared with the caller, which sees the note, tag and state flag changes; entries may be
     * null, have no file or be non-uploadable, and such slots are skipped but still count toward
     * the block size.
     */
    protected ItemHolder[] items;
    /**
     * Zero-based index of the block being sent; only fireError advances it, after a 200 response,
     * so a retried block keeps its index.
     */
    protected int blockIndex = 0;
    /**
     * Index in items of the current block's first slot; fireError adds
     * settings.getFilesPerPackage() to it.
     */
    protected int blockOffset = 0;
    /**
     * Set by doSend before the first block and sent as the PackageCount field, or replaced by -1
     * when all items go in one block.
     */
    protected int blockCount = 0;
    /**
     * Loop variable of sendNextBlock's item loop, kept in a field so onStatus can report
     * currentIndex + 1 of items.length.
     */
    protected int currentIndex = 0;
    /**
     * Shared by doSend's retry loop and retryHandler; doSend sets it to 0 per run and fireError
     * sets it to 1 after each sent block, so later blocks get one retry fewer from doSend than the
     * first.
     */
    protected int retryCount = 0;
    protected String packageGuid = "";
    /**
     * Set by onPartProgress when it aborts the running request, so the catch blocks report an
     * abort instead of a network error; resetState clears it.
     */
    protected boolean aborted2 = false;
    /**
     * Volatile so that abort, called from another thread, is seen by the upload thread's checks;
     * resetState does not clear it, so once set, every later run on this instance stops at its
     * first abort check.
     */
    protected volatile boolean aborted = false;
    /**
     * onStatus reports only while this is 1, which is while parts are being built.
     */
    protected int uploadState;
    /**
     * Lets fireErrorDetailed pass on one report per run; resetState clears it.
     */
    protected boolean errorReported = false;
    /**
     * Item whose parts are being built, passed with status events; set to null once all parts
     * exist, so events from then on carry no item.
     */
    protected ItemHolder currentItem = null;

    /**
     * Non-null only inside sendNextBlock; onPartProgress aborts through it, and the finally block
     * releases its connection and sets it back to null.
     */
    protected PostMethod postMethod = null;

    /**
     * Per-block progress on doSend's 0 to 1000 scale. sendNextBlock takes the base from
     * getProgress and the end from getErrorCode, and uses the first half of the range while
     * building parts and the second half for bytes sent; for example base 500, end 1000 and 4
     * slots give a step of 62.5, then base 750 and step 250 during transfer.
     */
    protected float progressBase = 0.0f;
    protected float progressStep = 0.0f;
    protected float progressRange = 0.0f;

    protected float progressEnd = 0.0f;
    /**
     * Number of item slots in the current block, skipped slots included.
     */
    protected int blockSize = 0;

    /**
     * Keeps the given array itself; the upload writes notes, tags and state flags into its
     * entries.
     */
    public BlockUploader(ItemHolder[] items) {
        this.items = items;
    }

    /**
     * Adds the extra form fields from the settings to the upload
     * @param parts Collection to which the parameters are added
     */
    protected final void addExtraFields(ArrayList parts) {
        // Names and values are paired by index and the shorter list sets the count, so 3 names
        // with 2 values add 2 fields; a blank name drops its pair without shifting the others.
        if (settings != null && settings.getExtraFieldNames() != null &&
                settings.getExtraFieldValues() != null) {
            int fieldCount = Math.min(settings.getExtraFieldNames().size(),
                                      settings.getExtraFieldValues().size());
            for (int i = 0; i < fieldCount; i++) {
                String fieldName = (String) settings.getExtraFieldNames().get(i);
                String fieldValue = (String) settings.getExtraFieldValues().get(i);
                if (ImageTools.isNotEmpty(fieldName)) {
                    parts.add(new FormField(fieldName, fieldValue,
                                            this.getSettings().getCharset(), null));
                }
            }
        }

    }

    /**
     * Helper function for reading http response body.
     *
     * @param method PostMethod PostMethod
     * @return the response body, or an empty string if it cannot be read
     */
    protected final String readResponseBody(PostMethod method) {
        // Any failure, including the NullPointerException raised when a catch block passes a null
        // postMethod, yields an empty string, so error paths can always call this.
        String res;
        try {
            res = method.getResponseBodyAsString();
        } catch (IOException ex) {
            System.out.println("getResponseBodyAsString: " + ex.getMessage());
            res = "";
        } catch (Exception e) {
            System.out.println("getResponseBodyAsString: " + e.getMessage());
            res = "";
        }
        return res;
    }

    /**
     * Sends the block that starts at blockOffset as one POST and, on a 200 response, calls
     * fireError, which moves to the next block. It expects doSend to have stored the block's start
     * and end progress in progress and errorCode; whatever the outcome, the finally block puts
     * those values back, releases the connection and deletes the temporary file.
     */
    protected final void sendNextBlock()
            throws Exception {
        ImageTools.debugLog("sendNextUploadBlock:Start");

        // Set before any part is built so onStatus reports item progress during the loop below.
        uploadState = 1; // sending data

        boolean infiniteBlock = false;

        blockSize = 0;
        // A package size of -1 puts all remaining items in one block and marks it unbounded, which
        // later sends -1 as PackageCount; otherwise 10 items, 4 per package and offset 8 give a
        // block of min(4, 2) = 2.
        if (settings.getFilesPerPackage() == -1) {
            blockSize = items.length - blockOffset;
            infiniteBlock = true;
        } else {
            blockSize = Math.min(settings.getFilesPerPackage(), items.length - blockOffset);
        }

        if (FeatureFlags.checkMinFileCount && getSettings().getMinFileCount() == 0 && items.length == 0) {
            blockSize = 0;
        }

        // Counts the slots that are really sent; for [A, null, B] this is 2 of 3, and the value is
        // sent as the first package field.
        int uploadCount = blockSize;
        for (int i = blockOffset; i < blockOffset + blockSize; i++) {
            if (items[i] == null || items[i].getFile() == null
                    || items[i].isUploadable() == false) {
                uploadCount--;
            }
        }

        // The same minimum-count test as in doSend, made again here; like the next check it throws
        // before the try, so the finally cleanup does not run for it.
        if (FeatureFlags.checkMinFileCount && items.length < getSettings().getMinFileCount()) {
            throw new UploadException(0, "", "", 1, 20);
        }

        // A block with nothing to send fails unless empty uploads are allowed, which needs
        // checkMinFileCount with a minimum of 0.
        if (uploadCount < 1 && (!FeatureFlags.checkMinFileCount
                              || getSettings().getMinFileCount() != 0)) {
            throw new UploadException(0, "", "", 1, 1);
        }

        // Entry values, kept so the finally block can restore them.
        int Progress = getProgress();
        int Result = getErrorCode();

        this.progressBase = getProgress();
        this.progressEnd = getErrorCode();
        this.progressRange = this.progressEnd - this.progressBase;
        // The max guards an empty block against division by zero, and halving reserves the other
        // half of the range for the transfer.
        this.progressStep = progressRange / Math.max(1, blockSize) /
                            2.0f;

        // Stays -1 until executeMethod returns; the catch blocks use it to tell whether a response
        // arrived.
        int statusofresponse = -1;
        URL url = null;
        ArrayList parts = null;
        try {
            // A relative action is resolved against the page URL; without a page URL the action
            // must be absolute, or new URL throws MalformedURLException. The alternate action
            // replaces the action when useAlternateAction is on.
            URL baseUrl = settings.getPageUrl();
            if (baseUrl == null) {
                if (FeatureFlags.useAlternateAction) {
                    url = new URL(settings.getAlternateAction());
                } else {
                    url = new URL(settings.getAction());
                }
            } else {
                if (FeatureFlags.useAlternateAction) {
                    url = new URL(baseUrl, settings.getAlternateAction());
                } else {
                    url = new URL(baseUrl, settings.getAction());
                }
            }

            // With dotActionUsesPageUrl, an action of exactly "." posts to the page URL itself.
            if (FeatureFlags.dotActionUsesPageUrl && settings.getAction()
                    .compareTo(".") == 0) {
                url = baseUrl;
            }

            // listeners may change the path used for the whole block
            if (FeatureFlags.allowPathOverride) {
                // Listeners get the path with its query and the block's slots; the URL is rebuilt
                // only when the path they leave differs from the one given.
                String path = url.getPath();
                if (url.getQuery() != null && url.getQuery().length() > 0) {
                    path += "?" + url.getQuery();
                }

                // Copy of the block's slots from blockOffset, null entries included.
                ItemHolder[] holders = new ItemHolder[blockSize];
                for (int k = 0; k < blockSize; k++) {
                    holders[k] = items[blockOffset + k];
                }
                //use temp object to pass path and get it for url
                class Holder implements UploadUpdate {

                    private ItemHolder[] holderItems = null;
                    private String pathValue = "";

                    public Holder(String path, ItemHolder[] items) {
                        this.pathValue = path;
                        this.holderItems = items;
                    }

                    public final String getPathValue() {
                        return this.pathValue;
                    }

                    /**
                     * Values set by listeners pass through Formats.pathFormat, so the comparison
                     * below sees the formatted path.
                     */
                    public final void setPathValue(String value) {
                        this.pathValue = Formats.pathFormat.format(value);
                    }

                    public final ItemHolder[] getItemHolders() {
                        return this.holderItems;
                    }
                };
                Holder holder = new Holder(path, holders);
                fireUpdate(holder);
                // A changed path is resolved like the action: against the page URL if there is
                // one, otherwise as an absolute URL.
                if (holder.getPathValue()
                        .compareTo(path) != 0) {
                    if (baseUrl == null) {
                        url = new URL(holder.getPathValue());
                    } else {
                        url = new URL(baseUrl, holder.getPathValue());
                    }
                }
            }

            if (FeatureFlags.detailedEvents) {
                fireCodeEvent(blockIndex);
            }

            ImageTools.debugLog("SendNextUploadBlock:1");

            ImageTools.debugLog("SendNextUploadBlock:3");
            // A denied host fails before any connection; the BlockedHostException passes the catch
            // blocks unchanged, and doSend shows a message without retrying.
            if (ImageTools.isHostDenied(url.getHost())) {
                ImageTools.debugLog("SendNextUploadBlock:4");
                throw new BlockedHostException(url.getHost());
            }
            ImageTools.debugLog("SendNextUploadBlock:5");

            System.out.println("Uploading to " + url.toString());
            // Replaces the upload thread's context class loader with a new loader whose parent is
            // the system class loader.
            Thread.currentThread()
                    .setContextClassLoader(new ClassLoader() {
            });
            // A new client per block, so the host, proxy and credentials settings below apply only
            // to this request.
            HttpClient client = new HttpClient();
            client.getParams()
                    .setParameter(CredentialsProvider.PROVIDER,
                                  credentialsProvider);

            ProxySettings.initialize(url.getProtocol(),
                                     url.getProtocol() + "://" +
                                     url.getHost());
            // When a proxy is configured and the host is not in its bypass list, the proxy is set
            // on the client and also as the JVM-wide http.proxyHost and http.proxyPort system
            // properties, which this class never clears and which other java.net connections in
            // the process may pick up.
            if (ProxySettings.isProxyUsed()) {
                boolean setupProxy = true;

                boolean isHostInProxyBypassList = false;

                if ((isHostInProxyBypassList = ProxySettings
                        .isHostInProxyBypassList(url.getHost()))) {
                    setupProxy = false;
                }

                if (setupProxy) {

                    System.out.println("Setting Proxy params: Host=" +
                                       ProxySettings.getProxyHost() +
                                       "; Port=" +
                                       ProxySettings.getProxyPort() +
                                       "");

                    client.getHostConfiguration()
                            .setProxy(ProxySettings.getProxyHost(),
                                      ProxySettings.getProxyPort());
                    System.setProperty("http.proxyHost",
                                       ProxySettings.getProxyHost()); //System properties
                    System.setProperty("http.proxyPort",
                                       new Integer(ProxySettings.getProxyPort())
                                       .toString());

                }

            }

            if (url.getProtocol() != null &&
                    url.getProtocol()
                    .equalsIgnoreCase("https")) {
                // HTTPS protocol for this host configuration
                Protocol protocol = new Protocol(
                        "https",
                        (ProtocolSocketFactory) new SSLProtocolSocketFactory(),
                        url.getPort() < 0 ? 443 : url.getPort());

                System.out.println("Setting HTTPS params: Host=" + url.getHost() + "; Port=" + (url.getPort() < 0 ? 443 : url.getPort()) + "");
                client.getHostConfiguration()
                        .setHost(url.getHost(), url.getPort() < 0 ? 443 :
                                 url.getPort(), protocol);
            } else {
                // Plain HTTP without a port leaves HttpClient to use its default HTTP port.
                if (url.getPort() < 0) {
                    System.out.println("Setting HTTP params: Host=" + url.getHost() + "");
                    client.getHostConfiguration()
                            .setHost(url.getHost());

                } else {
                    System.out.println("Setting HTTP params: Host=" + url.getHost() + "; Port=" + url.getPort() + "");
                    client.getHostConfiguration()
                            .setHost(url.getHost(), url.getPort());
                }
            }

            // Created per block; deleted in this method's finally and again in doSend's finally.
            TempUploadFile.createTempFile();
            // The request URI is the path plus the query, sent to the host set in the client's
            // configuration above.
            String path = url.getPath();
            if (url.getQuery() != null && url.getQuery().length() > 0) {
                path += "?" + url.getQuery();
            }
            postMethod = new PostMethod(path);

            // Lets HttpClient answer authentication challenges through credentialsProvider;
            // retryHandler replaces the default retry policy and shares retryCount with doSend.
            postMethod.setDoAuthentication(true);
            postMethod.getParams()
                    .setParameter(HttpMethodParams.RETRY_HANDLER, retryHandler);

            // Part order is body order: extra fields, then package fields, then each item's parts.
            parts = new ArrayList();
            addExtraFields(parts);

            // Adds four fields: the sendable count, blockIndex, PackageCount and PackageGuid. With
            // fieldRenaming, each name is replaced by the entry at the same index in
            // getFieldNameReplacements when findFieldIndex finds it; the index is assigned inside
            // the condition, and the replacement is read only when the index is non-negative and
            // the list exists.
            if (getSettings().isPackageInfoEnabled()) {
                String paramName = "";
                int index;

                if (FeatureFlags.fieldRenaming && (index = getSettings().findFieldIndex(paramName)) >= 0 &&getSettings().getFieldNameReplacements() != null) {
                   paramName = (String) getSettings().getFieldNameReplacements().get(index);
                }

                parts.add(new FormField(paramName,
                                        new Long(uploadCount).toString(),
                                        this.getSettings().getCharset(), null));

                paramName = "";

                if (FeatureFlags.fieldRenaming && (index = getSettings().findFieldIndex(paramName)) >= 0 &&getSettings().getFieldNameReplacements() != null) {
                   paramName = (String) getSettings().getFieldNameReplacements().get(index);
                }

                parts.add(new FormField(paramName,
                                        new Long(blockIndex).toString(),
                                        this.getSettings().getCharset(), null));

                paramName = "PackageCount";

                if (FeatureFlags.fieldRenaming && (index = getSettings().findFieldIndex(paramName)) >= 0 &&getSettings().getFieldNameReplacements() != null) {
                   paramName = (String) getSettings().getFieldNameReplacements().get(index);
                }

                parts.add(new FormField(paramName,
                                        new Long(infiniteBlock ? -1 : blockCount).
                                        toString(), this.getSettings().getCharset(),
                                        null));

                paramName = "PackageGuid";

                if (FeatureFlags.fieldRenaming && (index = getSettings().findFieldIndex(paramName)) >= 0 && getSettings().getFieldNameReplacements() != null) {
                   paramName = (String) getSettings().getFieldNameReplacements().get(index);
                }

                parts.add(new FormField(paramName, this.packageGuid,
                                        this.getSettings().getCharset(), null));
            }

            int itemCount = 0;
            int k = 0;

            int blockOffsetTemp = blockOffset;

            // Marks the block's selected items, and the parents of nested ones, as checked and no
            // longer selected; after the response they are cleared and expanded, and after a 200
            // response they are collapsed again.
            if (FeatureFlags.trackItemStates) {
                for (int j = blockOffsetTemp;
                                    j < blockOffsetTemp + blockSize;
                                    j++) {
                   if (items[j] != null && items[j].selected) {
                      items[j].selected = false;
                      items[j].checked = true;

                      if (items[j] instanceof NestedItemHolder &&
                          ((NestedItemHolder)items[j]).getParentItem() != null) {
                         ((NestedItemHolder)items[j]).getParentItem().selected = false;
                         ((NestedItemHolder)items[j]).getParentItem().checked = true;
                      }

                   }
                }
            }

            UploadItemListBuilder itemListBuilder;
            // Each slot moves progress by one step and sets errorCode to the next step, skipped
            // slots included; with base 500 and step 62.5, slot 0 gives 500 and 563, and slot 1
            // gives 563 and 625.
            for (currentIndex = blockOffsetTemp;
                                currentIndex < blockOffsetTemp + blockSize;
                                currentIndex++, k++) {
                setProgress(Math.round(this.progressBase +
                                       k * this.progressStep));
                setErrorCode(Math.round(this.progressBase +
                                        (k + 1) * this.progressStep));

                if (items[currentIndex] == null ||
                        items[currentIndex].getFile() == null ||
                        items[currentIndex].isUploadable() == false) {
                    continue;
                }
                currentItem = items[currentIndex];

                // The item numbers passed to addItemParts count only sent items, from 1, so [A,
                // null, B] numbers A as 1 and B as 2.
                itemListBuilder = new UploadItemListBuilder(items, this);
                if (FeatureFlags.includeItemFields) {
                    itemListBuilder.addItemParts(parts, items[currentIndex], itemCount + 1);
                    // Each pass walks the whole list, so the form fields and the parts of earlier
                    // items also get the settings.
                    if (FeatureFlags.attachPropertiesToParts) {
                       for (int j = 0; j < parts.size(); j++) {
                          if (parts.get(j) != null && (parts.get(j) instanceof MultipartUploadPart)) {
                             ((MultipartUploadPart)parts.get(j)).properties = getSettings();
                          }
                       }
                    }
                }
                itemCount++;

                items[currentIndex].setNote("");
                items[currentIndex].setTag("");

                // Checked after each item so a cancel stops part building; the abort carries code
                // 1, which doSend reports as the stage.
                if (aborted || aborted2 || isTerminated()) {
                    throw new OperationAbortedException(1);
                }
            }

            // Every part must be a MultipartUploadPart, because the loop below and the finally
            // block cast each one.
            Part[] partArray = new Part[parts.size()];

            long totalLength = 0;
            for (k = 0; k < parts.size(); k++) {
                partArray[k] = (Part) parts.get(k);
                totalLength = totalLength + partArray[k].length();
            }

            long file_length = 0;
            // For parts of 100, 200 and 50 bytes the start offsets are 0, 100 and 300, and every
            // part gets the total 350; file_length grows only after setStartOffset, so each offset
            // sums just the earlier parts.
            for (k = 0; k < partArray.length; k++) {
                ((MultipartUploadPart)partArray[k]).addTransferListener(this); //subscribe to transferred data send event
                ((MultipartUploadPart)partArray[k]).setTotalLength(partArray.length); //we need to know number of parts
                ((MultipartUploadPart)partArray[k]).setSentBytes(k); //store index of the part
                ((MultipartUploadPart)partArray[k]).setStartOffset(file_length); //remember start offset for data
                file_length += partArray[k].length();
                ((MultipartUploadPart)partArray[k]).setRemaining(totalLength); //remember total length of all parts
            }
            //flag the last part
            if (partArray.length > 0) {
                ((MultipartUploadPart) partArray[partArray.length - 1]).setChunked(
                        true);
            }

            // Cleared so status events from here on carry no item.
            currentItem = null;

            // Switches to the transfer half: with base 500, step 62.5 and 4 slots the base becomes
            // 750 and the step the remaining 250, which onPartProgress scales by the fraction
            // sent.
            progressBase += progressStep * blockSize;
            progressStep = progressEnd - progressBase;
            uploadState = 2; // waiting for the response
            // Listeners are given the host before the request body is attached and sent.
            this.askListenersToConfirm(url.getHost());
            postMethod.setRequestEntity(new MultipartRequestEntity(partArray, postMethod.getParams()));
            if (FeatureFlags.explicitQueryString) {
                postMethod.setQueryString(url.getQuery());
            }
            //apply connection timeout from settings
            if (settings.getConnectionTimeout() > 0) {
                // A timeout of 0 or less keeps HttpClient's default.
                client.getHttpConnectionManager()
                        .getParams()
                        .setConnectionTimeout(settings.getConnectionTimeout());
            }
            postMethod.getParams()
                    .setParameter(HttpMethodParams.USER_AGENT,
                                  "Lannefen Image Uploader JE");
            postMethod.getParams()
                    .setCookiePolicy(CookiePolicy.BROWSER_COMPATIBILITY);

            //legacy cookies implementation
            if (FeatureFlags.legacyCookies) {
                String cookies = "";
                String blockStart = "";
                String blockEnd = "";
                if (ImageTools.isNotEmpty(this.getSettings()
                        .getCustomCookies())) {
                    cookies = settings.getCustomCookies();
                    blockStart = "";
                    blockEnd = "]";
                } else {
                    cookies = settings.getCookies();
                    blockStart = "";
                    blockEnd = ">";
                }
                if (ImageTools.isNotEmpty(cookies)) {
                    System.out.println("Cookies:" + blockStart + "<hidden>" +
                                       blockEnd + "");
                    postMethod.addRequestHeader("Cookie", cookies);
                } else {
                    System.out.println("No cookies specified");
                }
            } else {
                // Unless noCookieHeader is set, the page cookies are always sent as a header, even
                // when they are empty.
                if (!FeatureFlags.noCookieHeader) {
                    String cookies = settings.getCookies();
                    postMethod.addRequestHeader("Cookie", cookies);
                    System.out.println("Cookies:{<hidden>}");
                }
            }

            // getReferer must not be null; an empty referer adds no header.
            if (settings.getReferer()
                    .length() > 0) {
                postMethod.addRequestHeader("Referer",
                                            settings.getReferer());
            }
            postMethod.addRequestHeader("Cache-Control",
                                        "no-cache");
            postMethod.addRequestHeader("Connection",
                                        "Keep-Alive");
            postMethod.addRequestHeader("Accept", "*/*");
            postMethod.addRequestHeader("Accept-Encoding", "text/html");

            System.out.println("Starting upload");
            // Blocks until the response status arrives; retryHandler is consulted on IOExceptions
            // in between, and the body is read later through readResponseBody.
            statusofresponse = client.executeMethod(postMethod);
            System.out.println("Status =[" + statusofresponse + "]");

            onStatus(Math.round(this.progressEnd));

            // Runs for every returned status before it is checked, so the items of a failed block
            // are also reset and expanded.
            for (k = blockOffsetTemp; k < blockOffsetTemp + blockSize; k++) {
                ItemHolder holder = items[k];

                if (FeatureFlags.trackItemStates && holder != null) {
                   holder.selected = false;
                   holder.checked = false;
                   holder.expanded = true;
                   if (holder instanceof NestedItemHolder &&
                       ((NestedItemHolder)holder).getParentItem() != null) {
                      ((NestedItemHolder)holder).getParentItem().selected = false;
                      ((NestedItemHolder)holder).getParentItem().checked = false;
                      ((NestedItemHolder)holder).getParentItem().expanded = true;
                   }
                }
            }

            // Any status but 200 throws, other 2xx codes included; these exceptions are caught by
            // the UploadException handler below, which may replace them.
            if (statusofresponse != HttpStatus.SC_OK) {

                // A 302 takes its text from the Location header when readRedirectLocation is on
                // and the header is present, otherwise from the response body.
                if (FeatureFlags.extendedErrors &&
                        statusofresponse == HttpStatus.SC_MOVED_TEMPORARILY) {

                    String targetPage = "";
                    // Attempt to get redirection target page
                    Header locationHeader;
                    if (FeatureFlags.readRedirectLocation && (locationHeader = postMethod.getResponseHeader("location")) != null) {
                       if ((targetPage = locationHeader.getValue()) == null) {
                          targetPage = "";
                       }
                       System.out.println("Server redirection attempt: \"" + targetPage + "\"");
                    }
                    if (!ImageTools.isNotEmpty(targetPage)) {
                        targetPage = readResponseBody(postMethod);
                    }

                    throw new UploadException(statusofresponse,
                                              HttpStatus.getStatusText(
                                                      statusofresponse),
                                              targetPage,
                                              2,
                                              11);
                } else
                if (FeatureFlags.extendedErrors &&
                        statusofresponse ==
                        HttpStatus.SC_INTERNAL_SERVER_ERROR) {
                    // With extendedErrors a 500 is thrown here with code 3, but the
                    // UploadException handler below turns it into an HttpStatusException with code
                    // 4.
                    throw new UploadException(statusofresponse,
                                              HttpStatus.getStatusText(
                            statusofresponse),
                                              readResponseBody(postMethod),
                                              2,
                                              3);
                } else if (statusofresponse ==
                           HttpStatus.SC_UNAUTHORIZED
                           || statusofresponse ==
                           HttpStatus.
                           SC_PROXY_AUTHENTICATION_REQUIRED) {
                    // 401 and 407 responses become an HttpStatusException, which skips the
                    // UploadException handler and doSend's retries.
                    throw new HttpStatusException(statusofresponse,
                                                  HttpStatus.getStatusText(
                                                          statusofresponse),
                                                  readResponseBody(postMethod),
                                                  2,
                                                  statusofresponse != -1
                                                  ? 4
                                                  : 0);
                } else {
                    // All other statuses, such as 201 or 404, give stage 2 and code 4.
                    throw new UploadException(statusofresponse,
                                              HttpStatus.getStatusText(
                            statusofresponse),
                                              readResponseBody(postMethod),
                                              2,
                                              statusofresponse != -1
                                              ? 4
                                              : 0);
                }
            }
            if (FeatureFlags.detailedEvents) {
                fireStatusCode(blockIndex);
            }

            // Array of blockSize slots handed to listeners, null entries included.
            ItemHolder[] holders = new ItemHolder[blockOffsetTemp +
                    blockSize - blockOffsetTemp];

            for (k = blockOffsetTemp; k < blockOffsetTemp + blockSize; k++) {

                ItemHolder holder = items[k];

                if (FeatureFlags.trackItemStates && holder != null) {
                    holder.expanded = false;
                    if (holder instanceof NestedItemHolder &&
                        ((NestedItemHolder) holder).getParentItem() != null) {
                        ((NestedItemHolder) holder).getParentItem().expanded = false;
                    }
                }

                holders[k-blockOffsetTemp] = holder;
            }

            fireItemsChanged(holders);

            // With edition 69 the response headers are searched case-insensitively for
            // settings.getExpectedHeader(), and setHeaderMatched records whether any header line
            // contains it.
            if (FeatureFlags.edition == 69) {
                settings.setHeaderMatched(false);
                Header[] headers = postMethod.getResponseHeaders();

                for (int j = 0; j < headers.length; j++) {

                    String headerText = headers[j].toString()
                                 .toLowerCase();
                    String expected = settings.getExpectedHeader().toLowerCase();

                    if (headerText.contains(expected)) {
                        settings.setHeaderMatched(true);
                        break;
                    }
                }
            }

            // fireError here is this class's override: it advances to the next block and reaches
            // listeners only after the last one.
            String responseBody = readResponseBody(postMethod);
            this.fireError(statusofresponse,
                           HttpStatus.getStatusText(statusofresponse),
                           responseBody);

            // True only for the block that ends the list, so fireProgressEvent fires once per
            // successful run.
            if (blockOffsetTemp + blockSize == items.length) {
                this.fireProgressEvent(statusofresponse, responseBody);
            }

        }
        catch (SocketException e) {
            if (aborted || aborted2 || isTerminated()) {
                throw new OperationAbortedException(2);
            }
            // With extendedErrors, two exact message texts map to the reset and abort exceptions
            // and any other message to HostException; a null message returns normally without
            // advancing blockIndex, so doSend sends the same block again.
            if (FeatureFlags.extendedErrors) {
                String message = e.getMessage();

                if (message != null) {

                    if (message.compareToIgnoreCase(
                            "Connection reset by peer: socket write error") ==
                            0) {
                        throw new ConnectionResetException(message);
                    }
                    if (message.compareToIgnoreCase(
                            "Software caused connection abort: socket write error") ==
                            0) {
                        throw new ConnectionAbortException(message);
                    }
                    throw new HostException(url.getHost());
                }
                return;
            }
            throw new HostException(url.getHost());
        } catch (ClassFormatError fre) {
            // Turns a ClassFormatError into a generic stage 2 failure with code 0 so doSend
            // handles it like an exception.
            if (FeatureFlags.detailedEvents) {
                fireFileEvent(blockIndex, 0, statusofresponse,
                              readResponseBody(postMethod),
                              HttpStatus.getStatusText(statusofresponse));
                fireDetailedEvent(blockIndex, "ERROR", 0, 0, 0,
                                  statusofresponse < 0 ? "" :
                                  HttpStatus.getStatusText(statusofresponse));
            }

            throw new UploadException(0, "", "", 2, 0);
        } catch (MalformedURLException e) {
            // Rethrown as is; doSend retries it like any other exception and, once the retries run
            // out, reports stage 2 with code 3.
            System.out.println("MalformedURLException occured");
            throw e;
        } catch (HttpStatusException ex1) {
            // Passed on unchanged so the UploadException handler cannot remap it.
            throw ex1;
        } catch (UploadException ex) {
            // With extendedErrors, a 404 is rethrown with code 3 and a 500 becomes an
            // HttpStatusException with code 4, which doSend does not retry; other failures are
            // rethrown unless an abort is pending.
            System.out.println("UploadException occured");
            if (FeatureFlags.extendedErrors) {
                if (statusofresponse == HttpStatus.SC_NOT_FOUND) {
                    if (FeatureFlags.detailedEvents) {
                        fireFileEvent(blockIndex, 3,
                                      statusofresponse,
                                      readResponseBody(postMethod),
                                      HttpStatus.getStatusText(
                                              statusofresponse));
                        fireDetailedEvent(blockIndex, "ERROR", 0, 0, 3,
                                          statusofresponse < 0 ? "" :
                                          HttpStatus.getStatusText(
                                                  statusofresponse));
                    }

                    throw new UploadException(statusofresponse,
                            HttpStatus.getStatusText(statusofresponse),
                            readResponseBody(postMethod),
                            2, 3);
                } else if (statusofresponse ==
                           HttpStatus.SC_INTERNAL_SERVER_ERROR) {
                    if (FeatureFlags.detailedEvents) {
                        fireFileEvent(blockIndex,
                                      statusofresponse != -1 ? 4 : 0,
                                      statusofresponse,
                                      readResponseBody(postMethod),
                                      HttpStatus.getStatusText(
                                              statusofresponse));
                        fireDetailedEvent(blockIndex, "ERROR", 0, 0,
                                          statusofresponse != -1 ? 4 : 0,
                                          statusofresponse < 0 ? "" :
                                          HttpStatus.getStatusText(
                                                  statusofresponse));
                    }
                    throw new HttpStatusException(statusofresponse,
                            HttpStatus.getStatusText(statusofresponse),
                            readResponseBody(postMethod),
                            2,
                            statusofresponse != -1 ? 4 : 0);
                }
            }
            if (aborted || aborted2 || isTerminated()) {
                throw new OperationAbortedException(2);
            }
            throw ex;
        } catch (OperationAbortedException ex) {
            // Rethrown; doSend reports the exception's code as the stage, with error code 9.
            System.out.println("AbortedException occured");
            if (FeatureFlags.detailedEvents) {
                fireDetailedEvent(blockIndex, "CANCEL", 0, 0, 9,
                                  statusofresponse < 0 ? "" :
                                  HttpStatus.getStatusText(statusofresponse));
            }
            throw ex;

        } catch (AccessDeniedException ade) {
            // Access and blocked-host failures are only logged here; doSend shows the matching
            // message.
            System.out.println(ade.toString());
            throw ade;

        } catch (BlockedHostException ex) {
            System.out.println(ex.toString());
            throw ex;

        } catch (UnknownHostException uhe) {
            // Both branches end in a stage 2, code 2 failure carrying the host; only the plain
            // branch checks the abort flags first.
            if (FeatureFlags.extendedErrors) {
                if (FeatureFlags.detailedEvents) {
                    fireFileEvent(blockIndex, 2,
                                  statusofresponse, readResponseBody(postMethod),
                                  statusofresponse < 0 ? "" :
                                  HttpStatus.getStatusText(statusofresponse));
                    fireDetailedEvent(blockIndex, "ERROR", 0, 0, 2,
                                      statusofresponse < 0 ? "" :
                                      HttpStatus.getStatusText(
                                              statusofresponse));
                }

                throw new UploadException(0, url.getHost(), "", 2, 2);
            } else {
                System.out.println("UnknownHostException occured");
                System.out.println(uhe.getMessage());
                System.out.println("-----");
                try {
                    uhe.printStackTrace();
                } catch (RuntimeException e) {};
                System.out.println("-----");

                if (aborted || aborted2 || isTerminated()) {
                    throw new OperationAbortedException(2);
                }
                if (FeatureFlags.detailedEvents) {
                    fireFileEvent(blockIndex, 2,
                                  statusofresponse, readResponseBody(postMethod),
                                  HttpStatus.getStatusText(statusofresponse));
                    fireDetailedEvent(blockIndex, "ERROR", 0, 0, 2,
                                      statusofresponse < 0 ? "" :
                                      HttpStatus.getStatusText(
                                              statusofresponse));
                }

                throw new UploadException(0, url.getHost(), "", 2, 2);
            }

        } catch (IOException ex) {
            System.out.println("IOException occured");
            System.out.println(ex.getMessage());
            System.out.println("-----");

            ex.printStackTrace();

            System.out.println("-----");

            // The text is the status text once a response arrived, otherwise the exception
            // message; a read timeout before any status leaves -1, so the exception message is
            // used and the code is 0.
            String errMess = statusofresponse > 0 ?
                             HttpStatus.getStatusText(statusofresponse) :
                             ex.getMessage();

            if (postMethod != null) {
                if (readResponseBody(postMethod) != null) {
                    readResponseBody(postMethod);
                }
            }

            if (aborted || aborted2 || isTerminated()) {
                System.out
                        .println("Throwing AbortedException");
                throw new OperationAbortedException(2);
            }

            if (FeatureFlags.detailedEvents) {
                fireFileEvent(blockIndex,
                              statusofresponse != -1 ? 4 : 0,
                              statusofresponse, readResponseBody(postMethod),
                              HttpStatus.getStatusText(statusofresponse));
                fireDetailedEvent(blockIndex, "ERROR", 0, 0,
                                  statusofresponse != -1 ? 4 : 0,
                                  statusofresponse < 0 ? "" :
                                  HttpStatus.getStatusText(statusofresponse));
            }

            throw new UploadException(statusofresponse, errMess,
                                      readResponseBody(postMethod),
                                      2,
                                      statusofresponse != -1 ? 4 : 0);
        } catch (Exception ex) {
            // Anything else becomes a stage 2 failure with code 0, carrying the exception message
            // and whatever body can be read.
            System.out.println("Exception occured");
            Exception caughtEx = ex;
            String exceptionType = caughtEx.getClass()
                                   .toString();
            String exceptionMessage = caughtEx.toString();

            System.out.println("-----");
            System.out.println("Exception class: " + exceptionType);
            System.out.println("-----");
            System.out.println(caughtEx.getMessage());
            System.out.println("-----");
            caughtEx.printStackTrace();
            System.out.println("-----");

            String errMess = caughtEx.getMessage();
            String stack = readResponseBody(postMethod);

            if (aborted || aborted2 || isTerminated()) {
                throw new OperationAbortedException(2);
            }

            if (FeatureFlags.detailedEvents) {
                fireFileEvent(blockIndex, 0,
                              statusofresponse, readResponseBody(postMethod),
                              HttpStatus.getStatusText(statusofresponse));
                fireDetailedEvent(blockIndex, "ERROR", 0, 0, 0,
                                  statusofresponse < 0 ? "" :
                                  HttpStatus.getStatusText(statusofresponse));
            }

            throw new UploadException(0, errMess, stack, 2, 0);
        } finally {
            // Runs on every exit from the try: releasing and nulling postMethod stops
            // onPartProgress from aborting it, each part's prepareContent is called, progress and
            // errorCode go back to their entry values and the temp file is removed.
            if (postMethod != null) {
                postMethod.releaseConnection();
                postMethod = null;
            }

            if (parts != null) {
                for (int i = 0; i < parts.size(); i++) {
                    MultipartUploadPart part = (MultipartUploadPart) parts.get(i);
                    if (part != null) {
                        part.prepareContent();
                    }
                }
            }

            this.setProgress(Progress);
            this.setErrorCode(Result);

            TempUploadFile.deleteTempFile();
        }
    }

    /**
     * Returns false only when the item count fails validation before any request; every other
     * outcome, failures included, returns true after at most one fireErrorDetailed report.
     */
    protected final boolean doSend() {
        ImageTools.debugLog("DoSend:1");
        // The uploading flag set here is cleared in the finally block.
        if (FeatureFlags.markUploading) {
        ImageTools.debugLog("DoSend:2");
        settings.setUploading(true);
        }

        ImageTools.debugLog("DoSend:3");

        setState(1000);

        ImageTools.debugLog("DoSend:4");

        // Clears the one-report guard, aborted2 and the upload state; the retryCount of 1 it sets
        // is replaced by 0 below.
        resetState();

        ImageTools.debugLog("DoSend:5");

        // One identifier per run, sent with every block as PackageGuid.
        this.packageGuid = ImageTools.generateGuid();

        blockIndex = 0;
        blockOffset = 0;
        retryCount = 0;

        ImageTools.debugLog("DoSend:6");

        // Too few items: reported with stage 1 and code 20, and nothing is sent.
        if (FeatureFlags.checkMinFileCount && items.length < getSettings().getMinFileCount()) {
                 ImageTools.debugLog("DoSend:7");
            fireErrorDetailed(0, "", "", 1, 20);
                 ImageTools.debugLog("DoSend:8");
            return false;
        }

        ImageTools.debugLog("DoSend:9");

        // An empty list is reported with stage 1 and code 1 unless checkMinFileCount is on with a
        // minimum of 0, in which case one empty block is sent.
        if (items.length < 1) {
           if (!FeatureFlags.checkMinFileCount || getSettings().getMinFileCount() != 0 ||
               items.length != 0) {
           ImageTools.debugLog("DoSend:11");
            fireErrorDetailed(0, "", "", 1, 1);
           ImageTools.debugLog("DoSend:12");
            return false;
           } else {
              ImageTools.debugLog("DoSend:10");
           }
        }

        // -1 means one block; otherwise the count rounds up, so 10 items at 4 per package give
        // ceil(2.5) = 3 blocks.
        if (settings.getFilesPerPackage() == -1) {
            this.blockCount = 1;
        } else {
            this.blockCount = (int) Math.ceil(items.length /
                                              Math.max(1.0f,
                    (float) settings.getFilesPerPackage()));
        }

        if (FeatureFlags.checkMinFileCount && getSettings().getMinFileCount() == 0 && items.length == 0) {
            blockCount = 1;
        }

        ImageTools.debugLog("DoSend:13");

        try {
            //begin from 0
            ImageTools.debugLog("DoSend:14");
            // These locals shadow the progress fields; they reach sendNextBlock only through
            // setProgress and setErrorCode.
            float progressBase = 0.0f;
            //end at 1000
            float progressEnd = 1000.0f;
            // Each block gets an equal share of 0 to 1000; with 3 blocks, block 1 spans about 333
            // to 667.
            float progressStep = (progressEnd - progressBase) /
                                Math.max(1, blockCount);
            ImageTools.debugLog("DoSend:15");

            // Each pass sends the block at blockIndex; only a successful send advances it, so a
            // retried pass sends the same block again.
            while (true) {
                ImageTools.debugLog("DoSend:16");

                try {
                    ImageTools.debugLog("DoSend:17");
                    this.setProgress(Math.round(progressBase +
                            (progressStep) * blockIndex));
                    this.setErrorCode(Math.round(progressBase +
                            (progressStep) * (blockIndex + 1)));
                    ImageTools.debugLog("DoSend:18");

                    sendNextBlock();
                    ImageTools.debugLog("DoSend:19");

                    onStatus(Math.round(progressBase +
                            (progressStep) * (blockIndex + 1)));
                    ImageTools.debugLog("DoSend:20");

                    // blockIndex was advanced inside sendNextBlock, so this ends the loop after
                    // the last block.
                    if (blockIndex < blockCount) {
                        ImageTools.debugLog("DoSend:21");
                        continue;
                    }
                    ImageTools.debugLog("DoSend:22");
                    break;

                }
                catch (HttpStatusException ex) {
                    ImageTools.debugLog("DoSend:23:" + ex.getMessage());
                    throw ex;
                } catch (AccessDeniedException ade) {
                    ImageTools.debugLog("DoSend:24:" + ade.getMessage());
                    throw ade;
                } catch (BlockedHostException ex) {
                    ImageTools.debugLog("DoSend:25:" + ex.getMessage());
                    throw ex;
                } catch (HostException ex) {
                    ImageTools.debugLog("DoSend:26:" + ex.getMessage());
                    throw ex;
                } catch (ConnectionResetException ex) {
                    ImageTools.debugLog("DoSend:27:" + ex.getMessage());
                    throw ex;
                } catch (ConnectionAbortException ex) {
                    ImageTools.debugLog("DoSend:28:" + ex.getMessage());
                    throw ex;
                } catch (Exception ex) {
                    ImageTools.debugLog("DoSend:29:" + ex.getMessage());

                    if (FeatureFlags.countFirstRetry) {
                    retryCount++;
                    }
                    ImageTools.debugLog("DoSend:30");
                    if (retryCount < settings.getMaxRetryCount() && !aborted && !aborted2 && !isTerminated()) {
                        if (!FeatureFlags.countFirstRetry) {
                        retryCount++;
                        }

                        onStatus(Math.round(progressBase +
                                (progressStep) * blockIndex));

                        int retryIntervalMS = 0;
                        uploadState = 3; // waiting before the retry
                        // The wait covers only the whole seconds of the delay, so 2500 ms waits 2
                        // seconds, each split into 10 ms sleeps so an abort or listener cancel
                        // takes effect within about 10 ms.
                        for (int wi = 0;
                                wi < Math.floor((float) settings.getRetryDelay() / 1000.0);
                                wi++) {
                            // Reports the elapsed milliseconds against the full delay with status
                            // 3, which fireStatusChanged tags with the action path.
                            fireStatusChanged(Math.round(progressBase +
                                    (progressStep) * blockIndex),
                                              getState(), wi * 1000,
                                              settings.getRetryDelay(),
                                              3,
                                              currentItem);
                            for (int xi = 0; xi < 1000; xi = xi + 10) {

                                try {
                                    // An interrupted sleep counts as an abort with code 3.
                                    Thread.sleep(10);
                                } catch (Exception ex1) {
                                    throw new OperationAbortedException(3);
                                }
                                if (isTerminated()) {
                                    throw new OperationAbortedException(3);
                                }
                                if (aborted || aborted2) {
                                    throw new OperationAbortedException(3);
                                }
                            }
                        }
                        // The final event reports the whole delay as elapsed.
                        fireStatusChanged(getProgress(), getState(),
                                          settings.getRetryDelay(), settings.getRetryDelay(),
                                          3,
                                          currentItem);
                        if (isTerminated()) {
                            throw new OperationAbortedException(3);
                        }
                        if (aborted || aborted2) {
                            throw new OperationAbortedException(3);
                        }

                    } else {
                        // Retries are used up or an abort is pending, so the last failure goes to
                        // the outer handlers.
                        throw ex;
                    }
                }
            }
            return true;
        } catch (MalformedURLException ex) {
            ImageTools.debugLog("ErrorOccuredCall1:");
            // Each outer handler turns a failure into one status, text, body, stage and code
            // report and returns true; fireErrorDetailed drops any report after the first in the
            // run.
            fireErrorDetailed(0, "", "", 2, 3);
            return true;
        } catch (HostException ex) {
            ImageTools.debugLog("ErrorOccuredCall2:");
            // The host carried by the exception goes into the additional text.
            fireErrorDetailed(0, "", ex.getHost(), 2, 2);
            return true;
        } catch (HttpStatusException ex) {
            ImageTools.debugLog("ErrorOccuredCall3:");
            fireErrorDetailed(ex.getStatusCode(), ex.getStatusText(), ex.getResponseBody(), ex.getStage(), ex.getErrorCode());
            return true;
        } catch (UploadException ex) {
            ImageTools.debugLog("ErrorOccuredCall4:");
            fireErrorDetailed(ex.getStatusCode(), ex.getStatusText(), ex.getResponseBody(), ex.getStage(), ex.getErrorCode());
            return true;
        } catch (OperationAbortedException ex) {
            ImageTools.debugLog("ErrorOccuredCall5:");
            System.out.println("AbortedException catched");
            // The abort code becomes the stage: 1 from the item loop, 2 from sendNextBlock's
            // handlers, 3 from a retry wait.
            fireErrorDetailed(0, "", "", ex.getCode(), 9);
            return true;
        }
        catch (AccessDeniedException ex1) {
            ImageTools.debugLog("ErrorOccuredCall6:");
            // The message is shown on this thread before reporting; alternateAccessDeniedCode
            // picks code 13 instead of 9.
            ImageTools.showMessage(settings.getContainer().owner.getParentComponent(), FeatureFlags.accessDeniedMessage,
                                   settings.getMessageTitle(), settings.getContainer().owner.getFont());
            if (!FeatureFlags.alternateAccessDeniedCode) {
                ImageTools.debugLog("ErrorOccuredCall7:");
                fireErrorDetailed(0, "", "", 1, 9);
            } else {
                ImageTools.debugLog("ErrorOccuredCall8:");
                fireErrorDetailed(0, "", "", 1, 13);
            }
            return true;
        } catch (BlockedHostException ex1) {
            // Shows the blocked-host message, then reports stage 1 with code 9.
            ImageTools.showMessage(settings.getContainer().owner.getParentComponent(), FeatureFlags.blockedHostMessage,
                                   settings.getMessageTitle(), settings.getContainer().owner.getFont());
            ImageTools.debugLog("ErrorOccuredCall9:");
            fireErrorDetailed(0, "", "", 1, 9);
            return true;
        } catch (ConnectionResetException ex1) {
            ImageTools.debugLog("ErrorOccuredCall10:");
            fireErrorDetailed(0, "", "", 2, 11);
            return true;
        } catch (ConnectionAbortException ex1) {
            ImageTools.debugLog("ErrorOccuredCall11:");
            fireErrorDetailed(0, "", "", 2, 3);
            return true;
        } catch (Exception ex) {
            Exception caughtEx = ex;
            String exceptionType = caughtEx.getClass()
                                   .toString();
            String exceptionMessage = caughtEx.toString();

            // An unexpected failure while an abort is pending is reported as a cancel with code 9,
            // otherwise with code 0.
            if (aborted || aborted2 || isTerminated()) {
                ImageTools.debugLog("ErrorOccuredCall12:");
                fireErrorDetailed(0, "", "", 1, 9);
                return true;
            }
            ImageTools.debugLog("ErrorOccuredCall13:");
            fireErrorDetailed(0, "", "", 1, 0);
            return true;
        } catch (OutOfMemoryError err) {
            ImageTools.debugLog("ErrorOccuredCall14:");
            fireErrorDetailed(0, "", "", 1, 10);
            return true;
        } finally {

            // Runs on every exit: deletes the temp file and, with markUploading, clears the
            // uploading flag.
            TempUploadFile.deleteTempFile();

            if (FeatureFlags.markUploading) {
            settings.setUploading(false);
            }

        }

    }

    /**
     * doSend's result is dropped; an exception escaping it is reported as stage 1, code 9, which
     * fireErrorDetailed ignores if this run has already reported.
     */
    public final void run() {
           try {
              this.doSend();
           } catch (Exception ex) {
              ImageTools.debugLog("ErrorOccuredCall15:");
              fireErrorDetailed(0, "", "", 1, 9);
           }
    }

    /** Stops the upload at the next check; the request being sent is aborted. */
    public final void abort() {
        // Takes effect at the next check: the item loop, a retry wait or the next onPartProgress
        // call, which aborts postMethod.
        aborted = true;
    }

    /** The upload ends when a listener reports that it was cancelled. */
    protected final boolean isTerminated() {
        // Asks the listeners on every call, so they are polled every 10 ms during retry waits and
        // on each part progress callback.
        return fireMayAbort();
    }

    public final void startUpload()
    {
    // Each call starts another thread on this same instance, and those threads share all its
    // fields; priority 7 is above the normal priority of 5.
    Thread thr = new Thread(this);
    thr.setPriority(7);
    thr.start();
    }

    /**
     * Consulted by HttpClient when executeMethod hits an IOException; returning true makes it send
     * the same request again on the same method.
     */
    HttpMethodRetryHandler retryHandler = new HttpMethodRetryHandler() {
        public final boolean retryMethod(
                final HttpMethod method,
                final IOException exception,
                int executionCount) {
            retryCount++;
            // Every call counts, and a call that leads to a retry counts twice; with maxRetryCount
            // 5 and retryCount 0, failures one and two are retried, leaving the count at 2 and 4,
            // and failure three stops at 5.
            if (retryCount > settings.getMaxRetryCount() || (FeatureFlags.countFirstRetry && retryCount >= settings.getMaxRetryCount())) {
                return false;
            }
            // Only a missing response or a request that was not fully sent is retried; other
            // IOExceptions reach sendNextBlock's handlers.
            if (exception instanceof NoHttpResponseException
                    || !method
                    .isRequestSent()) {
                if (retryCount >= settings.getMaxRetryCount() || aborted || aborted2 || isTerminated()) {
                    return false;
                }

                retryCount++;

                onStatus(Math.round(progressBase +
                                    (progressStep) * blockIndex));

                int retryIntervalMS = 0;
                uploadState = 3; // waiting before the retry
                int xi = 0;
                // Waits like doSend, adding each polled second to retryIntervalMS, then sleeps the
                // remainder in one piece; 2500 ms gives two polled seconds and a 500 ms sleep.
                for (int wi = 0;
                                    wi <
                                    Math.floor((float) settings.getRetryDelay() / 1000.0);
                                    wi++) {
                   fireStatusChanged(Math.round(progressBase +
                                                (progressStep) * blockIndex),
                                     getState(), wi * 1000,
                                     settings.getRetryDelay(),
                                     3,
                                     currentItem);
                   for (xi = 0; xi < 1000; xi = xi + 10) {

                      try {
                         Thread.sleep(10);
                      } catch (Exception ex1) {
                         // An interrupted sleep ends retrying.
                         return false;
                      }
                      if (isTerminated()) {
                         return false;
                      }
                      if (aborted || aborted2) {
                         return false;
                      }
                   }
                   retryIntervalMS += 1000;
                }
                fireStatusChanged(getProgress(), getState(),
                                  settings.getRetryDelay(), settings.getRetryDelay(),
                                  3, currentItem);
                try {
                  Thread.sleep(settings.getRetryDelay() - retryIntervalMS);
                } catch (Exception ex1) {
                  return false;
                }
                if (isTerminated()) {
                  return false;
                }
                if (aborted || aborted2) {
                  return false;
                }

                if (exception instanceof NoHttpResponseException) {
                    return true;
                }

                if (!method.isRequestSent()) {
                    return true;
                }

            }
            // Any other IOException is not retried.
            return false;
        }
    };

    /**
     * Fires detailed error event, only once until the state is reset
     * @param code int
     * @param message String
     * @param additional String
     * @param stage int
     * @param errorcode int
     */
    public final void fireErrorDetailed(int code, String message,
                                        String additional, int stage,
                                        int errorcode) {
        // Only the first report after resetState reaches listeners; run's fallback report, for
        // example, is dropped when doSend has already reported.
        if (!this.errorReported) {
            errorReported = true;
            ImageTools.debugLog("ErrorOccuredCall16:");

            super.fireErrorDetailed(code, message, additional, stage, errorcode);
        }
    }

    /**
     * Reset query completition state
     */
    public final void resetState() {
        errorReported = false;
        aborted2 = false;
        uploadState = 0; // idle

        // doSend overwrites this with 0 right after calling resetState.
        retryCount = 1;

        super.notifyEnd();
    }

    /**
     * Advances to the next block; passes the notification on once all blocks are sent.
     * @param code HTTP status code
     * @param message Status text
     * @param additional Response body
     */
    public final void fireError(int code, String message,
                                String additional) {
        // Called by sendNextBlock after a 200 response. It advances to the next block and returns
        // early until the last one, so listeners get one completion per run; with 3 blocks the
        // first two calls return early. With a package size of -1, blockCount is 1, so the first
        // call forwards.
        blockOffset += settings.getFilesPerPackage();
        blockIndex++;
        retryCount = 1;

        if (blockIndex < blockCount) {
            return;
        }
        super.fireError(code, message, additional);
    }

    /**
     Notifies progress monitors about change parameters
     @param transferedInState Progress value
     @param state state of upload process provided by component
     @param partTransferedInTheEvent Amount done so far
     @param filePartSize Total amount
     @param status Kind of the status event
     @param partOfThePart Item the event refers to
     */
    public final void fireStatusChanged(int transferedInState, int state,
                                        int partTransferedInTheEvent,
                                        int filePartSize, int status,
                                        Object partOfThePart) {
        String message = "";
        String wwwPath = "";

        // Statuses 1 and 2 carry the item's file path when the object is an ItemHolder, and status
        // 3 the action path; status 2 events from onPartProgress pass the part, so they get a path
        // only if it is an ItemHolder. The detailed event goes out before the superclass
        // notification.
        switch (status) {
            case 1:
                message = "";
                if (partOfThePart != null && partOfThePart instanceof ItemHolder) {
                   wwwPath = ((ItemHolder)partOfThePart).getFile().getAbsolutePath();
                }
                break;
            case 2:
                message = "";
                if (partOfThePart != null && partOfThePart instanceof ItemHolder) {
                   wwwPath = ((ItemHolder)partOfThePart).getFile().getAbsolutePath();
                }
                break;
            case 3:
                message = "";
                wwwPath = getSettings().getActionPath();
                break;
            default:
                break;
          }
        fireDetailedEvent(blockIndex, message, transferedInState,
                          filePartSize,
                          partTransferedInTheEvent, wwwPath);
        super.fireStatusChanged(transferedInState, state,
                                partTransferedInTheEvent, filePartSize,
                                status, partOfThePart);

    }

    /**
     Notifies progress monitors about change parameters
     @param code progress value */
    public final void onStatus(int code) {

        // Reports only while parts are built, as item currentIndex + 1 of items.length.
        if (uploadState == 1) {
            fireStatusChanged(code, getState(),
                              currentIndex + 1,
                              items.length,
                              1,
                              currentItem);
        }
    }

    /**
     * Reports the transfer progress of a part and aborts the request
     * when the upload has been stopped.
     *
     * @param file_length long
     * @param file_sent_bytes long
     * @param start_offset long
     * @param transferred_bytes long
     * @param remaining_bytes long
     * @param aborted_while_transfer long
     * @param source Object
     */
    public final void onPartProgress(long file_length, long file_sent_bytes,
                          long start_offset, long transferred_bytes,
                          long remaining_bytes, long aborted_while_transfer,
                          Object source) {
          // Called by the parts while they are written. On abort or listener cancel it sets
          // aborted2 and aborts postMethod, which makes executeMethod fail, so sendNextBlock's
          // handlers throw an abort with code 2.
          if (postMethod != null && (aborted || aborted2 || isTerminated())) {
             System.out.println("Abort");
             aborted2 = true;
             postMethod.abort();
             return;
          }

          // Maps bytes to the transfer half of the block: with base 750, step 250 and 400 of 1000
          // sent, progress is 750 + round(100) = 850.
          fireStatusChanged((int) (progressBase +
                            Math.round((file_sent_bytes /
                                        Math.max(1.0f, (float) file_length)) *
                                       progressStep)),
                            getState(), (int)file_sent_bytes, (int)file_length,
                            2, source);
    }

    /**
     * Checks in order: trustedHosts by name, trustedAddresses against the resolved address,
     * localhost, trustedDomainSuffixes and finally the license keys; the first match makes the
     * host trusted and skips the rest.
     */
    public static final boolean isHostTrusted(String host,
                                              PropertySet settings) {

        String u = host;

        if (host.toLowerCase().startsWith("")) {
            u = u.replaceFirst("", "");
        }

        boolean b = false;

        if (FeatureFlags.trustedHosts != null) {
            for (int j = 0; j < FeatureFlags.trustedHosts.length; j++) {
                if (FeatureFlags.trustedHosts[j].compareToIgnoreCase(u) == 0) {
                    b = true;
                    break;
                }
            }
        }

        // Only a non-empty resolved address is compared.
        if (!b && FeatureFlags.trustedAddresses != null) {
            String address = ImageTools.getHostAddress(host);
            if (address.length() > 0) {
                for (int j = 0; j < FeatureFlags.trustedAddresses.length; j++) {
                    if (FeatureFlags.trustedAddresses[j].compareToIgnoreCase(address) == 0) {
                        b = true;
                        break;
                    }
                }
            }
        }

        if (!b && u.compareToIgnoreCase("localhost") == 0) {
            b = true;
        }

        if (!b && FeatureFlags.trustedDomainSuffixes != null) {
            for (int j = 0; j < FeatureFlags.trustedDomainSuffixes.length; j++) {
                // Suffixes are compared in lower case, so FILES.DEMO.TEST matches the suffix
                // .demo.test.
                if (u.toLowerCase().endsWith(FeatureFlags.trustedDomainSuffixes[j].toLowerCase())) {
                    b = true;
                    break;
                }
            }
        }

        if (!b) {
            HostAccessChecker checker =
                    new HostAccessChecker(
                            new HostSource());
            // getLicenseKeys must not be null; keys are separated by ';' and passed to
            // HostAccessChecker, whose initHosts must succeed before isAuthorized is asked.
            String keys = settings.getLicenseKeys();
            String[] hosts = keys.split(";");
            if (checker.initHosts(host, hosts)) {
                if (checker.isAuthorized(hosts)) {
                    b = true;
                }
            }
        }

        return b;
    }

    /**
     * An untrusted host only shows a message and returns normally; this throws only when
     * checkTrial is on and the trial has expired.
     */
    private static void verifyHost(Component owner, Font font, String host,
                                   PropertySet settings) throws
            AccessDeniedException {
        boolean b;
        if (!(b = isHostTrusted(host, settings))) {

            if (FeatureFlags.checkTrial && ImageTools.isTrialExpired()) {
                throw new AccessDeniedException();

            }

            String error_str =
                    "";

            // the message may be stored reversed
            if (FeatureFlags.reversedMessage) {
                // Reverses the characters one by one, so "abc" becomes "cba".
                String error_str_reversed = FeatureFlags.untrustedHostMessage;
                int len = error_str_reversed.length();
                for (int j = 0; j < len; j++) {
                    error_str += error_str_reversed.charAt(len - j - 1);
                }
            } else {
                error_str = FeatureFlags.untrustedHostMessage;
            }

            ImageTools.showMessage(owner, error_str,
                                   settings.getMessageTitle(), font);
        }
    }

    /**
     * Applied to both the host and each list entry in isLocalOrListed and checkTrustStatus, so
     * both sides are compared in the same form.
     */
    protected static final String normalizeHost(String host) {
        String res = host.toLowerCase();
        if (res.startsWith("")) {
            res = host.replaceFirst("", "");
        }
        return res;
    }

    /**
     * Checks the host of every non-empty source URL, resolved against the page URL. A denied host
     * wins over everything else, then a rejected license, then an untrusted host; the untrusted
     * case shows a message but still returns true, as does edition 69, without a message.
     */
    private static boolean validateSourceList(Component owner, Font font,
                                              PropertySet settings) {
        boolean valid = true;
        boolean denied = false;
        boolean rejected = false;
        String[] sources = settings.getSourceUrls();
        for (int i = 0; i < sources.length; i++) {
            String src = sources[i];
            if (src.length() > 0) {
                String host = ImageTools.getHost(settings.getPageUrl(), src);
                if (host.length() > 0) {
                    boolean localorwildcardauthorized = false;
                    boolean rejecterror = false;
                    ValueHolder trialoutofdate =
                            new ValueHolder(new Boolean(false));
                    // trialoutofdate comes back true for status 1, and for 4 when the license
                    // checker cannot be built, so those statuses never reach the last branch; 0
                    // authorizes, 2 rejects, and any other status, such as 3 or 5, ends the whole
                    // check with the validation message.
                    int trustStatus = checkTrustStatus(host, trialoutofdate,
                            settings);
                    if ((Boolean) trialoutofdate.getValue()) {
                        localorwildcardauthorized = false;
                        rejecterror = false;
                    } else if (0 == trustStatus) {
                        localorwildcardauthorized = true;
                        rejecterror = false;
                    } else if (2 == trustStatus) {
                        localorwildcardauthorized = false;
                        rejecterror = true;
                    } else {
                        ImageTools.showMessage(owner,
                                FeatureFlags.validationErrorMessage,
                                settings.getMessageTitle(), font);
                        return false;
                    }
                    // A denied host is recorded but the loop continues, so every source is
                    // checked.
                    boolean cur_validate = !ImageTools.isHostDenied(host);
                    if (!cur_validate) {
                        denied = true;
                    }
                    if (!localorwildcardauthorized) {
                        valid = false;
                    }
                    if (rejecterror) {
                        rejected = true;
                    }
                }
            }
        }
        if (denied) {
            ImageTools.showMessage(owner,
                                   FeatureFlags.blockedHostMessage,
                                   settings.getMessageTitle(), font);
            return false;
        }
        if (!valid) {
            if (FeatureFlags.edition == 69) {
                return true;
            }

            if (rejected) {
                ImageTools.showMessage
                        (owner, FeatureFlags.accessDeniedMessage,
                         settings.getMessageTitle(), font);
                return false;
            }

            String error_str =
                    "";

            if (FeatureFlags.reversedMessage) {
                String error_str_reversed = FeatureFlags.untrustedHostMessage;
                int len = error_str_reversed.length();
                for (int j = 0; j < len; j++) {
                    error_str += error_str_reversed
                            .
                            charAt(len - j -
                                   1);
                }
            } else {
                error_str = FeatureFlags.untrustedHostMessage;
            }

            ImageTools.showMessage(owner, error_str,
                                   settings.getMessageTitle(), font);
        }
        return true;
    }

    /**
     * Authorizes localhost, an exact match in trustedHosts, a suffix in trustedDomainSuffixes or
     * the resolved address in trustedAddresses, tested in that order.
     */
    private static boolean isLocalOrListed(String host) {
        String hostname = normalizeHost(host);

        boolean authorized = false;
        if (hostname.compareToIgnoreCase("localhost") == 0) {
            authorized = true;
        }
        if (!authorized && FeatureFlags.trustedHosts != null &&
            FeatureFlags.trustedHosts.length > 0) {
            for (int i = 0; i < FeatureFlags.trustedHosts.length; i++) {
                String hostfromlist = normalizeHost(FeatureFlags.trustedHosts[i]);
                if (hostfromlist.compareTo(hostname) == 0) {
                    authorized = true;
                    break;
                }
            }
        }
        if (!authorized && FeatureFlags.trustedDomainSuffixes != null &&
            FeatureFlags.trustedDomainSuffixes.length > 0) {
            for (int i = 0; i < FeatureFlags.trustedDomainSuffixes.length; i++) {
                if (hostname.endsWith(normalizeHost(FeatureFlags.trustedDomainSuffixes[i]))) {
                    authorized = true;
                    break;
                }
            }
        }
        if (!authorized && (FeatureFlags.trustedAddresses != null) &&
            (FeatureFlags.trustedAddresses.length > 0)) {
            String ip = ImageTools.getHostAddress(host);
            if ((ip != null) && (ip.compareTo("") != 0)) {
                for (int i = 0; i < FeatureFlags.trustedAddresses.length; i++) {
                    String ipfromlist = FeatureFlags.trustedAddresses[i];
                    if (ipfromlist.compareTo(ip) == 0) {
                        return true;
                    }
                }
            }
        }
        return authorized;
    }

    /**
     * Returns 0 for local or listed hosts, otherwise the lowest license result over all keys
     * starting from 5; trialrefused is set true when that result is 1, or when the checker cannot
     * be built and 4 is returned.
     */
    private static int checkTrustStatus(String host,
                                        ValueHolder trialrefused,
                                        PropertySet settings) {
        int validate_error = 0;
        String hostname = normalizeHost(host);
        boolean authorized = isLocalOrListed(host);
        if (!authorized) {
            LicenseChecker checker = null;
            try {
                checker = new LicenseChecker(
                        FeatureFlags.licenseProductName,
                        FeatureFlags.licenseProductVersion,
                        FeatureFlags.licenseKeyAlgorithm,
                        FeatureFlags.licenseKeyData,
                        FeatureFlags.licenseKeyExponent,
                        FeatureFlags.licenseKeyModulus);
            } catch (Exception ex) {
                trialrefused.setValue(new Boolean(true));
                validate_error = 4;
                return validate_error;
            }
            int tmp_validate_error = 5;
            String keys = settings.getLicenseKeys();
            String[] hosts = keys.split(";");
            // Stops at the first key that gives 0; keys k1;k2 giving 3 and 0 end with 0 after k2.
            for (int i = 0; i < hosts.length && 0 != tmp_validate_error; i++) {
                checker.validateVersion(hosts[i]);
                tmp_validate_error =
                        Math.min(checker.checkLicense(host), tmp_validate_error);
            }
            // A key that matches the upload host must also cover the page's host unless
            // LicenseChecker.matchesDomain links the two; a page on localhost or without a page
            // URL is accepted, and any other page host is checked against all keys again.
            if (0 == tmp_validate_error) {
                String pageUrlHost = "";
                URL url;
                if ((url = settings.getPageUrl()) != null) {
                    pageUrlHost = url.getHost();
                }

                String normPageHost = normalizeHost(pageUrlHost);
                if (!LicenseChecker.matchesDomain(hostname, normPageHost)) {
                    if (normPageHost.compareToIgnoreCase("localhost") == 0 ||
                        normPageHost.compareToIgnoreCase("") == 0) {
                        tmp_validate_error = 0;
                    } else {
                        tmp_validate_error = 5;
                        for (int i = 0; i < hosts.length &&
                             0 != tmp_validate_error; i++) {
                            checker.validateVersion(hosts[i]);
                            tmp_validate_error =
                                    Math.min(checker.checkLicense(normPageHost),
                                             tmp_validate_error);
                        }
                    }
                }
            }
            trialrefused.setValue(new Boolean(1 == tmp_validate_error));
            validate_error = tmp_validate_error;
        }
        return validate_error;
    }

    /**
       Checks the host unless it is already known to be trusted; shows a message
       if the host is not trusted.
       @param owner Component that owns the message dialog.
       @param font Font of the message dialog.
       @param hostname Host name to check.
       @param settings Property set with the license keys.
       @param trusted Skips the check if <tt>true</tt>.
       @throws AccessDeniedException If the host is not trusted and the trial has expired.
     */
    public static final void verifyHostUnless(Component owner, Font font,
            String hostname, PropertySet settings, boolean trusted) throws
            AccessDeniedException {
        if (!trusted) {
            verifyHost(owner, font, hostname, settings);
        }
    }

    /**
     * Returns false when a source host is denied, has a rejected license or fails validation;
     * untrusted hosts only show a message.
     */
    public static final boolean validateSources(Component owner, Font font,
                                                PropertySet settings) {
        return validateSourceList(owner, font, settings);
    }
}

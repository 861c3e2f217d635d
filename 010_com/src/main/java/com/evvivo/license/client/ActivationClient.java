/*
 * Checks and activates a license by exchanging command APDUs with class byte 0xAA with a card
 * object built in the constructor, and talks to an activation server over HTTP for online
 * activation. verifyLicense replays a saved license file into the card. activate and
 * activateOffline obtain key bytes, stream them to the card with sendInChunks, commit with the
 * client id and write the license file. generateActivationRequest prepares the offline request
 * file and the request code. Library and helper calls in these methods go through private static
 * wrappers, each linking its call site once through the bootstrap method and caching it in
 * CallSiteLinker.cells under a fixed index. The license file holds a 16-byte header, one length
 * byte, a body of that length, then key bytes.
 */
package com.evvivo.license.client;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import javacard.framework.AID;
import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;
import com.b.a.e;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import org.a.d.a.b_2;
import com.evvivo.card.session.CardSession;
import com.wire.format.FieldValue;
import com.wire.format.Message;
import com.wire.format.MessageParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.net.URL;
import java.net.URLConnection;
import org.codec.text.util.TextCodec;
import com.core.model.CallResult;
import com.library.data.DataNode;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import com.support.core.WrappedResult;

/**
 * Per-instance state is the card object, the derived client id, licenseInfo and the activationCode
 * stored by activate2. CallSiteLinker.cells is static, so a call site linked by one instance is
 * reused by every other instance.
 */
public class ActivationClient {
	/**
	 * Chooses between console prompts on System.in and System.out and a ProductInfoDialog in the
	 * three public activate entry points; the card and server steps are the same either way.
	 */
	private final boolean useGui;
	/**
	 * Read by verifyLicense, overwritten by activate and activateOffline after a successful
	 * commit, and used as the base path from which the offline request file path is built.
	 */
	private final File licenseFile;
	/**
	 * Derived once in the constructor and sent as four big-endian bytes in every INS 4 command;
	 * for example 0x12345678 goes out as 0x12, 0x34, 0x56, 0x78.
	 */
	private final int clientId;
	/**
	 * Base address that activate2 and submitRequest each extend with their own decoded path before
	 * opening a connection.
	 */
	private final String activationUrl = ConfigDecoder.decode("");
    /**
     * The one result object for this client: the verify and activate paths update it in place and
     * the dialogs receive it, and the field is never reassigned.
     */
    private final LicenseInfo licenseInfo;
    /**
     * Null until activate2 gets status 0 from the server and stores the code field of its reply;
     * submitRequest sends this value, so activate2 has to succeed before submitRequest runs.
     */
    private String activationCode;

    /**
     * Created and made ready by initializeCard and passed as the first argument to every wrapper
     * that sends a command APDU.
     */
    private com.evvivo.a.e.a_2 card;

	/**
	 * clientId is computed from the activationCode argument through the hashCodeOf call site,
	 * while the activationCode field is left for activate2 to fill. initializeCard runs last, so
	 * the card exists before any public method can be called.
	 */
	public ActivationClient(String clientName, File licenseFile, boolean useGui, String activationCode) {
		this.licenseFile = licenseFile;
		this.useGui = useGui;
		this.licenseInfo = new LicenseInfo();
		clientId = hashCodeOf(activationCode);
		initializeCard();
	}

    /**
     * Creates the card object, installs LicenseManagerApplet under a fixed AID and then selects
     * that AID; install comes first so that the select names an applet that has been installed.
     */
    private void initializeCard() {
        card = new com.evvivo.a.e.a_2();
        // The AID bytes are simply 0 through 15, sixteen bytes, the longest AID length Java Card
        // permits.
        byte[] key = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

        // The AID is built from all sixteen bytes, starting at offset 0 with length key.length.
        AID applet = new AID(key, (short) 0, (byte) key.length);
        // The applet class object is the third argument; the value the wrapper returns is not
        // used.
        installApplet(card, applet, LicenseManagerApplet.class);
        selectApplet(card, applet);
    }

    /**
     * Returns the shared object itself, so a caller holding it sees later updates made by the
     * verify and activate methods.
     */
    public final LicenseInfo getLicenseInfo() {
	    return licenseInfo;
    }

    /**
     * Returns true only when the final verify command answers 0x9000 (36864). Earlier rejections
     * record a reason code on licenseInfo, 0 for a missing file and 3 for an oversize or too-short
     * file, and return false. Any exception after the file has been read is caught and also gives
     * false.
     */
    public final boolean verifyLicense() {
		if (!fileExists(licenseFile)) {
            markLicenseMissing(licenseInfo, 0);
			return false;
		}
        // default limit 64 kB
        if (fileLength(licenseFile) > 65536L) {
            markLicenseTooLarge(licenseInfo, 3);
            return false;
        }
        int nRead;
        byte[] data = new byte[1024];
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(licenseFile);
            // Reads in 1024-byte blocks and appends only the nRead bytes each read returned, so a
            // short last block adds no stale bytes; a 2500-byte file arrives as 1024, 1024 and 452
            // bytes.
            while ((nRead = readChunk(inputStream, data)) != -1) {
                writeChunk(buffer, data, 0, nRead);
            }
        }
        catch (IOException e) {
            // do nothing
        } finally {
            // Closes the file stream whenever it was opened, also after a read failure, and then
            // closes the buffer; the buffer contents stay readable for the checks below.
            if (inputStream != null) {
                try {
                    // the close helpers declare no IOException
                    if (false) {
                        throw (IOException) null;
                    }
                    closeInput(inputStream);
                    if (buffer != null) {
                        closeBuffer(buffer);
                    }
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
        // A usable file needs more than 17 bytes: 16 header bytes, the length byte at index 16 and
        // at least one byte after it. A failed read that left the buffer short also ends here with
        // code 3.
        if (bufferSize(buffer) <= 17) {
            markLicenseTooShort(licenseInfo, 3);
			return false;
		}
		
        try {
            // The whole file is treated as one byte array here, header and length byte included,
            // despite the variable name.
            byte[] activationKey = (byte[]) bufferBytes(buffer);

            // Configure
            byte[] config = new byte[16 + activationKey[16]];
            // config holds the header plus the body whose length is byte 16; the length byte
            // itself is not copied. With byte 16 equal to 40, config is 56 bytes made of file
            // bytes 0-15 and 17-56. The length is a signed Java byte, so values above 127 read as
            // negative.
            copyHeader(activationKey, 0, config, 0, 16);
            // The body starts at index 17, just past the length byte, and lands right after the
            // header in config.
            copyPayload(activationKey, 17, config, 16, activationKey[16]);
            // Sent as CLA 0xAA, INS 6, P1 4, P2 0 with config as the data field; its response is
            // not inspected.
            transmitConfiguration(card, new CommandAPDU(0xAA, 6, 4, 0, config, 0, config.length));

            // config.length + 1 is the index just past the body, so the rest of the file, the key
            // bytes, is streamed. In the example above streaming starts at 57, and a 300-byte file
            // sends one 200-byte chunk and one 43-byte chunk.
            sendInChunks(activationKey, (short) (config.length+1));

            // Verify
    		ResponseAPDU response = transmitVerification(card, new CommandAPDU(0xAA, 4, 0, 0, new byte[] {(byte)(clientId >>> 24), (byte)(clientId >>> 16), (byte)(clientId >>> 8), (byte)clientId}));
    		
    		// Copies two text values into licenseInfo, each read through a linked call on a
    		// decoded string, then calls two more linked helpers on decoded strings whose returned
    		// strings are dropped.
    		applyClientId(licenseInfo, readClientId(MessageDecoder.decode("")));
    		applyActivationCode(licenseInfo, readActivationCode(MessageDecoder.decode("")));
    		clearClientIdEntry(MessageDecoder.decode(""));
    		clearActivationCodeEntry(MessageDecoder.decode(""));
    		// The two optional long values are handled only when their lookup returns non-null;
    		// each is then read, parsed to a long, applied to licenseInfo and passed to its clear
    		// helper, and a parse failure ends the method with false.
    		if (readLicenseIdEntry(MessageDecoder.decode("")) != null) {
    			applyLicenseId(licenseInfo, parseLicenseId(readLicenseIdValue(MessageDecoder.decode(""))));
    			clearLicenseIdEntry(MessageDecoder.decode(""));
    		}
    		if (readExpiryEntry(MessageDecoder.decode("")) != null) {
    			applyExpiry(licenseInfo, parseExpiry(readExpiryValue(MessageDecoder.decode(""))));
    			clearExpiryEntry(MessageDecoder.decode(""));
    		}
    		
    		// The status word is compared with three expected values, each computed from a decoded
    		// string together with the number 16; the first match decides which status code
    		// licenseInfo records, and no match records the fallback code.
    		if (parseFirstExpectedSw(MessageDecoder.decode(""), 16) == firstResponseSw(response)) {
    			applyFirstStatus(licenseInfo, firstStatusCode(MessageDecoder.decode("")));
    		}
    		else if (parseSecondExpectedSw(MessageDecoder.decode(""), 16) == secondResponseSw(response)) {
    			applySecondStatus(licenseInfo, secondStatusCode(MessageDecoder.decode("")));
    		}
    		else if (parseThirdExpectedSw(MessageDecoder.decode(""), 16) == thirdResponseSw(response)) {
    			applyThirdStatus(licenseInfo, thirdStatusCode(MessageDecoder.decode("")));
    		}
    		else {
    			applyFallbackStatus(licenseInfo, fallbackStatusCode(MessageDecoder.decode("")));
    		}
    		
    		// The result depends only on the status word being 0x9000, not on which status branch
    		// ran above.
    		return finalResponseSw(response) == 36864;
        }
        catch (Throwable e) {
            // do nothing
        }
        // Reached only when the try body threw; for example a length byte below -16 as a signed
        // byte makes the config array size negative and ends here.
        return false;
	}

    /**
     * Console mode prints four decoded messages, reads one value from System.in and runs the
     * online activate with it. GUI mode hands this client and licenseInfo to a ProductInfoDialog
     * and opens it.
     */
    public final void activateLicense() throws Exception {
	    if (!useGui) {
	        printOnlineIntro(System.out, MessageDecoder.decode(""));
	        printOnlineDetails(System.out, MessageDecoder.decode(""));
	        printOnlineHint(System.out, MessageDecoder.decode(""));
	        printOnlinePrompt(System.out, MessageDecoder.decode(""));
	        // Exceptions from activate are not caught here and reach the caller of
	        // activateLicense.
	        activate(readOnlineInput(new BufferedReader(new InputStreamReader(System.in))));
	    }else{
	        final ProductInfoDialog dlg = new ProductInfoDialog(this);
	        attachActivationLicenseInfo(dlg, licenseInfo);
	        openActivationDialog(dlg);
	    }
	}

	/**
	 * Console mode reads the authorization code, lets generateActivationRequest talk to the card
	 * and write the request file, and prints a decoded label followed by the returned request
	 * code. GUI mode opens a ProductInfoDialog with licenseInfo instead.
	 */
	public final void activateOfflineRequest() throws Exception {
        if (!useGui) {
            // The three messages are printed before reading, so the prompt is visible when the
            // console waits for input.
            printRequestIntro(System.out, PromptDecoder.decode(""));
            printRequestDetails(System.out, PromptDecoder.decode(""));
            printRequestPrompt(System.out, PromptDecoder.decode(""));
            // The code is read before any card command is sent, and a code of the wrong length
            // makes generateActivationRequest throw before the card is touched.
            String requestCode =
                    generateActivationRequest(readRequestInput(new BufferedReader(new InputStreamReader(System.in))));
            printRequestHeader(System.out, PromptDecoder.decode(""));
            // The label is appended first and the code second, and the builder is then turned into
            // the printed string.
            printRequestCode(System.out,
                    builderToString(appendRequestCode(appendRequestLabel(new StringBuilder(), PromptDecoder.decode("")), requestCode)));
        } else {
            final ProductInfoDialog dlg = new ProductInfoDialog(this);
            attachRequestLicenseInfo(dlg, licenseInfo);
            openRequestDialog(dlg);
        }
	}
	
	/**
	 * Console mode prints two decoded messages, reads the response key from System.in and passes
	 * it to activateOffline. GUI mode opens a ProductInfoDialog with licenseInfo.
	 */
	public final void activateOfflineResponse() throws Exception {
	    if (!useGui) {
	        printResponseIntro(System.out, MessageDecoder.decode(""));
	        printResponsePrompt(System.out, MessageDecoder.decode(""));
	        
	        // Any RuntimeException from activateOffline propagates to the caller unchanged.
	        activateOffline(readResponseInput(new BufferedReader(new InputStreamReader(System.in))));
	    } else {
            final ProductInfoDialog dlg = new ProductInfoDialog(this);
            attachResponseLicenseInfo(dlg, licenseInfo);
            openResponseDialog(dlg);
        }
	}
	
	/**
	 * Completes an offline activation: reads the request file written earlier, sends its header
	 * and body to the card, streams the key derived from the typed text, commits with the client
	 * id and, on success, writes the final license file and deletes the request file. Every
	 * failure surfaces as a RuntimeException with a decoded message.
	 */
	public final void activateOffline(String activationKey) throws Exception
    {
      // Uses the same 1024-byte read loop as verifyLicense, appending only the bytes each read
      // returned.
      byte[] buffer = new byte[1024];
      int length = 0;
      Object localInputStream = null;
      ByteArrayOutputStream requestOutputStream = new ByteArrayOutputStream();
      try
      {
        // The path is the license file's path with a decoded suffix appended, built the same way
        // as the path generateActivationRequest writes to.
        FileInputStream fileInputStream = new FileInputStream(new File(offlineRequestPathToString(offlineRequestPathAppendSuffix(offlineRequestPathAppendBase(new StringBuilder(), offlineLicenseFilePath(licenseFile)), StringDecoder.decode("")))));
        while ((length = offlineReadRequest(fileInputStream, buffer)) != -1) {
            offlineBufferRequest(requestOutputStream, buffer, 0, length);
          }
      }
      catch (IOException e)
      {
        // A missing or unreadable request file ends the offline activation here, before the card
        // is contacted.
        throw new RuntimeException(StringDecoder.decode(""));
      }
      finally
      {
        if (localInputStream != null)
          try
          {
            if (false) {
              throw (IOException) null;
            }
        	  offlineCloseInput(localInputStream);
            if (requestOutputStream != null)
            	offlineCloseBufferAfterRead(requestOutputStream);
          }
          catch (IOException e)
          {
          }
      }
      // Same minimum as verifyLicense: 16 header bytes, the length byte and at least one more
      // byte.
      if (offlineRequestSize(requestOutputStream) <= 17)
        throw new RuntimeException(StringDecoder.decode(""));
      byte[] activationRequest = (byte[]) offlineRequestBytes(requestOutputStream);
      // The card request is the 16-byte header followed by the body whose length is stored at offset 16
      byte[] cardRequest = new byte[16 + activationRequest[16]];
      // Header bytes 0-15 go unchanged to indices 0-15 of cardRequest.
      offlineCopyRequestHeader(activationRequest, 0, cardRequest, 0, 16);
      // Body bytes start at index 17 and fill cardRequest from index 16; with byte 16 equal to 30,
      // cardRequest is 46 bytes long.
      offlineCopyRequestBody(activationRequest, 17, cardRequest, 16, activationRequest[16]);
      // The same INS 6, P1 4 command that verifyLicense sends, so the card receives the request
      // header and body before any key bytes.
      ResponseAPDU response = offlineTransmitRequest(card, new CommandAPDU(170, 6, 4, 0, cardRequest, 0, cardRequest.length));
      // Any status other than 0x9000 stops the activation before the key is sent to the card.
      if (offlineRequestStatus(response) != 36864)
        throw new RuntimeException(StringDecoder.decode(""));
      // The typed text passes through two linked string calls, the second also given a decoded
      // string, and b_2.a turns the result into the byte array that is streamed and saved.
      byte[] activationData = b_2.a(offlineRemoveFromKey(offlineNormalizeKey(activationKey), StringDecoder.decode(""), ""));
      // Start index 0 sends the whole key array, in 200-byte chunks followed by any shorter rest.
      sendInChunks(activationData, (short)0);
      // response still holds the INS 6 reply, since sendInChunks does not change it, so this reads
      // that reply's status word again.
      if (offlineRecheckStatus(response) != 36864)
        throw new RuntimeException(StringDecoder.decode(""));
      // The commit is INS 4 with the four big-endian client id bytes, the same command
      // verifyLicense uses for its verify step.
      response = offlineTransmitCommit(card, new CommandAPDU(170, 4, 0, 0, new byte[] { (byte)(clientId >>> 24), (byte)(clientId >>> 16), (byte)(clientId >>> 8), (byte)clientId }));
      // Only a 0x9000 commit updates licenseInfo and writes the license file; any other status
      // falls through to the final throw.
      if(offlineCommitStatus(response) == 36864) {
    	  // State value 1 is recorded first, then two text values are read and applied and their
    	  // entries passed to the clear helpers.
    	  offlineSetLicenseState(licenseInfo, 1);
    	  offlineApplyLicenseValue(licenseInfo, offlineReadLicenseValue(StringDecoder.decode("")));

    	  offlineApplyLicenseDetail(licenseInfo, offlineReadLicenseDetail(StringDecoder.decode("")));
    	  offlineClearLicenseValue(StringDecoder.decode(""));
    	  offlineClearLicenseDetail(StringDecoder.decode(""));
    	  // Each optional long is read, parsed, applied and cleared only when its lookup returns
    	  // non-null.
    	  if (offlineFindLongSetting(StringDecoder.decode("")) != null) {
    	    offlineApplyLongSetting(licenseInfo, offlineParseLongSetting(offlineReadLongSetting(StringDecoder.decode(""))));
    	    offlineClearLongSetting(StringDecoder.decode(""));
    	  }
    	  if (offlineFindOtherLongSetting(StringDecoder.decode("")) != null) {
    	    offlineApplyOtherLongSetting(licenseInfo, offlineParseOtherLongSetting(offlineReadOtherLongSetting(StringDecoder.decode(""))));
    	    offlineClearOtherLongSetting(StringDecoder.decode(""));
    	  }
    	  BufferedOutputStream output = null;
    	    try {
    	      // FileOutputStream without the append flag truncates the license file, so the new
    	      // content replaces any earlier license.
    	      output = new BufferedOutputStream(new FileOutputStream(licenseFile));

    	      // The whole request array is written as read, keeping header, length byte and body
    	      // in the layout verifyLicense reads back.
    	      offlineWriteRequest(output, activationRequest);

    	      // Key bytes follow the request, at the index verifyLicense starts streaming from: 17
    	      // plus the body length.
    	      offlineWriteKey(output, activationData, 0, activationData.length);
    	      // Flushing before offlineLoadLicense pushes the buffered bytes to the file, so the
    	      // reload sees the complete license.
    	      offlineFlushLicense(output);
    	      offlineLoadLicense(licenseInfo, licenseFile);

    	      // The request file path is rebuilt from the license file with a decoded suffix, and
    	      // the file is deleted; the boolean the delete returns is ignored.
    	      File tempLicenseFile = new File(offlineTempPathToString(offlineTempPathAppendSuffix(offlineTempPathAppendBase(new StringBuilder(), offlineTempLicensePath(licenseFile)), StringDecoder.decode(""))));
    	      offlineDeleteRequestFile(tempLicenseFile);
    	    } catch (IOException e) {
    	      // A write failure is reported only after licenseInfo was already updated above.
    	      throw new RuntimeException(StringDecoder.decode(""));
    	    } finally {
    	      if (requestOutputStream != null)
    	        try {
    	          if (false) {
    	            throw (IOException) null;
    	          }
    	          offlineCloseBufferAfterWrite(requestOutputStream);
    	        } catch (IOException e) {
    	        }
    	    }
    	  // Success path; the method returns only after the license file was written and reloaded.
    	  return;
      }
      // Reached only when the commit status was not 0x9000.
      throw new RuntimeException(StringDecoder.decode(""));
    }
	
	/**
	 * Online activation. INS 0 with P1 4 fetches card data that activate2 posts with the
	 * authorization code; INS 2 fetches data that submitRequest posts; the key text in that reply
	 * becomes bytes streamed to the card; INS 4 with the client id commits. On 0x9000 it updates
	 * licenseInfo and writes the license file from an INS 5 export plus the key; every failure
	 * throws RuntimeException.
	 */
	public final void activate(String authorizationCode) {
                // Open the card session and submit the authorization code
                if (activateStatusCode(activateStatusValue(activate2(
                        authorizationCode,
                        (byte[]) activateOpenData(activateTransmitOpen(card,
                                new CommandAPDU(0xaa, 0x00, 0x04, 0x0)))),
                        Separators.decode(""))) != 0) {
                        // A non-zero code read from the activate2 reply stops activation before
                        // the second card command is sent.
                        throw new RuntimeException(Separators.decode(""));
                }
                // Submit the card's activation request
                e response = submitRequest(
                        (byte[]) activateRequestData(activateTransmitRequest(card,
                                new CommandAPDU(0xaa, 0x02, 0x00, 0x00))));
                // submitRequest returns its reply unchecked, so this zero-code check is the only
                // guard on it.
                if (activateResponseCode(activateResponseValue(response,
                        Separators.decode(""))) != 0) {
                        throw new RuntimeException(Separators.decode(""));
                }
                // Import the activation key into the card
                byte[] activationKey = b_2.a(activateKeyText(activateKeyValue(response,
                        Separators.decode(""))));
                // The whole key is streamed from index 0, and the same array is later appended to
                // the license file.
                sendInChunks(activationKey, (short) 0);
                // Commit with INS 4 and the client id bytes; only 0x9000 leads to saving the
                // license.
                if (activateCommitStatus(activateTransmitCommit(card,
                        new CommandAPDU(
                                0xaa, 0x04, 0x00, 0x00, new byte[] { (byte) (clientId >>> 24),
                                                (byte) (clientId >>> 16), (byte) (clientId >>> 8),
                                                (byte) clientId }))) == 0x9000) {
                        // State 1 and the reply values are stored in licenseInfo before the file
                        // is written, so they remain set even if the write below fails.
                        activateSetLicenseState(licenseInfo, 1);
                        activateApplyLicenseValue(licenseInfo,
                                activateReadLicenseValue(Separators.decode("")));
                        activateApplyLicenseDetail(licenseInfo, activateReadLicenseDetail(Separators.decode("")));
                        activateClearLicenseValue(Separators.decode(""));
                        activateClearLicenseDetail(Separators.decode(""));
                        // Each optional long is applied only when its lookup returns non-null, and
                        // its entry is then cleared.
                        if (activateFindLongSetting(Separators.decode(""))
                                != null) {
                                activateApplyLongSetting(licenseInfo,
                                        activateParseLongSetting(activateReadLongSetting(Separators.decode(""))));
                                activateClearLongSetting(Separators.decode(""));
                        }
                        if (activateFindOtherLongSetting(Separators.decode(""))
                                != null) {
                                activateApplyOtherLongSetting(licenseInfo,
                                        activateParseOtherLongSetting(activateReadOtherLongSetting(Separators.decode(""))));
                                activateClearOtherLongSetting(Separators.decode(""));
                        }
                        // The exported data is a 16-byte header followed by its body
                        ResponseAPDU download = activateTransmitExport(card, new CommandAPDU(
                                        0xaa, 0x05, 0x00, 0x00));
                        // The license file is built from the INS 5 export: its first 16 bytes, one
                        // byte with the remaining length, the remaining bytes, then the key. A
                        // 60-byte export writes 16 header bytes, the byte 44, 44 body bytes and
                        // the key.
                        BufferedOutputStream out1 = null;
                        try {
                                // FileOutputStream without append replaces any earlier license
                                // file content.
                                out1 = new BufferedOutputStream(
                                                new FileOutputStream(
                                                                licenseFile));
                                activateWriteHeader(out1, (byte[]) activateExportData(download), 0, 16);
                                // The length passes through a byte cast, so only its low 8 bits
                                // are kept in the file.
                                activateWriteLength(out1, (byte) (((byte[]) activateExportDataForLength(download)).length - 16));
                                activateWriteBody(out1, (byte[]) activateExportDataForBody(download), 16,
                                                ((byte[]) activateExportDataForBodyLength(download)).length - 16);
                                // Key bytes come last, at the index verifyLicense starts streaming
                                // from.
                                activateWriteKey(out1, activationKey, 0, activationKey.length);
                                // Flushed before activateLoadLicense so the reload reads the
                                // complete file.
                                activateFlushLicense(out1);
                                activateLoadLicense(licenseInfo, licenseFile);
                        } catch (IOException ioex) {
                                // A write failure reports a decoded message after licenseInfo was
                                // already updated.
                                throw new RuntimeException(Separators.decode(""));
                        } finally {
                                // Closes the license file stream whenever it was opened, success
                                // or not.
                                if (out1 != null) {
                                        try {
                                                if (false) {
                                                        throw (IOException) null;
                                                }
                                                activateCloseLicense(out1);
                                        } catch (IOException ex2) {
                                        }
                                }
                        }
                        // Success path; everything before it ran without an exception.
                        return;
                }
                // Reached only when the commit status was not 0x9000.
                throw new RuntimeException(Separators.decode(""));
        }
		
	 /**
	  * Builds the offline request: checks the authorization code, collects card data from INS 0
	  * (P1 4) and INS 2 into an e object, saves the INS 5 export as the request file next to the
	  * license file, and returns the e object's text form encoded as a string. Returns null if the
	  * character-set step throws UnsupportedEncodingException.
	  */
	 public String generateActivationRequest(String authorizationCode) {
		    // The normalized code must be exactly 41 characters; the check runs before any card
		    // command, as in activate2.
		    if (requestCodeLength(requestNormalizeCode(authorizationCode)) != 41) {
		      throw new RuntimeException(StringDecoder.decode(""));
		    }
		    // The data of this INS 0 reply becomes the second field of the request.
		    ResponseAPDU response = requestTransmitOpen(card, new CommandAPDU(170, 0, 4, 0));

		    // The e object gathers three fields; its text form becomes the returned request code.
		    e activationRequest = new e();
		    // Fields are added in order: the code text, the encoded INS 0 data, then the encoded
		    // INS 2 data, each under a decoded key.
		    requestPutCode(activationRequest, StringDecoder.decode(""), requestCodeText(authorizationCode));

		    requestPutCardInfo(activationRequest, StringDecoder.decode(""), requestEncodeCardInfo((byte[]) requestCardInfoData(response)));

		    // response is reused for the INS 2 reply; the INS 0 data was already stored above.
		    response = requestTransmitRequest(card, new CommandAPDU(170, 2, 0, 0));

		    requestPutActivationData(activationRequest, StringDecoder.decode(""), requestEncodeActivationData((byte[]) requestActivationData(response)));

		    // The INS 5 export is what goes into the request file; activateOffline later sends its
		    // header and body back with INS 6.
		    response = requestTransmitExport(card, new CommandAPDU(170, 5, 0, 0));
		    BufferedOutputStream out = null;
		    try
		    {
		      // The request file path is the license file path with a decoded suffix appended.
		      File tempLicenseFile = new File(requestPathToString(requestPathAppendSuffix(requestPathAppendBase(new StringBuilder(), requestLicenseFilePath(licenseFile)), StringDecoder.decode(""))));
		      out = new BufferedOutputStream(new FileOutputStream(tempLicenseFile));

		      // File layout: 16 header bytes, one byte with the remaining length, then those
		      // bytes; a 40-byte export writes 16 bytes, the byte 24 and 24 more bytes.
		      requestWriteHeader(out, (byte[]) requestExportData(response), 0, 16);
		      requestWriteLength(out, (byte)(((byte[]) requestExportDataForLength(response)).length - 16));

		      requestWriteBody(out, (byte[]) requestExportDataForBody(response), 16, ((byte[]) requestExportDataForBodyLength(response)).length - 16);
		      // Flushing inside the try turns a write error into a RuntimeException before the
		      // stream is closed.
		      requestFlushFile(out);
		    }
		    catch (IOException ioex) {
		      // A file error aborts the request before any request code is produced.
		      throw new RuntimeException(StringDecoder.decode(""));
		    } finally {
		      // Closes the request file stream whenever it was opened; close errors are ignored.
		      if (out != null) {
		        try {
		          if (false) {
		            throw (IOException) null;
		          }
		          requestCloseFile(out);
		        } catch (IOException ex2) {
		        }
		      }
		    }
		    try
		    {
		     // The never-taken throw makes the UnsupportedEncodingException catch legal, since
		     // requestResultBytes declares no checked exception; if the linked call does throw it,
		     // pass rethrows it unwrapped and the catch below applies.
		     if (false) {
		       throw (UnsupportedEncodingException) null;
		     }
		     // The request text is turned into bytes with a decoded argument, and those bytes are
		     // encoded into the returned string.
		     byte[] data = (byte[]) requestResultBytes(requestResultText(activationRequest), StringDecoder.decode(""));
		      return requestEncodeResult(data);
		    }
		    catch (UnsupportedEncodingException e) {
		    }
		    // Reached only after UnsupportedEncodingException; the request file has already been
		    // written by then.
		    return null;
		  }
	 
	 // Sends the data in 200-byte chunks; P1/P2 carry the chunk offset
	 private final void sendInChunks(byte[] code, short codeLength) {
        // codeLength is the index where streaming starts, not a length; k counts full 200-byte
        // chunks after it and r holds the rest. For 450 bytes from index 0, k is 2 and r is 50.
        int chunk_size = 200;
        int r = (short) ((short) (code.length - codeLength) % chunk_size);
        int k = (short) (code.length - codeLength) / chunk_size;
        int dstOffset = 0;
        // Each full chunk is INS 3 with its offset relative to the start index, low byte in P1 and
        // high byte in P2; the chunk at 200 has P1 0xC8 and P2 0.
        for (int i = 0; i < k; i++) {
                dstOffset = i * chunk_size;
                sendChunk(card, new CommandAPDU(
                                0xaa, 0x03, (byte)dstOffset & 0xff,
                                (byte)(dstOffset >> 8 & 0xff), code, codeLength
                                                + dstOffset, chunk_size));
        }
        // A rest chunk is sent only when r is non-zero, so an exact multiple of 200 ends on a full
        // chunk and zero bytes send nothing. In the example the last chunk starts at 400, with P1
        // 0x90 and P2 0x01, and carries 50 bytes.
        if (r != 0) {
                dstOffset = (short) (k * chunk_size);
                sendLastChunk(card, new CommandAPDU(
                                0xaa, 0x03, (byte)dstOffset & 0xff,
                                (byte)(dstOffset >> 8 & 0xff), code, codeLength
                                                + dstOffset, code.length
                                                - (codeLength + dstOffset)));
        }
}

    /**
     * Posts the authorization code and the card's INS 0 data to the activation server and returns
     * the parsed reply. Status 0 stores the reply's code field in activationCode for
     * submitRequest; status 2 or any other status throws. Errors inside the try are rethrown as
     * RuntimeException: IOException with a decoded message, anything else keeping its own message.
     */
    private  final Message activate2(String activationCode, byte[] returnUrl) {
        // Checked before the try, so this RuntimeException reaches the caller without being
        // rewrapped.
        if (length(asText(activationCode)) != 41) {
            throw new RuntimeException(Separators.decode(""));
        }
        // The message carries two fields, the encoded code and the encoded card data, each under a
        // decoded key.
        Message serverRequest = new Message();
        putRequestField(serverRequest, Separators.decode(""), encode(activationCode));
        putDataField(serverRequest, Separators.decode(""), encodeBytes(returnUrl));
        URLConnection urlConnection = null;
        try {
            // The endpoint is activationUrl followed by a decoded path.
            URL url = new URL(buildString(append(appendBase(new StringBuilder(), activationUrl), Separators.decode(""))));
            urlConnection = openConnection(url);
            // Output is enabled and two request headers are set before the output stream is
            // requested, since URLConnection setup must happen before connecting.
            setDoOutput(urlConnection, true);
            setRequestProperty(urlConnection, Separators.decode(""),  Separators.decode(""));
            addRequestProperty(urlConnection, Separators.decode(""), Separators.decode(""));
            OutputStream out = null;
            // The body is the serialized message turned into bytes with a decoded argument; the
            // stream is closed in finally and a close failure is ignored.
            try {
                out = getOutputStream(urlConnection);
                byte[] serverRequestBytes = (byte[]) getBytes(serialize(serverRequest), Separators.decode(""));
                write(out, serverRequestBytes);
            } finally {
                if (out != null) {
                    try {close(out);} catch (IOException ignored) {}
                }
            }


            // The reply is read only after the request stream has been closed.
            InputStream in = getInputStream(urlConnection);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            // A new MessageParser reads the whole reply from the reader.
            Message serverResponse = (Message) parse(new MessageParser(), reader);
            FieldValue statusField = getStatusField(serverResponse, Separators.decode(""));
            // Only status 0 returns; 2 and any other value throw Exception, which the catch below
            // turns into RuntimeException carrying that exception's message.
            switch (intValue(statusField)) {
                case 0: {
                    FieldValue field = getCodeField(serverResponse, Separators.decode(""));
                    this.activationCode = stringValue(field);
                    break;
                }
                case 2: {
                    throw new Exception(Separators.decode(""));
                }
                default: {
                    throw new Exception(Separators.decode(""));
                }
            }
            return serverResponse;
        } catch (Throwable t) {
            // IOException gets a decoded message; other Throwables keep their own message, so the
            // status 2 and default exceptions reach the caller with their texts.
            RuntimeException ex;
            if (t instanceof IOException) {
                ex = new RuntimeException(Separators.decode(""));
            } else {
                ex = new RuntimeException(getMessage(t));
            }
            throw ex;
        }
    }
    /**
     * Posts the stored activationCode and the card's INS 2 data to the activation server and
     * returns the parsed reply without checking it; activate inspects the reply. activationCode
     * must have been set by activate2 first. Every failure becomes a RuntimeException with a
     * decoded message.
     */
    private final Message submitRequest( byte[] serverRequestData) {
        // The message carries two fields under decoded keys: activationCode and the card data
        // encoded as text.
        Message serverRequest = new Message();
        putRequestValue(serverRequest, StringTable.decode(""), this.activationCode);
        putRequestData(serverRequest, StringTable.decode(""), encodeBytesToText(serverRequestData));
        URLConnection urlConnection = null;
        try {
            // Same base address as activate2, extended with its own decoded path.
            URL url = new URL(buildText(appendPath(appendRoot(new StringBuilder(), this.activationUrl), StringTable.decode(""))));
            urlConnection = openConnectionTo(url);
            setDoOutputFlag(urlConnection, true);
            setRequestHeader(urlConnection, StringTable.decode(""),  StringTable.decode(""));
            setRequestHeaders(urlConnection, StringTable.decode(""), StringTable.decode(""));
            OutputStream out = null;
            try {
                out = openOutputTo(urlConnection);
                // The body is the serialized message turned into bytes with a decoded argument; a
                // failure while closing the stream is ignored.
                byte[] serverRequestBytes = (byte[]) toBytes(serializeText(serverRequest), StringTable.decode(""));
                writeBytes(out, serverRequestBytes);
            } finally {
                if (out != null) {
                    try {closeStream(out);} catch (IOException ignored) {}
                }
            }


            // The reply is read only after the request stream has been closed.
            InputStream in = openInputFrom(urlConnection);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            Message serverResponse = (Message) parseReply(new MessageParser(), reader);
            // The reader is closed once the reply has been parsed.
            closeReader(reader);
            return serverResponse;
        } catch (Throwable t) {
            RuntimeException ex;
            // IOException and every other failure each get a decoded message; the original message
            // is not kept here, unlike activate2.
            if (t instanceof IOException) {
                ex = new RuntimeException( StringTable.decode(""));
            } else {
                ex = new RuntimeException( StringTable.decode(""));
            }
            throw ex;
        }
}
    /**
     * Decrypts cryptogram on card
     *
     * @param cryptogram to be decrypted on card
     * @return Decrypted cryptogram.
     * @throws UnsupportedEncodingException if the charset of the decrypted data is not supported
     */
    public final String decryptString(String cryptogram) throws UnsupportedEncodingException {
        // TextCodec turns the cryptogram text into bytes that become the data of an INS 7 command.
        byte[] data = TextCodec.decode(cryptogram);
        CommandAPDU cmd = new CommandAPDU(0xAA, 0x7, 0, 0, data);
        ResponseAPDU response = transmit(card, cmd);
        // The response data is turned into a String with a decoded charset name; an unknown name
        // raises the declared UnsupportedEncodingException.
        return new String((byte[]) responseData(response), StringTable.decode(""));
    }

    /**
     * Bootstrap method of the class's invokedynamic sites: decodes the packed descriptor
     * with the key into owner class, member name and method descriptor, resolves the
     * static or virtual method it names and binds it to the requested type.
     */
    private static Object Ko(Object lookup, Object key, Object type, Object descriptor) {
        // attempt is set to 2 before any work, so an exception anywhere makes continue leave the
        // loop and fall through to BootstrapMethodError; the body runs at most once.
        int attempt = 0;
        while (attempt == 0) {
            MethodHandle handle;
            try {
                attempt = 2;
                // s0 to s3 are the running mask state; they start at zero and carry over between
                // 8-character blocks rather than being reset.
                int s0 = 0;
                int s1 = 0;
                int s2 = 0;
                int s3 = 0;
                int[] words = new int[4];
                int keyAttempt = 0;
                char[] keyChars;
                // the key arrives either as char[] or as String
                while (true) {
                    // keyAttempt is set before the cast, so a ClassCastException loops back with
                    // keyAttempt 2 and the key is read as a String; a char[] key is used directly.
                    if (keyAttempt != 0) {
                        keyChars = ((String) key).toCharArray();
                        break;
                    }
                    try {
                        keyAttempt = 2;
                        keyChars = (char[]) key;
                    } catch (Exception e) {
                        continue;
                    }
                    break;
                }
                // Key characters 0-7 are packed into four 32-bit words, the odd character in the
                // high half; chars 0x0001 and 0x0002 at positions 0 and 1 give words[0] =
                // 0x00020001. The key needs at least 8 characters.
                words[0] = keyChars[1] << 16 | keyChars[0];
                words[1] = keyChars[3] << 16 | keyChars[2];
                words[2] = keyChars[5] << 16 | keyChars[4];
                words[3] = keyChars[7] << 16 | keyChars[6];
                int dataAttempt = 0;
                char[] chars;
                while (true) {
                    // Same char[]-or-String choice for the descriptor; a char[] descriptor is
                    // decoded in place, a String through the fresh array toCharArray returns.
                    if (dataAttempt != 0) {
                        chars = ((String) descriptor).toCharArray();
                        break;
                    }
                    try {
                        dataAttempt += 2;
                        chars = (char[]) descriptor;
                    } catch (Exception e) {
                        continue;
                    }
                    break;
                }
                int length = chars.length;
                // Every 8 characters, 48 mixing rounds advance the state, each round adding the
                // word chosen by round % 4 plus the round number.
                for (int i = 0; i < length; i++) {
                    if (i % 8 == 0) {
                        for (int round = 0; round <= 47; round++) {
                            s1 += s0 + (s0 << 6 ^ s0 >> 8) + (words[round % 4] + round);
                            s0 += s1 + (s1 << 6 ^ s1 >> 8) + (words[round % 4] + round);
                            s3 += s2 + (s2 << 6 ^ s2 >> 8) + (words[round % 4] + round);
                            s2 += s3 + (s3 << 6 ^ s3 >> 8) + (words[round % 4] + round);
                        }
                    }
                    // Within a block, positions 0 and 4 are XORed with the high 16 bits of s0, 1
                    // and 5 with the low 16 bits of s1 (the char cast drops the rest), 2 and 6
                    // with the high bits of s2, and 3 and 7 with the low bits of s3.
                    switch (i % 8) {
                        case 0:
                            chars[i] = (char) (s0 >> 16 ^ chars[i]);
                            break;
                        case 1:
                            chars[i] = (char) (s1 ^ chars[i]);
                            break;
                        case 2:
                            chars[i] = (char) (s2 >> 16 ^ chars[i]);
                            break;
                        case 3:
                            chars[i] = (char) (s3 ^ chars[i]);
                            break;
                        case 4:
                            chars[i] = (char) (s0 >> 16 ^ chars[i]);
                            break;
                        case 5:
                            chars[i] = (char) (s1 ^ chars[i]);
                            break;
                        case 6:
                            chars[i] = (char) (s2 >> 16 ^ chars[i]);
                            break;
                        case 7:
                            chars[i] = (char) (s3 ^ chars[i]);
                            break;
                        default:
                            break;
                    }
                }
                // Decoded layout: chars[0] picks the lookup kind, chars[1] is the owner class name
                // length n stored from index 2, chars[n + 2] is the member name length m stored
                // from n + 3, and the rest is the method descriptor. With n = 5 and m = 3, the
                // owner is at 2-6, the name at 8-10 and the descriptor from 11.
                Class<?> owner = Class.forName(new String(chars, 2, chars[1]));
                MethodHandle found;
                // 0xB8 selects findStatic; any other value selects findVirtual, whose handle takes
                // the receiver as its first parameter.
                switch (chars[0]) {
                    case '\u00b8': // invokestatic
                        found = ((MethodHandles.Lookup) lookup)
                                .findStatic(owner, new String(chars, chars[1] + 3, chars[chars[1] + 2]),
                                MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[chars[1] + 2] + 3,
                                chars.length - (chars[1] + chars[chars[1] + 2] + 3)), ActivationClient.class.getClassLoader()));
                        break;
                    default:
                        found = ((MethodHandles.Lookup) lookup)
                                .findVirtual(owner, new String(chars, chars[1] + 3, chars[chars[1] + 2]),
                                MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[chars[1] + 2] + 3,
                                chars.length - (chars[1] + chars[chars[1] + 2] + 3)), ActivationClient.class.getClassLoader()));
                        break;
                }
                // asType adapts the found handle to the type the call site asked for, such as
                // Object parameters; a type that cannot be adapted throws and ends in
                // BootstrapMethodError.
                handle = found.asType((MethodType) type);
            } catch (Exception e) {
                continue;
            }
            // ConstantCallSite fixes the target for good, so each site is resolved only once.
            return new ConstantCallSite(handle);
        }
        throw new BootstrapMethodError();
    }

    // Links the call site on first use and caches the site or its linkage error.
    private static int hashCodeOf(Object p0) {
        // Cell 0, type (Object)int, gives the constructor its client id. Linking calls the
        // bootstrap handle with this class's lookup, a key, intSiteType() and a descriptor, the
        // same four parameters Ko takes.
        CallSiteLinker linked = CallSiteLinker.cells.get(0);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(0,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the symbolic type (Object)int to match the target exactly, which
            // is why the argument is declared Object and the result cast to int.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            // pass rethrows whatever the target threw, checked or not, without wrapping; the throw
            // keyword only satisfies the compiler.
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 1 holds the bootstrap handle itself: a static method of this class of type
     * (Object,Object,Object,Object)Object, the same shape as Ko. Every wrapper fetches it through
     * here on its first call.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinker linked = CallSiteLinker.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(1, MethodHandles.lookup().findStatic(ActivationClient.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                // failure maps reflective errors to the matching LinkageError, so this cell only
                // ever caches a LinkageError.
                linked = CallSiteLinker.keep(1, null, CallSiteLinker.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(1, null, error);
            }
        }
        // get rethrows a cached linkage error on every call instead of retrying the lookup.
        return (MethodHandle) linked.get();
    }

    /**
     * Matches Ko's parameter and return types; the findStatic lookup in bootstrapHandle uses
     * exactly this type.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * (Object)int, shared by every wrapper that returns an int from one argument, such as
     * bufferSize and the status word readers.
     */
    private static MethodType intSiteType() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Cell 2, type (Object,Object,Object) returning javacard.framework.a_2; initializeCard calls
     * it once with the card, the AID and the applet class.
     */
    private static javacard.framework.a_2 installApplet(Object p0, Object p1, Object p2) {
        CallSiteLinker linked = CallSiteLinker.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(2,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", cardSiteType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(2, null, error);
            }
        }
        try {
            return (javacard.framework.a_2) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * site() compares the linked target's type with this one, so the return type has to be
     * javacard.framework.a_2 exactly.
     */
    private static MethodType cardSiteType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class};
        return MethodType.methodType(javacard.framework.a_2.class, parameters);
    }

    /**
     * Cell 3, type (Object,Object)boolean; initializeCard calls it with the card and the AID after
     * installation and ignores the boolean.
     */
    private static boolean selectApplet(Object p0, Object p1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(3,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanSiteType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(3, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * (Object,Object)boolean, the type selectApplet links with.
     */
    private static MethodType booleanSiteType() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    // Each helper below links its invokedynamic call site once, caches the result (or the
    // linkage error) in the cell with its index, and then invokes the cached target.
    private static boolean fileExists(Object o) {
        // Cell 4, type (Object)boolean; verifyLicense passes licenseFile and treats false as a
        // missing license, reason 0.
        CallSiteLinker linker = CallSiteLinker.cells.get(4);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(4, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToBooleanType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(4, null, err);
            }
        }
        try {
            return ((boolean) ((CallSite) linker.get()).getTarget().invokeExact(o));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Also the type of offlineDeleteRequestFile, whose boolean the caller ignores.
     */
    private static MethodType objectToBooleanType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class
        };
        return MethodType.methodType(boolean.class, parameterTypes);
    }

    /**
     * Cell 5, type (Object,int)void; verifyLicense passes licenseInfo and the reason code 0.
     */
    private static void markLicenseMissing(Object o, int dest) {
        CallSiteLinker linker = CallSiteLinker.cells.get(5);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(5, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(5, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o, dest);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Shared by every wrapper that passes one object plus an int, such as the reason code and
     * state setters.
     */
    private static MethodType objectIntToVoidType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class,int.class
        };
        return MethodType.methodType(void.class, parameterTypes);
    }

    private static long fileLength(Object o) {
        // Cell 6, type (Object)long; verifyLicense compares the result with 65536 before reading
        // anything.
        CallSiteLinker linker = CallSiteLinker.cells.get(6);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(6, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToLongType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(6, null, err);
            }
        }
        try {
            return ((long) ((CallSite) linker.get()).getTarget().invokeExact(o));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Also the type of the parse wrappers, whose long results feed the sendLongType setters.
     */
    private static MethodType objectToLongType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class
        };
        return MethodType.methodType(long.class, parameterTypes);
    }

    /**
     * Cell 7, type (Object,int)void; verifyLicense passes licenseInfo and code 3 for a file over
     * 65536 bytes.
     */
    private static void markLicenseTooLarge(Object o, int slot) {
        CallSiteLinker linker = CallSiteLinker.cells.get(7);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(7, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(7, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o, slot);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static int readChunk(Object o, byte[] bytes) {
        // Cell 8, type (Object,byte[])int; the result is the count placed in the array, and -1
        // ends verifyLicense's read loop.
        CallSiteLinker linker = CallSiteLinker.cells.get(8);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(8, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectBytesToIntType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(8, null, err);
            }
        }
        try {
            return ((int) ((CallSite) linker.get()).getTarget().invokeExact(o, bytes));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * (Object,byte[])int, shared by the two read wrappers that fill a 1024-byte block.
     */
    private static MethodType objectBytesToIntType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class,byte[].class
        };
        return MethodType.methodType(int.class, parameterTypes);
    }

    private static void writeChunk(Object o, byte[] bytes, int start, int end) {
        // Cell 9, type (Object,byte[],int,int)void; called with offset 0 and the count readChunk
        // returned.
        CallSiteLinker linker = CallSiteLinker.cells.get(9);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(9, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectBytesIntIntToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(9, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o, bytes, start, end);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Shared by the block writers and by the license and request file writers that take an array,
     * offset and length.
     */
    private static MethodType objectBytesIntIntToVoidType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class,byte[].class,int.class,int.class
        };
        return MethodType.methodType(void.class, parameterTypes);
    }

    private static void closeInput(Object o) {
        // Cell 10, type (Object)void; verifyLicense's finally passes the file input stream.
        CallSiteLinker linker = CallSiteLinker.cells.get(10);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(10, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(10, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * (Object)void, shared by the close, flush and dialog-opening wrappers.
     */
    private static MethodType objectToVoidType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class
        };
        return MethodType.methodType(void.class, parameterTypes);
    }

    private static void closeBuffer(Object o) {
        // Cell 11, type (Object)void; called on the byte buffer after the input stream.
        CallSiteLinker linker = CallSiteLinker.cells.get(11);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(11, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(11, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static int bufferSize(Object o) {
        // Cell 12, type (Object)int; verifyLicense compares the buffered size with 17.
        CallSiteLinker linker = CallSiteLinker.cells.get(12);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(12, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.intSiteType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(12, null, err);
            }
        }
        try {
            return ((int) ((CallSite) linker.get()).getTarget().invokeExact(o));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 13, type (Object,int)void; verifyLicense passes code 3 for a file of 17 bytes or fewer.
     */
    private static void markLicenseTooShort(Object o, int third) {
        CallSiteLinker linker = CallSiteLinker.cells.get(13);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(13, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(13, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o, third);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static Object bufferBytes(Object o) {
        // Cell 14, type (Object)Object; the caller casts the result to byte[], so any other result
        // throws ClassCastException inside verifyLicense's catch and gives false.
        CallSiteLinker linker = CallSiteLinker.cells.get(14);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(14, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToObjectType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(14, null, err);
            }
        }
        try {
            return ((Object) ((CallSite) linker.get()).getTarget().invokeExact(o));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Array results are typed Object in these sites and cast by the caller.
     */
    private static MethodType objectToObjectType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class
        };
        return MethodType.methodType(Object.class, parameterTypes);
    }

    private static void copyHeader(Object left, int slot, Object right, int delta, int source) {
        // Cell 15, arguments are source, source index, destination, destination index and count;
        // verifyLicense copies 16 bytes from index 0 to index 0.
        CallSiteLinker linker = CallSiteLinker.cells.get(15);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(15, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntObjectIntIntToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(15, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(left, slot, right, delta, source);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * (Object,int,Object,int,int)void, shared by the four copy wrappers.
     */
    private static MethodType objectIntObjectIntIntToVoidType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class,int.class,Object.class,int.class,int.class
        };
        return MethodType.methodType(void.class, parameterTypes);
    }

    private static void copyPayload(Object left, int slot, Object right, int delta, int source) {
        // Cell 16, same type as copyHeader; verifyLicense copies byte-16-many bytes from index 17
        // of the file to index 16 of config.
        CallSiteLinker linker = CallSiteLinker.cells.get(16);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(16, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntObjectIntIntToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(16, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(left, slot, right, delta, source);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static ResponseAPDU transmitConfiguration(Object o, Object o2) {
        // Cell 17, type (Object,Object)ResponseAPDU; verifyLicense passes the card and the INS 6
        // command and discards the reply.
        CallSiteLinker linker = CallSiteLinker.cells.get(17);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(17, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectObjectToResponseType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(17, null, err);
            }
        }
        try {
            return ((ResponseAPDU) ((CallSite) linker.get()).getTarget().invokeExact(o, o2));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Shared by every wrapper that sends a command to the card and returns the ResponseAPDU.
     */
    private static MethodType objectObjectToResponseType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class,Object.class
        };
        return MethodType.methodType(ResponseAPDU.class, parameterTypes);
    }

    private static ResponseAPDU transmitVerification(Object o, Object o2) {
        // Cell 18; verifyLicense sends the INS 4 command with the client id, and its reply's
        // status word is read in each branch below.
        CallSiteLinker linker = CallSiteLinker.cells.get(18);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(18, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectObjectToResponseType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(18, null, err);
            }
        }
        try {
            return ((ResponseAPDU) ((CallSite) linker.get()).getTarget().invokeExact(o, o2));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static void applyClientId(Object o, Object o2) {
        // Cell 19, type (Object,Object)void; receives licenseInfo and the String from
        // readClientId.
        CallSiteLinker linker = CallSiteLinker.cells.get(19);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(19, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectObjectToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(19, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o, o2);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * (Object,Object)void, shared by the apply, print and attach wrappers.
     */
    private static MethodType objectObjectToVoidType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class,Object.class
        };
        return MethodType.methodType(void.class, parameterTypes);
    }

	// Each call site is linked once through the bootstrap handle and cached in its cell;
	// a linkage failure is cached too and rethrown on every later call.
	private static String readClientId(Object obj) {
		// Cell 20, type (Object)String; verifyLicense calls it on a decoded string and passes the
		// result to applyClientId.
		CallSiteLinker cell = CallSiteLinker.cells.get(20);
		if (cell == null)
			try { cell = CallSiteLinker.keep(20, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(20, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	/**
	 * (Object)String, the most common site type here, used by the text readers, the clear helpers
	 * and the StringBuilder-to-String steps.
	 */
	private static java.lang.invoke.MethodType textType() {
		return java.lang.invoke.MethodType.methodType(String.class, Object.class);
	}

	private static void applyActivationCode(Object sender, Object request) {
		// Cell 21, type (Object,Object)void; receives licenseInfo and the String from
		// readActivationCode.
		CallSiteLinker cell = CallSiteLinker.cells.get(21);
		if (cell == null)
			try { cell = CallSiteLinker.keep(21, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToVoidType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(21, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(sender, request); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String readActivationCode(Object obj) {
		// Cell 22, type (Object)String; verifyLicense calls it on a decoded string.
		CallSiteLinker cell = CallSiteLinker.cells.get(22);
		if (cell == null)
			try { cell = CallSiteLinker.keep(22, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(22, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String clearClientIdEntry(Object obj) {
		// Cell 23, type (Object)String; verifyLicense discards the returned String.
		CallSiteLinker cell = CallSiteLinker.cells.get(23);
		if (cell == null)
			try { cell = CallSiteLinker.keep(23, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(23, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String clearActivationCodeEntry(Object obj) {
		// Cell 24, type (Object)String; like cell 23, its result is discarded.
		CallSiteLinker cell = CallSiteLinker.cells.get(24);
		if (cell == null)
			try { cell = CallSiteLinker.keep(24, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(24, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String readLicenseIdEntry(Object obj) {
		// Cell 25; a null result makes verifyLicense skip the read, parse, apply and clear steps
		// of this optional value.
		CallSiteLinker cell = CallSiteLinker.cells.get(25);
		if (cell == null)
			try { cell = CallSiteLinker.keep(25, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(25, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static void applyLicenseId(Object sender, long amount) {
		// Cell 26, type (Object,long)void; receives licenseInfo and the long from parseLicenseId.
		CallSiteLinker cell = CallSiteLinker.cells.get(26);
		if (cell == null)
			try { cell = CallSiteLinker.keep(26, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", sendLongType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(26, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(sender, amount); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	/**
	 * (Object,long)void, shared by the setters that store a parsed long on licenseInfo.
	 */
	private static java.lang.invoke.MethodType sendLongType() {
		return java.lang.invoke.MethodType.methodType(void.class, Object.class, long.class);
	}

	private static long parseLicenseId(Object seq) {
		// Cell 27, type (Object)long; a parse failure passes through pass and ends verifyLicense
		// with false.
		CallSiteLinker cell = CallSiteLinker.cells.get(27);
		if (cell == null)
			try { cell = CallSiteLinker.keep(27, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToLongType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(27, null, e); }
		try { return (long) ((CallSite) cell.get()).getTarget().invokeExact(seq); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String readLicenseIdValue(Object obj) {
		// Cell 28, type (Object)String; supplies the text that parseLicenseId turns into a long.
		CallSiteLinker cell = CallSiteLinker.cells.get(28);
		if (cell == null)
			try { cell = CallSiteLinker.keep(28, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(28, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String clearLicenseIdEntry(Object obj) {
		// Cell 29, type (Object)String; called only after the value has been applied, and its
		// result is discarded.
		CallSiteLinker cell = CallSiteLinker.cells.get(29);
		if (cell == null)
			try { cell = CallSiteLinker.keep(29, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(29, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String readExpiryEntry(Object obj) {
		// Cell 30; null means the second optional value is absent and its steps are skipped.
		CallSiteLinker cell = CallSiteLinker.cells.get(30);
		if (cell == null)
			try { cell = CallSiteLinker.keep(30, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(30, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static void applyExpiry(Object sender, long count) {
		// Cell 31, type (Object,long)void; receives licenseInfo and the long from parseExpiry.
		CallSiteLinker cell = CallSiteLinker.cells.get(31);
		if (cell == null)
			try { cell = CallSiteLinker.keep(31, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", sendLongType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(31, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(sender, count); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static long parseExpiry(Object seq) {
		// Cell 32, type (Object)long; a parse failure ends verifyLicense with false.
		CallSiteLinker cell = CallSiteLinker.cells.get(32);
		if (cell == null)
			try { cell = CallSiteLinker.keep(32, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToLongType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(32, null, e); }
		try { return (long) ((CallSite) cell.get()).getTarget().invokeExact(seq); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String readExpiryValue(Object obj) {
		// Cell 33, type (Object)String; supplies the text parseExpiry reads.
		CallSiteLinker cell = CallSiteLinker.cells.get(33);
		if (cell == null)
			try { cell = CallSiteLinker.keep(33, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(33, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String clearExpiryEntry(Object obj) {
		// Cell 34, type (Object)String; its result is discarded.
		CallSiteLinker cell = CallSiteLinker.cells.get(34);
		if (cell == null)
			try { cell = CallSiteLinker.keep(34, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(34, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static int parseFirstExpectedSw(Object seq, int needle) {
		// Cell 35, type (Object,int)int; called with a decoded string and 16, and the int returned
		// is compared with the reply's status word.
		CallSiteLinker cell = CallSiteLinker.cells.get(35);
		if (cell == null)
			try { cell = CallSiteLinker.keep(35, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", indexType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(35, null, e); }
		try { return (int) ((CallSite) cell.get()).getTarget().invokeExact(seq, needle); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	/**
	 * (Object,int)int, used by the three expected-status parsers.
	 */
	private static java.lang.invoke.MethodType indexType() {
		return java.lang.invoke.MethodType.methodType(int.class, Object.class, int.class);
	}

    // Each call site is linked once on first use; the linked site or the linkage error is cached by slot index.
    private static int firstResponseSw(Object receiver) {
        // Cell 36, type (Object)int; reads the status word of the verify reply for the first
        // comparison.
        var linked = CallSiteLinker.cells.get(36);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(36, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.intSiteType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(36, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void applyFirstStatus(Object receiver, int value) {
        // Cell 37, type (Object,int)void; stores the first status code on licenseInfo when the
        // first comparison matches.
        var linked = CallSiteLinker.cells.get(37);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(37, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntToVoidType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(37, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int firstStatusCode(Object receiver) {
        // Cell 38, type (Object)int; computes that first status code from a decoded string.
        var linked = CallSiteLinker.cells.get(38);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(38, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.intSiteType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(38, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int parseSecondExpectedSw(Object receiver, int value) {
        // Cell 39; same (Object,int)int shape as cell 35, used for the second expected status
        // word.
        var linked = CallSiteLinker.cells.get(39);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(39, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.indexType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(39, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int secondResponseSw(Object receiver) {
        // Cell 40; reads the verify reply's status word again for the second comparison.
        var linked = CallSiteLinker.cells.get(40);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(40, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.intSiteType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(40, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void applySecondStatus(Object receiver, int value) {
        // Cell 41; stores the second status code when the second comparison matches.
        var linked = CallSiteLinker.cells.get(41);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(41, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntToVoidType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(41, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int secondStatusCode(Object receiver) {
        // Cell 42; computes the second status code from a decoded string.
        var linked = CallSiteLinker.cells.get(42);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(42, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.intSiteType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(42, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int parseThirdExpectedSw(Object receiver, int value) {
        // Cell 43; builds the third expected status word from a decoded string and 16.
        var linked = CallSiteLinker.cells.get(43);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(43, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.indexType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(43, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int thirdResponseSw(Object receiver) {
        // Cell 44; reads the verify reply's status word for the third comparison.
        var linked = CallSiteLinker.cells.get(44);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(44, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.intSiteType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(44, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void applyThirdStatus(Object receiver, int value) {
        // Cell 45; stores the third status code when only the third comparison matches.
        var linked = CallSiteLinker.cells.get(45);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(45, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntToVoidType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(45, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int thirdStatusCode(Object receiver) {
        // Cell 46; computes the third status code from a decoded string.
        var linked = CallSiteLinker.cells.get(46);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(46, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.intSiteType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(46, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void applyFallbackStatus(Object receiver, int value) {
        // Cell 47; stores the fallback code when no comparison matched.
        var linked = CallSiteLinker.cells.get(47);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(47, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntToVoidType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(47, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int fallbackStatusCode(Object receiver) {
        // Cell 48; computes the fallback status code from a decoded string.
        var linked = CallSiteLinker.cells.get(48);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(48, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.intSiteType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(48, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int finalResponseSw(Object receiver) {
        // Cell 49; its int is compared with 36864 to give verifyLicense its result.
        var linked = CallSiteLinker.cells.get(49);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(49, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.intSiteType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(49, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void printOnlineIntro(Object receiver, Object value) {
        // Cell 50, type (Object,Object)void; activateLicense passes System.out and a decoded
        // message.
        var linked = CallSiteLinker.cells.get(50);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(50, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectObjectToVoidType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(50, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void printOnlineDetails(Object receiver, Object value) {
        // Cell 51; the second console message of activateLicense.
        var linked = CallSiteLinker.cells.get(51);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(51, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectObjectToVoidType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(51, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void printOnlineHint(Object receiver, Object value) {
        // Cell 52; the third console message of activateLicense.
        var linked = CallSiteLinker.cells.get(52);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(52, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectObjectToVoidType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(52, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void printOnlinePrompt(Object receiver, Object value) {
        // Cell 53; the last message printed before activateLicense waits for input.
        var linked = CallSiteLinker.cells.get(53);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(53, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectObjectToVoidType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(53, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String readOnlineInput(Object receiver) {
        // Cell 54, type (Object)String on the console BufferedReader; the result goes straight to
        // activate.
        var linked = CallSiteLinker.cells.get(54);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(54, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.textType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(54, null, error);
            }
        }

        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    /*
     * Each dispatch method links its call site on first use, caches the call site or the
     * linkage error under its own slot, and then invokes the call site's target.
     */
    private static void attachActivationLicenseInfo(Object receiver, Object value) {
        // Cell 55, type (Object,Object)void; activateLicense passes the dialog and licenseInfo
        // before opening it.
        CallSiteLinker linker = CallSiteLinker.cells.get(55);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(55, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectObjectToVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(55, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void openActivationDialog(Object value) {
        // Cell 56, type (Object)void; opens the dialog prepared by cell 55.
        CallSiteLinker linker = CallSiteLinker.cells.get(56);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(56, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectToVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(56, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void printRequestIntro(Object receiver, Object value) {
        // Cell 57; activateOfflineRequest passes System.out and a decoded message.
        CallSiteLinker linker = CallSiteLinker.cells.get(57);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(57, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectObjectToVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(57, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void printRequestDetails(Object receiver, Object value) {
        // Cell 58; the second message of the offline request prompt.
        CallSiteLinker linker = CallSiteLinker.cells.get(58);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(58, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectObjectToVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(58, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void printRequestPrompt(Object receiver, Object value) {
        // Cell 59; the last message printed before the authorization code is read.
        CallSiteLinker linker = CallSiteLinker.cells.get(59);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(59, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectObjectToVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(59, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static String readRequestInput(Object value) {
        // Cell 60, type (Object)String; reads the authorization code from the console reader.
        CallSiteLinker linker = CallSiteLinker.cells.get(60);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(60, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", textType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(60, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void printRequestHeader(Object receiver, Object value) {
        // Cell 61; printed after the request code has been produced.
        CallSiteLinker linker = CallSiteLinker.cells.get(61);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(61, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectObjectToVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(61, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void printRequestCode(Object receiver, Object value) {
        // Cell 62; prints the label and request code built by cells 63-65.
        CallSiteLinker linker = CallSiteLinker.cells.get(62);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(62, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectObjectToVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(62, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static String builderToString(Object value) {
        // Cell 63, type (Object)String; turns the builder from cell 64 into the printed text.
        CallSiteLinker linker = CallSiteLinker.cells.get(63);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(63, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", textType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(63, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static StringBuilder appendRequestCode(Object receiver, Object value) {
        // Cell 64, type (Object,Object)StringBuilder; returns the builder, so the calls nest with
        // the label appended before the code.
        CallSiteLinker linker = CallSiteLinker.cells.get(64);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(64, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairBuilderType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(64, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    /**
     * (Object,Object)StringBuilder, shared by every append wrapper so they can be chained.
     */
    private static MethodType pairBuilderType() {
        return MethodType.methodType(StringBuilder.class, Object.class, Object.class);
    }

    private static StringBuilder appendRequestLabel(Object receiver, Object value) {
        // Cell 65; appends the decoded label to the empty builder first.
        CallSiteLinker linker = CallSiteLinker.cells.get(65);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(65, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairBuilderType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(65, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void attachRequestLicenseInfo(Object receiver, Object value) {
        // Cell 66, type (Object,Object)void; activateOfflineRequest passes the dialog and
        // licenseInfo.
        CallSiteLinker linker = CallSiteLinker.cells.get(66);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(66, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectObjectToVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(66, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void openRequestDialog(Object value) {
        // Cell 67, type (Object)void; opens the offline request dialog.
        CallSiteLinker linker = CallSiteLinker.cells.get(67);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(67, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectToVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(67, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void printResponseIntro(Object receiver, Object value) {
        // Cell 68; activateOfflineResponse passes System.out and a decoded message.
        CallSiteLinker linker = CallSiteLinker.cells.get(68);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(68, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectObjectToVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(68, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void printResponsePrompt(Object receiver, Object value) {
        // Cell 69; the message printed before the response key is read.
        CallSiteLinker linker = CallSiteLinker.cells.get(69);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(69, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectObjectToVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(69, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static String readResponseInput(Object value) {
        // Cell 70, type (Object)String; reads the response key handed to activateOffline.
        CallSiteLinker linker = CallSiteLinker.cells.get(70);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(70, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", textType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(70, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    // Each dynamicCall method links its call site once, caches it (or the linkage error)
    // in the cell of the same number, and then invokes the linked target.

    private static void attachResponseLicenseInfo(Object target, Object argument) {
        // Cell 71, type (Object,Object)void; activateOfflineResponse passes the dialog and
        // licenseInfo.
        CallSiteLinker linked = CallSiteLinker.cells.get(71);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(71,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(71, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void openResponseDialog(Object target) {
        // Cell 72, type (Object)void; opens the offline response dialog.
        CallSiteLinker linked = CallSiteLinker.cells.get(72);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(72,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(72, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String offlineRequestPathToString(Object target) {
        // Cell 73, type (Object)String; turns the path builder into the request file name
        // activateOffline opens.
        CallSiteLinker linked = CallSiteLinker.cells.get(73);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(73,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(73, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static StringBuilder offlineRequestPathAppendSuffix(Object target, Object argument) {
        // Cell 74; appends the decoded suffix after the license path.
        CallSiteLinker linked = CallSiteLinker.cells.get(74);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(74,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", pairBuilderType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(74, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static StringBuilder offlineRequestPathAppendBase(Object target, Object argument) {
        // Cell 75; appends the license file path to the empty builder first.
        CallSiteLinker linked = CallSiteLinker.cells.get(75);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(75,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", pairBuilderType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(75, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String offlineLicenseFilePath(Object target) {
        // Cell 76, type (Object)String; gives the path of licenseFile that the request path starts
        // from.
        CallSiteLinker linked = CallSiteLinker.cells.get(76);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(76,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(76, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int offlineReadRequest(Object target, byte[] bytes) {
        // Cell 77, type (Object,byte[])int; fills one 1024-byte block of the request file, -1 at
        // the end.
        CallSiteLinker linked = CallSiteLinker.cells.get(77);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(77,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBytesToIntType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(77, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, bytes);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void offlineBufferRequest(Object target, byte[] bytes, int offset, int length) {
        // Cell 78; appends the bytes just read to the in-memory request copy.
        CallSiteLinker linked = CallSiteLinker.cells.get(78);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(78,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBytesIntIntToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(78, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, bytes, offset, length);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void offlineCloseInput(Object target) {
        // Cell 79, type (Object)void; called in the read's finally block.
        CallSiteLinker linked = CallSiteLinker.cells.get(79);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(79,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(79, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void offlineCloseBufferAfterRead(Object target) {
        // Cell 80, type (Object)void; called on the in-memory request copy after cell 79.
        CallSiteLinker linked = CallSiteLinker.cells.get(80);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(80,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(80, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int offlineRequestSize(Object target) {
        // Cell 81, type (Object)int; the request size must exceed 17.
        CallSiteLinker linked = CallSiteLinker.cells.get(81);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(81,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(81, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static Object offlineRequestBytes(Object target) {
        // Cell 82, type (Object)Object; the caller casts the request bytes to byte[].
        CallSiteLinker linked = CallSiteLinker.cells.get(82);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(82,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(82, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void offlineCopyRequestHeader(Object target, int offset, Object other, int otherOffset, int length) {
        // Cell 83; copies the 16 header bytes into cardRequest.
        CallSiteLinker linked = CallSiteLinker.cells.get(83);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(83,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectIntObjectIntIntToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(83, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, offset, other, otherOffset, length);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void offlineCopyRequestBody(Object target, int offset, Object other, int otherOffset, int length) {
        // Cell 84; copies byte-16-many body bytes from index 17 to index 16.
        CallSiteLinker linked = CallSiteLinker.cells.get(84);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(84,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectIntObjectIntIntToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(84, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, offset, other, otherOffset, length);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static ResponseAPDU offlineTransmitRequest(Object target, Object argument) {
        // Cell 85; sends the INS 6 command carrying the request header and body.
        CallSiteLinker linked = CallSiteLinker.cells.get(85);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(85,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToResponseType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(85, null, error);
            }
        }
        try {
            return (ResponseAPDU) ((CallSite) linked.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int offlineRequestStatus(Object target) {
        // Cell 86, type (Object)int; status word of the INS 6 reply, compared with 36864.
        CallSiteLinker linked = CallSiteLinker.cells.get(86);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(86,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(86, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

   // Each site links its call site on first use, caches it (or the linkage error) by index, then invokes it.
   private static String offlineRemoveFromKey(Object arg0, Object arg1, Object arg2) {
      // Cell 87, type (Object,Object,Object)String; second of the two string steps on the typed
      // key, its result goes to b_2.a.
      CallSiteLinker cell = CallSiteLinker.cells.get(87);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(87,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToStringType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(87, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   /**
    * (Object,Object,Object)String, used by cell 87 alone.
    */
   private static MethodType objectsToStringType() {
      Class<?>[] types = {Object.class, Object.class, Object.class};
      return MethodType.methodType(String.class, types);
   }

   private static String offlineNormalizeKey(Object arg0) {
      // Cell 88, type (Object)String; first string step applied to the typed key.
      CallSiteLinker cell = CallSiteLinker.cells.get(88);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(88,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(88, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static int offlineRecheckStatus(Object arg0) {
      // Cell 89, type (Object)int; reads a status word from the INS 6 reply after the key has been
      // streamed.
      CallSiteLinker cell = CallSiteLinker.cells.get(89);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(89,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(89, null, error);
         }
      }
      try {
         return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static int offlineCommitStatus(Object arg0) {
      // Cell 90, type (Object)int; status word of the commit reply, compared with 36864.
      CallSiteLinker cell = CallSiteLinker.cells.get(90);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(90,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(90, null, error);
         }
      }
      try {
         return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static ResponseAPDU offlineTransmitCommit(Object arg0, Object arg1) {
      // Cell 91; sends the INS 4 commit with the client id bytes.
      CallSiteLinker cell = CallSiteLinker.cells.get(91);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(91,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToResponseType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(91, null, error);
         }
      }
      try {
         return (ResponseAPDU) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static void offlineSetLicenseState(Object arg0, int arg1) {
      // Cell 92, type (Object,int)void; records state 1 on licenseInfo after a good commit.
      CallSiteLinker cell = CallSiteLinker.cells.get(92);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(92,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectIntToVoidType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(92, null, error);
         }
      }
      try {
         ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static void offlineApplyLicenseValue(Object arg0, Object arg1) {
      // Cell 93; applies the first text value to licenseInfo.
      CallSiteLinker cell = CallSiteLinker.cells.get(93);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(93,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToVoidType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(93, null, error);
         }
      }
      try {
         ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static String offlineReadLicenseValue(Object arg0) {
      // Cell 94, type (Object)String; reads that first text value from a decoded string.
      CallSiteLinker cell = CallSiteLinker.cells.get(94);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(94,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(94, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static void offlineApplyLicenseDetail(Object arg0, Object arg1) {
      // Cell 95; applies the second text value to licenseInfo.
      CallSiteLinker cell = CallSiteLinker.cells.get(95);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(95,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToVoidType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(95, null, error);
         }
      }
      try {
         ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static String offlineReadLicenseDetail(Object arg0) {
      // Cell 96; reads the second text value from a decoded string.
      CallSiteLinker cell = CallSiteLinker.cells.get(96);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(96,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(96, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static String offlineClearLicenseValue(Object arg0) {
      // Cell 97, type (Object)String; called after applying, its result discarded.
      CallSiteLinker cell = CallSiteLinker.cells.get(97);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(97,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(97, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static String offlineClearLicenseDetail(Object arg0) {
      // Cell 98; called after applying, its result discarded.
      CallSiteLinker cell = CallSiteLinker.cells.get(98);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(98,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(98, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static String offlineFindLongSetting(Object arg0) {
      // Cell 99; a null result skips the first optional long in activateOffline.
      CallSiteLinker cell = CallSiteLinker.cells.get(99);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(99,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(99, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static void offlineApplyLongSetting(Object arg0, long arg1) {
      // Cell 100, type (Object,long)void; stores the first optional long on licenseInfo.
      CallSiteLinker cell = CallSiteLinker.cells.get(100);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(100,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", sendLongType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(100, null, error);
         }
      }
      try {
         ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static long offlineParseLongSetting(Object arg0) {
      // Cell 101, type (Object)long; a parse failure reaches the caller as the original exception.
      CallSiteLinker cell = CallSiteLinker.cells.get(101);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(101,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToLongType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(101, null, error);
         }
      }
      try {
         return (long) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static String offlineReadLongSetting(Object arg0) {
      // Cell 102, type (Object)String; supplies the text parsed by cell 101.
      CallSiteLinker cell = CallSiteLinker.cells.get(102);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(102,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(102, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

    /**
     * Dynamic call site kept in cell 103: links lazily on first use, remembers a
     * linkage failure and rethrows it on later calls.
     */
    private static String offlineClearLongSetting(Object target) {
        // Called only after cell 100 has applied the value, and its String result is discarded.
        CallSiteLinker linked = CallSiteLinker.cells.get(103);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(103,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(103, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String offlineFindOtherLongSetting(Object target) {
        // Cell 104; a null result skips the second optional long.
        CallSiteLinker linked = CallSiteLinker.cells.get(104);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(104,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(104, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void offlineApplyOtherLongSetting(Object target, long value) {
        // Cell 105, type (Object,long)void; stores the second optional long on licenseInfo.
        CallSiteLinker linked = CallSiteLinker.cells.get(105);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(105,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", sendLongType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(105, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static long offlineParseOtherLongSetting(Object target) {
        // Cell 106, type (Object)long; parses the text from cell 107.
        CallSiteLinker linked = CallSiteLinker.cells.get(106);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(106,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToLongType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(106, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String offlineReadOtherLongSetting(Object target) {
        // Cell 107, type (Object)String; supplies the second optional value's text.
        CallSiteLinker linked = CallSiteLinker.cells.get(107);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(107,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(107, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String offlineClearOtherLongSetting(Object target) {
        // Cell 108; called after the second value has been applied, its result discarded.
        CallSiteLinker linked = CallSiteLinker.cells.get(108);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(108,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(108, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void offlineWriteRequest(Object target, byte[] bytes) {
        // Cell 109, type (Object,byte[])void; writes the whole request array to the license file
        // stream.
        CallSiteLinker linked = CallSiteLinker.cells.get(109);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(109,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBytesToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(109, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, bytes);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Type (Object, byte[]) -> void.
     */
    private static MethodType objectBytesToVoidType() {
        Class<?>[] parameters = {Object.class, byte[].class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 110; appends all key bytes after the request in the license file.
     */
    private static void offlineWriteKey(Object target, byte[] bytes, int offset, int length) {
        CallSiteLinker linked = CallSiteLinker.cells.get(110);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(110,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBytesIntIntToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(110, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, bytes, offset, length);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void offlineFlushLicense(Object target) {
        // Cell 111, type (Object)void; flushes the buffered license file before it is reloaded.
        CallSiteLinker linked = CallSiteLinker.cells.get(111);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(111,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(111, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void offlineLoadLicense(Object target, Object argument) {
        // Cell 112, type (Object,Object)void; passes licenseInfo and licenseFile once the file is
        // flushed.
        CallSiteLinker linked = CallSiteLinker.cells.get(112);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(112,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(112, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static boolean offlineDeleteRequestFile(Object target) {
        // Cell 113, type (Object)boolean; removes the request file, and activateOffline ignores
        // the boolean.
        CallSiteLinker linked = CallSiteLinker.cells.get(113);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(113,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToBooleanType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(113, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String offlineTempPathToString(Object target) {
        // Cell 114; turns the request path builder into a String for the delete.
        CallSiteLinker linked = CallSiteLinker.cells.get(114);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(114,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(114, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static StringBuilder offlineTempPathAppendSuffix(Object target, Object argument) {
        // Cell 115; appends the decoded suffix after the license path.
        CallSiteLinker linked = CallSiteLinker.cells.get(115);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(115,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", pairBuilderType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(115, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static StringBuilder offlineTempPathAppendBase(Object target, Object argument) {
        // Cell 116; appends the license path to the empty builder first.
        CallSiteLinker linked = CallSiteLinker.cells.get(116);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(116,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", pairBuilderType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(116, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String offlineTempLicensePath(Object target) {
        // Cell 117, type (Object)String; path of licenseFile that the request path is rebuilt
        // from.
        CallSiteLinker linked = CallSiteLinker.cells.get(117);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(117,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(117, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void offlineCloseBufferAfterWrite(Object target) {
        // Cell 118, type (Object)void; called in the final write's finally block on the in-memory
        // request copy.
        CallSiteLinker linked = CallSiteLinker.cells.get(118);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(118,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(118, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static int activateStatusCode(Object target) {
        // Cell 119, type (Object)int; the code from the activate2 reply that must be zero.
        CallSiteLinker linked = CallSiteLinker.cells.get(119);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(119,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(119, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    // Each call site is linked once, cached in its cell and then invoked through its current target;
    // a linkage failure is cached as well.
    private static CallResult activateStatusValue(Object arg0, Object arg1) {
        // Cell 120, type (Object,Object)CallResult; called with the activate2 reply and a decoded
        // key.
        CallSiteLinker binder119 = CallSiteLinker.cells.get(120);
        if (binder119 == null) {
            try {
                binder119 = CallSiteLinker.keep(120,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToCallResult(), ""),
                        null);
            } catch (LinkageError e) {
                binder119 = CallSiteLinker.keep(120, null, e);
            }
        }

        try {
            return (CallResult) ((CallSite) binder119.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * (Object,Object)CallResult, shared by the three reply lookups in activate.
     */
    private static MethodType objectObjectToCallResult() {
        return MethodType.methodType(CallResult.class, new Class[]{Object.class, Object.class});
    }

    private static Object activateOpenData(Object arg0) {
        // Cell 121, type (Object)Object; data of the INS 0 reply, cast to byte[] for activate2.
        CallSiteLinker binder120 = CallSiteLinker.cells.get(121);
        if (binder120 == null) {
            try {
                binder120 = CallSiteLinker.keep(121,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(), ""),
                        null);
            } catch (LinkageError e) {
                binder120 = CallSiteLinker.keep(121, null, e);
            }
        }

        try {
            return (Object) ((CallSite) binder120.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static ResponseAPDU activateTransmitOpen(Object arg0, Object arg1) {
        // Cell 122; sends the INS 0, P1 4 command that starts online activation.
        CallSiteLinker binder121 = CallSiteLinker.cells.get(122);
        if (binder121 == null) {
            try {
                binder121 = CallSiteLinker.keep(122,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToResponseType(), ""),
                        null);
            } catch (LinkageError e) {
                binder121 = CallSiteLinker.keep(122, null, e);
            }
        }

        try {
            return (ResponseAPDU) ((CallSite) binder121.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static Object activateRequestData(Object arg0) {
        // Cell 123; data of the INS 2 reply, cast to byte[] for submitRequest.
        CallSiteLinker binder122 = CallSiteLinker.cells.get(123);
        if (binder122 == null) {
            try {
                binder122 = CallSiteLinker.keep(123,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(), ""),
                        null);
            } catch (LinkageError e) {
                binder122 = CallSiteLinker.keep(123, null, e);
            }
        }

        try {
            return (Object) ((CallSite) binder122.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static ResponseAPDU activateTransmitRequest(Object arg0, Object arg1) {
        // Cell 124; sends the INS 2 command.
        CallSiteLinker binder123 = CallSiteLinker.cells.get(124);
        if (binder123 == null) {
            try {
                binder123 = CallSiteLinker.keep(124,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToResponseType(), ""),
                        null);
            } catch (LinkageError e) {
                binder123 = CallSiteLinker.keep(124, null, e);
            }
        }

        try {
            return (ResponseAPDU) ((CallSite) binder123.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static int activateResponseCode(Object arg0) {
        // Cell 125, type (Object)int; the code from the submitRequest reply that must be zero.
        CallSiteLinker binder124 = CallSiteLinker.cells.get(125);
        if (binder124 == null) {
            try {
                binder124 = CallSiteLinker.keep(125,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType(), ""),
                        null);
            } catch (LinkageError e) {
                binder124 = CallSiteLinker.keep(125, null, e);
            }
        }

        try {
            return (int) ((CallSite) binder124.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static CallResult activateResponseValue(Object arg0, Object arg1) {
        // Cell 126; looks up that code in the submitRequest reply under a decoded key.
        CallSiteLinker binder125 = CallSiteLinker.cells.get(126);
        if (binder125 == null) {
            try {
                binder125 = CallSiteLinker.keep(126,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToCallResult(), ""),
                        null);
            } catch (LinkageError e) {
                binder125 = CallSiteLinker.keep(126, null, e);
            }
        }

        try {
            return (CallResult) ((CallSite) binder125.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static String activateKeyText(Object arg0) {
        // Cell 127, type (Object)String; the key text handed to b_2.a.
        CallSiteLinker binder126 = CallSiteLinker.cells.get(127);
        if (binder126 == null) {
            try {
                binder126 = CallSiteLinker.keep(127,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""),
                        null);
            } catch (LinkageError e) {
                binder126 = CallSiteLinker.keep(127, null, e);
            }
        }

        try {
            return (String) ((CallSite) binder126.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static CallResult activateKeyValue(Object arg0, Object arg1) {
        // Cell 128; looks up the key entry in the submitRequest reply under a decoded key.
        CallSiteLinker binder127 = CallSiteLinker.cells.get(128);
        if (binder127 == null) {
            try {
                binder127 = CallSiteLinker.keep(128,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToCallResult(), ""),
                        null);
            } catch (LinkageError e) {
                binder127 = CallSiteLinker.keep(128, null, e);
            }
        }

        try {
            return (CallResult) ((CallSite) binder127.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static int activateCommitStatus(Object arg0) {
        // Cell 129, type (Object)int; status word of the commit reply, compared with 0x9000.
        CallSiteLinker binder128 = CallSiteLinker.cells.get(129);
        if (binder128 == null) {
            try {
                binder128 = CallSiteLinker.keep(129,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType(), ""),
                        null);
            } catch (LinkageError e) {
                binder128 = CallSiteLinker.keep(129, null, e);
            }
        }

        try {
            return (int) ((CallSite) binder128.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static ResponseAPDU activateTransmitCommit(Object arg0, Object arg1) {
        // Cell 130; sends the INS 4 commit with the client id bytes.
        CallSiteLinker binder129 = CallSiteLinker.cells.get(130);
        if (binder129 == null) {
            try {
                binder129 = CallSiteLinker.keep(130,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToResponseType(), ""),
                        null);
            } catch (LinkageError e) {
                binder129 = CallSiteLinker.keep(130, null, e);
            }
        }

        try {
            return (ResponseAPDU) ((CallSite) binder129.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static void activateSetLicenseState(Object arg0, int arg1) {
        // Cell 131, type (Object,int)void; records state 1 after a good commit.
        CallSiteLinker binder130 = CallSiteLinker.cells.get(131);
        if (binder130 == null) {
            try {
                binder130 = CallSiteLinker.keep(131,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectIntToVoidType(), ""),
                        null);
            } catch (LinkageError e) {
                binder130 = CallSiteLinker.keep(131, null, e);
            }
        }

        try {
            ((CallSite) binder130.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static void activateApplyLicenseValue(Object arg0, Object arg1) {
        // Cell 132; applies the first text value to licenseInfo.
        CallSiteLinker binder131 = CallSiteLinker.cells.get(132);
        if (binder131 == null) {
            try {
                binder131 = CallSiteLinker.keep(132,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToVoidType(), ""),
                        null);
            } catch (LinkageError e) {
                binder131 = CallSiteLinker.keep(132, null, e);
            }
        }

        try {
            ((CallSite) binder131.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static String activateReadLicenseValue(Object arg0) {
        // Cell 133; reads the first text value from a decoded string.
        CallSiteLinker binder132 = CallSiteLinker.cells.get(133);
        if (binder132 == null) {
            try {
                binder132 = CallSiteLinker.keep(133,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""),
                        null);
            } catch (LinkageError e) {
                binder132 = CallSiteLinker.keep(133, null, e);
            }
        }

        try {
            return (String) ((CallSite) binder132.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static void activateApplyLicenseDetail(Object arg0, Object arg1) {
        // Cell 134; applies the second text value to licenseInfo.
        CallSiteLinker binder133 = CallSiteLinker.cells.get(134);
        if (binder133 == null) {
            try {
                binder133 = CallSiteLinker.keep(134,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToVoidType(), ""),
                        null);
            } catch (LinkageError e) {
                binder133 = CallSiteLinker.keep(134, null, e);
            }
        }

        try {
            ((CallSite) binder133.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static String activateReadLicenseDetail(Object arg0) {
        // Cell 135; reads the second text value from a decoded string.
        CallSiteLinker binder134 = CallSiteLinker.cells.get(135);
        if (binder134 == null) {
            try {
                binder134 = CallSiteLinker.keep(135,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""),
                        null);
            } catch (LinkageError e) {
                binder134 = CallSiteLinker.keep(135, null, e);
            }
        }

        try {
            return (String) ((CallSite) binder134.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static String activateClearLicenseValue(Object arg0) {
        // Cell 136; called after applying, its result discarded.
        CallSiteLinker binder135 = CallSiteLinker.cells.get(136);
        if (binder135 == null) {
            try {
                binder135 = CallSiteLinker.keep(136,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""),
                        null);
            } catch (LinkageError e) {
                binder135 = CallSiteLinker.keep(136, null, e);
            }
        }

        try {
            return (String) ((CallSite) binder135.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    // Each helper links its call site on first use, caches it under a fixed index
    // (or caches the linkage failure), and then invokes the linked target.

    private static String activateClearLicenseDetail(Object service) {
        // Cell 137; called after applying, its result discarded.
        CallSiteLinker linker = CallSiteLinker.cells.get(137);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(137, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", textType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(137, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String activateFindLongSetting(Object service) {
        // Cell 138; a null result skips the first optional long in activate.
        CallSiteLinker linker = CallSiteLinker.cells.get(138);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(138, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", textType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(138, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void activateApplyLongSetting(Object service, long amount) {
        // Cell 139, type (Object,long)void; stores the first optional long.
        CallSiteLinker linker = CallSiteLinker.cells.get(139);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(139, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", sendLongType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(139, null, error);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(service, amount);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static long activateParseLongSetting(Object service) {
        // Cell 140, type (Object)long; parses the text from cell 141.
        CallSiteLinker linker = CallSiteLinker.cells.get(140);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(140, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectToLongType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(140, null, error);
            }
        }
        try {
            return (long) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String activateReadLongSetting(Object service) {
        // Cell 141, type (Object)String; supplies the first optional value's text.
        CallSiteLinker linker = CallSiteLinker.cells.get(141);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(141, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", textType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(141, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String activateClearLongSetting(Object service) {
        // Cell 142; called after the first optional value has been applied.
        CallSiteLinker linker = CallSiteLinker.cells.get(142);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(142, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", textType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(142, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String activateFindOtherLongSetting(Object service) {
        // Cell 143; a null result skips the second optional long.
        CallSiteLinker linker = CallSiteLinker.cells.get(143);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(143, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", textType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(143, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void activateApplyOtherLongSetting(Object service, long amount) {
        // Cell 144, type (Object,long)void; stores the second optional long.
        CallSiteLinker linker = CallSiteLinker.cells.get(144);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(144, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", sendLongType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(144, null, error);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(service, amount);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static long activateParseOtherLongSetting(Object service) {
        // Cell 145, type (Object)long; parses the text from cell 146.
        CallSiteLinker linker = CallSiteLinker.cells.get(145);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(145, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectToLongType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(145, null, error);
            }
        }
        try {
            return (long) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String activateReadOtherLongSetting(Object service) {
        // Cell 146, type (Object)String; supplies the second optional value's text.
        CallSiteLinker linker = CallSiteLinker.cells.get(146);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(146, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", textType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(146, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String activateClearOtherLongSetting(Object service) {
        // Cell 147; called after the second optional value has been applied.
        CallSiteLinker linker = CallSiteLinker.cells.get(147);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(147, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", textType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(147, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static ResponseAPDU activateTransmitExport(Object client, Object apdu) {
        // Cell 148; sends the INS 5 command whose data becomes the license file head.
        CallSiteLinker linker = CallSiteLinker.cells.get(148);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(148, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectObjectToResponseType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(148, null, error);
            }
        }
        try {
            return (ResponseAPDU) ((CallSite) linker.get()).getTarget().invokeExact(client, apdu);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void activateWriteHeader(Object client, byte[] block, int channel, int previous) {
        // Cell 149; writes the first 16 bytes of the export data.
        CallSiteLinker linker = CallSiteLinker.cells.get(149);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(149, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectBytesIntIntToVoidType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(149, null, error);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(client, block, channel, previous);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static Object activateExportData(Object client) {
        // Cell 150, type (Object)Object; export data, cast to byte[] for the header write.
        CallSiteLinker linker = CallSiteLinker.cells.get(150);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(150, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectToObjectType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(150, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linker.get()).getTarget().invokeExact(client);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void activateWriteLength(Object client, int newIndex) {
        // Cell 151, type (Object,int)void; receives the byte-cast body length widened back to int.
        CallSiteLinker linker = CallSiteLinker.cells.get(151);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(151, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectIntToVoidType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(151, null, error);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(client, newIndex);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static Object activateExportDataForLength(Object client) {
        // Cell 152; export data again, used only for its length.
        CallSiteLinker linker = CallSiteLinker.cells.get(152);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(152, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectToObjectType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(152, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linker.get()).getTarget().invokeExact(client);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void activateWriteBody(Object client, byte[] block, int channel, int previous) {
        // Cell 153; writes the export bytes from index 16 onward.
        CallSiteLinker linker = CallSiteLinker.cells.get(153);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(153, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectBytesIntIntToVoidType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(153, null, error);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(client, block, channel, previous);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

	// Call sites 154-170 (activate and generateActivationRequest), linked like the others.
	private static Object activateExportDataForBody(Object a0) {
		// Cell 154; export data used as the source of the body write.
		CallSiteLinker cell = CallSiteLinker.cells.get(154);
		if (cell == null)
			try { cell = CallSiteLinker.keep(154, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(154, null, e); }
		try { return (Object) ((CallSite) cell.get()).getTarget().invokeExact(a0); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static Object activateExportDataForBodyLength(Object a0) {
		// Cell 155; export data used for the body length.
		CallSiteLinker cell = CallSiteLinker.cells.get(155);
		if (cell == null)
			try { cell = CallSiteLinker.keep(155, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(155, null, e); }
		try { return (Object) ((CallSite) cell.get()).getTarget().invokeExact(a0); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static void activateWriteKey(Object a0, byte[] a1, int a2, int a3) {
		// Cell 156; appends all key bytes after the body.
		CallSiteLinker cell = CallSiteLinker.cells.get(156);
		if (cell == null)
			try { cell = CallSiteLinker.keep(156, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBytesIntIntToVoidType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(156, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(a0, a1, a2, a3); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static void activateFlushLicense(Object a0) {
		// Cell 157; flushes the buffered license file before the reload.
		CallSiteLinker cell = CallSiteLinker.cells.get(157);
		if (cell == null)
			try { cell = CallSiteLinker.keep(157, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(157, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(a0); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static void activateLoadLicense(Object a0, Object a1) {
		// Cell 158; passes licenseInfo and licenseFile once the file is flushed.
		CallSiteLinker cell = CallSiteLinker.cells.get(158);
		if (cell == null)
			try { cell = CallSiteLinker.keep(158, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToVoidType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(158, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(a0, a1); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static void activateCloseLicense(Object a0) {
		// Cell 159; closes the license file stream in activate's finally.
		CallSiteLinker cell = CallSiteLinker.cells.get(159);
		if (cell == null)
			try { cell = CallSiteLinker.keep(159, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(159, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(a0); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static int requestCodeLength(Object a0) {
		// Cell 160, type (Object)int; length of the normalized code, which must be 41.
		CallSiteLinker cell = CallSiteLinker.cells.get(160);
		if (cell == null)
			try { cell = CallSiteLinker.keep(160, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(160, null, e); }
		try { return (int) ((CallSite) cell.get()).getTarget().invokeExact(a0); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static String requestNormalizeCode(Object a0) {
		// Cell 161, type (Object)String; normalizes the authorization code before its length is
		// checked.
		CallSiteLinker cell = CallSiteLinker.cells.get(161);
		if (cell == null)
			try { cell = CallSiteLinker.keep(161, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(161, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(a0); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static ResponseAPDU requestTransmitOpen(Object a0, Object a1) {
		// Cell 162; sends the INS 0, P1 4 command for the offline request.
		CallSiteLinker cell = CallSiteLinker.cells.get(162);
		if (cell == null)
			try { cell = CallSiteLinker.keep(162, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToResponseType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(162, null, e); }
		try { return (ResponseAPDU) ((CallSite) cell.get()).getTarget().invokeExact(a0, a1); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static void requestPutCode(Object a0, Object a1, Object a2) {
		// Cell 163, type (Object,Object,Object)void; stores the code text in the request object.
		CallSiteLinker cell = CallSiteLinker.cells.get(163);
		if (cell == null)
			try { cell = CallSiteLinker.keep(163, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", tripleVoidCallType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(163, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(a0, a1, a2); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static String requestCodeText(Object a0) {
		// Cell 164, type (Object)String; the code text stored in the request.
		CallSiteLinker cell = CallSiteLinker.cells.get(164);
		if (cell == null)
			try { cell = CallSiteLinker.keep(164, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(164, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(a0); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static void requestPutCardInfo(Object a0, Object a1, Object a2) {
		// Cell 165; stores the encoded INS 0 data in the request object.
		CallSiteLinker cell = CallSiteLinker.cells.get(165);
		if (cell == null)
			try { cell = CallSiteLinker.keep(165, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", tripleVoidCallType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(165, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(a0, a1, a2); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static String requestEncodeCardInfo(byte[] a0) {
		// Cell 166, type (byte[])String; encodes the INS 0 data as text.
		CallSiteLinker cell = CallSiteLinker.cells.get(166);
		if (cell == null)
			try { cell = CallSiteLinker.keep(166, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", bytesToStringType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(166, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(a0); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static Object requestCardInfoData(Object a0) {
		// Cell 167; data of the INS 0 reply, cast to byte[].
		CallSiteLinker cell = CallSiteLinker.cells.get(167);
		if (cell == null)
			try { cell = CallSiteLinker.keep(167, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(167, null, e); }
		try { return (Object) ((CallSite) cell.get()).getTarget().invokeExact(a0); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static ResponseAPDU requestTransmitRequest(Object a0, Object a1) {
		// Cell 168; sends the INS 2 command.
		CallSiteLinker cell = CallSiteLinker.cells.get(168);
		if (cell == null)
			try { cell = CallSiteLinker.keep(168, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToResponseType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(168, null, e); }
		try { return (ResponseAPDU) ((CallSite) cell.get()).getTarget().invokeExact(a0, a1); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static void requestPutActivationData(Object a0, Object a1, Object a2) {
		// Cell 169; stores the encoded INS 2 data in the request object.
		CallSiteLinker cell = CallSiteLinker.cells.get(169);
		if (cell == null)
			try { cell = CallSiteLinker.keep(169, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", tripleVoidCallType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(169, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(a0, a1, a2); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static String requestEncodeActivationData(byte[] a0) {
		// Cell 170, type (byte[])String; encodes the INS 2 data as text.
		CallSiteLinker cell = CallSiteLinker.cells.get(170);
		if (cell == null)
			try { cell = CallSiteLinker.keep(170, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", bytesToStringType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(170, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(a0); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
    // Each call site is linked lazily on first use and cached by its slot number;
    // a linkage failure is cached too and rethrown on every later call.
    private static ResponseAPDU requestTransmitExport(final Object channel, final Object command) {
        // Cell 172; sends the INS 5 command whose data is saved as the request file.
        CallSiteLinker linked = CallSiteLinker.cells.get(172);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(172,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToResponseType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(172, null, error);
            }
        }
        try {
            return (ResponseAPDU) ((CallSite) linked.get()).getTarget().invokeExact(channel, command);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static Object requestActivationData(final Object owner) {
        // Cell 171; data of the INS 2 reply, cast to byte[].
        CallSiteLinker linked = CallSiteLinker.cells.get(171);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(171,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(171, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static String requestPathToString(final Object owner) {
        // Cell 173; turns the request path builder into the file name written to.
        CallSiteLinker linked = CallSiteLinker.cells.get(173);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(173,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(173, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static StringBuilder requestPathAppendSuffix(final Object builder, final Object owner) {
        // Cell 174; appends the decoded suffix after the license path.
        CallSiteLinker linked = CallSiteLinker.cells.get(174);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(174,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", pairBuilderType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(174, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static StringBuilder requestPathAppendBase(final Object builder, final Object owner) {
        // Cell 175; appends the license path to the empty builder first.
        CallSiteLinker linked = CallSiteLinker.cells.get(175);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(175,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", pairBuilderType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(175, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static String requestLicenseFilePath(final Object owner) {
        // Cell 176; path of licenseFile that the request path starts from.
        CallSiteLinker linked = CallSiteLinker.cells.get(176);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(176,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(176, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static void requestWriteHeader(final Object owner, final byte[] writeBuffer, final int off, final int len) {
        // Cell 177; writes the first 16 bytes of the export data to the request file.
        CallSiteLinker linked = CallSiteLinker.cells.get(177);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(177,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBytesIntIntToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(177, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, writeBuffer, off, len);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static Object requestExportData(final Object owner) {
        // Cell 178; export data, cast to byte[] for the header write.
        CallSiteLinker linked = CallSiteLinker.cells.get(178);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(178,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(178, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static void requestWriteLength(final Object owner, final int ib) {
        // Cell 179, type (Object,int)void; receives the byte-cast body length.
        CallSiteLinker linked = CallSiteLinker.cells.get(179);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(179,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectIntToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(179, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, ib);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static Object requestExportDataForLength(final Object owner) {
        // Cell 180; export data used only for its length.
        CallSiteLinker linked = CallSiteLinker.cells.get(180);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(180,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(180, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static void requestWriteBody(final Object owner, final byte[] writeBuffer, final int off, final int len) {
        // Cell 181; writes the export bytes from index 16 onward.
        CallSiteLinker linked = CallSiteLinker.cells.get(181);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(181,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBytesIntIntToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(181, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, writeBuffer, off, len);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static Object requestExportDataForBody(final Object owner) {
        // Cell 182; export data used as the body source.
        CallSiteLinker linked = CallSiteLinker.cells.get(182);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(182,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(182, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static Object requestExportDataForBodyLength(final Object owner) {
        // Cell 183; export data used for the body length.
        CallSiteLinker linked = CallSiteLinker.cells.get(183);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(183,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(183, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static void requestFlushFile(final Object owner) {
        // Cell 184; flushes the request file inside the try.
        CallSiteLinker linked = CallSiteLinker.cells.get(184);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(184,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(184, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static void requestCloseFile(final Object owner) {
        // Cell 185; closes the request file stream in the finally.
        CallSiteLinker linked = CallSiteLinker.cells.get(185);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(185,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(185, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static String encodeBytes(final byte[] bytes) {
        // Cell 186, type (byte[])String; activate2 encodes the INS 0 card data with it.
        CallSiteLinker linked = CallSiteLinker.cells.get(186);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(186,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", bytesToStringType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(186, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(bytes);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static Object requestResultBytes(final Object owner, final Object value) {
        // Cell 187, type (Object,Object)Object; turns the request text into bytes with a decoded
        // argument, cast to byte[] by the caller.
        CallSiteLinker linked = CallSiteLinker.cells.get(187);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(187,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(187, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

	// Call sites 188-203 (generateActivationRequest, sendInChunks and activate2), linked like the others.
	private static String requestResultText(Object a0) {
		// Cell 188, type (Object)String; text form of the request object.
		CallSiteLinker cell = CallSiteLinker.cells.get(188);
		if (cell == null)
			try { cell = CallSiteLinker.keep(188, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(188, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(a0); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static String requestEncodeResult(byte[] a0) {
		// Cell 189, type (byte[])String; encodes the request bytes into the returned request code.
		CallSiteLinker cell = CallSiteLinker.cells.get(189);
		if (cell == null)
			try { cell = CallSiteLinker.keep(189, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", bytesToStringType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(189, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(a0); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static ResponseAPDU sendChunk(Object a0, Object a1) {
		// Cell 190; sends each full 200-byte INS 3 chunk, and the reply is discarded.
		CallSiteLinker cell = CallSiteLinker.cells.get(190);
		if (cell == null)
			try { cell = CallSiteLinker.keep(190, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToResponseType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(190, null, e); }
		try { return (ResponseAPDU) ((CallSite) cell.get()).getTarget().invokeExact(a0, a1); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static ResponseAPDU sendLastChunk(Object a0, Object a1) {
		// Cell 191; sends the shorter last chunk, and the reply is discarded.
		CallSiteLinker cell = CallSiteLinker.cells.get(191);
		if (cell == null)
			try { cell = CallSiteLinker.keep(191, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToResponseType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(191, null, e); }
		try { return (ResponseAPDU) ((CallSite) cell.get()).getTarget().invokeExact(a0, a1); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static int length(Object a0) {
		// Cell 192, type (Object)int; activate2 requires this length to be 41.
		CallSiteLinker cell = CallSiteLinker.cells.get(192);
		if (cell == null)
			try { cell = CallSiteLinker.keep(192, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(192, null, e); }
		try { return (int) ((CallSite) cell.get()).getTarget().invokeExact(a0); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static String asText(Object a0) {
		// Cell 193, type (Object)String; the text whose length cell 192 measures.
		CallSiteLinker cell = CallSiteLinker.cells.get(193);
		if (cell == null)
			try { cell = CallSiteLinker.keep(193, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(193, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(a0); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static void putRequestField(Object a0, Object a1, Object a2) {
		// Cell 194; stores the encoded code in the server message.
		CallSiteLinker cell = CallSiteLinker.cells.get(194);
		if (cell == null)
			try { cell = CallSiteLinker.keep(194, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", tripleVoidCallType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(194, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(a0, a1, a2); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static String encode(Object a0) {
		// Cell 195, type (Object)String; encodes the authorization code.
		CallSiteLinker cell = CallSiteLinker.cells.get(195);
		if (cell == null)
			try { cell = CallSiteLinker.keep(195, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(195, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(a0); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static void putDataField(Object a0, Object a1, Object a2) {
		// Cell 196; stores the encoded card data in the server message.
		CallSiteLinker cell = CallSiteLinker.cells.get(196);
		if (cell == null)
			try { cell = CallSiteLinker.keep(196, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", tripleVoidCallType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(196, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(a0, a1, a2); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static String buildString(Object a0) {
		// Cell 197; turns the URL builder into the address string.
		CallSiteLinker cell = CallSiteLinker.cells.get(197);
		if (cell == null)
			try { cell = CallSiteLinker.keep(197, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(197, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(a0); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static StringBuilder append(Object a0, Object a1) {
		// Cell 198; appends the decoded path after activationUrl.
		CallSiteLinker cell = CallSiteLinker.cells.get(198);
		if (cell == null)
			try { cell = CallSiteLinker.keep(198, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", pairBuilderType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(198, null, e); }
		try { return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(a0, a1); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static StringBuilder appendBase(Object a0, Object a1) {
		// Cell 199; appends activationUrl to the empty builder first.
		CallSiteLinker cell = CallSiteLinker.cells.get(199);
		if (cell == null)
			try { cell = CallSiteLinker.keep(199, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", pairBuilderType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(199, null, e); }
		try { return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(a0, a1); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static URLConnection openConnection(Object a0) {
		// Cell 200, type (Object)URLConnection; opens the connection for the built URL.
		CallSiteLinker cell = CallSiteLinker.cells.get(200);
		if (cell == null)
			try { cell = CallSiteLinker.keep(200, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", connectionCallType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(200, null, e); }
		try { return (URLConnection) ((CallSite) cell.get()).getTarget().invokeExact(a0); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static void setDoOutput(Object a0, boolean a1) {
		// Cell 201, type (Object,boolean)void; called with true before the output stream is
		// requested.
		CallSiteLinker cell = CallSiteLinker.cells.get(201);
		if (cell == null)
			try { cell = CallSiteLinker.keep(201, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeFlagToVoid(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(201, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(a0, a1); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static void setRequestProperty(Object a0, Object a1, Object a2) {
		// Cell 202; sets a request header from two decoded strings.
		CallSiteLinker cell = CallSiteLinker.cells.get(202);
		if (cell == null)
			try { cell = CallSiteLinker.keep(202, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", tripleVoidCallType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(202, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(a0, a1, a2); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
	private static void addRequestProperty(Object a0, Object a1, Object a2) {
		// Cell 203; adds a second request header from two decoded strings.
		CallSiteLinker cell = CallSiteLinker.cells.get(203);
		if (cell == null)
			try { cell = CallSiteLinker.keep(203, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", tripleVoidCallType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(203, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(a0, a1, a2); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}
    /**
     * (Object,Object)Object, shared by the two wrappers that turn text into request bytes.
     */
    private static MethodType objectPairType() {
        final Class<?>[] pair = {Object.class, Object.class};
        return MethodType.methodType(Object.class, pair);
    }

    // Each site links its call site on first use and caches the result, or the linkage error, in its cell.
    private static OutputStream getOutputStream(Object arg0) {
        // Cell 204, type (Object)OutputStream; activate2 writes the request body to it.
        CallSiteLinker callSite = CallSiteLinker.cells.get(204);
        if (callSite == null) {
            try {
                callSite = CallSiteLinker.keep(204, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", outputCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = CallSiteLinker.keep(204, null, linkageError);
            }
        }
        try {
            return (OutputStream) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw CallSiteLinker.pass(throwable);
        }
    }

    /**
     * (Object)OutputStream, used by cells 204 and 226.
     */
    private static MethodType outputCallType() {
        MethodType methodType = MethodType.methodType(OutputStream.class, new Class[] {Object.class});
        return methodType;
    }

    private static void write(Object arg0, byte[] arg1) {
        // Cell 205, type (Object,byte[])void; writes the whole request body.
        CallSiteLinker callSite = CallSiteLinker.cells.get(205);
        if (callSite == null) {
            try {
                callSite = CallSiteLinker.keep(205, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBytesToVoidType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = CallSiteLinker.keep(205, null, linkageError);
            }
        }
        try {
            ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1);
        } catch(Throwable throwable) {
            throw CallSiteLinker.pass(throwable);
        }
    }

    private static Object getBytes(Object arg0, Object arg1) {
        // Cell 206; turns the serialized message into bytes with a decoded argument.
        CallSiteLinker callSite = CallSiteLinker.cells.get(206);
        if (callSite == null) {
            try {
                callSite = CallSiteLinker.keep(206, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = CallSiteLinker.keep(206, null, linkageError);
            }
        }
        try {
            return (Object) ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1);
        } catch(Throwable throwable) {
            throw CallSiteLinker.pass(throwable);
        }
    }

    private static String serialize(Object arg0) {
        // Cell 207, type (Object)String; serializes the server message.
        CallSiteLinker callSite = CallSiteLinker.cells.get(207);
        if (callSite == null) {
            try {
                callSite = CallSiteLinker.keep(207, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = CallSiteLinker.keep(207, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw CallSiteLinker.pass(throwable);
        }
    }

    private static void close(Object arg0) throws IOException {
        // Cell 208; declares IOException so activate2's close-and-ignore catch compiles.
        CallSiteLinker callSite = CallSiteLinker.cells.get(208);
        if (callSite == null) {
            try {
                callSite = CallSiteLinker.keep(208, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = CallSiteLinker.keep(208, null, linkageError);
            }
        }
        try {
            ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw CallSiteLinker.pass(throwable);
        }
    }

    private static InputStream getInputStream(Object arg0) {
        // Cell 209, type (Object)InputStream; source of the server reply.
        CallSiteLinker callSite = CallSiteLinker.cells.get(209);
        if (callSite == null) {
            try {
                callSite = CallSiteLinker.keep(209, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", inputCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = CallSiteLinker.keep(209, null, linkageError);
            }
        }
        try {
            return (InputStream) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw CallSiteLinker.pass(throwable);
        }
    }

    /**
     * (Object)InputStream, used by cells 209 and 231.
     */
    private static MethodType inputCallType() {
        MethodType methodType = MethodType.methodType(InputStream.class, new Class[] {Object.class});
        return methodType;
    }

    private static DataNode parse(Object arg0, Object arg1) {
        // Cell 210, type (Object,Object)DataNode; the result is cast to Message in activate2.
        CallSiteLinker callSite = CallSiteLinker.cells.get(210);
        if (callSite == null) {
            try {
                callSite = CallSiteLinker.keep(210, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", binaryLinkCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = CallSiteLinker.keep(210, null, linkageError);
            }
        }
        try {
            return (DataNode) ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1);
        } catch(Throwable throwable) {
            throw CallSiteLinker.pass(throwable);
        }
    }

    private static int intValue(Object arg0) {
        // Cell 211, type (Object)int; the status value the switch in activate2 branches on.
        CallSiteLinker callSite = CallSiteLinker.cells.get(211);
        if (callSite == null) {
            try {
                callSite = CallSiteLinker.keep(211, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = CallSiteLinker.keep(211, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw CallSiteLinker.pass(throwable);
        }
    }

    private static DataNode getStatusField(Object arg0, Object arg1) {
        // Cell 212; looks up the status field under a decoded key.
        CallSiteLinker callSite = CallSiteLinker.cells.get(212);
        if (callSite == null) {
            try {
                callSite = CallSiteLinker.keep(212, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", binaryLinkCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = CallSiteLinker.keep(212, null, linkageError);
            }
        }
        try {
            return (DataNode) ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1);
        } catch(Throwable throwable) {
            throw CallSiteLinker.pass(throwable);
        }
    }

    private static String stringValue(Object arg0) {
        // Cell 213, type (Object)String; text stored in activationCode when the status is 0.
        CallSiteLinker callSite = CallSiteLinker.cells.get(213);
        if (callSite == null) {
            try {
                callSite = CallSiteLinker.keep(213, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = CallSiteLinker.keep(213, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw CallSiteLinker.pass(throwable);
        }
    }

    private static DataNode getCodeField(Object arg0, Object arg1) {
        // Cell 214; looks up the code field under a decoded key.
        CallSiteLinker callSite = CallSiteLinker.cells.get(214);
        if (callSite == null) {
            try {
                callSite = CallSiteLinker.keep(214, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", binaryLinkCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = CallSiteLinker.keep(214, null, linkageError);
            }
        }
        try {
            return (DataNode) ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1);
        } catch(Throwable throwable) {
            throw CallSiteLinker.pass(throwable);
        }
    }

    private static String getMessage(Object arg0) {
        // Cell 215, type (Object)String; message kept when a non-IO failure is rewrapped.
        CallSiteLinker callSite = CallSiteLinker.cells.get(215);
        if (callSite == null) {
            try {
                callSite = CallSiteLinker.keep(215, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = CallSiteLinker.keep(215, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw CallSiteLinker.pass(throwable);
        }
    }

    private static void putRequestValue(Object arg0, Object arg1, Object arg2) {
        // Cell 216; stores activationCode in the submitRequest message.
        CallSiteLinker callSite = CallSiteLinker.cells.get(216);
        if (callSite == null) {
            try {
                callSite = CallSiteLinker.keep(216, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", tripleVoidCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = CallSiteLinker.keep(216, null, linkageError);
            }
        }
        try {
            ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch(Throwable throwable) {
            throw CallSiteLinker.pass(throwable);
        }
    }

    private static void putRequestData(Object arg0, Object arg1, Object arg2) {
        // Cell 217; stores the encoded card data in the submitRequest message.
        CallSiteLinker callSite = CallSiteLinker.cells.get(217);
        if (callSite == null) {
            try {
                callSite = CallSiteLinker.keep(217, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", tripleVoidCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = CallSiteLinker.keep(217, null, linkageError);
            }
        }
        try {
            ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch(Throwable throwable) {
            throw CallSiteLinker.pass(throwable);
        }
    }

    private static String encodeBytesToText(byte[] arg0) {
        // Cell 218, type (byte[])String; encodes the INS 2 card data.
        CallSiteLinker callSite = CallSiteLinker.cells.get(218);
        if (callSite == null) {
            try {
                callSite = CallSiteLinker.keep(218, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", bytesToStringType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = CallSiteLinker.keep(218, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw CallSiteLinker.pass(throwable);
        }
    }

    private static URLConnection openConnectionTo(Object arg0) {
        // Cell 219; opens the submitRequest connection.
        CallSiteLinker callSite = CallSiteLinker.cells.get(219);
        if (callSite == null) {
            try {
                callSite = CallSiteLinker.keep(219, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", connectionCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = CallSiteLinker.keep(219, null, linkageError);
            }
        }
        try {
            return (URLConnection) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw CallSiteLinker.pass(throwable);
        }
    }

    private static String buildText(Object arg0) {
        // Cell 220; turns the URL builder into the address string.
        CallSiteLinker callSite = CallSiteLinker.cells.get(220);
        if (callSite == null) {
            try {
                callSite = CallSiteLinker.keep(220, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = CallSiteLinker.keep(220, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw CallSiteLinker.pass(throwable);
        }
    }

    private static StringBuilder appendPath(Object arg0, Object arg1) {
        // Cell 221; appends the decoded path after activationUrl.
        CallSiteLinker callSite = CallSiteLinker.cells.get(221);
        if (callSite == null) {
            try {
                callSite = CallSiteLinker.keep(221, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", pairBuilderType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = CallSiteLinker.keep(221, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1);
        } catch(Throwable throwable) {
            throw CallSiteLinker.pass(throwable);
        }
    }


	private static StringBuilder appendRoot(Object text, Object next) {
		// Cell 222; appends activationUrl to the empty builder first.
		CallSiteLinker linked = CallSiteLinker.cells.get(222);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(222,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", pairBuilderType(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(222, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(text, next);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static void setDoOutputFlag(Object flag, boolean value) {
		// Cell 223, type (Object,boolean)void; called with true before the output stream is
		// requested.
		CallSiteLinker linked = CallSiteLinker.cells.get(223);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(223,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeFlagToVoid(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(223, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(flag, value);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static void setRequestHeader(Object triple, Object ax, Object value) {
		// Cell 224; sets a request header from two decoded strings.
		CallSiteLinker linked = CallSiteLinker.cells.get(224);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(224,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", tripleVoidCallType(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(224, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(triple, ax, value);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static void setRequestHeaders(Object triple, Object exchange, Object value) {
		// Cell 225; adds a second request header from two decoded strings.
		CallSiteLinker linked = CallSiteLinker.cells.get(225);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(225,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", tripleVoidCallType(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(225, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(triple, exchange, value);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static OutputStream openOutputTo(Object stream) {
		// Cell 226; stream the submitRequest body is written to.
		CallSiteLinker linked = CallSiteLinker.cells.get(226);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(226,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", outputCallType(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(226, null, error);
			}
		}
		try {
			return (OutputStream) ((CallSite) linked.get()).getTarget().invokeExact(stream);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static void writeBytes(Object stream, byte[] data) {
		// Cell 227, type (Object,byte[])void; writes the whole body.
		CallSiteLinker linked = CallSiteLinker.cells.get(227);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(227,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBytesToVoidType(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(227, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(stream, data);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static Object toBytes(Object value, Object extra) {
		// Cell 228; turns the serialized message into bytes with a decoded argument.
		CallSiteLinker linked = CallSiteLinker.cells.get(228);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(228,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(228, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(value, extra);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static String serializeText(Object value) {
		// Cell 229, type (Object)String; serializes the submitRequest message.
		CallSiteLinker linked = CallSiteLinker.cells.get(229);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(229,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(229, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static void closeStream(Object handle) throws IOException {
		// Cell 230; declares IOException so submitRequest's close-and-ignore catch compiles.
		CallSiteLinker linked = CallSiteLinker.cells.get(230);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(230,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(230, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(handle);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static InputStream openInputFrom(Object stream) {
		// Cell 231; source of the submitRequest reply.
		CallSiteLinker linked = CallSiteLinker.cells.get(231);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(231,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", inputCallType(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(231, null, error);
			}
		}
		try {
			return (InputStream) ((CallSite) linked.get()).getTarget().invokeExact(stream);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static WrappedResult parseReply(Object target, Object apdu) {
		// Cell 232, type (Object,Object)WrappedResult; the result is cast to Message in
		// submitRequest.
		CallSiteLinker linked = CallSiteLinker.cells.get(232);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(232,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeTwoToResult(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(232, null, error);
			}
		}
		try {
			return (WrappedResult) ((CallSite) linked.get()).getTarget().invokeExact(target, apdu);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static void closeReader(Object status) {
		// Cell 233, type (Object)void; closes the reader after parsing.
		CallSiteLinker linked = CallSiteLinker.cells.get(233);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(233,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(233, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(status);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static ResponseAPDU transmit(Object target, Object apdu) {
		// Cell 234; sends decryptString's INS 7 command.
		CallSiteLinker linked = CallSiteLinker.cells.get(234);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(234,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToResponseType(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(234, null, error);
			}
		}
		try {
			return (ResponseAPDU) ((CallSite) linked.get()).getTarget().invokeExact(target, apdu);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static Object responseData(Object target) {
		// Cell 235, the highest index, is why cells has 236 entries; it returns the reply data
		// that decryptString decodes.
		CallSiteLinker linked = CallSiteLinker.cells.get(235);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(235,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(235, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	// Method types of the call sites that no helper above gives.
	private static MethodType binaryLinkCallType() {
		// (Object,Object)DataNode, used by the parse and field lookups in activate2.
		return MethodType.methodType(DataNode.class, Object.class, Object.class);
	}

	/**
	 * (byte[])String, used by the encoders that turn card data or request bytes into text.
	 */
	private static MethodType bytesToStringType() {
		return MethodType.methodType(String.class, byte[].class);
	}

	/**
	 * (Object)URLConnection, used by cells 200 and 219.
	 */
	private static MethodType connectionCallType() {
		return MethodType.methodType(URLConnection.class, Object.class);
	}

	/**
	 * (Object,Object)WrappedResult, used by parseReply.
	 */
	private static MethodType typeTwoToResult() {
		return MethodType.methodType(WrappedResult.class, Object.class, Object.class);
	}

	/**
	 * (Object,Object,Object)void, used by the field setters and the request header setters.
	 */
	private static MethodType tripleVoidCallType() {
		return MethodType.methodType(void.class, Object.class, Object.class, Object.class);
	}

	/**
	 * (Object,boolean)void, used by the two wrappers that enable output.
	 */
	private static MethodType typeFlagToVoid() {
		return MethodType.methodType(void.class, Object.class, boolean.class);
	}

	// Links each call site once and keeps either the linked site or the linkage error per cell.
	private static final class CallSiteLinker {
		
		/**
		 * 236 slots, indices 0-235, one per call site; a slot stays null until its wrapper first
		 * runs, and keep only writes into a null slot, so a filled slot never changes.
		 */
		static final AtomicReferenceArray<CallSiteLinker> cells = new AtomicReferenceArray<CallSiteLinker>(236);
		
		/**
		 * The linked CallSite or MethodHandle; each keep call passes either this or an error,
		 * never both.
		 */
		final Object value;
		
		/**
		 * The LinkageError raised while linking, rethrown by get on every later use.
		 */
		final LinkageError error;
		
		CallSiteLinker(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
		
		static CallSiteLinker keep(int i, Object value, LinkageError error) {
			// compareAndSet from null lets the first thread to link a slot win; a thread that
			// loses the race drops its own result and returns the winner's, so all callers share
			// one entry per slot.
			cells.compareAndSet(i, null, new CallSiteLinker(value, error));
			return cells.get(i);
		}
		
		Object get() {
			// A cached failure is rethrown as the same error object each time.
			if (error != null) {
				throw error;
			}
			return value;
		}
		
		static Object site(MethodHandle bootstrapper, Object... args) {
			try {
				// Calls the bootstrap with lookup, key, type and descriptor, then requires a
				// CallSite whose target type equals args[2], the requested type. Errors pass
				// through unchanged; any other Throwable is wrapped in BootstrapMethodError.
				Object res = bootstrapper.invokeWithArguments(args);
				if (!(res instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite)res).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return res;
			} catch (Error ex) {
				throw ex;
			} catch (Throwable ex) {
				throw new BootstrapMethodError(ex);
			}
		}
		
		static Object constant(MethodHandle bootstrapper, Object... args) {
			try {
				// Accepts only a bootstrapper taking at least two parameters with a Lookup first,
				// runs it, and passes the result through an identity handle for the class in
				// args[2], which converts it to that class.
				if (bootstrapper.type().parameterCount() < 2 || bootstrapper.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrapper.invokeWithArguments(args));
			} catch (Error ex) {
				throw ex;
			} catch (Throwable ex) {
				throw new BootstrapMethodError(ex);
			}
		}
		
		static LinkageError failure(ReflectiveOperationException err) {
			LinkageError ex;
			// A LinkageError already carried as the cause is returned unchanged.
			if (err.getCause() instanceof LinkageError) {
				return (LinkageError)err.getCause();
			} else {
				// Defaults to IncompatibleClassChangeError; the three instanceof checks swap in
				// the more specific error for access, method and field failures.
				ex = new IncompatibleClassChangeError(err.getMessage());
				if ((err instanceof IllegalAccessException)) {
					ex = new IllegalAccessError(err.getMessage());
				}
				if ((err instanceof NoSuchMethodException)) {
					ex = new NoSuchMethodError(err.getMessage());
				}
				if ((err instanceof NoSuchFieldException)) {
					ex = new NoSuchFieldError(err.getMessage());
				}
				// The new error's cause is the original cause if there is one, otherwise the
				// reflective exception itself.
				ex.initCause(err.getCause() != null ? err.getCause() : err);
				return ex;
			}
		}
		
		// Rethrows any throwable without declaring it.
		static <T extends Throwable> RuntimeException pass(Throwable err) throws T {
			// The unchecked cast to T lets a checked exception leave a method that declares none;
			// callers write throw pass(...) so the compiler sees the block end there.
			throw (T)err;
		}
	}
}

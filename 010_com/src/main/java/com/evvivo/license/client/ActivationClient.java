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

public class ActivationClient {
	private final boolean useGui;
	private final File licenseFile;
	private final int clientId;
	private final String activationUrl = ConfigDecoder.decode("");
    private final LicenseInfo licenseInfo;
    private String activationCode;

    private com.evvivo.a.e.a_2 card;

	public ActivationClient(String clientName, File licenseFile, boolean useGui, String activationCode) {
		this.licenseFile = licenseFile;
		this.useGui = useGui;
		this.licenseInfo = new LicenseInfo();
		clientId = hashCodeOf(activationCode);
		initializeCard();
	}

    private void initializeCard() {
        card = new com.evvivo.a.e.a_2();
        byte[] key = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

        AID applet = new AID(key, (short) 0, (byte) key.length);
        installApplet(card, applet, LicenseManagerApplet.class);
        selectApplet(card, applet);
    }

    public final LicenseInfo getLicenseInfo() {
	    return licenseInfo;
    }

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
            while ((nRead = readChunk(inputStream, data)) != -1) {
                writeChunk(buffer, data, 0, nRead);
            }
        }
        catch (IOException e) {
            // do nothing
        } finally {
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
        if (bufferSize(buffer) <= 17) {
            markLicenseTooShort(licenseInfo, 3);
			return false;
		}
		
        try {
            byte[] activationKey = (byte[]) bufferBytes(buffer);

            // Configure
            byte[] config = new byte[16 + activationKey[16]];
            copyHeader(activationKey, 0, config, 0, 16);
            copyPayload(activationKey, 17, config, 16, activationKey[16]);
            transmitConfiguration(card, new CommandAPDU(0xAA, 6, 4, 0, config, 0, config.length));

            sendInChunks(activationKey, (short) (config.length+1));

            // Verify
    		ResponseAPDU response = transmitVerification(card, new CommandAPDU(0xAA, 4, 0, 0, new byte[] {(byte)(clientId >>> 24), (byte)(clientId >>> 16), (byte)(clientId >>> 8), (byte)clientId}));
    		
    		applyClientId(licenseInfo, readClientId(MessageDecoder.decode("")));
    		applyActivationCode(licenseInfo, readActivationCode(MessageDecoder.decode("")));
    		clearClientIdEntry(MessageDecoder.decode(""));
    		clearActivationCodeEntry(MessageDecoder.decode(""));
    		if (readLicenseIdEntry(MessageDecoder.decode("")) != null) {
    			applyLicenseId(licenseInfo, parseLicenseId(readLicenseIdValue(MessageDecoder.decode(""))));
    			clearLicenseIdEntry(MessageDecoder.decode(""));
    		}
    		if (readExpiryEntry(MessageDecoder.decode("")) != null) {
    			applyExpiry(licenseInfo, parseExpiry(readExpiryValue(MessageDecoder.decode(""))));
    			clearExpiryEntry(MessageDecoder.decode(""));
    		}
    		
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
    		
    		return finalResponseSw(response) == 36864;
        }
        catch (Throwable e) {
            // do nothing
        }
        return false;
	}

    public final void activateLicense() throws Exception {
	    if (!useGui) {
	        printOnlineIntro(System.out, MessageDecoder.decode(""));
	        printOnlineDetails(System.out, MessageDecoder.decode(""));
	        printOnlineHint(System.out, MessageDecoder.decode(""));
	        printOnlinePrompt(System.out, MessageDecoder.decode(""));
	        activate(readOnlineInput(new BufferedReader(new InputStreamReader(System.in))));
	    }else{
	        final ProductInfoDialog dlg = new ProductInfoDialog(this);
	        attachActivationLicenseInfo(dlg, licenseInfo);
	        openActivationDialog(dlg);
	    }
	}

	public final void activateOfflineRequest() throws Exception {
        if (!useGui) {
            printRequestIntro(System.out, PromptDecoder.decode(""));
            printRequestDetails(System.out, PromptDecoder.decode(""));
            printRequestPrompt(System.out, PromptDecoder.decode(""));
            String requestCode =
                    generateActivationRequest(readRequestInput(new BufferedReader(new InputStreamReader(System.in))));
            printRequestHeader(System.out, PromptDecoder.decode(""));
            printRequestCode(System.out,
                    builderToString(appendRequestCode(appendRequestLabel(new StringBuilder(), PromptDecoder.decode("")), requestCode)));
        } else {
            final ProductInfoDialog dlg = new ProductInfoDialog(this);
            attachRequestLicenseInfo(dlg, licenseInfo);
            openRequestDialog(dlg);
        }
	}
	
	public final void activateOfflineResponse() throws Exception {
	    if (!useGui) {
	        printResponseIntro(System.out, MessageDecoder.decode(""));
	        printResponsePrompt(System.out, MessageDecoder.decode(""));
	        
	        activateOffline(readResponseInput(new BufferedReader(new InputStreamReader(System.in))));
	    } else {
            final ProductInfoDialog dlg = new ProductInfoDialog(this);
            attachResponseLicenseInfo(dlg, licenseInfo);
            openResponseDialog(dlg);
        }
	}


}

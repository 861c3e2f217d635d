package com.soldanix.signature;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HnaSignatureTest {

	@Test
	void signedTextVerifiesAndChangedTextDoesNot() throws Exception {
		HnaSignature signature = new HnaSignature();
		String signed = signature.signString("amount=100&order=42");
		assertTrue(signature.verify("amount=100&order=42", signed));
		assertFalse(signature.verify("amount=900&order=42", signed));
	}

	@Test
	void signedNonAsciiTextVerifies() throws Exception {
		HnaSignature signature = new HnaSignature();
		assertTrue(signature.verify("付款=100", signature.signString("付款=100")));
	}

	@Test
	void blankInputIsNotSigned() throws Exception {
		HnaSignature signature = new HnaSignature();
		assertNull(signature.signString(" "));
		assertFalse(signature.verify("text", ""));
	}
}

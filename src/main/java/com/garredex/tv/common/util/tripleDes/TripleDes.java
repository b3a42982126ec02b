/*
 * Encrypts and decrypts strings with Triple DES (DESede) under one of two built-in key strings:
 * one for the app methods and one for the general methods. Encryption UTF-8-encodes the message,
 * ciphers it and returns Base64 text. Decryption expects that Base64 text further written as hex
 * digit pairs, so hex_str_to_str turns it back into characters before Base64 decoding. Both
 * directions derive the same 24-byte key from the key string. Failures are printed and logged;
 * jtbc_app_dec then returns null, and the other three methods return "".
 */
package com.garredex.tv.common.util.tripleDes;

import com.garredex.commonlib.util.LoggingUtil;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class TripleDes {

	//암호화,복호화에 필요한 값들
	private String jtbc_secretKey = "YOUR_SECRET_KEY";
	/**
	 * jtbc_secretKey is used only by jtbc_enc and jtbc_dec, and jtbc_app_sec_key only by
	 * jtbc_app_enc and jtbc_app_dec, so text encrypted under one pair cannot be decrypted by the
	 * other.
	 */
	private String jtbc_app_sec_key = "YOUR_APP_SECRET_KEY";		//jtbc app 전용 변수

	// trm 어플 :  암호화 함수 ( App )
	public String jtbc_app_enc(String bytStr) {
		try {
			return _encrypt(bytStr, jtbc_app_sec_key);
		} catch (Exception e) {
			e.printStackTrace();
			LoggingUtil.INSTANCE.error();
		}
		return "";
	}

	// trm 어플 :  복호화 함수 ( App )
	public String jtbc_app_dec(String bytStr) {
		try {
			// The input must be hex of the Base64 ciphertext, not the Base64 itself; for example
			// "41" becomes "A" before decoding.
			return _decrypt(hex_str_to_str(bytStr), jtbc_app_sec_key);
		} catch (Exception e) {
			e.printStackTrace();
			LoggingUtil.INSTANCE.error();
		}
		// Unlike the other three methods, a failure here yields null, so callers must check for
		// null rather than for "".
		return null;
	}

	// 암호화 함수
	public String jtbc_enc(String bytStr) {
		try {
			return _encrypt(bytStr, jtbc_secretKey);
		} catch (Exception e) {
			e.printStackTrace();
			LoggingUtil.INSTANCE.error();
		}
		return "";
	}

	// 복호화 함수
	public String jtbc_dec(String bytStr) {
		try {
			return _decrypt(hex_str_to_str(bytStr), jtbc_secretKey);
		} catch (Exception e) {
			e.printStackTrace();
			LoggingUtil.INSTANCE.error();
		}
		return "";
	}

	// 16진수로 된 문자열을 일반문자열로
	public String hex_str_to_str(String bytStr) {
		int nBuf;
		String _buf;
		StringBuilder res = new StringBuilder();

		// Reads two characters per step and parses them as base 16, so "4142" becomes "AB". An odd
		// length makes substring throw at the last step, and a non-hex pair throws
		// NumberFormatException.
		for (int i = 0; i < bytStr.length(); ) {
			nBuf = Integer.parseInt(bytStr.substring(i, i + 2), 16);
			_buf = Character.toString((char) nBuf);
			res.append(_buf);
			i += 2;
		}

		return res.toString();
	}

	// 암호화 함수에서 필요한 부분 ( enc )
	private String _encrypt(String message, String secretKey) throws Exception {

		// SHA-1 다이제스트를 24바이트 키로 맞춤
		MessageDigest md = MessageDigest.getInstance("SHA-1");
		byte[] digestOfPassword = md.digest(secretKey.getBytes("utf-8"));
		// SHA-1 yields 20 bytes; copyOf pads to the 24 bytes DESede needs, filling the last 4 with
		// zeros.
		byte[] keyBytes = Arrays.copyOf(digestOfPassword, 24);

		SecretKeySpec key = new SecretKeySpec(keyBytes, "DESede");//암호화 방식 3des
		Cipher cipher = Cipher.getInstance("DESede");
		cipher.init(Cipher.ENCRYPT_MODE, key);

		byte[] plainTextBytes = message.getBytes("utf-8");
		byte[] buf = cipher.doFinal(plainTextBytes);
		byte[] base64Bytes = Base64.encodeBase64(buf);
		String base64EncryptedString = new String(base64Bytes);

		return base64EncryptedString;
	}

	// 복호화 함수에서 필요한 부분 ( dec )
	private String _decrypt(String message, String secretKey) throws Exception {

		// Base64 decoding comes first because _encrypt Base64-encoded the cipher output as its
		// last step.
		byte[] encryptedData = Base64.decodeBase64(message.getBytes("utf-8"));

		// SHA-1 다이제스트를 24바이트 키로 맞춤
		MessageDigest md = MessageDigest.getInstance("SHA-1");
		byte[] digestOfPassword = md.digest(secretKey.getBytes("utf-8"));
		// The key must be derived exactly as in _encrypt, or doFinal fails or yields wrong bytes.
		byte[] keyBytes = Arrays.copyOf(digestOfPassword, 24);

		SecretKeySpec key = new SecretKeySpec(keyBytes, "DESede");//암호화 방식 3des
		Cipher decipher = Cipher.getInstance("DESede");
		decipher.init(Cipher.DECRYPT_MODE, key);

		byte[] plainText = decipher.doFinal(encryptedData);
		String decryptedString = new String(plainText, "UTF-8");

		return decryptedString;
	}
}

/*
 * Reads whole files into memory and turns passwords into Base64 text by AES encryption under a key
 * built from the ASCII bytes of a fixed string. decrypt reverses encrypt and falls back to its
 * input when it cannot.
 */
package gov.bravinix.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 文件读取及密码加密解密
 */
public class EncryptUtil {

	private static final String Algorithm = "AES";
	private static final byte[] Key = "DatacenterClient".getBytes(StandardCharsets.US_ASCII);

	public static byte[] getBytesFromFile(File file) throws IOException {
		return Files.readAllBytes(file.toPath());
	}

	/**
	 * 加密：返回Base64文本，null返回null
	 */
	public static String encrypt(String text) {
		if (text == null) {
			return null;
		}
		try {
			byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(data);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 解密encrypt的结果。A text that encrypt did not make is returned as it is, so a second
	 * decrypt pass leaves plain passwords alone.
	 */
	public static String decrypt(String text) {
		if (text == null) {
			return null;
		}
		try {
			// For plain text such as pwd, the decoder yields two bytes, which is not a whole AES
			// block, so the cipher throws and pwd comes back unchanged.
			byte[] data = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text));
			return new String(data, StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return text;
		}
	}

	/**
	 * A new Cipher is made on each call, so encrypt and decrypt share no cipher state between
	 * threads.
	 */
	private static Cipher cipher(int mode) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(Algorithm);
		cipher.init(mode, new SecretKeySpec(Key, Algorithm));
		return cipher;
	}
}

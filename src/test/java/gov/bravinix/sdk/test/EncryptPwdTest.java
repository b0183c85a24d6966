/*
 * Runs EncryptPwd's encrypt and decrypt passes over a tbl_user table in an in-memory H2 database
 * and compares the stored passwords with EncryptUtil's output.
 */
package gov.bravinix.sdk.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import gov.bravinix.util.EncryptUtil;

public class EncryptPwdTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after each connection closes, so the
	 * table made here is seen by the passes and by passwords(); MODE=Oracle sets H2's
	 * compatibility mode.
	 */
	private static final String URL = "jdbc:h2:mem:encryptpwd;MODE=Oracle;DB_CLOSE_DELAY=-1";

	private static List<String> passwords() throws Exception {
		List<String> list = new ArrayList<String>();
		try (Connection con = DriverManager.getConnection(URL)) {
			ResultSet rs = con.createStatement().executeQuery("select password from tbl_user order by id");
			while (rs.next()) {
				list.add(rs.getString(1));
			}
		}
		return list;
	}

	private static void connect(EncryptPwd batch) throws Exception {
		// EncryptPwd gets its connection only through the private field dbcon, set by reflection;
		// the test sets a fresh connection before every pass.
		Field field = EncryptPwd.class.getDeclaredField("dbcon");
		field.setAccessible(true);
		field.set(batch, DriverManager.getConnection(URL));
	}

	@Test
	public void encryptPassThenDecryptPassRestoresThePasswords() throws Exception {
		try (Connection con = DriverManager.getConnection(URL)) {
			con.createStatement().execute("create table tbl_user(id int, password varchar(200))");
			con.createStatement().execute("insert into tbl_user values (1, 'secret1'), (2, 'secret2'), (3, null)");
		}
		EncryptPwd batch = new EncryptPwd(new EncryptPwdPlugin());

		connect(batch);
		batch.startEncryptPwd();
		List<String> encrypted = passwords();
		assertEquals(EncryptUtil.encrypt("secret1"), encrypted.get(0));
		assertEquals(EncryptUtil.encrypt("secret2"), encrypted.get(1));
		assertNotEquals("secret1", encrypted.get(0));
		// A null password stays null, here and after the decrypt pass.
		assertNull(encrypted.get(2));

		// The broker starts the pass again at its next start.
		connect(batch);
		batch.startEncryptPwd();
		// A repeated encrypt pass must leave already encrypted values unchanged rather than
		// encrypt them twice.
		assertEquals(encrypted, passwords());

		connect(batch);
		batch.startDecryptPwd();
		List<String> decrypted = passwords();
		assertEquals("secret1", decrypted.get(0));
		assertEquals("secret2", decrypted.get(1));
		assertNull(decrypted.get(2));
	}
}

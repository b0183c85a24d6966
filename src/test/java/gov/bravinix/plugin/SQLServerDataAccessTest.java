/*
 * Checks SQLServerDataAccess against an in-memory H2 database in SQL Server mode, rebuilt from
 * sql/sqlserver.sql before each test. Here writeAuditLog and writeAuditLogs insert straight into
 * tbl_audit_log. The message data writers store either given text or each Message's XML in
 * tbl_message_data. Every writer reports a failed statement as false, and a failed batch leaves no
 * rows and auto-commit back on.
 */
package gov.bravinix.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;

import javax.jms.Message;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import gov.bravinix.messages.TextMessage;
import gov.bravinix.util.DatacenterUtil;

public class SQLServerDataAccessTest {

	private Connection con;
	private final SQLServerDataAccess access = new SQLServerDataAccess();

	@Before
	public void createTables() throws Exception {
		con = DriverManager.getConnection("jdbc:h2:mem:sqlserver;MODE=MSSQLServer");
		con.createStatement().execute("RUNSCRIPT FROM 'classpath:/sql/sqlserver.sql'");
	}

	@After
	public void close() throws Exception {
		con.close();
	}

	private ResultSet query(String sql) throws Exception {
		ResultSet rs = con.createStatement().executeQuery(sql);
		rs.next();
		return rs;
	}

	@Test
	public void writeAuditLogInsertsOneTypedRow() throws Exception {
		ActiveMQTextMessage message = new ActiveMQTextMessage();
		message.setStringProperty("DC_SYS_MessageID", "M1");
		message.setStringProperty("DC_SYS_LogTime", "2026-12-18 10:00:00.250");
		message.setIntProperty("DC_SYS_Priority", 4);
		// Items only need to match the property name after the prefix, so Is_Redelivered here
		// reads DC_SYS_Is_Redelivered, and its text 1 lands as the integer 1.
		message.setStringProperty("DC_SYS_Is_Redelivered", "1");
		assertTrue(access.writeAuditLog(con, "tbl_audit_log", message, "DC_SYS_",
				"MessageID|LogTime|Priority|Is_Redelivered|Log_Status", "Message_ID|Log_Time|Priority|Is_Redelivered|Log_Status"));
		ResultSet row = query("select Message_ID, Log_Time, Priority, Is_Redelivered, Log_Status from tbl_audit_log");
		assertEquals("M1", row.getString(1));
		assertEquals(Timestamp.valueOf("2026-12-18 10:00:00.250"), row.getTimestamp(2));
		assertEquals(4, row.getInt(3));
		assertEquals(1, row.getInt(4));
		// Log_Status has no property on this message and is expected to read 0.
		assertEquals(0, row.getInt(5));
	}

	@Test
	public void writeAuditLogsInsertsEachMessage() throws Exception {
		ArrayList<Message> messages = new ArrayList<Message>();
		for (String id : Arrays.asList("M2", "M3")) {
			ActiveMQTextMessage message = new ActiveMQTextMessage();
			message.setStringProperty("DC_SYS_MessageID", id);
			message.setStringProperty("DC_SYS_CreationTime", "2026-12-18 09:00:00.000");
			// A boolean property true is stored as 1, and the creation time text becomes a
			// timestamp.
			message.setBooleanProperty("DC_SYS_IsRedelivered", true);
			message.setIntProperty("DC_SYS_LogStatus", 1);
			messages.add(message);
		}
		assertTrue(access.writeAuditLogs(con, "tbl_audit_log", messages, "DC_SYS_",
				"MessageID|CreationTime|IsRedelivered|LogStatus", "Message_ID|Creation_Time|Is_Redelivered|Log_Status"));
		ResultSet rows = query("select count(*), min(Creation_Time), min(Is_Redelivered), min(Log_Status) from tbl_audit_log");
		assertEquals(2, rows.getInt(1));
		assertEquals(Timestamp.valueOf("2026-12-18 09:00:00"), rows.getTimestamp(2));
		assertEquals(1, rows.getInt(3));
		assertEquals(1, rows.getInt(4));
	}

	@Test
	public void writesMessageDataAndEachMessagesXml() throws Exception {
		// writeMessageData stores the given text as is, under the given id and type.
		assertTrue(access.writeMessageData(con, "tbl_message_data", "M4", "TextMessage", "正文"));
		assertEquals("正文", query("select data from tbl_message_data where MESSAGE_ID = 'M4'").getString(1));

		TextMessage message = new TextMessage();
		message.setText("批量");
		message.setMessageType("TextMessage");
		// writeMessageDatas serialises each message to XML and keys it by that message's own
		// random messageID, which is why the query uses getMessageID. The type column takes its
		// messageType.
		assertTrue(access.writeMessageDatas(con, "tbl_message_data", new ArrayList<gov.bravinix.messages.Message>(
				Arrays.asList(message))));
		ResultSet row = query("select data, MESSAGE_TYPE from tbl_message_data where MESSAGE_ID = '" + message.getMessageID() + "'");
		assertEquals("批量", ((TextMessage) DatacenterUtil.unmarshalObject(row.getString(1), TextMessage.class)).getText());
		assertEquals("TextMessage", row.getString(2));
	}

	@Test
	public void failedStatementsReturnFalse() throws Exception {
		ArrayList<Message> messages = new ArrayList<Message>(Arrays.asList(new ActiveMQTextMessage()));
		assertFalse(access.writeAuditLog(con, "missing", messages.get(0), "DC_SYS_", "MessageID", "Message_ID"));
		assertFalse(access.writeAuditLogs(con, "missing", messages, "DC_SYS_", "MessageID", "Message_ID"));
		assertFalse(access.writeMessageData(con, "missing", "M5", "TextMessage", "x"));
		// False is expected even for an empty list when the table is missing.
		assertFalse(access.writeMessageDatas(con, "missing", new ArrayList<gov.bravinix.messages.Message>()));
	}

	@Test
	public void aFailedBatchLeavesNoRowAndCommitsAgain() throws Exception {
		ArrayList<Message> messages = new ArrayList<Message>();
		// The second id is a 65-character digit string, which the test expects the id column to
		// refuse.
		for (String id : Arrays.asList("M6", String.format("%065d", 7))) {
			ActiveMQTextMessage message = new ActiveMQTextMessage();
			message.setStringProperty("DC_SYS_MessageID", id);
			messages.add(message);
		}
		// The batch fails as a whole: the valid first row M6 is not kept, and auto-commit is on
		// again afterwards.
		assertFalse(access.writeAuditLogs(con, "tbl_audit_log", messages, "DC_SYS_", "MessageID", "Message_ID"));
		assertTrue(con.getAutoCommit());
		assertEquals(0, query("select count(*) from tbl_audit_log").getInt(1));

		TextMessage fits = new TextMessage();
		fits.setMessageType("TextMessage");
		TextMessage tooLong = new TextMessage();
		// The same all-or-nothing rule applies to message data, with a 65-character message type
		// as the bad entry.
		tooLong.setMessageType(String.format("%065d", 8));
		assertFalse(access.writeMessageDatas(con, "tbl_message_data", new ArrayList<gov.bravinix.messages.Message>(
				Arrays.asList(fits, tooLong))));
		assertTrue(con.getAutoCommit());
		assertEquals(0, query("select count(*) from tbl_message_data").getInt(1));
	}
}

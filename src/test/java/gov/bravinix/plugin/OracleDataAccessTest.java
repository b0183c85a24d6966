/*
 * Checks OracleDataAccess against an in-memory H2 database in Oracle mode, rebuilt from
 * sql/oracle.sql before each test and dropped when the connection closes after it. Audit logs are
 * built as ActiveMQ text messages whose DC_SYS_ properties the writer maps onto columns.
 * writeAuditLog parks a typed row in tbl_audit_log_T, while writeAuditLogs appends to
 * tbl_audit_log and folds each message into one row of tbl_audit_log_V.
 */
package gov.bravinix.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

public class OracleDataAccessTest {

	/**
	 * Twelve pipe-separated item names paired by position with the twelve columns below. Item i is
	 * read as property DC_SYS_ plus the name and goes to column i, so MessageID fills Message_ID.
	 */
	static final String Items = "MessageID|MessageType|SourceNode|DestinationNode|CurrentNode|Priority|CreationTime|IsRedelivered|LogTime|LogPhase|LogStatus|ErrorMessage";
	static final String Columns = "Message_ID|Message_Type|Source_Node|Destination_Node|Current_Node|Priority|Creation_Time|Is_Redelivered|Log_Time|Log_Phase|Log_Status|Error_Message";

	private Connection con;
	private final OracleDataAccess access = new OracleDataAccess();

	@Before
	public void createTables() throws Exception {
		con = DriverManager.getConnection("jdbc:h2:mem:oracle;MODE=Oracle");
		con.createStatement().execute("RUNSCRIPT FROM 'classpath:/sql/oracle.sql'");
	}

	@After
	public void close() throws Exception {
		con.close();
	}

	/**
	 * An audit log as the client puts it on QUEUE.SYS.
	 */
	static Message auditLog(String messageID, String phase, int status, String logTime) throws Exception {
		ActiveMQTextMessage message = new ActiveMQTextMessage();
		message.setStringProperty("DC_SYS_MessageID", messageID);
		message.setStringProperty("DC_SYS_MessageType", "TextMessage");
		message.setStringProperty("DC_SYS_SourceNode", "NODE01");
		message.setStringProperty("DC_SYS_DestinationNode", "ZHENGWUBAN");
		message.setStringProperty("DC_SYS_CurrentNode", phase);
		message.setIntProperty("DC_SYS_Priority", 4);
		message.setStringProperty("DC_SYS_CreationTime", "2026-12-18 09:00:00.000");
		message.setBooleanProperty("DC_SYS_IsRedelivered", true);
		message.setStringProperty("DC_SYS_LogTime", logTime);
		message.setStringProperty("DC_SYS_LogPhase", phase);
		message.setIntProperty("DC_SYS_LogStatus", status);
		message.setStringProperty("DC_SYS_ErrorMessage", status == 1 ? "failed" : null);
		return message;
	}

	/**
	 * Moves to the first row without checking that it exists, so callers only use it for queries
	 * that return a row.
	 */
	private ResultSet query(String sql) throws Exception {
		ResultSet rs = con.createStatement().executeQuery(sql);
		rs.next();
		return rs;
	}

	@Test
	public void writeAuditLogsMergesOneViewRowPerMessage() throws Exception {
		assertTrue(access.writeAuditLogs(con, "tbl_audit_log", new ArrayList<Message>(Arrays.asList(
				auditLog("M1", "Send", 0, "2026-12-18 10:00:00.100"),
				auditLog("M1", "DcRecv", 0, "2026-12-18 10:00:01.200"),
				auditLog("M1", "Recv", 0, "2026-12-18 10:00:02.300"))), "DC_SYS_", Items, Columns));

		// The three logs of M1 each keep their own row in tbl_audit_log but fold into one view
		// row. That row has the Send, DcRecv and Recv flags set and DestRecv still 0, with
		// send_Time from the Send log and recv_time from the Recv log.
		assertEquals(3, query("select count(*) from tbl_audit_log").getInt(1));
		assertEquals(0, query("select count(*) from tbl_audit_log_T").getInt(1));
		ResultSet v = query("select count(*), max(send), max(dcRecv), max(recv), max(destRecv), max(send_Time), max(recv_time) from tbl_audit_log_V");
		assertEquals(1, v.getInt(1));
		assertEquals(1, v.getInt(2));
		assertEquals(1, v.getInt(3));
		assertEquals(1, v.getInt(4));
		assertEquals(0, v.getInt(5));
		assertEquals(Timestamp.valueOf("2026-12-18 10:00:00.100"), v.getTimestamp(6));
		assertEquals(Timestamp.valueOf("2026-12-18 10:00:02.300"), v.getTimestamp(7));

		assertTrue(access.writeAuditLogs(con, "tbl_audit_log", new ArrayList<Message>(Arrays.asList(
				auditLog("M1", "DestRecv", 0, "2026-12-18 10:00:03.000"),
				auditLog("M2", "Send", 1, "2026-12-18 10:00:04.000"))), "DC_SYS_", Items, Columns));
		// A later DestRecv log updates M1's existing view row instead of adding a new one.
		assertEquals(1, query("select count(*) from tbl_audit_log_V where message_id = 'M1' and destRecv = 1").getInt(1));
		ResultSet failed = query("select send_error, send from tbl_audit_log_V where message_id = 'M2'");
		// A Send log with status 1 sets send_error and leaves send at 0, and the view copies its
		// error message and current node.
		assertEquals(1, failed.getInt(1));
		assertEquals(0, failed.getInt(2));
		ResultSet carried = query("select error_message, current_node from tbl_audit_log_V where message_id = 'M2'");
		assertEquals("failed", carried.getString(1));
		assertEquals("Send", carried.getString(2));
		// Five rows: the log table keeps every log from both batches.
		assertEquals(5, query("select count(*) from tbl_audit_log").getInt(1));
	}

	@Test
	public void writeAuditLogInsertsOneTypedRow() throws Exception {
		assertTrue(access.writeAuditLog(con, "tbl_audit_log", auditLog("M3", "Recv", 1, "2026-12-18 11:00:00.500"),
				"DC_SYS_", Items, Columns));
		ResultSet row = query("select Log_Time, Creation_Time, Priority, Log_Status, Is_Redelivered, Log_Phase, id from tbl_audit_log_T");
		assertEquals(Timestamp.valueOf("2026-12-18 11:00:00.500"), row.getTimestamp(1));
		// The text times become timestamps, true becomes 1, and the row gets a non-null id from
		// the table.
		assertEquals(Timestamp.valueOf("2026-12-18 09:00:00"), row.getTimestamp(2));
		assertEquals(4, row.getInt(3));
		assertEquals(1, row.getInt(4));
		assertEquals(1, row.getInt(5));
		assertEquals("Recv", row.getString(6));
		assertNotNull(row.getString(7));
	}

	@Test
	public void failedStatementsReturnFalse() throws Exception {
		ArrayList<Message> logs = new ArrayList<Message>(Arrays.asList(auditLog("M4", "Send", 0, "2026-12-18 12:00:00.000")));
		// A missing table is reported as false, not thrown.
		assertFalse(access.writeAuditLog(con, "missing", logs.get(0), "DC_SYS_", Items, Columns));
		assertFalse(access.writeAuditLogs(con, "missing", logs, "DC_SYS_", Items, Columns));
	}

	@Test
	public void aViewThatCannotBeWrittenKeepsTheWaitingRows() throws Exception {
		assertTrue(access.writeAuditLog(con, "tbl_audit_log", auditLog("M5", "Send", 0, "2026-12-18 12:00:00.000"),
				"DC_SYS_", Items, Columns));
		// Dropping a view column makes the next batch fail at its view step.
		con.createStatement().execute("alter table tbl_audit_log_V drop column recv");
		assertFalse(access.writeAuditLogs(con, "tbl_audit_log", new ArrayList<Message>(Arrays.asList(
				auditLog("M6", "Send", 0, "2026-12-18 12:00:01.000"))), "DC_SYS_", Items, Columns));
		// After the failure, auto-commit is back on, M5 is still waiting, and the failed batch
		// leaves no row in tbl_audit_log.
		assertTrue(con.getAutoCommit());
		assertEquals("M5", query("select message_id from tbl_audit_log_T").getString(1));
		assertEquals(0, query("select count(*) from tbl_audit_log").getInt(1));
	}

	@Test
	public void factoryPicksTheWriterByName() {
		// ORACLE, null and an unknown name such as DB2 all give the Oracle writer; sql_server
		// gives the SQL Server one.
		assertTrue(DataAccessFactory.getDataAccess("ORACLE") instanceof OracleDataAccess);
		assertTrue(DataAccessFactory.getDataAccess(null) instanceof OracleDataAccess);
		assertTrue(DataAccessFactory.getDataAccess("DB2") instanceof OracleDataAccess);
		assertTrue(DataAccessFactory.getDataAccess("sql_server") instanceof SQLServerDataAccess);
	}
}

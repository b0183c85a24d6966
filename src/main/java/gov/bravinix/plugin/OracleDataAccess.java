/*
 * Records JMS message audit entries and message bodies in Oracle over JDBC. Audit properties are
 * first inserted into a staging table named by the log table plus "_T". writeAuditLogs then, in
 * the same transaction, folds those rows into the "_V" table: it inserts rows for message IDs that
 * _V lacks and sets phase flags on the ones it has, then copies _T into the bare log table and
 * empties _T. Message bodies go to a separate table as temporary CLOBs, one at a time or in a
 * committed batch. The write methods work on a Connection the caller supplies, and main runs the
 * folding steps on its own against a configured database.
 */
package gov.bravinix.plugin;

import gov.bravinix.messages.AuditLog;
import gov.bravinix.util.DatacenterUtil;
import gov.bravinix.util.StringUtil;

import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.UUID;

import javax.jms.Message;

import oracle.jdbc.pool.OracleDataSource;
import oracle.sql.CLOB;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Public write methods report SQL failures by logging them and returning false rather than
 * throwing, and getConnection returns null; only the private helpers and main let SQLException
 * escape.
 */
public class OracleDataAccess implements IDataAccess {
	/**
	 * Reads log4j settings from log4j.properties, resolved against the working directory, and does
	 * so again for each new instance.
	 */
	public OracleDataAccess() {
		PropertyConfigurator.configure("log4j.properties");
	}

	/**
	 * One logger, shared by every instance, receives the errors from every method.
	 */
	private static final Logger log = Logger.getLogger("RecvLogger");

	/**
	 * Builds a fresh OracleDataSource on each call, with no pooling; on failure the error is
	 * logged and null is returned, so callers must check the result before use.
	 */
	public Connection getConnection(String user, String password, String url) {
		Connection con = null;
		try {
			OracleDataSource dataSource = new OracleDataSource();
			dataSource.setURL(url);
			con = dataSource.getConnection(user, password);
		} catch (SQLException e) {
			log.error(e.getMessage());
			e.printStackTrace();
		}
		return con;
	}

	/**
	 * Inserts one staging row for a JMS message. messagePropItem and logItems are both
	 * pipe-separated and must list the same number of entries in the same order, since the first
	 * names message properties and the second names columns. Example: prefix "Audit_", items
	 * "MessageID|LogTime" and columns "message_id|log_time" give "insert into X_T
	 * (id,message_id,log_time) values (?,?,?)", with parameter 2 read from property
	 * "Audit_MessageID" and 3 from "Audit_LogTime". Runs under the connection's current commit
	 * mode.
	 */
	public boolean writeAuditLog(Connection con, String logTable,
			javax.jms.Message message, String messagePropPrefix,
			String messagePropItem, String logItems) {
		boolean isSuccess = false;
		PreparedStatement stmt = null;
		int i;

		// The pipe is escaped because split takes a regular expression, and a bare | would split
		// between every character.
		String[] propItems = messagePropItem.split("\\|");
		String sguid = UUID.randomUUID().toString();

		// insert 语句去除|
		logItems = logItems.replaceAll("\\|", ",");

		// insert into sql的values个数
		String val = "?";
		// The loop only counts, adding one placeholder per property on top of the one for id.
		for (String propItem : propItems) {
			val += ",?";
		}

		String sql = "insert into "
				+ logTable
				+ "_T (id,"
				+ logItems
				+ ")"
				+ " values (" + val + ")";
		System.out.println("sql" + sql);
		log.info("sql" + sql);
		try {
			stmt = con.prepareStatement(sql);

			// 第一个值　ＧＵＩＤ
			stmt.setString(1, sguid);

			// 依次遍历循环，执行后面每一个元素的插入曾值
			try {
				// Parameter 1 holds the GUID, so counting starts at 1 and is bumped before each
				// bind, which puts the first property at 2.
				i = 1;
				for (String propItem : propItems) {
					i++;
					Object objectValue = message.getObjectProperty(
							messagePropPrefix + propItem);
					// Case is folded only to pick the type; the property was already fetched with
					// the name as given.
					propItem = propItem.toUpperCase();
					// Names ending in TIME are parsed with Timestamp.valueOf, which needs the
					// yyyy-mm-dd hh:mm:ss[.f] form, and empty text binds a null timestamp. A null
					// TIME value fails the outer test and falls through to the final branch, which
					// binds an empty string.
					if (propItem.endsWith("TIME") && objectValue != null) {
						if (objectValue != null
								&& !"".equals(objectValue.toString()))
							stmt.setTimestamp(i,
									java.sql.Timestamp.valueOf(objectValue
											.toString()));
						else
							stmt.setTimestamp(i, null);
					}
					else if (propItem.equals("PRIORITY")
							|| propItem.equals("LOGSTATUS")) {
						// PRIORITY and LOGSTATUS are parsed as integers, and a missing property is
						// bound as 0; text that is not a whole number throws and is caught below.
						if (objectValue != null)
							stmt.setInt(i, Integer.parseInt(objectValue
									.toString()));
						else
							stmt.setInt(i, 0);
					}

					else if (propItem.equals("ISREDELIVERED")) {
						// The value must be a Boolean, or the cast throws and is caught below; a
						// missing property becomes 0.
						if (objectValue != null)
							stmt.setInt(i,
									((boolean) objectValue == true) ? 1 : 0);
						else
							stmt.setInt(i, 0);
					} else {
						// Every other item is bound as text, and a missing property is bound as an
						// empty string.
						if (objectValue != null)
							stmt.setString(i, objectValue.toString());
						else
							stmt.setString(i, "");
					}

				}
			}

			catch (Exception e1) {
				// A binding error is logged and the insert still runs with whatever parameters
				// were bound so far; if execute then fails, the outer catch returns false.
				log.error(e1.getMessage());
				e1.printStackTrace();
			}
			stmt.execute();
			isSuccess = true;
		} catch (SQLException e) {
			log.error(e.getMessage());
			e.printStackTrace();
			isSuccess = false;
		} finally {
			// Closing in finally releases the statement on both paths; a close failure is only
			// logged and does not change the result.
			try {
				if (stmt != null)
					stmt.close();
			} catch (SQLException e) {
				log.error(e.getMessage());
				e.printStackTrace();
			}
		}
		return isSuccess;
	}

	/**
	 * Batch form of writeAuditLog, with the same rules for the two pipe lists, run as one
	 * transaction. Auto-commit is turned off, one row per message is batched into _T, and the
	 * batch is executed. updateAuditLogV then folds _T into _V and the base table, and only after
	 * that is the work committed. Any SQLException rolls the transaction back and returns false.
	 * Auto-commit is set back to true on exit, whatever it was on entry.
	 */
	public boolean writeAuditLogs(Connection con, String logTable,
			ArrayList<javax.jms.Message> messages, String messagePropPrefix,
			String messagePropItem, String logItems) {
		boolean isSuccess = false;
		PreparedStatement stmt = null;
		int i;

		String[] propItems = messagePropItem.split("\\|");

		// insert 语句去除|
		logItems = logItems.replaceAll("\\|", ",");

		// insert into sql的values个数
		String val = "?";
		for (String propItem : propItems) {
			val += ",?";
		}

		/**
		 * 准备数据
		 * */
		String sql = "insert into " + logTable + "_T" + "(id," + logItems + ")"
				+ " values (" + val + ")";
		System.out.println("sql" + sql);

		try {
			// 设置手动批量提交
			con.setAutoCommit(false);

			// 准备sql模板
			stmt = con.prepareStatement(sql);

			// Each message gets its own GUID, and every parameter is rebound per message, so a
			// successfully bound row carries nothing over from the previous one.
			for (javax.jms.Message message : messages) {

				// 提交ID
				String sguid = UUID.randomUUID().toString();

				// 第一个值　ＧＵＩＤ
				stmt.setString(1, sguid);

				// 依次遍历循环，执行后面每一个元素的插入曾值
				try {
					i = 1;
					for (String propItem : propItems) {
						i++;
						Object objectValue = message.getObjectProperty(
								messagePropPrefix + propItem);
						propItem = propItem.toUpperCase();
						if (propItem.endsWith("TIME") && objectValue != null) {
							if (objectValue != null
									&& !"".equals(objectValue.toString()))
								stmt.setTimestamp(i,
										java.sql.Timestamp.valueOf(objectValue
												.toString()));
							else
								stmt.setTimestamp(i, null);
						}
						else if (propItem.equals("PRIORITY")
								|| propItem.equals("LOGSTATUS")) {
							if (objectValue != null)
								stmt.setInt(i, Integer.parseInt(objectValue
										.toString()));
							else
								stmt.setInt(i, 0);
						}

						else if (propItem.equals("ISREDELIVERED")) {
							if (objectValue != null)
								stmt.setInt(i,
										((boolean) objectValue == true) ? 1 : 0);
							else
								stmt.setInt(i, 0);
						} else {
							if (objectValue != null)
								stmt.setString(i, objectValue.toString());
							else
								stmt.setString(i, "");
						}

					}

					// 组合提交
					stmt.addBatch();
				}

				catch (Exception e1) {
					// A message whose properties fail to bind is left out of the batch, because
					// the exception jumps past addBatch; the other messages are still written.
					log.error(e1.getMessage());
					e1.printStackTrace();
				}

			}

			// The whole batch is sent before folding, so the _T queries in updateAuditLogV, which
			// run on this same connection, see these uncommitted rows.
			stmt.executeBatch();

			// A failure in its helpers throws before _T is emptied, and the batch is rolled back.
			updateAuditLogV(con, logTable);

			// Times the commit alone and prints the milliseconds.
			long t1 = System.currentTimeMillis();
			con.commit();
			long t2 = System.currentTimeMillis();
			System.out.println("commit花费时间:" + (t2 - t1));

			isSuccess = true;
		} catch (SQLException e) {
			log.error(e.getMessage());
			e.printStackTrace();

			try {
				// Rolling back discards the uncommitted work of this transaction; a rollback
				// failure is only logged.
				con.rollback();
			} catch (SQLException e1) {
				log.error(e1.getMessage());
				e1.printStackTrace();
			}
			isSuccess = false;
		} finally {
			try {
				if (stmt != null)
					stmt.close();
				// The connection goes back to committing each statement on its own.
				con.setAutoCommit(true);
			} catch (SQLException e) {
				log.error(e.getMessage());
				e.printStackTrace();
			}
		}
		return isSuccess;
	}

	/**
	 * Folds every _T row into _V. Rows whose message_id already has a _V row go to the update
	 * list. The rest are grouped by message ID: the first row returned for each ID is inserted,
	 * and any later rows with that ID join the update list. Example: if _T holds A/Send, A/Recv
	 * and B/Send and _V holds neither ID, then A/Send and B/Send are inserted and A/Recv is
	 * applied as an update. The _T query has no ORDER BY, so which copy counts as first depends on
	 * the order the database returns. Throws SQLException if either read fails or _V could not be
	 * updated.
	 */
	private void updateAuditLogV(Connection con, String logTable) throws SQLException {

		long t1 = System.currentTimeMillis();
		// 根据_V表取出消息是否存在的集合
		ArrayList<AuditLog> existAuditLogs = getAuditLogs(con, logTable, true);

		// 根据_T表取出消息是否存在的集合
		ArrayList<AuditLog> notExistAuditLogs = getAuditLogs(con, logTable,
				false);

		Hashtable<String, AuditLog> auditlogHash = new Hashtable<String, AuditLog>();
		// 不存在消息去重
		for (AuditLog item : notExistAuditLogs) {
			// Rows with a null or empty message ID never reach _V, though moveAuditLogsT still
			// copies them to the base table with the rest of _T; Hashtable would also reject a
			// null key.
			if (!StringUtil.isNullOrEmpty(item.getMessageID())) {
				if (!auditlogHash.containsKey(item.getMessageID()))
					auditlogHash.put(item.getMessageID(), item);
				else
					existAuditLogs.add(item);
			}
		}

		// Inserts go first so that a duplicate moved to the update list finds the _V row its first
		// copy creates.
		long t3 = System.currentTimeMillis();
		// 结束不存在消息插入
		boolean isSuccess = insertAuditLogsV(con, logTable, new ArrayList<AuditLog>(auditlogHash
				.values()));

		// updateAuditLogsV is the left operand of the && below, so it runs even after a failed
		// insert; either failure leaves isSuccess false.
		long t4 = System.currentTimeMillis();
		System.out.println("结束不存在消息插入:" + auditlogHash.values().size() + "time:"
				+ (t4 - t3));

		// 结束存在消息更新
		isSuccess = updateAuditLogsV(con, logTable, existAuditLogs) && isSuccess;

		long t5 = System.currentTimeMillis();
		System.out.println("结束存在消息更新:" + existAuditLogs.size() + "time:"
				+ (t5 - t4));

		// _T is emptied only once _V holds its rows.
		if (!isSuccess)
			throw new SQLException(logTable + "_V was not brought up to date");
		// 消息转正
		moveAuditLogsT(con, logTable);

		long t6 = System.currentTimeMillis();
		System.out.println("花费时间:" + (t6 - t1));

	}

	/**
	 * Runs the same fold as updateAuditLogV on a new connection, which JDBC leaves in auto-commit
	 * mode. As a result, the insert batch, the update batches and the move each commit as they
	 * finish rather than together.
	 */
	public static void main(String[] args) throws SQLException {
		{
			long t1 = System.currentTimeMillis();
			OracleDataAccess dataAccess = new OracleDataAccess();
			String logTable = "tbl_audit_log";
			// -Ddb.url, -Ddb.user and -Ddb.password name the database.
			Connection con = dataAccess.getConnection(System.getProperty("db.user", "db_user"),
					System.getProperty("db.password", "db_password"),
					System.getProperty("db.url", "jdbc:oracle:thin:@203.0.113.10:1521:orcl"));

			// 根据_V表取出消息是否存在的集合
			ArrayList<AuditLog> existAuditLogs = dataAccess.getAuditLogs(con, logTable,
					true);

			// 根据_T表取出消息是否存在的集合
			ArrayList<AuditLog> notExistAuditLogs = dataAccess.getAuditLogs(con,
					logTable, false);

			// Same split as updateAuditLogV but without its filter for empty message IDs; _T is
			// moved only when both writes succeed, instead of an exception being thrown.
			Hashtable<String, AuditLog> auditlogHash = new Hashtable<String, AuditLog>();
			// 不存在消息去重
			for (AuditLog item : notExistAuditLogs) {
				if (!auditlogHash.containsKey(item.getMessageID()))
					auditlogHash.put(item.getMessageID(), item);
				else
					existAuditLogs.add(item);
			}
			// 结束不存在消息插入
			boolean isSuccess = dataAccess.insertAuditLogsV(con, logTable, new ArrayList<AuditLog>(
					auditlogHash.values()));
			System.out.println("结束不存在消息插入:" + auditlogHash.values().size());

			// 结束存在消息更新
			isSuccess = dataAccess.updateAuditLogsV(con, logTable, existAuditLogs) && isSuccess;
			System.out.println("结束存在消息更新:" + existAuditLogs.size());

			// 消息转正, only once _V holds the rows of _T
			if (isSuccess)
				dataAccess.moveAuditLogsT(con, logTable);

			long t2 = System.currentTimeMillis();
			System.out.println("花费时间:" + (t2 - t1));
		}
	}

	/**
	 * Inserts one _V row per entry in a single batch with 27 parameters: id plus the 26 added by
	 * the loop. Phase flags come from log phase and status. Send with status 1 sets send_error and
	 * Send with 0 sets send; Recv splits the same way into recv_error and recv; SrcRecv, DcRecv
	 * and DestRecv each set their own flag. All other flags are 0. send_Time and recv_time take
	 * the log time only for Send and Recv rows respectively. Example: phase Recv with status 0
	 * gives recv=1, recv_time set to the log time and send_Time null.
	 */
	public boolean insertAuditLogsV(Connection con, String logTable,
			ArrayList<AuditLog> auditLogs) {
		boolean isSuccess = false;
		PreparedStatement stmt = null;

		String val = "?";
		String sql = "";

		// 准备数据
		for (int i = 1; i < 27; i++) {
			val += ",? ";
		}

		try {
			sql = "insert into "
					+ logTable
					+ "_V"
					+ "(id,message_id, message_type, source_node, destination_node, current_node, "
					+ "biz_id, biz_time, subject_name, subject_code, app_id"
					+ ",log_time,  error_message "
					+ ",send_error,send,srcRecv,dcRecv,destRecv,recv_error,recv "
					+ ",send_Time,recv_time " // 2
					+ ", version, priority, creation_time,is_redelivered,log_status "
					+ ")" + " values (" + val + ")";

			stmt = con.prepareStatement(sql);
			for (AuditLog auditLog : auditLogs) {
				stmt.setString(1, auditLog.getId());
				stmt.setString(2, auditLog.getMessageID());
				stmt.setString(3, auditLog.getMessageType());
				stmt.setString(4, auditLog.getSourceNode());
				stmt.setString(5, auditLog.getDestinationNode());
				stmt.setString(6, auditLog.getCurrentNode());
				stmt.setString(7, auditLog.getBizID());

				try {
					// A missing or unparsable biz time is bound as null; log time and creation
					// time have no such guard, so they must be present.
					if (auditLog.getBizTime() != null)
						stmt.setTimestamp(8, Timestamp.valueOf(auditLog
								.getBizTime().toString()));
					else {
						stmt.setTimestamp(8, null);
					}
				} catch (Exception e) {
					stmt.setTimestamp(8, null);
					e.printStackTrace();
				}

				stmt.setString(9, auditLog.getSubjectName());
				stmt.setString(10, auditLog.getSubjectCode());
				stmt.setString(11, auditLog.getAppID());
				stmt.setTimestamp(12, Timestamp.valueOf(auditLog.getLogTime()
						.toString()));
				stmt.setString(13, auditLog.getErrorMessage());

				stmt
						.setInt(14,
								StringUtil.isEqual("Send", auditLog.getLogPhase(), true)
										&& auditLog.getLogStatus() == 1 ? 1
										: 0);
				stmt
						.setInt(15,
								StringUtil.isEqual("Send", auditLog.getLogPhase(), true)
										&& auditLog.getLogStatus() == 0 ? 1
										: 0);
				stmt.setInt(16,
						StringUtil.isEqual("SrcRecv", auditLog.getLogPhase(), true) ? 1
								: 0);
				stmt.setInt(17,
						StringUtil.isEqual("DcRecv", auditLog.getLogPhase(), true) ? 1
								: 0);
				stmt
						.setInt(18,
								StringUtil.isEqual("DestRecv", auditLog.getLogPhase(), true) ? 1
										: 0);
				stmt
						.setInt(19,
								StringUtil.isEqual("Recv", auditLog.getLogPhase(), true)
										&& auditLog.getLogStatus() == 1 ? 1
										: 0);
				stmt
						.setInt(20,
								StringUtil.isEqual("Recv", auditLog.getLogPhase(), true)
										&& auditLog.getLogStatus() == 0 ? 1
										: 0);

				stmt.setTimestamp(21,
						StringUtil.isEqual("Send", auditLog.getLogPhase(), true) ? java.sql.Timestamp
								.valueOf(auditLog.getLogTime().toString())
								: null);
				stmt.setTimestamp(22,
						StringUtil.isEqual("Recv", auditLog.getLogPhase(), true) ? java.sql.Timestamp
								.valueOf(auditLog.getLogTime().toString())
								: null);

				stmt.setString(23, auditLog.getVersion());
				stmt.setInt(24, auditLog.getPriority());
				stmt.setTimestamp(25, Timestamp.valueOf(auditLog
						.getCreationTime().toString()));
				stmt.setInt(26, auditLog.getIsRedelivered() ? 1 : 0);
				stmt.setInt(27, auditLog.getLogStatus());

				stmt.addBatch();
			}

			// Sends all rows in one round trip; an SQLException here or while binding returns
			// false, and nothing is rolled back in this method.
			stmt.executeBatch();
			isSuccess = true;
		} catch (SQLException e) {
			log.error(e.getMessage());
			e.printStackTrace();
			isSuccess = false;
		} finally {
			try {
				if (stmt != null)
					stmt.close();
			} catch (SQLException e) {
				log.error(e.getMessage());
				e.printStackTrace();
			}
		}
		return isSuccess;
	}

	/**
	 * Applies each entry to every _V row with its message ID, choosing the columns by phase and
	 * status as insertAuditLogsV does. Entries with the same SQL text share one statement and
	 * batch. When the text changes, the pending batch is executed first, so updates reach the
	 * database in list order. Example: Send/0, Send/0, DestRecv, Send/0 gives three statements
	 * with batches of 2, 1 and 1. A failure returns false, but batches already executed stay in
	 * the caller's transaction.
	 */
	public boolean updateAuditLogsV(Connection con, String logTable,
			ArrayList<AuditLog> auditLogs) {
		boolean isSuccess = false;
		PreparedStatement stmt = null;
		String currentSql = null;
		try {
			String sql;

			for (AuditLog auditLog : auditLogs) {
				sql = "update " + logTable + "_V set ";
				int timeParams = 0;
				boolean withStatus = false;

				if (StringUtil.isEqual("Send", auditLog.getLogPhase(), true)
						&& auditLog.getLogStatus() == 1) {
					// Parameters bind in the order they appear: here ?1 send_Time and ?2 log_time
					// both take the log time, then ?3 is log_status, ?4 error_message and ?5
					// message_id.
					sql += "send_error=1" + ",send_Time =to_timestamp(?,'"
							+ "yyyy-mm-dd hh24:mi:ss.ff')" + " ,log_time"
							+ " =to_timestamp(?,'"
							+ "yyyy-mm-dd hh24:mi:ss.ff')"
							+ ",log_status=?"
							+ ",error_message=? ";
					// timeParams counts the log-time placeholders before log_status, and
					// withStatus marks that log_status and error_message follow; the binding loop
					// below depends on both matching this SQL.
					timeParams = 2;
					withStatus = true;
				} else if (StringUtil.isEqual("Send", auditLog.getLogPhase(), true)
						&& auditLog.getLogStatus() == 0) {
					sql += "send=1" + ",send_Time =to_timestamp(?,'"
							+ "yyyy-mm-dd hh24:mi:ss.ff')" + " ,log_time"
							+ " =to_timestamp(?,'"
							+ "yyyy-mm-dd hh24:mi:ss.ff')"
							+ ",log_status=?"
							+ ",error_message=?  ";
					timeParams = 2;
					withStatus = true;
				} else if (StringUtil.isEqual("SrcRecv", auditLog.getLogPhase(), true))
					sql += "srcRecv=1";
				else if (StringUtil.isEqual("DcRecv", auditLog.getLogPhase(), true))
					sql += "dcRecv=1";
				else if (StringUtil.isEqual("DestRecv", auditLog.getLogPhase(), true))
					sql += "destRecv=1";
				else if (StringUtil.isEqual("Recv", auditLog.getLogPhase(), true)
						&& auditLog.getLogStatus() == 1) {
					// Recv rows carry one timestamp, recv_time, while SrcRecv, DcRecv and DestRecv
					// rows bind only the message ID.
					sql += "recv_error=1" + ",recv_time"
							+ "=to_timestamp(?,'"
							+ "yyyy-mm-dd hh24:mi:ss.ff')"
							+ ",log_status=?"
							+ ",error_message=?  ";
					timeParams = 1;
					withStatus = true;
				} else if (StringUtil.isEqual("Recv", auditLog.getLogPhase(), true)
						&& auditLog.getLogStatus() == 0) {
					sql += "recv=1" + ",recv_time"
							+ "=to_timestamp(?,'"
							+ "yyyy-mm-dd hh24:mi:ss.ff')"
							+ ",log_status=?"
							+ ",error_message=?  ";
					timeParams = 1;
					withStatus = true;
				}

				sql += " where message_id=?";

				// Comparing with the previous text is what groups runs of like entries; an empty
				// list never prepares a statement.
				if (!sql.equals(currentSql)) {
					if (stmt != null) {
						stmt.executeBatch();
						stmt.close();
						stmt = null;
					}
					stmt = con.prepareStatement(sql);
					currentSql = sql;
				}

				// The log time is passed as text from String.valueOf and parsed by to_timestamp
				// with the 'yyyy-mm-dd hh24:mi:ss.ff' mask, so its text form must fit that mask.
				int idx = 1;
				for (int t = 0; t < timeParams; t++)
					stmt.setString(idx++, String.valueOf(auditLog.getLogTime()));
				if (withStatus) {
					stmt.setInt(idx++, auditLog.getLogStatus());
					stmt.setString(idx++, auditLog.getErrorMessage());
				}
				stmt.setString(idx, auditLog.getMessageID());

				stmt.addBatch();
			}

			// stmt is null here only when the list was empty.
			if (stmt != null)
				stmt.executeBatch();

			isSuccess = true;
		} catch (SQLException e) {
			log.error(e.getMessage());
			e.printStackTrace();
			isSuccess = false;
		} finally {
			try {
				if (stmt != null)
					stmt.close();
			} catch (SQLException e) {
				log.error(e.getMessage());
				e.printStackTrace();
			}
		}
		return isSuccess;
	}

	/**
	 * Copies _T into the bare log table, skipping ids already there, then truncates _T; both
	 * statements go in one batch and run in that order. The select * requires the two tables to
	 * share the same columns in the same order. Returns false on SQLException instead of throwing.
	 */
	public boolean moveAuditLogsT(Connection con, String logTable) {
		boolean isSuccess = false;
		Statement stmt = null;
		try {
			stmt = con.createStatement();
			String sql = "insert into " + logTable + " select * from "
					+ logTable + "_T where id not in ( select id from "
					+ logTable + " ) ";

			System.out.println("sql" + sql);
			stmt.addBatch(sql);

			sql = "truncate table " + logTable + "_T";
			System.out.println("sql" + sql);
			stmt.addBatch(sql);

			stmt.executeBatch();

			isSuccess = true;
		} catch (SQLException e) {
			log.error(e.getMessage());
			e.printStackTrace();
			isSuccess = false;
		} finally {
			try {
				if (stmt != null)
					stmt.close();
			} catch (SQLException e) {
				log.error(e.getMessage());
				e.printStackTrace();
			}
		}
		return isSuccess;
	}

	/**
	 * Reads every _T row whose message_id has a matching _V row (isExistV true) or has none
	 * (false), and maps each to an AuditLog. getInt turns SQL NULL into 0, so a missing priority
	 * or status reads as 0 and a missing redelivery flag as false; any non-zero Is_Redelivered
	 * counts as true. correlationID is filled from Biz_ID. Column labels are matched without
	 * regard to case.
	 */
	private ArrayList<AuditLog> getAuditLogs(Connection con, String logTable,
			boolean isExistV) throws SQLException {

		ArrayList<AuditLog> auditLogs = new ArrayList<AuditLog>();
		Statement stmt = null;
		ResultSet rs = null;

		String sql = "select * from " + logTable + "_T" + " t where "
				+ (isExistV ? "exists " : "not exists") + "(select "
				+ "message_id from " + logTable + "_V" + " t2 where "
				+ "t2.message_id =t.message_id)";

		System.out.println("sql" + sql);
		try {
			stmt = con.createStatement();
			rs = stmt.executeQuery(sql);

			AuditLog auditLog = null;
			while (rs.next()) {
				auditLog = new AuditLog();
				auditLog.setId(rs.getString("id"));
				auditLog.setAppID(rs.getString("App_ID"));
				auditLog.setBizID(rs.getString("Biz_ID"));
				auditLog.setBizTime(rs.getTimestamp("Biz_Time"));
				auditLog.setCorrelationID(rs.getString("Biz_ID"));
				auditLog.setCreationTime(rs.getTimestamp("Creation_Time"));
				auditLog.setDeliveredTime(rs.getTimestamp("Delivered_Time"));
				auditLog.setDestinationNode(rs.getString("Destination_Node"));
				auditLog.setIsRedelivered((rs.getInt("Is_Redelivered") == 0) ? false
						: true);
				auditLog.setMessageID(rs.getString("Message_ID"));
				auditLog.setMessageType(rs.getString("Message_Type"));
				auditLog.setPriority(rs.getInt("Priority"));
				auditLog.setSourceNode(rs.getString("Source_Node"));
				auditLog.setSubjectCode(rs.getString("Subject_Code"));
				auditLog.setSubjectName(rs.getString("Subject_Name"));
				auditLog.setLogTime(rs.getTimestamp("log_Time"));
				auditLog.setLogStatus(rs.getInt("log_status"));
				auditLog.setLogPhase(rs.getString("log_phase"));
				auditLog.setVersion(rs.getString("Version"));
				auditLog.setErrorMessage(rs.getString("Error_Message"));
				auditLog.setCurrentNode(rs.getString("Current_Node"));

				auditLogs.add(auditLog);
			}

			System.out.println(auditLogs.size());
		} catch (SQLException e) {
			// A failed read is logged and thrown, so _T is not emptied on a partial list.
			log.error(e.getMessage());
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
			} catch (SQLException e) {
				log.error(e.getMessage());
				e.printStackTrace();
			}
		}
		return auditLogs;
	}

	/**
	 * Writes the string into a temporary CLOB of session duration, so it lives with the
	 * connection's session and is not freed here; the caller binds the returned handle. Any
	 * failure is rethrown unchanged.
	 */
	private CLOB getCLOB(String clobData, Connection conn) throws Exception {
		CLOB tempClob = null;
		try {
			tempClob = CLOB.createTemporary(conn, false, CLOB.DURATION_SESSION);
			tempClob.open(CLOB.MODE_READWRITE);
			Writer tempClobWriter = tempClob.getCharacterOutputStream();
			tempClobWriter.write(clobData);
			tempClobWriter.flush();
			tempClobWriter.close();
			tempClob.close();
		} catch (Exception exp) {
			throw exp;
		}
		return tempClob;
	}

	/**
	 * Writes one message body with a fresh GUID and the local clock as creation time, under
	 * whatever commit mode the connection is in. Any exception, including one from building the
	 * CLOB, is logged and returns false.
	 */
	public boolean writeMessageData(Connection con, String tableName,
			String messageId, String messageType, String message) {
		String sguid = UUID.randomUUID().toString();
		String sql = "insert into " + tableName
				+ "(id,MESSAGE_ID ,data,MESSAGE_TYPE,CREATION_TIME)"
				+ " values (?,?,?,?,?)";
		System.out.println("sql" + sql);

		boolean isSuccess = false;
		PreparedStatement stmt = null;
		try {
			stmt = con.prepareStatement(sql);
			stmt.setString(1, sguid);
			stmt.setString(2, messageId);
			stmt.setClob(3, getCLOB(message, con));
			stmt.setString(4, messageType);
			stmt.setTimestamp(5, new java.sql.Timestamp(System
					.currentTimeMillis()));
			stmt.execute();
			isSuccess = true;
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
			isSuccess = false;
		} finally {
			try {
				if (stmt != null)
					stmt.close();
			} catch (SQLException e) {
				log.error(e.getMessage());
				e.printStackTrace();
			}
		}
		return isSuccess;
	}

	/**
	 * Writes all bodies in one transaction. Each message is marshalled with DatacenterUtil, stored
	 * as a CLOB with its own GUID and clock time, and batched; the batch is then executed and
	 * committed together. Any exception rolls back and returns false, and auto-commit is set to
	 * true on exit.
	 */
	public boolean writeMessageDatas(Connection con, String tableName,
			ArrayList<gov.bravinix.messages.Message> messages) {
		String sql = "insert into " + tableName
				+ "(id,MESSAGE_ID ,data,MESSAGE_TYPE,CREATION_TIME)"
				+ " values (?,?,?,?,?)";
		System.out.println("sql" + sql);

		boolean isSuccess = false;
		PreparedStatement stmt = null;
		try {
			stmt = con.prepareStatement(sql);
			// Auto-commit is switched off after the statement is prepared but before any row is
			// bound, so every row belongs to the single commit below.
			con.setAutoCommit(false);
			for (gov.bravinix.messages.Message message : messages) {
				String sguid = UUID.randomUUID().toString();
				stmt.setString(1, sguid);
				stmt.setString(2, message.getMessageID());
				stmt.setClob(3, getCLOB(DatacenterUtil.marshalObject(message),
						con));
				stmt.setString(4, message.getMessageType());
				stmt.setTimestamp(5, new java.sql.Timestamp(System
						.currentTimeMillis()));
				stmt.addBatch();
			}

			stmt.executeBatch();
			con.commit();
			isSuccess = true;
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
			isSuccess = false;
			try {
				con.rollback();
			} catch (SQLException e1) {
				log.error(e1.getMessage());
			}
		} finally {
			try {
				if (stmt != null)
					stmt.close();
				con.setAutoCommit(true);
			} catch (SQLException e) {
				log.error(e.getMessage());
				e.printStackTrace();
			}
		}
		return isSuccess;

	}
}

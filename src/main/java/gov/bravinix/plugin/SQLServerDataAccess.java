/*
 * Writes audit-log rows and message-data rows into SQL Server through JDBC, opening connections
 * with the Microsoft data source. The audit methods build an insert whose column list comes from a
 * pipe-separated log-item string and whose values are read from JMS message properties named by a
 * pipe-separated message-item string plus a prefix. The data methods store each message's ID,
 * type, text and a creation time. Every row gets a fresh random UUID as its id. The batch methods
 * turn off auto-commit, commit once after the batch, roll back on SQL failure and restore
 * auto-commit in finally.
 */
package gov.bravinix.plugin;

import com.microsoft.sqlserver.jdbc.SQLServerDataSource;

import gov.bravinix.util.DatacenterUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.UUID;

import javax.jms.Message;

import org.apache.log4j.Logger;

public class SQLServerDataAccess implements IDataAccess {
    private static final Logger log = Logger.getLogger("RecvLogger");


    /**
     * dbServiceName is used as the JDBC URL and dbAdapterName as the user name; on SQLException
     * the error is logged and null is returned, so callers must check for null before passing the
     * connection to the write methods.
     */
    public Connection getConnection(String dbAdapterName, String dbPassword, String dbServiceName) {
        Connection con = null;
        try {
            SQLServerDataSource mds = new  SQLServerDataSource();
            mds.setURL(dbServiceName);
            con = mds.getConnection( dbAdapterName, dbPassword);
        } catch (SQLException e) {
            log.error(e.getMessage());
            e.printStackTrace();
        }
        return con;
    }
    public boolean writeAuditLog(Connection con, String logTable, Message message, String msgPrefix, String msgItems, String logItems) {
        // The pipe is escaped because split and replaceAll take regexes; placeholders are counted
        // from msgItems but columns from logItems, so the insert only matches when both lists have
        // the same count and order, e.g. "Priority|SendTime" with "PRIORITY|SEND_TIME" gives
        // "(id,PRIORITY,SEND_TIME) values (?,?,?)".
        String[] propItems = msgItems.split("\\|");
        String sguid = UUID.randomUUID().toString();
        String logItem = logItems.replaceAll("\\|", ",");
        // One placeholder for id plus one per item, so N items give N+1 placeholders.
        String val = "?";
        for (String propItem : propItems) {
            val = val + ",?";
        }
        String sql = "insert into " + logTable + "(id," +
                logItem + ")" + " values (" + val + ")";
        System.out.println("sql" + sql);
        log.info("sql" + sql);
        boolean isSuccess = false;
        PreparedStatement stmt = null;
        try {
            stmt = con.prepareStatement(sql);
            stmt.setString(1, sguid);
            // Index 1 holds the id and i is incremented before each bind, so the first item goes
            // to index 2.
            try {  int i = 1;
                for (String propItem : propItems) {
                    i++;
                    // The property name is the prefix joined to the item, e.g. prefix "X_" and
                    // item "Priority" read property "X_Priority".
                    Object objectValue = message.getObjectProperty(msgPrefix + propItem);
                    System.out.println(i + ":" + objectValue);
                    String value = "";
                    if(objectValue!=null){
                        value =  objectValue.toString();
                    }
                    // The match on "Time" is case-sensitive here; Timestamp.valueOf needs the
                    // yyyy-[m]m-[d]d hh:mm:ss[.f...] form and throws otherwise, and an empty time
                    // value falls through to the string branch and is bound as "".
                    if(propItem.endsWith("Time")&&!value.equals("")){
                        stmt.setTimestamp(i,Timestamp.valueOf(value));
                    }else if(propItem.equals("Priority")||propItem.equals("Is_Redelivered")||propItem.equals("Log_Status"))
                    {
                        // These three items are bound as integers, with a missing or empty value
                        // giving 0; non-numeric text makes parseInt throw.
                        if(!value.equals("")){
                            stmt.setInt(i,Integer.parseInt(value));
                        }else {
                            stmt.setInt(i,0);
                        }
                    }else {
                        stmt.setString(i,value);
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
                log.error(e.getMessage());
            }
            // Runs even when binding above failed, because that exception is caught and logged
            // inside.
            stmt.execute();
            stmt.close();
            isSuccess = true;
        } catch (SQLException e) {
            e.printStackTrace();
            // Only SQL errors from prepare or execute give false, and they reach the stack trace
            // but not the logger.
            isSuccess = false;
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (SQLException e1) {
                log.error(e1.getMessage());
                e1.printStackTrace();
            }
        }
        return isSuccess;
    }

    public boolean writeAuditLogs(Connection con, String logTable, ArrayList<Message> messages, String msgPrefix, String msgItems, String logItems) {
        boolean isSuccess = false;
        PreparedStatement stmt = null;
        String[] propItems = msgItems.split("\\|");
        String logItem = logItems.replaceAll("\\|", ",");
        String val = "?";
        for (String propItem : propItems) {
            val = val + ",?";
        }
        String sql = "insert into " + logTable + "(id," +
                logItem + ")" + " values (" + val + ")";
        System.out.println("sql" + sql);
        try {
            // Auto-commit is off so the whole batch commits or rolls back as one unit.
            con.setAutoCommit(false);
            stmt = con.prepareStatement(sql);
            for (Message message : messages) {
                String sguid = UUID.randomUUID().toString();
                stmt.setString(1, sguid);
                try {
                    int i = 1;
                    for (String propItem : propItems) {
                        i++;
                        Object objectValue = message.getObjectProperty(msgPrefix + propItem);
                        // Item names are upper-cased before matching, so "SendTime" and "sendtime"
                        // both reach the time branch; the flag names here are "LOGSTATUS" and
                        // "ISREDELIVERED", without the underscores the single-row method checks.
                        propItem = propItem.toUpperCase();
                        if (propItem.endsWith("TIME") && objectValue != null) {
                            System.out.println(propItem + ":" + objectValue.toString());
                            // Only empty text can reach the else here, and it is bound as SQL
                            // NULL; a null time property skips this branch and ends in the final
                            // else as "".
                            if(objectValue != null && !"".equals(objectValue.toString())){
                                stmt.setTimestamp(i, Timestamp.valueOf(objectValue.toString()));
                            }
                            else{
                                stmt.setTimestamp(i, null);
                            }
                        } else if (propItem.equals("PRIORITY") || propItem.equals("LOGSTATUS") ) {
                            if(objectValue != null)
                                stmt.setInt(i, Integer.parseInt(objectValue.toString()));
                            else
                                stmt.setInt(i, 0);

                        } else if (propItem.equals("ISREDELIVERED")){
                            // The property must be a Boolean, true giving 1; any other type makes
                            // the cast throw, and that is caught below.
                            if(objectValue != null)
                                stmt.setInt(i, ((boolean)objectValue ? 1 : 0));
                            else
                                stmt.setInt(i, 0);
                        }
                        else {
                            if(objectValue != null)
                                stmt.setString(i, objectValue.toString());
                            else
                                stmt.setString(i, "");
                        }

                    }
                    // A message is added only if every parameter bound; when binding fails it is
                    // skipped and later messages still join the batch, since each one rebinds all
                    // parameters.
                    stmt.addBatch();
                }catch (Exception e){
                    log.error(e.getMessage());
                    e.printStackTrace();
                }
            }
            // A SQLException from executeBatch or commit lands in the catch, which rolls back and
            // returns false.
            stmt.executeBatch();
            con.commit();
            isSuccess = true;
        } catch (SQLException e) {
            e.printStackTrace();
            isSuccess = false;
            rollback(con);
        } finally {
            try {
                if (stmt != null) stmt.close();
                // The connection goes back to committing each statement on its own.
                con.setAutoCommit(true);
            } catch (SQLException e1) {
                log.error(e1.getMessage());
                e1.printStackTrace();
            }
        }
        return isSuccess;
    }

    /**
     * Writes one row under whatever auto-commit mode the connection already has; column order
     * MESSAGE_ID, data, MESSAGE_TYPE matches binds 2, 3, 4.
     */
    public boolean writeMessageData(Connection con, String tableName, String messageId, String messageType, String message) {
        String sguid = UUID.randomUUID().toString();
        String sql = "insert into " + tableName + "(id," +
                "MESSAGE_ID ,data,MESSAGE_TYPE,CREATION_TIME)" +
                " values (?,?,?,?,?)";
        System.out.println("sql" + sql);
        boolean isSuccess = false;
        PreparedStatement stmt = null;
        try {
            stmt = con.prepareStatement(sql);
            stmt.setString(1, sguid);
            stmt.setString(2, messageId);
            stmt.setString(3, message);
            stmt.setString(4, messageType);
            // The creation time comes from the JVM clock at the call, not from the database.
            stmt.setTimestamp(5, new Timestamp(System.currentTimeMillis()));
            stmt.execute();
            isSuccess = true;
        } catch (SQLException e) {
            log.error(e.getMessage());
            e.printStackTrace();
            isSuccess = false;
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (SQLException e1) {
                log.error(e1.getMessage());
                e1.printStackTrace();
            }
        }
        return isSuccess;
    }

    public boolean writeMessageDatas(Connection con, String tableName, ArrayList<gov.bravinix.messages.Message> messages) {
        String sql = "insert into " + tableName + "(id," +
                "MESSAGE_ID ,data,MESSAGE_TYPE,CREATION_TIME)" +
                " values (?,?,?,?,?)";
        System.out.println("sql" + sql);
        boolean isSuccess = false;
        PreparedStatement stmt = null;
        try {
            stmt = con.prepareStatement(sql);
            con.setAutoCommit(false);
            for (gov.bravinix.messages.Message message : messages) {
                String sguid = UUID.randomUUID().toString();
                stmt.setString(1, sguid);
                stmt.setString(2, message.getMessageID());
                // The data column holds the text returned by DatacenterUtil.marshalObject for the
                // whole message object.
                stmt.setString(3, DatacenterUtil.marshalObject(message));
                stmt.setString(4, message.getMessageType());
                // The timestamp is taken as each row is added, so rows in one batch can carry
                // slightly different times.
                stmt.setTimestamp(5, new Timestamp(System.currentTimeMillis()));
                stmt.addBatch();
            }
            stmt.executeBatch();
            con.commit();
            isSuccess = true;
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            isSuccess = false;
            rollback(con);
        } finally {
            try {
                if (stmt != null) stmt.close();
                con.setAutoCommit(true);
            } catch (SQLException e1) {
                log.error(e1.getMessage());
                e1.printStackTrace();
            }
        }

        return isSuccess;
    }

    /**
     * Drops the rows a failed batch left pending.
     */
    private void rollback(Connection con) {
        try {
            con.rollback();
        } catch (SQLException e) {
            // A failed rollback is only logged; the caller still returns false from its own catch.
            log.error(e.getMessage());
        }
    }
}

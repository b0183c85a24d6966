package gov.bravinix.plugin;

import java.sql.Connection;
import java.util.ArrayList;

import javax.jms.Message;

/**
 * Audit log methods take JMS messages, while the message data methods take
 * gov.bravinix.messages.Message, a different type. Each boolean reports whether the write
 * succeeded.
 */
public interface IDataAccess {
    public Connection getConnection(String dbAdapterName, String dbPassword, String dbServiceName) ;
    public boolean writeAuditLog(Connection con,  String logTable, Message message, String msgPrefix, String msgItems, String logItems);
    public boolean writeAuditLogs(Connection con,  String logTable, ArrayList<Message> messages, String msgPrefix, String msgItems, String logItems);
    public boolean writeMessageData(Connection con, String tableName, String messageID, String messageType, String message);
    public boolean writeMessageDatas(Connection con, String tableName, ArrayList<gov.bravinix.messages.Message> messages);
}

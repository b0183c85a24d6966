/*
 * Connects an application node to an ActiveMQ broker over JMS to send, receive and audit business
 * messages, and keeps disk files for whatever cannot be delivered. Constructors read three
 * property files and store configuration errors, which open rethrows before it connects and
 * flushes pending messages and audit logs. Sending validates a message, maps its fields onto
 * DC_SYS_ prefixed JMS properties, and posts both the message and an audit record; on failure it
 * saves both to pending folders. Receiving polls with receive or runs a listener, and a composite
 * arrives as a text head plus byte messages sharing its GroupID. Most calls need open first and
 * reopen once the connection timeout has passed.
 */
package gov.bravinix.sdk;

import gov.bravinix.messages.Attachment;
import gov.bravinix.messages.AuditLog;
import gov.bravinix.messages.BlobMessage;
import gov.bravinix.messages.CompositeMessage;
import gov.bravinix.messages.DatacenterException;
import gov.bravinix.messages.InvalidClientException;
import gov.bravinix.messages.InvalidDestinationException;
import gov.bravinix.messages.InvalidMessageException;
import gov.bravinix.messages.InvalidNodeException;
import gov.bravinix.messages.Message;
import gov.bravinix.messages.ObjectMessage;
import gov.bravinix.messages.TextMessage;
import gov.bravinix.util.DatacenterUtil;
import gov.bravinix.util.DateUtil;
import gov.bravinix.util.EncryptUtil;
import gov.bravinix.util.PropertyFileUtil;
import gov.bravinix.util.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.Session;
import javax.xml.bind.JAXBException;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * 服务节点客户端
 *
 */
public class DatacenterClient implements IDatacenterClient, MessageListener,
		ExceptionListener  {

	/**
	 * Callback given to startMessageListener. onMessage hands each converted message to it, and
	 * onException reuses it to restart listening after a reconnect.
	 */
	private MessageHandler handler; 
	/**
	 * Every send, receive and listener session is created from this connection. A non-null value
	 * is all that getConnectionIsStarted checks.
	 */
	private Connection connection; 
	private String user; 
	private String password; 
	/**
	 * Broker URL from ServerNode.URI. If it stays empty, the loader records an error that open
	 * rethrows.
	 */
	private String serverNodeURI = "";
	/**
	 * This node's name. It forms the receive queue and is stamped as the source node on new
	 * messages. A destination equal to it sends straight into this node's own receive queue.
	 */
	private String serverNodeName = "";
	/**
	 * "PRD" selects the production queues; any other value selects the QUEUE.TEST. variants.
	 */
	private String clientMode = "PRD";
	private String clientAppID = "";
	private boolean clientAutoSendPendingMessages = true;
	private boolean clientAutoSendPendingLogs = true;
	/**
	 * Milliseconds receiveCompositeMessage waits for each attachment of a composite.
	 * Client.Receive.Timeout overrides it.
	 */
	private long clientReceiveTimeout = 5 * 1000; //5s Timeout	
	/**
	 * Milliseconds after open before judgeTimeOut closes and reopens. The default is 3,600,000,
	 * compared as 3600 seconds.
	 */
	private long clientConnectionTimeout = 60 * 60 * 1000; //1h Timeout	
	/**
	 * 20 MiB, that is 20,971,520 bytes. checkMessage rejects a blob, or the summed attachments of
	 * a composite, above this size.
	 */
	private long attachmentMaxSize = 20 * 1024 * 1024; //附件最大尺寸

	/**
	 * Milliseconds that receive waits for a head message before it returns null.
	 */
	private long timeout = 1000 * 1; // 1s
	// Constant
	private static String Property_Prefix = "DC_SYS_";
	/**
	 * Attachment file properties travel under this prefix rather than DC_SYS_, so messageOutbound
	 * copies them back as ordinary custom properties.
	 */
	private static String File_Property_Prefix = BlobMessage.File_Property_Prefix;
	/**
	 * Queue names are built from these prefixes. In PRD mode with node N1 the client sends to
	 * QUEUE.DC and reads QUEUE.N1; in any other mode it sends to QUEUE.TEST.DC and reads
	 * QUEUE.TEST.N1.
	 */
	private static String Queue_Test_Send_Prefix = "QUEUE.TEST.DC";
	private static String Queue_Test_Recv_Prefix = "QUEUE.TEST.";
	private static String Queue_Send_Prefix = "QUEUE.DC";
	private static String Queue_Recv_Prefix = "QUEUE.";
	private static String Queue_Sys_Prefix = "QUEUE.SYS";
	private static String Queue_Test_Sys_Prefix = "QUEUE.TEST.SYS";
	/**
	 * Target of the start and stop service commands. They go through the two-argument send, which
	 * does no validation and writes no audit record.
	 */
	private static String Queue_Command_Send_Prefix = "QUEUE.COMMAND.DC";
	private static String Queue_Command_Recv_Prefix = "QUEUE.COMMAND.";
	private static String Audit_Log_Prefix = "audit.log.";
	// Logger
	private static final Log log = LogFactory.getLog(DatacenterClient.class);
	/**
	 * Audit records are also written to the logger named after AuditLog, which a log configuration
	 * can route apart from operational logging.
	 */
	private static final Log logAudit = LogFactory.getLog(AuditLog.class);
	// Exception
	private InvalidNodeException invalidNodeException = null;
	private InvalidClientException invalidClientException = null;
	private DatacenterException datacenterException = null;

	/**
	 * The keys of dc-nodes.properties are the allowed destination nodes. The field is null when
	 * that file failed to load, and checkDestination then accepts any non-empty destination.
	 */
	private Properties nodes = null;
    /**
     * Set at the start of open even if connecting then fails, and cleared by close. Every public
     * operation checks it first.
     */
    private boolean connectionIsOpened = false;
    /**
     * Set only after the connection has started. sendPendingMessages requires it, and onException
     * clears it so it can tell whether a reopen succeeded.
     */
    private boolean connectionIsSuccessful = false;
    /**
     * Start time that judgeTimeOut measures from; every successful open resets it.
     */
    private Date connectionOpenTime;
	/**
	 * Reports only that a connection object exists. close does not clear the field, so a closed
	 * connection still counts.
	 */
	private boolean getConnectionIsStarted(){
		if(connection != null)
			return true;
		else
			return false;
	}

	/**
	 * Default constructor.
	 */
	public DatacenterClient() {
		// Delegates with an empty path, then runs the same checks and loads again, so every field
		// ends with the values of this second pass.
		this("");
		checkEnvironmentVariable();
		initLog4J();		
		loadClientConfig();
		loadCredentialsConfig();
		nodes = loadNodesConfig();
		log.info("DatacenterClient");
	}

	/**
	 * The constructor with config file path.
	 * 
	 * @param configFilePath the config file path.
	 */
	public DatacenterClient(String configFilePath) {
		// Each step records its own errors in the exception fields. Only an unexpected exception
		// reaches this catch, where it is printed and the client is left partly configured.
		try {
			// The path is stored in a static field of DatacenterUtil, so every client in the JVM
			// shares it.
			DatacenterUtil.clientPath = configFilePath;
			// A later error of the same kind replaces an earlier one. For example, a missing
			// DC_CLIENT and then a missing dc-client.properties leave only the file message in
			// invalidNodeException.
			checkEnvironmentVariable();
			initLog4J();
			loadClientConfig();
			loadCredentialsConfig();
			nodes = loadNodesConfig();
			log.info("DatacenterClient");
		} catch (Exception e) {
			System.out.println("Connection error:" + e.toString()); 
			e.printStackTrace();
		}
	}


	/**
	 * Reads Client.User and Client.Password, and a missing or empty value records an
	 * InvalidClientException. When both are empty, the password message is kept because it is
	 * assigned last.
	 */
	private void loadCredentialsConfig() {
		PropertyFileUtil credentialsFileUtil;
		try {
			credentialsFileUtil = new PropertyFileUtil(
					DatacenterUtil.GetCredentialsConfig());
			Properties credentialsProperties = credentialsFileUtil
					.getProperties();
			if (credentialsProperties.containsKey("Client.User")) {
				this.user = credentialsProperties.getProperty("Client.User");
			}
			if (StringUtil.isNullOrEmpty(user)) {
				this.invalidClientException = new InvalidClientException(
						"配置credentials.properties错误，用户名为空。");
			}
			if (credentialsProperties.containsKey("Client.Password")) {
				this.password = credentialsProperties
						.getProperty("Client.Password");
			}
			if (StringUtil.isNullOrEmpty(password)) {
				this.invalidClientException = new InvalidClientException(
						"配置credentials.properties错误，密码为空。");
			}
		} catch (FileNotFoundException ex) {
			// A missing file and any other read error both end as an InvalidClientException, which
			// open throws.
			invalidClientException = new InvalidClientException(
					"配置文件credentials.properties不存在，请检查安装目录。", ex);
			log.error("配置文件credentials.properties不存在，请检查安装目录。", ex);
		} catch (Exception ex) {
			invalidClientException = new InvalidClientException(
					"配置文件credentials.properties错误，请检查安装目录。", ex);
			log.error("配置文件credentials.properties错误，请检查安装目录。", ex);
		}
	}

	/**
	 * Returns the node list, or null after logging the error when the file cannot be read.
	 */
	private Properties loadNodesConfig() {
		// dc-nodes.properties
		PropertyFileUtil nodesFileUtil;
		try {
			nodesFileUtil = new PropertyFileUtil(
					DatacenterUtil.GetNodesConfig());
			Properties nodesProperties = nodesFileUtil.getProperties();
			return nodesProperties;

		} catch (Exception ex) {

			log.error("配置文件dc-nodes.properties错误，请检查安装目录。", ex);
		}
		return null;
	}

	/**
	 * A value missing from the file keeps its field default. An empty URI or node name records an
	 * InvalidNodeException, and the node name message wins when both are empty.
	 */
	private void loadClientConfig() {
		PropertyFileUtil fileUtil;
		Properties fileProperties;
		// dc-client.properties
		try {
			fileUtil = new PropertyFileUtil(DatacenterUtil.GetClientConfig());
			fileProperties = fileUtil.getProperties();
			if (fileProperties.containsKey("ServerNode.URI")) {
				this.serverNodeURI = fileProperties.getProperty("ServerNode.URI");
			}
			if (StringUtil.isNullOrEmpty(serverNodeURI)) {
				this.invalidNodeException = new InvalidNodeException(
						"配置dc-client.properties错误，交换平台节点URI为空。");
			}
			if (fileProperties.containsKey("ServerNode.Name")) {
				this.serverNodeName = fileProperties.getProperty("ServerNode.Name");
			}
			if (StringUtil.isNullOrEmpty(serverNodeName)) {
				this.invalidNodeException = new InvalidNodeException(
						"配置dc-client.properties错误，交换平台节点名称为空。");
			}
			if (fileProperties.containsKey("Client.AppID")) {
				this.clientAppID = fileProperties.getProperty("Client.AppID");
			}
			if (fileProperties.containsKey("Client.Mode")) {
				this.clientMode = fileProperties.getProperty("Client.Mode");
			}
			if (fileProperties.containsKey("Client.AutoSendPendingMessages")) {
				// Only the exact text "true" enables the flag, so "TRUE" or "yes" disables it.
				this.clientAutoSendPendingMessages = "true".equals(fileProperties
						.getProperty("Client.AutoSendPendingMessages"));
			}
			if (fileProperties.containsKey("Client.AutoSendPendingLogs")) {
				this.clientAutoSendPendingLogs = "true".equals(fileProperties
						.getProperty("Client.AutoSendPendingLogs"));
			}
			// A missing key makes getProperty return null and parseLong throw; the exception is
			// printed and the default stays. A non-numeric value behaves the same way.
			try{
				this.clientReceiveTimeout = Long.parseLong(fileProperties
						.getProperty("Client.Receive.Timeout"));
			}
			catch (Exception e){
				System.out.println(e.toString());
			}
			// Follows the same rule; for example "1800000" reopens connections after 1800 seconds.
			try{
				this.clientConnectionTimeout = Long.parseLong(fileProperties
						.getProperty("Client.Connection.Timeout"));
			}
			catch (Exception e){
				System.out.println(e.toString());
			}
		} catch (FileNotFoundException ex) {
			invalidNodeException = new InvalidNodeException(
					"配置文件dc-client.properties不存在，请检查安装目录。", ex);
			log.error("配置文件dc-client.properties不存在，请检查安装目录。", ex);
		} catch (Exception ex) {
			invalidNodeException = new InvalidNodeException(
					"配置文件dc-client.properties错误，请检查安装目录。", ex);
			log.error("配置文件dc-client.properties错误，请检查安装目录。", ex);
		}
	}

	/**
	 * Sets the DC_CLIENT system property to the client path before DOMConfigurator reads the XML,
	 * so the configuration can refer to it. A missing file records an InvalidNodeException and
	 * leaves logging unconfigured.
	 */
	private void initLog4J() {
		File info = new File(DatacenterUtil.GetLog4jConfig());
		if (!info.exists()) {
			invalidNodeException = new InvalidNodeException("日志配置文件不存在");
		} else {
			System.setProperty("DC_CLIENT", DatacenterUtil.GetClientPath());
			DOMConfigurator.configure(DatacenterUtil.GetLog4jConfig());
		}
	}

	/**
	 * An empty client path becomes an error for open to throw rather than stopping construction.
	 */
	private void checkEnvironmentVariable() {
		if (StringUtil.isNullOrEmpty(DatacenterUtil.GetClientPath())) {
			invalidNodeException = new InvalidNodeException("未配置环境变量DC_CLIENT。");
		}
	}

	/**
	 * The localhost fallback applies only to a null URI. The field starts as "" and is only
	 * assigned non-null values, and open refuses an empty URI before it gets here.
	 */
	private String getBrokerURL() {
		if (serverNodeURI != null) {
			return serverNodeURI;

		} else {
			return "tcp://localhost:10240";
		}
	}

	/**
	 * Queue this node reads from: QUEUE. or QUEUE.TEST. followed by the node name, for example
	 * QUEUE.N1 in PRD mode.
	 */
	private String getRecvQueue() {
		if (serverNodeName != null) {

			if ("PRD".equals(clientMode)) {
				return Queue_Recv_Prefix + serverNodeName;

			} else {
				return Queue_Test_Recv_Prefix + serverNodeName;

			}
		} else {
			return Queue_Recv_Prefix;
		}
	}

	/**
	 * Shared outbound queue, the same for every node: QUEUE.DC in PRD mode, QUEUE.TEST.DC
	 * otherwise.
	 */
	protected String getSendQueue() {
		if (serverNodeName != null) {
			if ("PRD".equals(clientMode)) {
				return Queue_Send_Prefix;
			} else {
				return Queue_Test_Send_Prefix;
			}
		} else {
			return Queue_Send_Prefix;

		}
	}
	/**
	 * Audit records go here: QUEUE.SYS in PRD mode, QUEUE.TEST.SYS otherwise.
	 */
	protected String getSysQueue() {
		if (serverNodeName != null) {
			if ("PRD".equals(clientMode)) {
				return Queue_Sys_Prefix;
			} else {
				return Queue_Test_Sys_Prefix;
			}
		} else {
			return Queue_Sys_Prefix;

		}
	}

	/**
	 * Throws any stored configuration error, otherwise connects. Returns 1 on success, or 2 when
	 * JMS fails, with the cause kept in datacenterException. After connecting it flushes stored
	 * messages and audit logs if the flags allow it and the folders hold data.
	 */
	@Override
	public int open() throws DatacenterException {
		if (invalidNodeException != null) {
			throw invalidNodeException;
		}
		if (invalidClientException != null) {
			throw invalidClientException;
		}
		//Open Connection
		int result = 1;
		try {
			// Set before connecting so that close and the later guards work even when the connect
			// fails.
			this.connectionIsOpened = true;

			System.out.println(getBrokerURL());
			
			ConnectionFactory connectionFactory = new ActiveMQConnectionFactory( getBrokerURL());

			connection = connectionFactory.createConnection(user, password);
			connection.start(); 
			// Must be set before the flush below, because sendPendingMessages does nothing without
			// it.
			this.connectionIsSuccessful = true;
			this.connectionOpenTime = new Date();  //记录时间
			log.info("Open Succeed");
			if (clientAutoSendPendingMessages) {
				if (existsPendingMessage()) {
					sendPendingMessages();
				}
			}
			if (clientAutoSendPendingLogs) {
				if (existsPendingAuditlog()) {
					sendPendingAuditlogs();
				}
			}
		} catch (JMSException e) {
			// The cause is kept for handleConnectionOpenException, which logs it when a later call
			// finds no connection.
			datacenterException = new DatacenterException(e);
			result = 2;
		}
		return result;
	}

	/**
	 * Throws when open was never called or close already ran. Errors while closing are only
	 * logged.
	 */
	@Override
	public void close() throws DatacenterException {
	    if (!this.connectionIsOpened) {
	        invalidNodeException = new InvalidNodeException("平台连接未打开，请调用open方法。");
	        throw invalidNodeException;
	    }
	    try {
	        if (connection != null) {
	            // Cleared before closing, so a close that fails still leaves the client marked
	            // closed.
	            this.connectionIsOpened = false;
	            connection.close();
	        }
	        log.info("Close");
	    } catch(Exception e){
	        e.printStackTrace();
	        log.error("Close:" + e.getMessage());
	    }
	}

	/**
	 * New messages carry the app ID, this node as source, the simple class name as message type,
	 * priority 1 and version "1". The receiver dispatches on the message type.
	 */
	@Override
	public TextMessage createTextMessage() throws DatacenterException {
		TextMessage message = new TextMessage();
		initMessageWithDefaultValue(message);
		return message;
	}

	@Override
	public ObjectMessage createObjectMessage() throws DatacenterException {
		ObjectMessage message = new ObjectMessage();
		initMessageWithDefaultValue(message);
		return message;
	}

	/**
	 * Reads the whole stream into memory and delegates; an IOException becomes a
	 * DatacenterException.
	 */
	@Override
	public BlobMessage createBlobMessage(InputStream inputStream,
			String fileName, String mimeType) throws DatacenterException 
	{
		try{
			return createBlobMessage(IOUtils.toByteArray(inputStream), fileName, mimeType);
		}
		catch(IOException e){
			e.printStackTrace();
			throw new DatacenterException(e);
		}
	}

	/**
	 * The file size is the array length; it is left unset for a null array. Errors from
	 * setBinaryData are printed and the message is still returned.
	 */
	@Override
	public BlobMessage createBlobMessage(byte[] binaryData, String fileName,
			String mimeType) throws DatacenterException 
	{
		BlobMessage message = new BlobMessage();
		initMessageWithDefaultValue(message);
		message.setFileName(fileName);
		message.setMimeType(mimeType);
		try {
			message.setBinaryData(binaryData);
			if(binaryData != null)
				message.setFileSize(binaryData.length);
		} catch (Exception e) {
			e.printStackTrace();
		}		return message;
	}

	/**
	 * Reads the whole file into memory. The mime type field holds only the extension, for example
	 * ".pdf" for report.pdf.
	 */
	@Override
	public BlobMessage createBlobMessage(File file) throws DatacenterException {
		try{
			String fileName = file.getName();
			// The extension with its dot is the type; a name with no dot gives "".
			int dot = fileName.lastIndexOf(".");
			String mimeType = dot >= 0 ? fileName.substring(dot) : "";
			return createBlobMessage(EncryptUtil.getBytesFromFile(file), fileName, mimeType);
		}
		catch(IOException e){
			e.printStackTrace();
			throw new DatacenterException(e);
		}
	}

	public BlobMessage createBlobMessage(String fileName) throws DatacenterException {
		File file = new File(fileName);
		return createBlobMessage(file);
	}

	/**
	 * Each composite gets a fresh random GroupID. Its attachments are sent under it, and the
	 * receiver selects them by it.
	 */
	@Override
	public CompositeMessage createCompositeMessage() throws DatacenterException{
		CompositeMessage message = new CompositeMessage();
		initMessageWithDefaultValue(message);
		message.setGroupID(UUID.randomUUID().toString());
		return message;
	}

	/**
	 * Called by every create method. getSimpleName gives values such as "BlobMessage", which
	 * jmsMessageToBizMessage compares against on the receiving side.
	 */
	private void initMessageWithDefaultValue(Message message) {
		if (message != null) {
			message.setAppID(clientAppID);
			message.setSourceNode(serverNodeName);
			message.setMessageType(message.getClass().getSimpleName());
			message.setPriority(1);
			message.setVersion("1");
		}
	}

	/**
	 * Checks the connection age, then fans out: a destination such as "A|B" is split, and one
	 * clone goes to A and another to B, each validated and audited on its own. A null or empty
	 * destination is passed through and rejected by checkDestination.
	 */
	@Override
	public void send(Message message) throws DatacenterException {
		//判断超时
        judgeTimeOut();
		String destinationNode = message.getDestinationNode();
		if (!StringUtil.isNullOrEmpty(destinationNode)) {
			if (destinationNode.contains("|")) {
				String[] destNodes = destinationNode.split("[|]");
				for (String destNodeItem : destNodes) {
					Message messageCopy = message.clone();
					messageCopy.setDestinationNode(destNodeItem);
					sendOneMessage(messageCopy);
				}
			} else {
					sendOneMessage(message);
			}
		} else {
				sendOneMessage(message);
		}
	}
	
	/**
	 * Compares the seconds since open with the timeout in seconds; with the default, 3601 > 3600
	 * triggers a close and reopen. A reopen that fails to connect returns 2 without throwing, and
	 * the calling operation carries on.
	 */
	private void judgeTimeOut() throws DatacenterException{
	    if (this.connectionOpenTime != null) {
	        if (DateUtil.getSpanSeconds(new Date(), this.connectionOpenTime)
	                > this.clientConnectionTimeout / 1000) {
	            System.out.println("超时，将重新打开");
	            close();
	            open();
	            System.out.println("超时时间为："+this.clientConnectionTimeout / 1000 +"秒钟");	            
	        }
	    }
	}
	
	/**
	 * Validation failures throw before any JMS work. With a connection, the message is posted and
	 * audited. On any error the audit log is saved with status 1, the message goes to the pending
	 * folder for sendPendingMessages, and a DatacenterException is thrown.
	 */
	private void sendOneMessage(Message message) throws DatacenterException {
		log.info("Send");
        if (!this.connectionIsOpened) {
            invalidNodeException = new InvalidNodeException("平台连接未打开，请调用open方法。");
            throw invalidNodeException;
        }
		checkMessage(message);
		checkDestination(message);
		// Created before sending, so the same record can be posted on success or saved with the
		// error on failure.
		AuditLog auditLog = getAuditLog(message, DatacenterUtil.Node_Sender,
				DatacenterUtil.Phase_Send);
		// Without a connection object the else branch saves the message and audit log locally
		// instead.
		if(getConnectionIsStarted()){
		    Session session = null; 
		    try {
		        session = connection
		                .createSession(false, Session.AUTO_ACKNOWLEDGE);
		        String queue = getSendQueue();
		        //如果目标节点是自己
		        if(message.getDestinationNode().equals(this.serverNodeName))
		        {
		            queue = getRecvQueue();
		        }
		        Destination destination = session.createQueue(queue);
		        MessageProducer producer = session.createProducer(destination);
		        // PERSISTENT makes the broker store the message so it survives a broker restart.
		        producer.setDeliveryMode(DeliveryMode.PERSISTENT);
		        if (message instanceof CompositeMessage) {
		            CompositeMessage compositeMessage = (CompositeMessage) message;
		            javax.jms.TextMessage jmsMessage = session
		                    .createTextMessage(compositeMessage.getText());
		            messageInbound(message, jmsMessage); // b2j
		            // send Attachment Count
		            jmsMessage.setIntProperty(Property_Prefix + "AttachmentSize",
		                    compositeMessage.getAttachments().size());
		            // The head is sent before its attachments. Its AttachmentSize property carries
		            // the count that receive waits for.
		            producer.send(jmsMessage);
		            sendAttachments(session, producer, compositeMessage);
		        } else if (message instanceof ObjectMessage) {
		            ObjectMessage objectMessage = (ObjectMessage)message;
		            javax.jms.TextMessage jmsMessage = session
		                    .createTextMessage();
		            messageInbound(message, jmsMessage); // b2j
		            jmsMessage.setText(objectMessage.getText());
		            producer.send(jmsMessage);
		        } else if (message instanceof TextMessage) {
		            TextMessage textMessage = (TextMessage) message;
		            javax.jms.TextMessage jmsMessage = session
		                    .createTextMessage();
		            messageInbound(message, jmsMessage); // b2j
		            jmsMessage.setText(textMessage.getText());
		            producer.send(jmsMessage);
		        } else if (message instanceof BlobMessage) {
		            BlobMessage blobMessage = (BlobMessage) message;
		            BytesMessage jmsMessage = session.createBytesMessage();
		            messageInbound(message, jmsMessage); // b2j
		            // File name and mime type travel as object properties and the size as a long.
		            // jmsMessageToBizMessage sizes its read buffer from that long.
		            jmsMessage.setObjectProperty(Property_Prefix + "FileName",
		                    blobMessage.getFileName());
		            jmsMessage.setObjectProperty(Property_Prefix + "MimeType",
		                    blobMessage.getMimeType());
		            jmsMessage.setLongProperty(Property_Prefix + "FileSize",
		                    blobMessage.getFileSize());
		            // Writes the whole array; the receiver reads back exactly FileSize bytes, so
		            // the two values need to agree.
		            jmsMessage.writeBytes(blobMessage.getBinaryData());
		            producer.send(jmsMessage);
		        }
		        // The audit record is posted on the same session after the message.
		        sendAuditLog(session, auditLog);
		        producer.close();
		        log.info("Send Succeed");
		        logAudit.info(auditLog);
		    } catch (Exception e) {
		        // Each recovery step has its own try, so a failing save does not stop the message
		        // save or the rethrow.
		        try {
		            if (auditLog != null) {
		                auditLog.setLogStatus(1);
		                auditLog.setErrorCode("Send");
		                auditLog.setErrorMessage(e.getMessage());
		                saveAuditLog(auditLog);
		            }
		        } catch(Exception ex){
		            log.error(ex);
		        }
		        try{
		            if (auditLog != null) {
		                logAudit.info(auditLog);
		            }
		        }catch(Exception ex){
		            log.error(ex);
		        }
		        try{
		            // Saved under its message ID, so a resend of the same message from the pending
		            // folder overwrites its own file.
		            saveMessage(message);
		        }catch(Exception ex){
		            log.error(ex);
		        }
		        DatacenterException ex = new DatacenterException("发送消息失败", e);
		        log.error(ex);
		        throw ex;
		    }
		    finally {
		        if (session != null) {
		            try {
		                session.close();
		            } catch (JMSException e) {
		                System.out.println(e.getMessage());
		            }
		        }
		    }
		}else{
		    // No connection exists here. The message and audit log go to the pending folders, and
		    // the stored errors give the reason.
		    try{
		        saveMessage(message);
		    }catch(Exception ex){
		        log.error(ex);
		    }
		    try{
		        auditLog.setLogStatus(1);
		        auditLog.setErrorCode("Send");
		        if(this.invalidClientException != null){
		            auditLog.setErrorMessage(this.invalidClientException.getMessage());
		        }else if(this.invalidNodeException != null){
		            auditLog.setErrorMessage(this.invalidNodeException.getMessage());
		        }else if(this.datacenterException != null){
		            auditLog.setErrorMessage(this.datacenterException.getMessage());
		        }
		        saveAuditLog(auditLog);
		    }catch(Exception ex){
		        log.error(ex);
		    }
		    logAudit.info(auditLog);
            // Either throws the stored configuration error or only logs a connection error and
            // returns. In the second case send finishes without an exception.
            handleConnectionOpenException();
		}
	}

	/**
	 * Copies each header field into a DC_SYS_ prefixed property, and messageOutbound reads the
	 * same names back. Dates become strings in DatacenterUtil.DateTimeStringFormat, and a null
	 * delivered or business time is left out.
	 */
	private void messageInbound(Message message, javax.jms.Message jmsMessage)
			throws Exception {
		if (message == null || jmsMessage == null) {
			return;
		}
		jmsMessage.setStringProperty(Property_Prefix + "MessageID",
				message.getMessageID());
		jmsMessage.setStringProperty(Property_Prefix + "MessageType",
				message.getMessageType());
		jmsMessage.setStringProperty(Property_Prefix + "CorrelationID",
				message.getCorrelationID());
		jmsMessage.setStringProperty(Property_Prefix + "SourceNode",
				message.getSourceNode());
		jmsMessage.setStringProperty(Property_Prefix + "DestinationNode",
				message.getDestinationNode());
		jmsMessage.setStringProperty(Property_Prefix + "BizID",
				message.getBizID());
		jmsMessage.setStringProperty(Property_Prefix + "SubjectName",
				message.getSubjectName());
		jmsMessage.setStringProperty(Property_Prefix + "SubjectCode",
				message.getSubjectCode());
		jmsMessage.setStringProperty(Property_Prefix + "AppID",
				message.getAppID());
		jmsMessage.setStringProperty(Property_Prefix + "GroupID",
				message.getGroupID());
		jmsMessage.setIntProperty(Property_Prefix + "GroupSeq",
				message.getGroupSeq());
		jmsMessage.setStringProperty(Property_Prefix + "Sign",
				message.getSign());
		jmsMessage.setStringProperty(Property_Prefix + "SignMethod",
				message.getSignMethod());
		jmsMessage.setIntProperty(Property_Prefix + "SignType",
				message.getSignType());
		jmsMessage.setBooleanProperty(Property_Prefix + "IsRedelivered",
				message.getIsRedelivered());
		jmsMessage.setStringProperty(Property_Prefix + "CreationTime", DateUtil.format(
		                message.getCreationTime(),
		                DatacenterUtil.DateTimeStringFormat));
		if(message.getDeliveredTime() != null) {
		    jmsMessage.setStringProperty(Property_Prefix + "DeliveredTime", DateUtil.format(
	                message.getDeliveredTime(),
	                DatacenterUtil.DateTimeStringFormat));
		}
        if(message.getBizTime() != null){
            jmsMessage.setStringProperty(Property_Prefix + "BizTime", DateUtil.format(
                    message.getBizTime(),
                    DatacenterUtil.DateTimeStringFormat));
        }
		jmsMessage.setIntProperty(Property_Prefix + "Priority",
				message.getPriority());
		jmsMessage.setStringProperty(Property_Prefix + "Version",
				message.getVersion());
		// Every head message is marked as not an attachment so the receive selector IsGroupAttach
		// <> 'true' matches it. sendAttachments overwrites this value with "true".
		jmsMessage.setStringProperty(Property_Prefix + "IsGroupAttach", "false");

		// Custom properties are copied under their own names. JMS accepts only primitive wrappers
		// and strings here, and messageOutbound skips any name starting with DC_SYS_ on the
		// receiving side.
		Iterator<Map.Entry<String, Object>> it = message.getProperties().entrySet()
				.iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> entry = it.next();
			Object key = entry.getKey();
			Object value = entry.getValue();
			jmsMessage.setObjectProperty(key.toString(), value);
		}
		
	}

	/**
	 * Waits up to one second for one head message and returns it. Returns null when nothing
	 * arrives, when a composite is incomplete, or when there is no connection and only a
	 * connection error is stored.
	 */
	@Override
	public Message receive() throws DatacenterException {
	    if (!this.connectionIsOpened) {
            invalidNodeException = new InvalidNodeException("平台连接未打开，请调用open方法。");
            throw invalidNodeException;
        }
	    //判断超时	    
        judgeTimeOut(); 
		Message result = null;
		if(getConnectionIsStarted())
		{
		    AuditLog auditLog = null;
            Session session = null;
            try {
                // Acknowledged only once a message is whole, so an incomplete one goes back.
                session = connection.createSession(false, Session.CLIENT_ACKNOWLEDGE);
                // Skips attachment messages, which are fetched separately by GroupID.
                String selector = Property_Prefix + "IsGroupAttach <>'true' ";
                
                // prefetchSize=0 is an ActiveMQ destination option that stops the broker pushing
                // messages ahead to this short-lived consumer. Messages it has not received stay
                // available to other consumers.
                Destination destination = session.createQueue(getRecvQueue() + "?consumer.prefetchSize=0");
                MessageConsumer consumer = session.createConsumer(destination, selector);
                javax.jms.Message jmsMessage = consumer.receive(timeout);
                if (jmsMessage == null) {
                    System.out.println("NUll"); 
                } else {	
                	result = jmsMessageToBizMessage(jmsMessage);
                	auditLog = getAuditLog(result, DatacenterUtil.Node_Receiver,
                			DatacenterUtil.Phase_Receive);
                	if (result instanceof CompositeMessage) {
                		// Without an AttachmentSize property, attachment collection is skipped and
                		// the head is returned as it is.
                		if (jmsMessage.propertyExists(Property_Prefix + "AttachmentSize")) {
                			int attachementSize = jmsMessage.getIntProperty(Property_Prefix + "AttachmentSize");
                			receiveCompositeMessage(result, session, attachementSize);
                			//附件消息附件未完全到达
                			if(((CompositeMessage) result).getAttachments().size() < attachementSize){
                			    System.out.println("附件消息附件未完全到达");                			    
                                if(auditLog!=null){
                                    auditLog.setLogStatus(1);
                                    auditLog.setErrorCode("Receive");
                                    auditLog.setErrorMessage("附件消息附件未完全到达");
                                    sendAuditLog(session, auditLog);
                                    log.info("Receive rollback");
                                    logAudit.info(auditLog);
                                    consumer.close();   
                                }
                                // The message and the attachments that came are delivered again.
                                session.recover();
                                result = null;
                                return result;      
                			}
                		}
                	}
                	if(auditLog!=null){
                    	sendAuditLog(session, auditLog);
                	}
                	// In CLIENT_ACKNOWLEDGE mode, acknowledging one message acknowledges every
                	// message the session consumed. This call therefore also confirms the
                	// attachments taken by the second consumer.
                	jmsMessage.acknowledge();
                	log.info("Receive Succeed");
                	logAudit.info(auditLog);
                }
                // Closing the consumer does not acknowledge anything. Acknowledgement happened
                // above, or never happens on the paths that return or throw.
                consumer.close();
            } catch (Exception e) {
            	try {
                	if (result != null) {
                		// After a failure, the converted message is written to the receive folder.
                		// Without an acknowledge, the broker can deliver it again once the session
                		// closes.
                		saveReceiveMessage(result);
                	}
    			} catch (Exception ex) {
    				log.error(ex);
    			}
    			try {
    				if (auditLog != null) {
    					auditLog.setLogStatus(1);
    					auditLog.setErrorCode("Receive");
    					auditLog.setErrorMessage(e.getMessage());
    					saveAuditLog(auditLog);
    				}
    			} catch (Exception ex) {
    				log.error(ex);
    			}
    			try {
    				if (auditLog != null) {
    					
    					logAudit.info(auditLog);
    				}
    			} catch (Exception ex) {
    				log.error(ex);
    			}
                DatacenterException ex = new DatacenterException(e);
                log.error(ex);
                throw ex;
            } finally {
                if (session != null) {
                    try {
                        session.close();
                    } catch (JMSException e) {
                        
                        log.error(e);
                    }
                }
            }
		}else{
            handleConnectionOpenException();		    
		}
		return result;
	}

	/**
	 * Sends each attachment as a BytesMessage with the head's properties plus its own file fields
	 * and group markers. A sole attachment, or the last one, gets sequence -1, and the ones before
	 * it get 2, 3 and so on. Three attachments therefore get 2, 3 and -1.
	 */
	private void sendAttachments(final Session session,
			final MessageProducer producer, final CompositeMessage compositeMessage) throws Exception {

		int i = 1;
		int attachmentCount = compositeMessage.getAttachments().size();
		try {
			for (Attachment attachment : compositeMessage.getAttachments()) {
				BytesMessage jmsMessageAttachement = session.createBytesMessage();
				if (attachment.getBinaryData() != null) {
					jmsMessageAttachement = session.createBytesMessage();
					jmsMessageAttachement.writeBytes(attachment.getBinaryData());
				}
				// The head's fields are copied first, so the later setters for IsGroupAttach and
				// GroupSeq replace the values messageInbound wrote.
				messageInbound(compositeMessage, jmsMessageAttachement);
				for (String item : attachment.getFileProperties().keySet()) {
					jmsMessageAttachement
							.setStringProperty(File_Property_Prefix + item,
									attachment.getFileProperty(item).toString());
				}
				jmsMessageAttachement.setStringProperty(Property_Prefix
						+ "FileName", attachment.getFileName());
				jmsMessageAttachement.setStringProperty(Property_Prefix
						+ "MimeType", attachment.getMimeType());
				// The size travels as a string here. JMS converts it when the receiver calls
				// getLongProperty.
				jmsMessageAttachement.setStringProperty(Property_Prefix
						+ "FileSize",
						Long.toString(attachment.getFileSize()));
				// group

				jmsMessageAttachement.setStringProperty("JMSXGroupID",
						compositeMessage.getGroupID());
				// JMSXGroupID, set just above, makes ActiveMQ deliver the whole group to one
				// consumer. The DC_SYS_GroupID copy is what receiveCompositeMessage selects on.
				jmsMessageAttachement.setStringProperty(Property_Prefix
						+ "GroupID", compositeMessage.getGroupID());
				jmsMessageAttachement.setStringProperty(Property_Prefix
						+ "IsGroupAttach", "true");
				// attachmentCount counts down, so it equals 1 exactly at the last attachment.
				if (attachmentCount == 1) {
					jmsMessageAttachement.setIntProperty("JMSXGroupSeq", -1);
					jmsMessageAttachement.setIntProperty(Property_Prefix
							+ "GroupSeq", -1);
				} else {
					i++;
					jmsMessageAttachement.setIntProperty("JMSXGroupSeq", i);
					jmsMessageAttachement.setIntProperty(Property_Prefix
							+ "GroupSeq", i);
				}

				producer.send(jmsMessageAttachement);
				attachmentCount--;
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

	}

	/**
	 * Rejects a null message, a blob over 20 MiB, a composite that is not serializable or whose
	 * attachment sizes sum over 20 MiB, and an object message that is not serializable. Each
	 * rejection saves the message to the invalid-data folder and sends or saves a failed audit
	 * record before throwing. Attachments of 12 MiB and 9 MiB sum to 21 MiB and fail.
	 */
	private void checkMessage(final Message message)
			throws DatacenterException {
		AuditLog auditLog = getAuditLog(message, DatacenterUtil.Node_Sender,
				DatacenterUtil.Phase_Send);
		InvalidMessageException invalidMessageException = null;
		if (message == null) {
			invalidMessageException = new InvalidMessageException("消息为空");
			saveInvalidMessage(message);
			updateAuditLog(auditLog, invalidMessageException);
			sendAuditLog(auditLog);
			throw invalidMessageException;
		} else if (message instanceof BlobMessage) {
			BlobMessage blobMessage = (BlobMessage) message;
			if (blobMessage.getFileSize() > attachmentMaxSize) {
				invalidMessageException = new InvalidMessageException(
						"消息包过大，大于20m。");
				saveInvalidMessage(message);
				updateAuditLog(auditLog, invalidMessageException);
				sendAuditLog(auditLog);
				throw invalidMessageException;
			}
		} else if (message instanceof CompositeMessage) {
			CompositeMessage compositeMessage = (CompositeMessage) message;
			long size = 0;
			for (Attachment attachment : compositeMessage.getAttachments()) {
				size += attachment.getFileSize();
			}
			if (size > attachmentMaxSize) {
				invalidMessageException = new InvalidMessageException("附件过大，大于20m。");
				saveInvalidMessage(message);
				updateAuditLog(auditLog, invalidMessageException);
				sendAuditLog(auditLog);
				throw invalidMessageException;
			}else if(!compositeMessage.isSerializable()){
				invalidMessageException = new InvalidMessageException("消息对象为不可序列化对象");
				saveInvalidMessage(message);
				updateAuditLog(auditLog, invalidMessageException);
				sendAuditLog(auditLog);
				throw invalidMessageException;
			}
		} else if (message instanceof ObjectMessage) {
			ObjectMessage objectMessage = (ObjectMessage)message;
			if(!objectMessage.isSerializable()){
				invalidMessageException = new InvalidMessageException("消息对象为不可序列化对象");
				saveInvalidMessage(message);
				updateAuditLog(auditLog, invalidMessageException);
				sendAuditLog(auditLog);
				throw invalidMessageException;				
			}
		}

	}

	/**
	 * The destination must be non-empty and, when the node list loaded, one of its keys. A split
	 * destination reaches here one node at a time.
	 */
	private void checkDestination(Message message) throws InvalidDestinationException {
		AuditLog auditLog = getAuditLog(message, DatacenterUtil.Node_Sender,
				DatacenterUtil.Phase_Send);
		InvalidDestinationException invalidDestinationException = null;
		if (StringUtil.isNullOrEmpty(message.getDestinationNode())) {
			invalidDestinationException = new InvalidDestinationException("目标节点为空");
			saveInvalidMessage(message);
			updateAuditLog(auditLog, invalidDestinationException);
			sendAuditLog(auditLog);				
			throw invalidDestinationException;
		}else if(nodes!=null){
			if(!nodes.containsKey(message.getDestinationNode())){
				invalidDestinationException = new InvalidDestinationException("目标节点不可用");
				saveInvalidMessage(message);
				updateAuditLog(auditLog, invalidDestinationException);
				sendAuditLog(auditLog);				
				throw invalidDestinationException;
				
			}
		}
	}

	/**
	 * Marks the record as failed, with status 1, error code Send and the exception text.
	 */
	private void updateAuditLog(AuditLog auditLog,
			Exception invalidMessageException) {
		auditLog.setLogStatus(1);
		auditLog.setErrorCode("Send");
		auditLog.setErrorMessage(invalidMessageException.getMessage());
	}

	/**
	 * Save errors are only logged, so validation still throws its own exception.
	 */
	private void saveInvalidMessage(Message message) {
		try {
			saveMessage(message, DatacenterUtil.GetInvalidDataPath());
		} catch (Exception ex) {
			log.error(ex);
		}
	}

	/**
	 * Pending messages are named by message ID plus the data postfix in the pending-data folder,
	 * where sendPendingMessages finds them.
	 */
	private void saveMessage(Message message) throws IOException, JAXBException {
		if (message != null) {
		    
			log.info("saveMessage:" + message.getMessageID());
			
			String messageID = message.getMessageID();
			DatacenterUtil.binarySaveFile(DatacenterUtil.GetPendingDataPath()
					+ messageID + DatacenterUtil.JavaDataFilePostfix, message);
		}
	}
	
	/**
	 * A message ID that resolves outside the receive folder, such as "../x", is logged and not
	 * written. Any other error is logged as well.
	 */
	private void saveReceiveMessage(Message message) {
		if (message != null) {
			try{
				String messageID = message.getMessageID();
				String receiveDataPath = DatacenterUtil.GetReceiveDataPath();
				String filePath = receiveDataPath
					+ messageID + DatacenterUtil.JavaDataFilePostfix;
				if (!isInsideFolder(receiveDataPath, filePath)) {
					log.error("saveReceiveMessage: invalid MessageID " + messageID);
					return;
				}
				DatacenterUtil.binarySaveFile(filePath, message);
			}
			catch(Exception e){
			    log.error(e);
			}
		}
	}	

	/**
	 * Compares canonical paths, which resolve ".." and links. The added trailing separator stops
	 * folder "/data/recv" from matching "/data/recv2/a".
	 */
	private static boolean isInsideFolder(String folderPath, String filePath) throws IOException {
		String base = new File(folderPath).getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		return new File(filePath).getCanonicalPath().startsWith(base);
	}

	/**
	 * Same naming as the pending save, but the caller chooses the folder; used for invalid
	 * messages.
	 */
	private void saveMessage(Message message, String path) throws IOException, JAXBException {
		if (message != null) {
			String messageID = message.getMessageID();
			DatacenterUtil.binarySaveFile(path
					+ messageID + DatacenterUtil.JavaDataFilePostfix, message);
		}
	}
	
	/**
	 * Saved records wait in the pending-log folder for sendPendingAuditlogs and are listed by
	 * getAuditLogs.
	 */
	private void saveAuditLog(AuditLog auditLog) throws IOException, JAXBException {
		if (auditLog != null) {
			String auditLogID = auditLog.getAuditLogID();
			DatacenterUtil.binarySaveFile(
					DatacenterUtil.GetPendingLogPath()
							+ auditLogID + DatacenterUtil.JavaDataFilePostfix, auditLog);
		}
	}
	/**
	 * Posts one stored audit record on its own session and moves its file to the sent-log folder,
	 * where getAuditLogs still finds it. An exception before the rename leaves the file in place
	 * for the next flush.
	 */
	private void sendPendAuditLog(File fi,Object obj) {
            Session session = null;
            try {
                AuditLog auditLog = (AuditLog)obj;
                log.info("SendPendingAuditlog:" + auditLog.getAuditLogID());
                session = connection.createSession(false,
                        Session.AUTO_ACKNOWLEDGE);
                sendAuditLog(session, auditLog);
                File fnew = new File(
                        DatacenterUtil.GetPendingLogSendPath()
                                + fi.getName());
                fi.renameTo(fnew);
            } catch (Exception e) {
                System.out.println(e);
            }finally {
                if (session != null) {
                    try {
                        session.close();
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }
            }
    }	

	/**
	 * With a connection, posts the record on a new session and logs it. If creating that session
	 * fails, or there is no connection, the record is logged and saved to the pending-log folder.
	 */
	private void sendAuditLog(AuditLog auditLog) {		
		Session session = null;
		if(getConnectionIsStarted()){
		    if (auditLog != null) {
		        try {
		            session = connection.createSession(false,
		                    Session.AUTO_ACKNOWLEDGE);
		            sendAuditLog(session, auditLog);
		            logAudit.info(auditLog);
		        } catch (Exception e) {
		            try{
		                saveAuditLog(auditLog);
		            }catch(Exception ex){
		                log.error(ex);
		            }
		            log.error(e);		        
		        }finally {
		            if (session != null) {
		                try {
		                    session.close();
		                } catch (Exception e) {
		                    System.out.println(e.getMessage());
		                }
		            }
		        }
		    }
		}else{
		    logAudit.info(auditLog);
		    try{
		        saveAuditLog(auditLog);
		    }catch(Exception ex){
		        log.error(ex);
		    }		    
		}
	}

	/**
	 * Posts the audit record as an empty text message whose fields are all DC_SYS_ properties on
	 * the system queue. JMS errors are printed and not rethrown, so callers never see a failed
	 * post.
	 */
	private void sendAuditLog(Session session, AuditLog auditLog) {
		try {
			Destination logDestination = session.createQueue(getSysQueue());
			MessageProducer logProducer = session.createProducer(logDestination);
			logProducer.setDeliveryMode(DeliveryMode.PERSISTENT);
			javax.jms.TextMessage jmsMessage = session.createTextMessage();			
			jmsMessage.setStringProperty(Property_Prefix + "MessageID",
					auditLog.getMessageID());
			jmsMessage.setStringProperty(Property_Prefix + "MessageType",
					auditLog.getMessageType());
			jmsMessage.setStringProperty(Property_Prefix + "CorrelationID",
					auditLog.getCorrelationID());
			jmsMessage.setStringProperty(Property_Prefix + "SourceNode", auditLog.getSourceNode());			
			jmsMessage.setStringProperty(Property_Prefix + "CurrentNode", auditLog.getCurrentNode());
			jmsMessage.setStringProperty(Property_Prefix + "DestinationNode", auditLog.getDestinationNode());
			jmsMessage.setStringProperty(Property_Prefix + "BizID",auditLog.getBizID());
            jmsMessage.setStringProperty(Property_Prefix + "BizTime", DateUtil.format(
                    auditLog.getBizTime(),
                    DatacenterUtil.DateTimeStringFormat));
			jmsMessage.setStringProperty(Property_Prefix + "SubjectName", auditLog.getSubjectName());
			jmsMessage.setStringProperty(Property_Prefix + "SubjectCode", auditLog.getSubjectCode());
			jmsMessage.setStringProperty(Property_Prefix + "AppID", auditLog.getAppID());
			jmsMessage.setBooleanProperty(Property_Prefix + "IsRedelivered", auditLog.getIsRedelivered());
			jmsMessage.setStringProperty(Property_Prefix + "DeliveredTime", DateUtil.format(
			        auditLog.getDeliveredTime(),
			        DatacenterUtil.DateTimeStringFormat));
            jmsMessage.setStringProperty(Property_Prefix + "CreationTime", DateUtil.format(
                    auditLog.getCreationTime(),
                    DatacenterUtil.DateTimeStringFormat));
            jmsMessage.setStringProperty(Property_Prefix + "AuditLogID", auditLog.getAuditLogID());
            jmsMessage.setStringProperty(Property_Prefix + "LogTime", DateUtil.format(
                    auditLog.getLogTime(),
                    DatacenterUtil.DateTimeStringFormat));
            jmsMessage.setIntProperty(Property_Prefix + "LogStatus", auditLog.getLogStatus());
            jmsMessage.setStringProperty(Property_Prefix + "LogPhase", auditLog.getLogPhase());
            jmsMessage.setStringProperty(Property_Prefix + "ErrorCode", auditLog.getErrorCode());
            jmsMessage.setStringProperty(Property_Prefix + "ErrorMessage", auditLog.getErrorMessage());
			logProducer.send(jmsMessage);
			logProducer.close();
		} catch (JMSException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Status 0 marks success; the failure paths later change it to 1 and add an error code.
	 */
	private AuditLog getAuditLog(Message message, String node, String phase) {
		AuditLog result = new AuditLog(message);
		result.setCurrentNode(node);
		result.setLogPhase(phase);
		result.setLogTime(new Date());
		result.setLogStatus(0);
		return result;
	}
	
	/**
	 * Collects a composite's attachments by selecting on DC_SYS_GroupID in the receive queue,
	 * waiting up to clientReceiveTimeout for each one. A wait that times out is skipped, so fewer
	 * attachments than announced may be added. Only messages that convert to BlobMessage are kept.
	 * Errors are printed and swallowed.
	 */
	private void receiveCompositeMessage(Message result,Session session,int attachementSize) {
		Destination attach_Destination = null;
		MessageConsumer attach_Consumer = null;
		try {
			if(attachementSize > 0){
				String groupId = result.getGroupID();
				// quotes are doubled so the group id stays a selector string literal
				String attach_Selector = Property_Prefix + "GroupID = '"
						+ (groupId == null ? null : groupId.replace("'", "''")) + "'";
				// For group id a'b the selector reads DC_SYS_GroupID = 'a''b'.
				System.out.println("selector:" + attach_Selector);
				attach_Destination = session.createQueue(getRecvQueue() + "?consumer.prefetchSize=0");
				attach_Consumer = session.createConsumer(attach_Destination,
						attach_Selector);
				// The attachments are consumed on the caller's session, so they are acknowledged
				// or recovered together with the head.
				for (int i = 0; i < attachementSize; i++) {
					javax.jms.Message subJmsMessage = attach_Consumer.receive(clientReceiveTimeout);
					if (subJmsMessage != null) {
						System.out.println("ReceiveAttachment:" + subJmsMessage.toString());
						Message subResult = jmsMessageToBizMessage(subJmsMessage);
						if (subResult instanceof BlobMessage) {
							BlobMessage blobMessage = (BlobMessage) subResult;
							Attachment attachment = new Attachment();
							attachment.setBinaryData(blobMessage.getBinaryData());
							attachment.setFileName(blobMessage.getFileName());
							attachment.setFileProperty(blobMessage.getFileProperties());
							attachment.setFileSize(blobMessage.getFileSize());
							attachment.setMimeType(blobMessage.getMimeType());
							((CompositeMessage) result).getAttachments().add(
									attachment);
						}
					} 
				}
				attach_Consumer.close();
			}
		} catch (Exception e) {
		    System.out.println(e.getMessage());
		}		
	}

	/**
	 * Peeks at the receive queue with a QueueBrowser, which does not consume, using the same
	 * non-attachment selector as receive. Returns true when at least one head message is waiting.
	 */
	@Override
	public boolean hasMoreMessages() throws DatacenterException {
		boolean result = false;
	    if (!this.connectionIsOpened) {
            invalidNodeException = new InvalidNodeException("平台连接未打开，请调用open方法。");
            throw invalidNodeException;
        }
	    this.judgeTimeOut();
		if(getConnectionIsStarted()){
		    Session session = null;    
	        try {
	            session = connection.createSession(false,
	                    Session.AUTO_ACKNOWLEDGE);
	            Queue destination = session.createQueue(getRecvQueue());
	            String selector = Property_Prefix + "IsGroupAttach <>'true' ";
	            QueueBrowser browser = session.createBrowser(destination, selector);
	            if(browser != null){
	                if(browser.getEnumeration() != null){
	                    result = browser.getEnumeration().hasMoreElements();	                    
	                }
	            }
	            browser.close();
	        } catch (Exception e) {
	            DatacenterException dcEx = new DatacenterException(e);
	            System.out.println(e.getMessage());
	            throw dcEx;
	        } finally {
	            if (session != null) {
	                try {
	                    session.close();
	                } catch (Exception e) {
	                    System.out.println(e.getMessage());
	                }
	            }
	        }
		}else{
            handleConnectionOpenException();		    
		}
		return result;
	}

	/**
	 * A node error and then a client error are thrown, in that order. A stored connection error is
	 * only logged and the caller continues. With nothing stored, an unknown-error exception is
	 * thrown.
	 */
	private void handleConnectionOpenException() throws DatacenterException{
        if(this.invalidNodeException != null){
            throw this.invalidNodeException;
        }else if(this.invalidClientException != null){
            throw this.invalidClientException;
        }else if (this.datacenterException != null){
            log.error(this.datacenterException);
        }else{
            throw new DatacenterException("平台连接未正确打开。未知错误，请与管理员联系。");
        }
	    
	}
	
	/**
	 * Text messages get their business type from the DC_SYS_MessageType value; every BytesMessage
	 * becomes a BlobMessage. Returns null for a text message of unknown type and for other JMS
	 * message kinds.
	 */
	private Message jmsMessageToBizMessage(javax.jms.Message jmsMessage)
			throws Exception, JMSException {
		Message result = null;
		if (jmsMessage instanceof javax.jms.TextMessage) {
			javax.jms.TextMessage jmsTextMessage = (javax.jms.TextMessage) jmsMessage;
			if (CompositeMessage.class.getSimpleName()
					.equals(jmsTextMessage.getStringProperty(Property_Prefix
									+ "MessageType"))) {
				CompositeMessage message = new CompositeMessage();
				messageOutbound(message, jmsMessage); // j2b
				message.setText(jmsTextMessage.getText());
				result = message;
			} else if (ObjectMessage.class.getSimpleName().equals(
					jmsTextMessage.getStringProperty(Property_Prefix + "MessageType"))) {
				ObjectMessage message = new ObjectMessage();
				messageOutbound(message, jmsMessage); // j2b
				message.setText(jmsTextMessage.getText());
				result = message;
			} else if (TextMessage.class.getSimpleName().equals(
					jmsTextMessage.getStringProperty(Property_Prefix + "MessageType"))) {
				TextMessage message = new TextMessage();
				messageOutbound(message, jmsMessage); // j2b
				message.setText(jmsTextMessage.getText());
				result = message;
			} else if (BlobMessage.class.getSimpleName().equals(
					jmsTextMessage.getStringProperty(Property_Prefix + "MessageType"))) {
				BlobMessage message = new BlobMessage();
				messageOutbound(message, jmsMessage); // j2b
				result = message;
			}
		} else if (jmsMessage instanceof BytesMessage) {
				
			BytesMessage jmsBytesMessage = (BytesMessage) jmsMessage; 
			BlobMessage message = new BlobMessage();
			// The body is read into an array sized by the FileSize property, so 1024 gives a
			// 1024-byte array.
			long fileSize = jmsMessage.getLongProperty(Property_Prefix +"FileSize");
			byte[] bytes = new byte[(int)fileSize];
			jmsBytesMessage.readBytes(bytes);
			message.setBinaryData(bytes);
			message.setMimeType(jmsBytesMessage.getStringProperty(Property_Prefix + "MimeType"));
			message.setFileName(jmsBytesMessage.getStringProperty(Property_Prefix + "FileName"));
			if (jmsBytesMessage.propertyExists(Property_Prefix + "FileSize")) {
				message.setFileSize(jmsBytesMessage.getLongProperty(Property_Prefix + "FileSize"));
			}
			
			messageOutbound(message, jmsMessage); // j2b				
			result = message;
		}else if(jmsMessage instanceof javax.jms.ObjectMessage){
			javax.jms.TextMessage jmsTextMessage = (javax.jms.TextMessage) jmsMessage;
			ObjectMessage message = new ObjectMessage();
			messageOutbound(message, jmsMessage); // j2b
			message.setText(jmsTextMessage.getText());
			result = message;
		}else{
			System.out.println("消息找不到对应的类型：" +jmsMessage.getClass());
		}
		return result;
	}

	/**
	 * Reverses messageInbound. Optional int properties are read only when present, so a missing
	 * one keeps the message default. Times are parsed with Timestamp.valueOf, which needs the
	 * yyyy-mm-dd hh:mm:ss form; a parse error is printed and leaves that time unset.
	 */
	private void messageOutbound(Message message, javax.jms.Message jmsMessage)
			throws Exception {
		if (message == null || jmsMessage == null) {
			return;
		}
		message.setMessageID(jmsMessage.getStringProperty(Property_Prefix
				+ "MessageID"));
		message.setMessageType(jmsMessage.getStringProperty(Property_Prefix
				+ "MessageType"));
		message.setCorrelationID(jmsMessage.getStringProperty(Property_Prefix
				+ "CorrelationID"));
		message.setSourceNode(jmsMessage.getStringProperty(Property_Prefix
				+ "SourceNode"));
		message.setDestinationNode(jmsMessage.getStringProperty(Property_Prefix
				+ "DestinationNode"));
		message.setBizID(jmsMessage
				.getStringProperty(Property_Prefix + "BizID"));
		message.setSubjectName(jmsMessage.getStringProperty(Property_Prefix
				+ "SubjectName"));
		message.setSubjectCode(jmsMessage.getStringProperty(Property_Prefix
				+ "SubjectCode"));
		message.setAppID(jmsMessage.getStringProperty(Property_Prefix + "AppID"));

		message.setGroupID(jmsMessage.getStringProperty(Property_Prefix
				+ "GroupID"));
		if (jmsMessage.propertyExists(Property_Prefix + "GroupSeq")) {
			message.setGroupSeq(jmsMessage.getIntProperty(Property_Prefix
					+ "GroupSeq"));
		}
		message.setSign(jmsMessage.getStringProperty(Property_Prefix + "Sign"));
		message.setSignMethod(jmsMessage.getStringProperty(Property_Prefix
				+ "SignMethod"));
		if (jmsMessage.propertyExists(Property_Prefix + "SignType")) {
			message.setSignType(jmsMessage.getIntProperty(Property_Prefix
					+ "SignType"));
		}
		// JMS returns false for a missing boolean property, so a message without this property
		// reads as not redelivered.
		message.setIsRedelivered(jmsMessage.getBooleanProperty(Property_Prefix
				+ "IsRedelivered"));
		if (jmsMessage.propertyExists(Property_Prefix + "Priority")) {
			message.setPriority(jmsMessage.getIntProperty(Property_Prefix
					+ "Priority"));
		}
		message.setVersion(jmsMessage.getStringProperty(Property_Prefix
				+ "Version"));
		try{
		    String deliveredTimeStr = jmsMessage.getStringProperty(Property_Prefix
                + "DeliveredTime");
		    if(!StringUtil.isNullOrEmpty(deliveredTimeStr))
		        message.setDeliveredTime(java.sql.Timestamp.valueOf(deliveredTimeStr));
		}catch(Exception e){
		    e.printStackTrace();
		}
        try{
            String creationTimeStr  = jmsMessage.getStringProperty(Property_Prefix
                + "CreationTime");
            if(!StringUtil.isNullOrEmpty(creationTimeStr)){
                message.setCreationTime(java.sql.Timestamp.valueOf(creationTimeStr));
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        
        try{
            String bizTimeStr  = jmsMessage.getStringProperty(Property_Prefix
                + "BizTime");
            if(!StringUtil.isNullOrEmpty(bizTimeStr)){
                message.setBizTime(java.sql.Timestamp.valueOf(bizTimeStr));
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        
		@SuppressWarnings("unchecked")
		Enumeration<Object> e = jmsMessage.getPropertyNames();
		// Every property without the DC_SYS_ prefix becomes a custom property of the message,
		// including attachment file properties.
		while (e.hasMoreElements()) {
			String propName = (String) e.nextElement();
			if (!propName.startsWith(Property_Prefix)) {
				message.setProperty(propName,
						jmsMessage.getObjectProperty(propName));
			}
		}
	}

	/**
	 * Stores the handler, then registers this client as the asynchronous listener on the receive
	 * queue and as the connection's exception listener. The session stays open while the listener
	 * runs. Each call adds another shutdown hook. Apart from the not-opened check, errors are
	 * printed rather than thrown.
	 */
	@Override
	public void startMessageListener(MessageHandler handler)
			throws InvalidNodeException {
		this.handler = handler;
		log.info("StartListener");
        if(!this.connectionIsOpened){
            invalidNodeException = new InvalidNodeException("平台连接未打开，请调用open方法。");
            throw invalidNodeException;
        }
		if(getConnectionIsStarted()){
            MessageConsumer consumer = null;			    
			try {
				String selector = Property_Prefix
						+ "IsGroupAttach <>'true' ";
				Session session = connection.createSession(false,
						Session.AUTO_ACKNOWLEDGE);
				// onException then runs when the connection fails; it reconnects and calls this
				// method again.
				connection.setExceptionListener(this);				
				Destination destination = session.createQueue(getRecvQueue());
				consumer = session.createConsumer(destination, selector);
				consumer.setMessageListener(this);
				Runtime.getRuntime().addShutdownHook(
						new CloseConnection(connection));
			} catch (JMSException e) {
			    e.printStackTrace();			    
			}
		}else{
            try {
                handleConnectionOpenException();
            } catch (DatacenterException e) {
                e.printStackTrace();
            }
		}
		System.out.println("startMessageListener end");
	}

	//AUTO_ACKNOWLEDGE = 1    自动确认
    //CLIENT_ACKNOWLEDGE = 2    客户端手动确认
    //DUPS_OK_ACKNOWLEDGE = 3    自动批量确认
    //SESSION_TRANSACTED = 0    事务提交并确认
    
	public void onMessage(javax.jms.Message jmsMessage) {
		// Runs on the JMS delivery thread for each head message. It converts the message, collects
		// attachments on a fresh session, saves the message to the receive folder, calls the
		// handler and posts an audit record. The listener session acknowledges automatically and
		// every exception is caught here, so a handler failure saves a failed audit record and the
		// message is not delivered again.
		Message result = null;
		AuditLog auditLog = null;
		Session session = null;
		try {
		    System.out.println("OnMessage");
			if (jmsMessage != null) {
				result = jmsMessageToBizMessage(jmsMessage); // j2b
				if (result != null) {
					auditLog = getAuditLog(result, DatacenterUtil.Node_Receiver,
							DatacenterUtil.Phase_Receive);

					try {
						session = connection.createSession(false,
								Session.AUTO_ACKNOWLEDGE);

						if (result instanceof CompositeMessage) {
							if (jmsMessage.propertyExists(Property_Prefix
									+ "AttachmentSize")) {
								int attachementSize = jmsMessage
										.getIntProperty(Property_Prefix + "AttachmentSize");
								System.out.println("attachementSize:" + attachementSize);
								receiveCompositeMessage(result,session,attachementSize);
							}
						}
                        // Written before the callback, so a copy is on disk even if the handler
                        // throws.
                        saveReceiveMessage(result);                        
						handler.onMessage(result); // callback	
						
						if (auditLog != null) {
							sendAuditLog(session,auditLog);
						}
						
						log.info("OnMessage");						
					} catch (Exception e) {
						try {
							if (auditLog != null) {
								auditLog.setLogStatus(1);
								auditLog.setErrorCode("Receive");
								auditLog.setErrorMessage(e.getMessage());
								saveAuditLog(auditLog);
							}
						} catch (Exception ex) {
							log.error(ex);
						}
					}

				}
			} else {
				System.out.println("jmsMessage null");
			}
		} catch (Exception e) {
		    System.out.println(e.getMessage());
		} finally {
			try {
				if (session != null) {
					session.close();
				}
			} catch (Exception e) {
				log.error(e);
			}
		}
	}

	/**
	 * Shutdown hook that closes the connection it was given at registration when the JVM exits,
	 * and prints the outcome.
	 */
	class CloseConnection extends Thread {
		Connection con;

		public CloseConnection(Connection con) {
			this.con = con;
		}

		public void run() {
			System.out.println("关闭连接...");
			if (con != null) {
				try {
					con.close();
					System.out.println("关闭连接成功.");
				} catch (JMSException e) {
					System.out.println("关闭连接失败.");
					System.out.println(e.getMessage());
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * True when the pending-data folder holds data, as judged by DatacenterUtil.hasData.
	 */
	@Override
	public boolean existsPendingMessage() throws DatacenterException {		
		return DatacenterUtil.hasData(DatacenterUtil.GetPendingDataPath());
	}

	/**
	 * Resends every saved message in the pending-data folder that has the data postfix, marked
	 * redelivered with a new delivered time. Each one goes through the full send path again, so
	 * validation, splitting and auditing apply. A sent file moves to the sent folder. A failed
	 * send is logged, and its file stays in place, rewritten under the same message ID.
	 */
	@Override
	public void sendPendingMessages() throws DatacenterException {
        if(!this.connectionIsOpened){
            invalidNodeException = new InvalidNodeException("平台连接未打开，请调用open方法。");
            throw invalidNodeException;
        }
		//Create path if not exists
		File pendingDataSendPath = new File(DatacenterUtil.GetPendingDataSendPath());
		if(!pendingDataSendPath.exists()){
			pendingDataSendPath.mkdir();
		}
		// Does nothing unless a connection has started since construction.
		if(this.connectionIsSuccessful){
			File filedir = new File(DatacenterUtil.GetPendingDataPath());
			String[] files = filedir.list();

			for (String file : files) {  
				File fi = new File(DatacenterUtil.GetPendingDataPath() + file);
				if (fi.exists() && fi.isFile()) {
					// The extension includes its dot and is compared to the postfix without regard
					// to case.
					String extension = file.substring(file.lastIndexOf("."));	
					if (StringUtil.isEqual(extension, DatacenterUtil.JavaDataFilePostfix, true)) {
						//java序列化文件
						try{
							// A file that loads as anything other than a Message stays in the
							// folder.
							Object obj = DatacenterUtil.binaryLoadFile(fi);
							if (obj instanceof Message) {								
								Message message = (Message) obj;
								message.setDeliveredTime(new Date());
								message.setIsRedelivered(true);
								send(message);
								fi.renameTo(new File(DatacenterUtil.GetPendingDataSendPath() + fi.getName()));     				    	    		
							} 
						}
						catch(Exception e){
							log.error(e);
						}
					}    
				}  
			}	
		}		
	}
	
	@Override
	public boolean existsPendingAuditlog() throws DatacenterException {		
		return DatacenterUtil.hasData(DatacenterUtil.GetPendingLogPath());
	}
	
	/**
	 * Handles audit records the same way: files in the pending-log folder are posted one by one
	 * and moved to the sent-log folder. Without a connection the stored error is reported instead.
	 */
	@Override
	public void sendPendingAuditlogs() throws DatacenterException {
		log.info("SendPendingAuditlogs");
        if(!this.connectionIsOpened){
            invalidNodeException = new InvalidNodeException("平台连接未打开，请调用open方法。");
            throw invalidNodeException;
        }
        
		//Create path if not exists
		File pendingDataSendPath = new File(DatacenterUtil.GetPendingLogSendPath());
		if(!pendingDataSendPath.exists()){
			pendingDataSendPath.mkdir();
		}
		
		//发送待发送日志
		if(getConnectionIsStarted()){
			File filedir = new File(DatacenterUtil.GetPendingLogPath());
			String[] files = filedir.list();			
			for (String file : files) {  
				File fi = new File(DatacenterUtil.GetPendingLogPath() + file);
				if (fi.exists() && fi.isFile()) {
					String extension = file.substring(file.lastIndexOf("."));
					if (StringUtil.isEqual(extension, DatacenterUtil.JavaDataFilePostfix, true)) {
					    
						try{							
							Object obj = DatacenterUtil.binaryLoadFile(fi);
							if (obj instanceof AuditLog) {
								sendPendAuditLog(fi,obj);
							} 
						}
						catch(Exception e){
							log.error(e);
						}
					}    
				}  
			}			
		}else{
            handleConnectionOpenException();     
		}
	}
	
	/**
	 * Loads every saved audit record from the pending and sent log folders and keeps those whose
	 * log time lies between begin and end, both inclusive. For 10:00 to 11:00, records at exactly
	 * 10:00 and 11:00 are both returned.
	 */
	@Override
	public List<AuditLog> getAuditLogs(Date begin, Date end)
			throws DatacenterException {
		List<AuditLog> result = new ArrayList<AuditLog>();
		for (String path : new String[] { DatacenterUtil.GetPendingLogPath(),
				DatacenterUtil.GetPendingLogSendPath() }) {
			// listFiles returns null for a missing folder or an I/O error, so that folder is
			// skipped.
			File[] files = new File(path).listFiles();
			if (files == null) {
				continue;
			}
			for (File file : files) {
				if (file.isFile() && file.getName().endsWith(DatacenterUtil.JavaDataFilePostfix)) {
					Object obj = DatacenterUtil.binaryLoadFile(file);
					if (obj instanceof AuditLog) {
						AuditLog auditLog = (AuditLog) obj;
						Date logTime = auditLog.getLogTime();
						if (logTime != null && !logTime.before(begin) && !logTime.after(end)) {
							result.add(auditLog);
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Posts a message to a named queue with no validation, audit record or pending save; the
	 * service commands use it. Failures become a DatacenterException, and without a connection the
	 * stored connection error is thrown.
	 */
	private void send(Message message, String queue)
			throws DatacenterException {
		if (getConnectionIsStarted()) {
			Session session = null;
			try {

				session = connection.createSession(false,
						Session.AUTO_ACKNOWLEDGE);
				Destination destination = session.createQueue(queue);
				MessageProducer producer = session.createProducer(destination);
				producer.setDeliveryMode(DeliveryMode.PERSISTENT);
				if (message instanceof CompositeMessage) {
					CompositeMessage compositeMessage = (CompositeMessage) message;
					javax.jms.TextMessage jmsMessage = session
							.createTextMessage(compositeMessage.getText());
					messageInbound(message, jmsMessage); // b2j
					// send Attachment Count
					jmsMessage.setIntProperty(Property_Prefix + "AttachmentSize",
							compositeMessage.getAttachments().size());
					producer.send(jmsMessage);
					sendAttachments(session, producer, compositeMessage);
				} else if (message instanceof ObjectMessage) {
					ObjectMessage objectMessage = (ObjectMessage)message;
					javax.jms.TextMessage jmsMessage = session
							.createTextMessage();
					messageInbound(message, jmsMessage); // b2j
					jmsMessage.setText(objectMessage.getText());
					producer.send(jmsMessage);
				} else if (message instanceof TextMessage) {
					TextMessage textMessage = (TextMessage) message;
					javax.jms.TextMessage jmsMessage = session
							.createTextMessage();
					messageInbound(message, jmsMessage); // b2j
					jmsMessage.setText(textMessage.getText());
					producer.send(jmsMessage);
				} else if (message instanceof BlobMessage) {
					BlobMessage blobMessage = (BlobMessage) message;
					BytesMessage jmsMessage = session.createBytesMessage();
					messageInbound(message, jmsMessage); // b2j
					jmsMessage.setObjectProperty(Property_Prefix + "FileName",
							blobMessage.getFileName());
					jmsMessage.setObjectProperty(Property_Prefix + "MimeType",
							blobMessage.getMimeType());
					jmsMessage.setLongProperty(Property_Prefix + "FileSize",
							blobMessage.getFileSize());
					jmsMessage.writeBytes(blobMessage.getBinaryData());
					producer.send(jmsMessage);
				}
			} catch (Exception e) {
				throw new DatacenterException("发送消息失败", e);
			} finally {
				if (session != null) {
					try {
						session.close();
					} catch (JMSException e) {
						System.out.println(e.getMessage());
					}
				}
			}
		}else{
			throw this.datacenterException;
		}
	}
	
	/**
	 * Builds a client with the default constructor and sends one stop command.
	 */
	public static void main(String[] args) {		
		DatacenterClient client = new DatacenterClient();
		try {
			client.stopService("EX_GONGSHANG_01V3_KYDJ");
		} catch (DatacenterException e) {
			e.printStackTrace();
		}

	}


	
	/**
	 * Opens, sends "startService ExTableName" plus the name with an empty destination to the
	 * command queue, and closes in finally. The result of open is not examined: on a fresh client
	 * a failed connect surfaces when send throws the stored error. An exception from close
	 * replaces one thrown in the try block.
	 */
	public void startService(String exTableName) throws DatacenterException {
		try {
		    open();
		    TextMessage message = createTextMessage();
		    message.setDestinationNode("");
		    message.setText("startService ExTableName " + exTableName);
		    message.setBizTime(new Date());
		    send(message, Queue_Command_Send_Prefix);
		} catch (DatacenterException ex) {
		    log.error(ex);
		    throw ex;
		} finally {
		    try {
                close();
            } catch (DatacenterException ex) {
                log.error(ex);
                throw ex;
            }
		}
	}

	/**
	 * Same flow as startService, with the text "startService ServiceId" plus the id.
	 */
	@Override
	public void startServiceById(String serviceId) throws DatacenterException {
	    try {
            open();
            TextMessage message = createTextMessage();
            message.setDestinationNode("");
            message.setText("startService ServiceId " + serviceId);
            message.setBizTime(new Date());
            send(message, Queue_Command_Send_Prefix);
        } catch (DatacenterException ex) {
            log.error(ex);
            throw ex;
        } finally {
            try {
                close();
            } catch (DatacenterException ex) {
                log.error(ex);
                throw ex;
            }
        }
	}

	/**
	 * Same flow, with the text "stopService ExTableName" plus the name.
	 */
	@Override
	public void stopService(String exTableName) throws DatacenterException {
	    try {
            open();
            TextMessage message = createTextMessage();
            message.setDestinationNode("");
            message.setText("stopService ExTableName " + exTableName);
            message.setBizTime(new Date());
            send(message, Queue_Command_Send_Prefix);
        } catch (DatacenterException ex) {
            log.error(ex);
            throw ex;
        } finally {
            try {
                close();
            } catch (DatacenterException ex) {
                log.error(ex);
                throw ex;
            }
        }
	}

	/**
	 * Same flow, with the text "stopService ServiceId" plus the id.
	 */
	@Override
	public void stopServiceById(String serviceId) throws DatacenterException {
	    try {
            open();
            TextMessage message = createTextMessage();
            message.setDestinationNode("");
            message.setText("stopService ServiceId " + serviceId);
            message.setBizTime(new Date());
            send(message, Queue_Command_Send_Prefix);
        } catch (DatacenterException ex) {
            log.error(ex);
            throw ex;
        } finally {
            try {
                close();
            } catch (DatacenterException ex) {
                log.error(ex);
                throw ex;
            }
        }
	}

	/**
	 * JMS calls this when the connection fails. It closes and reopens in a loop, waiting 60
	 * seconds after each failed connect, until open succeeds, then restarts the listener with the
	 * stored handler. A configuration error thrown by open ends the loop and is printed.
	 */
	@Override
	public void onException(JMSException exception) {
	    System.out.println("onException called:" + exception.getMessage()); 
	    try {
	        while (true) {
	            close();
	            // Cleared so the check below sees only the outcome of this open.
	            this.connectionIsSuccessful = false;
	            open();
	            if(!this.connectionIsSuccessful) {
	                try {
	                    Thread.sleep(60 * 1000);
	                } catch (InterruptedException e) {
	                    e.printStackTrace();
	                }
	            } else {
	                break;
	            }   
	        }
	        //重启监听
	        startMessageListener(this.handler);	        
        } catch (DatacenterException e) {
            e.printStackTrace();
        }   
	}
}

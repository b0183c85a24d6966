/*
 * Builds one audit record for a message at a processing step. The Message constructor copies the
 * message's identity, routing and service fields, and the caller then sets the current node, log
 * time, phase, status and error details. Field initializers give every instance a random UUID
 * audit ID and a creation time of now, whichever constructor runs. toString renders the record as
 * a single pipe-separated line, with each date passed through DateUtil.format using the shared
 * DatacenterUtil pattern.
 */
package gov.bravinix.messages;

import gov.bravinix.util.DatacenterUtil;
import gov.bravinix.util.DateUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class AuditLog implements Serializable {
	/**
	 * 审计日志
	 */
	private static final long serialVersionUID = 7131034546610092603L;
	/**
	 * A storage identifier kept apart from auditLogID. Only setId assigns it, and toString does
	 * not print it.
	 */
	private String id;
	/**
	 * 审计日志唯一标识
	 */
	protected String auditLogID = UUID.randomUUID().toString();

	/**
	 * 消息标识：一次交互唯一
	 */
	protected String messageID;

	/**
	 * 消息类型
	 */
	protected String messageType;

	/**
	 * 关联标识-可为前一工单，或者关联的前一消息标识 ，常规可空
	 */
	protected String correlationID;

	/**
	 * 消息产生时间（CreationTime）- 投递形成消息的时间
	 */
	protected Date creationTime = new Date();

	/**
	 * 消息来源节点标识（SourceNode）- 交互过程中与目标对应来源或目标节点
	 */
	protected String sourceNode;

	/**
	 * 消息目标节点标识（Destination）- 交互过程中与来源对应目标或目标节点
	 */
	protected String destinationNode;

	/**
	 * 当前节点标识（CurrentNode）
	 */
	protected String currentNode;

	/**
	 * 工单标识（BizID）- 交互过程中工单唯一性标识
	 */
	protected String bizID;

	/**
	 * 业务时间（BizTime）- 交互过程中业务相关时间，可空
	 */
	private Date bizTime;

	/**
	 * 服务名称（ServiceName）- 服务描述
	 */
	protected String subjectName;

	/**
	 * 服务编号（ServiceCode）- 服务编号
	 */
	protected String subjectCode;

	/**
	 * 应用标识（AppID）
	 */
	protected String appID;

	/**
	 * 版本标识（Version）
	 */
	protected String version;

	/**
	 * 消息优先级（Priority）
	 */
	protected int priority;
    
	/**
	 * 消息组标识，可空
	 */
	protected String groupID;
	
	/**
	 * 是否重新投递（IsRedelivered）- 由于未确认导致重复投递消息
	 */
	protected boolean isRedelivered;

	/**
	 * 投递时间（DeliveredTime）- 投递完成的时间
	 */
	protected Date deliveredTime;

	/**
	 * 日志时间
	 */
	protected Date logTime;

	/**
	 * 处理阶段
	 */
	protected String logPhase;

	/**
	 * 处理状态
	 */
	protected int logStatus;

	/**
	 * 错误代码
	 */
	protected String errorCode;

	/**
	 * 错误信息
	 */
	protected String errorMessage;

	/**
	 * No-arg constructor used for JAXB and bean-style creation. The field initializers still
	 * supply auditLogID and creationTime.
	 */
	public AuditLog() {
	}

	/**
	 * Copies only the listed fields. currentNode, groupID, logTime, logPhase, logStatus, errorCode
	 * and errorMessage keep their defaults (null, 0 or false) until set.
	 */
	public AuditLog(Message message) {
		this();
		this.appID = message.getAppID();
		this.bizID = message.getBizID();

		this.bizTime = message.getBizTime();
		this.correlationID = message.getCorrelationID();
		// Replaces the default creation time with the message's value, so the log shows when the
		// message was created rather than when the log was built. A null from the message also
		// replaces it.
		this.creationTime = message.getCreationTime();
		this.deliveredTime = message.getDeliveredTime();
		this.destinationNode = message.getDestinationNode();

		this.isRedelivered = message.getIsRedelivered();
		this.messageID = message.getMessageID();
		this.messageType = message.getMessageType();
		this.priority = message.getPriority();
		this.sourceNode = message.getSourceNode();

		this.subjectCode = message.getSubjectCode();
		this.subjectName = message.getSubjectName();
		this.version = message.getVersion();
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	@Override
	public String toString() {
		// Puts all fields except id and groupID into one line. Priority and logStatus print as
		// decimal numbers (for example "Priority:5"), and isRedelivered prints as true or false.
		String result = String.format(
				"AuditLogID:%s | MessageID:%s | CorrelationID:%s | MessageType:%s | SourceNode:%s | DestinationNode:%s | CurrentNode:%s | BizID:%s | BizTime:%s | SubjectName:%s | SubjectCode:%s | AppID:%s | Version:%s | Priority:%s | CreationTime:%s | IsRedelivered:%s | DeliveredTime:%s | LogTime:%s | LogPhase:%s | LogStatus:%s | ErrorCode:%s| ErrorMessage:%s ",
				auditLogID, messageID, correlationID, messageType,
				sourceNode, destinationNode, currentNode, bizID,
				DateUtil.format(bizTime, DatacenterUtil.DateTimeStringFormat),
				subjectName, subjectCode, appID, version, priority,
				DateUtil.format(creationTime,
						DatacenterUtil.DateTimeStringFormat), isRedelivered,
				DateUtil.format(deliveredTime,
						DatacenterUtil.DateTimeStringFormat),
				DateUtil.format(logTime, DatacenterUtil.DateTimeStringFormat),
				logPhase, logStatus, errorCode, errorMessage);
		return result;
	}

	/**
	 * Starts as a random UUID string, and setAuditLogID can overwrite it with any value, including
	 * null.
	 */
	public String getAuditLogID() {
		return auditLogID;
	}

	public void setAuditLogID(String auditLogID) {
		this.auditLogID = auditLogID;
	}

	public String getMessageID() {
		return messageID;
	}

	public void setMessageID(String value) {
		this.messageID = value;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getCorrelationID() {
		return correlationID;
	}

	public void setCorrelationID(String correlationID) {
		this.correlationID = correlationID;
	}

	public Date getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(Date creationTime) {
		this.creationTime = creationTime;
	}

	public String getSourceNode() {
		return sourceNode;
	}

	public void setSourceNode(String value) {
		this.sourceNode = value;
	}

	public String getDestinationNode() {
		return destinationNode;
	}

	public void setDestinationNode(String value) {
		this.destinationNode = value;
	}

	public String getCurrentNode() {
		return currentNode;
	}

	public void setCurrentNode(String value) {
		this.currentNode = value;
	}

	public String getBizID() {
		return bizID;
	}

	public void setBizID(String value) {
		this.bizID = value;
	}

	public Date getBizTime() {
		return bizTime;
	}

	public void setBizTime(Date value) {
		this.bizTime = value;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getSubjectCode() {
		return subjectCode;
	}

	public void setSubjectCode(String value) {
		this.subjectCode = value;
	}

	public String getAppID() {
		return appID;
	}

	public void setAppID(String value) {
		this.appID = value;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String value) {
		this.version = value;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public boolean getIsRedelivered() {
		return isRedelivered;
	}

	public void setIsRedelivered(boolean isRedelivered) {
		this.isRedelivered = isRedelivered;
	}

	public Date getDeliveredTime() {
		return deliveredTime;
	}

	public void setDeliveredTime(Date deliveredTime) {
		this.deliveredTime = deliveredTime;
	}

	public Date getLogTime() {
		return logTime;
	}

	public void setLogTime(Date value) {
		this.logTime = value;
	}

	public String getLogPhase() {
		return logPhase;
	}

	public void setLogPhase(String value) {
		this.logPhase = value;
	}

	/**
	 * Defaults to 0 when never set. This class gives no meaning to particular status numbers.
	 */
	public int getLogStatus() {
		return logStatus;
	}

	public void setLogStatus(int value) {
		this.logStatus = value;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}

/*
 * Abstract base for all messages: it holds routing, business, grouping, signing and delivery
 * header fields plus a free-form properties map, all exposed by plain getters and setters. Each
 * new instance gets a random UUID as messageID and the construction time as creationTime, and both
 * stay until a setter replaces them. The properties map is the only field JAXB is told to bind
 * directly, and it is the one field that clone replaces.
 */
package gov.bravinix.messages;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.xml.bind.annotation.XmlElement;

/**
 * 消息基类
 */
public abstract class Message implements IMessage, Serializable, Cloneable {

	private static final long serialVersionUID = -2536187462043590541L;

	/**
	 * 消息标识：一次交互唯一
	 */
	protected String messageID = UUID.randomUUID().toString();
	protected String messageType;
	protected String correlationID;
	protected Date creationTime = new Date();
	protected String sourceNode;
	protected String destinationNode;
	protected String bizID;
	/**
	 * 业务时间，可空
	 */
	protected Date bizTime;
	protected String subjectName;
	protected String subjectCode;
	protected String appID;
	protected String version;
	/**
	 * priority, groupSeq and signType start at 0 and isRedelivered at false; every other field
	 * starts null except messageID, creationTime and properties.
	 */
	protected int priority;
	/**
	 * 消息组标识及组内序号，带附件消息使用
	 */
	protected String groupID;
	protected int groupSeq;
	protected String sign;
	protected String signMethod;
	protected int signType;
	protected boolean isRedelivered;
	protected Date deliveredTime;
	/**
	 * 消息属性，随消息一起保存到文件
	 */
	@XmlElement
	protected Map<String, Object> properties = new HashMap<String, Object>();

	/**
	 * The copy has its own properties map, so changing one message's properties leaves the other's
	 * as they are.
	 */
	@Override
	public Message clone() {
		try {
			// super.clone copies every field as-is, so the copy keeps the same messageID and
			// shares the same Date objects.
			Message copy = (Message) super.clone();
			// A new HashMap over the old entries: keys and values are the same objects, but adding
			// or removing an entry in one map leaves the other unchanged.
			copy.properties = new HashMap<String, Object>(properties);
			return copy;
		} catch (CloneNotSupportedException e) {
			// This cannot happen while the class implements Cloneable, so it is rethrown unchecked
			// rather than declared.
			throw new IllegalStateException(e);
		}
	}

	public String getMessageID() {
		return messageID;
	}

	public void setMessageID(String messageID) {
		this.messageID = messageID;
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

	public void setSourceNode(String sourceNode) {
		this.sourceNode = sourceNode;
	}

	public String getDestinationNode() {
		return destinationNode;
	}

	public void setDestinationNode(String destinationNode) {
		this.destinationNode = destinationNode;
	}

	public String getBizID() {
		return bizID;
	}

	public void setBizID(String bizID) {
		this.bizID = bizID;
	}

	public Date getBizTime() {
		return bizTime;
	}

	public void setBizTime(Date bizTime) {
		this.bizTime = bizTime;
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

	public void setSubjectCode(String subjectCode) {
		this.subjectCode = subjectCode;
	}

	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public int getGroupSeq() {
		return groupSeq;
	}

	public void setGroupSeq(int groupSeq) {
		this.groupSeq = groupSeq;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getSignMethod() {
		return signMethod;
	}

	public void setSignMethod(String signMethod) {
		this.signMethod = signMethod;
	}

	public int getSignType() {
		return signType;
	}

	public void setSignType(int signType) {
		this.signType = signType;
	}

	/**
	 * Named getIsRedelivered, so bean tools see a property called isRedelivered.
	 */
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

	/**
	 * Returns the live map, not a copy: changes made through it change this message.
	 */
	public Map<String, Object> getProperties() {
		return properties;
	}

	/**
	 * Replaces any earlier value stored under the same key.
	 */
	public void setProperty(String key, Object value) {
		properties.put(key, value);
	}

	public Object getProperty(String key) {
		return properties.get(key);
	}

	public void removeProperty(String key) {
		properties.remove(key);
	}

	public void clearProperties() {
		properties.clear();
	}
}

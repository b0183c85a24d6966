/*
 * Defines the contract for message objects. It covers identity, routing between a source and a
 * destination node, business, service and application identifiers, a version, a signature with its
 * method name, a redelivery flag, a delivery time, and an open key-to-object property bag. Each
 * value comes as a getter and setter pair. The interface sets no defaults and no validation, so
 * implementations decide how nulls and property storage behave.
 */
package gov.bravinix.messages;

import java.util.Date;
import java.util.Map;

/**
 * 消息的基类接口定义
 */
public interface IMessage {

	/**
	 * 获取消息标识：一次交互唯一（MessageID）
	 */
	String getMessageID();
	void setMessageID(String messageID);

	/**
	 * 获取或设置消息类型
	 */
	String getMessageType();
	void setMessageType(String messageType);    
  
	/**
	 * 获取关联标识-（CorrelationID）- 可为前一工单号，前一消息标识 ，常规可空
	 */
	String getCorrelationID();
	void setCorrelationID(String correlationID);

	/**
	 * 获取消息产生时间（CreationTime）- 投递形成消息的时间
	 */
	Date getCreationTime();
	void setCreationTime(Date creationTime);

    /**
     * 获取消息来源节点标识（SourceNode）- 交互过程中与目标对应来源或目标节点
     */
    String getSourceNode();
    void setSourceNode(String sourceNode);

    /**
     * 获取消息目标节点标识（Destination）- 交互过程中与来源对应目标或目标节点
     */
    String getDestinationNode();
    void setDestinationNode(String destinationNode);
    
	/**
	 * 获取工单标识（BizID）- 交互过程中工单唯一性标识
	 */
    String getBizID();
	void setBizID(String bizID);
    
	/**
	 * 获取服务名称（SubjectName）
	 */
	String getSubjectName();
	void setSubjectName(String subjectName);

	/**
	 * 获取服务编号（SubjectCode）
	 */
	String getSubjectCode();
	void setSubjectCode(String subjectCode);
		
	/**
	 * 获取应用标识（AppID）
	 */
	String getAppID();
	void setAppID(String appID);
	
	/**
	 * 获取版本标识（Version）
	 */
	String getVersion();
	void setVersion(String version);
	
	/**
	 * 获取签名内容
	 */
	String getSign();
	void setSign(String sign);
	
	/**
	 * 获取签名方法
	 */
	String getSignMethod();
	void setSignMethod(String signMethod);
	
	/**
	 * 获取是否重新投递（IsRedelivered）- 由于未确认导致重复投递消息
	 */
	boolean getIsRedelivered();
	void setIsRedelivered(boolean isRedelivered);
	
	/**
	 * 获取或设置投递时间（DeliveredTime）- 投递完成的时间
	 */
	Date getDeliveredTime();
	void setDeliveredTime(Date DeliveredTime);
	
	/**
	 * 获取或设置消息属性
	 */
	Map<String, Object> getProperties();
	void setProperty(String key, Object value);
	Object getProperty(String key);
	void removeProperty(String key);	
	void clearProperties(); 
}

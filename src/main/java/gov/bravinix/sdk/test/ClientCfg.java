package gov.bravinix.sdk.test;

import java.io.IOException;
import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.activemq.command.MarshallAware;
import org.apache.activemq.wireformat.WireFormat;

/**
 * JAXB binds the fields directly, so the getters and setters play no part in the XML mapping. The
 * names in propOrder are Java field names and fix the child element order on output. The root
 * element is ConnectionCfg, not ClientCfg.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConnectionCfg", propOrder = { "mode", "serverNode", "user", "password", "auditFolder",
		"sendingDataFolder", "receivingDataFolder", "enableSignature" })
@XmlRootElement(name = "ConnectionCfg")
public class ClientCfg implements Serializable, MarshallAware {

	// Changing this value makes instances serialized earlier fail to deserialize.
	private static final long serialVersionUID = -7282569163067375668L;

	/**
	 * 获取 Mode 属性的值。
	 *
	 * @return Mode 的可能的对象是 {@link String }
	 *
	 */
	public String getMode() {
		return mode;
	}

	/**
	 * 设置 Mode 属性的值。
	 *
	 * @param mode Mode 的可能的对象是 {@link String }
	 *
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * 获取 serverNode 属性的值。
	 *
	 * @return serverNode 的可能的对象是 {@link ServerNode }
	 *
	 */
	public ServerNode getServerNode() {
		return serverNode;
	}

	/**
	 * 设置 serverNode 属性的值。
	 *
	 * @param serverNode serverNode 的可能的对象是 {@link ServerNode }
	 *
	 */
	public void setServerNode(ServerNode serverNode) {
		this.serverNode = serverNode;
	}

	/**
	 * 获取 user 属性的值。
	 * 
	 * @return user 的可能的对象是 {@link String }
	 * 
	 */
	public String getUser() {
		return user;
	}

	/**
	 * 设置 user 属性的值。
	 * 
	 * @param user user 的可能的对象是 {@link String }
	 * 
	 */
	public void setUser(String user) {
		this.user = user;
	}

	/**
	 * 获取 password 属性的值。
	 * 
	 * @return password 的可能的对象是 {@link String }
	 * 
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * 设置 password 属性的值。
	 * 
	 * @param value password 的可能的对象是 {@link String }
	 * 
	 */
	public void setPassword(String value) {
		this.password = value;
	}

	/**
	 * 获取 auditFolder 属性的值。
	 *
	 * @return auditFolder 的可能的对象是 {@link String }
	 *
	 */
	public String getAuditFolder() {
		return auditFolder;
	}

	/**
	 * 设置 auditFolder 属性的值。
	 *
	 * @param auditFolder auditFolder 的可能的对象是 {@link String }
	 *
	 */
	public void setAuditFolder(String auditFolder) {
		this.auditFolder = auditFolder;
	}

	/**
	 * 获取 sendingDataFolder 属性的值。
	 *
	 * @return sendingDataFolder 的可能的对象是 {@link String }
	 *
	 */
	public String getSendingDataFolder() {
		return sendingDataFolder;
	}

	/**
	 * 设置 sendingDataFolder 属性的值。
	 *
	 * @param sendingDataFolder sendingDataFolder 的可能的对象是 {@link String }
	 *
	 */
	public void setSendingDataFolder(String sendingDataFolder) {
		this.sendingDataFolder = sendingDataFolder;
	}

	/**
	 * 获取 receivingDataFolder 属性的值。
	 *
	 * @return receivingDataFolder 的可能的对象是 {@link String }
	 *
	 */
	public String getReceivingDataFolder() {
		return receivingDataFolder;
	}

	/**
	 * 设置 receivingDataFolder 属性的值。
	 *
	 * @param receivingDataFolder receivingDataFolder 的可能的对象是 {@link String }
	 *
	 */
	public void setReceivingDataFolder(String receivingDataFolder) {
		this.receivingDataFolder = receivingDataFolder;
	}

	/**
	 * 获取 enableSignature 属性的值。
	 * 
	 */
	public boolean getEnableSignature() {
		return enableSignature;
	}

	/**
	 * 设置 enableSignature 属性的值。
	 * 
	 */
	public void setEnableSignature(boolean enableSignature) {
		this.enableSignature = enableSignature;
	}

	// "Prod" remains when the XML has no Mode element, because unmarshalling only overwrites the
	// fields present in the document.
	@XmlElement(name = "Mode")
	protected String mode = "Prod";
	@XmlElement(name = "ServerNode")
	protected ServerNode serverNode;
	@XmlElement(name = "User")
	protected String user;
	@XmlElement(name = "Password")
	protected String password;
	@XmlElement(name = "AuditFolder")
	protected String auditFolder;
	@XmlElement(name = "SendingDataFolder")
	protected String sendingDataFolder;
	@XmlElement(name = "ReceivingDataFolder")
	protected String receivingDataFolder;
	// This is a primitive, so a missing EnableSignature element reads as false, and the element is
	// always written on marshalling.
	@XmlElement(name = "EnableSignature")
	protected boolean enableSignature;

	// These MarshallAware hooks are empty, so OpenWire marshalling gets no extra handling before
	// or after.
	public void afterMarshall(WireFormat wireFormat) throws IOException {
	}

	public void afterUnmarshall(WireFormat wireFormat) throws IOException {
	}

	public void beforeMarshall(WireFormat wireFormat) throws IOException {
	}

	public void beforeUnmarshall(WireFormat wireFormat) throws IOException {
	}

}

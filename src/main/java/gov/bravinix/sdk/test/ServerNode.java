package gov.bravinix.sdk.test;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound like ClientCfg. There is no XmlRootElement, so this class is marshalled only when
 * nested as the ServerNode element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServerNode", propOrder = { "name", "ip", "mom_Port", "ws_Port" })
public class ServerNode {

	@XmlElement(name = "Name")
	protected String name;
	@XmlElement(name = "IP")
	protected String ip;
	// The ports are primitives: an absent element reads as 0, and both ports are always written.
	@XmlElement(name = "Mom_Port")
	protected int mom_Port;
	@XmlElement(name = "Ws_Port")
	protected int ws_Port;

	/**
	 * 获取 name 属性的值。
	 * 
	 * @return name 的可能的对象是 {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置 name 属性的值。
	 * 
	 * @param value name 的可能的对象是 {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * 获取 ip 属性的值。
	 * 
	 * @return ip 的可能的对象是 {@link String }
	 * 
	 */
	public String getIP() {
		return ip;
	}

	/**
	 * 设置 ip 属性的值。
	 * 
	 * @param value ip 的可能的对象是 {@link String }
	 * 
	 */
	public void setIP(String value) {
		this.ip = value;
	}

	/**
	 * 获取 mom_Port 属性的值。
	 * 
	 */
	public int getMom_Port() {
		return mom_Port;
	}

	/**
	 * 设置 mom_Port 属性的值。
	 * 
	 */
	public void setMom_Port(int mom_Port) {
		this.mom_Port = mom_Port;
	}

	/**
	 * 获取 ws_Port 属性的值。
	 * 
	 */
	public int getWs_Port() {
		return ws_Port;
	}

	/**
	 * 设置 ws_Port 属性的值。
	 * 
	 */
	public void setWs_Port(int ws_Port) {
		this.ws_Port = ws_Port;
	}

}

/*
 * Holds a source identifier, a date and a text value named MaxNumber for JAXB. With no accessor
 * type given, JAXB binds the public getter and setter pairs by default, with the element names set
 * on the getters.
 */
package CYLENO;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "CYLENODateNumber")
public class CYLENODateNumber implements Serializable {

	private static final long serialVersionUID = 3894878709201402346L;
	
	private String SourceNode;//="来源编号"
	private Date DateTime;//="日期"
	private String MaxNumber;//="每天最大序号"

	@XmlElement(name = "SourceNode")
	public String getSourceNode() {
		return SourceNode;
	}
	public void setSourceNode(String sourceNode) {
		SourceNode = sourceNode;
	}

	public void setDateTime(Date Date) {
		DateTime = Date;
	}
	@XmlElement(name = "DateTime")
	public Date getDateTime() {
		return DateTime;
	}

	/**
	 * Kept as a String, so values compare as text: "9" sorts after "10".
	 */
	@XmlElement(name = "MaxNumber")
	public String getMaxNumber() {
		return MaxNumber;
	}
	public void setMaxNumber(String MaxNumber) {
		this.MaxNumber = MaxNumber;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
}

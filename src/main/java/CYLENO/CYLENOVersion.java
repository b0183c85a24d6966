/*
 * JAXB bean for the version report with four fields. Each field is read and written through a
 * getter whose annotation fixes the element name with a leading capital, so the XML uses
 * SourceNode, DateTime, Version and Type rather than the lower-case names JAXB would derive. The
 * tests read it from QUEUE.DC under subject code Version.
 */
package CYLENO;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 数据包版本报告，由MQAPIOB.sendVersion发往中心
 */
@XmlRootElement(name = "CYLENOVersion")
public class CYLENOVersion implements Serializable {

	private static final long serialVersionUID = -4271502993842046518L;

	private String SourceNode;//="来源编号"
	private Date DateTime;//="日期"
	private String Version;//="版本"
	private String Type;//="类型"

	@XmlElement(name = "SourceNode")
	public String getSourceNode() {
		return SourceNode;
	}
	public void setSourceNode(String sourceNode) {
		SourceNode = sourceNode;
	}

	@XmlElement(name = "DateTime")
	public Date getDateTime() {
		return DateTime;
	}
	public void setDateTime(Date dateTime) {
		DateTime = dateTime;
	}

	@XmlElement(name = "Version")
	public String getVersion() {
		return Version;
	}
	public void setVersion(String version) {
		Version = version;
	}

	@XmlElement(name = "Type")
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		Type = type;
	}
}

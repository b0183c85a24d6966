/*
 * Holds one record as plain fields that JAXB turns into an XML document with root element ResumeOB
 * and back, and that Java serialization can also write. Callers fill it through the setters before
 * marshalling, or read it through the getters after unmarshalling. JAXB itself reads and writes
 * the private fields directly, so the accessors take no part in the binding. Instances share no
 * state and need no call order. JAXB relies on the implicit no-argument constructor, which
 * declaring any other constructor would remove.
 */
package CYLENO;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Field access keeps the public getter and setter pairs out of the binding; switching to property
 * access would bind them as well, next to the annotated fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name="ResumeOB")
public class ResumeOB implements Serializable{

	/**
	 * Fixed so that serialized instances still load after recompiling; changing it, or changing a
	 * field's type, can make older streams fail to deserialize.
	 */
	private static final long serialVersionUID = 6305612577845004789L;
	/**
	 * Only the five header fields give element names here. JAXB binds the fields, so the other
	 * fields map under their own names and renaming a field renames its element.
	 */
	@XmlElement(name="SourceNode")
	private String SourceNode ;
	@XmlElement(name="DestinationNode")
	private String DestinationNode;
	private String SXBM;
	@XmlElement(name="SerialNO")
	private String SerialNO;
	@XmlElement(name="Password")
	private String Password;
	/**
	 * As a primitive int, SJBBH stays 0 when its element is absent and is always written on
	 * marshalling, so a real 0 cannot be told from a missing value.
	 */
	private int SJBBH;
	private String SPSXBH;
	private String SPSXZXBH;
	private String YXTYWLSH;
	private int XH;	
	private String TBCXJG;
	private Date JGCSRQ;
	private Date TBCXJSRQ;
	private String TBCXSFJE;
	private String PHD;
	private String BZ;	
	private String BYZDA;
	private String BYZDB;
	private String BYZDC;
	private Date BYZDD;
	
	public String getSourceNode() {
		return SourceNode;
	}
	public void setSourceNode(String sourceNode) {
		SourceNode = sourceNode;
	}
	public String getDestinationNode() {
		return DestinationNode;
	}
	public void setDestinationNode(String destinationNode) {
		DestinationNode = destinationNode;
	}
	public String getSXBM() {
		return SXBM;
	}
	public void setSXBM(String sXBM) {
		SXBM = sXBM;
	}
	public String getSerialNO() {
		return SerialNO;
	}
	public void setSerialNO(String serialNO) {
		SerialNO = serialNO;
	}
	public String getPassword() {
		return Password;
	}
	public void setPassword(String password) {
		Password = password;
	}
	public int getSJBBH() {
		return SJBBH;
	}
	public void setSJBBH(int sJBBH) {
		SJBBH = sJBBH;
	}
	public String getSPSXBH() {
		return SPSXBH;
	}
	public void setSPSXBH(String sPSXBH) {
		SPSXBH = sPSXBH;
	}
	public String getSPSXZXBH() {
		return SPSXZXBH;
	}
	public void setSPSXZXBH(String sPSXZXBH) {
		SPSXZXBH = sPSXZXBH;
	}
	public String getYXTYWLSH() {
		return YXTYWLSH;
	}
	public void setYXTYWLSH(String yXTYWLSH) {
		YXTYWLSH = yXTYWLSH;
	}
	public int getXH() {
		return XH;
	}
	public void setXH(int xH) {
		XH = xH;
	}
	public String getTBCXJG() {
		return TBCXJG;
	}
	public void setTBCXJG(String tBCXJG) {
		TBCXJG = tBCXJG;
	}
	public Date getJGCSRQ() {
		return JGCSRQ;
	}
	public void setJGCSRQ(Date jGCSRQ) {
		JGCSRQ = jGCSRQ;
	}
	public Date getTBCXJSRQ() {
		return TBCXJSRQ;
	}
	public void setTBCXJSRQ(Date tBCXJSRQ) {
		TBCXJSRQ = tBCXJSRQ;
	}
	public String getTBCXSFJE() {
		return TBCXSFJE;
	}
	public void setTBCXSFJE(String tBCXSFJE) {
		TBCXSFJE = tBCXSFJE;
	}
	public String getPHD() {
		return PHD;
	}
	public void setPHD(String pHD) {
		PHD = pHD;
	}
	public String getBZ() {
		return BZ;
	}
	public void setBZ(String bZ) {
		BZ = bZ;
	}
	public String getBYZDA() {
		return BYZDA;
	}
	public void setBYZDA(String bYZDA) {
		BYZDA = bYZDA;
	}
	public String getBYZDB() {
		return BYZDB;
	}
	public void setBYZDB(String bYZDB) {
		BYZDB = bYZDB;
	}
	public String getBYZDC() {
		return BYZDC;
	}
	public void setBYZDC(String bYZDC) {
		BYZDC = bYZDC;
	}
	public Date getBYZDD() {
		return BYZDD;
	}
	/**
	 * Keeps the caller's Date object itself rather than a copy, so later changes to that object
	 * show through the getter and in the marshalled XML.
	 */
	public void setBYZDD(Date bYZDD) {
		BYZDD = bYZDD;
	}
	
	
	
}

/*
 * Carries one record that JAXB binds to an XML document rooted at SupplyOB and that Java
 * serialization can also write. A sender fills the fields through the setters and marshals the
 * object. A receiver unmarshals the XML and reads the fields through the getters. JAXB reaches the
 * private fields directly and creates instances through the implicit no-argument constructor,
 * which must stay available if other constructors are added.
 */
package CYLENO;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Field access is what keeps the accessor pairs out of the XML; with property access they would be
 * bound alongside the annotated fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name="SupplyOB")
public class SupplyOB implements Serializable{

	/**
	 * Changing this value, or a field's type, can break deserializing SupplyOB objects written
	 * before the change.
	 */
	private static final long serialVersionUID = -909353230224306756L;
	/**
	 * Only the header fields set element names. JAXB binds the fields, so the rest map under their
	 * own names and renaming a field renames the element.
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
	 * SJBBH is a primitive int, so a missing element unmarshals to 0 and marshalling always emits
	 * it, 0 included.
	 */
	private int SJBBH;
	private String SPSXBH;	
	private String SPSXZXBH;
	private String YXTYWLSH;
	private String BJGZFCR;
	private String BJGZYY;	
	private String BJCLGZQD;
	/**
	 * java.util.Date maps to xs:dateTime in JAXB, so BJGZSJ and BYZDD appear as date-time text.
	 */
	private Date BJGZSJ;
	private String PHD;	
	private String BZ;
	private String BYZDA;
	private String BYZDB;
	private String BYZDC;
	/**
	 * A null Date or String field produces no element on marshalling rather than an empty one.
	 */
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
	public String getBJGZFCR() {
		return BJGZFCR;
	}
	public void setBJGZFCR(String bJGZFCR) {
		BJGZFCR = bJGZFCR;
	}
	public String getBJGZYY() {
		return BJGZYY;
	}
	public void setBJGZYY(String bJGZYY) {
		BJGZYY = bJGZYY;
	}
	public String getBJCLGZQD() {
		return BJCLGZQD;
	}
	public void setBJCLGZQD(String bJCLGZQD) {
		BJCLGZQD = bJCLGZQD;
	}
	public Date getBJGZSJ() {
		return BJGZSJ;
	}
	/**
	 * No defensive copy is taken, so the caller and this record share the same mutable Date.
	 */
	public void setBJGZSJ(Date bJGZSJ) {
		BJGZSJ = bJGZSJ;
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
	public void setBYZDD(Date bYZDD) {
		BYZDD = bYZDD;
	}
		
}

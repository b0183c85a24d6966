/*
 * Holds one record that JAXB marshals into an XML document with root element SupplyAcceptOB and
 * unmarshals back, and that Java serialization can also carry. Values go in through the setters
 * and come out through the getters. The binding itself reads and writes the private fields, so
 * logic added to an accessor does not run when JAXB fills or reads the object. The class keeps no
 * shared state and needs no particular call order.
 */
package CYLENO;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With field access JAXB ignores the getters and setters; moving to property access would bind
 * each pair as an extra property beside the annotated fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name="SupplyAcceptOB")
public class SupplyAcceptOB implements Serializable{

	/**
	 * Serialized SupplyAcceptOB data stays readable only while this value and the field types stay
	 * compatible.
	 */
	private static final long serialVersionUID = -920137782713307132L;
	/**
	 * Only the header fields carry explicit element names. JAXB binds the fields, so the others map
	 * under their own names and renaming a field changes its element.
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
	 * Primitive int: an absent SJBBH element leaves 0, and 0 is always written out, so the XML
	 * cannot show "no value".
	 */
	private int SJBBH;
	private String SPSXBH;
	private String SPSXZXBH;
	private String YXTYWLSH;
	private String SLDWCBRXM;	
	private String BJSLJTDD;
	/**
	 * Bound as xs:dateTime; a null BJSJ is left out of the marshalled document, as are null String
	 * fields.
	 */
	private Date BJSJ;
	private String BJCLQD;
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
	public String getSLDWCBRXM() {
		return SLDWCBRXM;
	}
	public void setSLDWCBRXM(String sLDWCBRXM) {
		SLDWCBRXM = sLDWCBRXM;
	}
	public String getBJSLJTDD() {
		return BJSLJTDD;
	}
	public void setBJSLJTDD(String bJSLJTDD) {
		BJSLJTDD = bJSLJTDD;
	}
	public Date getBJSJ() {
		return BJSJ;
	}
	public void setBJSJ(Date bJSJ) {
		BJSJ = bJSJ;
	}
	public String getBJCLQD() {
		return BJCLQD;
	}
	public void setBJCLQD(String bJCLQD) {
		BJCLQD = bJCLQD;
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
		// The setter keeps the caller's Date object itself, so later changes to that object alter
		// what this record holds.
		BYZDD = bYZDD;
	}
	
	
}

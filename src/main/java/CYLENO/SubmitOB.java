/*
 * Carries one record whose fields JAXB maps to and from an XML document rooted at SubmitOB, and
 * which Java serialization can also write as a whole. Code that builds a message sets the fields
 * through the setters and hands the object to a marshaller. Code that receives one unmarshals it
 * and reads the values back through the getters. JAXB fills and reads the private fields directly
 * and builds the object through the implicit no-argument constructor, so any added constructor
 * must keep a no-argument one beside it.
 */
package CYLENO;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * No propOrder is declared, so the order of the child elements is left to the JAXB
 * implementation's default rather than fixed here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name="SubmitOB")
public class SubmitOB implements Serializable{
	/**
	 * Java serialization compares this value when reading a stream; keep it unchanged as long as
	 * older serialized SubmitOB data must still load.
	 */
	private static final long serialVersionUID = 5876606464746025777L;
	/**
	 * Only SourceNode, DestinationNode, SerialNO and Password name their elements here. JAXB binds
	 * the fields, so the remaining fields map under their own names and a field rename changes the
	 * element name.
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
	 * SJBBH and SPBZH are primitive ints: a document missing either element unmarshals to 0, and
	 * marshalling writes 0 for one never set, so 0 and "absent" look the same.
	 */
	private int  SJBBH;
	private int  SPBZH;
	private String SPSXBH;	
	private String SPSXZXBH;
	private String  YXTYWLSH;
	/**
	 * A String field left null is omitted from the marshalled XML rather than written as an empty
	 * element.
	 */
	private String SPHJDM ;
	private String SPHJMC ;
	private String SPRXM ;
	private String  SPRZWDM ;
	private String SPRZWMC ;
	private String SPYJ ;	
	/**
	 * JAXB maps java.util.Date to xs:dateTime, so SPSJ and BYZDD travel as date-time text in the
	 * XML.
	 */
	private Date SPSJ;
	private String PHD;	
	private String BZ;
	private String BYZDA;
	private String BYZDB;
	private String BYZDC;
	private Date  BYZDD;
	
	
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
	public int getSPBZH() {
		return SPBZH;
	}
	public void setSPBZH(int sPBZH) {
		SPBZH = sPBZH;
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
	public String getSPHJDM() {
		return SPHJDM;
	}
	public void setSPHJDM(String sPHJDM) {
		SPHJDM = sPHJDM;
	}
	public String getSPHJMC() {
		return SPHJMC;
	}
	public void setSPHJMC(String sPHJMC) {
		SPHJMC = sPHJMC;
	}
	public String getSPRXM() {
		return SPRXM;
	}
	public void setSPRXM(String sPRXM) {
		SPRXM = sPRXM;
	}
	public String getSPRZWDM() {
		return SPRZWDM;
	}
	public void setSPRZWDM(String sPRZWDM) {
		SPRZWDM = sPRZWDM;
	}
	public String getSPRZWMC() {
		return SPRZWMC;
	}
	public void setSPRZWMC(String sPRZWMC) {
		SPRZWMC = sPRZWMC;
	}
	public String getSPYJ() {
		return SPYJ;
	}
	public void setSPYJ(String sPYJ) {
		SPYJ = sPYJ;
	}
	public Date getSPSJ() {
		return SPSJ;
	}
	public void setSPSJ(Date sPSJ) {
		SPSJ = sPSJ;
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
		// Stores the reference as given, with no copy, so the caller and this object share one
		// mutable Date.
		BYZDD = bYZDD;
	}
	
	
	
}

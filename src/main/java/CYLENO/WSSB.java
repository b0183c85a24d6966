/*
 * Holds one record that JAXB maps to and from an XML document whose root element is WSSB, and that
 * Java serialization can also write. Callers set values through the setters before marshalling and
 * read them through the getters after unmarshalling. JAXB itself works on the private fields and
 * builds instances through the implicit no-argument constructor, so adding a constructor with
 * arguments needs a no-argument one kept beside it. Instances share no state and their methods can
 * be called in any order.
 */
package CYLENO;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With field access the public getter and setter pairs stay out of the binding; property access
 * would add them to the XML next to the annotated fields. No propOrder is given, so the element
 * order follows the JAXB implementation's default.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name="WSSB")
public class WSSB implements Serializable{
	/**
	 * Serialized WSSB objects load back only while this value matches and the field types stay
	 * compatible.
	 */
	private static final long serialVersionUID = 8876222464356656175L;
	/**
	 * Only these header fields name their elements. JAXB binds the fields, so all other fields map
	 * under their own names and renaming a field changes the element name.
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
	 * A primitive int, so SJBBH reads as 0 when its element is missing and is always marshalled,
	 * making 0 and "not given" indistinguishable.
	 */
	private int SJBBH; 
	private String SPSXBH; 
	private String SPSXZXBH; 
	private String YXTYWLSH; 
	private String SPSXMC; 
	private String SQRHSQDW; 
	private String SQRXM; 
	private String SQRSJ; 
	private String SQRDH; 
	private String SQRYX; 
	/**
	 * JAXB binds java.util.Date as xs:dateTime, so WSTJSJ and BYZDD travel as date-time text; a
	 * null one is omitted.
	 */
	private Date WSTJSJ;
	private String WSTXCLQD; 
	private String HZBH; 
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
	public String getSPSXMC() {
		return SPSXMC;
	}
	public void setSPSXMC(String sPSXMC) {
		SPSXMC = sPSXMC;
	}
	public String getSQRHSQDW() {
		return SQRHSQDW;
	}
	public void setSQRHSQDW(String sQRHSQDW) {
		SQRHSQDW = sQRHSQDW;
	}
	public String getSQRXM() {
		return SQRXM;
	}
	public void setSQRXM(String sQRXM) {
		SQRXM = sQRXM;
	}
	public String getSQRSJ() {
		return SQRSJ;
	}
	public void setSQRSJ(String sQRSJ) {
		SQRSJ = sQRSJ;
	}
	public String getSQRDH() {
		return SQRDH;
	}
	public void setSQRDH(String sQRDH) {
		SQRDH = sQRDH;
	}
	public String getSQRYX() {
		return SQRYX;
	}
	public void setSQRYX(String sQRYX) {
		SQRYX = sQRYX;
	}
	public Date getWSTJSJ() {
		return WSTJSJ;
	}
	public void setWSTJSJ(Date wSTJSJ) {
		WSTJSJ = wSTJSJ;
	}
	public String getWSTXCLQD() {
		return WSTXCLQD;
	}
	public void setWSTXCLQD(String wSTXCLQD) {
		WSTXCLQD = wSTXCLQD;
	}
	public String getHZBH() {
		return HZBH;
	}
	public void setHZBH(String hZBH) {
		HZBH = hZBH;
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
		// Holds the caller's Date object itself, so later changes to that object are seen by this
		// record and by any later marshalling.
		BYZDD = bYZDD;
	}

}

/*
 * Holds one record as a serializable, JAXB-bound bean with XML root element "WorkRuslInfoOB":
 * source and destination node identifiers, a serial number, a set of string codes, one timestamp,
 * one int code, a raw byte payload, a remark and four reserve slots. Each value is a private field
 * with a plain setter and a getter annotated with @XmlElement. JAXB maps those getter and setter
 * pairs to child elements named in the annotations, so renaming a Java method leaves the XML
 * element name unchanged, but editing an annotation name changes the XML. No method checks or
 * converts its input, and nulls are stored as given.
 */
package CYLENO;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "WorkRuslInfoOB")  
public class WorkRuslInfoOB implements Serializable  {
	/**
	 * Fixed serial version so instances serialized earlier still deserialize, and changing it
	 * makes Java serialization reject those bytes with InvalidClassException.
	 */
	private static final long serialVersionUID = 959942496287980767L;
	private String m_SourceNode;
	public void setSourceNode(String SourceNode){
		this.m_SourceNode = SourceNode;
	}
	@XmlElement(name = "SourceNode") 
	public String getSourceNode(){
		return m_SourceNode;
	} 
	private String m_DestinationNode;
	public void setDestinationNode(String DestinationNode){
		this.m_DestinationNode = DestinationNode;
	} 
	@XmlElement(name = "DestinationNode") 
	public String getDestinationNode(){
		return this.m_DestinationNode;
	} 
	private String m_SerialNO;
	public void setSerialNO(String SerialNO){
		this.m_SerialNO = SerialNO;
	} 
	@XmlElement(name = "SerialNO") 
	public String getSerialNO(){
		return this.m_SerialNO;
	} 
	private String m_YXTYWLSH;
	public void setYXTYWLSH(String YXTYWLSH){
		this.m_YXTYWLSH = YXTYWLSH;
	} 
	@XmlElement(name = "YXTYWLSH") 
	public String getYXTYWLSH(){
		return this.m_YXTYWLSH;
	} 
	private String m_ZJHPWBH;
	public void setZJHPWBH(String ZJHPWBH){
		this.m_ZJHPWBH = ZJHPWBH;
	} 
	@XmlElement(name = "ZJHPWBH") 
	public String getZJHPWBH(){
		return this.m_ZJHPWBH;
	}
	private String m_ZJHPWMC;
	public void setZJHPWMC(String ZJHPWMC){
		this.m_ZJHPWMC = ZJHPWMC;
	}
	@XmlElement(name = "ZJHPWMC")
	public String getZJHPWMC(){
		return this.m_ZJHPWMC;
	}
	private String m_ZJHPWYXQX;
	public void setZJHPWYXQX(String ZJHPWYXQX){
		this.m_ZJHPWYXQX = ZJHPWYXQX;
	} 
	@XmlElement(name = "ZJHPWYXQX") 
	public String getZJHPWYXQX(){
		return this.m_ZJHPWYXQX;
	} 
	private String m_SQQYMC;
	public void setSQQYMC(String SQQYMC){
		this.m_SQQYMC = SQQYMC;
	} 
	@XmlElement(name = "SQQYMC") 
	public String getSQQYMC(){
		return this.m_SQQYMC;
	}
	private String m_SQQYDZ;
	public void setSQQYDZ(String SQQYDZ){
		this.m_SQQYDZ = SQQYDZ;
	} 
	@XmlElement(name = "SQQYDZ")
	public String getSQQYDZ(){
		return this.m_SQQYDZ;
	} 
	
	private String m_FDDBR;
	public void setFDDBR(String FDDBR) {
		this.m_FDDBR = FDDBR;
	}
	@XmlElement(name = "FDDBR") 
	public String getFDDBR(){
		return this.m_FDDBR;
	}
	private String m_FFJGZZJGDM;
	public void setFFJGZZJGDM(String FFJGZZJGDM) {
		this.m_FFJGZZJGDM = FFJGZZJGDM;
	}
	@XmlElement(name = "FFJGZZJGDM") 
	public String getFFJGZZJGDM(){
		return this.m_FFJGZZJGDM;
	}
	private String m_FFJGJGMC;
	public void setFFJGJGMC(String FFJGJGMC) {
		this.m_FFJGJGMC = FFJGJGMC;
	}
	@XmlElement(name = "FFJGJGMC") 
	public String getFFJGJGMC(){
		return this.m_FFJGJGMC;
	}
	/**
	 * The setter stores the caller's Date reference without copying it, so later changes the
	 * caller makes to that Date object show up here.
	 */
	private Date m_FFSJ;
	public void setFFSJ(Date FFSJ){
		this.m_FFSJ = FFSJ;
	}
	@XmlElement(name = "FFSJ") 
	public Date getFFSJ(){
		return this.m_FFSJ;
	}
	/**
	 * Primitive int, so it reads back as 0 when never set, unlike the String fields, which stay
	 * null. It is always written to XML because it cannot be absent.
	 */
	private int m_FFJGLX;
	public void setFFJGLX(int FFJGLX){
		this.m_FFJGLX = FFJGLX;
	}
	@XmlElement(name = "FFJGLX") 
	public int getFFJGLX(){
		return this.m_FFJGLX;
	}
	private String m_JGJTNR;
	public void setJGJTNR(String JGJTNR){
		this.m_JGJTNR = JGJTNR;
	}
	@XmlElement(name = "JGJTNR") 
	public String getJGJTNR(){
		return this.m_JGJTNR;
	}
	private String m_FZDW;
	public void setFZDW(String FZDW){
		this.m_FZDW = FZDW;
	}
	@XmlElement(name = "FZDW") 
	public String getFZDW(){
		return this.m_FZDW;
	}
	/**
	 * Stored by reference, so the caller and this bean share one array. JAXB writes a byte[]
	 * property as base64 text.
	 */
	private byte[] m_ZZST;
	
	public void setZZST(byte[] ZZST){
		this.m_ZZST = ZZST;
	}
	@XmlElement(name = "ZZST") 
	public byte[] getZZST(){
		return this.m_ZZST;
	}
	///备注
	private String BZ;
	/**
	 * These later fields drop the m_ prefix, and the annotation sits on the getter ahead of the
	 * setter, but they bind to XML the same way as the fields above.
	 */
	@XmlElement(name = "BZ") 
	public String getBZ(){
		return BZ;
	}
	public void setBZ(String bz)
	{
		this.BZ = bz;
	}
	///保留字段STRING
	private String BYZDA;
	@XmlElement(name = "BYZDA")
	public String getBYZDA(){
		return BYZDA ;
	}
	public void setBYZDA( String byzda){
		this.BYZDA = byzda;
		}
	private String BYZDB;
	@XmlElement(name = "BYZDB")
	public String getBYZDB(){
		return BYZDB ;
	}
	public void setBYZDB( String byzdb){
		this.BYZDB= byzdb;
		}
	private String BYZDC;
	@XmlElement(name = "BYZDC")
	public String getBYZDC(){
		return BYZDC ;
	}
	public void setBYZDC( String byzdc){
	this.BYZDC= byzdc;
		}
	/**
	 * The only Date among the reserve slots, while the other three are Strings. It shares the
	 * caller's Date object like m_FFSJ does.
	 */
	private Date BYZDD;
	@XmlElement(name = "BYZDD")
	public Date getBYZDD(){
		return BYZDD ;
	}
	public void setBYZDD( Date byzdd){
	this.BYZDD= byzdd;
		}
	/**
	 * Static, so JAXB does not treat it as a property, and it never appears in the XML.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}

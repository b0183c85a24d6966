/*
 * Holds one XML message rooted at the element CompleteOB. It has the routing, version and case
 * fields shared with AceeptOB and BlockOB, followed by result, certificate, amount and attachment
 * fields. It is filled through setters and marshalled by JAXB, or unmarshalled and read through
 * getters; no accessor validates or copies anything, including the attachment bytes.
 */
package CYLENO;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Mapped like the other messages: four annotated fields, and the rest bound as fields under their
 * own names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "CompleteOB")
public class CompleteOB implements Serializable {
	/**
	 * Set explicitly so that Java serialization does not compute it from the class structure.
	 */
	private static final long serialVersionUID = 3812529387980461776L;
	@XmlElement(name = "SourceNode")
	private String		SourceNode				;//="审批系统编号"
	
	@XmlElement(name = "DestinationNode")
	private String 		DestinationNode				;//="审批系统编号"
	
	private String 		SXBM				;//="接收方处理该推送事项的业务系统编码"

	@XmlElement(name = "SerialNO")
	private String 		SerialNO				;//="流水号"
	
	@XmlElement(name = "Password")
	private String 		Password				;//="密码"
	
	/**
	 * A primitive int, so it is written as 0 when never set, since JAXB omits only null reference
	 * fields.
	 */
	private int 		SJBBH				;//="数据版本号"
	
	private String 		SPSXBH				;//="受理事项编号"
	
	private String 		SPSXZXBH				;//="受理事项子项编号"
	
	private String 		YXTYWLSH				;//="有限推业务流水号"
	
	private String 		BJJGZZJGDM				;//="办结机构组织机构代码"
	
	private String 		BJJGMC				;//="办结机构名称"
	
	/**
	 * Marshalled as xs:dateTime text. A null completion time leaves the element out.
	 */
	private Date 		BJSJ				;//="办结时间"
	
	private String 		BJJG				;//="办结结果"
	
	private String 		BLJGMS				;//="办理结果描述"
	
	private String 		ZFTHYY				;//="作废退回原因"
	
	private String 		ZJMC				;//="证件名称"
	
	private String 		ZJBH				;//="证件编号"
	
	private String 		ZJYXQX				;//="证件有效期限"
	
	private String 		FZDW				;//="发证单位"
	
	/**
	 * A float keeps about seven significant digits, so an amount such as 12345678.91 is stored as
	 * 12345679. It is written as xs:float text and, being a primitive, is 0 when never set.
	 */
	private float 		SFJE				;//="收费金额"
	
	private String 		JEDWDM				;//="金额单位代码"
	
	private String 		PHD				;//="平衡点"
	
	/**
	 * JAXB writes a byte array as xs:base64Binary text, which makes it about a third larger: a
	 * 3000-byte attachment becomes 4000 characters in the XML. A null array leaves the element
	 * out.
	 */
	private byte 		ZJFJ[]				;//="证件附件"
	
	private String 		BZ				;//="备注"
	
	private String 		BYZDA				;//="备用字段A"
	
	private String 		BYZDB				;//="备用字段B"
	
	private String 		BYZDC				;//="备用字段C"
	
	private Date 		BYZDD				;//="备用字段D"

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

	public void setSXBM(String sxbm) {
		SXBM = sxbm;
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

	public void setSJBBH(int sjbbh) {
		SJBBH = sjbbh;
	}

	public String getSPSXBH() {
		return SPSXBH;
	}

	public void setSPSXBH(String spsxbh) {
		SPSXBH = spsxbh;
	}
	
	public String getSPSXZXBH() {
		return SPSXZXBH;
	}

	public void setSPSXZXBH(String spsxzxbh) {
		SPSXZXBH = spsxzxbh;
	}

	public String getYXTYWLSH() {
		return YXTYWLSH;
	}

	public void setYXTYWLSH(String yxtywlsh) {
		YXTYWLSH = yxtywlsh;
	}

	public String getBJJGZZJGDM() {
		return BJJGZZJGDM;
	}

	public void setBJJGZZJGDM(String bjjgzzjgdm) {
		BJJGZZJGDM = bjjgzzjgdm;
	}

	public String getBJJGMC() {
		return BJJGMC;
	}

	public void setBJJGMC(String bjjgmc) {
		BJJGMC = bjjgmc;
	}

	public Date getBJSJ() {
		return BJSJ;
	}

	public void setBJSJ(Date bjsj) {
		BJSJ = bjsj;
	}

	public String getBJJG() {
		return BJJG;
	}

	public void setBJJG(String bjjg) {
		BJJG = bjjg;
	}

	public String getBLJGMS() {
		return BLJGMS;
	}

	public void setBLJGMS(String bljgms) {
		BLJGMS = bljgms;
	}

	public String getZFTHYY() {
		return ZFTHYY;
	}

	public void setZFTHYY(String zfthyy) {
		ZFTHYY = zfthyy;
	}

	public String getZJMC() {
		return ZJMC;
	}

	public void setZJMC(String zjmc) {
		ZJMC = zjmc;
	}

	public String getZJBH() {
		return ZJBH;
	}

	public void setZJBH(String zjbh) {
		ZJBH = zjbh;
	}

	public String getZJYXQX() {
		return ZJYXQX;
	}

	public void setZJYXQX(String zjyxqx) {
		ZJYXQX = zjyxqx;
	}

	public String getFZDW() {
		return FZDW;
	}

	public void setFZDW(String fzdw) {
		FZDW = fzdw;
	}

	public float getSFJE() {
		return SFJE;
	}

	public void setSFJE(float sfje) {
		SFJE = sfje;
	}

	public String getJEDWDM() {
		return JEDWDM;
	}

	public void setJEDWDM(String jedwdm) {
		JEDWDM = jedwdm;
	}

	public String getPHD() {
		return PHD;
	}

	public void setPHD(String phd) {
		PHD = phd;
	}

	/**
	 * Returns the array held here, so writing into it changes the attachment this message will
	 * send.
	 */
	public byte[] getZJFJ() {
		return ZJFJ;
	}

	/**
	 * Stores the caller's array without copying it, so later writes by the caller show up here.
	 */
	public void setZJFJ(byte[] zjfj) {
		ZJFJ = zjfj;
	}

	public String getBZ() {
		return BZ;
	}

	public void setBZ(String bz) {
		BZ = bz;
	}

	public String getBYZDA() {
		return BYZDA;
	}

	public void setBYZDA(String byzda) {
		BYZDA = byzda;
	}

	public String getBYZDB() {
		return BYZDB;
	}

	public void setBYZDB(String byzdb) {
		BYZDB = byzdb;
	}

	public String getBYZDC() {
		return BYZDC;
	}

	public void setBYZDC(String byzdc) {
		BYZDC = byzdc;
	}

	public Date getBYZDD() {
		return BYZDD;
	}

	public void setBYZDD(Date byzdd) {
		BYZDD = byzdd;
	}	
}

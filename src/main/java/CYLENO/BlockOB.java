/*
 * Holds one XML message rooted at the element BlockOB. It carries the same routing, version and
 * case fields as AceeptOB, followed by its own numbered, dated and time-limit fields. It is filled
 * through setters and marshalled by JAXB, or unmarshalled and read through getters; no accessor
 * checks, converts or copies a value. Unlike AceeptOB, it has no static accessor for its
 * serialVersionUID.
 */
package CYLENO;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * As in the other message classes, only four fields have explicit XML element names. JAXB binds
 * the fields, so the rest map under their own names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "BlockOB")
public class BlockOB implements Serializable {
	/**
	 * Set explicitly so that serialization does not derive a value from the class structure, which
	 * changes as members are added or removed.
	 */
	private static final long serialVersionUID = 5025553669423121084L;
	
	@XmlElement(name = "SourceNode")
	private String SourceNode				;//="审批系统编号"
	
	@XmlElement(name = "DestinationNode")
	private String DestinationNode				;//="审批系统编号"
	
	/**
	 * Unannotated fields take their element names from the field names exactly, so SXBM is written
	 * as SXBM and renaming the field changes the XML.
	 */
	private String SXBM				;//="接收方处理该推送事项的业务系统编码"
	
	@XmlElement(name = "SerialNO")
	private String SerialNO				;//="流水号"
	
	@XmlElement(name = "Password")
	private String Password				;//="密码"
	
	private int SJBBH				;//="数据版本号"
	
	private String SPSXBH				;//="受理事项编号"
	
	private String SPSXZXBH				;//="受理事项子项编号"
	
	private String YXTYWLSH				;//="有限推业务流水号"
	
	/**
	 * A primitive int, so an instance built without calling setXH writes XH as 0, and a missing
	 * number cannot be told apart from 0.
	 */
	private int XH				;//="序号"
	
	private String TBCXZL				;//="退补重新种类"
	
	private String TBCXZLMC				;//="退补重新种类名称"
	
	/**
	 * Written by JAXB as xs:dateTime text. When the field is null, the element is left out, as for
	 * the other reference fields.
	 */
	private Date TBCXKSRQ				;//="退补重新开始日期"
	
	private String TBCXPZR				;//="退补重新批准人"
	
	private String TBCXPZRDH				;//="退补重新--批准人电话"
	
	private String TBCXPZRSJ				;//="退补重新--批准人手机"
	
	private String TBCXQDLYHYJ				;//="退补重新情形来源合同依据"
	
	private String SQNR				;//="申请内容"

	/**
	 * A primitive like XH, so it is always written and reads back as 0 when the incoming XML lacks
	 * the element.
	 */
	private int TBCXSX				;//="退补重新时间"
	
	private String TBCXSXDW				;//="退补重新时限单位"
	
	private String PHD				;//="平衡点"
	
	private String BZ				;//="备注"
	
	private String BYZDA				;//="备用字段A"
	
	private String BYZDB				;//="备用字段B"
	
	private String BYZDC				;//="备用字段C"
	
	private Date BYZDD				;//="备用字段D"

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

	public int getXH() {
		return XH;
	}

	public void setXH(int xh) {
		XH = xh;
	}

	public String getTBCXZL() {
		return TBCXZL;
	}

	public void setTBCXZL(String tbcxzl) {
		TBCXZL = tbcxzl;
	}

	public String getTBCXZLMC() {
		return TBCXZLMC;
	}

	public void setTBCXZLMC(String tbcxzlmc) {
		TBCXZLMC = tbcxzlmc;
	}

	public Date getTBCXKSRQ() {
		return TBCXKSRQ;
	}

	/**
	 * Keeps the caller's Date object itself, not a copy. Later changes to that object show up here
	 * and in the next marshalled message.
	 */
	public void setTBCXKSRQ(Date tbcxksrq) {
		TBCXKSRQ = tbcxksrq;
	}

	public String getTBCXPZR() {
		return TBCXPZR;
	}

	public void setTBCXPZR(String tbcxpzr) {
		TBCXPZR = tbcxpzr;
	}

	public String getTBCXPZRDH() {
		return TBCXPZRDH;
	}

	public void setTBCXPZRDH(String tbcxpzrdh) {
		TBCXPZRDH = tbcxpzrdh;
	}

	public String getTBCXPZRSJ() {
		return TBCXPZRSJ;
	}

	public void setTBCXPZRSJ(String tbcxpzrsj) {
		TBCXPZRSJ = tbcxpzrsj;
	}

	public String getTBCXQDLYHYJ() {
		return TBCXQDLYHYJ;
	}

	public void setTBCXQDLYHYJ(String tbcxqdlyhyj) {
		TBCXQDLYHYJ = tbcxqdlyhyj;
	}

	public String getSQNR() {
		return SQNR;
	}

	public void setSQNR(String sqnr) {
		SQNR = sqnr;
	}

	public int getTBCXSX() {
		return TBCXSX;
	}

	public void setTBCXSX(int tbcxsx) {
		TBCXSX = tbcxsx;
	}

	public String getTBCXSXDW() {
		return TBCXSXDW;
	}

	public void setTBCXSXDW(String tbcxsxdw) {
		TBCXSXDW = tbcxsxdw;
	}

	public String getPHD() {
		return PHD;
	}

	public void setPHD(String phd) {
		PHD = phd;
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

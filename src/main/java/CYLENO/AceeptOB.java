/*
 * Holds one XML message rooted at the element AceeptOB as a flat set of fields, bound by JAXB and
 * also usable with Java serialization. Callers fill an instance through the setters before
 * marshalling, or unmarshal one and read it back through the getters. Every accessor stores or
 * returns the field as given, with no checks, conversion or copying. The routing fields at the top
 * recur in the same form in BlockOB and CompleteOB.
 */
package CYLENO;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Only SourceNode, DestinationNode, SerialNO and Password carry explicit XML element names. JAXB
 * binds the fields, so the other fields map under their own names and the getter and setter pairs
 * add no second element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "AceeptOB")
public class AceeptOB implements Serializable {

	/**
	 * Set explicitly so that Java serialization uses this value rather than one computed from the
	 * class structure, which would change whenever a member is added or removed.
	 */
	private static final long serialVersionUID = 6777211979598851316L;

	/**
	 * When this field is null, JAXB leaves the element out of the output instead of writing an
	 * empty one. The same holds for every reference field in the class.
	 */
	@XmlElement(name = "SourceNode")
	private String		SourceNode				;//"审批系统编号"
	
	@XmlElement(name = "DestinationNode")
	private String 		DestinationNode				;//"审批系统编号"
	
	/**
	 * With no explicit name, the element is called SXBM, taken from the field name in its exact
	 * case. Renaming the field therefore also renames the XML element that the other side has to
	 * match.
	 */
	private String 		SXBM				;//"接收方处理该推送事项的业务系统编码"
	
	@XmlElement(name = "SerialNO")
	private String 		SerialNO				;//"流水号"
	
	/**
	 * Not marked transient, so its value is written both into the XML and into any Java
	 * serialization stream.
	 */
	@XmlElement(name = "Password")
	private String 		Password				;//"密码"
	
	/**
	 * A primitive int is 0 until set and, unlike the String fields, is always written. An unset
	 * version and an explicit 0 produce the same XML.
	 */
	private int 		SJBBH				;//"数据版本号"
	
	private String 		SPSXBH				;//"受理事项编号"

	private String 		SPSXZXBH				;//"受理事项子项编号"
	
	private String 		YXTYWLSH				;//"有限推业务流水号"
	
	private String 		SPSXMC				;//"受理事项名称"
	
	/**
	 * Also a primitive, so the same rule applies: it is 0 when never set and is always written.
	 */
	private int 		GDBLSX				;//"权力办理时限"
	
	private String 		GDBLSXDW				;//"权力办理时限单位"
	
	private String 		GDSF				;//"权力所属部门"
	
	private String 		XMMC				;//"项目名称"
	
	private String 		FLGDGXD				;//"分类公共数据目录"
	
	private String 		FSYWGXD				;//"分事项公共数据目录"
	
	private String 		SQDWHSQRXM				;//"申请单位或申请人姓名"
	
	private String 		SQDWJBRXM				;//"申请单位经办人姓名"
	
	private String 		SQDWLXDH				;//"申请单位联系电话"
	
	private String 		SQDWJBRSJ				;//"申请单位经办人身份证号码"
	
	private String 		SQDWJBRYJ				;//"申请单位经办人邮箱"
	
	private String 		SLJGZZJGDM				;//"受理机构组织机构代码"
	
	private String 		SLJGMC				;//"受理机构名称"
	
	private String 		SLDWCBRXM				;//"受理经办人姓名"
	
	private String 		SLDWCBRGH				;//"受理经办人工号"

	/**
	 * Bound under the element name SLJTDD, like every other field without an explicit name.
	 */
	private String 		SLJTDD				;

	/**
	 * JAXB writes a Date as xs:dateTime text, including the time of day, and builds a new Date
	 * object when reading.
	 */
	private Date 		SLSJ				;//"受理时间"
	
	private String 		HZBH				;//"回执编号"
	
	private String 		SLZLQD				;//"接收渠道方式"
	
	private String 		SLYF				;//"受理决定"
	
	private String 		BSLYY				;//"不受理原因"
	
	private String 		TJFS				;//"提交方式"
	
	private String 		PHD				;//"平衡点"
	
	private String 		BZ				;//"备注"
	
	private String 		BYZDA				;//"备用字段A"
	
	private String 		BYZDB				;//"备用字段B"
	
	private String 		BYZDC				;//"备用字段C"
	
	private Date 		BYZDD				;//"备用字段D"


	/**
	 * Getters return the field itself. The Date getters therefore hand out the object held here,
	 * and a caller that changes it changes this message.
	 */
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

	public String getSPSXMC() {
		return SPSXMC;
	}

	public void setSPSXMC(String spsxmc) {
		SPSXMC = spsxmc;
	}

	public int getGDBLSX() {
		return GDBLSX;
	}

	public void setGDBLSX(int gdblsx) {
		GDBLSX = gdblsx;
	}

	public String getGDBLSXDW() {
		return GDBLSXDW;
	}

	public void setGDBLSXDW(String gdblsxdw) {
		GDBLSXDW = gdblsxdw;
	}

	public String getGDSF() {
		return GDSF;
	}

	public void setGDSF(String gdsf) {
		GDSF = gdsf;
	}

	public String getXMMC() {
		return XMMC;
	}

	public void setXMMC(String xmmc) {
		XMMC = xmmc;
	}

	public String getFLGDGXD() {
		return FLGDGXD;
	}

	public void setFLGDGXD(String flgdgxd) {
		FLGDGXD = flgdgxd;
	}

	public String getFSYWGXD() {
		return FSYWGXD;
	}

	public void setFSYWGXD(String fsywgxd) {
		FSYWGXD = fsywgxd;
	}

	public String getSQDWHSQRXM() {
		return SQDWHSQRXM;
	}

	public void setSQDWHSQRXM(String sqdwhsqrxm) {
		SQDWHSQRXM = sqdwhsqrxm;
	}

	public String getSQDWJBRXM() {
		return SQDWJBRXM;
	}

	public void setSQDWJBRXM(String sqdwjbrxm) {
		SQDWJBRXM = sqdwjbrxm;
	}

	public String getSQDWLXDH() {
		return SQDWLXDH;
	}

	public void setSQDWLXDH(String sqdwlxdh) {
		SQDWLXDH = sqdwlxdh;
	}

	public String getSQDWJBRSJ() {
		return SQDWJBRSJ;
	}

	public void setSQDWJBRSJ(String sqdwjbrsj) {
		SQDWJBRSJ = sqdwjbrsj;
	}

	public String getSQDWJBRYJ() {
		return SQDWJBRYJ;
	}

	public void setSQDWJBRYJ(String sqdwjbryj) {
		SQDWJBRYJ = sqdwjbryj;
	}

	public String getSLJGZZJGDM() {
		return SLJGZZJGDM;
	}

	public void setSLJGZZJGDM(String sljgzzjgdm) {
		SLJGZZJGDM = sljgzzjgdm;
	}

	public String getSLJGMC() {
		return SLJGMC;
	}

	public void setSLJGMC(String sljgmc) {
		SLJGMC = sljgmc;
	}

	public String getSLDWCBRXM() {
		return SLDWCBRXM;
	}

	public void setSLDWCBRXM(String sldwcbrxm) {
		SLDWCBRXM = sldwcbrxm;
	}

	public String getSLDWCBRGH() {
		return SLDWCBRGH;
	}

	public void setSLDWCBRGH(String sldwcbrgh) {
		SLDWCBRGH = sldwcbrgh;
	}


	public String getSLJTDD() {
		return SLJTDD;
	}

	public void setSLJTDD(String sljtdd) {
		SLJTDD = sljtdd;
	}

	public Date getSLSJ() {
		return SLSJ;
	}

	/**
	 * Stores the caller's Date reference without copying it. If that Date is changed after this
	 * call, for example with setTime, the time held here changes too.
	 */
	public void setSLSJ(Date slsj) {
		SLSJ = slsj;
	}

	public String getHZBH() {
		return HZBH;
	}

	public void setHZBH(String hzbh) {
		HZBH = hzbh;
	}

	public String getSLZLQD() {
		return SLZLQD;
	}

	public void setSLZLQD(String slzlqd) {
		SLZLQD = slzlqd;
	}

	public String getSLYF() {
		return SLYF;
	}

	public void setSLYF(String slyf) {
		SLYF = slyf;
	}

	public String getBSLYY() {
		return BSLYY;
	}

	public void setBSLYY(String bslyy) {
		BSLYY = bslyy;
	}

	public String getTJFS() {
		return TJFS;
	}

	public void setTJFS(String tjfs) {
		TJFS = tjfs;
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

	/**
	 * Static, so neither JAXB field binding nor Java serialization treats it as data. It only
	 * exposes the constant declared above.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	
}

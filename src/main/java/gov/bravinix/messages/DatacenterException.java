/*
 * Serves as the checked base exception that stores an error code, description and detail beside
 * the usual Throwable message and cause. Which fields get filled depends on the constructor. A
 * cause alone fills only the detail, a message fills the description, and a code with a message
 * also builds a two-line Throwable message. The subclasses forward to these constructors and add
 * no state. toString prints only the fields that are non-empty, which also changes the first line
 * written by printStackTrace.
 */
package gov.bravinix.messages;

import gov.bravinix.util.StringUtil;

/**
 * 平台异常
 */
public class DatacenterException extends Exception 
{
	private static final long serialVersionUID = -7857845415431565090L;
	private String errorCode;
	private String errorMessage;
	private String errorDetail;
	
	/**
	 * 缺省构造函数
	 */
	public DatacenterException()
	{
		super();
	}
	
	/**
	 * 通过原始异常构造函数
	 */
	public DatacenterException(Exception ex)
	{
		super(ex);
		// A null cause leaves errorDetail null, and toString then omits the detail line.
		if(ex!=null)
		{
			this.errorDetail=ex.getMessage();
		}
	}	
	
	/**
	 * 通过错误描述构造函数
	 */
	public DatacenterException(String message) {
		super(message);
		this.errorMessage=message;
	}
	
	/**
	 * 通过错误描述、原始异常构造函数
	 */
	public DatacenterException(String message, Exception ex) {
		super(message, ex);
		this.errorMessage=message;
		if(ex!=null) {
			this.errorDetail=ex.getMessage();
		}
	}
	
	/**
	 * 通过错误编号、错误描述构造函数
	 */
	public DatacenterException(String errorCode,String errorMessage) {
		// getMessage returns this labelled two-line text, while getErrorMessage returns the
		// description alone.
		super("错误分类："+errorCode+"\n错误描述："+errorMessage);
		this.errorCode=errorCode;
		this.errorMessage=errorMessage;
	}
	
	/**
	 * 重写父类方法，输出错误编号、错误描述、错误详情
	 */
	@Override
	public String toString() {
		// Example: code "E1", no description and detail "x" gives "错误分类：E1\n详细技术信息：x". With no
		// code the result starts with a newline, and with nothing set it is "".
		String result="";
		if(!StringUtil.isNullOrEmpty(this.errorCode)) {
			result="错误分类："+this.errorCode;
		}
		if(!StringUtil.isNullOrEmpty(this.errorMessage)) {
			result+="\n错误描述："+this.errorMessage;
		}
		if(!StringUtil.isNullOrEmpty(this.errorDetail)) {
			result+="\n详细技术信息："+this.errorDetail;
		}		
		return result;
	}
	
	/**
	 * 获取错误编号
	 */
	public String getErrorCode() {
		return this.errorCode;		
	}
	/**
	 * 获取错误描述
	 */
	public String getErrorMessage() {
		return this.errorMessage;		
	}	
	
	
	/**
	 * 获取错误详情
	 */
	public String getErrorDetail() {
		return this.errorDetail;		
	}	
	
	/**
	 * 设置错误编号
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode=errorCode;
	}
	
	/**
	 * 设置错误描述
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage=errorMessage;
	}
	
	/**
	 * 设置错误详情
	 */
	public void setErrorDetail(String detail) {
		this.errorDetail=detail;
	}
	
}

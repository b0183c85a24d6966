/*
 * Signals a rejected client by forwarding its constructors to DatacenterException, so the
 * description and detail are filled the same way. It has no error-code constructor.
 */
package gov.bravinix.messages;

/**
 * 非法的客户端错误
 */
public class InvalidClientException extends DatacenterException
{
	private static final long serialVersionUID = -7857845416431565090L;
	
	/**
	 * 缺省构造函数
	 */
	public InvalidClientException()
	{
		super();
	}
	
	/**
	 * 通过错误描述构造函数
	 */
	public InvalidClientException(String message) 
	{
		super(message);
	}
	
	/**
	 * 通过错误描述、原始异常构造函数
	 */
	public InvalidClientException(String message, Exception ex) 
	{
		super(message, ex);
	}
	
}

/*
 * Signals a malformed message. It only forwards its constructors to DatacenterException, which
 * fills the description and the detail taken from the cause, and it has no error-code constructor.
 */
package gov.bravinix.messages;

/**
 * 非法的消息格式错误
 */
public class InvalidMessageException extends DatacenterException 
{
	private static final long serialVersionUID = -7857845415651565090L;

	/**
	 * 缺省构造函数
	 */
	public InvalidMessageException()
	{
		super();
	}
	
	/**
	 * 通过错误描述构造函数
	 */
	public InvalidMessageException(String message) 
	{
		super(message);
	}
	
	/**
	 * 通过错误描述、原始异常构造函数
	 */
	public InvalidMessageException(String message, Exception ex) 
	{
		super(message, ex);
	}
}

/*
 * Signals an unknown destination. It only forwards its constructors to DatacenterException and
 * offers no error-code constructor, so any code must be set afterwards with setErrorCode.
 */
package gov.bravinix.messages;

/**
 * 找不到目的地的错误
 */
public class InvalidDestinationException extends DatacenterException 
{
	private static final long serialVersionUID = -7857845415651565090L;

	/**
	 * 缺省构造函数
	 */
	public InvalidDestinationException()
	{
		super();
	}
	
	/**
	 * 通过错误描述构造函数
	 */
	public InvalidDestinationException(String message) 
	{
		super(message);
	}
	
	/**
	 * 通过错误描述、原始异常构造函数
	 */
	public InvalidDestinationException(String message, Exception ex) 
	{
		super(message, ex);
	}
}

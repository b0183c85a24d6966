/*
 * Signals an unknown node. It forwards its constructors to DatacenterException unchanged and has
 * no error-code constructor.
 */
package gov.bravinix.messages;

/**
 * 找不到节点的错误
 */
public class InvalidNodeException extends DatacenterException 
{
	private static final long serialVersionUID = -7857845415651565090L;

	/**
	 * 缺省构造函数
	 */
	public InvalidNodeException()
	{
		super();
	}
	
	/**
	 * 通过错误描述构造函数
	 */
	public InvalidNodeException(String message) 
	{
		super(message);
	}
	
	/**
	 * 通过错误描述、原始异常构造函数
	 */
	public InvalidNodeException(String message, Exception ex) 
	{
		super(message, ex);
	}
}

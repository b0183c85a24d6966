/*
 * Carries an object as XML text. setObject stores the object and marshals it into the inherited
 * text field through DatacenterUtil. getObject unmarshals that text into the requested type
 * whenever text is non-null and replaces the cached object, so text is the value that counts.
 * Changing text through the parent class therefore changes what getObject returns.
 */
package gov.bravinix.messages;

import gov.bravinix.util.DatacenterUtil;

import java.io.IOException;
import java.io.Serializable;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 序列化对象消息类
 */
@XmlRootElement
public class ObjectMessage extends TextMessage
{
	private static final long serialVersionUID = -9099726722729869703L;
	protected Object object;
	
	public Object getObject(Class<? extends Serializable> type) throws PropertyException, JAXBException {
		// When text is null the cached object is returned as is, which may itself be null.
		if (this.text != null) 
		{
			this.object = DatacenterUtil.unmarshalObject2(this.text, type);
		}
		return this.object;
	}
	
	/**
	 * 备注：如果object的属性为其他类型，序列化时，程序并没有验证，但会导致marshal程序出错
	 */
	public void setObject(Object object) throws PropertyException, JAXBException, IOException {
		// The object is assigned before marshalling. If marshalling throws, the object field has
		// already changed while text still holds the old XML.
		this.object = object;    	
		this.text = DatacenterUtil.marshalObject(object);
	}
	
	/**
	 * A null object counts as serializable. Otherwise only the Serializable marker on the object's
	 * class is checked, not its fields.
	 */
	public boolean isSerializable() 
	{
		if (object != null) 
		{
			return (object instanceof Serializable);
		}
		return true;
	}
}

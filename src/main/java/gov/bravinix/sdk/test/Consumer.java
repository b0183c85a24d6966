/*
 * JAXB bean with two properties: an int age that defaults to 0 and a name that defaults to null.
 */
package gov.bravinix.sdk.test;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The payload DatacenterConfigUtil.testUnmarshalObject reads from a consumer document.
 */
@XmlRootElement
public class Consumer implements Serializable {

	private static final long serialVersionUID = -2119432811950256114L;

	private int age;
	private String name;

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

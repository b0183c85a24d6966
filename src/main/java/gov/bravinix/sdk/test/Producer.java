/*
 * Empty serializable type with a fixed serialVersionUID and no other members.
 */
package gov.bravinix.sdk.test;

import java.io.Serializable;

public class Producer implements Serializable {

	private static final long serialVersionUID = 1636609216365962402L;

}

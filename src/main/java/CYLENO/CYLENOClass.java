/*
 * Declares an empty public class with no members, so it holds no state.
 */
package CYLENO;

public class CYLENOClass {
	
}

/*
 * Contract for a console application that is started through runApp with a ParameterChecker.
 */
package com.talviza.util;

public interface ConsoleAppInterface {
	void runApp(ParameterChecker pm); 
}

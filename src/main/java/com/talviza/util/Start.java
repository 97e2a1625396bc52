/*
 * Runs an interactive loop that reads a keyword from standard input, stores it with
 * Config.setClassName and searches the configured jar directory with a FindJarListener attached.
 * Blank input and a bare "-c" are skipped, and "exit" or "quit" end the program.
 */
package com.talviza.util;

public class Start {
	public static void main(String args[]) {
		SearchProperty sp = new SearchProperty();
		System.out.println("jar directory : " + sp.get("directory"));
		try {
			while (true) {
				System.out.println("Please input key word : ");
				// One read takes at most 200 bytes, and trim strips the zero padding and the line
				// ending.
				byte[] buffer = new byte[200];
				if (System.in.read(buffer) == -1)
					break;
				String className = new String(buffer).trim();
				if (className.equals(""))
					continue;
				if (className.trim().equals("-c"))
					continue;
				String tempClassName = className;
				// The "-c" prefix is dropped only for this emptiness check, and Config still
				// receives the prefixed text.
				if (tempClassName.startsWith("-c"))
					tempClassName = tempClassName.substring(2).trim();
				if (tempClassName.equals(""))
					continue;
				if (className.equalsIgnoreCase("exit")) {
					System.exit(0);
				}
				if (className.equalsIgnoreCase("quit")) {
					System.exit(0);
				}
				System.out.println("------------------------------------");
				Config.setClassName(className);

				// A new searcher and listener are built for each keyword.
				FindJarListener findJarListener = new FindJarListener();
				SearchJarInDirectory searchJarInDirectory = new SearchJarInDirectory();
				searchJarInDirectory.setDirectory(sp.get("directory"));

				searchJarInDirectory.addFindJarListener(findJarListener);
				searchJarInDirectory.search();
				System.out.println("------------------------------------");
			}
		} catch (Exception ex) {
			// Any exception ends the loop after its stack trace is printed.
			ex.printStackTrace();
		}
	}

}

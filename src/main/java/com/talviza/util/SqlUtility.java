/*
 * Runs a single SQL statement through DBProxy, with the config path given first or the default
 * one.
 */
package com.talviza.util;

import com.talviza.jdbcexplorer.DBProxy;

public class SqlUtility {

	private static String configPath = "c:/reuseBizData/reuseBizData.config";

	public static void main(String[] args) throws Exception {
		try {
			// One argument is the SQL with the default config; two arguments are the config path
			// then the SQL.
			if (args.length == 0 || args.length > 2) {
				System.out.println("java com.talviza.util.SqlUtility configPath sql");
				System.out.println("java com.talviza.util.SqlUtility sql");
				System.exit(0);
			}
			// 取得sql语句
			if (args.length == 1) {
				DBProxy dbProxy = new DBProxy(configPath);
				dbProxy.execute(args[0]);
			} else {
				DBProxy dbProxy = new DBProxy(args[0]);
				dbProxy.execute(args[1]);
			}
		} catch (Exception e) {
			// Only the message is printed, and the program ends normally.
			System.out.println("异常 : " + e.getMessage());
		}

	}
}

/*
 * Scans every entry of one jar and reports hits to one FindClassListener through a new
 * FindClassEvent per match. The keyword's prefix picks the mode: "-i " finds classes that contain
 * a method, "-c -d" matches a simple class name exactly with an optional method, "-c " does a
 * substring match on the class file name, and anything else does a substring match on the whole
 * entry path. setJarFile, setClassName and addFindClassListener must all be called before search.
 */
package com.talviza.util;

import java.util.Enumeration;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * 在jar包中搜索类、方法或资源
 */
public class SearchClassInJar {

	/**
	 * 要搜索的包
	 */
	private String jarFile;

	/**
	 * 搜索的关键字
	 */
	private String className;

	/**
	 * 当找到一个类或者资源时 将触发FindClassEvent
	 */
	private FindClassListener findClassListener;

	/**
	 * 设置要搜索的包
	 */
	public void setJarFile(String jarFile) {
		this.jarFile = jarFile;
	}

	/**
	 * 设置要搜索的关键字
	 */
	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * 取得要搜索的包
	 */
	public String getJarFile() {
		return jarFile;
	}

	/**
	 * 取得要搜索的关键字
	 */
	public String getClassName() {
		return className;
	}

	/**
	 * 开始向jar包中搜索
	 *
	 */
	public void search() {
		// try-with-resources closes the jar, but any exception that reaches the outer catch, such
		// as a missing file or a null listener, stops the scan and is only printed.
		try (JarFile jar = new JarFile(jarFile)) {

			Enumeration entries = jar.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries
						.nextElement();
				String searchedName = entry.getName();
				// Example: "com/a/B.class" becomes "com.a.B.class".
				String tempSearchedName = StringUtility.replace(searchedName,
						"/", ".");
				FindClassEvent findClassEvent = new FindClassEvent(this);
				findClassEvent.setJarFile(jarFile);
				// 若是要在几个类中搜索某一个方法
				String tempClassName = StringUtility.replace(className, "/",
						".").trim();
				// The keyword is rebuilt for every entry, because the "-c " branch below
				// overwrites tempClassName.
				if (tempClassName.startsWith("-i ")) {
					// Example: "-i getName" becomes "getName".
					String method_name = tempClassName.substring(2).trim();
					// 若不是一个类 则不检查
					if (! tempSearchedName.endsWith(".class"))
						continue;
					// 若类名不完整 则不检查
					String[] parts = StringUtility.split(tempSearchedName, ".");
					// Example: "com.a.B.class" splits into four parts and parts[lastIndex - 1] is
					// "B", the simple class name.
					if (parts.length < 2)
						continue;
					int lastIndex = parts.length - 1;
					// 若是一个类
					tempSearchedName = parts[lastIndex - 1];
					// Unlike the "-c -d" path, a failure to parse this class is not caught
					// locally, so it ends the whole scan.
					BcelClass localClass = new BcelClass(jar.getInputStream(entry));
					// 若该类中存在匹配的方法 则返回
					if (localClass.containMethod(method_name)) {
						findClassEvent.setSearchedName(searchedName);
						findClassEvent.setFullMethodList(localClass
								.getFullMethodName(method_name));
						// hasMethod is true only in this mode; "-c -d" sets it false even though
						// it also supplies the method list.
						findClassEvent.setHasMethod(true);
						findClassListener.processClass(findClassEvent);
					}
					continue;
				}
				// 若是要在某个类中搜索某些方法
				if (tempClassName.startsWith("-c ")) {
					// Example: "-c -d Foo bar" becomes "-d Foo bar", and the next step reduces it
					// to "Foo bar".
					tempClassName = tempClassName.substring(2).trim();
					// 若是按类名精确寻找
					if (tempClassName.startsWith("-d")) {
						tempClassName = tempClassName.substring(2).trim();
						// 若不是一个类 则不检查
						if (! tempSearchedName.endsWith(".class"))
							continue;
						// 若类名不完整 则不检查
						String[] parts = StringUtility.split(tempSearchedName, ".");
						if (parts.length < 2)
							continue;
						int lastIndex = parts.length - 1;
						tempSearchedName = parts[lastIndex - 1];
						// One token means class only and two mean class plus method; three or more
						// tokens match nothing.
						String[] classMethods = StringUtility.split(
								tempClassName, " ");
						// 若只要在包中寻找类 而不要在类中搜索方法
						if (classMethods.length == 1) {
							if (tempSearchedName.toLowerCase().equals(
									tempClassName.toLowerCase())) {
								findClassEvent.setSearchedName(searchedName);
								findClassListener.processClass(findClassEvent);
							}
							continue;
						}
						if (classMethods.length == 2) {
							String class_Name = classMethods[0];
							String method_Name = classMethods[1];
							if (! class_Name.toLowerCase().equals(
									tempSearchedName.toLowerCase()))
								continue;
							// Here a parse failure is printed and the scan goes on to the next
							// entry.
							try {
								// 若是一个类
								BcelClass localClass = new BcelClass(jar.getInputStream(entry));
								// 若该类中存在匹配的方法 则返回
								if (localClass.containMethod(method_Name)) {
									findClassEvent
											.setSearchedName(searchedName);
									findClassEvent.setFullMethodList(localClass
											.getFullMethodName(method_Name));
									findClassEvent.setHasMethod(false);
									findClassListener
											.processClass(findClassEvent);
								}
							} catch (Throwable e) {
								e.printStackTrace();
							}
						}
						continue;
					}
					// 若不是一个类 则不检查
					if (!tempSearchedName.endsWith(".class"))
						continue;
					// 若类名不完整 则不检查
					String[] parts = StringUtility.split(tempSearchedName, ".");
					if (parts.length < 2)
						continue;
					int lastIndex = parts.length - 1;
					// 若是一个类
					tempSearchedName = parts[lastIndex - 1] + "." + parts[lastIndex];
					if (tempSearchedName.toLowerCase().indexOf(
							tempClassName.toLowerCase()) >= 0) {
						findClassEvent.setSearchedName(searchedName);
						findClassListener.processClass(findClassEvent);
					}
					continue;
				}
				// 若只要搜索jar包中的资源
				if (tempSearchedName.toLowerCase().indexOf(
						tempClassName.toLowerCase()) >= 0) {
					// Default mode: a case-insensitive substring match over the full dotted path,
					// so resources and directory entries can match too.
					findClassEvent.setSearchedName(searchedName);
					findClassListener.processClass(findClassEvent);
					continue;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * 增加一个搜索监听器
	 *
	 * @param findClassListener
	 *
	 */
	public void addFindClassListener(FindClassListener findClassListener) {
		// Only one listener is kept, so a later call replaces the earlier one.
		this.findClassListener = findClassListener;
	}
}

/*
 * For each jar reported by a FindJarEvent, runs a SearchClassInJar over that jar for the class
 * name from Config.getClassName. A new FindClassListener is attached to it first, so every hit is
 * reported through that listener.
 */
package com.talviza.util;

public class FindJarListener {
    public void processJar(FindJarEvent findJarEvent) {
        String jarFile = findJarEvent.getJarFile();
        SearchClassInJar searchClassInJar = new SearchClassInJar();
        searchClassInJar.setJarFile(jarFile);
        searchClassInJar.setClassName(Config.getClassName());
      
        FindClassListener findClassListener = new FindClassListener();
        searchClassInJar.addFindClassListener(findClassListener);    
        searchClassInJar.search();
    }
}

/*
 * process receives files and procesDir receives folders. Either one may throw to stop the walk.
 */
package com.talviza.tools;

import java.io.File;

/**
 * FileTreeProcessor遍历目录树时对每个文件和目录的处理
 */
public interface FileProcessor {
    public void process(File file) throws Exception;

    public void procesDir(File file) throws Exception;
}

/*
 * Helpers for whole-file work built on the util classes. A copy keeps the source file name,
 * getByteArray and save close their source when done, and text is rebuilt line by line from
 * TextFileReader with a chosen line end.
 */
package com.talviza.tools;

import com.talviza.util.DirectoryUtility;
import com.talviza.util.FileUtil;
import com.talviza.util.TextFileReader;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.util.Iterator;

/**
 * 文件内容的读取、保存和复制
 */
public class FileContentProcessor {

    /**
     * 把srcFile复制到desDir目录下, 文件名不变, desDir不存在时先创建
     */
    public static void copy(String srcFile, String desDir) throws Exception {
        // The destination folder is created first so the copy has somewhere to go. The target is
        // desDir joined with the source's bare file name.
        DirectoryUtility.mkDir(desDir);
        String name = DirectoryUtility.getFileNameOfFullPath(srcFile);
        FileUtil.copyFile(srcFile, DirectoryUtility.joinPathAndFile(desDir, name));
    }

    /**
     * The caller owns the returned stream and must close it, for example by passing it to
     * getByteArray.
     */
    public static InputStream getInputStream(String file) throws Exception {
        return new FileInputStream(file);
    }

    /**
     * 读出输入流的全部内容, 读完后关闭该流
     */
    public static byte[] getByteArray(InputStream is) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            FileUtil.copyFile(is, baos, -1);
        } finally {
            // The stream is closed even when copying fails, so callers must not reuse it
            // afterwards.
            FileUtil.closeStream(is);
        }
        return baos.toByteArray();
    }

    /**
     * 文件的各行连在一起, 不带换行符
     */
    public static StringBuffer getFileContent(String file) throws Exception {
        return getFileContent(file, "");
    }

    /**
     * 文件内容, 每行以换行符结束
     */
    public static StringBuffer getFileContentWithLine(String file)
            throws Exception {
        return getFileContent(file, "\n");
    }

    /**
     * Shared by both public readers. lineEnd follows every line, the last included, so lines "ab"
     * and "cd" with "\n" give "ab\ncd\n".
     */
    private static StringBuffer getFileContent(String file, String lineEnd)
            throws Exception {
        StringBuffer sb = new StringBuffer();
        Iterator it = new TextFileReader(file).iterator();
        while (it.hasNext()) {
            sb.append(it.next()).append(lineEnd);
        }
        return sb;
    }

    /**
     * 把reader的全部内容写入file, 覆盖原有内容
     */
    public static void save(String file, Reader reader) throws Exception {
        // Opens without append, so existing content is lost even if reading fails later. Text is
        // written in the platform default charset.
        java.io.FileWriter fw = new java.io.FileWriter(file);
        try {
            // Copies in chunks of 4096 chars and writes only the count read each time, since the
            // last chunk may be partial.
            char[] buf = new char[4096];
            int count = 0;
            while ((count = reader.read(buf)) != -1) {
                fw.write(buf, 0, count);
            }
        } finally {
            // Closes the writer and also the caller's reader, so the reader cannot be used again.
            fw.close();
            reader.close();
        }
    }
}

/*
 * Reads JDBC settings from a config file once, in the constructor. Each execute call loads the
 * driver class, opens a new connection, runs one SQL statement and closes the connection. A query
 * prints tab-separated lines to standard output, header first; any other statement prints its
 * update count.
 */
package com.talviza.jdbcexplorer;

import com.talviza.tools.ConfigProcessor;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;

/**
 * 按配置文件(driver, url, user, password)连接数据库并执行sql
 */
public class DBProxy {
    private String driver = null;
    private String url = null;
    private String user = null;
    private String password = null;

    public DBProxy(String configPath) throws Exception {
        ConfigProcessor config = new ConfigProcessor(configPath);
        driver = config.getProperty("driver");
        url = config.getProperty("url");
        user = config.getProperty("user");
        password = config.getProperty("password");
    }

    /**
     * 执行sql: 查询时先打印列名, 再每行打印一条记录; 否则打印更新的行数
     */
    public void execute(String sql) throws Exception {
        // Loading the driver class by name lets it register with DriverManager before
        // getConnection runs.
        Class.forName(driver);
        Connection con = DriverManager.getConnection(url, user, password);
        try {
            Statement st = con.createStatement();
            // execute returns true when the first result is a result set, so one call handles both
            // queries and updates.
            if (st.execute(sql)) {
                ResultSet rs = st.getResultSet();
                ResultSetMetaData md = rs.getMetaData();
                StringBuffer sb = new StringBuffer();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    sb.append(md.getColumnName(i)).append("\t");
                }
                System.out.println(sb.toString().trim());
                while (rs.next()) {
                    sb = new StringBuffer();
                    for (int i = 1; i <= md.getColumnCount(); i++) {
                        // getString gives null for SQL NULL, and StringBuffer appends that as
                        // "null".
                        sb.append(rs.getString(i)).append("\t");
                    }
                    System.out.println(sb.toString().trim());
                }
            } else {
                System.out.println(new StringBuffer("更新记录数 : ").append(
                        st.getUpdateCount()).toString());
            }
        } finally {
            con.close();
        }
    }
}

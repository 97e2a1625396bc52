/*
 * A command-line tool built on Apache Commons CLI that can print the current time in milliseconds
 * and the JVM system properties. main strips single quotes from the arguments, then fills the
 * fields in a fixed order: argument count, option definitions, then the parsed command line. That
 * order matters because parseOptions reads the options field, and analizeOptions reads both
 * commandLine and argsCount. Any exception, including a parse error for an unknown option, is
 * printed with its message and ends the program.
 */
package com.talviza.tools;

import java.util.Enumeration;
import java.util.Properties;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.GnuParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Options;


public class Toolkit {

    private final String TIME = "time";
    private final String SYS = "sys";
    private final String HELP = "help";

    private int argsCount = 0;

    private Options options = null;
    private CommandLine commandLine = null;


    public static void main(String[] args) {
        // The array is changed in place, so args and the returned array are the same object.
        args = processArgs(args);
        try {
            Toolkit toolkit = new Toolkit();
            toolkit.setArgsCount(args.length);
            Options options = toolkit.prepareOptions();
            toolkit.setOptions(options);

            CommandLine commandLine = toolkit.parseOptions(args);
            toolkit.setCommandLine(commandLine);
            toolkit.analizeOptions();
            System.out.println();
        } catch (Exception t) {
            System.out.println(new StringBuffer("异常 : ").append(t.getMessage())
                    .toString());
            System.exit(0);
        }
    }

    private static String[] processArgs(String[] args) {
        for (int i = 0; i < args.length; i++) {
            args[i] = processComm(args[i]);
        }
        return args;
    }

    // strips surrounding single quotes from an argument
    private static String processComm(String str) {
        // The length check keeps a lone "'" as it is. "'-time'" becomes "-time", while "'x" is
        // left untouched.
        if (str.length() > 1 && str.startsWith("'") && str.endsWith("'")) {
            return str.substring(1,
                    str.length() - 1);
        }
        return str;
    }

    private void setArgsCount(int argsCount) {
        this.argsCount = argsCount;
    }

    private void analizeOptions() throws Exception {
        // With no arguments no option would be set, so usage is shown instead of printing nothing.
        if (argsCount == 0) {
            this.usage();
            return;
        }
        // help takes priority: "-help -time" prints only the usage text.
        if (hasOption(this.HELP)) {
            this.usage();
            return;
        }

        // time and sys are checked independently, so both may print, time first.
        if (hasOption(TIME)) {
            System.out.println(System.currentTimeMillis());
        }
        if (hasOption(SYS)) {
            showSystemProperties();
        }
    }

    private boolean hasOption(String name) {
        return commandLine.hasOption(name);
    }

    private String getOption(String name) {
        return commandLine.getOptionValue(name);
    }

    private void setOptions(Options options) {
        this.options = options;
    }

    private void setCommandLine(CommandLine commandLine) {
        this.commandLine = commandLine;
    }

    private Options prepareOptions() throws Exception {
        Options options = new Options();
        // None of the three options takes a value, so hasOption is the only check they need.
        options.addOption(TIME, false, "取系统当前时间的微妙表示");
        options.addOption(SYS, false, "取得JVM的系统属性");
        options.addOption(HELP, false, "显示帮助信息");
        return options;
    }

    private CommandLine parseOptions(String[] args) throws Exception {
        CommandLineParser parser = new GnuParser();
        // Parses against the option set held in the field, which must be set before this call.
        return parser.parse(options, args);

    }

    public void usage() {
        HelpFormatter formatter = new HelpFormatter();
        formatter.printHelp("Search", options);
    }

    public void showSystemProperties() {
        Properties prop = System.getProperties();
        Enumeration e = prop.propertyNames();
        while (e.hasMoreElements()) {
            // Each property prints as key=value, one per line, in the order the enumeration yields
            // them.
            String key = (String) e.nextElement();
            System.out.println(new StringBuffer(key).append("=").append(
                    prop.getProperty(key)).toString());
        }
    }
}

/*
 * Holds a console program's arguments with any surrounding single quotes stripped, and checks
 * them: their count, whether a position names a file or a directory, and named options parsed with
 * Commons CLI. Options are added with addOption and then parsed with parseOptions. hasOption and
 * getOption read the CommandLine that parseOptions creates, so they work only after it. usage
 * prints the optional usage text and a generated help listing, and runApp hands this checker to a
 * ConsoleAppInterface.
 */
package com.talviza.util;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.GnuParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Options;

public class ParameterChecker{
    public static int FILE_TYPE = 0; 
    public static int DIR_TYPE = 1; 

    private CommandLine commandLine = null;

    private String[] args = null;

    private Options options = null;
    private String usageString = null;
    // HelpFormatter不接受空的用法行, 未调用setTip时该行留空
    private String tip = " ";
    
    public ParameterChecker(String[] args){
        // The caller's array is changed in place and kept, so getParameter and the checks see the
        // stripped values.
        this.args = processArgs(args);
    }

    public void checkParameterCounts(int count) throws Exception {
        if(args.length != count){
            throw new Exception("参数个数不正确");
        }
    }

    public void checkParameter(int index, int type) throws Exception {
        // An index outside the arguments throws ArrayIndexOutOfBoundsException. A type other than
        // FILE_TYPE or DIR_TYPE checks nothing.
        String arg = args[index];
        if(type==FILE_TYPE){
            checkFile(arg);
        }

        if(type==DIR_TYPE){
            checkDir(arg);
        }
    }

    private void checkFile(String file) throws Exception {
        if(!FileUtil.isFile(file)){
            throw new Exception(file + " is not a file");
        }
    }

    private void checkDir(String file) throws Exception {
        if(!FileUtil.isDir(file)){
            throw new Exception(file + " is not a dir");
        }
    }

    /**
    *传入的参数key为-x格式,如果需要值得key直接添加在key后,
    *进行命名规范化处理,当处理过后,只有boolean类型返回true,或
    *有相应string值返回,才是对应的key存在,存在的key用getOption获得key的值
    */
    public void parseOptions() throws Exception {
        // create the command line parser
        CommandLineParser parser = new GnuParser();

        // parse the command line arguments
        commandLine = parser.parse(options, args);
    }

    /**
    *可以覆盖该方法实现用户自定义异常的处理
    */
    public void showException(Exception e){
        System.out.println(new StringBuffer("异常 : ").append(e.getMessage()).toString());
    }

    public void usage(){
        if(usageString != null){
            System.out.println(usageString);
        }

        if(options != null){
            // automatically generate the help statement
            HelpFormatter formatter = new HelpFormatter();
            formatter.printHelp(tip, options);
        }
    }

    /**
    *传入的参数key为-x格式,如果需要值得key直接添加在key后格式,
    */
    public void addOption(String option, boolean need, String help){
        if(this.options == null){
            options = new Options();
        }

        // The boolean tells Commons CLI whether the option takes a value: addOption("f", true,
        // ...) accepts "-f name".
        this.options.addOption(option, need, help);
    }

    private boolean hasOption(String name){
        // commandLine stays null until parseOptions has run.
        return commandLine.hasOption(name);
    }

    private String getOption(String name){
        return commandLine.getOptionValue(name);
    }

    private String[] processArgs(String[] args){
        for(int i=0; i<args.length; i++){
            args[i] = processComm(args[i]);
        }

        return args;
    }

    private String processComm(String str){
        // The length must be above 1 so that a lone quote is kept. "'a b'" becomes "a b", and "''"
        // becomes empty.
        if(str.length() > 1 && str.startsWith("'") && str.endsWith("'")){
            return str.substring(1, str.length()-1);
        }

        return str;
    }

    public void runApp(ConsoleAppInterface consoleAppInterface){
        consoleAppInterface.runApp(this);
    }

    public void setUsageString(String usageString){
        this.usageString = usageString;
    }

    public void setTip(String tip){
        this.tip = tip;
    }

    public String getParameter(int index){
        return args[index];
    }
}

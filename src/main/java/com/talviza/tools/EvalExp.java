/*
 * Evaluates a string as a BeanShell script with a fresh Interpreter on every call and returns the
 * result.
 */
package com.talviza.tools;

import bsh.Interpreter;

public class EvalExp
{

    public EvalExp()
    {
    }

    public static Object EvalExpression(String s)
        throws Exception
    {
        Interpreter interpreter = new Interpreter();
        return interpreter.eval(s);
    }

    public static void main(String[] args) throws Exception
    {
        // Both literals are identical, so this prints true.
        Object obj = EvalExpression("(\"开发部\").equals(\"开发部\")");
        System.out.println(obj);
    }
}

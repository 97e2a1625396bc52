/*
 * Sends a fixed "daily report" mail through MailProxy with a hard-coded sender, recipient and
 * server, then prints a confirmation. main only creates the tool and calls begin.
 */
package com.talviza.tools;

import com.talviza.mail.MailProxy;

public class DailyReportTool
{
    public static void main(String[] args)
    throws Exception
    {
        DailyReportTool dailyReportTool = new DailyReportTool();
        dailyReportTool.begin();
    }

    public void begin()
    throws Exception
    {
        MailProxy mailProxy = new MailProxy();
        mailProxy.setSender("reporter@mailhost.example");
        mailProxy.setRecipient("reporter@mailhost.example");
        mailProxy.setSubject("daily report");
        mailProxy.setServer("mailhost.example");
        // send comes last because it needs every field set above.
        mailProxy.send();
        System.out.println("DailyReportTool ok");
    }
}

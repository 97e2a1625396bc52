/*
 * Runs DailyReportTool.main against an in-process GreenMail SMTP server and checks the one message
 * the server receives.
 */
package com.talviza.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

class DailyReportToolTest {
    @RegisterExtension
    static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP.dynamicPort());

    @Test
    void sendsTheDailyReportToTheServerTheSettingNames() throws Exception {
        // MailProxy.send prefers these system properties over its configured server, which sends
        // the mail to the test server on its dynamic port.
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(greenMail.getSmtp().getPort()));
        try {
            DailyReportTool.main(new String[0]);
        } finally {
            // Cleared in finally, so later tests do not send to a server that has stopped.
            System.clearProperty("mail.smtp.host");
            System.clearProperty("mail.smtp.port");
        }
        MimeMessage[] messages = greenMail.getReceivedMessages();
        // Expects exactly one message with the set subject, sent from and to the same address.
        assertEquals(1, messages.length);
        assertEquals("daily report", messages[0].getSubject());
        assertEquals("reporter@mailhost.example", messages[0].getFrom()[0].toString());
        assertEquals("reporter@mailhost.example", messages[0].getAllRecipients()[0].toString());
    }
}

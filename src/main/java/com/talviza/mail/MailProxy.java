/*
 * Collects the sender, recipient, subject and server through setters. send then builds a
 * single-recipient message with a UTF-8 subject and an empty body and hands it to JavaMail's
 * Transport.
 */
package com.talviza.mail;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * 通过SMTP服务器发送邮件. 系统属性mail.smtp.host和mail.smtp.port设置时优先于setServer给出的服务器
 */
public class MailProxy {
    private String sender = null;
    private String recipient = null;
    private String subject = null;
    private String server = null;

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void send() throws Exception {
        Properties props = new Properties();
        // The server field is only a fallback. It must be set unless the mail.smtp.host property
        // is, because Properties rejects a null value.
        props.put("mail.smtp.host", System.getProperty("mail.smtp.host", server));
        // The port is 25 unless the mail.smtp.port system property overrides it.
        props.put("mail.smtp.port", System.getProperty("mail.smtp.port", "25"));
        // A fresh session is built from these properties on each send, so property changes between
        // calls take effect.
        Session session = Session.getInstance(props);
        MimeMessage message = new MimeMessage(session);
        // InternetAddress parses the address strings and throws AddressException when one is
        // malformed.
        message.setFrom(new InternetAddress(sender));
        message.setRecipient(Message.RecipientType.TO, new InternetAddress(recipient));
        message.setSubject(subject, "UTF-8");
        message.setText("", "UTF-8");
        Transport.send(message);
    }
}

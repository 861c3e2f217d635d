/*
 * Supplies a fixed user name and password to JavaMail: when a server asks for credentials, the
 * session calls getPasswordAuthentication, which returns the pair given to the constructor.
 */
package org.apache.commons.putils.mail.util;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * <p>
 * 邮件的用户名密码验证
 * </p>
 */
public class MyAuthenticator extends Authenticator{

    private String strUser;
    private String strPwd;

    public MyAuthenticator(String user, String password) {
        this.strUser = user;
        this.strPwd = password;
    }

    protected PasswordAuthentication getPasswordAuthentication(){
        return new PasswordAuthentication(strUser, strPwd);
    }
}

package com.obriza.client.bean;

/**
 * Response of /app/wxLogin/register.
 */
public class RegisterBean extends BaseBean {
}

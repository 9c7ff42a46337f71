/*
 * Carries credential, endpoint, bucket and object key strings as public fields, and keeps
 * expiration as an unparsed string.
 */
package com.galvofen.ubox.bean;

public class OssBean {

    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String endpoint;
    public String bucket;
    public String objectKey;
    /**过期时间**/
    public String expiration;
}

package com.obriza.client.bean;

/**
 * Response of /app/appVersions/getVersionMsg. data is null until set.
 */
public class VersionBean extends BaseBean {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}

package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /user/getServiceQQ. data is null until set.
 */
public class ServiceBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}

/*
 * Adds a string key/value parameter map to the generic request builder, returning the concrete
 * builder type so calls can be chained.
 */
package com.obriza.client.http.builder;

import com.obriza.client.http.OkDroid;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseHasParamRequestBuilder<T extends BaseHasParamRequestBuilder > extends BaseRequestBuilder<T>
{
    protected Map<String, String> mParams;

    public BaseHasParamRequestBuilder(OkDroid okHelper)
    {
        super(okHelper);
    }

    public T params(Map<String, String> params)
    {
        this.mParams = params;
        // The unchecked cast relies on T being the subclass itself, as the self-bounded type
        // parameter intends.
        return (T) this;
    }

    public T addParam(String key, String param)
    {
        // The map is created lazily; addParam after params(...) writes into the caller's map.
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        mParams.put(key, param);
        return (T) this;
    }
}

package com.fennevan.schoolgoa.Datatypes;

/**
 * Adds a typed payload to the base envelope.
 */
public class BaseApiResponseWithData<T> extends BaseApiResponse {
    protected T data;

    /**
     * The declared return type is Object, so callers must cast the result back to T.
     */
    public final Object getData() {
        return data;
    }
}

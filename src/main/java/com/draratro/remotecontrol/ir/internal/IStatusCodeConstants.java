/*
 * Declares the integer status codes shared by implementers of this interface as compile-time
 * constants. Every value is distinct: success, general and request-level failures,
 * invalid-argument failures numbered 301 through 308, and two negative values that sit apart from
 * all the positive codes.
 */
package com.draratro.remotecontrol.ir.internal;

public interface IStatusCodeConstants {

    public static final int STATUS_OK = 100;
    public static final int STATUS_ERROR = 200;

    public static final int STATUS_TOO_MANY_REQUESTS = 400;
    public static final int STATUS_COMMIT_NOT_AVAILABLE = 402;
    public static final int STATUS_COM_REQ_ERROR = 350;
    public static final int STATUS_IR_IN_USE_BY_OTHER = 401;

    public static final int STATUS_UNEXPECTED_ERROR = 500;

    public static final int STATUS_INVALID_CLIENT_ID = 301;
    public static final int STATUS_INVALID_DEVICE_ID = 302;
    public static final int STATUS_INVALID_CATEGORY_ID = 303;
    public static final int STATUS_INVALID_MAKER = 304;
    public static final int STATUS_INVALID_KEY_ID = 305;
    public static final int STATUS_INVALID_CALLBACK = 306;
    public static final int STATUS_INVALID_KEYCODE_MAP = 307;
    public static final int STATUS_INVALID_INTENT = 308;

    public static final int SERVICE_VERSION_MISMATCH = -1;
    public static final int SERVICE_NOT_FOUND = -2;

}

package com.draratro.remotecontrol.ir;

/**
 * This enum describes status codes.
 */
public enum Status {
    /**
     * Status code for normal.<br/>
     */
    OK(100),
    /**
     * Status code for error.<br/>
     */
    ERROR(101),
    /**
     * Status code for Fatal.<br/>
     */
    FATAL(102);

    /**
     * Returns the enum object for the integer.
     * 
     * @param value to be converted.
     * @return the corresponding enum object
     */
    public static Status valueOf(int value) {
        // Maps 100 to OK, 101 to ERROR and 102 to FATAL.
        for (Status err : VALUES) {
            if (err.mValue == value) {
                return err;
            }
        }
        // Any other value, such as 0, has no constant and gives null.
        return null;
    }

    private Status(int value) {
        this.mValue = value;
    }

    /**
     * Returns the integer associated with the enum object.
     * 
     * @return the associated integer
     */
    public int value() {
        return mValue;
    }

    private final int mValue;

    /**
     * values() returns a new array on every call, so one copy is kept for valueOf.
     */
    private static final Status[] VALUES = Status.values();
}
